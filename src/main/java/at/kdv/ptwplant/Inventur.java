/*
 * Runs an inventory count screen. The user finds an article either by the first search term or by
 * a prefix of the second one. Picking an article fills the detail labels and switches the list to
 * that article's existing inventory entries, loaded from the booking adapter with type "INV". The
 * quantity can be stepped up or down and saved as a new "INV" booking tagged with the employee and
 * block from myAktuelledaten, and listed entries can be deleted after a confirmation. The status
 * string in myAktuelledaten records which list is shown, "SUCHEN" for search results and "INV" for
 * entries, and row taps only act in the first case.
 */
package at.kdv.ptwplant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Inventur extends AppCompatActivity {

    Activity myactivity;
    myDbAdapterArtikelstamm sqlitehelperartikelstamm;
    myDbAdapterArtikelbuchung sqlitehelperartikelbuchung;
    /**
     * The article the screen is working on; the detail labels show it, and inventuranzeigen and
     * the save listener read its search term and fields.
     */
    myArtikel aktuelleartikel;
    EditText etsuchbegr;
    EditText etsuchbegr2;
    EditText etmengeinv;
    TextView tvsuchbegr;
    TextView tvsuchbegr2;
    TextView tvbezeich;
    TextView tvgroessevon;
    TextView tvgroessebis;
    RecyclerView rvInventur;
    myInventurAdapter adapter;
    myInventurAdapter.MyAdapterListenerIV onClickListenerIV;
    Button buttonsucheninv;
    /**
     * Row height handed to each new adapter; the 50 here is replaced in onCreate by the stored row
     * height.
     */
    private int AVheight = 50;
    int aktuelleposition = 0;
    int positionaktualisieren=0;
    ArrayList<myArtikel> dataart;
    /**
     * Backs whatever the list currently shows; each refresh replaces it with a new list and a new
     * adapter rather than updating the old one, so click positions index into the list on screen.
     */
    ArrayList<myArtikel> artikels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_inventur);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        myactivity=this;

        sqlitehelperartikelstamm = new myDbAdapterArtikelstamm(this);
        sqlitehelperartikelbuchung = new myDbAdapterArtikelbuchung(this);
        aktuelleartikel = new myArtikel();

        // Must run before the adapter below is first created, since the height is passed to its
        // constructor.
        AVheight= myAktuelledaten.getZeilenheight();

        buttonsucheninv = this.findViewById(R.id.btsucheninv);
        buttonsucheninv.setOnClickListener(btsucheninvlistener);

        Button btsuchen2inv = this.findViewById(R.id.btsuchen2inv);
        btsuchen2inv.setOnClickListener(btsuchen2invlistener);

        Button btzurückinv = this.findViewById(R.id.btzurückinv);
        btzurückinv.setOnClickListener(btzurückinvlistener);

        Button btplusinv = this.findViewById(R.id.btplusinv);
        btplusinv.setOnClickListener(btplusinvlistener);

        Button btminusinv = this.findViewById(R.id.btminusinv);
        btminusinv.setOnClickListener(btminusinvlistener);

        Button btspeicherninv = this.findViewById(R.id.btspeicherninv);
        btspeicherninv.setOnClickListener(btspeicherninvlistener);

        tvsuchbegr = this.findViewById(R.id.tvsuchbegrinv);
        tvsuchbegr2 = this.findViewById(R.id.tvsuchbegr2inv);
        tvbezeich = this.findViewById(R.id.tvbezeichinv);
        tvgroessevon = this.findViewById(R.id.tvgroessevoninv);
        tvgroessebis = this.findViewById(R.id.tvgroessebisinv);
        TextView tvmitarb = this.findViewById(R.id.tvmitarbinv);
        TextView tvblock = this.findViewById(R.id.tvblockinv);
        // Employee and block come from the shared state and stay fixed while the screen is open;
        // the save listener copies the same values into each booking.
        tvmitarb.setText(myAktuelledaten.getMitarb());
        tvblock.setText(myAktuelledaten.getBlock());

        etsuchbegr = this.findViewById(R.id.etsuchbegrinv);
        etsuchbegr2 = this.findViewById(R.id.etsuchbegr2inv);
        etmengeinv = this.findViewById(R.id.etmengeinv);
        tvsuchbegr.setText("");
        tvsuchbegr2.setText("");
        tvbezeich.setText("");
        tvgroessevon.setText("");
        tvgroessebis.setText("");
        etmengeinv.setText("0");
        etsuchbegr.requestFocus();

        // Pressing Enter in the first search field runs the same search as the button; only the
        // key-down event is consumed, so one press triggers one search.
        etsuchbegr.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode ==KeyEvent.KEYCODE_ENTER)) {
                        buttonsucheninv.performClick();
                        return true;
                    }
                return false;
            }
        });

        onClickListenerIV = new myInventurAdapter.MyAdapterListenerIV() {
            @Override
            public void iconButtonViewOnClick(View v, int position) {
                // The entry is fetched when the icon is tapped and kept final, so the dialog
                // deletes that entry even if the list is replaced before the answer.
                final myArtikel myartikel = artikels.get(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(myactivity);
                builder.setTitle("Abfrage");
                builder.setMessage("Inventureintrag wirklich löschen?");
                builder.setPositiveButton("Ja", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // After deleting, the list is reloaded for the current article so the
                            // removed entry disappears; a failure in either call is shown as a
                            // toast, and the dialog still closes.
                            sqlitehelperartikelbuchung.deleteid(myartikel, myactivity);
                            inventuranzeigen();

                            Toast.makeText(Inventur.this.getBaseContext(), "Löschung erfolgreich!", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText(Inventur.this.getBaseContext(), e.toString(), Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("Nein", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(Inventur.this.getBaseContext(), "Abbruch!", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                final AlertDialog alert = builder.create();
                alert.show();

            }
        };

        rvInventur = findViewById(R.id.rvArtikelinventur);
        // Rows get a divider line plus the spacing decoration and are stacked vertically by the
        // linear layout manager.
        DividerItemDecoration dividerdecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rvInventur.addItemDecoration(dividerdecoration);
        rvInventur.addItemDecoration(new SpacesItemDecoration(5));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvInventur.setLayoutManager(layoutManager);

        // Starts with an empty list so the view has an adapter before any search.
        artikels = new ArrayList<>();

        adapter = new myInventurAdapter(artikels,AVheight,onClickListenerIV);
        rvInventur.setAdapter(adapter);


        ItemClickSupport.addTo(rvInventur).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                // Once the list shows inventory entries, taps are ignored; only rows from a search
                // result can be chosen as the current article.
                if(myAktuelledaten.getStatus().equals("INV")){return;}

                aktuelleartikel = artikels.get(position);
                aktuelleposition = position;
                positionaktualisieren=1;
                myAktuelledaten.setAktuellerArtikel(aktuelleartikel);
                tvsuchbegr.setText(aktuelleartikel.getSuchbegr());
                tvsuchbegr2.setText(aktuelleartikel.getSuchbegr2());
                tvbezeich.setText(aktuelleartikel.getBezeich());
                tvgroessevon.setText(Integer.toString(aktuelleartikel.getGroessevon()));
                tvgroessebis.setText(Integer.toString(aktuelleartikel.getGroessebis()));
                // A fresh selection starts at a quantity of 1.
                etmengeinv.setText("1");

                // Switches the list from the search results to the chosen article's inventory
                // entries; this also sets the status to "INV", which blocks further row taps until
                // the next search.
                inventuranzeigen();

            }
        });

    }

    private View.OnClickListener btzurückinvlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            myactivity.finish();
        }
    };

    private View.OnClickListener btsucheninvlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The status set here is overwritten with "INV" by inventuranzeigen at the end of this
            // handler.
            myAktuelledaten.setStatus("SUCHEN");
            etsuchbegr2.setText("");

            // The old list is cleared before the lookup, so stale rows are not shown next to the
            // newly loaded article.
            artikels = new ArrayList<>();
            adapter = new myInventurAdapter(artikels,AVheight,onClickListenerIV);
            rvInventur.setAdapter(adapter);

            // Looks up one article by the text of the first search field, passed without a
            // wildcard, and makes it the current article on the screen and in the shared state.
            aktuelleartikel=sqlitehelperartikelstamm.getDataSuchbegr(getApplicationContext(), etsuchbegr.getText().toString());
            myAktuelledaten.setAktuellerArtikel(aktuelleartikel);

            tvsuchbegr.setText(aktuelleartikel.getSuchbegr());
            tvsuchbegr2.setText(aktuelleartikel.getSuchbegr2());
            tvbezeich.setText(aktuelleartikel.getBezeich());
            tvgroessevon.setText(Integer.toString(aktuelleartikel.getGroessevon()));
            tvgroessebis.setText(Integer.toString(aktuelleartikel.getGroessebis()));
            etmengeinv.setText("1");
            // The field is cleared and focused for the next entry, while the labels keep showing
            // the found article.
            etsuchbegr.setText("");
            etsuchbegr.requestFocus();
            inventuranzeigen();
        }
    };

    private View.OnClickListener btsuchen2invlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            myAktuelledaten.setStatus("SUCHEN");
            etsuchbegr.setText("");
            // A "%" is appended to the second search text, so typing "AB" passes "AB%"; the result
            // list replaces the current one, and the status stays "SUCHEN" so a row can then be
            // tapped to select it.
            artikels = sqlitehelperartikelstamm.getDataSuchbegr2(getApplicationContext(), etsuchbegr2.getText().toString()+"%");
            adapter = new myInventurAdapter(artikels,AVheight,onClickListenerIV);
            rvInventur.setAdapter(adapter);

            // The detail labels are cleared, which also makes the save button refuse until a row
            // is picked.
            tvsuchbegr.setText("");
            tvsuchbegr2.setText("");
            tvbezeich.setText("");
            tvgroessevon.setText("");
            tvgroessebis.setText("");
            etmengeinv.setText("0");
            etsuchbegr2.setText("");
            etsuchbegr2.requestFocus();
        }
    };


    /**
     * Parses the quantity as a float and adds one; "2" becomes "3.0" because Float.toString always
     * shows a fractional part.
     */
    private View.OnClickListener btplusinvlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            float aktmenge;

            // An empty field counts as 0; any other non-numeric text is refused.
            if(etmengeinv.getText().toString().isEmpty()){
                etmengeinv.setText("0");
            }

            try {
                aktmenge=Float.valueOf(etmengeinv.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(Inventur.this.myactivity, "Menge ungültig!", Toast.LENGTH_SHORT).show();
                return;
            }
            aktmenge=aktmenge+1;

            etmengeinv.setText(Float.toString(aktmenge));

        }
    };

    /**
     * Works like the plus button but subtracts one, with no lower limit: "0" becomes "-1.0".
     */
    private View.OnClickListener btminusinvlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            float aktmenge;

            if(etmengeinv.getText().toString().isEmpty()){
                etmengeinv.setText("0");
            }

            try {
                aktmenge=Float.valueOf(etmengeinv.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(Inventur.this.myactivity, "Menge ungültig!", Toast.LENGTH_SHORT).show();
                return;
            }
            aktmenge=aktmenge-1;

            etmengeinv.setText(Float.toString(aktmenge));

        }
    };

    private View.OnClickListener btspeicherninvlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            myArtikel artikelbuchung;

                // The search-term label serves as the marker that an article is selected; it is
                // cleared after each save, so every booking needs a fresh selection.
                if (tvsuchbegr.getText().toString().isEmpty()) {
                Toast.makeText(Inventur.this.myactivity, "Kein Artikel ausgewählt!", Toast.LENGTH_SHORT).show();
                return;
            }

            if (etmengeinv.getText().toString().isEmpty()) {
                etmengeinv.setText("0");
            }

            // A new object is built for the booking instead of changing aktuelleartikel, which
            // keeps the current article's fields for the list reload at the end.
            artikelbuchung = new myArtikel();

            artikelbuchung.setSuchbegr(aktuelleartikel.getSuchbegr());
            artikelbuchung.setSuchbegr2(aktuelleartikel.getSuchbegr2());
            artikelbuchung.setBezeich(aktuelleartikel.getBezeich());
            // Non-numeric quantity text is refused here, before anything is inserted.
            try {
                // The quantity is stored as a float, so fractional counts such as "2.5" are
                // accepted.
                artikelbuchung.setInvbest(Float.valueOf(etmengeinv.getText().toString()));
            } catch (NumberFormatException e) {
                Toast.makeText(Inventur.this.myactivity, "Menge ungültig!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Employee and block come from myAktuelledaten, not from the article.
            artikelbuchung.setType("INV");
            artikelbuchung.setBlock(myAktuelledaten.getBlock());
            artikelbuchung.setMitarb(myAktuelledaten.getMitarb());

            // The list reload at the end of this handler runs after this insert.
            sqlitehelperartikelbuchung.insertGesamt(artikelbuchung, Inventur.this.myactivity);

            Toast.makeText(Inventur.this.myactivity, "gespeichert", Toast.LENGTH_SHORT).show();

            // The detail labels are cleared, but aktuelleartikel is kept, so inventuranzeigen
            // still loads that article's entries.
            tvsuchbegr.setText("");
            tvsuchbegr2.setText("");
            tvbezeich.setText("");
            tvgroessevon.setText("");
            tvgroessebis.setText("");
            etmengeinv.setText("0");
            etsuchbegr2.setText("");
            etsuchbegr.requestFocus();

            inventuranzeigen();

        }
    };

    /**
     * Reloads the list with the bookings of type "INV" for the current article's search term,
     * replacing both list and adapter, and marks the status "INV" so row taps are ignored; called
     * after selecting, searching, saving and deleting.
     */
    private void inventuranzeigen(){
        myAktuelledaten.setStatus("INV");
        artikels = sqlitehelperartikelbuchung.getDatagesTypeArtikel(getApplicationContext(), aktuelleartikel.getSuchbegr(),"INV");
        adapter = new myInventurAdapter(artikels,AVheight,onClickListenerIV);
        rvInventur.setAdapter(adapter);

    }


}
