/*
 * Tests FileInputActivity with real files in the storage folder it reads. Each test marks storage
 * as mounted, writes cells.txt and sometimes cells.csv, clicks the file button, and checks either
 * the SearchResult intent or the latest toast.
 */
package com.normetor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.RadioButton;

import com.normetor.activity.model.CellRecord;
import com.normetor.activity.util.Radix;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileInputActivityTest {

	private FileInputActivity activity;

	@Before
	public void setUp() {
		// Marks storage as mounted so the activity finds it present before any file is read.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity = Robolectric.buildActivity(FileInputActivity.class).setup().get();
	}

	private static void write(String name, String text) throws IOException {
		// This is the same bsfinder folder that readFile opens, created if it is missing.
		File folder = new File(Environment.getExternalStorageDirectory(), FileInputActivity.FOLDER);
		folder.mkdirs();
		Files.write(new File(folder, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private List<?> searchedCells() {
		activity.findViewById(R.id.bn_file).performClick();
		Intent search = shadowOf(activity).getNextStartedActivity();
		assertEquals(SearchResult.class.getName(), search.getComponent().getClassName());
		// The records come back from the serializable "list" extra that startSearch sets.
		return (List<?>) search.getSerializableExtra("list");
	}

	@Test
	public void fileOfHexCdmaCellsIsSearched() throws IOException {
		// The blank third line is skipped, leaving three cells; "1f40" is kept as text, with the
		// hex base only recorded on the record.
		write("cells.txt", "3600,4,1234\n3600,4,1235\n\n3600,5,1f40\n");
		((RadioButton) activity.findViewById(R.id.rbt_hex)).setChecked(true);
		List<?> cells = searchedCells();
		assertEquals(3, cells.size());
		CellRecord last = (CellRecord) cells.get(2);
		assertEquals("1f40", last.getCdmaCell().getBid());
		assertEquals(Radix.hex, last.getNumberBase());
	}

	@Test
	public void emptyFirstFileFallsBackToTheSecond() throws IOException {
		// A cells.txt holding only a newline reads as -4, so the search takes the cells.csv lines.
		write("cells.txt", "\n");
		write("cells.csv", "4101,12345\n");
		((RadioButton) activity.findViewById(R.id.rbt_cmcc)).setChecked(true);
		CellRecord cell = (CellRecord) searchedCells().get(0);
		assertEquals("00", cell.getGsmCell().getMnc());
		// The operator index gives the MNC "00", and the second field becomes the cell.
		assertEquals("12345", cell.getGsmCell().getCell());
	}

	@Test
	public void missingFilesAndBadLinesAreTold() throws IOException {
		activity.findViewById(R.id.bn_file).performClick();
		// Before any file is written, a click only gives a toast.
		assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
		// Semicolons fail readFile's pattern, so the read returns -3.
		write("cells.txt", "3600;4;1234\n");
		activity.findViewById(R.id.bn_file).performClick();
		assertEquals("请阅读readme文件,按正确格式填写数据", ShadowToast.getTextOfLatestToast());
		// Two fields pass the pattern, but the CDMA default needs three, so startSearch's count
		// check shows the same toast.
		write("cells.txt", "3600,4\n");
		activity.findViewById(R.id.bn_file).performClick();
		assertEquals("请阅读readme文件,按正确格式填写数据", ShadowToast.getTextOfLatestToast());
		// None of the three clicks started any activity.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}
