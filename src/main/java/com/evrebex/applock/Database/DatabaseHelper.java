package com.evrebex.applock.Database;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evrebex.applock.R;

public class DatabaseHelper extends SQLiteOpenHelper {


	public static String APP_DIR;
	private static String dirName;


	static {
		// APP_DIR is still null when this block runs, because a static field of this class cannot
		// be assigned before its initializer finishes. dirName is therefore "" in every branch,
		// and the database file is named by aName alone.
		if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment
				.getExternalStorageState())) {
			if (APP_DIR == null) {
				dirName = "";
			} else
				dirName = APP_DIR + "/";
		} else {
			dirName = "";
		}

	}

	protected Resources resources;

	/**
	 * Opens the default database, creating it if necessary.
	 * 
	 * @param context
	 *            The activity context.
	 */
	public DatabaseHelper(final Context context) {
		// Name and version both come from resources. Raising database_version makes the framework
		// call onUpgrade on the next open.
		this(context, context.getString(R.string.database_name), context
				.getResources().getInteger(R.integer.database_version));
	}

	/**
	 * Opens a database from the specified name and version, creating if
	 * necessary.
	 * 
	 * @param aContext
	 *            The activity context.
	 * @param aName
	 *            The name of the database.
	 * @param aVersion
	 *            The version of the database.
	 */
	public DatabaseHelper(final Context aContext, final String aName,
			final int aVersion) {
		super(aContext, dirName + aName, null, aVersion);
		resources = aContext.getResources();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		createTables(db);
	}

	/**
	 * Creates the tables specified through resources.
	 * 
	 * @param aDb
	 *            The database in use.
	 */
	public void createTables(final SQLiteDatabase aDb) {
		// Each entry goes to execSQL, which runs one statement. Every entry must be a single
		// statement, and entries run in array order.
		final String[] createTables = resources
				.getStringArray(R.array.create_app_tables);
		for (String createTable : createTables) {
			aDb.execSQL(createTable);
		}
	}

	@Override
	public void onUpgrade(final SQLiteDatabase aDb, final int aOldVersion,
			final int aNewVersion) {
		// Upgrade only reruns the create statements and drops or alters nothing. These statements
		// must therefore succeed when the tables already exist.
		createTables(aDb);
	}

}
