/*
 * Exercises the local stores directly, without going through any screen: the sizes table, the
 * article master and the booking table. Each test builds a bare Robolectric Activity as the
 * context and fills only the rows it checks.
 */
package at.kdv.ptwplant;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The local stores' other public calls. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private final Activity context = Robolectric.buildActivity(Activity.class).get();

    /**
     * Builds a booking without storing it, because Ui.artikel with a null activity writes nothing.
     * It has 40 as Groessevon, ST as quality, and the given type, block and Groesseneu.
     */
    private static myArtikel buchung(String suchbegr, String suchbegr2, String type, String block, String groesseneu) {
        myArtikel b = Ui.artikel(null, suchbegr, suchbegr2, 40, "ST", 0, 0);
        b.setType(type);
        b.setBlock(block);
        b.setGroesseneu(groesseneu);
        return b;
    }

    @Test
    public void sizesComeInReihungOrder() {
        myDbAdapterGroessen groessen = new myDbAdapterGroessen(context);
        // The third argument decides the order: entries added as 3, 1, 2 must come back as 42-44
        // (1), 40-60 (2) and the BA entry 60-80 (3).
        groessen.neuerEintrag("BA", "60-80", 3);
        groessen.neuerEintrag("ST", "42-44", 1);
        groessen.neuerEintrag("BA", "40-60", 2);

        ArrayList<myGroesse> alle = groessen.getData(context);
        assertEquals(3, alle.size());
        assertEquals("42-44", alle.get(0).getGroesse());
        assertEquals("40-60", alle.get(1).getGroesse());
        assertEquals("BA", alle.get(2).getArt());
    }

    @Test
    public void artikelUpdateGesamtRewritesBySuchbegrAndKeepsThePrice() {
        myDbAdapterArtikelstamm stamm = new myDbAdapterArtikelstamm(context);
        Ui.artikel(context, "A1", "ACER1", 40, "ST", 3, 9.9f);
        myArtikel neu = Ui.artikel(null, "A1", "ACER9", 50, "BA", 7, 1);
        // A1 is stored with price 9.9 and updated with price 1. The expected line keeps 9.9, while
        // name, size, quality and stock take the new values. The return is the count of rows
        // changed: 1 here, and 0 for the unknown NIX.
        assertEquals(1, stamm.updateGesamt(neu, context));
        myArtikel a1 = stamm.getDataSuchbegr(context, "A1");
        assertEquals("ACER9 50 BA 7.0 9.9", a1.getSuchbegr2() + " " + a1.getGroessevon() + " " + a1.getQualitaet()
                + " " + a1.getLagerbest() + " " + a1.getVkpreis());
        assertEquals(0, stamm.updateGesamt(Ui.artikel(null, "NIX", "", 0, "", 0, 0), context));
    }

    @Test
    public void buchungUpdateGesamtKeepsGroesseneuAndGesendet() {
        myDbAdapterArtikelbuchung buchungen = new myDbAdapterArtikelbuchung(context);
        buchungen.insertGesamt(buchung("A1", "ACER1", "NGR", "B1", "42-44"), context);
        buchungen.insertGesamt(buchung("A1", "ACER1", "INV", "B1", ""), context);
        // Marks the INV row as sent, so the test can check that updateGesamt leaves the flag
        // alone.
        buchungen.updateGesendet(buchungen.getDatagesTypeArtikelks(context, "INV").get(0), context);

        myArtikel neu = buchung("A1", "ACER2", "NGR", "B2", "99");
        neu.setMenge(4f);
        // A count of 2 means both A1 rows, NGR and INV, are matched by Suchbegr. The NGR row takes
        // ACER2 and B2 but keeps Groesseneu 42-44 instead of the new 99.
        assertEquals(2, buchungen.updateGesamt(neu, context));
        ArrayList<myArtikel> ngr = buchungen.getDatagesTypeArtikelks(context, "NGR");
        assertEquals(1, ngr.size());
        assertEquals("ACER2 B2 42-44", ngr.get(0).getSuchbegr2() + " " + ngr.get(0).getBlock() + " " + ngr.get(0).getGroesseneu());
        assertEquals(1, buchungen.getDataGesendet(context, 1).size());
    }

    @Test
    public void typeListsSortByBlockThenSuchbegr2AndNgrDropsSentOnes() {
        myDbAdapterArtikelbuchung buchungen = new myDbAdapterArtikelbuchung(context);
        buchungen.insertGesamt(buchung("C", "ZETA", "INV", "B1", ""), context);
        buchungen.insertGesamt(buchung("A", "ALPHA", "INV", "B2", ""), context);
        buchungen.insertGesamt(buchung("B", "BETA", "INV", "B1", ""), context);
        buchungen.insertGesamt(buchung("N", "NGR1", "NGR", "B1", "1"), context);
        buchungen.insertGesamt(buchung("N", "NGR2", "NGR", "B1", "2"), context);

        ArrayList<myArtikel> inv = buchungen.getDatagesTypeArtikelks(context, "INV");
        // Ordered by block, then Suchbegr2: B1 BETA, B1 ZETA, B2 ALPHA.
        assertEquals("BETA ZETA ALPHA", inv.get(0).getSuchbegr2() + " " + inv.get(1).getSuchbegr2() + " " + inv.get(2).getSuchbegr2());
        buchungen.updateGesendet(inv.get(0), context);
        buchungen.updateGesendet(buchungen.getDatagesTypeArtikelks(context, "NGR").get(0), context);
        // After one row of each type is sent, INV still lists all three, while NGR1 drops out of
        // the NGR list and only NGR2 is left.
        assertEquals(3, buchungen.getDatagesTypeArtikelks(context, "INV").size());
        assertEquals("NGR2", buchungen.getDatagesTypeArtikelks(context, "NGR").get(0).getSuchbegr2());
        assertEquals(1, buchungen.getDatagesTypeArtikel(context, "N", "NGR").size());

        // deleteall returns the number of rows removed, here all five, sent ones included.
        assertEquals(5, buchungen.deleteall());
        assertEquals(0, buchungen.getDataGesendet(context, 1).size());
    }
}
