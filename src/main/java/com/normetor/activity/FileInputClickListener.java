/*
 * Starts a search from two data files on external storage, or shows why it cannot. Both files are
 * read first. The first file's result code decides what happens, and a missing or empty first file
 * defers to the second file's code. Each click is also reported as an analytics event that carries
 * the error text.
 */
package com.normetor.activity;

import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

final class FileInputClickListener implements View.OnClickListener {
	final FileInputActivity activity;
	FileInputClickListener(FileInputActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		String errorMessage = "";
		if(FileInputActivity.hasSdcard()) {
			// Both reads run before any result is checked, so the second file is read even when
			// the first one is enough.
			FileInputActivity.readFirstFile();
			FileInputActivity.readSecondFile();
			// a missing or empty first file falls back to the result of the second one
			switch(activity.getFirstReadResult()) {
			case 1:
				activity.startSearch();
				break;
			case -1:
			case -4:
				switch(this.activity.getSecondReadResult()) {
				case -4:
					errorMessage = "没有数据";					
					break;
				case -1:
					errorMessage = "文件不存在";
					break;
				case -2:
					errorMessage = "读取错误";
					break;
				case -3:
					errorMessage = "请阅读readme文件,按正确格式填写数据";
					break;
				case 1:
					activity.startSearch();
					break;
				}
				break;
			case -2:
				errorMessage = "读取错误";
				break;
			case -3:
				errorMessage = "请阅读readme文件,按正确格式填写数据";
				break;
			}
			// Codes with no case, and the success path, leave errorMessage empty, so no toast
			// appears.
			if(!errorMessage.equals("")) {
				Toast.makeText(activity.context, errorMessage, Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity.context, "没有发现sdcard", Toast.LENGTH_SHORT).show();
		}
		// The event fires on every click. It holds an empty string on success and also when no
		// sdcard is found, because that toast text is never stored in errorMessage.
		MobclickAgent.onEvent(activity.context, "FILE_INPUT", errorMessage);
	}
}
