/*
 * First step of a transfer-order form for one user. The intent's userId goes into a TurnOrderInfo
 * bound to the layout. The presenter queries the existing data, and onSuccess copies it in and
 * rebinds. Age, sex and education come from WheelPicker, and dialogType remembers which picker is
 * open until btn_confirm writes the choice. City comes back from SelectAreaActivity under request
 * code 66. Next validates the info and passes it to TurnOrderSecondActivity, and watchers cap the
 * name, profession and WeChat lengths.
 */
package com.elvolio.agent.client;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.TurnOrderInfoBinding;
import com.elvolio.agent.client.presenter.TurnOrderClientPresenter;
import com.elvolio.agent.client.request.TurnOrderClientContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.login.SelectAreaActivity;
import com.elvolio.agent.pojo.TurnOrderClient;
import com.elvolio.agent.pojo.TurnOrderInfo;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.ScreenUtils;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.WheelPicker;
import com.elvolio.agent.web.RouteUtils;

import java.util.ArrayList;
import java.util.List;

public class TurnOrderActivity extends BaseActivity<TurnOrderClientPresenter>
    implements View.OnClickListener, TurnOrderClientContract.Callback {

  private TurnOrderInfoBinding binding;
  /**
   * This one object is bound to the layout, filled by onSuccess, read by validateInput and passed
   * on as "info".
   */
  private TurnOrderInfo orderInfo = new TurnOrderInfo();
  private List<String> sexOptions = new ArrayList<>();
  private List<String> educationOptions = new ArrayList<>();
  private List<String> ageOptions = new ArrayList<>();
  /**
   * Records which picker is open: 15 for age, 14 for sex and 12 for education. btn_confirm reads
   * it back.
   */
  private int dialogType;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_turn_order);
    binding.setClickListener(this);
    binding.setInfo(orderInfo);

    String userId = getIntent().getStringExtra("userId");
    orderInfo.setByTurnUserId(userId);

    sexOptions.add("女");
    sexOptions.add("男");

    educationOptions.add("博士及以上");
    educationOptions.add("硕士");
    educationOptions.add("本科");
    educationOptions.add("大专");
    educationOptions.add("高中");
    educationOptions.add("初中");
    educationOptions.add("小学");

    ageOptions.add("18岁以下");
    // The list holds "18岁以下" at index 0, "19岁" to "80岁" at indexes 1 to 62, and "80岁以上" at index
    // 63, 64 options in total. For example, "30岁" sits at index 12.
    for (int i = 19; i < 81; i++) {
      ageOptions.add(i + "岁");
    }
    ageOptions.add("80岁以上");

    // Caps are 10 characters for the name, 15 for the profession and 30 for WeChat.
    binding.nameEdit.addTextChangedListener(new TextLengthWatcher(10));
    binding.professionEdit.addTextChangedListener(new TextLengthWatcher(15));
    binding.wechatEdit.addTextChangedListener(new TextLengthWatcher(30));

    presenter = new TurnOrderClientPresenter(this);
    // The query is keyed by the agent id and the user id taken from the intent.
    presenter.queryTurnOrderClient(App.getInstance().getAgentId(), userId);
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
      case R.id.ll_age:
        // The keyboard is hidden before the picker opens. The field's current text is passed to
        // the picker together with the options.
        CommonUtils.hideSoftKeyboard(this);
        dialogType = 15;
        WheelPicker.show(binding.ageText.getText().toString().trim(), ageOptions,
            context, ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context),
            this, binding.toolBar);
        break;
      case R.id.ll_sex:
        CommonUtils.hideSoftKeyboard(this);
        dialogType = 14;
        WheelPicker.show(binding.sexText.getText().toString().trim(), sexOptions,
            context, ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context),
            this, binding.toolBar);
        break;
      case R.id.ll_edu:
        CommonUtils.hideSoftKeyboard(this);
        dialogType = 12;
        WheelPicker.show(binding.diplomaText.getText().toString().trim(), educationOptions,
            context, ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context),
            this, binding.toolBar);
        break;
      case R.id.ll_left:
        finish();
        break;
      case R.id.btn_confirm:
        // The picker dialog is dismissed first. The selected index is then mapped through the list
        // that matches dialogType, and any index at or past the list's end writes nothing.
        WheelPicker.getDialog().dismiss();
        switch (dialogType) {
          case 15:
            int index = WheelPicker.getSelectedIndex();
            if (index < ageOptions.size()) {
              String age = ageOptions.get(index);
              binding.ageText.setText(age);
            }
            break;
          case 12:
            int index1 = WheelPicker.getSelectedIndex();
            if (index1 < educationOptions.size()) {
              String edu = educationOptions.get(index1);
              binding.diplomaText.setText(edu);
            }
            break;
          case 14:
            int index2 = WheelPicker.getSelectedIndex();
            if (index2 < sexOptions.size()) {
              String sex = sexOptions.get(index2);
              binding.sexText.setText(sex);
            }
            break;
          default:
            break;
        }
        break;
      case R.id.next:
        // The second screen opens only when validation passes, and it gets this same orderInfo.
        if (validateInput()) {
          startActivity(new Intent(context, TurnOrderSecondActivity.class)
              .putExtra("info", orderInfo));
        }
        break;
      case R.id.tv_right:
        RouteUtils.openPage(context, "https://api.agentapp.example/webapp/agent/zhuandanIns/detail");
        break;
      case R.id.ll_city:
        // Request code 66 is the one onActivityResult checks to accept the returned city.
        startActivityForResult(
            new Intent(context, SelectAreaActivity.class)
                .putExtra("selectType", 1), 66);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The city is read only for an OK result on request 66. It is written to the text view only.
    if (resultCode == RESULT_OK) {
      if (requestCode == 66) {
        String city = data.getStringExtra("city");
        binding.cityText.setText(city);
      }
    }
  }

  /**
   * Checks run in the order age, sex, city, phone, and the first empty field stops the check with
   * its toast. Name, education, profession and WeChat are not required.
   */
  private boolean validateInput() {
    if (TextUtils.isEmpty(orderInfo.getAge())) {
      ToastUtil.showToast(context, "请输入年龄");
      return false;
    }
    if (TextUtils.isEmpty(orderInfo.getSex())) {
      ToastUtil.showToast(context, "请选择性别");
      return false;
    }
    if (TextUtils.isEmpty(orderInfo.getCity())) {
      ToastUtil.showToast(context, "请选择城市");
      return false;
    }
    if (TextUtils.isEmpty(orderInfo.getPhone())) {
      ToastUtil.showToast(context, "请输入手机号");
      return false;
    }
    return true;
  }




  @Override
  public void onSuccess(TurnOrderClient order) {
    // The server fields are copied one by one. The city comes from getUserCity and the preferred
    // industry from getFondCateStr.
    orderInfo.setName(order.getName());
    orderInfo.setAge(order.getAge());
    orderInfo.setSex(order.getSex());
    orderInfo.setDiploma(order.getDiploma());
    orderInfo.setProfession(order.getProfession());
    orderInfo.setCity(order.getUserCity());
    orderInfo.setPhone(order.getPhone());
    orderInfo.setWechat(order.getWechat());

    orderInfo.setInvestLimit(order.getInvestLimit());
    orderInfo.setStoreCity(order.getStoreCity());
    orderInfo.setSelectPlan(order.getSelectPlan());
    orderInfo.setSelectType(order.getSelectType());
    orderInfo.setStoreSize(order.getStoreSize());
    orderInfo.setInvestCondition(order.getInvestCondition());

    orderInfo.setFondIndustry(order.getFondCateStr());
    orderInfo.setSuffer(order.getSuffer());
    orderInfo.setOther(order.getOther());

    // Rebinding makes the layout show the fields that were just set.
    binding.setInfo(orderInfo);

  }

  /**
   * Trims the text back to maxLength and shows a toast whenever the trimmed input is longer.
   */
  private class TextLengthWatcher implements TextWatcher {

    private int maxLength;

    TextLengthWatcher(int length) {
      maxLength = length;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // A limit of 0 turns the watcher off.
      if (maxLength == 0) {
        return;
      }
      // For example, with a limit of 10 and 12 characters without spaces, index is -2, so
      // characters from 10 to the end are deleted. That edit calls this method again, and the
      // second pass sees exactly 10 characters and changes nothing.
      int index = maxLength - s.toString().trim().length();
      if (index < 0) {
        s.delete(maxLength, s.length());
        Toast.makeText(context, "输入的内容已达到最大长度", Toast.LENGTH_SHORT).show();
      }
    }
  }
}
