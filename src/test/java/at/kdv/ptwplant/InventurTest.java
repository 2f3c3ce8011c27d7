package at.kdv.ptwplant;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InventurTest {

    static myArtikel artikel(String suchbegr, String suchbegr2, int groessevon, String quali, float lager, float preis) {
        myArtikel a = new myArtikel();
        a.setSuchbegr(suchbegr);
        a.setSuchbegr2(suchbegr2);
        a.setBezeich("Bez " + suchbegr);
        a.setGroessevon(groessevon);
        a.setGroessebis(groessevon + 20);
        a.setQualitaet(quali);
        a.setLagerbest(lager);
        a.setVkpreis(preis);
        return a;
    }

    @Test
    public void tapOnSuchbegr2RowSelectsThatArticle() {
        new myAktuelledaten();
        Inventur inv = Robolectric.buildActivity(Inventur.class).setup().get();
        myDbAdapterArtikelstamm stamm = new myDbAdapterArtikelstamm(inv);
        stamm.insertGesamt(artikel("A1", "ACER1", 40, "ST", 3, 9.9f), inv);
        stamm.insertGesamt(artikel("A2", "ACER2", 60, "ST", 0, 0), inv);
        stamm.insertGesamt(artikel("B1", "BETULA", 80, "ST", 1, 5), inv);

        Ui.type(inv, R.id.etsuchbegr2inv, "ACER");
        Ui.click(inv, R.id.btsuchen2inv);
        RecyclerView rv = Ui.list(inv, R.id.rvArtikelinventur);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("ACER2", Ui.row(rv, 1, R.id.tvitsuchbegr2));

        Ui.tapRow(rv, 1);
        assertEquals("A2", Ui.text(inv, R.id.tvsuchbegrinv));
        assertEquals("ACER2", Ui.text(inv, R.id.tvsuchbegr2inv));
        assertEquals("60", Ui.text(inv, R.id.tvgroessevoninv));
        assertEquals("1", Ui.text(inv, R.id.etmengeinv));
    }
}
