/*
 * Drives the Neuegroesse screen. setUp stores sizes of the kinds BA and ST in shuffled Reihung
 * order, adds two articles and enters the screen from the main menu through Inventurstart. Two
 * pickers, one per kind, offer the sizes, and finding an article can preset one of them. Saving
 * books an NGR with exactly one chosen size, and that booking then appears in the list until it is
 * marked sent.
 */
package at.kdv.ptwplant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NeuegroesseTest {
    private MainActivity main;
    private Neuegroesse ng;
    private NumberPicker st;
    private NumberPicker ba;

    @Before
    public void setUp() throws Exception {
        main = Ui.start();
        myDbAdapterGroessen groessen = new myDbAdapterGroessen(main);
        // Reihung is given out of insert order so that the pickers' sort order is tested.
        groessen.neuerEintrag("BA", "60-80", 3);
        groessen.neuerEintrag("BA", "42", 1);
        groessen.neuerEintrag("BA", "42-44", 2);
        groessen.neuerEintrag("ST", "Sol", 2);
        groessen.neuerEintrag("ST", "ST 1", 1);
        Ui.artikel(main, "A1", "ACER1", 42, "ST", 3, 9.9f);
        Ui.artikel(main, "Q1", "QUERCUS", 0, "So", 0, 0);
        ng = Ui.work(main, R.id.btneuegroesse, "B7", "Maria");
        st = ng.findViewById(R.id.npngrst);
        ba = ng.findViewById(R.id.npngrba);
    }

    @Test
    public void pickersListTheSizesAndAFoundArticlePresetsOne() {
        // Index 0 of each picker is a blank entry meaning no size, and the other entries follow
        // Reihung, so 42 (Reihung 1) comes before 42-44 and 60-80.
        assertArrayEquals(new String[] {"  ", "42", "42-44", "60-80"}, ba.getDisplayedValues());
        assertArrayEquals(new String[] {"  ", "ST 1", "Sol"}, st.getDisplayedValues());
        // The block typed in Inventurstart is shown here.
        assertEquals("B7", Ui.text(ng, R.id.tvblockng));

        Ui.type(ng, R.id.etsuchbegrng, "A1");
        Ui.click(ng, R.id.btsuchenng);
        assertEquals("ACER1", Ui.text(ng, R.id.tvsuchbegr2ng));
        // Finding A1 presets BA to index 2, 42-44, and leaves ST at the blank index 0.
        assertEquals(2, ba.getValue());
        assertEquals(0, st.getValue());

        Ui.type(ng, R.id.etsuchbegr2ng, "QU");
        Ui.click(ng, R.id.btsuchen2ng);
        RecyclerView rv = Ui.list(ng, R.id.rvArtikelng);
        assertEquals(1, rv.getAdapter().getItemCount());
        Ui.tapRow(rv, 0);
        assertEquals("Q1", Ui.text(ng, R.id.tvsuchbegrng));
        assertEquals(0, ba.getValue());
        // Q1 instead presets ST to index 2, Sol, and sets BA back to blank.
        assertEquals(2, st.getValue());
    }

    @Test
    public void speichernRefusesNoSizeTwoSizesAndNoArticle() {
        Ui.click(ng, R.id.btspeichernng);
        assertEquals("neue Grösse auswählen!", Ui.toast());
        // Picking a size in both pickers at once is refused too.
        st.setValue(1);
        ba.setValue(1);
        Ui.click(ng, R.id.btspeichernng);
        assertEquals("nur EINE Grösse auswählen!", Ui.toast());
        // With only BA set, the remaining check is the missing article.
        st.setValue(0);
        Ui.click(ng, R.id.btspeichernng);
        assertEquals("Kein Artikel ausgewählt!", Ui.toast());
        assertEquals(0, new myDbAdapterArtikelbuchung(main).getDatagesTypeArtikelks(main, "NGR").size());
    }

    @Test
    public void speichernBooksTheNewSizeAndListsOnlyUnsentBookings() {
        Ui.type(ng, R.id.etsuchbegrng, "A1");
        Ui.click(ng, R.id.btsuchenng);
        Ui.type(ng, R.id.etmengengr, ".");
        Ui.click(ng, R.id.btspeichernng);
        // A lone dot is refused, and minus with it books nothing either.
        assertEquals("Menge ungültig!", Ui.toast());
        Ui.click(ng, R.id.btminusngr);
        assertEquals(0, new myDbAdapterArtikelbuchung(main).getDatagesTypeArtikelks(main, "NGR").size());
        Ui.type(ng, R.id.etmengengr, "1");
        // Plus on 1 gives 2.0, the quantity saved below.
        Ui.click(ng, R.id.btplusngr);
        Ui.click(ng, R.id.btspeichernng);
        assertEquals("gespeichert", Ui.toast());
        // Saving resets the BA picker to blank.
        assertEquals(0, ba.getValue());

        myDbAdapterArtikelbuchung buchungen = new myDbAdapterArtikelbuchung(main);
        ArrayList<myArtikel> ngr = buchungen.getDatagesTypeArtikelks(main, "NGR");
        assertEquals(1, ngr.size());
        myArtikel b = ngr.get(0);
        // The booking carries the new size, the quantity, the session block and worker, and the
        // article's old size 42 in Groessevon.
        assertEquals("A1 42-44 2.0 B7 Maria 42", b.getSuchbegr() + " " + b.getGroesseneu() + " " + b.getInvbest()
                + " " + b.getBlock() + " " + b.getMitarb() + " " + b.getGroessevon());
        RecyclerView rv = Ui.list(ng, R.id.rvArtikelng);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("42-44", Ui.row(rv, 0, R.id.tvitngng));
        assertEquals("Maria", Ui.row(rv, 0, R.id.tvitngmitarb));
        assertEquals(0xfff1c232, Ui.background(rv, 0));

        // A sent booking drops out of the list; an unsent one can be deleted.
        buchungen.updateGesendet(b, ng);
        Ui.type(ng, R.id.etsuchbegrng, "A1");
        Ui.click(ng, R.id.btsuchenng);
        // After updateGesendet the sent booking no longer shows, even for the same article.
        assertEquals(0, Ui.list(ng, R.id.rvArtikelng).getAdapter().getItemCount());
        ba.setValue(3);
        Ui.type(ng, R.id.etmengengr, ""); // an empty quantity counts as 0, as in plus and minus
        Ui.click(ng, R.id.btspeichernng);
        rv = Ui.list(ng, R.id.rvArtikelng);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("60-80", Ui.row(rv, 0, R.id.tvitngng));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btitngdelete).performClick();
        Ui.answer(true);
        assertEquals("Löschung erfolgreich!", Ui.toast());
        assertEquals(0, Ui.list(ng, R.id.rvArtikelng).getAdapter().getItemCount());
        // The sent booking stays in the table, and only the unsent one was deleted.
        assertEquals(1, buchungen.getDataGesendet(main, 1).size());
    }
}
