/*
 * Synchronises local SQLite tables with a remote SQL Server database over JDBC from one Android
 * screen. The article, size, inventory-delete and transfer-delete buttons first ask for
 * confirmation; the send and back buttons act at once. A confirmed fetch clears the local article
 * or size table and reloads it from the server. The send button inserts pending bookings on the
 * server and flags each accepted one locally, and the delete buttons remove bookings of one type
 * on the server and then locally. Each transfer opens its own connection through
 * mySqlConnection.CONN, closes it when done, and reports through toasts and the two counter text
 * views.
 */
package at.kdv.ptwplant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Datentransfer extends AppCompatActivity {
    /**
     * Holds this activity so the anonymous listener and dialog classes can use it as a Context and
     * call finish on it.
     */
    Activity myactivity;
    /**
     * textviewanzahl shows the row count of the last article or size fetch, whichever ran last,
     * and textviewanzahls shows the OK and error counts of the last send.
     */
    TextView textviewanzahl,textviewanzahls;
    myDbAdapterArtikelstamm sqlitehelperartikelstamm;
    myDbAdapterArtikelbuchung sqlitehelperartikelbuchung;
    myDbAdapterGroessen sqlitehelpergroessen;
    /**
     * mygefunden and dataart keep the size and contents of the booking list read by the last send,
     * and are overwritten on each send.
     */
    int mygefunden;
    ArrayList<myArtikel> dataart;
    myArtikel[] Artikel;
    /**
     * Replaced by a fresh list at the start of every article fetch, so rows from an earlier fetch
     * are never inserted a second time.
     */
    ArrayList<myArtikel> ArtikelArray = new ArrayList<myArtikel>();
    /**
     * Rebuilt the same way at the start of every size fetch.
     */
    ArrayList<myGroesse> GroessenArray = new ArrayList<myGroesse>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_datentransfer);
        // Pads the root view by the system bar insets so the content is not drawn under the status
        // or navigation bar, and returns the insets unchanged for the child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // Must be set before any listener runs, because every listener and dialog below reaches
        // the activity through this field.
        myactivity = this;
        // Each adapter is built with this activity as its context and is used for the whole life
        // of the screen.
        sqlitehelperartikelstamm =new myDbAdapterArtikelstamm(this);
        sqlitehelperartikelbuchung =new myDbAdapterArtikelbuchung(this);
        sqlitehelpergroessen =new myDbAdapterGroessen(this);

        textviewanzahl = findViewById(R.id.tvanzahl);
        textviewanzahls = findViewById(R.id.tvanzahls);
        // The listener fields below are set by field initialisers, which run when the activity
        // object is constructed, so they already hold values here even though they are declared
        // after onCreate.
        Button button;
        button = findViewById(R.id.btdatenholen);
        button.setOnClickListener(btdatenholenlistener);
        button = findViewById(R.id.btgroessenholen);
        button.setOnClickListener(btgroessenholenlistener);
        button = findViewById(R.id.btdatensenden);
        button.setOnClickListener(btdatensendenlistener);
        button = findViewById(R.id.btdinventurdel);
        button.setOnClickListener(btinventurdellistener);
        button = findViewById(R.id.btdbuchungendel);
        button.setOnClickListener(btbuchungendellistener);
        button = findViewById(R.id.btzurückdt);
        button.setOnClickListener(btzurückdtlistener);
    }
    private View.OnClickListener btzurückdtlistener = new View.OnClickListener() {
        public void onClick(View v) {
            // Only ends this activity; it does not stop or undo a transfer.
            myactivity.finish();
        }
    };
    private View.OnClickListener btdatenholenlistener = new View.OnClickListener() {
        public void onClick(View v) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(myactivity);
            builder.setTitle("Abfrage");
            builder.setMessage("Wirklich alle alten Artikel löschen und neu holen?");
            builder.setPositiveButton("Ja",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try
                    {
                        // The local article table is cleared before the server is contacted, so if
                        // the connection or query then fails the table stays empty until a later
                        // fetch succeeds.
                        sqlitehelperartikelstamm.deleteall();
                        Toast.makeText(getBaseContext(), "Löschung erfolgreich!", Toast.LENGTH_SHORT).show();
                    }
                    catch (Exception e) {
                        Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                    // Runs even when deleteall threw, after the error toast; the argument 0
                    // selects the unfiltered article query.
                    artikelholen(0);
                }});
            builder.setNegativeButton("Nein",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(getBaseContext(), "Abbruch!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }});
            AlertDialog loeschdiag = builder.create();
            loeschdiag.show();
        }
    };
    private View.OnClickListener btgroessenholenlistener = new View.OnClickListener() {
        public void onClick(View v) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(myactivity);
            builder.setTitle("Abfrage");
            builder.setMessage("Wirklich Grössen neu holen?");
            builder.setPositiveButton("Ja",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try
                    {
                        // Same order as the article fetch: local sizes are deleted first, then
                        // groessenholen reloads them.
                        sqlitehelpergroessen.deleteall();
                        Toast.makeText(getBaseContext(), "Löschung erfolgreich!", Toast.LENGTH_SHORT).show();
                    }
                    catch (Exception e) {
                        Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                    groessenholen(0);
                }});
            builder.setNegativeButton("Nein",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(getBaseContext(), "Abbruch!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }});
            AlertDialog loeschdiag = builder.create();
            loeschdiag.show();
        }
    };
    /**
     * Sends every booking returned by getDataGesendet(myactivity, 0) to the server, one INSERT per
     * booking. nok counts rows the server accepted and nfehler counts rows that failed.
     */
    private View.OnClickListener btdatensendenlistener = new View.OnClickListener() {
        public void onClick(View v) {
            myArtikel meinprod;
            Connection verbindung;
            Calendar dateTime = Calendar.getInstance();
            Integer nok, nfehler,a;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            String sqldatetime;

            Toast.makeText(myactivity, "Buchungen werden übergeben ... ", Toast.LENGTH_SHORT).show();
            dateTime.add(Calendar.DATE, 0);
            // One timestamp with milliseconds is formatted once per click, so every booking sent
            // in this run gets the same datum text.
            sqldatetime = sdf.format(dateTime.getTime());

            nok = 0;
            nfehler = 0;
            // Reads the bookings that the adapter returns for flag value 0; if the list is empty,
            // no server connection is opened.
            dataart = sqlitehelperartikelbuchung.getDataGesendet(myactivity,0);
            mygefunden = dataart.size();
            if (mygefunden == 0) {
                Toast.makeText(myactivity, "Keine Buchungen zum Senden vorhanden!", Toast.LENGTH_SHORT).show();
            }
            else {
                mySqlConnection cn = new mySqlConnection();
                verbindung = cn.CONN(getBaseContext());
                if (verbindung != null) {
                    // Each booking gets its own try block, so a failing row is counted in nfehler
                    // and the loop goes on with the next one.
                    for (int i=0; i < mygefunden; i++) {
                        try {
                            meinprod = dataart.get(i);
                            String suchbegr = meinprod.getSuchbegr();
                            String suchbegr2 = meinprod.getSuchbegr2();
                            String bezeich = meinprod.getBezeich();
                            String type = meinprod.getType();
                            String groesseneu = meinprod.getGroesseneu();
                            Float neubest = meinprod.getInvbest();
                            // Only nine columns take values from the booking; the others are
                            // filled with the fixed literals '' or 0. The placeholders map in
                            // order: suchbegr2, suchbegr, bezeich, invbest, type, datum, mitarb,
                            // block, groesseneu.
                            String query = "INSERT INTO PTWPLANT.dbo.ARTIKELBUCHUNG (suchbegr2,suchbegr,bezeich,invbest,type,datum,beschreib,groessevon,groessebis,pflockung,qualitaet,lagerbest,grvonneu,grbisneu,menge,mitarb,block,groesseneu) VALUES (?,?,?,?,?,?,'',0,0,'','',0,0,0,0,?,?,?)";
                            PreparedStatement stmt = verbindung.prepareStatement(query);
                            // String.valueOf on a null String reference yields the text "null", so
                            // a missing field is stored as that text rather than as SQL NULL.
                            stmt.setString(1, String.valueOf(suchbegr2));
                            stmt.setString(2, String.valueOf(suchbegr));
                            stmt.setString(3, String.valueOf(bezeich));
                            // neubest is unboxed here; a null invbest throws a
                            // NullPointerException, which the catch below counts as an error.
                            stmt.setFloat(4, neubest);
                            stmt.setString(5, String.valueOf(type));
                            stmt.setString(6, sqldatetime);
                            stmt.setString(7, String.valueOf(meinprod.getMitarb()));
                            stmt.setString(8, String.valueOf(meinprod.getBlock()));
                            stmt.setString(9, String.valueOf(groesseneu));
                            stmt.execute();
                            // For an INSERT, getUpdateCount returns the number of rows written;
                            // only a positive count marks the booking as sent locally, so the
                            // local flag changes only after the server has accepted the row.
                            a = stmt.getUpdateCount();
                            if (a > 0)
                            {
                                nok=nok+1;
                                sqlitehelperartikelbuchung.updateGesendet(meinprod, myactivity);
                            }
                            else {
                                nfehler=nfehler+1;
                            }
                            stmt.close();
                        }
                        catch (Exception e)
                        {
                            // Shows the exception text for this row and counts it as failed; the
                            // loop then goes on with the next booking.
                            Toast.makeText(myactivity, e.getMessage().toString(), Toast.LENGTH_LONG).show();
                            nfehler=nfehler+1;
                        }
                    }
//	---------Verbindung schliessen
                    try {
                        // The connection is closed once after all bookings, whatever the single
                        // rows returned.
                        verbindung.close();
                    }
                    catch(SQLException ge)
                    {
                        Toast.makeText(myactivity, ge.toString(), Toast.LENGTH_SHORT).show();
                    }
                    // Example: with 5 bookings of which 4 insert and 1 throws, nok is 4 and
                    // nfehler is 1, so the failure toast and the text "Buchungen: 4 -OK / 1
                    // -Fehler" are shown.
                    if (nfehler == 0)
                        Toast.makeText(myactivity, "Produkte-Update erfolgreich! "+nok.toString()+" -OK", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(myactivity, "Produkte-Update fehlgeschlagen! "+nok.toString()+" -OK / "+nfehler.toString()+" -Fehler", Toast.LENGTH_SHORT).show();
                    textviewanzahls.setText("Buchungen: "+nok.toString()+" -OK / "+nfehler.toString()+" -Fehler");
                }
                else
                    Toast.makeText(myactivity, "Verbindung Update Buchungen nicht möglich!", Toast.LENGTH_SHORT).show();
            }
        }
    };
    private View.OnClickListener btinventurdellistener = new View.OnClickListener() {
        public void onClick(View v) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(myactivity);
            builder.setTitle("Abfrage");
            builder.setMessage("Wirklich die alte Inventur komplett löschen?");
            builder.setPositiveButton("Ja",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Deletes the inventory bookings on the server and then locally; see
                    // inventurdel.
                    inventurdel(0);
                }});
            builder.setNegativeButton("Nein",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(getBaseContext(), "Abbruch!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }});
            AlertDialog loeschdiag = builder.create();
            loeschdiag.show();
        }
    };
    private View.OnClickListener btbuchungendellistener = new View.OnClickListener() {
        public void onClick(View v) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(myactivity);
            builder.setTitle("Abfrage");
            builder.setMessage("Wirklich die alten Umbuchungen komplett löschen?");
            builder.setPositiveButton("Ja",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Deletes the transfer bookings on the server and then locally; see
                    // umbuchungdel.
                    umbuchungdel(0);
                }});
            builder.setNegativeButton("Nein",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(getBaseContext(), "Abbruch!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }});
            AlertDialog loeschdiag = builder.create();
            loeschdiag.show();
        }
    };
    /**
     * Reads all matching server rows into ArtikelArray, closes the connection, and only then
     * inserts the rows locally, so no local writes happen while the connection is open. A blockdat
     * of 0 fetches every article; any other value fetches only rows with extra='x'.
     */
    private void artikelholen(int blockdat) {
        myArtikel me;
        long a;
        ArtikelArray = new ArrayList<myArtikel>();
        int ano= 0;
        String retval = "Ja";
        mySqlConnection cn = new mySqlConnection();
        Toast.makeText(getBaseContext(), "Verbindung wird aufgebaut ...", Toast.LENGTH_SHORT).show();
        Connection verbindung = cn.CONN(getBaseContext());
        if (verbindung != null)
        {
            try {
//	--------- Artikelstamm vom Server abfragen
                Toast.makeText(getBaseContext(), "Abfrage läuft ...", Toast.LENGTH_SHORT).show();
                if (blockdat == 0)
                    sql = "SELECT * FROM PTWPLANT.dbo.Artikelstamm";
                else
                    sql = "SELECT * FROM PTWPLANT.dbo.Artikelstamm where extra='x'";
                Statement stmt = verbindung.createStatement();
                ResultSet rs = stmt.executeQuery(sql);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                while (rs.next()) {
                    // ano counts the rows read; if an SQLException stops the loop partway, the
                    // rows read up to that point are still shown in the count and still inserted
                    // below.
                    ano++;
                    String suchbegr2 = rs.getString("SUCHBEGR2");
                    String suchbegr = rs.getString("SUCHBEGR");
                    String bezeich = rs.getString("BEZEICH");
                    String b_bezeich = rs.getString("BESCHREIB");
                    // getInt and getFloat return 0 for SQL NULL, so missing sizes, stock or price
                    // arrive locally as 0 rather than null.
                    int groessevon = rs.getInt("GROESSEVON");
                    int groessebis = rs.getInt("GROESSEBIS");
                    String pflockung = rs.getString("PFLOCKUNG");
                    String quali = rs.getString("QUALITAET");
                    Float bestand = rs.getFloat("LAGERBEST");
                    Float invbest = rs.getFloat("INVBEST");
                    Float vkpreis = rs.getFloat("VKPREIS");
                    me = new myArtikel();
                    me.setSuchbegr(suchbegr);
                    me.setSuchbegr2(suchbegr2);
                    me.setBezeich(bezeich);
                    me.setBeschreib(b_bezeich);
                    me.setGroessevon(groessevon);
                    me.setGroessebis(groessebis);
                    me.setPflockung(pflockung);
                    me.setQualitaet(quali);
                    me.setLagerbest(bestand);
                    me.setInvbest(invbest);
                    me.setVkpreis(vkpreis);
                    ArtikelArray.add(me);
                }
            }
            catch(SQLException ge)
            {
                _err = ge.toString();
                Toast.makeText(getBaseContext(), _err, Toast.LENGTH_SHORT).show();
            }
//	---------Verbindung schliessen
            try {
                verbindung.close();
            }
            catch(SQLException ge)
            {
                _err = ge.toString();
                Toast.makeText(getBaseContext(), _err, Toast.LENGTH_SHORT).show();
            }
            // Shown whenever a connection was opened, also when the query failed and the count is
            // 0.
            textviewanzahl.setText("Geholt: " + String.valueOf(ano));
            if (ArtikelArray.isEmpty())
                Toast.makeText(getBaseContext(), "keine Daten vorhanden", Toast.LENGTH_SHORT).show();
            else {
                for (int i = 0; i < ArtikelArray.size(); i++) {
                    me = ArtikelArray.get(i);
                    // A result of 0 or less from insertGesamt counts as a failure; one failure
                    // sets retval to "Nein", but the loop still inserts the remaining rows.
                    a = sqlitehelperartikelstamm.insertGesamt(me, myactivity);
                    if (a <= 0) {
                        retval = "Nein";
                    }
                }
                if (retval == "Ja")
                    Toast.makeText(getBaseContext(), "Speichern Artikel erfolgreich", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(getBaseContext(), "Speichern Artikel fehlgeschlagen", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(getBaseContext(), "Verbindung nicht möglich!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * sql and _err are shared by all transfer methods and overwritten by each one; _err keeps only
     * the text of the last SQLException.
     */
    private String sql,_err="";
    /**
     * Works like artikelholen for the size table, but always reads all sizes and ignores blockdat.
     */
    private void groessenholen(int blockdat) {
        myGroesse me;
        long a;
        GroessenArray = new ArrayList<myGroesse>();
        int ano= 0;
        String retval = "Ja";
        mySqlConnection cn = new mySqlConnection();
        Toast.makeText(getBaseContext(), "Verbindung wird aufgebaut ...", Toast.LENGTH_SHORT).show();
        Connection verbindung = cn.CONN(getBaseContext());
        if (verbindung != null)
        {
            try {
//	--------- Grössen vom Server abfragen
                Toast.makeText(getBaseContext(), "Abfrage läuft ...", Toast.LENGTH_SHORT).show();
                sql = "SELECT * FROM PTWPLANT.dbo.Groessen";
                Statement stmt = verbindung.createStatement();
                ResultSet rs = stmt.executeQuery(sql);
                while (rs.next()) {
                    ano++;
                    String grs = rs.getString("GROESSE");
                    String art = rs.getString("ART");
                    int rei = rs.getInt("REIHUNG");
                    me = new myGroesse();
                    me.setArt(art);
                    me.setGroesse(grs);
                    me.setReihung(rei);
                    GroessenArray.add(me);
                }
            }
            catch(SQLException ge)
            {
                _err = ge.toString();
                Toast.makeText(getBaseContext(), _err, Toast.LENGTH_SHORT).show();
            }
//	---------Verbindung schliessen
            try {
                verbindung.close();
            }
            catch(SQLException ge)
            {
                _err = ge.toString();
                Toast.makeText(getBaseContext(), _err, Toast.LENGTH_SHORT).show();
            }
            // Uses the same counter view as the article fetch, so it replaces the last article
            // count.
            textviewanzahl.setText("Geholt: " + String.valueOf(ano));
            if (GroessenArray.isEmpty())
                Toast.makeText(getBaseContext(), "keine Daten vorhanden", Toast.LENGTH_SHORT).show();
            else {
                for (int i = 0; i < GroessenArray.size(); i++) {
                    me = GroessenArray.get(i);
                    // Each size is stored from its type, size text and ranking; a result of 0 or
                    // less marks the whole run as failed without stopping the loop.
                    a = sqlitehelpergroessen.neuerEintrag(me.getArt(),me.getGroesse(),me.getReihung());
                    if (a <= 0) {
                        retval = "Nein";
                    }
                }
                if (retval == "Ja")
                    Toast.makeText(getBaseContext(), "Speichern Grössen erfolgreich", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(getBaseContext(), "Speichern Grössen fehlgeschlagen", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(getBaseContext(), "Verbindung nicht möglich!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Deletes bookings of type INV first on the server and then in the local table; nothing is
     * deleted anywhere if no connection can be opened.
     */
    private void inventurdel(int blockdat) {
        mySqlConnection cn = new mySqlConnection();
        Toast.makeText(getBaseContext(), "Verbindung wird aufgebaut ...", Toast.LENGTH_SHORT).show();
        Connection verbindung = cn.CONN(getBaseContext());
        if (verbindung != null)
        {
            try {
//	--------- Inventurbuchungen am Server löschen
                Toast.makeText(getBaseContext(), "Löschung läuft ...", Toast.LENGTH_SHORT).show();
                // The statement is run with execute, and its update count is not read, so the
                // toast below does not reflect how many server rows were removed.
                sql = "DELETE FROM PTWPLANT.dbo.ArtikelBuchung where type='INV'";
                Statement stmt = verbindung.createStatement();
                stmt.execute(sql);
                }
            catch(SQLException ge)
            {
                _err = ge.toString();
                Toast.makeText(getBaseContext(), _err, Toast.LENGTH_SHORT).show();
            }
//	---------Verbindung schliessen
            try {
                verbindung.close();
            }
            catch(SQLException ge)
            {
                _err = ge.toString();
                Toast.makeText(getBaseContext(), _err, Toast.LENGTH_SHORT).show();
            }
            // The local delete runs even when the server delete threw, and the message depends
            // only on the local count: more than 0 deleted rows gives the success toast.
            if (sqlitehelperartikelbuchung.deletetype("INV", myactivity) > 0)
                Toast.makeText(getBaseContext(), "Löschen der Inventur erfolgreich", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(getBaseContext(), "es wurden keine Buchungen gelöscht", Toast.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText(getBaseContext(), "Verbindung nicht möglich!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same sequence as inventurdel, but for bookings of type NGR.
     */
    private void umbuchungdel(int blockdat) {
        mySqlConnection cn = new mySqlConnection();
        Toast.makeText(getBaseContext(), "Verbindung wird aufgebaut ...", Toast.LENGTH_SHORT).show();
        Connection verbindung = cn.CONN(getBaseContext());
        if (verbindung != null)
        {
            try {
//	--------- Umbuchungen am Server löschen
                Toast.makeText(getBaseContext(), "Löschung läuft ...", Toast.LENGTH_SHORT).show();
                sql = "DELETE FROM PTWPLANT.dbo.ArtikelBuchung where type='NGR'";
                Statement stmt = verbindung.createStatement();
                stmt.execute(sql);
            }
            catch(SQLException ge)
            {
                _err = ge.toString();
                Toast.makeText(getBaseContext(), _err, Toast.LENGTH_SHORT).show();
            }
//	---------Verbindung schliessen
            try {
                verbindung.close();
            }
            catch(SQLException ge)
            {
                _err = ge.toString();
                Toast.makeText(getBaseContext(), _err, Toast.LENGTH_SHORT).show();
            }
            // As with inventories, success is judged only by the number of local NGR rows deleted,
            // not by the server result.
            if (sqlitehelperartikelbuchung.deletetype("NGR", myactivity) > 0)
                Toast.makeText(getBaseContext(), "Löschen der Umbuchungen erfolgreich", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(getBaseContext(), "es wurden keine Buchungen gelöscht", Toast.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText(getBaseContext(), "Verbindung nicht möglich!", Toast.LENGTH_SHORT).show();
        }
    }
}
