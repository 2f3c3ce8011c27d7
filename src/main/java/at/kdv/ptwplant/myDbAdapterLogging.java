package at.kdv.ptwplant;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Reads and writes the "myLogging" table in the SQLite file "myOPLANTDB". Every constructor makes
 * sure the table exists, so the other methods can rely on it.
 */
public class myDbAdapterLogging
{
    myDbHelper myhelper;

    public myDbAdapterLogging(Context context)
    {
        myhelper = new myDbHelper(context);
        // Opening the writable database runs onCreate only when the file is new. Tabellepruefen
        // then covers a file that already exists but lacks this table.
        SQLiteDatabase db = myhelper.getWritableDatabase();
        myhelper.Tabellepruefen(db);
    }

    //Neue Instanz der Klasse myDbAdapterLogging
    //oplantdbversion ist die bisher gespeicherte Datenbankversion
    public myDbAdapterLogging(Context context, String oplantdbversion)
    {
        myhelper = new myDbHelper(context);
        SQLiteDatabase db = myhelper.getWritableDatabase();
        myhelper.Tabellepruefen(db);

        // Integer.valueOf throws for null or non-numeric text. The catch then shows a toast and
        // the stored version stays unchanged, so this check runs again on the next construction.
        try
        {
            // Nur ausführen, wenn Version kleiner 8 ist
            if (Integer.valueOf(oplantdbversion) < myDbHelper.DATABASE_Version)
            {
                Dbaktualisieren(context);

                //Preferences speichern
                SharedPreferences backupPreferences = context.getSharedPreferences("PREFERENCE_FILE_KEY",Context.MODE_PRIVATE);
                SharedPreferences.Editor preferencesEditor = backupPreferences.edit();
                // Stores DATABASE_Version (8), so this block runs once per install.
                preferencesEditor.putString("KEY_DBVERSION", String.valueOf(myDbHelper.DATABASE_Version));
                // commit writes before it returns, unlike apply.
                preferencesEditor.commit();
            }
        }
        catch (Exception e)
        {
            Toast.makeText(context, " "+e, Toast.LENGTH_LONG).show();
        }
    }

    // Methode schreibt eine neue Zeile in die Tabelle "Logging"
    public long neuerEintrag(String vmeldung)
    {
            // Returns the new row id, or -1 if SQLite rejects the insert. The time comes from the
            // device's default time zone.
            String dftzeit;
            SQLiteDatabase db = myhelper.getWritableDatabase();
            ContentValues cv = new ContentValues();

        Calendar c = Calendar.getInstance();
        // The pattern always yields 23 characters, the width noted for datumzeit in myLogging.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        dftzeit = df.format(c.getTime());

            // Daten für den neuen Datensatz in Table "Logging" speichern
        cv.put(myDbHelper.VORGANG1, ""); // 1. Spalte ist leer
        cv.put(myDbHelper.DATUMZEIT, dftzeit);
        cv.put(myDbHelper.MELDUNG, vmeldung);


            //Übergebene Daten in die Tabelle schreiben
            return db.insert(myDbHelper.TABLE_NAME, null, cv);
    }

    /**
     * Returns every row. There is no ORDER BY, so the order is whatever SQLite returns. No rows
     * gives an empty list. NULL text columns come back as null and replace the "" defaults of
     * myLogging.
     */
    public ArrayList<myLogging> getDataLogging(Context context)
    {
            myLogging myL;

            SQLiteDatabase db = myhelper.getWritableDatabase();

        // ArrayList für myLogging Objekte
        ArrayList<myLogging> data = new ArrayList<>();

        //Query um die Daten aus der Datenbank zu bekommen
        Cursor selectQuery = db.query(myDbHelper.TABLE_NAME,new String[] {
                                                                            myDbHelper.UID,
                                                                            myDbHelper.VORGANG1,
                                                                            myDbHelper.DATUMZEIT,
                                                                            myDbHelper.MELDUNG
                                                                         },
                                                                     null,null,null,null,null);

        // Wenn der Cursor keine Spalten hat, leeres myLogging Objekt anlegen und Funktion beenden
        if(selectQuery.getColumnCount() == 0)
        {
            data.add(new myLogging());

            return data;
        }
        else
        {
            while(selectQuery.moveToNext())
            {
                // getString on the INTEGER _id returns its decimal text, so 42 becomes "42".
                String vuid = selectQuery.getString(selectQuery.getColumnIndex(myDbHelper.UID));
                String vvorgang1 = selectQuery.getString(selectQuery.getColumnIndex(myDbHelper.VORGANG1));
                String vdatumzeit = selectQuery.getString(selectQuery.getColumnIndex(myDbHelper.DATUMZEIT));
                String vmeldung = selectQuery.getString(selectQuery.getColumnIndex(myDbHelper.MELDUNG));


                myL = new myLogging();
                myL.set_id(vuid);
                myL.setVorgang1(vvorgang1);
                myL.setDatumzeit(vdatumzeit);
                myL.setMeldung(vmeldung);

                data.add(myL);
            }
            selectQuery.close();
        }
        return data; //Daten werden gegeben!
    }

    public ArrayList<myLogging> getDataLoggingV(Context context, String mySearchString)
    {
        // Same as getDataLogging, but only rows whose Meldung contains mySearchString. The text is
        // bound as an argument, so quotes need no escaping, but % and _ in it still act as LIKE
        // wildcards. An empty string matches every non-NULL Meldung. A null search becomes the
        // text "null". SQLite's LIKE ignores ASCII case.
        myLogging myL;

        SQLiteDatabase db = myhelper.getWritableDatabase();

        // ArrayList für myLogging Objekte
        ArrayList<myLogging> data = new ArrayList<>();

        //Query um die Daten aus der Datenbank zu bekommen
        Cursor selectQuery = db.query(myDbHelper.TABLE_NAME,new String[] {
                myDbHelper.UID,
                myDbHelper.VORGANG1,
                myDbHelper.DATUMZEIT,
                myDbHelper.MELDUNG
                },
                myDbHelper.MELDUNG + " LIKE ?",
                new String[] {"%" + mySearchString + "%"},
                null,null,null);

        // Wenn der Cursor keine Spalten hat, leeres myLogging Objekt anlegen und Funktion beenden
        if(selectQuery.getColumnCount() == 0)
        {
            data.add(new myLogging());

            return data;
        }
        else
        {
            while(selectQuery.moveToNext())
            {
                String vuid = selectQuery.getString(selectQuery.getColumnIndex(myDbHelper.UID));
                String vvorgang1 = selectQuery.getString(selectQuery.getColumnIndex(myDbHelper.VORGANG1));
                String vdatumzeit = selectQuery.getString(selectQuery.getColumnIndex(myDbHelper.DATUMZEIT));
                String vmeldung = selectQuery.getString(selectQuery.getColumnIndex(myDbHelper.MELDUNG));


                myL = new myLogging();
                myL.set_id(vuid);
                myL.setVorgang1(vvorgang1);
                myL.setDatumzeit(vdatumzeit);
                myL.setMeldung(vmeldung);

                data.add(myL);
            }
            selectQuery.close();
        }
        return data; //Daten werden gegeben!
    }

    // Um alle Zeilen auf einmal löschen zu können!
    // ACHTUNG !!!!!!!
    // Zeilen mit DEL: in der Meldung werden nicht gelöscht
    public int deleteall()
    {
        // Returns the number of deleted rows. LIKE ignores ASCII case, so "del:" keeps a row as
        // well. Rows with a NULL Meldung are also kept, because NOT LIKE on NULL is not true.
        SQLiteDatabase db = myhelper.getWritableDatabase();
        return db.delete(myDbHelper.TABLE_NAME, myDbHelper.MELDUNG + " NOT LIKE ?", new String[] {"%DEL:%"} );
    }

    // Datenbank aktualisieren
    public void Dbaktualisieren(Context context)
    {
        // Opening is what runs onCreate or onUpgrade. Once the helper holds an open database, this
        // returns it without running either again.
        myhelper.getWritableDatabase();
    }


    /**
     * Owns the schema. SQLiteOpenHelper compares DATABASE_Version with the version stored in the
     * file.
     */
    static class myDbHelper extends SQLiteOpenHelper
    {
        private static final String DATABASE_NAME = "myOPLANTDB";    // Datenbankname
        private static final String TABLE_NAME    = "myLogging";   // Tabellenname

        /**
         * Raising this value calls onUpgrade, which leaves all data untouched, and makes the
         * outer constructor run Dbaktualisieren once more.
         */
        private static final int DATABASE_Version = 8;    // Versionsnummer

        /**
         * _id is INTEGER PRIMARY KEY AUTOINCREMENT, so ids only grow and are not reused after
         * deleteall.
         */
        private static final String UID        ="_id";
        private static final String VORGANG1   ="Vorgang1";
        private static final String DATUMZEIT  ="Datumzeit";
        private static final String MELDUNG    ="Meldung";

        private Context context;

        // Tabelle erstellen
        private static final String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        UID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        VORGANG1 + " VARCHAR(12) ," +
                        DATUMZEIT + " TEXT ," +
                        MELDUNG + " TEXT" + ");";


        // Tabelle löschen
        private static final String DROP_TABLE ="DROP TABLE IF EXISTS "+TABLE_NAME;

        // Erstellen, wenn nicht vorhanden
        private static final String CREATE_TABLE2 =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                                                UID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                                VORGANG1 + " VARCHAR(12) ," +
                                                DATUMZEIT + " TEXT ," +
                                                MELDUNG + " TEXT" + ");";



        public myDbHelper(Context context)
        {
            super(context, DATABASE_NAME,null,DATABASE_Version);
            this.context=context;
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            try
            {
                // A failure here shows only a toast. Tabellepruefen runs right after in each
                // adapter constructor and tries again with IF NOT EXISTS.
                db.execSQL(CREATE_TABLE);
            }
            catch (Exception e)
            {
                Toast.makeText(context, " "+e, Toast.LENGTH_LONG).show();
            }
        }

        // Datenbank aktualisieren
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
        }

        // Um nachzusehen, ob die Tabellen vorhanden sind!
        public void Tabellepruefen(SQLiteDatabase db)
        {
            // IF NOT EXISTS lets this run on every construction. Once the table exists it does
            // nothing, and existing rows stay.
            try
            {
                // Tabelle erstellen, wenn nicht vorhanden!
                db.execSQL(CREATE_TABLE2);
            }
            catch (Exception e)
            {
                Toast.makeText(context, " "+e, Toast.LENGTH_LONG).show();
            }
        }
    }

}
