/*
 * Lets the user pick a city, either from a sorted list loaded by the presenter or from the city
 * reported by the Baidu location client, and then acts according to selectType. In mode 0 the
 * choice starts CompleteBasicInfoActivity, carrying the agent id, nickname, avatar and the chosen
 * zone id. In mode 1 the city name and zone id are returned with RESULT_OK. The presenter calls
 * showCities, which flattens regions into the shared cities list that the letter index, list
 * clicks and findCityId all read. Location results are posted through handler to the views, and
 * onDestroy unregisters the listener, stops the client and drops pending posts.
 */
package com.elvolio.agent.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.AreaListBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.login.area.CityAdapter;
import com.elvolio.agent.login.contract.CityListContract;
import com.elvolio.agent.login.presenter.CityPresenter;
import com.elvolio.agent.pojo.City;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.widget.QuickLetterListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择区域
 */
public class SelectAreaActivity extends BaseActivity<CityPresenter> implements View.OnClickListener, CityListContract.View2 {

    private AreaListBinding binding;
    /**
     * Flattened, sorted list behind lvArea; adapter positions equal indexes here, which
     * onCityItemClick and the letter index depend on.
     */
    private List<City> cities = new ArrayList<>();
    private int selectType = 0;//=0完善信息，=1返回所选城市
    /**
     * Kept so openCompleteInfo can forward every incoming extra to the next screen.
     */
    private Bundle extras;
    /**
     * Filled only in mode 0 and forwarded by openCompleteInfo.
     */
    private String agentId, nickname, avatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_area);
        extras = getIntent().getExtras();
        if (extras != null) {
            // A bundle without the key yields 1, so callers must pass 0 explicitly for the
            // info-completion flow; with no bundle at all the field keeps its initial 0.
            selectType = extras.getInt("selectType", 1);
            if (selectType == 0) {
                // Registered so SmsLoginActivity.goToMain can finish it after login; onDestroy
                // removes it again.
                App.activities.add(this);
                agentId = getIntent().getStringExtra("agent_id");
                nickname = getIntent().getStringExtra("nickname");
                avatar = getIntent().getStringExtra("avatar");
            }
        }
        // Only the return-result mode shows the back icon and wires toolbar clicks; in mode 0
        // neither the toolbar nor the back key (see onKeyDown) leaves this screen.
        if (selectType == 1) {
            binding.toolbar.showLeftIcon();
            binding.toolbar.setOnClickListener(this);
        }
        binding.llLocation.setOnClickListener(this);
        // The presenter must exist before loadCities; its results come back through showCities.
        presenter = new CityPresenter(this);
        initListeners();
        presenter.loadCities(context);
        // Location runs alongside city loading, so a located city can be tapped before the list
        // arrives; findCityId then returns null and a toast asks the user to pick.
        startLocation();
    }

    private void initListeners() {
        binding.quickLetter.setOnLetterChangeListener(new QuickLetterListView.OnLetterChangeListener() {
            @Override
            public void onLetterSelected(String letter) {
                // Jumps to the first city whose pinyin starts with the letter, which relies on
                // cities being sorted in sortAndShowCities. Every pinyin must be non-empty, or charAt(0)
                // throws.
                for (int i = 0; i < cities.size(); i++) {
                    String s = cities.get(i).getPinyin().charAt(0) + "";
                    s = s.toUpperCase();
                    if (s.equals(letter)) {
                        binding.lvArea.setSelection(i);
                        break;
                    }
                }
            }

            @Override
            public void onTouchStart() {

            }

            @Override
            public void onTouchEnd() {

            }
        });
        // The click position indexes cities directly because the adapter is built on that same
        // list.
        binding.lvArea.setOnItemClickListener(this::onCityItemClick);
    }

    /**
     * Same outcome as tapping the located city in onClick, but the zone id comes from the tapped
     * entry instead of a name lookup.
     */
    final void onCityItemClick(AdapterView<?> parent, View view, int position, long id) {
        String cityStr = cities.get(position).getName();
        String zone_id = cities.get(position).getId();
        if (selectType == 0) {
            openCompleteInfo(zone_id);
        } else {
            Intent intent = new Intent();
            intent.putExtra("city", cityStr);
            intent.putExtra("zone_id", zone_id);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Created with the activity, so posted location results run on the thread that constructed it;
     * onDestroy removes any still pending.
     */
    Handler handler = new Handler();
    private LocationClient locationClient;
    private LocationListener locationListener;

    /**
     * Registers the listener and applies the options before start(), so the first fix already uses
     * them.
     */
    private void startLocation() {
        locationClient = new LocationClient(App.getInstance());
        locationListener = new LocationListener();
        locationClient.registerLocationListener(locationListener);
        configureLocation();
        locationClient.start();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before stopping so no further callback reaches the listener; then clears
        // handler posts that would still touch binding.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        handler.removeCallbacksAndMessages(null);
        App.activities.remove(this);
        super.onDestroy();
    }

    /**
     * High-accuracy mode with GPS, coordinates in bd09ll, and address details requested because
     * onReceiveLocation reads only getCity().
     */
    private void configureLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(100);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        locationClient.setLocOption(option);
    }

    /**
     * Receives fixes from the location client and hands only the city name to the views through
     * handler.
     */
    class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored, so the progress bar stays visible until a later callback
            // arrives.
            if (location == null) {
                return;
            }
            final String cityName = location.getCity();
            handler.post(() -> showLocatedCity(cityName));
        }

        /**
         * Hides the spinner in both cases; an empty city shows the fallback prompt, otherwise the
         * name is shown and becomes clickable.
         */
        final void showLocatedCity(String cityName) {
            binding.pbLocation.setVisibility(View.GONE);
            if (TextUtils.isEmpty(cityName)) {
                binding.tvLocation.setVisibility(View.GONE);
                binding.tvNoLocation.setVisibility(View.VISIBLE);
                binding.tvNoLocation.setText("未定位到城市，请选择");
            } else {
                binding.tvLocation.setVisibility(View.VISIBLE);
                // The click listener is attached only once a name exists; onClick resolves that
                // name through findCityId.
                binding.tvLocation.setOnClickListener(SelectAreaActivity.this);
                binding.tvNoLocation.setVisibility(View.GONE);
                binding.tvLocation.setText(cityName);
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // ll_left can only arrive in mode 1, since the toolbar listener is set only then;
                // the check keeps that rule here too.
                if (selectType == 1) {
                    finish();
                }
                break;
            case R.id.ll_location:
            case R.id.tv_location:
                // The shown name is matched exactly against cities, so a located name spelled
                // differently from the list entry gives null and the toast below.
                String cityStr = binding.tvLocation.getText().toString().trim();
                String zone_id = findCityId(cityStr);
                if (zone_id == null) {
                    ToastUtil.showToast(context, "没有定位城市数据，请选择");
                    return;
                }
                if (selectType == 0) {
                    openCompleteInfo(zone_id);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("city", cityStr);
                    intent.putExtra("zone_id", zone_id);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showCities(List<City> cityList) {
        List<City> list = new ArrayList<>();
        if (cityList.size() > 0) {
            // Cleared before rebuilding so a second delivery replaces the list instead of
            // appending duplicates.
            cities.clear();
            for (int i = 0; i < cityList.size(); i++) {
                String cityName = cityList.get(i).getName();
                if ("海外".equals(cityName)) {
                    continue;
                }
                if ("京津冀".equals(cityName)) {
                    continue;
                }
                if ("江浙沪".equals(cityName)) {
                    continue;
                }
                if ("全国".equals(cityName)) {
                    continue;
                }
                if ("南沙群岛地区".equals(cityName)) {
                    continue;
                }
                if ("钓鱼岛地区".equals(cityName)) {
                    continue;
                }
                if ("北京市".equals(cityName) || "上海市".equals(cityName) || "天津市".equals(cityName) || "重庆市".equals(cityName)) {
                    list.add(cityList.get(i));
                } else {
                    // This local list shadows the cities field; only the entry's children are read
                    // here.
                    List<City> cities = cityList.get(i).getCityList();
                    if (cities != null && cities.size() > 0) {
                        for (int j = 0; j < cities.size(); j++) {
                            list.add(cities.get(j));
                        }
                    }
                }
            }
            sortAndShowCities(list);
        }
    }

    /**
     * Appends to the field emptied in showCities, sorts with City's own compareTo, and installs a
     * fresh adapter on the sorted list.
     */
    private void sortAndShowCities(List<City> cityList) {
        cities.addAll(cityList);
        Collections.sort(cities);
        CityAdapter adapter = new CityAdapter(context, cities);
        binding.lvArea.setAdapter(adapter);
    }

    /**
     * Linear scan on full names that does not stop at the first hit, so with duplicate names the
     * last match's id wins; no match returns null. Each entry's getName() must be non-null.
     */
    private String findCityId(String cityStr) {
        String zone_id = null;
        for (int i = 0; i < cities.size(); i++) {
            if ((cities.get(i).getName()).equals(cityStr)) {
                zone_id = cities.get(i).getId();
            }
        }
        return zone_id;
    }

    /**
     * Forwards the original extras (including selectType 0) plus zone_id and the login data from
     * onCreate; this screen stays open and stays in App.activities.
     */
    private void openCompleteInfo(String zone_id) {
        Intent intent = new Intent();
        intent.setClass(context, CompleteBasicInfoActivity.class);
        intent.putExtras(extras);
        intent.putExtra("zone_id", zone_id);
        intent.putExtra("agent_id", agentId);
        intent.putExtra("nickname", nickname);
        intent.putExtra("avatar", avatar);
        startActivity(intent);
    }


    //重写返回键方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控/拦截/屏蔽返回键
            // Back is consumed in both modes but closes the screen only in mode 1, so in mode 0
            // the user must pick a city to move on.
            if (selectType == 1) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
