/*
 * Lets the user pick an article and book a new size for it, with a quantity, as a record of type
 * "NGR". An article is found either directly by the first search term, or by picking a row from
 * the list that a prefix search on the second term fills. The two number pickers are filled in
 * onCreate from the size kinds "ST" and "BA", and exactly one of them must hold a size when
 * saving. Whenever an article becomes current, neuegroesseanzeigen sets the shared status to "NGR"
 * and reuses the same RecyclerView to list that article's existing NGR bookings. Rows of that list
 * can be deleted through the adapter's icon callback. The status read from myAktuelledaten decides
 * whether a row tap selects an article or is ignored.
 */
package at.kdv.ptwplant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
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
import java.util.List;

/**
 * Screen for booking new sizes. Every handler below relies on the views, picker lists and
 * onClickListenerNG that onCreate assigns, so none of them can run before onCreate has finished.
 */
public class Neuegroesse extends AppCompatActivity {

    RecyclerView rvNeuegroesse;
    myNeuegroesseAdapter adapter;
    /**
     * Backing list of the adapter currently attached. Row taps and delete callbacks index into it
     * by position, so it is always replaced together with the adapter.
     */
    ArrayList<myArtikel> artikels;

    ArrayList<myArtikel> dataart;

    myDbAdapterArtikelstamm sqlitehelperartikelstamm;
    myDbAdapterArtikelbuchung sqlitehelperartikelbuchung;

    EditText etsuchbegr, etsuchbegr2, etmengengr;
    TextView tvbezeich, tvsuchbegr, tvsuchbegr2, tvgroessevon, tvgroessebis;

    int aktuelleposition = 0;
    /**
     * Article whose data fills the labels and whose first search term selects the bookings shown.
     * It starts as an empty myArtikel and is replaced by a direct search or a row tap.
     */
    myArtikel aktuelleartikel;

    Button buttonsuchenngr;

    Activity myactivity;

    /**
     * Row height handed to each new adapter. The 80 is overwritten in onCreate with the shared row
     * height plus 30.
     */
    private int AVheight = 80;
    /**
     * Set to 1 when a list row selects an article; nothing shown here reads it back.
     */
    int positionaktualisieren = 0;

    NumberPicker npgrnst, npgrnba;
    /**
     * Entries parallel to the two pickers: picker value i shows and selects list entry i. Entry 0
     * is a blank "  " that means no size chosen, and isBlank() treats it as empty.
     */
    List<String> listngrst, listngrba;

    /**
     * Delete callback built in onCreate and passed to every adapter created afterwards, so each
     * rebuilt list keeps working delete buttons.
     */
    myNeuegroesseAdapter.MyAdapterListenerNG onClickListenerNG;


    private View.OnClickListener btzurückngrlistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            myactivity.finish();

        }

    };

    /**
     * Direct search by the first term: loads one article, shows it, preselects a matching size,
     * then switches the list to that article's bookings.
     */
    private View.OnClickListener btsuchenngrlistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Status is briefly "SUCHEN"; neuegroesseanzeigen at the end sets it to "NGR", which
            // makes row taps on the booking list do nothing.
            myAktuelledaten.setStatus("SUCHEN");

            // Clears the other search field so only one search term is on screen at a time.
            etsuchbegr2.setText("");

            // Empties the list first, so the previous results are gone before the new article is
            // loaded.
            artikels = new ArrayList<>();
            adapter = new myNeuegroesseAdapter(artikels, AVheight, onClickListenerNG);
            rvNeuegroesse.setAdapter(adapter);

            aktuelleartikel = sqlitehelperartikelstamm.getDataSuchbegr(getApplicationContext(), etsuchbegr.getText().toString());

            myAktuelledaten.setAktuellerArtikel(aktuelleartikel);

            tvsuchbegr.setText(aktuelleartikel.getSuchbegr());
            tvsuchbegr2.setText(aktuelleartikel.getSuchbegr2());
            tvbezeich.setText(aktuelleartikel.getBezeich());
            tvgroessevon.setText(Integer.toString(aktuelleartikel.getGroessevon()));
            tvgroessebis.setText(Integer.toString(aktuelleartikel.getGroessebis()));

            etsuchbegr.setText("");
            etsuchbegr.requestFocus();

            // Both pickers go back to the blank entry first. Then at most one is moved, depending
            // on the article: a positive groessevon searches the BA list, otherwise a qualitaet
            // shorter than 6 characters searches the ST list.
            npgrnst.setValue(0);
            npgrnba.setValue(0);
            if (aktuelleartikel.getGroessevon() > 0) {
                String[] szarray = listngrba.toArray(new String[listngrba.size()]);
                String grgefunden = Integer.toString(aktuelleartikel.getGroessevon());
                for (int ia = 0; ia <= szarray.length - 1; ia++) {
                    String sz = szarray[ia];
                    // Matches the first entry that starts with the search text and is strictly
                    // longer than it. For example, "40" against ["  ","38/40","40/42"] skips
                    // "38/40" and selects index 2. An entry equal to "40" itself would not match.
                    if (sz.length() > grgefunden.length()) {
                        if (grgefunden.equals(sz.substring(0, grgefunden.length()))) {
                            npgrnba.setValue(ia);
                            // Setting the index past the end ends the loop after the first match,
                            // so later entries that also start with the text are ignored.
                            ia = szarray.length;
                        }
                    }
                }
            } else {
                // When groessevon is not positive and qualitaet has 6 or more characters, neither
                // picker is moved and both stay blank.
                if (aktuelleartikel.getQualitaet().length() < 6) {
                    String[] szarray = listngrst.toArray(new String[listngrst.size()]);
                    String grgefunden = aktuelleartikel.getQualitaet();
                    for (int ia = 0; ia <= szarray.length - 1; ia++) {
                        String sz = szarray[ia];
                        if (sz.length() > grgefunden.length()) {
                            if (grgefunden.equals(sz.substring(0, grgefunden.length()))) {
                                npgrnst.setValue(ia);
                                ia = szarray.length;
                            }
                        }
                    }
                }
            }

            neuegroesseanzeigen();

        }
    };

    /**
     * Search by the second term: fills the list with matching articles, from which a row tap
     * selects one.
     */
    private View.OnClickListener btsuchen2ngrlistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            myAktuelledaten.setStatus("SUCHEN");

            etsuchbegr.setText("");

            // The term is sent with a trailing %, the SQL wildcard for any remaining characters,
            // so it acts as a prefix.
            artikels = sqlitehelperartikelstamm.getDataSuchbegr2(getApplicationContext(), etsuchbegr2.getText().toString() + "%");
            adapter = new myNeuegroesseAdapter(artikels, AVheight, onClickListenerNG);
            rvNeuegroesse.setAdapter(adapter);

            // Labels are cleared because no article is chosen yet. Saving checks tvsuchbegr for
            // emptiness and so refuses until a row is tapped.
            tvsuchbegr.setText("");
            tvsuchbegr2.setText("");
            tvbezeich.setText("");
            tvgroessevon.setText("");
            tvgroessebis.setText("");

            etsuchbegr2.setText("");
            etsuchbegr2.requestFocus();

            // Hides the on-screen keyboard so the result list is visible.
            hideKeyboard(myactivity);

        }
    };

    /**
     * Saves a new-size booking for the current article with the quantity field's value.
     */
    private View.OnClickListener btspeichernngrlistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            boolean stman;
            boolean babit = false;
            String groesseneu = "";
            // The picker values index straight into the parallel lists, so the lists and picker
            // ranges built in onCreate must stay in step.
            String stwast = listngrst.get(npgrnst.getValue());
            String bawast = listngrba.get(npgrnba.getValue());

            // Four cases. Both blank: prompt to choose a size. Both set: prompt to choose only
            // one. Only BA set: babit is true and the BA size is used. Only ST set: the ST size is
            // used.
            if (stwast.isBlank() & bawast.isBlank()) {
                Toast.makeText(myactivity, "neue Grösse auswählen!", Toast.LENGTH_SHORT).show();
                stman = false;
            } else {
                if (!stwast.isBlank() & !bawast.isBlank()) {
                    stman = false;
                    Toast.makeText(myactivity, "nur EINE Grösse auswählen!", Toast.LENGTH_SHORT).show();
                } else {
                    stman = true;

                    if (stwast.isBlank()) {
                        babit = true;
                    }
                }
            }

            if (stman) {

                if (babit) {
                    groesseneu = bawast;
                } else {
                    groesseneu = stwast;
                }

                // An empty first-term label stands for "no article selected". It is empty at
                // start, after a list search and after each save.
                if (tvsuchbegr.getText().toString().isEmpty()) {
                    Toast.makeText(myactivity, "Kein Artikel ausgewählt!", Toast.LENGTH_SHORT).show();
                } else {

                    myArtikel data = new myArtikel();

                    data.setSuchbegr(aktuelleartikel.getSuchbegr());
                    data.setSuchbegr2(aktuelleartikel.getSuchbegr2());
                    data.setBezeich(aktuelleartikel.getBezeich());
                    // An empty quantity is written back as "0", so the booking is saved with
                    // quantity 0.
                    if (etmengengr.getText().toString().isEmpty()) {
                        etmengengr.setText("0");
                    }
                    // An unparsable quantity aborts before anything is built or inserted, and the
                    // screen stays as it was.
                    try {
                        data.setInvbest(Float.valueOf(etmengengr.getText().toString()));
                    } catch (NumberFormatException e) {
                        Toast.makeText(myactivity, "Menge ungültig!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The booking carries the chosen size and the article's size range. Block and
                    // employee come from the shared state. Type "NGR" is the value
                    // neuegroesseanzeigen filters on, so the new record appears in the list
                    // reloaded below.
                    data.setGroesseneu(groesseneu);
                    data.setGroessevon(aktuelleartikel.getGroessevon());
                    data.setGroessebis(aktuelleartikel.getGroessebis());
                    data.setBlock(myAktuelledaten.getBlock());
                    data.setMitarb(myAktuelledaten.getMitarb());
                    data.setType("NGR");

                    sqlitehelperartikelbuchung.insertGesamt(data, myactivity);

                    Toast.makeText(myactivity, "gespeichert", Toast.LENGTH_SHORT).show();

                    // Labels and pickers are reset, but aktuelleartikel is kept. That way
                    // neuegroesseanzeigen still shows that article's bookings, including the one
                    // just saved.
                    tvsuchbegr.setText("");
                    tvsuchbegr2.setText("");
                    tvbezeich.setText("");
                    tvgroessevon.setText("");
                    tvgroessebis.setText("");

                    etsuchbegr2.setText("");
                    etsuchbegr.requestFocus();

                    npgrnst.setValue(0);
                    npgrnba.setValue(0);

                    neuegroesseanzeigen();
                }
            }
        }
    };

    /**
     * Adds one to the quantity. An empty field counts as 0. The result is written with
     * Float.toString, so "1" becomes "2.0".
     */
    private View.OnClickListener btplusngrlistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (etmengengr.getText().toString().isEmpty()) {
                etmengengr.setText("0");
            }
            Float menge;
            try {
                menge = Float.valueOf(etmengengr.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(myactivity, "Menge ungültig!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Float.valueOf returns a boxed value, and ++ unboxes, adds and reboxes it.
            menge++;
            String strmenge = Float.toString(menge);

            etmengengr.setText(strmenge);

        }
    };

    /**
     * Subtracts one from the quantity with no lower bound: 0 becomes "-1.0".
     */
    private View.OnClickListener btminusngrlistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (etmengengr.getText().toString().isEmpty()) {
                etmengengr.setText("0");
            }
            Float menge;
            try {
                menge = Float.valueOf(etmengengr.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(myactivity, "Menge ungültig!", Toast.LENGTH_SHORT).show();
                return;
            }
            menge--;
            String strmenge = Float.toString(menge);

            etmengengr.setText(strmenge);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Draws behind the system bars; the insets listener pads the root view by the bar sizes so
        // no content is hidden under them.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_neuegroesse);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Kept so the anonymous listeners can use the activity for toasts, dialogs and finish().
        myactivity = this;

        sqlitehelperartikelstamm = new myDbAdapterArtikelstamm(this);
        sqlitehelperartikelbuchung = new myDbAdapterArtikelbuchung(this);

        aktuelleartikel = new myArtikel();

        // Rows are 30 taller than the shared row height.
        AVheight = myAktuelledaten.getZeilenheight() + 30;

        buttonsuchenngr = findViewById(R.id.btsuchenng);
        buttonsuchenngr.setOnClickListener(btsuchenngrlistener);

        Button buttonsuchen2ngr;
        buttonsuchen2ngr = findViewById(R.id.btsuchen2ng);
        buttonsuchen2ngr.setOnClickListener(btsuchen2ngrlistener);

        Button buttonzurückngr;
        buttonzurückngr = findViewById(R.id.btzurückng);
        buttonzurückngr.setOnClickListener(btzurückngrlistener);

        Button buttonspeichernngr;
        buttonspeichernngr = findViewById(R.id.btspeichernng);
        buttonspeichernngr.setOnClickListener(btspeichernngrlistener);

        tvsuchbegr = findViewById(R.id.tvsuchbegrng);
        tvsuchbegr2 = findViewById(R.id.tvsuchbegr2ng);
        tvbezeich = findViewById(R.id.tvbezeichng);
        tvgroessevon = findViewById(R.id.tvgroessevonng);
        tvgroessebis = findViewById(R.id.tvgroessebisng);
        TextView tvmitarb = findViewById(R.id.tvmitarbng);
        TextView tvblock = findViewById(R.id.tvblockng);
        tvmitarb.setText(myAktuelledaten.getMitarb());
        tvblock.setText(myAktuelledaten.getBlock());

        etsuchbegr = findViewById(R.id.etsuchbegrng);
        etsuchbegr2 = findViewById(R.id.etsuchbegr2ng);
        etmengengr = findViewById(R.id.etmengengr);
        // The quantity starts at 1.
        etmengengr.setText("1");
        npgrnst = findViewById(R.id.npngrst);
        Button btplus = findViewById(R.id.btplusngr);
        btplus.setOnClickListener(btplusngrlistener);
        Button btminus = findViewById(R.id.btminusngr);
        btminus.setOnClickListener(btminusngrlistener);

        // Builds each picker list as a blank entry plus the size names of one kind. For example, 3
        // "ST" sizes give 4 entries and a picker range of 0 to 3, so every picker value has a list
        // entry.
        myDbAdapterGroessen sqlitehelpergroessen = new myDbAdapterGroessen(this);
        ArrayList<myGroesse> dataart = sqlitehelpergroessen.getDataArt(this, "ST");
        int groesstanzahl = dataart.size();

        listngrst = new ArrayList<String>();
        listngrst.add("  ");
        for (int i = 0; i < groesstanzahl; i++) {
            myGroesse datanst = dataart.get(i);
            listngrst.add(datanst.getGroesse());
        }

        npgrnst.setMaxValue(groesstanzahl);
        npgrnst.setMinValue(0);
        String[] szarray = listngrst.toArray(new String[listngrst.size()]);
        npgrnst.setDisplayedValues(szarray);
        npgrnst.setValue(0);

        npgrnba = findViewById(R.id.npngrba);

        // The local dataart list shadows the field of the same name and is reused for the "BA"
        // sizes.
        dataart = sqlitehelpergroessen.getDataArt(this, "BA");
        groesstanzahl = dataart.size();

        listngrba = new ArrayList<String>();
        listngrba.add("  ");
        for (int i = 0; i < groesstanzahl; i++) {
            myGroesse datanba = dataart.get(i);
            listngrba.add(datanba.getGroesse());
        }

        npgrnba.setMaxValue(groesstanzahl);
        npgrnba.setMinValue(0);
        szarray = listngrba.toArray(new String[listngrba.size()]);
        npgrnba.setDisplayedValues(szarray);
        npgrnba.setValue(0);

        tvsuchbegr.setText("");
        tvsuchbegr2.setText("");
        tvbezeich.setText("");
        tvgroessevon.setText("");
        tvgroessebis.setText("");

        etsuchbegr.requestFocus();

        // Pressing Enter in the first search field runs the direct search. Only the key-down is
        // consumed; other keys fall through to normal handling.
        etsuchbegr.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press

                    buttonsuchenngr.performClick();

                    return true;
                }
                return false;
            }
        });

        // Delete callback for a row's icon button: asks for confirmation, then deletes the booking
        // at that position in artikels and reloads the booking list.
        onClickListenerNG = new myNeuegroesseAdapter.MyAdapterListenerNG() {
            @Override
            public void iconButtonViewOnClick(View v, int position) {
                final myArtikel data = artikels.get(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(myactivity);
                builder.setTitle("Abfrage");
                builder.setMessage("Eintrag wirklich löschen?");
                builder.setPositiveButton("Ja", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Any exception from the delete or the reload is shown as a toast with its
                        // text, and the dialog is still dismissed afterwards.
                        try {
                            sqlitehelperartikelbuchung.deleteid(data, myactivity);
                            neuegroesseanzeigen();
                            Toast.makeText(getBaseContext(), "Löschung erfolgreich!", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("Nein", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getBaseContext(), "Abbruch!", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();

            }
        };


        rvNeuegroesse = findViewById(R.id.rvArtikelng);
        // Vertical divider lines plus extra spacing of 5 between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        rvNeuegroesse.addItemDecoration(dividerItemDecoration);
        SpacesItemDecoration decoration = new SpacesItemDecoration(5);
        rvNeuegroesse.addItemDecoration(decoration);
        rvNeuegroesse.setLayoutManager(new LinearLayoutManager(this));

        // The list starts empty until a search fills it.
        artikels = new ArrayList<>();
        adapter = new myNeuegroesseAdapter(artikels, AVheight, onClickListenerNG);
        rvNeuegroesse.setAdapter(adapter);

        // Row taps select an article only while the list holds search results. While it shows
        // bookings (status "NGR"), taps are ignored.
        ItemClickSupport.addTo(rvNeuegroesse).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int selectedposition, View v) {

                        if (myAktuelledaten.getStatus().equals("NGR")) {
                            return;
                        } else {

                            // Takes the tapped article from the list of the last second-term
                            // search, then repeats the same display and size preselection as the
                            // direct search.
                            aktuelleartikel = artikels.get(selectedposition);

                            aktuelleposition = selectedposition;
                            positionaktualisieren = 1;

                            myAktuelledaten.setAktuellerArtikel(aktuelleartikel);

                            tvsuchbegr.setText(aktuelleartikel.getSuchbegr());
                            tvsuchbegr2.setText(aktuelleartikel.getSuchbegr2());
                            tvbezeich.setText(aktuelleartikel.getBezeich());
                            tvgroessevon.setText(Integer.toString(aktuelleartikel.getGroessevon()));
                            tvgroessebis.setText(Integer.toString(aktuelleartikel.getGroessebis()));

                            // Same preselection rule as the direct search: a prefix match in the
                            // BA list when groessevon is positive, otherwise in the ST list when
                            // qualitaet is shorter than 6 characters.
                            npgrnst.setValue(0);
                            npgrnba.setValue(0);
                            if (aktuelleartikel.getGroessevon() > 0) {
                                String[] szarray = listngrba.toArray(new String[listngrba.size()]);
                                String grgefunden = Integer.toString(aktuelleartikel.getGroessevon());
                                for (int ia = 0; ia <= szarray.length - 1; ia++) {
                                    String sz = szarray[ia];
                                    if (sz.length() > grgefunden.length()) {
                                        if (grgefunden.equals(sz.substring(0, grgefunden.length()))) {
                                            npgrnba.setValue(ia);
                                            ia = szarray.length;
                                        }
                                    }
                                }
                            } else {
                                if (aktuelleartikel.getQualitaet().length() < 6) {
                                    String[] szarray = listngrst.toArray(new String[listngrst.size()]);
                                    String grgefunden = aktuelleartikel.getQualitaet();
                                    for (int ia = 0; ia <= szarray.length - 1; ia++) {
                                        String sz = szarray[ia];
                                        if (sz.length() > grgefunden.length()) {
                                            if (grgefunden.equals(sz.substring(0, grgefunden.length()))) {
                                                npgrnst.setValue(ia);
                                                ia = szarray.length;
                                            }
                                        }
                                    }
                                }
                            }

                            // Replaces the search results with the selected article's bookings,
                            // which also turns further row taps off.
                            neuegroesseanzeigen();

                        }

                    }
                }
        );

    }

    /**
     * Switches the list to the NGR bookings of aktuelleartikel, looked up by its first search
     * term. It is used after a direct search, a save, a delete and a row selection.
     */
    private void neuegroesseanzeigen() {

        // Setting "NGR" here is what the row-tap handler checks to ignore taps on booking rows.
        myAktuelledaten.setStatus("NGR");

        artikels = sqlitehelperartikelbuchung.getDatagesTypeArtikel(getApplicationContext(), aktuelleartikel.getSuchbegr(), "NGR");

        adapter = new myNeuegroesseAdapter(artikels, AVheight, onClickListenerNG);

        rvNeuegroesse.setAdapter(adapter);

    }

    /**
     * Hides the soft keyboard of the given activity. It only needs a window token, which any view
     * in the window can provide.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flags 0 hides the keyboard regardless of how it was shown.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
