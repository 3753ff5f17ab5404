/*
 * Applies a search reply to the SearchResult screen. Only what code 1 is handled, and the loading
 * layout is hidden whatever the outcome.
 */
package com.normetor.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.normetor.activity.adapter.SearchResultAdapter;
import com.normetor.activity.model.CellRecord;
import com.normetor.activity.parser.ApiResponse;

import java.util.ArrayList;

final class SearchResultHandler extends Handler {
	final SearchResult result;
	SearchResultHandler(SearchResult result) {
		this.result = result;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if(msg.what == 1) {
			ApiResponse response = (ApiResponse) msg.obj;
			result.loadingLayout.setVisibility(View.GONE);
			if(response.getCode() == 2000) {
				// On success the reply data replaces the cell list. A new adapter is built with
				// the screen's network type and map type, and the list is shown.
				result.cells = (ArrayList<CellRecord>) response.getData();
				result.adapter = new SearchResultAdapter(result.context, result.cells, result.networkType, result.mapType);
				result.resultList.setAdapter(result.adapter);
				result.resultList.setVisibility(View.VISIBLE);
				// switchButton becomes clickable only after results arrive, so it cannot act on an
				// empty screen.
				result.switchButton.setClickable(true);
				
			} else {
				// Code 2001 also shows the "nothing detected" text. Every other failure only shows
				// the server message as a toast.
				if(response.getCode() == 2001)
					result.noDetectedText.setVisibility(View.VISIBLE);
				Toast.makeText(result.context, response.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
