/*
 * Keeps an ordered list of sizes per type code in the myGroessen table of the same SQLite file
 * that the article adapter uses. The constructors make sure the table exists and can record the
 * current database version in shared preferences. Entries are added one by one with a sort
 * position, and the reads return myGroesse objects in that order, either all of them or those
 * whose type code contains a search text.
 */
package at.kdv.ptwplant;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import java.util.ArrayList;

public class myDbAdapterGroessen {
	myDbHelper myhelper;

	public myDbAdapterGroessen(Context context) {
		myhelper = new myDbHelper(context);
		SQLiteDatabase sdDB = myhelper.getWritableDatabase();
		myhelper.Tabellepruefen(sdDB);
	}

	/**
	 * Unlike the article adapter, an error while opening the database is not caught here; only the
	 * version check and the preference write are guarded.
	 */
	public myDbAdapterGroessen(Context context, String dbversion) {
		myhelper = new myDbHelper(context);
		SQLiteDatabase sdDB = myhelper.getWritableDatabase();
		myhelper.Tabellepruefen(sdDB);

		try {
			if (Integer.valueOf(dbversion) < myDbHelper.DATABASE_Version) { // Update der Datenbanktabelle
				Dbaktualisieren(context);
				SharedPreferences.Editor editor = context
						.getSharedPreferences("PREFERENCE_FILE_KEY",
								Context.MODE_PRIVATE).edit();
				editor.putString("KEY_DBVERSION", String.valueOf(myDbHelper.DATABASE_Version));
				editor.commit();
			}

		} catch (Exception e) {

			Toast.makeText(context, " " + e, Toast.LENGTH_LONG).show();
		}

	}
	
	/**
	 * reihung sets the place of this size in every read, which sorts on it; the return value is
	 * the new row id, or -1 on failure.
	 */
	public long neuerEintrag(String art, String größe, int reihung) {

		SQLiteDatabase db = myhelper.getWritableDatabase();
		ContentValues contentValues = new ContentValues();

		contentValues.put(myDbHelper.ART, art);
		contentValues.put(myDbHelper.GROESSE, größe);
		contentValues.put(myDbHelper.REIHUNG, reihung);

		long id = db.insert(myDbHelper.TABLE_NAME, null, contentValues);

		return id;
	}

	

	/**
	 * Returns all sizes sorted by Reihung; the sort column itself is not selected, so the objects
	 * carry only id, type code and size.
	 */
	public ArrayList<myGroesse> getData(Context context) {

		ArrayList<myGroesse> myGroesseList = new ArrayList<myGroesse>();

		SQLiteDatabase database = myhelper.getWritableDatabase();
		Cursor cursor = database.query(myDbHelper.TABLE_NAME, new String[] {
				myDbHelper.UID, myDbHelper.ART, myDbHelper.GROESSE

		}, null, null, null, null,
				myDbHelper.REIHUNG);
		if (cursor.getColumnCount() == 0) {
			myGroesseList.add(new myGroesse());
		} else {
			while (cursor.moveToNext()) {
				int colIndexid = cursor.getColumnIndex(myDbHelper.UID);
				String id = cursor.getString(colIndexid);

				String cart = cursor.getString(cursor
						.getColumnIndex(myDbHelper.ART));
				
				String cgroesse = cursor.getString(cursor
						.getColumnIndex(myDbHelper.GROESSE));
				
				myGroesse myGroesse = new myGroesse();
				myGroesse.set_id(id);
				myGroesse.setArt(cart);
				myGroesse.setGroesse(cgroesse);
				myGroesseList.add(myGroesse);

			}
			cursor.close();
		}

		return myGroesseList;

	}
	
	/**
	 * The search text is wrapped in % on both sides, so "K" matches types such as "KS" or "AK"; a
	 * null search becomes the literal pattern "%null%" through string concatenation.
	 */
	public ArrayList<myGroesse> getDataArt(Context context, String search) {

		ArrayList<myGroesse> myGroesseList = new ArrayList<myGroesse>();

		SQLiteDatabase database = myhelper.getWritableDatabase();
		Cursor cursor = database.query(myDbHelper.TABLE_NAME, new String[] {
				myDbHelper.UID, myDbHelper.ART, myDbHelper.GROESSE

		}, myDbHelper.ART + " LIKE ?",
				new String[] { "%" + search + "%" }, null,
				null, myDbHelper.REIHUNG);
		if (cursor.getColumnCount() == 0) {
			myGroesseList.add(new myGroesse());
		} else {
			while (cursor.moveToNext()) {
				int colIndexid = cursor.getColumnIndex(myDbHelper.UID);
				String id = cursor.getString(colIndexid);

				String cart = cursor.getString(cursor
						.getColumnIndex(myDbHelper.ART));
				
				String cgroesse = cursor.getString(cursor
						.getColumnIndex(myDbHelper.GROESSE));
				
				myGroesse myGroesse = new myGroesse();
				myGroesse.set_id(id);
				myGroesse.setArt(cart);
				myGroesse.setGroesse(cgroesse);
				myGroesseList.add(myGroesse);

			}
			cursor.close();
		}

		return myGroesseList;

	}

	
	/**
	 * Removes every size row and returns the number removed, leaving the empty table in place.
	 */
	public int deleteall() {
		SQLiteDatabase db = myhelper.getWritableDatabase();
		int counter = db.delete(myDbHelper.TABLE_NAME, null, null);
		return counter;
	}


	
	

	/**
	 * Uses the same file name and version as the article helper, so both helpers open one SQLite
	 * database and each creates only its own table.
	 */
	static class myDbHelper extends SQLiteOpenHelper {

		private static final String DATABASE_NAME = "myOPLANTDB";

		private static final int DATABASE_Version = 8;
		private static final String TABLE_NAME = "myGroessen";
		private static final String UID = "_id";
		private static final String ART = "Art";
		private static final String REIHUNG = "Reihung";
		private static final String GROESSE = "Groesse";
		

		private Context context;

		/**
		 * Art holds a type code of up to two characters, Reihung the sort position and Groesse the
		 * size text.
		 */
		private static final String CREATE_TABLE = "CREATE TABLE "
				+ TABLE_NAME
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " 
				+ ART + " VARCHAR(2) ," 
				+ REIHUNG + " INTEGER ," 
				+ GROESSE + " VARCHAR(15));" 
				;

		/**
		 * IF NOT EXISTS lets this run on each construction without touching existing rows.
		 */
		private static final String CREATE_TABLE2 = "CREATE TABLE IF NOT EXISTS "
				+ TABLE_NAME
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " 
				+ ART + " VARCHAR(2) ," 
				+ REIHUNG + " INTEGER ," 
				+ GROESSE + " VARCHAR(15));" 
				;
			private static final String DROP_TABLE = "DROP TABLE IF EXISTS "
				+ TABLE_NAME;

		public myDbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_Version);
			this.context = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {

			try {
				db.execSQL(CREATE_TABLE);

			} catch (Exception e) {
				Toast.makeText(context, " " + e, Toast.LENGTH_LONG).show();
			}

		}

		// Anlegen Tabelle wenn noch nicht vorhanden
		public void Tabellepruefen(SQLiteDatabase db) {

			try {
				db.execSQL(CREATE_TABLE2);

			} catch (Exception e) {
				Toast.makeText(context, " " + e, Toast.LENGTH_LONG).show();
			}

		}

		/**
		 * Left empty, so a version change keeps the existing size rows.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}

	}

	// Update der Datenbanktabelle
	public void Dbaktualisieren(Context context) {

		// Opening the database triggers SQLiteOpenHelper's version check; nothing else is changed
		// here.
		myhelper.getWritableDatabase();
	}

}
