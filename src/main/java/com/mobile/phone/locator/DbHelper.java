/*
 * SQLiteOpenHelper for the database file named by DatabaseCopier.dbName at version 1. onCreate
 * creates nothing and onUpgrade only calls onCreate, so neither of them changes the schema.
 */
package com.mobile.phone.locator;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DbHelper extends SQLiteOpenHelper {
	Context context = null;
	public DbHelper(Context c){
		super(c, DatabaseCopier.dbName, null, 1);
		context = c;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);

	}

}
