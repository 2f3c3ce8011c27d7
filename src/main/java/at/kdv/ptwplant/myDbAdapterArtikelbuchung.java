/*
 * Stores article booking records in one local SQLite table and turns them back into myArtikel
 * objects. The nested helper opens the database at a fixed version, and both adapter constructors
 * then make sure the table exists. The constructor that takes a version string also compares it
 * with the helper's version; when it is lower, it adds the Groesseneu column and saves the new
 * version in shared preferences. Insert, update, delete and the sent-flag method write rows built
 * from myArtikel getters, and the three query methods copy cursor rows into new myArtikel
 * instances. Many schema and query failures are caught and shown as a long toast instead of being
 * thrown.
 */
package at.kdv.ptwplant;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class myDbAdapterArtikelbuchung {

    /**
     * Created once in either constructor; every method asks it for the writable database and does
     * not close it.
     */
    myDbHelper myhelper;
    /**
     * Reassigned at the start of each insert and update with a fixed-width pattern. Datum values
     * stored as text from it compare in time order as plain strings.
     */
    SimpleDateFormat dateFormat;

    /**
     * Opening the database runs onCreate only when the file is new. The IF NOT EXISTS check
     * afterwards also covers a database file that was created earlier without this table, because
     * onCreate is not called for it again.
     */
    public myDbAdapterArtikelbuchung(Context context)
    {
        myhelper = new myDbHelper(context);
        //Tabelle erstellen falls nicht vorhanden
        SQLiteDatabase db = myhelper.getWritableDatabase();
        myhelper.Tabellepruefen(db);
    }

    /**
     * Version is the database version the caller recorded last, as a decimal string. Example: "7"
     * is below 8, so Dbaktualisieren runs and "8" is saved under KEY_DBVERSION; "8" skips both
     * steps. A null or non-numeric string makes Integer.valueOf throw, and the catch below only
     * shows a toast.
     */
    public myDbAdapterArtikelbuchung(Context context, String Version)
    {
        myhelper = new myDbHelper(context);
        //Tabelle erstellen falls nicht vorhanden
        SQLiteDatabase db = myhelper.getWritableDatabase();
        myhelper.Tabellepruefen(db);

        try {
            int DBversion = Integer.valueOf(Version);
            // Dbaktualisieren catches its own errors, so the new version is saved even when the
            // ALTER there fails.
            if (DBversion < myDbHelper.DATABASE_Version) {
                //Datenbankänderung, Ausführung der Änderungen am Datenbankaufbau
                Dbaktualisieren(context);

                //Datenbankversion speichern
                SharedPreferences sharedPref = context.getSharedPreferences(
                        "PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("KEY_DBVERSION", String.valueOf(myDbHelper.DATABASE_Version));
                // commit writes synchronously, so the saved version is on disk before the
                // constructor returns, and a later call that passes it skips the upgrade.
                editor.commit();
            }
        }
        catch (Exception e) {
            // Reports a bad version string or a preference error. The adapter can still be used,
            // because the table check ran before this try.
            Toast.makeText(context," " + e, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens myOPLANTDB at version 8. Because onUpgrade is empty, a version bump on its own does
     * not change this table. Column changes come from Dbaktualisieren, which the versioned adapter
     * constructor calls.
     */
    static class myDbHelper extends SQLiteOpenHelper
    {
        private static final String DATABASE_NAME = "myOPLANTDB";    // Database Name
        private static final String TABLE_NAME = "myArtikelbuchung";   // Table Name
        /**
         * Passed to SQLiteOpenHelper and also compared with the caller's stored version. Raising
         * it makes the versioned constructor run Dbaktualisieren again for callers whose stored
         * version is lower.
         */
        private static final int DATABASE_Version = 8;    // Datenbankversion
        /**
         * Autoincrement key. deleteid and updateGesendet select a single row by it.
         */
        private static final String UID="_id";     // Column I (Primary Key)

        /**
         * updateGesamt matches rows on this column rather than on _id.
         */
        private static final String SUCHBEGR = "Suchbegr";    //Column II
        /**
         * Sort key for getDataGesendet, and the second sort key in getDatagesTypeArtikelks.
         */
        private static final String SUCHBEGR2 = "Suchbegr2";    //Column III
        private static final String BEZEICH = "Bezeich";    //Column IV
        private static final String BESCHREIB = "Beschreib";    //Column V
        private static final String GROESSEVON = "Groessevon";    //Column VI
        private static final String GROESSEBIS = "Groessebis";    //Column VII
        private static final String PFLOCKUNG = "Pflockung";    //Column VIII
        private static final String QUALITAET = "Qualitaet";    //Column IX
        /**
         * Record kind, up to three characters in the schema. The value NGR gets extra filtering on
         * Gesendet in two query methods.
         */
        private static final String TYPE = "Type";
        private static final String LAGERBEST = "Lagerbest";
        private static final String INVBEST = "Invbest";
        private static final String GRVONNEU = "Grvonneu";
        private static final String GRBISNEU = "Grbisneu";
        private static final String MENGE = "Menge";
        private static final String DATUM = "Datum";
        private static final String MITARB = "Mitarb";
        private static final String BLOCK = "Block";
        /**
         * Only updateGesendet writes this column, setting it to 1. insertGesamt leaves it out, so
         * new rows get the schema default 0.
         */
        private static final String GESENDET= "Gesendet";
        /**
         * Also added through ALTER TABLE by Dbaktualisieren for tables that lack it.
         */
        private static final String GROESSENEU = "Groesseneu";



        /**
         * Used only by onCreate, when the database file is first made. A plain CREATE TABLE fails
         * if the table already exists.
         */
        private static final String CREATE_TABLE = "CREATE TABLE " +TABLE_NAME+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, Suchbegr VARCHAR(25) ," +
                "Suchbegr2 VARCHAR(25) ,Bezeich VARCHAR(80),Beschreib VARCHAR(80) ,Groessevon INTEGER DEFAULT 0 ,Groessebis INTEGER DEFAULT 0 ," +
                "Pflockung VARCHAR(10),Qualitaet VARCHAR(50) ,Lagerbest DECIMAL(10,2) ,Invbest DECIMAL(10,2),Grvonneu INTEGER DEFAULT 0 ,Grbisneu INTEGER DEFAULT 0 ,Menge DECIMAL(10,2) " +
                "," +
                "Datum TEXT,Mitarb VARCHAR(25) " +
                ",Gesendet INTEGER DEFAULT 0 ,Block VARCHAR(25) ,Groesseneu VARCHAR(15) ,Type VARCHAR(3));";

        /**
         * Same columns as CREATE_TABLE, but IF NOT EXISTS makes it do nothing when the table is
         * present, so it can run on every adapter construction. The two strings have to stay in
         * step.
         */
        private static final String CREATE_TABLE2 = "CREATE TABLE IF NOT EXISTS " +TABLE_NAME+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, Suchbegr VARCHAR(25) ," +
                "Suchbegr2 VARCHAR(25) ,Bezeich VARCHAR(80),Beschreib VARCHAR(80) ,Groessevon INTEGER DEFAULT 0 ,Groessebis INTEGER DEFAULT 0 ," +
                "Pflockung VARCHAR(10),Qualitaet VARCHAR(50) ,Lagerbest DECIMAL(10,2) ,Invbest DECIMAL(10,2),Grvonneu INTEGER DEFAULT 0 ,Grbisneu INTEGER DEFAULT 0 ,Menge DECIMAL(10,2) " +
                "," +
                "Datum TEXT,Mitarb VARCHAR(25) " +
                ",Gesendet INTEGER DEFAULT 0 ,Block VARCHAR(25) ,Groesseneu VARCHAR(15) ,Type VARCHAR(3));";


        private static final String DROP_TABLE ="DROP TABLE IF EXISTS "+TABLE_NAME;
        /**
         * Kept so that onCreate and Tabellepruefen have a context to show their error toasts on.
         */
        private Context context;

        public myDbHelper(Context context)
        {
            super(context, DATABASE_NAME, null, DATABASE_Version);
            this.context=context;
        }

        /**
         * SQLiteOpenHelper calls this inside getWritableDatabase only when the database file is
         * new. A failure shows as a toast, and the constructor's Tabellepruefen call then runs the
         * IF NOT EXISTS form right after.
         */
        public void onCreate(SQLiteDatabase db) {

            try {
                db.execSQL(CREATE_TABLE);
            } catch (Exception e) {
                Toast.makeText(context," " + e, Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Idempotent table check that both adapter constructors call once the database is open.
         */
        public void Tabellepruefen (SQLiteDatabase db) {

            try {
                db.execSQL(CREATE_TABLE2);  //CREATE_TABLE2 erstellt Tabelle, nur wenn noch nicht vorhanden
            }catch (Exception e) {
                Toast.makeText(context," " + e, Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Empty, so opening an older file only records the new user version and leaves the tables
         * as they are. Schema changes for this table go through Dbaktualisieren.
         */
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
    /**
     * A null where clause deletes every row. The return value is the number of rows removed, 0 for
     * an empty table.
     */
    public int deleteall() //Löschen aller Einträge der Tabelle
    {
        SQLiteDatabase db = myhelper.getWritableDatabase();
        int count = db.delete(myDbHelper.TABLE_NAME, null , null);
        return count;
    }

    /**
     * Deletes the single row whose _id equals the article's id string, bound as a parameter.
     * Returns 1 on a match and 0 when no row has that id.
     */
    public int deleteid (myArtikel artikel, Activity context)
    {

        SQLiteDatabase db = myhelper.getWritableDatabase();
        String newid = artikel.get_id();

        String[] whereArgs ={newid};

        int count = db.delete(myDbHelper.TABLE_NAME ,myDbHelper.UID+" = ? ",whereArgs);
        return count;
    }

    /**
     * Deletes all rows of the given record kind. Example: "NGR" removes every NGR row, sent or
     * not. Returns how many rows went.
     */
    public int deletetype (String Type, Activity context)
    {

        SQLiteDatabase db = myhelper.getWritableDatabase();


        String[] whereArgs ={Type};

        int count = db.delete(myDbHelper.TABLE_NAME ,myDbHelper.TYPE+" = ? ",whereArgs);
        return count;
    }
    /**
     * Builds one row from the article's getters and returns the new _id, or -1 when
     * SQLiteDatabase.insert fails. Gesendet is not written, so the row starts with the default 0.
     */
    public long insertGesamt(myArtikel artikel, Activity context)
    {
        SQLiteDatabase db = myhelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");


        String suchbegr = artikel.getSuchbegr();
        String suchbegr2 = artikel.getSuchbegr2();
        String bezeich = artikel.getBezeich();
        String beschreib = artikel.getBeschreib();
        int groessevon = artikel.getGroessevon();
        int groessebis = artikel.getGroessebis();
        String pflockung = artikel.getPflockung();
        String qualitaet = artikel.getQualitaet();
        // Lagerbest, Invbest and Menge are boxed Floats. ContentValues stores a null Float as SQL
        // NULL in the DECIMAL column.
        Float lagerbest = artikel.getLagerbest();
        Float invbest = artikel.getInvbest();
        int grvonneu = artikel.getGrvonneu();
        int grbisneu = artikel.getGrbisneu();
        Float menge = artikel.getMenge();
        String type = artikel.getType();
        String mitarb = artikel.getMitarb();
        String block = artikel.getBlock();
        String groesseneu = artikel.getGroesseneu();


        contentValues.put(myDbHelper.SUCHBEGR, suchbegr);
        contentValues.put(myDbHelper.SUCHBEGR2, suchbegr2);
        contentValues.put(myDbHelper.BEZEICH, bezeich);
        contentValues.put(myDbHelper.BESCHREIB, beschreib);
        contentValues.put(myDbHelper.GROESSEVON, groessevon);
        contentValues.put(myDbHelper.GROESSEBIS, groessebis);
        contentValues.put(myDbHelper.PFLOCKUNG, pflockung);
        contentValues.put(myDbHelper.QUALITAET, qualitaet);
        contentValues.put(myDbHelper.LAGERBEST, lagerbest);
        contentValues.put(myDbHelper.INVBEST, invbest);
        contentValues.put(myDbHelper.GRVONNEU, grvonneu);
        contentValues.put(myDbHelper.GRBISNEU, grbisneu);
        contentValues.put(myDbHelper.MENGE, menge);
        contentValues.put(myDbHelper.MITARB, mitarb);
        contentValues.put(myDbHelper.TYPE, type);
        contentValues.put(myDbHelper.BLOCK, block);
        contentValues.put(myDbHelper.GROESSENEU, groesseneu);


        // Datum is written only when the article has a date; otherwise the new row keeps NULL
        // there.
        if(artikel.getDatum() !=null) {
            String inputstringdatum = dateFormat.format(artikel.getDatum());
            contentValues.put(myDbHelper.DATUM, inputstringdatum);
        }
        long id = db.insert(myDbHelper.TABLE_NAME, null , contentValues);
        return id;
    }

    /**
     * Matches rows by Suchbegr rather than _id, so every row that shares that search term receives
     * the same values. Returns how many rows changed. Groesseneu is not in these values, so each
     * matched row keeps its stored Groesseneu.
     */
    public int updateGesamt(myArtikel artikel, Activity context)
    {
        // The article's Suchbegr becomes the where argument. Suchbegr itself is also rewritten to
        // the same value.
        String newid = artikel.getSuchbegr();
        SQLiteDatabase db = myhelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");


        String suchbegr = artikel.getSuchbegr();
        String suchbegr2 = artikel.getSuchbegr2();
        String bezeich = artikel.getBezeich();
        String beschreib = artikel.getBeschreib();
        int groessevon = artikel.getGroessevon();
        int groessebis = artikel.getGroessebis();
        String pflockung = artikel.getPflockung();
        String qualitaet = artikel.getQualitaet();
        Float lagerbest = artikel.getLagerbest();
        Float invbest = artikel.getInvbest();
        int grvonneu = artikel.getGrvonneu();
        int grbisneu = artikel.getGrbisneu();
        Float menge = artikel.getMenge();
        String type = artikel.getType();
        String mitarb = artikel.getMitarb();
        String block = artikel.getBlock();



        contentValues.put(myDbHelper.SUCHBEGR, suchbegr);
        contentValues.put(myDbHelper.SUCHBEGR2, suchbegr2);
        contentValues.put(myDbHelper.BEZEICH, bezeich);
        contentValues.put(myDbHelper.BESCHREIB, beschreib);
        contentValues.put(myDbHelper.GROESSEVON, groessevon);
        contentValues.put(myDbHelper.GROESSEBIS, groessebis);
        contentValues.put(myDbHelper.PFLOCKUNG, pflockung);
        contentValues.put(myDbHelper.QUALITAET, qualitaet);
        contentValues.put(myDbHelper.LAGERBEST, lagerbest);
        contentValues.put(myDbHelper.INVBEST, invbest);
        contentValues.put(myDbHelper.GRVONNEU, grvonneu);
        contentValues.put(myDbHelper.GRBISNEU, grbisneu);
        contentValues.put(myDbHelper.MENGE, menge);
        contentValues.put(myDbHelper.MITARB, mitarb);
        contentValues.put(myDbHelper.TYPE, type);
        contentValues.put(myDbHelper.BLOCK, block);

        // Without a date, Datum is left out of contentValues, so matched rows keep their stored
        // date.
        if(artikel.getDatum() !=null) {
            String inputstringdatum = dateFormat.format(artikel.getDatum());
            contentValues.put(myDbHelper.DATUM, inputstringdatum);
        }


        String[]whereArgs ={newid};
        int count = db.update(myDbHelper.TABLE_NAME,contentValues, myDbHelper.SUCHBEGR+" = ? ",whereArgs );
        return count;
    }

    /**
     * Sets Gesendet to 1 on the row with the article's _id. Since _id is the primary key, the
     * result is 1 on a match and 0 otherwise.
     */
    public int updateGesendet(myArtikel artikel, Activity context) {
        SQLiteDatabase db = myhelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(myDbHelper.GESENDET, 1);
        String[] whereArgs = {artikel.get_id()};
        int count = db.update(myDbHelper.TABLE_NAME, contentValues, myDbHelper.UID+" = ? ", whereArgs);
        return count;
    }


    /**
     * Returns rows whose Gesendet equals the argument, ordered by Suchbegr2. Example: 0 gives the
     * rows updateGesendet has not marked yet. Menge, Datum, Grvonneu, Grbisneu and Gesendet are
     * not selected, so myArtikel never receives those fields from here.
     */
    public ArrayList<myArtikel> getDataGesendet(Context context, int gesendet) {
        ArrayList<myArtikel> list = new ArrayList<myArtikel>();
        SQLiteDatabase db = myhelper.getWritableDatabase();
        myArtikel artikel;
        String order = myDbHelper.SUCHBEGR2;
        // The int is joined into the where clause as text instead of bound as a parameter. An int
        // can only produce digits and a minus sign there.
        Cursor crs = db.query(myDbHelper.TABLE_NAME,new String[] {myDbHelper.UID, myDbHelper.SUCHBEGR,myDbHelper.SUCHBEGR2,myDbHelper.BEZEICH, myDbHelper.BESCHREIB,myDbHelper.GROESSEVON,
                        myDbHelper.GROESSEBIS,myDbHelper.PFLOCKUNG,myDbHelper.QUALITAET,myDbHelper.LAGERBEST,myDbHelper.INVBEST,myDbHelper.MITARB, myDbHelper.BLOCK, myDbHelper.GROESSENEU,myDbHelper.TYPE},myDbHelper.GESENDET+" = "+
                        Integer.toString(gesendet), null,null,null,order);

        // getColumnCount counts the selected columns, not rows. A query that matches nothing still
        // has these 15 columns, so it runs the loop zero times and returns an empty list. The
        // placeholder myArtikel is added only when the cursor reports no columns.
        if (crs.getColumnCount() == 0) { // Die Abfrage lieferte keine Spalten zurück
            list.add(new myArtikel());
            crs.close();
            return list;
        } else {

            while (crs.moveToNext()) {

                // Each column index is looked up by name for every row. _id is read as a string
                // because set_id takes a String.
                String id=crs.getString (crs.getColumnIndex(myDbHelper.UID));
                String suchbegr=crs.getString(crs.getColumnIndex(myDbHelper.SUCHBEGR));
                String suchbegr2= crs.getString(crs.getColumnIndex(myDbHelper.SUCHBEGR2));
                String bezeich= crs.getString(crs.getColumnIndex(myDbHelper.BEZEICH));
                String beschreib= crs.getString(crs.getColumnIndex(myDbHelper.BESCHREIB));
                int groessevon = crs.getInt(crs.getColumnIndex(myDbHelper.GROESSEVON));
                int groessebis = crs.getInt(crs.getColumnIndex(myDbHelper.GROESSEBIS));
                String pflockung= crs.getString(crs.getColumnIndex(myDbHelper.PFLOCKUNG));
                String qualitaet= crs.getString(crs.getColumnIndex(myDbHelper.QUALITAET));
                String type= crs.getString(crs.getColumnIndex(myDbHelper.TYPE));
                String block= crs.getString(crs.getColumnIndex(myDbHelper.BLOCK));

                String mitarb =crs.getString(crs.getColumnIndex(myDbHelper.MITARB));
                // For a NULL value, getFloat on these columns returns 0.
                Float lagerbest  =crs.getFloat(crs.getColumnIndex(myDbHelper.LAGERBEST));
                Float invbest  =crs.getFloat(crs.getColumnIndex(myDbHelper.INVBEST));
                String groesseneu= crs.getString(crs.getColumnIndex(myDbHelper.GROESSENEU));



                artikel = new myArtikel();
                artikel.set_id(id);
                artikel.setSuchbegr(suchbegr);
                artikel.setSuchbegr2(suchbegr2);
                artikel.setBezeich(bezeich);
                artikel.setBeschreib(beschreib);
                artikel.setGroessevon(groessevon);
                artikel.setGroessebis(groessebis);
                artikel.setPflockung(pflockung);
                artikel.setQualitaet(qualitaet);
                artikel.setInvbest(invbest);
                artikel.setLagerbest(lagerbest);
                artikel.setType(type);
                artikel.setBlock(block);
                artikel.setMitarb(mitarb);
                artikel.setGroesseneu(groesseneu);
                list.add(artikel);
            }
            crs.close();
        }
        return list;
    }




    /**
     * Returns rows matching both a Suchbegr and a Type, ordered by Block, with both values bound
     * as parameters. For Type NGR, only rows whose Gesendet is not 1 are kept. Example: three NGR
     * rows with Gesendet 0, 1 and 0 give a list of two. Any other type keeps all matches.
     */
    public ArrayList<myArtikel> getDatagesTypeArtikel(Context context, String suchbegr, String Type) {
        ArrayList<myArtikel> list = new ArrayList<myArtikel>();
        SQLiteDatabase db = myhelper.getWritableDatabase();
        myArtikel artikel;



        String order = myDbHelper.BLOCK ;
        Cursor crs = null;
        // A query failure shows a toast and leaves crs null. Its first use in the next block then
        // throws, that catch shows a second toast, and an empty list is returned.
        try {
            crs = db.query(myDbHelper.TABLE_NAME, new String[]{myDbHelper.UID, myDbHelper.SUCHBEGR, myDbHelper.SUCHBEGR2, myDbHelper.BEZEICH, myDbHelper.BESCHREIB, myDbHelper.GROESSEVON,
                            myDbHelper.GROESSEBIS, myDbHelper.PFLOCKUNG, myDbHelper.QUALITAET, myDbHelper.LAGERBEST, myDbHelper.INVBEST, myDbHelper.MITARB, myDbHelper.BLOCK, myDbHelper.GROESSENEU, myDbHelper.TYPE,
                            myDbHelper.GESENDET}, myDbHelper.SUCHBEGR+" = ? and "+myDbHelper.TYPE+" = ?",
                    new String[]{suchbegr, Type}, null, null, order);
        } catch (Exception e) {
            Toast.makeText(context," " + e, Toast.LENGTH_LONG).show();
        }
        try {
            // An empty match still reports 16 columns, so it goes through the loop and yields an
            // empty list.
            if (crs.getColumnCount() == 0) { // Die Abfrage lieferte keine Spalten zurück
                list.add(new myArtikel());
                crs.close();
            } else {
                while (crs.moveToNext()) {

                    String id = crs.getString(crs.getColumnIndex(myDbHelper.UID));
                    String suchbegr2 = crs.getString(crs.getColumnIndex(myDbHelper.SUCHBEGR2));
                    // suchbegr3 holds the stored Suchbegr, because the parameter already uses the
                    // name suchbegr.
                    String suchbegr3 = crs.getString(crs.getColumnIndex(myDbHelper.SUCHBEGR));
                    String bezeich = crs.getString(crs.getColumnIndex(myDbHelper.BEZEICH));
                    String beschreib = crs.getString(crs.getColumnIndex(myDbHelper.BESCHREIB));
                    int groessevon = crs.getInt(crs.getColumnIndex(myDbHelper.GROESSEVON));
                    int groessebis = crs.getInt(crs.getColumnIndex(myDbHelper.GROESSEBIS));
                    String pflockung = crs.getString(crs.getColumnIndex(myDbHelper.PFLOCKUNG));
                    String qualitaet = crs.getString(crs.getColumnIndex(myDbHelper.QUALITAET));
                    String type = crs.getString(crs.getColumnIndex(myDbHelper.TYPE));
                    String block = crs.getString(crs.getColumnIndex(myDbHelper.BLOCK));

                    String mitarb = crs.getString(crs.getColumnIndex(myDbHelper.MITARB));
                    String groesseneu = crs.getString(crs.getColumnIndex(myDbHelper.GROESSENEU));
                    Float lagerbest = crs.getFloat(crs.getColumnIndex(myDbHelper.LAGERBEST));
                    Float invbest = crs.getFloat(crs.getColumnIndex(myDbHelper.INVBEST));

                    // Read only to apply the NGR rule below; myArtikel does not receive it.
                    int gesendet = crs.getInt(crs.getColumnIndex(myDbHelper.GESENDET));



                    artikel = new myArtikel();
                    artikel.set_id(id);
                    artikel.setSuchbegr(suchbegr3);
                    artikel.setSuchbegr2(suchbegr2);
                    artikel.setBezeich(bezeich);
                    artikel.setBeschreib(beschreib);
                    artikel.setGroessevon(groessevon);
                    artikel.setGroessebis(groessebis);
                    artikel.setPflockung(pflockung);
                    artikel.setQualitaet(qualitaet);
                    artikel.setInvbest(invbest);
                    artikel.setLagerbest(lagerbest);
                    artikel.setType(type);
                    artikel.setBlock(block);
                    artikel.setMitarb(mitarb);
                    artikel.setGroesseneu(groesseneu);
                    // Bei NGR nur noch nicht gesendete Einträge
                    if (Type.equals("NGR")) {
                        if (gesendet != 1) {
                            list.add(artikel);
                        }
                    } else {
                        list.add(artikel);
                    }
                }
                crs.close();
            }
        } catch (Exception e) {
            Toast.makeText(context," " + e, Toast.LENGTH_LONG).show();
        }
        return list;
    }

    /**
     * Same row mapping and NGR rule as getDatagesTypeArtikel, but it filters by Type alone.
     * Example: Type NGR returns every unsent NGR row, whatever its Suchbegr.
     */
    public ArrayList<myArtikel> getDatagesTypeArtikelks(Context context, String Type) {
        ArrayList<myArtikel> list = new ArrayList<myArtikel>();
        SQLiteDatabase db = myhelper.getWritableDatabase();
        myArtikel artikel;

        // Two-key ORDER BY: rows are grouped by Block and sorted by Suchbegr2 inside each block.
        String order = myDbHelper.BLOCK + " , " + myDbHelper.SUCHBEGR2 ;

        Cursor crs = null;
        try {
            crs = db.query(myDbHelper.TABLE_NAME, new String[]{myDbHelper.UID, myDbHelper.SUCHBEGR, myDbHelper.SUCHBEGR2, myDbHelper.BEZEICH, myDbHelper.BESCHREIB, myDbHelper.GROESSEVON,
                            myDbHelper.GROESSEBIS, myDbHelper.PFLOCKUNG, myDbHelper.QUALITAET, myDbHelper.LAGERBEST, myDbHelper.INVBEST, myDbHelper.MITARB, myDbHelper.BLOCK, myDbHelper.GROESSENEU, myDbHelper.TYPE,
                            myDbHelper.GESENDET}, myDbHelper.TYPE+" = ?",
                    new String[]{Type}, null, null, order);
        } catch (Exception e) {
            Toast.makeText(context," " + e, Toast.LENGTH_LONG).show();
        }
        try {
            // An empty match still reports 16 columns, so the loop runs zero times and an empty
            // list is returned.
            if (crs.getColumnCount() == 0) { // Die Abfrage lieferte keine Spalten zurück
                list.add(new myArtikel());
                crs.close();
            } else {

                while (crs.moveToNext()) {

                    String id = crs.getString(crs.getColumnIndex(myDbHelper.UID));
                    String suchbegr = crs.getString(crs.getColumnIndex(myDbHelper.SUCHBEGR));
                    String suchbegr2 = crs.getString(crs.getColumnIndex(myDbHelper.SUCHBEGR2));
                    String bezeich = crs.getString(crs.getColumnIndex(myDbHelper.BEZEICH));
                    String beschreib = crs.getString(crs.getColumnIndex(myDbHelper.BESCHREIB));
                    int groessevon = crs.getInt(crs.getColumnIndex(myDbHelper.GROESSEVON));
                    int groessebis = crs.getInt(crs.getColumnIndex(myDbHelper.GROESSEBIS));
                    String pflockung = crs.getString(crs.getColumnIndex(myDbHelper.PFLOCKUNG));
                    String qualitaet = crs.getString(crs.getColumnIndex(myDbHelper.QUALITAET));
                    String type = crs.getString(crs.getColumnIndex(myDbHelper.TYPE));
                    String block = crs.getString(crs.getColumnIndex(myDbHelper.BLOCK));
                    String mitarb = crs.getString(crs.getColumnIndex(myDbHelper.MITARB));
                    String groesseneu = crs.getString(crs.getColumnIndex(myDbHelper.GROESSENEU));
                    Float lagerbest = crs.getFloat(crs.getColumnIndex(myDbHelper.LAGERBEST));
                    Float invbest = crs.getFloat(crs.getColumnIndex(myDbHelper.INVBEST));

                    int gesendet = crs.getInt(crs.getColumnIndex(myDbHelper.GESENDET));

                    artikel = new myArtikel();
                    artikel.set_id(id);
                    artikel.setSuchbegr(suchbegr);
                    artikel.setSuchbegr2(suchbegr2);
                    artikel.setBezeich(bezeich);
                    artikel.setBeschreib(beschreib);
                    artikel.setGroessevon(groessevon);
                    artikel.setGroessebis(groessebis);
                    artikel.setPflockung(pflockung);
                    artikel.setQualitaet(qualitaet);
                    artikel.setInvbest(invbest);
                    artikel.setLagerbest(lagerbest);
                    artikel.setType(type);
                    artikel.setBlock(block);
                    artikel.setMitarb(mitarb);
                    artikel.setGroesseneu(groesseneu);
                    // Bei NGR nur noch nicht gesendete Einträge
                    if (Type.equals("NGR")) {
                        if (gesendet != 1) {
                            list.add(artikel);
                        }
                    } else {
                        list.add(artikel);
                    }
                }
                crs.close();
            }
        } catch (Exception e) {
            Toast.makeText(context," " + e, Toast.LENGTH_LONG).show();
        }
        return list;
    }

    /**
     * Runs the schema changes for callers whose stored version is below DATABASE_Version. Its one
     * ALTER adds Groesseneu. The constructor has already run Tabellepruefen, so a table created
     * from CREATE_TABLE has that column; SQLite then reports a duplicate column, and this method
     * only shows it as a toast.
     */
    public void Dbaktualisieren(Context context){
        SQLiteDatabase db = myhelper.getWritableDatabase();

        //Veränderungen der Datenbank
        try {
            db.execSQL("ALTER TABLE myArtikelbuchung ADD COLUMN Groesseneu VARCHAR(15);");
        } catch (Exception e) {
            Toast.makeText(context," " + e, Toast.LENGTH_LONG).show();
        }
    }


}
