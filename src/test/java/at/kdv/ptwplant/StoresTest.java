package at.kdv.ptwplant;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sizesComeInReihungOrder() {
        myDbAdapterGroessen groessen = new myDbAdapterGroessen(context);
        groessen.neuerEintrag("BA", "60-80", 3);
        groessen.neuerEintrag("ST", "42-44", 1);
        groessen.neuerEintrag("BA", "40-60", 2);

        ArrayList<myGroesse> alle = groessen.getData(context);
        assertEquals(3, alle.size());
        assertEquals("42-44", alle.get(0).getGroesse());
        assertEquals("40-60", alle.get(1).getGroesse());
        assertEquals("BA", alle.get(2).getArt());

        ArrayList<myGroesse> ba = groessen.getDataArt(context, "BA");
        assertEquals(2, ba.size());
        assertEquals("40-60", ba.get(0).getGroesse());
    }
}
