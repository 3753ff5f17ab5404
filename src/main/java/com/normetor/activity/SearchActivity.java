/*
 * Collects cell identifiers typed into a dialog and keeps three per-operator lists of them, one
 * shown at a time in a history list with a search button. showCellDialog builds the dialog once;
 * on every call it then relabels it for CDMA or GSM, clears the inputs or fills them from a chosen
 * entry, recolours the decimal/hex toggle and rewires its listeners. The operator radio group,
 * list item clicks, search button and dialog buttons are handled by separate listener classes that
 * each receive this activity.
 */
package com.normetor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.normetor.activity.adapter.SearchHistoryAdapter;
import com.normetor.activity.model.CellRecord;
import com.normetor.activity.util.NetworkType;
import com.normetor.activity.util.Radix;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 查询tab主页面
 */
public class SearchActivity extends Activity {
    
    /**
     * Dialog views, null until the first showCellDialog call looks them up.
     */
    TextView firstLabel;
    TextView secondLabel;
    TextView thirdLabel;
    TextView gsmSuffix;
    TextView decButton;
    TextView hexButton;
    View decUnderline;
    View hexUnderline;
    EditText firstInput;
    EditText secondInput;
    EditText thirdInput;
    private Button searchButton;
    ImageButton submitButton;
    SearchHistoryAdapter adapter;
    ListView resultList;
    LayoutInflater inflater;
    RadioGroup operatorGroup;
    Context context;

    /**
     * Starts as cdma, matching the telecom list the adapter is given first.
     */
    NetworkType networkType = NetworkType.cdma;
    /**
     * Decides which of the decimal and hex toggles is drawn as selected.
     */
    Radix numberBase = Radix.dec;
    /**
     * One list per operator; showCellDialog reads from the list that matches the checked radio
     * button.
     */
    ArrayList<CellRecord> telecomCells;
    ArrayList<CellRecord> unicomCells;
    ArrayList<CellRecord> cmccCells;
    /**
     * Created lazily by showCellDialog and reused on later calls.
     */
    Dialog dialog;    

    // 显示基站输入对话框，position 为 -1 时清空输入，否则填入所选基站
    static void showCellDialog(SearchActivity activity, int position) {
        // Views are found only on the first call; later calls reuse the same dialog and view
        // fields.
        if (activity.dialog == null) {
            activity.dialog = new Dialog(activity.context, R.style.dialog);
            View view = activity.inflater.inflate(R.layout.search_dialog, null);
            activity.dialog.setContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            activity.firstLabel = (TextView) view.findViewById(R.id.tv_1);
            activity.secondLabel = (TextView) view.findViewById(R.id.tv_2);
            activity.thirdLabel = (TextView) view.findViewById(R.id.tv_3);
            activity.gsmSuffix = (TextView) view.findViewById(R.id.tv_1_no);
            activity.decButton = (TextView) view.findViewById(R.id.tv_dec);
            activity.hexButton = (TextView) view.findViewById(R.id.tv_hex);
            activity.firstInput = (EditText) view.findViewById(R.id.et_1_no);
            activity.secondInput = (EditText) view.findViewById(R.id.et_2_no);
            activity.thirdInput = (EditText) view.findViewById(R.id.et_3_no);
            activity.decUnderline = view.findViewById(R.id.view_dec);
            activity.hexUnderline = view.findViewById(R.id.view_hex);
            activity.submitButton = (ImageButton) view.findViewById(R.id.ib_submit);
            activity.dialog.setCanceledOnTouchOutside(true);
        }
        if (activity.networkType == NetworkType.cdma) {
            activity.firstLabel.setText(R.string.sid);
            activity.secondLabel.setText(R.string.nid);
            activity.thirdLabel.setText(R.string.bid);
            activity.gsmSuffix.setVisibility(View.GONE);
            activity.firstInput.setVisibility(View.VISIBLE);
            activity.firstInput.requestFocus();
            // Each call starts a new Timer whose task runs 200 ms later on the Timer's thread,
            // after dialog.show() at the end of this method has run.
            new Timer().schedule(new ShowKeyboardTask(activity), 200L);
        } else if (activity.networkType == NetworkType.gsm) {
            // For GSM the first value is not typed: the first input is hidden, and a fixed suffix
            // is shown instead, "00" when cmcc is checked and "01" otherwise.
            activity.firstLabel.setText(R.string.mnc);
            activity.secondLabel.setText(R.string.lac);
            activity.thirdLabel.setText(R.string.cell);
            activity.gsmSuffix.setVisibility(View.VISIBLE);
            if (activity.operatorGroup.getCheckedRadioButtonId() == R.id.rbt_cmcc) {
                activity.gsmSuffix.setText("00");
            } else {
                activity.gsmSuffix.setText("01");
            }
            activity.firstInput.setVisibility(View.GONE);
            // Focus goes to the second input because the first one is hidden.
            activity.secondInput.requestFocus();
            new Timer().schedule(new ShowSecondKeyboardTask(activity), 200L);
        }
        // For cmcc and unicom the hidden first input is not refilled, and with no operator checked
        // all three inputs keep their previous text.
        if (position == -1) {
            activity.firstInput.setText("");
            activity.secondInput.setText("");
            activity.thirdInput.setText("");
        } else {
            switch (activity.operatorGroup.getCheckedRadioButtonId()) {
            case R.id.rbt_telecom:
                activity.firstInput.setText(activity.telecomCells.get(position).getCdmaCell().getSid());
                activity.secondInput.setText(activity.telecomCells.get(position).getCdmaCell().getNid());
                activity.thirdInput.setText(activity.telecomCells.get(position).getCdmaCell().getBid());
                break;
            case R.id.rbt_cmcc:
                activity.secondInput.setText(activity.cmccCells.get(position).getGsmCell().getLac());
                activity.thirdInput.setText(activity.cmccCells.get(position).getGsmCell().getCell());
                break;
            case R.id.rbt_unicom:
                activity.secondInput.setText(activity.unicomCells.get(position).getGsmCell().getLac());
                activity.thirdInput.setText(activity.unicomCells.get(position).getGsmCell().getCell());
                break;
            default:
                break;
            }
        }
        // The selected base is drawn blue and the other gray, for both the text and the underline.
        if (activity.numberBase == Radix.dec) {
            activity.decButton.setTextColor(activity.context.getResources().getColor(R.color.line_blue));
            activity.hexButton.setTextColor(activity.context.getResources().getColor(R.color.line_gray));
            activity.decUnderline.setBackgroundColor(activity.context.getResources().getColor(R.color.line_blue));
            activity.hexUnderline.setBackgroundColor(activity.context.getResources().getColor(R.color.line_gray));
        } else {
            activity.decButton.setTextColor(activity.context.getResources().getColor(R.color.line_gray));
            activity.hexButton.setTextColor(activity.context.getResources().getColor(R.color.line_blue));
            activity.decUnderline.setBackgroundColor(activity.context.getResources().getColor(R.color.line_gray));
            activity.hexUnderline.setBackgroundColor(activity.context.getResources().getColor(R.color.line_blue));
        }
        // Listeners are replaced on every call; the submit listener captures this call's position,
        // for example -1 after clearing or the tapped row's index.
        activity.decButton.setOnClickListener(new DecModeClickListener(activity));
        activity.hexButton.setOnClickListener(new HexModeClickListener(activity));
        activity.submitButton.setOnClickListener(new AddEntryClickListener(activity, position));
        activity.dialog.show();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        inflater = LayoutInflater.from(this);
        context = this;
        // The adapter starts on the telecom list in CDMA mode, matching the field defaults.
        adapter = new SearchHistoryAdapter(SearchActivity.this);
        telecomCells = new ArrayList<CellRecord>();
        cmccCells = new ArrayList<CellRecord>();
        unicomCells = new ArrayList<CellRecord>();
        adapter.setItems(telecomCells);
        adapter.setNetworkType(networkType);
        resultList = (ListView) findViewById(R.id.search_list);
        operatorGroup = (RadioGroup) findViewById(R.id.rg_btns);
        operatorGroup.setOnCheckedChangeListener(new OperatorCheckListener(this));
        View footView = inflater.inflate(R.layout.search_foot, null);
        // The footer is added before setAdapter; the item click listener is given the same footer
        // view.
        resultList.addFooterView(footView);
        resultList.setOnItemClickListener(new SearchItemClickListener(this, footView));
        resultList.setAdapter(adapter);        

      //按钮点击事件
        searchButton = (Button) findViewById(R.id.bn_search);
        searchButton.setOnClickListener(new SearchClickListener(this));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng session tracking, paired with onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
