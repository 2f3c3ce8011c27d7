/*
 * Screen that searches the local article data and lists the matching articles. onCreate sets up
 * the layout, the system-bar padding, the button and key listeners, and a RecyclerView bound to an
 * empty list. Each search listener builds a new list and a new myVerkaufAdapter, and attaches them
 * in place of the old pair. Both searches write "SUCHEN" into the shared myAktuelledaten status,
 * and only the first search also stores its result there as the current article. Row height comes
 * from the shared row-height setting, so it must be set before this screen opens.
 */
package at.kdv.ptwplant;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;

public class Verkauf extends AppCompatActivity {
    myArtikel aktuelleartikel;
    ArrayList<myArtikel> dataart;
    /**
     * List behind the adapter that is currently attached; each search assigns a new list rather
     * than clearing this one.
     */
    ArrayList<myArtikel> artikels;
    myDbAdapterArtikelstamm sqlitehelperartikelstamm;
    myVerkaufAdapter adapter;
    Button buttonsuchenverk;
    RecyclerView rvVerkauf;
    /**
     * This starting value of 80 is always overwritten in onCreate from the shared row height.
     */
    private int AVheight=80;
    EditText etsuchbegr;
    EditText etsuchbegr2;
    Activity myactivity;
    SwitchMaterial swauflagerverk;

    int aktuelleposition = 0;
    int positionaktualisieren = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing lets content extend behind the system bars, so the inset listener
        // below pads the root view R.id.main by the bar sizes to keep content visible.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_verkauf);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        myactivity = this;
        sqlitehelperartikelstamm = new myDbAdapterArtikelstamm(this);
        aktuelleartikel = new myArtikel();
        // Row height is the shared value plus 30. With the default of 50 set by the
        // myAktuelledaten constructor, rows are 80; if the shared value was never set, it is 0 and
        // rows are 30.
        AVheight = myAktuelledaten.getZeilenheight() + 30;

        buttonsuchenverk = findViewById(R.id.btsuchenverk);
        buttonsuchenverk.setOnClickListener(btsuchenverklistener);

        findViewById(R.id.btsuchen2verk).setOnClickListener(btsuchen2verklistener);

        findViewById(R.id.btzurückverk).setOnClickListener(btzurückverklistener);


        etsuchbegr = findViewById(R.id.etsuchbegrverk);
        etsuchbegr2 = findViewById(R.id.etsuchbegr2verk);

        swauflagerverk = findViewById(R.id.swlagerverk);

        // Enter im Suchfeld startet die Suche
        etsuchbegr.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event triggers a search, so one Enter press starts one search
                // rather than two (one for down and one for up). Other keys return false, so
                // normal typing is unaffected.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        buttonsuchenverk.performClick();
                        return true;
                    }
                }
                return false;
            }
        });

        // Lookup the recyclerview in activity layout
        rvVerkauf = findViewById(R.id.rvArtikelverkauf);

        //Diver ist die Trennlinie zwische den Zeilen
        DividerItemDecoration diver = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);  // a divider will separate each row
        rvVerkauf.addItemDecoration(diver);

        //Spaceritemdecoration gibt an wieivel padding die Artikel haben
        SpacesItemDecoration decoration = new SpacesItemDecoration(5);
        rvVerkauf.addItemDecoration(decoration);

        // Set layout manager to position the items
        rvVerkauf.setLayoutManager(new LinearLayoutManager(this));
        // Initialize articles
        artikels = new ArrayList<>();
        // Create adapter with the (still empty) article list
        adapter = new myVerkaufAdapter(artikels,AVheight);
        // Attach the adapter to the recyclerview to populate items
        rvVerkauf.setAdapter(adapter);

        etsuchbegr.requestFocus();

    }

    private View.OnClickListener btzurückverklistener = new  View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Closing the activity returns to whatever screen is below it in the back stack.
            myactivity.finish();

        }
    };

    private View.OnClickListener btsuchenverklistener = new  View.OnClickListener() {
        @Override
        public void onClick(View view) {
            myAktuelledaten.setStatus("SUCHEN");
            etsuchbegr2.setText("");
            // Attaching an empty adapter first clears the previous results from the screen before
            // the lookup runs.
            artikels = new ArrayList<>();
            adapter = new myVerkaufAdapter(artikels,AVheight);
            rvVerkauf.setAdapter(adapter);
            // The first field's text is passed unchanged, with no wildcard appended. The single
            // returned article becomes the shared current article and the only list entry.
            aktuelleartikel = sqlitehelperartikelstamm.getDataSuchbegr(getApplicationContext(), (etsuchbegr.getText()).toString());
            myAktuelledaten.setAktuellerArtikel(aktuelleartikel);
            artikels.add(aktuelleartikel);
            adapter = new myVerkaufAdapter(artikels,AVheight);
            rvVerkauf.setAdapter(adapter);
            // Focus passes through the second field and ends in the first, with both fields
            // cleared, so the next entry goes into the first field.
            etsuchbegr2.setText("");
            etsuchbegr2.requestFocus();
            etsuchbegr.setText("");
            etsuchbegr.requestFocus();
        }
    };

    private View.OnClickListener btsuchen2verklistener = new  View.OnClickListener() {
        @Override
        public void onClick(View view) {
            myAktuelledaten.setStatus("SUCHEN");
            // The other field is cleared so that only the criterion in effect remains visible.
            etsuchbegr.setText("");

            // The switch state chooses between two lookups. Both receive the typed text with "%"
            // appended, so typing "AB" passes "AB%".
            if (swauflagerverk.isChecked()) {
                artikels = sqlitehelperartikelstamm.getDataSuchbegr2aufl(getApplicationContext(), (etsuchbegr2.getText()).toString() + "%");
            } else {
                artikels = sqlitehelperartikelstamm.getDataSuchbegr2(getApplicationContext(), (etsuchbegr2.getText()).toString() + "%");
            }
            // The shared current article is not updated by this search; only the list shown
            // changes.
            adapter = new myVerkaufAdapter(artikels,AVheight);
            rvVerkauf.setAdapter(adapter);

            etsuchbegr2.setText("");
            etsuchbegr2.requestFocus();
        }
    };
}
