/*
 * Looks up the cells passed in the intent, lists the results, and lets the user flip the listed
 * coordinates between Baidu and Google or open them on the map tabs. CDMA cells are sent together
 * as one JSON array through an HttpRequest on a new thread, parsed by CellListParser. Any other
 * network type goes through CellApi.searchCellIds. Both paths pass 1 as their last argument and
 * report back through SearchResultHandler. The map button does nothing while cells is null or
 * empty.
 */
package com.normetor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.normetor.activity.adapter.SearchResultAdapter;
import com.normetor.activity.model.CellRecord;
import com.normetor.activity.parser.CellListParser;
import com.normetor.activity.parser.RequestTask;
import com.normetor.activity.util.CellApi;
import com.normetor.activity.util.HttpRequest;
import com.normetor.activity.util.MapProvider;
import com.normetor.activity.util.NetworkType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫描结果列表页
 */
public class SearchResult extends Activity implements View.OnClickListener {
    
    Context context;
    LinearLayout loadingLayout;
    TextView noDetectedText;
    NetworkType networkType;

    ListView resultList;
    ImageButton switchButton;
    private ImageButton mapButton;
    private ImageView backButton;
    ArrayList cells;
    SearchResultAdapter adapter;
    MapProvider mapType = MapProvider.baidu;
    /**
     * Created at construction, so it exists before onCreate sends the request.
     */
    Handler handler = new SearchResultHandler(this);
    

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
        case R.id.iv_back:
            finish();
            break;
            
        case R.id.mapButton:
            if (cells == null || cells.size() == 0) {
                return;
            }
            Intent intent = new Intent(context, MapTab.class);
            // The network type goes out under both "bstype" and "bsType", so a reader using either
            // key gets it.
            intent.putExtra("bstype", networkType);
            // The ArrayList goes through the Serializable overload, so its elements must be
            // serializable too.
            intent.putExtra("list", cells);
            intent.putExtra("bsType", networkType);           
            intent.putExtra("map", 1);
            startActivity(intent);
            break;
        case R.id.ib_switch:
            // Each press flips between the two providers, updates the icon, and redraws the list
            // with the new coordinate type.
            if (mapType == MapProvider.baidu) {
                switchButton.setImageResource(R.drawable.button_google);
                mapType = MapProvider.google;
                adapter.setCoordType(mapType);
                adapter.notifyDataSetChanged();
            } else if (mapType == MapProvider.google) {
                switchButton.setImageResource(R.drawable.button_baidu);
                mapType = MapProvider.baidu;
                adapter.setCoordType(mapType);
                adapter.notifyDataSetChanged();
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.search_result);
        context = this;
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        
        mapButton = (ImageButton) findViewById(R.id.mapButton);
        mapButton.setOnClickListener(this);
        
        noDetectedText = (TextView) findViewById(R.id.tv_no_detected);
        resultList = (ListView) findViewById(R.id.list);
        loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        switchButton = (ImageButton) findViewById(R.id.ib_switch);
        switchButton.setOnClickListener(this);
        // Clicks on the switch are ignored until it is made clickable again.
        switchButton.setClickable(false);

        Intent intent = getIntent();
        // A missing extra gives null, which is not cdma, so it takes the searchCellIds branch.
        networkType = (NetworkType) intent.getSerializableExtra("bstype");
        // Both branches use this list, so the "list" extra must be present.
        List list = (ArrayList) intent.getSerializableExtra("list");
        CellRecord cell = null;
        if (networkType == NetworkType.cdma) {            
            JSONArray jsonArray = new JSONArray();
            try {
                // For two cells the array holds two objects, each with sid, nid, bid and that
                // cell's radix under "hex". A JSONException ends the loop, and the cells added
                // before it are still sent.
                for (int i = 0; i < list.size(); i++) {
                    cell = (CellRecord) list.get(i);
                    JSONObject cellObject = new JSONObject();
                    cellObject.put("sid", cell.getCdmaCell().getSid());
                    cellObject.put("nid", cell.getCdmaCell().getNid());
                    cellObject.put("bid", cell.getCdmaCell().getBid());
                    cellObject.put("hex", cell.getRadix());
                    jsonArray.put(cellObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JSON text is the third HttpRequest argument, with "POST" as the method.
            String servletUrl = CellApi.server() + "cdma_search";
            HttpRequest request = new HttpRequest(servletUrl, "POST", jsonArray.toString());
            new Thread(new RequestTask(new CellListParser(), handler, request, 1)).start();
        } else {
            CellApi.searchCellIds(list, handler, 1);
        }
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
