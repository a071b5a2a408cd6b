/*
 * Runs activity sign-up. It loads sign-up data for the intent's "id", binds the activity and the
 * current user, lists the regions (makers) in a ListView with exactly one marked selected, and
 * submits a SignUp with the company and position entered. The selectedMaker index is shared by the
 * default selection, the row taps and the commit. On success it opens a result page, posts reload
 * events and closes.
 */
package com.elvolio.agent.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elvolio.agent.R;
import com.elvolio.agent.activity.adapter.MakerListAdapter;
import com.elvolio.agent.activity.contract.SignUpContract;
import com.elvolio.agent.activity.presenter.SignUpPresenterImpl;
import com.elvolio.agent.binding.ActivityDetailBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.pojo.Maker;
import com.elvolio.agent.pojo.SignUp;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.web.RouteUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动报名，选择参加的地区
 */
public class SignUpActivity extends BaseActivity<SignUpPresenterImpl>
        implements View.OnClickListener, SignUpContract.SignUpView {

    private ActivityDetailBinding binding;
    private List<Maker> makers;
    /**
     * Stays -1 until setupMakers picks a default. Commit reads makers at this index, so it only
     * holds a usable value after showSignUpDetail has bound data.
     */
    private int selectedMaker = -1;
    private String activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        presenter = new SignUpPresenterImpl(this);

        activityId = getIntent().getStringExtra("id");

        presenter.loadSignUp(activityId);
    }

    @Override
    public void showSignUpDetail(SignUp entity) {
        // Nothing is bound unless the activity is present and there is at least one maker. In that
        // case the click handler is also never attached. The non-empty check is what makes the
        // makers.get(0) fallback in selectDefaultMaker valid.
        if (entity != null && entity.getActivity() != null
                && entity.getMakers() != null && entity.getMakers().size() != 0) {

            binding.setActivity(entity.getActivity());

            User user = App.getInstance().getCurrentUser();
            binding.setUserName(user.getRealname());
            binding.setDescription(user.getUsername());

            setupMakers(entity.getMakers());
            binding.setClickHandler(this);
        }
    }

    private void setupMakers(List<Maker> makers) {
        this.makers = makers;

        // The default is marked before the adapter is built, so the first draw already shows it as
        // selected.
        selectDefaultMaker(this.makers);
        MakerListAdapter adapter = new MakerListAdapter(context, this.makers);

        binding.areaList.setAdapter(adapter);
        binding.areaList.setOnItemClickListener(
                (parent, view, position, id) -> onMakerSelected(makers, adapter, parent, view, position, id));

        CommonUtils.fixListViewHeight(binding.areaList);
    }

    final void onMakerSelected(List makers, MakerListAdapter adapter, AdapterView parent, View view, int position, long id) {
        // Tapping the selected row does nothing. Example: with selectedMaker 0, tapping row 2
        // clears makers[0], flags makers[2], sets the index to 2, redraws and re-measures the list
        // height.
        if (position != selectedMaker) {
            ((Maker) makers.get(selectedMaker)).setSelected(false);
            ((Maker) makers.get(position)).setSelected(true);
            this.selectedMaker = position;
            adapter.notifyDataSetChanged();
            CommonUtils.fixListViewHeight(binding.areaList);
        }
    }

    // 默认选中与用户所在城市同名的地区，没有则选第一个
    private void selectDefaultMaker(List<Maker> makers) {
        String zone = App.getInstance().getCurrentUser().getZone();
        String defMaker = null;
        try {
            // Keeps the part of the zone before the first "市". Example: "X市Y" gives "X". A null
            // zone throws, the exception is caught, and defMaker stays null, so no name equals it.
            defMaker = zone.split("市")[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean find = false;
        int i = 0;
        // On a match the loop breaks with i still at the matching index. Without a match, i ends
        // at size and is not used.
        for (; i < makers.size(); i++) {
            if (makers.get(i).getName().equals(defMaker)) {
                find = true;
                break;
            }
        }
        if (find) {
            // Only a maker whose name matches the user's city is marked recommended. The fallback
            // to the first maker selects it without that mark.
            makers.get(i).setRecommended(true);
            makers.get(i).setSelected(true);
            selectedMaker = i;
        } else {
            makers.get(0).setSelected(true);
            selectedMaker = 0;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_act_info:
                Map<String, String> routeParams1 = new HashMap<>();
                routeParams1.put("id", activityId);
                RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/activity/detail", routeParams1);
                break;
            case R.id.btn_commit:
                CommonUtils.hideSoftKeyboard(this);
                // The name and description come from the binding, which showSignUpDetail filled
                // with the user's realname and username. The region is the maker at selectedMaker.
                SignUp signUp = new SignUp(
                        App.getInstance().getAgentId(),
                        activityId,
                        binding.getUserName(),
                        binding.getDescription(),
                        makers.get(selectedMaker).getId(),
                        binding.companyInput.getText().toString(),
                        binding.positionInput.getText().toString());
                presenter.submitSignUp(signUp);
                break;
            case R.id.ll_left:
                CommonUtils.hideSoftKeyboard(this);
                finish();
                break;
        }
    }

    @Override
    public void showSignUpResult(String statusJson) {
        Map<String, String> routeParams = new HashMap<>();
        // The string returned by the submit is passed to the result page as "order_no".
        routeParams.put("order_no", statusJson);
        routeParams.put("activity_id", activityId);
        RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/applysuccess/detail", routeParams);

        // The reload event carries the detail page URL as its payload. The list refresh event
        // carries an empty string.
        RxBus.getInstance().post("web_view_reload", "https://api.agentapp.example/webapp/agent/activity/detail");

        RxBus.getInstance().post("refresh_activity_list", "");

        finish();
    }
}
