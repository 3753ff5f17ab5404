/*
 * Builds the serving-cell screen: it reads the SIM's current cell, fills three header label/value
 * pairs, and starts background lookups for that cell and its neighbours, whose replies come back
 * through InfoHandler. For CDMA the local database decides whether the cell is searched or
 * uploaded with the app's version name. For GSM a GET query is built here and run on a new thread
 * with a CellResultParser. The GSM serving-cell request passes 1 as its last argument and every
 * neighbour lookup passes 2. The loading animation starts only when the window focus changes.
 */
package com.normetor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.normetor.activity.adapter.InfoAdapter;
import com.normetor.activity.db.CdmaDatabase;
import com.normetor.activity.model.CellRecord;
import com.normetor.activity.model.GsmCell;
import com.normetor.activity.parser.CellResultParser;
import com.normetor.activity.parser.RequestTask;
import com.normetor.activity.util.CellApi;
import com.normetor.activity.util.CellInfoProvider;
import com.normetor.activity.util.HttpRequest;
import com.normetor.activity.util.MapProvider;
import com.normetor.activity.util.NetworkType;
import com.normetor.activity.util.Radix;
import com.normetor.activity.widget.PinnedListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The handler, the map selector listener and the map button listener each receive this activity
 * instance.
 */
public class InfoActivity extends Activity {

    private RadioGroup mapRadioGroup;
    
    NetworkType networkType;
    
    private final String tag = "InfoActivity";
    
    View footerView;
    private TextView firstLabel;
    private TextView secondLabel;
    private TextView thirdLabel;
    
    private TextView firstValue;
    private TextView secondValue;
    private TextView thirdValue;
    private ImageView animationView;
    private LayoutInflater inflater;
    
    /**
     * Starts empty; this same list object is handed to InfoAdapter in onCreate.
     */
    ArrayList cells = new ArrayList(0);
    private List cellList;
    PinnedListView listView;
    private ImageButton mapButton;
    private Context context;
    LinearLayout currentLayout;
    private CellInfoProvider cellSource;
    /**
     * Set only in the CDMA branch of onCreate; it stays null on GSM.
     */
    CellRecord cellInfo;
    CellRecord secondCellInfo;
    TextView loadingText;
    TextView radiusValue;
    TextView address;
    TextView latitude;
    TextView latitudeValue;
    TextView longitude;
    TextView longitudeValue;
    private TextView noDetectedText;
    private TelephonyManager telephonyManager;
    /**
     * Defaults to baidu and is handed to the adapter when the adapter is created.
     */
    MapProvider mapType = MapProvider.baidu;
    InfoAdapter adapter;
    /**
     * Created on every onCreate but opened only in the CDMA branch.
     */
    CdmaDatabase cellDatabase;
    private AnimationDrawable animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.info);
        context = this;
        cellDatabase = new CdmaDatabase(context);        
        inflater = LayoutInflater.from(this);
        // Headers and footer are inflated without a parent; views are looked up only in the first
        // header and the footer.
        View headView1 = inflater.inflate(R.layout.info_head_a, null);
        
        View headView2 = inflater.inflate(R.layout.info_head_b, null);
        
        footerView = inflater.inflate(R.layout.info_foot, null);
        firstLabel = (TextView) headView1.findViewById(R.id.tv_1);
        firstValue = (TextView) headView1.findViewById(R.id.tv_1_no);
        secondLabel = (TextView) headView1.findViewById(R.id.tv_2);
        secondValue = (TextView) headView1.findViewById(R.id.tv_2_no);
        thirdLabel = (TextView) headView1.findViewById(R.id.tv_3);
        thirdValue = (TextView) headView1.findViewById(R.id.tv_3_no);
        address = (TextView) headView1.findViewById(R.id.tv_addr);
        latitude = (TextView) headView1.findViewById(R.id.tv_lat);
        latitudeValue = (TextView) headView1.findViewById(R.id.tv_lat_no);
        longitude = (TextView) headView1.findViewById(R.id.tv_lon);
        longitudeValue = (TextView) headView1.findViewById(R.id.tv_lon_no);
        
        radiusValue = (TextView) headView1.findViewById(R.id.tv_raggio_no);
        
        currentLayout = (LinearLayout) headView1.findViewById(R.id.layout_curr);
        loadingText = (TextView) headView1.findViewById(R.id.tv_loading);
        noDetectedText = (TextView) footerView.findViewById(R.id.tv_no_detected);
        listView = (PinnedListView) findViewById(R.id.list);
        // Headers and footer are added before setAdapter, the order that older ListView versions
        // require for addHeaderView.
        listView.addHeaderView(headView1);
        listView.addHeaderView(headView2);        
        listView.addFooterView(footerView);
        
        // networkType is still null here; it is handed to the adapter further down, once the cell
        // location is known.
        adapter = new InfoAdapter(this, listView, cells, networkType, mapType);
        listView.setAdapter(adapter);
        
        mapRadioGroup = (RadioGroup) findViewById(R.id.rg_map);
        mapRadioGroup.setOnCheckedChangeListener(new MapTypeCheckListener(this));
        
        mapButton = (ImageButton) findViewById(R.id.mapButton);
        mapButton.setOnClickListener(new MapButtonClickListener(this));
        
        //获取loading动画
        animationView = (ImageView) findViewById(R.id.iv_animation);
        // The background must be an AnimationDrawable or this cast throws; the animation is
        // started in onWindowFocusChanged, not here.
        animation = (AnimationDrawable) animationView.getBackground();
        
        telephonyManager = (TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE);
                        
        // Only a ready SIM leads to any lookup; an absent SIM or any other state just shows a
        // toast and leaves the header and list untouched.
        int simState = telephonyManager.getSimState();
        if (simState == TelephonyManager.SIM_STATE_READY) {
            // A null location, or one of neither type, matches no branch below, so no request is
            // sent.
            CellLocation cellLocation = telephonyManager.getCellLocation();

            //添加当前cell并查询邻近
            cellSource = new CellInfoProvider(telephonyManager);
            if (cellLocation instanceof CdmaCellLocation) {
                networkType = NetworkType.cdma;
                adapter.networkType = networkType;
                // Read from the provider rather than from cellLocation itself.
                cellInfo = cellSource.getCdmaLocation();
                firstLabel.setText(R.string.sid);
                // Appending an empty string passes a String to setText, so a numeric value is
                // never taken as a resource id.
                firstValue.setText( cellInfo.getCdmaCell().getSid() + "");
                secondLabel.setText(R.string.nid);
                secondValue.setText(cellInfo.getCdmaCell().getNid() + "");
                thirdLabel.setText(R.string.bid);
                thirdValue.setText(cellInfo.getCdmaCell().getBid() + "");
                // The database is opened here; a known cell closes it at once, an unknown one when
                // the upload reply has saved it.
                cellDatabase.open();
                
                //根据数据库查询当前cell
                boolean isExistInDatabase = cellDatabase.exists(cellInfo.getCdmaCell().getSid(), cellInfo.getCdmaCell().getNid(), cellInfo.getCdmaCell().getBid());
                if (isExistInDatabase) {                  
                    cellDatabase.close();
                    // Known cells are searched by their decimal identifiers.
                    CellApi.searchCell(cellInfo.getCdmaCell(), Radix.dec, handler);
                } else {
                    try {
                        // The upload carries this package's version name; if the name cannot be
                        // read, nothing is uploaded and only the stack trace is printed.
                        String versionName = getPackageManager().getPackageInfo(
                                getPackageName(), 0).versionName;
                        CellApi.uploadCell(cellInfo, versionName, handler);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                
                //查询邻近
                cellList = cellSource.getNeighboringCdma(cellInfo
                        .getCdmaCell());
                if (cellList.size() != 0) {
                    noDetectedText.setText(R.string.now_loading);
                    // The GSM branch passes the same 2 for its neighbours, while the GSM
                    // serving-cell task uses 1.
                    CellApi.searchCellIds(cellList, handler, 2);
                } else {
                    noDetectedText.setText(R.string.not_detected);
                }
            } else if (cellLocation instanceof GsmCellLocation) {
                // Unlike the CDMA branch, the GSM cell is kept in a local variable only.
                networkType = NetworkType.gsm;
                
                GsmCell gsmCellInfo = cellSource.getGsmLocation();
                
                firstLabel.setText(R.string.mnc);
                firstValue.setText(gsmCellInfo.getMnc() + "");
                
                secondLabel.setText(R.string.lac);
                secondValue.setText(gsmCellInfo.getLac() + "");
                
                thirdLabel.setText(R.string.cell);
                thirdValue.setText(gsmCellInfo.getCell() + "");
                Radix radix = Radix.dec;
                // radix is fixed to dec just above, so only the dec path runs and hex becomes 10.
                int hex = 0;
                switch (radix) {
                case dec:
                    hex = 10;
                    break;
                case hex:
                    hex = 16;
                    break;
                }
                // For MNC "07", LAC "4101" and cell "12345" this builds
                // mnc=7&lac=4101&cell=12345&hex=10, since parsing drops leading zeros. Non-numeric
                // text makes valueOf or parseInt throw NumberFormatException, which nothing here
                // catches.
                StringBuilder stringBuilder = new StringBuilder();
                // The query string is passed to HttpRequest separately from this URL, which
                // already ends in '?'.
                String servletUrl = CellApi.server() + "cellid_search?";
                Integer mnc = Integer.valueOf(gsmCellInfo.getMnc());
                int lac = Integer.parseInt(gsmCellInfo.getLac());
                int cid = Integer.parseInt(gsmCellInfo.getCell());
                stringBuilder.append("mnc=").append(mnc).append("&lac=")
                        .append(lac).append("&cell=").append(cid).append("&hex=");
                HttpRequest request = new HttpRequest(servletUrl, "GET",
                        stringBuilder.append(hex).toString());
                
                CellResultParser cellResultParser = new CellResultParser();
                // The thread is not kept; results reach the activity through handler.
                Thread thread = new Thread(new RequestTask(cellResultParser, handler, request,
                        1));
                thread.start();

                
                cellList = cellSource.getNeighboringGsm(gsmCellInfo);
                if (cellList.size() != 0) {
                    noDetectedText.setText(R.string.now_loading);
                    CellApi.searchCellIds(cellList, handler, 2);
                } else {
                    noDetectedText.setText(R.string.not_detected);
                }
            }
        } else if (simState == TelephonyManager.SIM_STATE_ABSENT) {
            Toast.makeText(context, "无SIM卡", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "SIM卡被锁定或未知的状态", Toast.LENGTH_SHORT).show();
        }
        
    }

    /**
     * As a field initializer this runs when the activity is constructed, before onCreate, so it
     * exists before any request above is sent.
     */
    Handler handler = new InfoHandler(this);    

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on both focus gain and focus loss, so start() may be called more than once.
        animation.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng session tracking, paired with onResume below.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
