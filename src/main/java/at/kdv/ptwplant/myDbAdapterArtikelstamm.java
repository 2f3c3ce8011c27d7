/*
 * Stores and reads article master records in a local SQLite table, using an open helper that
 * shares one database file with other adapters of the app. Each constructor first makes sure the
 * article table exists. The two-argument constructor also compares a stored version string with
 * the helper's version and records the newer one in shared preferences. The write methods map a
 * myArtikel onto the table's columns. The read methods run the reverse mapping, giving one record
 * for an exact Suchbegr or a list for a LIKE pattern on Suchbegr2.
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

import java.util.ArrayList;

public class myDbAdapterArtikelstamm {
	/**
	 * Owns the open helper; every method asks it for the writable database instead of keeping a
	 * database reference of its own.
	 */
	myDbHelper myhelper;

	/**
	 * Opening the database runs onCreate only if the file does not exist yet, so Tabellepruefen is
	 * still needed to add this table to a file that another adapter created first.
	 */
	public myDbAdapterArtikelstamm(Context context) {
		myhelper = new myDbHelper(context);
		SQLiteDatabase sdDB = myhelper.getWritableDatabase();
		myhelper.Tabellepruefen(sdDB);
	}

	/**
	 * dbversion is the version last saved in shared preferences; a null or non-numeric value makes
	 * Integer.valueOf throw, which only shows a toast and skips the preference update.
	 */
	public myDbAdapterArtikelstamm(Context context, String dbversion) {
		myhelper = new myDbHelper(context);
		try {
			// An error while opening or checking the table is dropped here, so the version check
			// below still runs.
			SQLiteDatabase sdDB = myhelper.getWritableDatabase();
			myhelper.Tabellepruefen(sdDB);

		} catch (Exception e) {
		}

		try {
			// Example: a stored "7" is below 8, so the database is reopened and "8" is saved; a
			// stored "8" leaves everything unchanged.
			if (Integer.valueOf(dbversion) < myDbHelper.DATABASE_Version) { // Update der Datenbanktabelle
				Dbaktualisieren(context);
				// The preference file and key must match the names the reading side uses, or the
				// stored version is never found.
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
	 * With a null where clause SQLiteDatabase.delete removes every row and returns how many rows
	 * went; the table itself stays.
	 */
	public int deleteall() {
		SQLiteDatabase db = myhelper.getWritableDatabase();
		int counter = db.delete(myDbHelper.TABLE_NAME, null, null);
		return counter;
	}

	/**
	 * The _id column is filled by AUTOINCREMENT, so the myArtikel's own id is not written; the
	 * return value is the new row id, or -1 if SQLite rejects the insert.
	 */
	public long insertGesamt(myArtikel myArtikel, Activity context) {

		SQLiteDatabase db = myhelper.getWritableDatabase();
		ContentValues contentValues = new ContentValues();

		contentValues.put(myDbHelper.SUCHBEGR, myArtikel.getSuchbegr());
		contentValues.put(myDbHelper.SUCHBEGR2, myArtikel.getSuchbegr2());
		contentValues.put(myDbHelper.BEZEICH, myArtikel.getBezeich());
		contentValues.put(myDbHelper.BESCHREIB, myArtikel.getBeschreib());
		contentValues.put(myDbHelper.GROESSEVON, myArtikel.getGroessevon());
		contentValues.put(myDbHelper.GROESSEBIS, myArtikel.getGroessebis());
		contentValues.put(myDbHelper.PFLOCKUNG, myArtikel.getPflockung());
		contentValues.put(myDbHelper.QUALITAET, myArtikel.getQualitaet());
		contentValues.put(myDbHelper.LAGERBEST, myArtikel.getLagerbest());
		contentValues.put(myDbHelper.INVBEST, myArtikel.getInvbest());
		contentValues.put(myDbHelper.VKPREIS, myArtikel.getVkpreis());
		long id = db.insert(myDbHelper.TABLE_NAME, null, contentValues);
		return id;
	}

	public int updateGesamt(myArtikel myArtikel, Activity context) {

		// Rows are matched by Suchbegr, not by _id; the schema puts no unique constraint on
		// Suchbegr, so several rows can match and all of them are changed.
		String wherclausel = myArtikel.getSuchbegr();

		SQLiteDatabase db = myhelper.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put(myDbHelper.SUCHBEGR, myArtikel.getSuchbegr());
		contentValues.put(myDbHelper.SUCHBEGR2, myArtikel.getSuchbegr2());
		contentValues.put(myDbHelper.BEZEICH, myArtikel.getBezeich());
		contentValues.put(myDbHelper.BESCHREIB, myArtikel.getBeschreib());
		contentValues.put(myDbHelper.GROESSEVON, myArtikel.getGroessevon());
		contentValues.put(myDbHelper.GROESSEBIS, myArtikel.getGroessebis());
		contentValues.put(myDbHelper.PFLOCKUNG, myArtikel.getPflockung());
		contentValues.put(myDbHelper.QUALITAET, myArtikel.getQualitaet());
		contentValues.put(myDbHelper.LAGERBEST, myArtikel.getLagerbest());
		contentValues.put(myDbHelper.INVBEST, myArtikel.getInvbest());

		// The count of changed rows is 0 when no row has this Suchbegr; no row is inserted in that
		// case.
		int anzahl = db.update(myDbHelper.TABLE_NAME, contentValues,
				myDbHelper.SUCHBEGR + " = ?", new String[] { wherclausel });

		return anzahl;
	}

	/**
	 * Looks up an article by exact Suchbegr and always returns an object, never null; with no
	 * match it is a fresh myArtikel with default fields.
	 */
	public myArtikel getDataSuchbegr(Context context, String mySuchbegr) {
		myArtikel myArtikel = new myArtikel();

		String wherclausel = mySuchbegr;

		SQLiteDatabase database = myhelper.getWritableDatabase();
		Cursor cursor = database.query(myDbHelper.TABLE_NAME, new String[] {
				myDbHelper.UID, "Suchbegr", "Suchbegr2", "Bezeich",
				"Beschreib", "Groessevon", "Groessebis", "Pflockung",
				"Qualitaet", "Lagerbest", "Invbest", "Vkpreis",

		}, myDbHelper.SUCHBEGR + " = ?", new String[] { wherclausel }, null,
				null, "Suchbegr");
		if (cursor.getColumnCount() == 0) {

		} else {
			// Every matching row is written into the same object, so with duplicates the last row
			// in Suchbegr order wins.
			while (cursor.moveToNext()) {
				int colIndexid = cursor.getColumnIndex(myDbHelper.UID);
				String id = cursor.getString(colIndexid);

				String csuchbegr = cursor.getString(cursor
						.getColumnIndex(myDbHelper.SUCHBEGR));
				String csuchbegr2 = cursor.getString(cursor
						.getColumnIndex("Suchbegr2"));
				String cbezeich = cursor.getString(cursor
						.getColumnIndex("Bezeich"));
				String cbeschreib = cursor.getString(cursor
						.getColumnIndex("Beschreib"));
				int cgroessevon = cursor.getInt(cursor
						.getColumnIndex("Groessevon"));
				int cgroessebis = cursor.getInt(cursor
						.getColumnIndex("Groessebis"));
				String cpflock = cursor.getString(cursor
						.getColumnIndex("Pflockung"));
				String cqualit = cursor.getString(cursor
						.getColumnIndex("Qualitaet"));
				// getFloat reads the DECIMAL(10,2) values as floats, so a stock of 12.30 comes
				// back as about 12.3f and can lose exactness.
				Float clagerbest = cursor.getFloat(cursor
						.getColumnIndex("Lagerbest"));
				Float cinvbest = cursor.getFloat(cursor
						.getColumnIndex("Invbest"));
				Float cvkpreis = cursor.getFloat(cursor
						.getColumnIndex("Vkpreis"));

				myArtikel.set_id(id);
				myArtikel.setSuchbegr(csuchbegr);
				myArtikel.setSuchbegr2(csuchbegr2);
				myArtikel.setBezeich(cbezeich);
				myArtikel.setBeschreib(cbeschreib);
				myArtikel.setGroessevon(cgroessevon);
				myArtikel.setGroessebis(cgroessebis);
				myArtikel.setPflockung(cpflock);
				myArtikel.setQualitaet(cqualit);
				myArtikel.setInvbest(cinvbest);
				myArtikel.setLagerbest(clagerbest);
				myArtikel.setVkpreis(cvkpreis);

			}
		}
		cursor.close();

		return myArtikel;
	}

	/**
	 * mySuchbegr is passed to LIKE unchanged, so the caller supplies wildcards: "AB%" matches
	 * every Suchbegr2 starting with AB, while "AB" alone matches only equal values (ignoring ASCII
	 * case). With no match the list is empty.
	 */
	public ArrayList<myArtikel> getDataSuchbegr2(Context context,
			String mySuchbegr) {

		ArrayList<myArtikel> myArtikelList = new ArrayList<myArtikel>();

		String wherclausel = mySuchbegr;

		SQLiteDatabase database = myhelper.getWritableDatabase();
		Cursor cursor = database.query(myDbHelper.TABLE_NAME, new String[] {
				myDbHelper.UID, "Suchbegr", "Suchbegr2", "Bezeich",
				"Beschreib", "Groessevon", "Groessebis", "Pflockung",
				"Qualitaet", "Lagerbest", "Invbest", "Vkpreis",

		}, "Suchbegr2 LIKE ?", new String[] { wherclausel }, null, null,
				"Suchbegr2");
		if (cursor.getColumnCount() == 0) {
			myArtikelList.add(new myArtikel());
			cursor.close();
		} else {
			while (cursor.moveToNext()) {
				int colIndexid = cursor.getColumnIndex(myDbHelper.UID);
				String id = cursor.getString(colIndexid);

				String csuchbegr = cursor.getString(cursor
						.getColumnIndex(myDbHelper.SUCHBEGR));
				String csuchbegr2 = cursor.getString(cursor
						.getColumnIndex("Suchbegr2"));
				String cbezeich = cursor.getString(cursor
						.getColumnIndex("Bezeich"));
				String cbeschreib = cursor.getString(cursor
						.getColumnIndex("Beschreib"));
				int cgroessevon = cursor.getInt(cursor
						.getColumnIndex("Groessevon"));
				int cgroessebis = cursor.getInt(cursor
						.getColumnIndex("Groessebis"));
				String cpflock = cursor.getString(cursor
						.getColumnIndex("Pflockung"));
				String cqualit = cursor.getString(cursor
						.getColumnIndex("Qualitaet"));
				Float clagerbest = cursor.getFloat(cursor
						.getColumnIndex("Lagerbest"));
				Float cinvbest = cursor.getFloat(cursor
						.getColumnIndex("Invbest"));
				Float cvkpreis = cursor.getFloat(cursor
						.getColumnIndex("Vkpreis"));
				
				
				// A new object per row keeps the list entries separate, unlike the single object
				// filled in getDataSuchbegr.
				myArtikel myArtikel = new myArtikel();
				myArtikel.set_id(id);
				myArtikel.setSuchbegr(csuchbegr);
				myArtikel.setSuchbegr2(csuchbegr2);
				myArtikel.setBezeich(cbezeich);
				myArtikel.setBeschreib(cbeschreib);
				myArtikel.setGroessevon(cgroessevon);
				myArtikel.setGroessebis(cgroessebis);
				myArtikel.setPflockung(cpflock);
				myArtikel.setQualitaet(cqualit);
				myArtikel.setInvbest(cinvbest);
				myArtikel.setLagerbest(clagerbest);
				myArtikel.setVkpreis(cvkpreis);
				
				myArtikelList.add(myArtikel);
			}
			cursor.close();
		}

		return myArtikelList;

	}
	/**
	 * Same as getDataSuchbegr2, but limited to articles with a stock above zero; a stock of 0 or a
	 * negative stock leaves the article out.
	 */
	public ArrayList<myArtikel> getDataSuchbegr2aufl(Context context,
			String mySuchbegr) {

		ArrayList<myArtikel> myArtikelList = new ArrayList<myArtikel>();

		String wherclausel = mySuchbegr;

		SQLiteDatabase database = myhelper.getWritableDatabase();
		Cursor cursor = database.query(myDbHelper.TABLE_NAME, new String[] {
				myDbHelper.UID, "Suchbegr", "Suchbegr2", "Bezeich",
				"Beschreib", "Groessevon", "Groessebis", "Pflockung",
				"Qualitaet", "Lagerbest", "Invbest", "Vkpreis",

		}, "Suchbegr2 LIKE ? and Lagerbest>0", new String[] { wherclausel }, null, null,
				"Suchbegr2");
		if (cursor.getColumnCount() == 0) {
			myArtikelList.add(new myArtikel());
			cursor.close();
		} else {
			while (cursor.moveToNext()) {
				int colIndexid = cursor.getColumnIndex(myDbHelper.UID);
				String id = cursor.getString(colIndexid);

				String csuchbegr = cursor.getString(cursor
						.getColumnIndex(myDbHelper.SUCHBEGR));
				String csuchbegr2 = cursor.getString(cursor
						.getColumnIndex("Suchbegr2"));
				String cbezeich = cursor.getString(cursor
						.getColumnIndex("Bezeich"));
				String cbeschreib = cursor.getString(cursor
						.getColumnIndex("Beschreib"));
				int cgroessevon = cursor.getInt(cursor
						.getColumnIndex("Groessevon"));
				int cgroessebis = cursor.getInt(cursor
						.getColumnIndex("Groessebis"));
				String cpflock = cursor.getString(cursor
						.getColumnIndex("Pflockung"));
				String cqualit = cursor.getString(cursor
						.getColumnIndex("Qualitaet"));
				Float clagerbest = cursor.getFloat(cursor
						.getColumnIndex("Lagerbest"));
				Float cinvbest = cursor.getFloat(cursor
						.getColumnIndex("Invbest"));
				Float cvkpreis = cursor.getFloat(cursor
						.getColumnIndex("Vkpreis"));		
				
				
				myArtikel myArtikel = new myArtikel();
				myArtikel.set_id(id);
				myArtikel.setSuchbegr(csuchbegr);
				myArtikel.setSuchbegr2(csuchbegr2);
				myArtikel.setBezeich(cbezeich);
				myArtikel.setBeschreib(cbeschreib);
				myArtikel.setGroessevon(cgroessevon);
				myArtikel.setGroessebis(cgroessebis);
				myArtikel.setPflockung(cpflock);
				myArtikel.setQualitaet(cqualit);
				myArtikel.setInvbest(cinvbest);
				myArtikel.setLagerbest(clagerbest);
				myArtikel.setVkpreis(cvkpreis);

				myArtikelList.add(myArtikel);
			}
			cursor.close();
		}

		return myArtikelList;

	}	

	/**
	 * Both adapters name the same database file and version, so whichever opens first creates the
	 * file, and its onCreate builds only its own table.
	 */
	static class myDbHelper extends SQLiteOpenHelper {
		private static final String DATABASE_NAME = "myOPLANTDB";

		/**
		 * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open; the
		 * constructors also compare it with the stored preference version.
		 */
		private static final int DATABASE_Version = 8;
		private static final String TABLE_NAME = "myArtikelstamm";
		private static final String UID = "_id";
		private static final String SUCHBEGR = "Suchbegr";
		private static final String SUCHBEGR2 = "Suchbegr2";
		private static final String BEZEICH = "Bezeich";
		private static final String BESCHREIB = "Beschreib";
		private static final String GROESSEVON = "Groessevon";
		private static final String GROESSEBIS = "Groessebis";
		private static final String PFLOCKUNG = "Pflockung";
		private static final String QUALITAET = "Qualitaet";
		private static final String LAGERBEST = "Lagerbest";
		private static final String VKPREIS = "Vkpreis";
		private static final String INVBEST = "Invbest";

		private Context context;

		/**
		 * Used only from onCreate on a new database file; a plain CREATE TABLE there fails if the
		 * table already exists.
		 */
		private static final String CREATE_TABLE = "CREATE TABLE "
				+ TABLE_NAME
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ SUCHBEGR + " VARCHAR(25) ,"
				+ SUCHBEGR2 + " VARCHAR(25) ,"
				+ BEZEICH + " VARCHAR(80),"
				+ BESCHREIB + " VARCHAR(80) ,"
				+ GROESSEVON + " INTEGER DEFAULT 0 ,"
				+ GROESSEBIS + " INTEGER DEFAULT 0 ,"
				+ PFLOCKUNG + " VARCHAR(10)," + QUALITAET + " VARCHAR(50) ,"
				+ LAGERBEST + " DECIMAL(10,2) ," + VKPREIS + " DECIMAL(10,2) ,"
				+ INVBEST + " DECIMAL(10,2));";
		/**
		 * Same columns as CREATE_TABLE but with IF NOT EXISTS, so running it on every adapter
		 * construction leaves an existing table and its rows untouched.
		 */
		private static final String CREATE_TABLE2 = "CREATE TABLE IF NOT EXISTS "
				+ TABLE_NAME
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ SUCHBEGR + " VARCHAR(25) ,"
				+ SUCHBEGR2 + " VARCHAR(25) ,"
				+ BEZEICH + " VARCHAR(80),"
				+ BESCHREIB + " VARCHAR(80) ,"
				+ GROESSEVON + " INTEGER DEFAULT 0 ,"
				+ GROESSEBIS + " INTEGER DEFAULT 0 ,"
				+ PFLOCKUNG + " VARCHAR(10)," + QUALITAET + " VARCHAR(50) ,"
				+ LAGERBEST + " DECIMAL(10,2) ," + VKPREIS + " DECIMAL(10,2) ,"
				+ INVBEST + " DECIMAL(10,2));";
		private static final String DROP_TABLE = "DROP TABLE IF EXISTS "
				+ TABLE_NAME;

		/**
		 * The context is kept only so that errors in table creation can be shown as toasts.
		 */
		public myDbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_Version);
			this.context = context;
		}

		/**
		 * SQLiteOpenHelper calls this once, when the database file is first created.
		 */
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
		 * An empty upgrade keeps all tables and rows when the version number rises; schema changes
		 * between versions are not applied here.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}

	}

	// Update der Datenbanktabelle
	public void Dbaktualisieren(Context context) {

		// Opening the database is enough to let SQLiteOpenHelper compare versions and call
		// onCreate or onUpgrade; the returned handle is not kept.
		myhelper.getWritableDatabase();

	}

}
