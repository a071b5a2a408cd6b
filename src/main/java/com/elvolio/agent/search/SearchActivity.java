/*
 * Runs a keyword search screen whose header comes from the binding's keywordSearch view. The
 * current type string, this activity and one shared Subscriptions set are passed to showHeader on
 * start and again after each type change. A filter popup opened from the type row lets the user
 * change the type, and each opening and closing is posted on RxBus under showPopupWindow. The
 * Subscriptions set is released once, in onDestroy.
 */
package com.elvolio.agent.search;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.KeywordSearchBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.util.rx.Subscriptions;
import com.elvolio.agent.widget.popup.FilterPopupWindow;

public class SearchActivity extends BaseActivity implements View.OnClickListener {


    private String searchType;
    /**
     * The same instance is passed to showHeader on every load and released once in onDestroy.
     */
    private Subscriptions subscriptions;
    /**
     * Set by showTypePopup, and reset to null when onClick or dismissPopup closes it; a dismissal
     * that goes only through the listener leaves the field set.
     */
    private FilterPopupWindow popupWindow;
    private KeywordSearchBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);

        subscriptions = new Subscriptions();

        initData();
    }

    private void initData() {
        searchType = getIntent().getStringExtra("type");

        loadResults();
    }

    private void loadResults() {
        // Every type change takes effect by sending the header again with the current type, so
        // searchType has to be assigned before this call.
        binding.keywordSearch.showHeader(searchType, this, subscriptions);
    }


    /**
     * 关键字搜索页相关操作
     *
     * @param v 控件
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Hides the keyboard before the activity finishes.
            case R.id.tv_keyword_cancel:
                CommonUtils.hideSoftKeyboard(this);
                finish();
                break;
            // Each type row stores its type name, reloads the header, and then closes the popup if
            // it is showing.
            case R.id.ll_act:
                searchType = "活动";
                loadResults();
                dismissPopup();
                break;
            case R.id.ll_brand:
                searchType = "品牌";
                loadResults();
                dismissPopup();
                break;
            case R.id.ll_course:
                searchType = "课程";
                loadResults();
                dismissPopup();
                break;
            case R.id.ll_news:
                searchType = "资讯";
                loadResults();
                dismissPopup();
                break;
            case R.id.ll_channel_brand:
                searchType = "渠道";
                loadResults();
                dismissPopup();
                break;
            case R.id.ll_keyword_type:
                // A second tap on the type row closes an open popup; otherwise the keyboard is
                // hidden and a new popup is built with the current selection.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                } else {
                    CommonUtils.hideSoftKeyboard(this);
                    showTypePopup();
                }
                break;
            case R.id.ll_all:
                dismissPopup();
                // Unlike the other type rows, this one closes the popup before loading. typeIndex
                // has no case for this value, so it maps to 0.
                searchType = "全部";
                loadResults();
                break;
        }

    }

    private void showTypePopup() {

        // typeIndex supplies the entry that matches the current type. The activity itself is
        // passed in as well, and the type-row cases in onClick dismiss the popup after they load.
        popupWindow = new FilterPopupWindow(context, typeIndex(), this, 2);

        LinearLayout llType = (LinearLayout) findViewById(R.id.ll_keyword_type);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Focusable, outside-touchable and a non-null background are set together so that a touch
        // outside the window dismisses the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.showAsDropDown(llType, 0, 0);

        // Posted after showAsDropDown, so the value reflects the popup once it is shown.
        RxBus.getInstance()
                .post("showPopupWindow", popupWindow.isShowing());

        // The listener is attached after showing, so every later dismissal, by code or by an
        // outside touch, goes through onPopupDismiss.
        popupWindow.setOnDismissListener(PopupDismissListener.create(this));
    }

    final void onPopupDismiss() {
        // Posts under the same key as showTypePopup, so subscribers receive the popup's state
        // after it closes.
        RxBus.getInstance()
                .post("showPopupWindow", popupWindow.isShowing());
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private int typeIndex() {
        // The five type names map to 1 through 5 in order. Null or any other string gives 0; for
        // example, null fails every equals check, because each call is made on the literal.
        if ("活动".equals(searchType)) {
            return 1;
        } else if ("品牌".equals(searchType)) {
            return 2;
        } else if ("课程".equals(searchType)) {
            return 3;
        } else if ("资讯".equals(searchType)) {
            return 4;
        } else if ("渠道".equals(searchType)) {
            return 5;
        } else {
            return 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases everything collected through the Subscriptions set that was passed to
        // showHeader.
        subscriptions.unsubscribeAll();
    }
}
