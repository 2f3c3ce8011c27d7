/*
 * Opens the app: it resets the session data and lays the saved connection, tablet and row-height
 * settings over it. It then runs the database adapters with the stored version and wires the menu
 * buttons. The inventory and new-size buttons differ only in the mode they store in
 * myAktuelledaten before both open Inventurstart, which reads that mode to choose the next screen.
 */
package at.kdv.ptwplant;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Start screen and main menu. Sets the session defaults, loads the settings that Einstellungen
 * saved, brings the local database up to version 8 and opens each screen from its button.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Kept so the anonymous click listeners can use the activity as Intent context and finish it.
     */
    Activity myactivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        myactivity = this;

        // Standardwerte der Sitzung, dann die gespeicherten Einstellungen (fehlende Schlüssel
        // behalten den Standardwert)
        new myAktuelledaten();
        // Same preference file and keys that Einstellungen writes. Each getString or getInt falls
        // back to the current session value, so a first start keeps the defaults set just above.
        SharedPreferences sharedPref = getSharedPreferences("PREFERENCE_FILE_KEY", MODE_PRIVATE);
        myAktuelledaten.setSqlserver(sharedPref.getString("KEY_SQLSERVER", myAktuelledaten.getSqlserver()));
        myAktuelledaten.setInstanceName(sharedPref.getString("KEY_INSTANCENAME", myAktuelledaten.getInstanceName()));
        myAktuelledaten.setDatabaseName(sharedPref.getString("KEY_DATABASENAME", myAktuelledaten.getDatabaseName()));
        myAktuelledaten.setUser(sharedPref.getString("KEY_USER", myAktuelledaten.getUser()));
        myAktuelledaten.setPassword(sharedPref.getString("KEY_PASSWORD", myAktuelledaten.getPassword()));
        myAktuelledaten.setTablet(sharedPref.getString("KEY_TABLETT", myAktuelledaten.getTablet()));
        myAktuelledaten.setTbuser(sharedPref.getString("KEY_TBUSER", myAktuelledaten.getTbuser()));
        // Row height is stored as an int, unlike the other settings, so it is read with getInt.
        myAktuelledaten.setZeilenheight(sharedPref.getInt("KEY_ZEILENHEIGHT", myAktuelledaten.getZeilenheight()));
        // On a first start no version is stored, so the version held in the session defaults is
        // passed to the adapters.
        String dbversion = sharedPref.getString("KEY_DBVERSION", myAktuelledaten.getAktuelledbversion());

        // Datenbank auf Version 8 bringen; die Adapter speichern danach "8"
        new myDbAdapterArtikelstamm(this, dbversion);
        // Each adapter gets the same old version that was read before any of them ran, so none
        // sees a version a previous adapter just stored.
        new myDbAdapterArtikelbuchung(this, dbversion);
        new myDbAdapterGroessen(this, dbversion);
        new myDbAdapterLogging(this, dbversion);
        // Read again after the adapters ran, so the session holds the version they stored, or the
        // old one if nothing was written.
        myAktuelledaten.setAktuelledbversion(sharedPref.getString("KEY_DBVERSION", dbversion));

        findViewById(R.id.btdatentransfer).setOnClickListener(btdatentransferlistener);
        findViewById(R.id.btinventur).setOnClickListener(btinventurlistener);
        findViewById(R.id.btneuegroesse).setOnClickListener(btneuegroesselistener);
        findViewById(R.id.btverkauf).setOnClickListener(btverkauflistener);
        findViewById(R.id.bteinstellungen).setOnClickListener(bteinstellungenlistener);
        findViewById(R.id.btprogende).setOnClickListener(btprogendelistener);
    }

    private View.OnClickListener btdatentransferlistener = new View.OnClickListener() {
        public void onClick(View v) {
            startActivity(new Intent(myactivity, Datentransfer.class));
        }
    };

    private View.OnClickListener btinventurlistener = new View.OnClickListener() {
        public void onClick(View v) {
            // The mode must be set before Inventurstart starts, because its Start button branches
            // on it.
            myAktuelledaten.setInvngr("INV");
            startActivity(new Intent(myactivity, Inventurstart.class));
        }
    };

    private View.OnClickListener btneuegroesselistener = new View.OnClickListener() {
        public void onClick(View v) {
            myAktuelledaten.setInvngr("NGR");
            startActivity(new Intent(myactivity, Inventurstart.class));
        }
    };

    private View.OnClickListener btverkauflistener = new View.OnClickListener() {
        public void onClick(View v) {
            startActivity(new Intent(myactivity, Verkauf.class));
        }
    };

    private View.OnClickListener bteinstellungenlistener = new View.OnClickListener() {
        public void onClick(View v) {
            startActivity(new Intent(myactivity, Einstellungen.class));
        }
    };

    private View.OnClickListener btprogendelistener = new View.OnClickListener() {
        public void onClick(View v) {
            // Closing the menu ends this activity, the screen the app starts with.
            myactivity.finish();
        }
    };
}
