/*
 * Starts the camera scanner as soon as it is created, then routes the text that comes back. Agent
 * and sign-in payloads open in-app pages, with their parameters taken from the scanned text.
 * http(s) links on the app's own hosts open in the app, and other links go to the system browser
 * through ACTION_VIEW. Any other text is shown on screen, and a cancelled scan finishes this
 * activity with result 0.
 */
package com.elvolio.agent.qrcode;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.web.RouteUtils;
import com.elvolio.agent.widget.CustomToolBar;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 扫描二维码
 */
public class ScanQrcodeActivity extends BaseActivity {

    private String fromType;
    private TextView resultText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxing_result);
        fromType = getIntent().getStringExtra("from_type");
        CustomToolBar toolBar = findViewById(R.id.wjsq_title);
        toolBar.setOnClickListener(backClickListener);
        resultText =  findViewById(R.id.tv_qrcode);

        // This local variable shadows the fromType field; both hold the same extra, which is
        // passed on to the scanner.
        String fromType = getIntent().getStringExtra("from_type");
        //跳转到扫描二维码界面
        Intent intent = new Intent(ScanQrcodeActivity.this,
                MipcaActivityCapture.class);
        intent.putExtra("from_type",fromType);
        // Uses request code 1; onActivityResult does not check the request code because only this
        // one request is started here.
        startActivityForResult(intent, 1);
    }

    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackClick(v);
        }
    };

    /**
     * Accepts only https URLs whose host, compared case-insensitively, is one of the two fixed
     * hosts or a subdomain of the second. A null authority or host, or a backslash in the encoded
     * authority, fails the check, so such a link goes to the system browser instead.
     */
    private static boolean isOwnSiteUrl(String url) {
        Uri uri = Uri.parse(url);
        String authority = uri.getEncodedAuthority();
        String host = uri.getHost();
        if (authority == null || host == null || authority.indexOf('\\') >= 0) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return "https".equalsIgnoreCase(uri.getScheme()) && ("api.agentapp.example".equals(host)
                || "w.shop.example".equals(host) || host.endsWith(".w.shop.example"));
    }

    private void onBackClick(View view){
        if (view.getId() == R.id.ll_left) {
            setResult(0);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK (-1) carries the scanned text, and 0 is RESULT_CANCELED. Any other code, such
        // as 1 from the scanner's back key, finishes without setting a result here.
        if (resultCode == RESULT_OK) {
            resultText.setVisibility(View.GONE);
            // 处理扫描结果
            String result = data.getStringExtra("result");
            if (result == null) {  // 如果扫描失败
                return;
            }
            if(result.contains("agentinfo:agentId=")){
                Map<String,String> params = new HashMap<>();
                // Everything after the first marker becomes the customer id, so
                // "agentinfo:agentId=42" gives "42"; the limit of 2 keeps any later copy of the
                // marker inside the id.
                params.put("customer_id",result.split("agentinfo:agentId=", 2)[1]);
                RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/details/detail", params);
                finish();
            } else if (result.contains("activityinfo:activity_id=") && result.contains("&maker_id=")){
                // Splits on every '='. For "activityinfo:activity_id=7&maker_id=9" the parts are
                // the prefix, "7&maker_id" and "9", so the activity id is the text before '&' in
                // part 1 and the maker id is part 2. The limit of -1 keeps trailing empty parts.
                String[] sps = result.split("=", -1);
                String activityId = sps[1].split("&")[0];
                String markerId = sps[2];
                Map<String,String> params = new HashMap<>(5);
                params.put("id",activityId);
                params.put("maker_id",markerId);
                RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/sign/detail", params);
                finish();
            } else if (result.startsWith("http://") || result.startsWith("https://")){
                if (isOwnSiteUrl(result)) {
                    // Own-site links to an activity or brand detail are reopened through the fixed
                    // in-app page, carrying only their id query parameter. Other own-site links
                    // open unchanged.
                    if (result.contains("activity/detail")){
                        Map<String,String> params = RouteUtils.parseQuery(result);
                        Map<String,String> ps = new HashMap<>();
                        ps.put("id",params.get("id"));
                        RouteUtils.openPageWithParams(context,"https://api.agentapp.example/webapp/agent/activity/detail",ps);
                    } else if (result.contains("brand/detail")){
                        Map<String,String> params = RouteUtils.parseQuery(result);
                        Map<String,String> ps = new HashMap<>();
                        ps.put("id",params.get("id"));
                        RouteUtils.openPageWithParams(context,"https://api.agentapp.example/webapp/agent/brand/detail",ps);
                    } else {
                        RouteUtils.openUrl(context, result, "");//打开html
                    }
                } else {
                    Uri uri = Uri.parse(result);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                finish();
            } else {
                // Unrecognised text stays on screen and the activity remains open.
                resultText.setText(result);
                resultText.setTextColor(Color.BLACK);
                resultText.setVisibility(View.VISIBLE);
            }
        } else if (resultCode == 0) {
            setResult(0);
            finish();
        } else {
            finish();
        }
    }
}
