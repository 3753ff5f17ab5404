/*
 * Feeds JSON replies to the two parsers and checks the ApiResponse they return. Only result code
 * 2000 carries data, while a malformed or incomplete reply gives code 0. A failed request reaches
 * the handler as code 0 with its message. CELL is one GSM cell object reused across the tests.
 */
package com.normetor.activity.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.normetor.activity.model.CellRecord;
import com.normetor.activity.util.HttpRequest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParserTest {

	/**
	 * mnc is a JSON number, while the other ids are strings.
	 */
	private static final String CELL = "{\"mnc\":1,\"lac\":\"9520\",\"cell\":\"30211\",\"lat\":\"31.2\",\"lon\":\"121.4\","
			+ "\"o_lat\":\"31.1\",\"o_lon\":\"121.3\",\"raggio\":\"400\",\"address\":\"上海\"}";

	@Test
	public void onlySuccessCarriesData() {
		// Code 2001 keeps its code and reason but drops the result, even though one is present.
		ApiResponse response = new CellResultParser().parse("{\"resultcode\":2001,\"reason\":\"未找到\",\"result\":" + CELL + "}");
		assertEquals(2001, response.getCode());
		assertEquals("未找到", response.getMessage());
		assertNull(response.getData());
	}

	@Test
	public void singleCellGetsItsMncPrefixed() {
		CellRecord record = (CellRecord) new CellResultParser().parse("{\"resultcode\":2000,\"reason\":\"ok\",\"result\":" + CELL + "}").getData();
		// The numeric mnc 1 comes back as the two-digit string 01.
		assertEquals("01", record.getGsmCell().getMnc());
		assertEquals("31.1", record.getOtherLat());
		assertNull(record.getCdmaCell());
	}

	@Test
	public void missingFieldIsAParseError() {
		String noAddress = CELL.replace(",\"address\":\"上海\"", "");
		ApiResponse response = new CellResultParser().parse("{\"resultcode\":2000,\"reason\":\"ok\",\"result\":" + noAddress + "}");
		// The single-cell parser rejects a cell without an address, giving code 0.
		assertEquals(0, response.getCode());
		// the list parser tolerates a missing address and radius
		List<?> cells = (List<?>) new CellListParser().parse("{\"resultcode\":2000,\"reason\":\"ok\",\"result\":[["
				+ noAddress + "," + CELL + "],[],[" + CELL + "]]}").getData();
		assertEquals(3, cells.size());
		// The first record comes from the object that lacks an address, and its address is empty.
		assertEquals("", ((CellRecord) cells.get(0)).getAddress());
		assertEquals(0, new CellListParser().parse("not json").getCode());
	}

	@Test
	public void networkFailureReachesTheHandlerAsCodeZero() {
		// A one-element array lets the anonymous handler store the message, because a local it
		// captures must be effectively final.
		final Message[] received = new Message[1];
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// The message is copied because the looper recycles the original once
				// handleMessage returns.
				received[0] = Message.obtain(msg);
			}
		};
		// run executes on the test thread, and the handler receives the reply only when the main
		// looper is idled below.
		new RequestTask(new CellListParser(), handler, new HttpRequest("http://127.0.0.1:1/", "POST", "[]"), 7).run();
		shadowOf(Looper.getMainLooper()).idle();
		// what echoes the 7 given to RequestTask.
		assertEquals(7, received[0].what);
		assertEquals(0, ((ApiResponse) received[0].obj).getCode());
		assertEquals("网络异常...", ((ApiResponse) received[0].obj).getMessage());
	}
}
