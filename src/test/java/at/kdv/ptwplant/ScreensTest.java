package at.kdv.ptwplant;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void screensOpen() {
        new myAktuelledaten();
        assertNotNull(Robolectric.buildActivity(Datentransfer.class).setup().get().findViewById(R.id.tvanzahl));
        assertNotNull(Robolectric.buildActivity(Einstellungen.class).setup().get().findViewById(R.id.etsqlserver));
        assertNotNull(Robolectric.buildActivity(Inventur.class).setup().get().findViewById(R.id.rvArtikelinventur));
        assertNotNull(Robolectric.buildActivity(Neuegroesse.class).setup().get().findViewById(R.id.npngrst));
        assertNotNull(Robolectric.buildActivity(Verkauf.class).setup().get().findViewById(R.id.swlagerverk));
    }
}
