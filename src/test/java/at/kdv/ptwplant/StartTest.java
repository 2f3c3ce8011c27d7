/*
 * Starts the app under Robolectric through its launcher activity and checks what start-up leaves
 * behind. That covers the default settings, and a local SQLite database myOPLANTDB at version 8
 * whose version is also stored as the string KEY_DBVERSION in shared preferences. It also checks
 * how a version 7 database is upgraded. Further tests save settings and check them after a second
 * start, walk the menu buttons to their screens, and follow Block and Mitarbeiter from the start
 * screen into Inventur and its stored booking. assertBookingsKeepGroesseneu runs after both a
 * fresh and an upgraded start, so both paths must leave bookings able to keep Groesseneu.
 */
package at.kdv.ptwplant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Opens the preference file by the literal name the tests expect the app to use, so the
     * version key can be seeded before a start and checked after it.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences("PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
    }

    /**
     * Stores a booking of type NGR with Groesseneu 80-100 and expects the first NGR row read back
     * to return that value unchanged.
     */
    private static void assertBookingsKeepGroesseneu(Activity main) {
        myDbAdapterArtikelbuchung buchungen = new myDbAdapterArtikelbuchung(main);
        myArtikel ngr = new myArtikel();
        ngr.setType("NGR");
        ngr.setGroesseneu("80-100");
        buchungen.insertGesamt(ngr, main);
        assertEquals("80-100", buchungen.getDatagesTypeArtikelks(main, "NGR").get(0).getGroesseneu());
    }

    @Test
    public void freshStartHasDefaultsAndDatabaseVersion8() throws Exception {
        MainActivity main = Ui.start();
        assertEquals("SQL-Server", myAktuelledaten.getSqlserver());
        assertEquals("XX", myAktuelledaten.getTablet());
        assertEquals(50, myAktuelledaten.getZeilenheight());
        assertEquals("", myAktuelledaten.getStatus());
        // The version is kept in two places: as the string "8" here, and as the SQLite user
        // version checked below.
        assertEquals("8", prefs().getString("KEY_DBVERSION", null));
        assertEquals("8", myAktuelledaten.getAktuelledbversion());

        // Flags 0 is OPEN_READWRITE; opening the file directly means the version comes from the
        // database file itself, not from any value the app holds.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("myOPLANTDB").getPath(), null, 0);
        assertEquals(8, db.getVersion());
        db.close();
        assertBookingsKeepGroesseneu(main);
    }

    @Test
    public void oldDatabaseGetsGroesseneuOnStart() throws Exception {
        // Builds a version 7 database by hand whose myArtikelbuchung table has Grvonneu and
        // Grbisneu but no Groesseneu column, so the start below has to bring it to what version 8
        // bookings need.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("myOPLANTDB"), null);
        db.execSQL("CREATE TABLE myArtikelbuchung (_id INTEGER PRIMARY KEY AUTOINCREMENT, Suchbegr VARCHAR(25), Suchbegr2 VARCHAR(25),"
                + " Bezeich VARCHAR(80), Beschreib VARCHAR(80), Groessevon INTEGER DEFAULT 0, Groessebis INTEGER DEFAULT 0,"
                + " Pflockung VARCHAR(10), Qualitaet VARCHAR(50), Lagerbest DECIMAL(10,2), Invbest DECIMAL(10,2),"
                + " Grvonneu INTEGER DEFAULT 0, Grbisneu INTEGER DEFAULT 0, Menge DECIMAL(10,2), Datum TEXT, Mitarb VARCHAR(25),"
                + " Gesendet INTEGER DEFAULT 0, Block VARCHAR(25), Type VARCHAR(3))");
        db.setVersion(7);
        db.close();
        // commit() writes synchronously, so the preference already says 7 before the app starts
        // and both version markers agree on the old version.
        prefs().edit().putString("KEY_DBVERSION", "7").commit();

        MainActivity main = Ui.start();
        assertEquals("8", prefs().getString("KEY_DBVERSION", null));
        assertBookingsKeepGroesseneu(main);
    }

    @Test
    public void savedSettingsAreLoadedOnNextStart() throws Exception {
        MainActivity main = Ui.start();
        Einstellungen einst = Ui.open(main, R.id.bteinstellungen);
        assertEquals("SQL-Server", Ui.text(einst, R.id.etsqlserver));
        // A row height that is no number is refused before any setting changes.
        Ui.type(einst, R.id.etsqlserver, "anders");
        // An empty field is the non-number case here; the server name typed just before must not
        // be saved either, as the next asserts check.
        Ui.type(einst, R.id.etzeilheigt, "");
        Ui.click(einst, R.id.bteinsspeichern);
        assertEquals("Zeilenhöhe ungültig!", Ui.toast());
        assertEquals("SQL-Server", myAktuelledaten.getSqlserver());
        assertFalse(einst.isFinishing());
        Ui.type(einst, R.id.etsqlserver, "127.0.0.1:14330");
        Ui.type(einst, R.id.etuser, "sa");
        Ui.type(einst, R.id.etpassword, "geheim");
        // Tablet 5 is expected back as 05, and the 30-character user name as its first 25
        // characters, once the app has started again.
        Ui.type(einst, R.id.ettablet, "5");
        Ui.type(einst, R.id.ettbuser, "abcdefghijklmnopqrstuvwxyz0123");
        Ui.type(einst, R.id.etzeilheigt, "60");
        Ui.click(einst, R.id.bteinsspeichern);
        assertEquals("Einstellungen wurden gespeichert", Ui.toast());
        assertTrue(einst.isFinishing());

        new myAktuelledaten();
        // A second launch: the checks below show the values as the app holds them afterwards, and
        // InstanceName, which was never typed, must still be Instance.
        Ui.start();
        assertEquals("127.0.0.1:14330", myAktuelledaten.getSqlserver());
        assertEquals("sa", myAktuelledaten.getUser());
        assertEquals("geheim", myAktuelledaten.getPassword());
        assertEquals("Instance", myAktuelledaten.getInstanceName());
        assertEquals("05", myAktuelledaten.getTablet());
        assertEquals("abcdefghijklmnopqrstuvwxy", myAktuelledaten.getTbuser());
        assertEquals(60, myAktuelledaten.getZeilenheight());
        assertEquals("8", prefs().getString("KEY_DBVERSION", null));
    }

    @Test
    public void menuButtonsOpenTheirScreens() throws Exception {
        MainActivity main = Ui.start();
        assertEquals(Datentransfer.class, Ui.open(main, R.id.btdatentransfer).getClass());
        assertEquals(Verkauf.class, Ui.open(main, R.id.btverkauf).getClass());
        assertEquals(Einstellungen.class, Ui.open(main, R.id.bteinstellungen).getClass());
        // Inventur and Neuegroesse both open through the same intermediate screen; its btstartinvs
        // leads on to the chosen screen and its btzurückinvs closes it.
        Activity start = Ui.open(main, R.id.btinventur);
        assertEquals(Inventurstart.class, start.getClass());
        assertEquals(Inventur.class, Ui.open(start, R.id.btstartinvs).getClass());
        start = Ui.open(main, R.id.btneuegroesse);
        assertEquals(Neuegroesse.class, Ui.open(start, R.id.btstartinvs).getClass());
        Ui.click(start, R.id.btzurückinvs);
        assertTrue(start.isFinishing());
        Ui.click(main, R.id.btprogende);
        assertTrue(main.isFinishing());
    }

    @Test
    public void dbAktualisierenRefreshesTheTables() throws Exception {
        Einstellungen einst = Ui.open(Ui.start(), R.id.bteinstellungen);
        Ui.click(einst, R.id.bteinsdbakt);
        assertEquals("DB wurde aktualisiert", Ui.toast());
    }

    @Test
    public void blockAndMitarbeiterReachInventurAndItsBooking() throws Exception {
        MainActivity main = Ui.start();
        // Puts A1 into the local article master so the Inventur search below has a row to find.
        Ui.artikel(main, "A1", "ACER1", 40, "ST", 3, 9.9f);
        Inventurstart start = Ui.open(main, R.id.btinventur);
        Ui.type(start, R.id.etblockinvs, "B7");
        Ui.type(start, R.id.etmitarbinvs, "Maria");
        Inventur inv = Ui.open(start, R.id.btstartinvs);
        assertEquals("B7", Ui.text(inv, R.id.tvblockinv));
        assertEquals("Maria", Ui.text(inv, R.id.tvmitarbinv));

        Ui.type(inv, R.id.etsuchbegrinv, "A1");
        Ui.click(inv, R.id.btsucheninv);
        // Search, then save; the booking store must then hold exactly one INV row carrying the
        // block and worker typed on the start screen.
        Ui.click(inv, R.id.btspeicherninv);
        ArrayList<myArtikel> inv1 = new myDbAdapterArtikelbuchung(main).getDatagesTypeArtikelks(main, "INV");
        assertEquals(1, inv1.size());
        assertEquals("B7", inv1.get(0).getBlock());
        assertEquals("Maria", inv1.get(0).getMitarb());
    }
}
