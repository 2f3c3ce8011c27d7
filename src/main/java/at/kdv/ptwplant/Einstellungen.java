/*
 * Lets the user edit connection, device and display settings. onCreate fills the form from the
 * static state in myAktuelledaten. The save button parses and normalizes the input, writes it back
 * into that state and into the private preferences file "PREFERENCE_FILE_KEY", then closes the
 * screen. A second button refreshes the local tables by calling Dbaktualisieren on the article,
 * booking and size adapters in that order, and a third closes the screen without saving.
 */
package at.kdv.ptwplant;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

//Klasse für Settings
public class Einstellungen extends AppCompatActivity {

    /**
     * Set at the end of onCreate and read by the database-refresh and back listeners, which can
     * only fire after that assignment because clicks arrive once the layout is shown.
     */
    Activity myactivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_einstellungen);
        // Pads the root view by the system-bar insets so that, with edge-to-edge drawing enabled,
        // the form is not drawn under the status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        EditText etsqlserver = this.findViewById(R.id.etsqlserver);
        EditText etinstancename = this.findViewById(R.id.etinstancename);
        EditText etdatabasename = this.findViewById(R.id.etdatabasename);
        EditText etuser = this.findViewById(R.id.etuser);
        EditText etpassword = this.findViewById(R.id.etpassword);
        EditText ettablet = this.findViewById(R.id.ettablet);
        EditText ettbuser = this.findViewById(R.id.ettbuser);
        EditText etzeilenheight = this.findViewById(R.id.etzeilheigt);
        Switch sweinstislogging = this.findViewById(R.id.sweinstislogging);

        etsqlserver.setText(myAktuelledaten.getSqlserver());
        etinstancename.setText(myAktuelledaten.getInstanceName());
        etdatabasename.setText(myAktuelledaten.getDatabaseName());
        etuser.setText(myAktuelledaten.getUser());
        etpassword.setText(myAktuelledaten.getPassword());
        ettablet.setText(myAktuelledaten.getTablet());
        // The row height is held as an int, so it is turned into text for the field; the save
        // listener parses it back.
        etzeilenheight.setText(String.valueOf(myAktuelledaten.getZeilenheight()));
        ettbuser.setText(myAktuelledaten.getTbuser());

        // The switch is only ever turned on here; when logging is off, the switch keeps the state
        // from the layout.
        if(myAktuelledaten.isIslogging()){sweinstislogging.setChecked(true);}

        Button bteinsspeichern = this.findViewById(R.id.bteinsspeichern);
        // The listener fields are initialized when the activity object is constructed, before
        // onCreate runs, so they are not null when attached here.
        bteinsspeichern.setOnClickListener(bteinstspeichlistener);

        Button bteinsdbakt = this.findViewById(R.id.bteinsdbakt);
        bteinsdbakt.setOnClickListener(bteinstdbaktlistener);

        Button bteinstzurück = this.findViewById(R.id.bteinstzurueck);
        bteinstzurück.setOnClickListener(bteinstzurücklistener);

        myactivity=this;
    }

    /**
     * Each view is looked up again by id because the locals from onCreate are out of scope in this
     * listener.
     */
    private View.OnClickListener bteinstspeichlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            EditText etsqlserver = Einstellungen.this.findViewById(R.id.etsqlserver);
            EditText etinstancename = Einstellungen.this.findViewById(R.id.etinstancename);
            EditText etdatabasename = Einstellungen.this.findViewById(R.id.etdatabasename);
            EditText etuser = Einstellungen.this.findViewById(R.id.etuser);
            EditText etpassword = Einstellungen.this.findViewById(R.id.etpassword);
            EditText ettablet = Einstellungen.this.findViewById(R.id.ettablet);
            EditText ettbuser = Einstellungen.this.findViewById(R.id.ettbuser);
            EditText etzeilenheight = Einstellungen.this.findViewById(R.id.etzeilheigt);
            Switch sweinstislogging = Einstellungen.this.findViewById(R.id.sweinstislogging);

            // The editor only stages changes; nothing reaches the file until commit below.
            SharedPreferences.Editor editor = Einstellungen.this.getBaseContext().getSharedPreferences("PREFERENCE_FILE_KEY", MODE_PRIVATE).edit();

            // An empty or non-numeric row height is refused before any field is applied or stored.
            int zeilenheight;
            // Integer.valueOf also throws for values outside the int range, such as "3000000000",
            // so those are refused the same way as letters.
            try {
                zeilenheight = Integer.valueOf(etzeilenheight.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(Einstellungen.this.getBaseContext(), "Zeilenhöhe ungültig!", Toast.LENGTH_SHORT).show();
                return;
            }

            // Values are set first and normalized afterwards through the getters, so the checks
            // below see exactly what the user typed.
            myAktuelledaten.setDatabaseName(etdatabasename.getText().toString());
            myAktuelledaten.setSqlserver(etsqlserver.getText().toString());
            myAktuelledaten.setInstanceName(etinstancename.getText().toString());
            myAktuelledaten.setUser(etuser.getText().toString());
            myAktuelledaten.setPassword(etpassword.getText().toString());
            myAktuelledaten.setTablet(ettablet.getText().toString());
            myAktuelledaten.setTbuser(ettbuser.getText().toString());
            myAktuelledaten.setZeilenheight(zeilenheight);

            // Keeps at most 25 characters; a 30-character name is cut to its first 25.
            if(myAktuelledaten.getTbuser().length()>25){
                myAktuelledaten.setTbuser(myAktuelledaten.getTbuser().substring(0,25));
            }
            // Forces the tablet code to two characters by padding with a leading "0" and a
            // trailing "1" before cutting to two: "7" becomes "071" and then "07", while an empty
            // field becomes "01".
            if(myAktuelledaten.getTablet().length()!=2){
                myAktuelledaten.setTablet(("0"+myAktuelledaten.getTablet()+"1").substring(0,2));
            }

            // The logging flag is only set on the shared state; none of the keys written below
            // holds it.
            if(sweinstislogging.isChecked()){
                myAktuelledaten.setIslogging(true);
            } else {
                myAktuelledaten.setIslogging(false);
            }

            editor.putString("KEY_SQLSERVER", myAktuelledaten.getSqlserver());
            editor.putString("KEY_INSTANCENAME", myAktuelledaten.getInstanceName());
            editor.putString("KEY_DATABASENAME", myAktuelledaten.getDatabaseName());
            editor.putString("KEY_USER", myAktuelledaten.getUser());
            editor.putString("KEY_PASSWORD", myAktuelledaten.getPassword());
            editor.putString("KEY_TABLETT", myAktuelledaten.getTablet());
            editor.putString("KEY_TBUSER", myAktuelledaten.getTbuser());
            // The database version is not a form field; it is copied from the shared state so it
            // is stored alongside the settings.
            editor.putString("KEY_DBVERSION", myAktuelledaten.getAktuelledbversion());
            editor.putInt("KEY_ZEILENHEIGHT", myAktuelledaten.getZeilenheight());
            // commit writes synchronously, so the file is updated before the screen closes a few
            // lines below.
            editor.commit();

            Toast.makeText(Einstellungen.this.getBaseContext(), "Einstellungen wurden gespeichert", Toast.LENGTH_SHORT).show();

            Einstellungen.this.finish();

        }
    };

    /**
     * The three adapters are created on the activity and refreshed one after another inside this
     * click callback; the toast appears after all three calls return.
     */
    private View.OnClickListener bteinstdbaktlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            myDbAdapterArtikelstamm sqlitehelperartikelstamm;
            sqlitehelperartikelstamm = new myDbAdapterArtikelstamm(myactivity);

            myDbAdapterArtikelbuchung sqlitehelperartikelbuchung;
            sqlitehelperartikelbuchung = new myDbAdapterArtikelbuchung(myactivity);

            myDbAdapterGroessen sqlitehelpergroessen;
            sqlitehelpergroessen = new myDbAdapterGroessen(myactivity);

            sqlitehelperartikelstamm.Dbaktualisieren(myactivity);
            sqlitehelperartikelbuchung.Dbaktualisieren(myactivity);
            sqlitehelpergroessen.Dbaktualisieren(myactivity);

            Toast.makeText(Einstellungen.this.getBaseContext(), "DB wurde aktualisiert", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Closes the screen without reading the form, so unsaved edits are dropped and the shared
     * state is left as it was.
     */
    private View.OnClickListener bteinstzurücklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            myactivity.finish();
        }
    };
}
