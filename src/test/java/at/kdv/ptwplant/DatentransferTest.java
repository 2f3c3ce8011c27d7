/*
 * Exercises each Datentransfer button end to end against a SQL Server that MsSqlStandIn runs
 * inside the test process, reached with the jTDS driver. Every test starts a fresh server and app
 * and writes the connection settings through the Einstellungen screen. It then compares the
 * server's tables, read directly over JDBC, with the local tables read through the app's adapters.
 * Confirm dialogs and toasts are answered and read through Ui.
 */
package at.kdv.ptwplant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.mssql.MsSqlStandIn;

/** Datentransfer's jobs against the SQL Server stand-in, reached through jTDS as the app does. */
@RunWith(RobolectricTestRunner.class)
public class DatentransferTest {
    private MsSqlStandIn server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Port 0 is requested, and the real port is always read back through getPort rather than
        // assumed.
        server = MsSqlStandIn.start(0, "ptw", "geheim");
        main = Ui.start();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Points the settings at the stand-in through Einstellungen and opens Datentransfer. */
    private Datentransfer open(String server, String password, boolean logging) throws Exception {
        // Settings go through the real screen and its save button, so the values reach the app the
        // same way a user's entries do.
        Einstellungen einst = Ui.open(main, R.id.bteinstellungen);
        Ui.type(einst, R.id.etsqlserver, server);
        Ui.type(einst, R.id.etdatabasename, "PTWPLANT");
        Ui.type(einst, R.id.etuser, "ptw");
        Ui.type(einst, R.id.etpassword, password);
        ((Switch) einst.findViewById(R.id.sweinstislogging)).setChecked(logging);
        Ui.click(einst, R.id.bteinsspeichern);
        return Ui.open(main, R.id.btdatentransfer);
    }

    private Datentransfer open() throws Exception {
        return open("127.0.0.1:" + server.getPort(), "geheim", false);
    }

    private Connection serverDb() throws Exception {
        // Connects with the same database, user and password that open() types in, so the test
        // reads exactly what the app wrote.
        return DriverManager.getConnection("jdbc:jtds:sqlserver://127.0.0.1:" + server.getPort()
                + ";databaseName=PTWPLANT;user=ptw;password=geheim");
    }

    private void onServer(String... sql) throws Exception {
        // All statements share one connection and run in the given order, and both are closed even
        // if a statement throws.
        try (Connection c = serverDb(); Statement st = c.createStatement()) {
            for (String s : sql) {
                st.execute(s);
            }
        }
    }

    private List<String> serverRows(String sql) throws Exception {
        List<String> rows = new ArrayList<>();
        try (Connection c = serverDb(); ResultSet rs = c.createStatement().executeQuery(sql)) {
            while (rs.next()) {
                StringBuilder row = new StringBuilder();
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    // Columns are joined with | and no separator comes before the first, so a row
                    // a, b, c becomes a|b|c. An SQL NULL would be appended as the text null.
                    row.append(i > 1 ? "|" : "").append(rs.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    @Test
    public void artikelHolenReplacesTheLocalArticlesOnlyAfterJa() throws Exception {
        onServer("INSERT INTO PTWPLANT.dbo.Artikelstamm VALUES ('A1','ACER1','Acer','rot',40,60,'P1','ST',3,1,9.9,'')",
                "INSERT INTO PTWPLANT.dbo.Artikelstamm (SUCHBEGR,SUCHBEGR2,BEZEICH) VALUES ('B1','BETULA','Birke')");
        myDbAdapterArtikelstamm stamm = new myDbAdapterArtikelstamm(main);
        Ui.artikel(main, "ALT", "ALT", 10, "ST", 1, 1);
        Datentransfer dt = open();

        // Nothing changes until the dialog is answered: No must leave the old local article in
        // place.
        Ui.click(dt, R.id.btdatenholen);
        Ui.answer(false);
        assertEquals("Abbruch!", Ui.toast());
        assertEquals("ALT", stamm.getDataSuchbegr2(main, "%").get(0).getSuchbegr());

        Ui.click(dt, R.id.btdatenholen);
        Ui.answer(true);
        assertEquals("Geholt: 2", Ui.text(dt, R.id.tvanzahl));
        ArrayList<myArtikel> lokal = stamm.getDataSuchbegr2(main, "%");
        assertEquals(2, lokal.size());
        myArtikel a1 = lokal.get(0);
        // Stock and price come back as floats, hence 3.0 and 1.0, while the sizes print without a
        // decimal.
        assertEquals("A1|ACER1|Acer|rot|40|60|P1|ST|3.0|1.0|9.9", a1.getSuchbegr() + "|" + a1.getSuchbegr2() + "|"
                + a1.getBezeich() + "|" + a1.getBeschreib() + "|" + a1.getGroessevon() + "|" + a1.getGroessebis() + "|"
                + a1.getPflockung() + "|" + a1.getQualitaet() + "|" + a1.getLagerbest() + "|" + a1.getInvbest() + "|"
                + a1.getVkpreis());
        assertEquals("B1", lokal.get(1).getSuchbegr());
        // B1 was inserted with only three columns, so its stock arrives as 0.
        assertEquals(0.0f, lokal.get(1).getLagerbest(), 0);
    }

    @Test
    public void groessenHolenReplacesTheLocalSizes() throws Exception {
        // The rows are inserted out of Reihung order 2, 1, 3, yet the local list below comes back
        // as 40-60, 60-80, Sol.
        onServer("INSERT INTO PTWPLANT.dbo.Groessen VALUES ('60-80','BA',2)",
                "INSERT INTO PTWPLANT.dbo.Groessen VALUES ('40-60','BA',1)",
                "INSERT INTO PTWPLANT.dbo.Groessen VALUES ('Sol','ST',3)");
        myDbAdapterGroessen groessen = new myDbAdapterGroessen(main);
        // A local size that must disappear once the server's sizes are fetched.
        groessen.neuerEintrag("BA", "alt", 0);
        Datentransfer dt = open();

        Ui.click(dt, R.id.btgroessenholen);
        Ui.answer(true);
        assertEquals("Geholt: 3", Ui.text(dt, R.id.tvanzahl));
        assertEquals("Speichern Grössen erfolgreich", Ui.toast());
        ArrayList<myGroesse> lokal = groessen.getData(main);
        assertEquals(3, lokal.size());
        assertEquals("BA 40-60", lokal.get(0).getArt() + " " + lokal.get(0).getGroesse());
        assertEquals("60-80", lokal.get(1).getGroesse());
        assertEquals("ST", lokal.get(2).getArt());
    }

    @Test
    public void buchungenSendenInsertsEachUnsentBookingAndMarksItSent() throws Exception {
        Datentransfer dt = open();
        // Nothing is stored locally yet, so sending only reports that there is nothing to send.
        Ui.click(dt, R.id.btdatensenden);
        assertEquals("Keine Buchungen zum Senden vorhanden!", Ui.toast());

        myDbAdapterArtikelbuchung buchungen = new myDbAdapterArtikelbuchung(main);
        myArtikel inv = Ui.artikel(null, "A1", "ACER1", 40, "ST", 0, 0);
        inv.setInvbest(7f);
        inv.setType("INV");
        inv.setMitarb("Maria");
        inv.setBlock("B7");
        buchungen.insertGesamt(inv, main);
        // The NGR booking gets no worker or block, and on the server those columns arrive as empty
        // strings, not NULL.
        myArtikel ngr = Ui.artikel(null, "B1", "BETULA", 80, "ST", 0, 0);
        ngr.setInvbest(2f);
        ngr.setType("NGR");
        ngr.setGroesseneu("80-100");
        buchungen.insertGesamt(ngr, main);

        Ui.click(dt, R.id.btdatensenden);
        assertEquals("Buchungen: 2 -OK / 0 -Fehler", Ui.text(dt, R.id.tvanzahls));
        assertEquals(List.of("ACER1|A1|Bez A1|7.0|INV|Maria|B7|", "BETULA|B1|Bez B1|2.0|NGR|||80-100"),
                serverRows("SELECT suchbegr2,suchbegr,bezeich,invbest,type,mitarb,block,groesseneu"
                        + " FROM PTWPLANT.dbo.ArtikelBuchung ORDER BY suchbegr"));
        // The server row gets a current date when it is sent, and only that it lies after a fixed
        // early cutoff is checked.
        assertEquals(1, serverRows("SELECT datum FROM PTWPLANT.dbo.ArtikelBuchung WHERE datum > '2000-01-01'"
                + " AND type='INV'").size());
        // Sending flips the local sent flag: no booking is left with flag 0, and both now have
        // flag 1.
        assertEquals(0, buchungen.getDataGesendet(main, 0).size());
        assertEquals(2, buchungen.getDataGesendet(main, 1).size());
        // The send closes its connection: the stand-in's own session and this query's remain.
        String sessions = "SELECT CAST(COUNT(*) AS INT) FROM INFORMATION_SCHEMA.SESSIONS";
        List<String> open = serverRows(sessions);
        // Polls up to 40 times at 50 ms, about 2 seconds, because the server may drop a closed
        // session shortly after the client closes it.
        for (int i = 0; i < 40 && !open.equals(List.of("2")); i++) {
            Thread.sleep(50);
            open = serverRows(sessions);
        }
        assertEquals(List.of("2"), open);

        Ui.click(dt, R.id.btdatensenden);
        assertEquals("Keine Buchungen zum Senden vorhanden!", Ui.toast());
    }

    @Test
    public void inventurAndUmbuchungenLoeschenDeleteOnlyTheirType() throws Exception {
        // These server rows carry only suchbegr and type, which is enough for the type-based
        // deletes.
        onServer("INSERT INTO PTWPLANT.dbo.ArtikelBuchung (suchbegr,type) VALUES ('A1','INV')",
                "INSERT INTO PTWPLANT.dbo.ArtikelBuchung (suchbegr,type) VALUES ('A2','INV')",
                "INSERT INTO PTWPLANT.dbo.ArtikelBuchung (suchbegr,type) VALUES ('B1','NGR')");
        myDbAdapterArtikelbuchung buchungen = new myDbAdapterArtikelbuchung(main);
        for (String type : new String[] {"INV", "NGR"}) {
            myArtikel b = new myArtikel();
            b.setType(type);
            buchungen.insertGesamt(b, main);
        }
        Datentransfer dt = open();

        // Deleting the inventory removes the INV rows both on the server and locally, and leaves
        // the NGR rows in both.
        Ui.click(dt, R.id.btdinventurdel);
        Ui.answer(true);
        assertEquals("Löschen der Inventur erfolgreich", Ui.toast());
        assertEquals(List.of("NGR"), serverRows("SELECT type FROM PTWPLANT.dbo.ArtikelBuchung"));
        assertEquals(0, buchungen.getDatagesTypeArtikelks(main, "INV").size());
        assertEquals(1, buchungen.getDatagesTypeArtikelks(main, "NGR").size());

        Ui.click(dt, R.id.btdbuchungendel);
        Ui.answer(true);
        assertEquals("Löschen der Umbuchungen erfolgreich", Ui.toast());
        assertEquals(0, serverRows("SELECT type FROM PTWPLANT.dbo.ArtikelBuchung").size());
        assertEquals(0, buchungen.getDatagesTypeArtikelks(main, "NGR").size());

        // A second delete with nothing left reports that no bookings were deleted.
        Ui.click(dt, R.id.btdbuchungendel);
        Ui.answer(true);
        assertEquals("es wurden keine Buchungen gelöscht", Ui.toast());
    }

    @Test
    public void loggingRecordsEachConnection() throws Exception {
        Datentransfer dt = open("127.0.0.1:" + server.getPort(), "geheim", true);
        Ui.click(dt, R.id.btgroessenholen);
        Ui.answer(true);
        myDbAdapterLogging log = new myDbAdapterLogging(main);
        List<String> meldungen = new ArrayList<>();
        for (myLogging l : log.getDataLogging(main)) {
            meldungen.add(l.getMeldung());
        }
        assertEquals(List.of("mySqlConnection start", "mySqlConnection fertig"), meldungen);
        assertEquals(23, log.getDataLogging(main).get(0).getDatumzeit().length());

        // A wrong password makes the connection fail, and the failure is logged under SQL-Fehler
        // with the server's Login failed text.
        dt = open("127.0.0.1:" + server.getPort(), "falsch", true);
        Ui.click(dt, R.id.btgroessenholen);
        Ui.answer(true);
        assertEquals("Verbindung nicht möglich!", Ui.toast());
        List<myLogging> fehler = log.getDataLoggingV(main, "SQL-Fehler");
        assertEquals(1, fehler.size());
        assertTrue(fehler.get(0).getMeldung().contains("Login failed"));
        // Four entries match mySqlConnection: the two from the first run and two more from the
        // failed one.
        assertEquals(4, log.getDataLoggingV(main, "mySqlConnection").size());

        log.neuerEintrag("DEL: bleibt");
        // deleteall reports 5 removed, while the entry starting with DEL: stays and is read first.
        assertEquals(5, log.deleteall());
        assertEquals("DEL: bleibt", log.getDataLogging(main).get(0).getMeldung());
    }

    @Test
    public void noServerMeansVerbindungNichtMoeglich() throws Exception {
        int port = server.getPort();
        // The server is closed before the settings point at its old port, so every connection
        // attempt fails.
        server.close();
        Datentransfer dt = open("127.0.0.1:" + port, "geheim", false);
        Ui.click(dt, R.id.btdinventurdel);
        Ui.answer(true);
        assertEquals("Verbindung nicht möglich!", Ui.toast());
    }
}
