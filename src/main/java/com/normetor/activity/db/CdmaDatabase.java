/*
 * Keeps a SQLite table of CDMA cell ids. open creates the helper and a writable database, insert
 * adds one sid/nid/bid row, exists checks for an exact match, and close releases the helper. open
 * must run before insert or exists, because both use the database field that open sets.
 */
package com.normetor.activity.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.normetor.activity.model.CdmaCell;

public final class CdmaDatabase {
	// 定义操作的表名
	private static final String TABLE_NAME = "cdma";

	private Context context = null;
	// 数据库帮助对象
	private CdmaDatabaseHelper dbHelper;

	private SQLiteDatabase database;

	public CdmaDatabase(Context context) {
		this.context = context;
	}

	public CdmaDatabase open() {
		dbHelper = new CdmaDatabaseHelper(this.context,
				"cdma.db");
		database = dbHelper.getWritableDatabase();
		return this;
	}

	public boolean insert(CdmaCell cell) {
		boolean successed = true;
		ContentValues cv = new ContentValues();
		cv.put("sid", cell.getSid());
		cv.put("nid", cell.getNid());
		cv.put("bid", cell.getBid());
		// SQLite reports a failed insert as -1. The table has no unique constraint, so a repeated
		// cell is stored again unless the caller checks exists first.
		long rowId = database.insert(TABLE_NAME, null, cv);
		if (rowId == -1)
			successed = false;
		return successed;
	}

	public boolean exists(String sid, String nid, String bid) {
	    // 查询的条件
		String where = "sid=? and " 
						+ "nid=? and "
						+ "bid=?";
		// 查询的条件值
		String[] args = new String[] {String.valueOf(sid), String.valueOf(nid), String.valueOf(bid)};
		// 执行查询动作
		Cursor cursor = database.query(TABLE_NAME, 
				new String[] { "_id" }, 
				where, 
				args, null, null, null);
		int count = cursor.getCount();
		boolean exists = count > 0;
		// 查询结束后一定要关闭游标
		cursor.close();
		return exists;
	}

	public void close() {
		if (dbHelper != null) {
			dbHelper.close();
		}
	}
}
