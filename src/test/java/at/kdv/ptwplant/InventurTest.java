/*
 * Drives the Inventur screen through its views. setUp stores three articles and enters the screen
 * from the main menu via Inventurstart, with block B7 and a worker name. The tests cover selecting
 * an article by exact Suchbegr or from a Suchbegr2 result list, changing the quantity with plus
 * and minus, booking the count, and deleting a booking after confirmation. The list shows search
 * results or booking rows, and the two kinds behave differently.
 */
package at.kdv.ptwplant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InventurTest {
    private MainActivity main;
    private Inventur inv;

    @Before
    public void setUp() throws Exception {
        main = Ui.start();
        Ui.artikel(main, "A1", "ACER1", 40, "ST", 3, 9.9f);
        Ui.artikel(main, "A2", "ACER2", 60, "ST", 0, 0);
        Ui.artikel(main, "X1", "XACER", 80, "ST", 1, 5);
        inv = Ui.work(main, R.id.btinventur, "B7", "Maria");
    }

    @Test
    public void tapOnSuchbegr2RowSelectsThatArticle() {
        Ui.type(inv, R.id.etsuchbegr2inv, "ACER");
        Ui.click(inv, R.id.btsuchen2inv);
        RecyclerView rv = Ui.list(inv, R.id.rvArtikelinventur);
        // The search for ACER finds ACER1 and ACER2, while XACER, which holds ACER later in its
        // text, is not found.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("ACER2", Ui.row(rv, 1, R.id.tvitsuchbegr2));
        // Search-result rows hide the delete button, and only booking rows show it.
        assertFalse(Ui.shown(rv, 1, R.id.btitdelete));

        Ui.tapRow(rv, 1);
        assertEquals("A2", Ui.text(inv, R.id.tvsuchbegrinv));
        assertEquals("ACER2", Ui.text(inv, R.id.tvsuchbegr2inv));
        assertEquals("60", Ui.text(inv, R.id.tvgroessevoninv));
        assertEquals("80", Ui.text(inv, R.id.tvgroessebisinv));
        // A tapped article starts with quantity 1.
        assertEquals("1", Ui.text(inv, R.id.etmengeinv));
    }

    @Test
    public void enterFindsTheArticleAndSpeichernBooksTheCount() {
        Ui.type(inv, R.id.etsuchbegrinv, "A1");
        inv.findViewById(R.id.etsuchbegrinv).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Pending main-looper work is run so that the search triggered by Enter has finished
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ACER1", Ui.text(inv, R.id.tvsuchbegr2inv));
        assertEquals("Bez A1", Ui.text(inv, R.id.tvbezeichinv));
        // The search field is cleared after a hit, ready for the next entry.
        assertEquals("", Ui.text(inv, R.id.etsuchbegrinv));

        Ui.click(inv, R.id.btplusinv);
        // Plus adds 1 to the preset 1, giving 2.0, and two minus steps then reach 0.0, all shown
        // as floats.
        assertEquals("2.0", Ui.text(inv, R.id.etmengeinv));
        Ui.click(inv, R.id.btminusinv);
        Ui.click(inv, R.id.btminusinv);
        assertEquals("0.0", Ui.text(inv, R.id.etmengeinv));
        // A sign alone is no quantity: plus and Speichern refuse it and book nothing.
        Ui.type(inv, R.id.etmengeinv, "-");
        Ui.click(inv, R.id.btplusinv);
        assertEquals("Menge ungültig!", Ui.toast());
        Ui.click(inv, R.id.btspeicherninv);
        // The refused save keeps the selected article, so the user can correct the quantity.
        assertEquals("ACER1", Ui.text(inv, R.id.tvsuchbegr2inv));
        Ui.type(inv, R.id.etmengeinv, "12.5");
        Ui.click(inv, R.id.btspeicherninv);
        assertEquals("gespeichert", Ui.toast());
        // A successful save clears the selection.
        assertEquals("", Ui.text(inv, R.id.tvsuchbegrinv));

        RecyclerView rv = Ui.list(inv, R.id.rvArtikelinventur);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("12.5", Ui.row(rv, 0, R.id.tvitinvbest));
        assertEquals("B7", Ui.row(rv, 0, R.id.tvitblock));
        assertEquals("Maria", Ui.row(rv, 0, R.id.tvitmitarb));
        assertTrue(Ui.shown(rv, 0, R.id.btitdelete));
        // Booking rows get a background colour, and the second booking row below gets a different
        // one.
        assertEquals(0xfff1c232, Ui.background(rv, 0));

        // A second count of the same article, found with the button, joins the list.
        Ui.type(inv, R.id.etsuchbegrinv, "A1");
        Ui.click(inv, R.id.btsucheninv);
        // No quantity is typed this time, so the preset 1 is booked as 1.0.
        Ui.click(inv, R.id.btspeicherninv);
        rv = Ui.list(inv, R.id.rvArtikelinventur);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("1.0", Ui.row(rv, 1, R.id.tvitinvbest));
        assertEquals(0xffffe599, Ui.background(rv, 1));
    }

    @Test
    public void speichernWithoutArticleIsRefused() {
        Ui.click(inv, R.id.btspeicherninv);
        assertEquals("Kein Artikel ausgewählt!", Ui.toast());

        // A list search drops the article found before.
        Ui.type(inv, R.id.etsuchbegrinv, "A1");
        Ui.click(inv, R.id.btsucheninv);
        Ui.type(inv, R.id.etsuchbegr2inv, "ACER");
        Ui.click(inv, R.id.btsuchen2inv);
        Ui.click(inv, R.id.btspeicherninv);
        assertEquals("Kein Artikel ausgewählt!", Ui.toast());

        // An unknown Suchbegr selects nothing.
        Ui.type(inv, R.id.etsuchbegrinv, "NIX");
        Ui.click(inv, R.id.btsucheninv);
        Ui.click(inv, R.id.btspeicherninv);
        assertEquals("Kein Artikel ausgewählt!", Ui.toast());
        // None of the three refused saves wrote an INV booking.
        assertEquals(0, new myDbAdapterArtikelbuchung(main).getDatagesTypeArtikelks(main, "INV").size());
    }

    @Test
    public void deleteAsksAndDeletesOnlyOnJa() {
        Ui.type(inv, R.id.etsuchbegrinv, "A1");
        Ui.click(inv, R.id.btsucheninv);
        Ui.click(inv, R.id.btspeicherninv);
        RecyclerView rv = Ui.list(inv, R.id.rvArtikelinventur);

        // In the booking list a tap on a row selects nothing.
        Ui.tapRow(rv, 0);
        assertEquals("", Ui.text(inv, R.id.tvsuchbegrinv));

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btitdelete).performClick();
        Ui.answer(false);
        assertEquals("Abbruch!", Ui.toast());
        // After No the booking stays in the list.
        assertEquals(1, Ui.list(inv, R.id.rvArtikelinventur).getAdapter().getItemCount());

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btitdelete).performClick();
        Ui.answer(true);
        assertEquals("Löschung erfolgreich!", Ui.toast());
        assertEquals(0, Ui.list(inv, R.id.rvArtikelinventur).getAdapter().getItemCount());
        // After Ja the booking is gone from both the list and the local booking table.
        assertEquals(0, new myDbAdapterArtikelbuchung(main).getDatagesTypeArtikelks(main, "INV").size());
    }
}
