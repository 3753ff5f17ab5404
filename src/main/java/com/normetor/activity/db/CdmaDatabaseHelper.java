/*
 * Creates the cdma table in version 1 of the database, with an autoincrement _id and with sid, nid
 * and bid stored as text. When the stored version is older, onUpgrade drops the table and
 * recreates it, so every saved row is lost.
 */
package com.normetor.activity.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

final class CdmaDatabaseHelper extends SQLiteOpenHelper {

	private static final int VERSION = 1;

	// 数据库创建语句
	private static final String CDMA_CREATE = "CREATE TABLE cdma (_id integer primary key autoincrement, sid text,nid text,bid text);";

	public CdmaDatabaseHelper(Context context, String name) {
		super(context, name, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CDMA_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.v("SQL", "------drop table--------");
		db.execSQL("drop table if exists cdma");
		onCreate(db);
	}

}
