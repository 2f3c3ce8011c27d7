/*
 * Checks the sales screen's article search. Before each test three articles go into the local
 * master: A1 (stock 3, price 9.9), A2 (stock 0, price 0) and X1 with Suchbegr2 XACER (stock 1,
 * price 5). Verkauf is then opened from the menu.
 */
package at.kdv.ptwplant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerkaufTest {
    private Verkauf vk;

    @Before
    public void setUp() throws Exception {
        MainActivity main = Ui.start();
        Ui.artikel(main, "A1", "ACER1", 40, "ST", 3, 9.9f);
        Ui.artikel(main, "A2", "ACER2", 60, "ST", 0, 0);
        Ui.artikel(main, "X1", "XACER", 80, "ST", 1, 5);
        vk = Ui.open(main, R.id.btverkauf);
    }

    @Test
    public void suchbegrShowsThatArticleWithStockAndPrice() {
        Ui.type(vk, R.id.etsuchbegrverk, "A1");
        Ui.click(vk, R.id.btsuchenverk);
        RecyclerView rv = Ui.list(vk, R.id.rvArtikelverkauf);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("ACER1", Ui.row(rv, 0, R.id.tvitvksuchbegr2));
        assertEquals("3.0", Ui.row(rv, 0, R.id.tvitvklagerbest));
        // The float 9.9 is shown as 9.9 followed by a euro sign.
        assertEquals("9.9 €", Ui.row(rv, 0, R.id.tvitvkvkpreis));
        assertTrue(Ui.shown(rv, 0, R.id.tvitvkvkpreis));
    }

    @Test
    public void suchbegr2ListsPrefixMatchesAndAufLagerOnlyThoseInStock() {
        // ACER matches ACER1 and ACER2 but not XACER, so the search is by prefix; A2, with no
        // stock, shows neither stock nor price.
        Ui.type(vk, R.id.etsuchbegr2verk, "ACER");
        Ui.click(vk, R.id.btsuchen2verk);
        RecyclerView rv = Ui.list(vk, R.id.rvArtikelverkauf);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("ACER2", Ui.row(rv, 1, R.id.tvitvksuchbegr2));
        assertFalse(Ui.shown(rv, 1, R.id.tvitvklagerbest));
        assertFalse(Ui.shown(rv, 1, R.id.tvitvkvkpreis));

        ((CompoundButton) vk.findViewById(R.id.swlagerverk)).setChecked(true);
        Ui.type(vk, R.id.etsuchbegr2verk, "ACER");
        Ui.click(vk, R.id.btsuchen2verk);
        rv = Ui.list(vk, R.id.rvArtikelverkauf);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("A1", Ui.row(rv, 0, R.id.tvitvksuchbegr));
    }
}
