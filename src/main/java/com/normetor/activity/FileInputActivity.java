/*
 * Reads a list of cells from a text file on external storage and sends them to SearchResult as
 * CellRecords. The click listener calls readFirstFile and readSecondFile, and their results and
 * parsed lines are kept in static fields. startSearch then takes the first file's lines if that
 * read returned 1, and the second file's lines otherwise. It checks each line's field count
 * against the operator chosen on the radio group and builds one record per line. Two listeners set
 * the network type, operator index and number base before the search.
 */
package com.normetor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.normetor.activity.model.CdmaCell;
import com.normetor.activity.model.CellRecord;
import com.normetor.activity.model.GsmCell;
import com.normetor.activity.util.NetworkType;
import com.normetor.activity.util.Radix;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件查询页：从sdcard的bsfinder目录读取cells.txt（没有数据时读cells.csv），每行一个基站，
 * 字段以逗号分隔：电信为sid,nid,bid，移动和联通为lac,cell
 */
public class FileInputActivity extends Activity {

	static final String FOLDER = "bsfinder";
	static final String FIRST_FILE = "cells.txt";
	static final String SECOND_FILE = "cells.csv";

	/**
	 * These are static, so they are shared by every instance. They must be filled by the read
	 * methods before startSearch runs, and secondLines is also needed whenever the first read did
	 * not return 1.
	 */
	private static int firstReadResult;
	private static int secondReadResult;
	private static List<String[]> firstLines;
	private static List<String[]> secondLines;

	Context context;
	NetworkType networkType = NetworkType.cdma;
	/**
	 * The index 0 makes startSearch give GSM cells the MNC "00"; any other value gives "01".
	 */
	int operatorIndex;
	/**
	 * The number base is only stored on each record; the field strings themselves are never
	 * converted here.
	 */
	Radix numberBase = Radix.dec;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.file_input);
		// Kept for the Toast and Intent built in startSearch.
		context = this;
		((RadioGroup) findViewById(R.id.rg_operator)).setOnCheckedChangeListener(new NetworkTypeCheckListener(this));
		((RadioGroup) findViewById(R.id.rg_radix)).setOnCheckedChangeListener(new NumberBaseCheckListener(this));
		findViewById(R.id.bn_file).setOnClickListener(new FileInputClickListener(this));
	}

	static boolean hasSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	static void readFirstFile() {
		// A fresh list on each read, so reading again does not append to the lines of an earlier
		// read.
		firstLines = new ArrayList<String[]>();
		firstReadResult = readFile(FIRST_FILE, firstLines);
	}

	static void readSecondFile() {
		secondLines = new ArrayList<String[]>();
		secondReadResult = readFile(SECOND_FILE, secondLines);
	}

	/**
	 * Reads the lines of one file into lines: 1 read, -1 no such file, -2 a read error, -3 a line
	 * not in the format, -4 no data.
	 */
	private static int readFile(String name, List<String[]> lines) {
		File file = new File(new File(Environment.getExternalStorageDirectory(), FOLDER), name);
		// A missing path, or one that is a directory, gives -1 before any reading starts.
		if (!file.isFile()) {
			return -1;
		}
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "utf-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// Lines are trimmed and blank lines skipped, so a file of only blank lines ends at
				// -4.
				line = line.trim();
				if (line.length() == 0) {
					continue;
				}
				// A line must be two or three hex numbers separated by commas, with optional
				// spaces around them. For example "3600, 4 ,1f40" passes, but "3600;4;1234"
				// returns -3 straight away. Any lines added before the bad one stay in the list.
				if (!line.matches("[0-9a-fA-F]+( *, *[0-9a-fA-F]+){1,2}")) {
					return -3;
				}
				// Splitting "3600, 4 ,1f40" on the comma and its spaces gives the array {"3600",
				// "4", "1f40"}.
				lines.add(line.split(" *, *"));
			}
		} catch (IOException e) {
			return -2;
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				// A failure to close is only printed and does not change the result returned.
				e.printStackTrace();
			}
		}
		return lines.isEmpty() ? -4 : 1;
	}

	int getFirstReadResult() {
		return firstReadResult;
	}

	int getSecondReadResult() {
		return secondReadResult;
	}

	/**
	 * Searches the cells of the file that was read, for the checked operator and number base.
	 */
	void startSearch() {
		// If the first read returned 1 its lines are used; every other result falls back to the
		// second file's lines.
		List<String[]> lines = firstReadResult == 1 ? firstLines : secondLines;
		ArrayList<CellRecord> cells = new ArrayList<CellRecord>();
		for (String[] fields : lines) {
			// CDMA lines need three fields (sid, nid, bid) and GSM lines two (lac, cell). A single
			// line with the wrong count shows the toast and ends the search, so nothing is
			// started.
			if (fields.length != (networkType == NetworkType.cdma ? 3 : 2)) {
				Toast.makeText(context, "请阅读readme文件,按正确格式填写数据", Toast.LENGTH_SHORT).show();
				return;
			}
			CellRecord record = new CellRecord();
			if (networkType == NetworkType.cdma) {
				CdmaCell cdmaCell = new CdmaCell();
				cdmaCell.setSid(fields[0]);
				cdmaCell.setNid(fields[1]);
				cdmaCell.setBid(fields[2]);
				record.setCdmaCell(cdmaCell);
			} else {
				GsmCell gsmCell = new GsmCell();
				gsmCell.setMnc(operatorIndex == 0 ? "00" : "01");
				gsmCell.setLac(fields[0]);
				gsmCell.setCell(fields[1]);
				record.setGsmCell(gsmCell);
			}
			record.setNumberBase(numberBase);
			cells.add(record);
		}
		// The ArrayList of CellRecords goes out as a serializable extra under "list", and the
		// network type goes under "bstype".
		Intent intent = new Intent(context, SearchResult.class);
		intent.putExtra("bstype", networkType);
		intent.putExtra("list", cells);
		startActivity(intent);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
