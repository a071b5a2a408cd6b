/*
 * Collects the second step of the turn-order form for the TurnOrderInfo passed in as "info", then
 * forwards it to the third step. The form covers investment limit, store city, site plan, shop
 * type, funding, intended industry and experience. Five fields share one WheelPicker. Each row
 * click records the open field in selectType, and the picker's confirm button, which reaches this
 * onClick as btn_confirm, copies the chosen option into that field's view. City and industry come
 * from separate screens through onActivityResult. Next proceeds only when validateInput finds
 * every required value on the model.
 */
package com.elvolio.agent.client;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.TurnOrderFormBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.login.SelectAreaActivity;
import com.elvolio.agent.login.SelectIndustryActivity;
import com.elvolio.agent.pojo.TurnOrderInfo;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.ScreenUtils;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class TurnOrderSecondActivity extends BaseActivity implements View.OnClickListener {

    private TurnOrderFormBinding binding;
    private TurnOrderInfo turnOrderInfo;

    private List<String> investLimitOptions;
    private List<String> selectPlanOptions;
    private List<String> shopTypeOptions;
    private List<String> investConditionOptions;
    private List<String> sufferOptions;

    /**
     * Identifies the open picker: 1 investment limit, 2 site plan, 3 shop type, 4 funding, 5
     * experience; it stays 0 until a picker first opens.
     */
    private int selectType;

    /**
     * The lists are created here and filled in onCreate, so onClick can use them once the activity
     * exists.
     */
    public TurnOrderSecondActivity() {
        investLimitOptions = new ArrayList<>();
        selectPlanOptions = new ArrayList<>();
        shopTypeOptions = new ArrayList<>();
        investConditionOptions = new ArrayList<>();

        sufferOptions =  new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_turn_order_second);
        binding.setClickListener(this);
        turnOrderInfo = getIntent().getParcelableExtra("info");
        binding.setTurnOrderInfo(turnOrderInfo);

        // List order is the index order the picker returns; the confirm branch maps index i back
        // to item i of the same list.
        investLimitOptions.add("10万以下");
        investLimitOptions.add("10万-20万");
        investLimitOptions.add("20万-50万");
        investLimitOptions.add("50万-100万");
        investLimitOptions.add("100万以上");

        selectPlanOptions.add("已选");
        selectPlanOptions.add("未选");

        shopTypeOptions.add("沿街店铺");
        shopTypeOptions.add("商超");
        shopTypeOptions.add("写字楼");
        shopTypeOptions.add("其他");

        investConditionOptions.add("个人");
        investConditionOptions.add("夫妻");
        investConditionOptions.add("父母");
        investConditionOptions.add("朋友合伙");

        sufferOptions.add("有经验");
        sufferOptions.add("没有经验");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_invest_limit:
                selectType = 1;
                // Hides the keyboard first so it does not stay over the picker; the field's
                // current text is passed in with the options.
                CommonUtils.hideSoftKeyboard(this);
                WheelPicker.show(binding.investLimitView.getText().toString().trim(), investLimitOptions, context,
                        ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context), this, binding.toolbar);
                break;
            case R.id.ll_store_city:
                // Request code 66 is matched in onActivityResult to fill the store city.
                startActivityForResult(new Intent(context, SelectAreaActivity.class)
                        .putExtra("selectType", 1), 66);
                break;
            case R.id.ll_select_plan:
                selectType = 2;
                CommonUtils.hideSoftKeyboard(this);
                WheelPicker.show(binding.selectPlanView.getText().toString().trim(), selectPlanOptions, context,
                        ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context), this, binding.toolbar);
                break;
            case R.id.ll_select_type:
                selectType = 3;
                CommonUtils.hideSoftKeyboard(this);
                WheelPicker.show(binding.selectTypeView.getText().toString().trim(), shopTypeOptions, context,
                        ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context), this, binding.toolbar);
                break;
            case R.id.ll_invest_condition:
                selectType = 4;
                CommonUtils.hideSoftKeyboard(this);
                WheelPicker.show(binding.investConditionView.getText().toString().trim(), investConditionOptions, context,
                        ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context), this, binding.toolbar);
                break;
            case R.id.ll_industry:
                // Sends the current industry text as industryStr; request code 44 brings the new
                // choice back.
                startActivityForResult(new Intent(context, SelectIndustryActivity.class)
                        .putExtra("industryStr", binding.fondIndustryView.getText().toString().trim()), 44);
                break;
            case R.id.ll_suffer:
                selectType = 5;
                CommonUtils.hideSoftKeyboard(this);
                WheelPicker.show(binding.sufferView.getText().toString().trim(), sufferOptions, context,
                        ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context), this, binding.toolbar);
                break;
            case R.id.next:
                if (validateInput()) {
                    // The same TurnOrderInfo travels on as a Parcelable extra under "info", as it
                    // arrived.
                    startActivity(new Intent(context, TurnOrderThirdActivity.class).putExtra("info", turnOrderInfo));
                }
                break;
            case R.id.btn_confirm:
                // WheelPicker exposes its dialog and selected index through static getters, so
                // both are read here after show was called with this activity as the click
                // listener.
                WheelPicker.getDialog().dismiss();
                int index = WheelPicker.getSelectedIndex();
                // Example: if the shop-type row opened the picker, selectType is 3 and index 1
                // puts the second shop type into selectTypeView; an index past the list's end
                // leaves the field unchanged.
                switch (selectType) {
                    case 1:
                        if (index < investLimitOptions.size()) {
                            binding.investLimitView.setText(investLimitOptions.get(index));
                        }
                        break;
                    case 2:
                        if (index < selectPlanOptions.size()) {
                            binding.selectPlanView.setText(selectPlanOptions.get(index));
                        }
                        break;
                    case 3:
                        if (index < shopTypeOptions.size()) {
                            binding.selectTypeView.setText(shopTypeOptions.get(index));
                        }
                        break;
                    case 4:
                        if (index < investConditionOptions.size()) {
                            binding.investConditionView.setText(investConditionOptions.get(index));
                        }
                        break;
                    case 5:
                        if (index < sufferOptions.size()) {
                            final String suffer = sufferOptions.get(index);
                            binding.sufferView.setText(suffer);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is read only on RESULT_OK; a cancelled pick leaves both fields as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 66:
                    final String city = data.getStringExtra("city");
                    binding.storeCityView.setText(city);
                    break;
                case 44:
                    final String industryStr = data.getStringExtra("industryStr");
                    binding.fondIndustryView.setText(industryStr);
                    break;
            }
        }
    }

    /**
     * Checks the bound TurnOrderInfo rather than the view texts, field by field in form order, and
     * stops at the first empty value with a toast for that field. Shop type is not among the
     * checked fields.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(turnOrderInfo.getInvestLimit())) {
            ToastUtil.showToast(context, "请输入投资额度");
            return false;
        }
        if (TextUtils.isEmpty(turnOrderInfo.getStoreCity())) {
            ToastUtil.showToast(context, "请选择开店城市");
            return false;
        }
        if (TextUtils.isEmpty(turnOrderInfo.getSelectPlan())) {
            ToastUtil.showToast(context, "请输入选址进度");
            return false;
        }
        if (TextUtils.isEmpty(turnOrderInfo.getInvestCondition())) {
            ToastUtil.showToast(context, "请输入出资情况");
            return false;
        }
        if (TextUtils.isEmpty(turnOrderInfo.getFondIndustry())) {
            ToastUtil.showToast(context, "请选择意向行业");
            return false;
        }

        if (TextUtils.isEmpty(turnOrderInfo.getSuffer())) {
            ToastUtil.showToast(context, "请选择是否有相关行业经验");
            return false;
        }

        return true;
    }
}
