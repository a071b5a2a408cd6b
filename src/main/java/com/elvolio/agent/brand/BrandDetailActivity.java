/*
 * Shows a brand page in a web view and keeps a row of native tab labels in step with it. Tab
 * clicks highlight a label and call the page's changeBrandPage script with that label's index in
 * tabViews, while the overridden base-class hooks rebuild the list. onBrandDetailLoaded resets
 * tabViews to the brand and detail tabs, showLessonTabs then inserts lesson tabs at fixed slots,
 * and onBrandPageChanged may append the video tab and show two one-time tip popups. The countdown
 * tip closes itself through an Rx timer, and onDestroy releases the web view, the timer and both
 * popups.
 */
package com.elvolio.agent.brand;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.WebShareBinding;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.ShareDialog;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.web.BaseWebActivity;
import com.elvolio.agent.widget.popup.FilterPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BrandDetailActivity extends BaseWebActivity implements View.OnClickListener {
    private FilterPopupWindow brandTip;
    private FilterPopupWindow countdownTip;
    private WebShareBinding binding;
    /**
     * Ordered tab labels; a label's position here is the page index sent to changeBrandPage, so
     * insertion order matters.
     */
    private List<TextView> tabViews;
    private boolean countdownTipShown;
    private boolean brandTipShown;
    /**
     * Timer behind the countdown tip, kept so it can be stopped when the tip is dismissed or the
     * activity is destroyed.
     */
    private rx.Subscription timerSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_brand_detail);
        LinearLayout lyWebview = (LinearLayout) findViewById(R.id.ly_webview);
        // webView comes from BaseWebActivity and is placed into this layout's container before it
        // is configured and loaded.
        lyWebview.addView(webView);
        // Starts with brand at 0 and detail at 1, the same pair that onBrandDetailLoaded restores.
        tabViews = new ArrayList<>();
        tabViews.add(binding.tvBrand);
        tabViews.add(binding.tvDetail);

        configureWebView(webView);
        webView.loadUrl(webUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWebView(webView);

        // Stops the timer so a later tick cannot dismiss the popup of a finished activity.
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }

        if (countdownTip != null && countdownTip.isShowing()) {
            countdownTip.dismiss();
        }

        if (brandTip != null && brandTip.isShowing()) {
            brandTip.dismiss();
        }
    }

    private void destroyWebView(WebView webView) {
        if (webView != null) {
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    protected void onMessageObjectReceived(Object obj) {
        // Built on the first message and reused after that; each message object goes to
        // shareFromJson.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(context, webUrl, binding.toolbar, binding.shareMengceng);
        }
        shareDialog.shareFromJson(obj);
    }

    @Override
    protected void highlightTab(int position) {
        // Only the label at position turns bold and dark blue, and every other label turns normal
        // and dark gray. A position of -1 leaves all labels in the normal style.
        for (int index = 0; index < tabViews.size(); index++) {
            if (position == index) {
                tabViews.get(index).setTextColor(getResources().getColor(R.color.dark_blue));
                tabViews.get(index).setTypeface(null, Typeface.BOLD);
            } else {
                tabViews.get(index).setTextColor(getResources().getColor(R.color.dark_gray));
                tabViews.get(index).setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    /**
     * The video tab is appended last, after any tabs showLessonTabs inserted.
     */
    @Override
    protected void onBrandPageChanged(int count) {
        // Only a count of exactly 1 shows and lists the video label; any other count hides it but
        // leaves the list as it is.
        if (count == 1) {
            tabViews.add(binding.tvVideo);
            binding.tvVideo.setVisibility(View.VISIBLE);
        } else {
            binding.tvVideo.setVisibility(View.GONE);
        }
        highlightTab(0);

        // The tips appear only once tvData is a tab, and only tab 2 in showLessonTabs adds it. Each
        // flag limits its tip to one showing per activity.
        if (tabViews.contains(binding.tvData) && !countdownTipShown) {
            // Passes the current tab count; in mode 2 with video, the list holds brand, studying
            // detail, data, lesson and video, so 5.
            showCountdownTip(tabViews.size());
            countdownTipShown = true;
        }

        if (tabViews.contains(binding.tvData) && !brandTipShown) {
            showBrandTip();
            brandTipShown = true;
        }
    }

    @Override
    protected void showLessonTabs(int tabIndex) {
        binding.tvBrand.setVisibility(View.VISIBLE);
        // Mode 1: from [brand, detail], the inserts give [brand, studyingDetail, lesson, detail],
        // so lesson is page 2 and detail is page 3.
        if (tabIndex == 1) {
            binding.tvStudyingDetail.setVisibility(View.VISIBLE);
            tabViews.add(1, binding.tvStudyingDetail);
            binding.tvLesson.setVisibility(View.VISIBLE);
            binding.tvLesson.setText("章节");
            tabViews.add(2, binding.tvLesson);

            binding.tvDetail.setText("问答");
            binding.tvDetail.setVisibility(View.VISIBLE);
        } else if (tabIndex == 2) {
            // Mode 2 ends as [brand, studyingDetail, data, lesson] once detail is removed, which
            // makes data page 2.
            binding.tvStudyingDetail.setVisibility(View.VISIBLE);
            tabViews.add(1, binding.tvStudyingDetail);
            binding.tvData.setVisibility(View.VISIBLE);
            tabViews.add(2, binding.tvData);
            binding.tvLesson.setVisibility(View.VISIBLE);
            binding.tvLesson.setText("客户");
            tabViews.add(3, binding.tvLesson);

            binding.tvDetail.setVisibility(View.GONE);
            tabViews.remove(binding.tvDetail);
        } else {
            // Any other mode hides the lesson labels and adds nothing to the list.
            binding.tvStudyingDetail.setVisibility(View.GONE);
            binding.tvLesson.setVisibility(View.GONE);
            binding.tvDetail.setVisibility(View.VISIBLE);
        }
        highlightTab(0);
    }

    private void showBrandTip() {
        brandTip = new FilterPopupWindow(this.context, 0, this, 7);
        // Not focusable and not closed by outside touches, so the tip stays until code dismisses
        // it.
        brandTip.setFocusable(false);
        brandTip.setOutsideTouchable(false);
        brandTip.setBackgroundDrawable(new BitmapDrawable());
        // the anchor is only measured after layout
        binding.tvData.post(this::positionBrandTip);
    }

    final void positionBrandTip() {
        int width = binding.tvData.getWidth();
        int height = binding.tvData.getHeight();
        int margin = getResources().getDimensionPixelSize(R.dimen.y8);
        // The offsets are two thirds of tvData's width across and minus its height plus the margin
        // down; a 90 by 40 label with an 8 px margin gives (60, -48).
        CommonUtils.showPopupCompat(brandTip, binding.tvData, width * 2 / 3, -height - margin);
    }

    private void showCountdownTip(int position) {
        countdownTip = new FilterPopupWindow(this.context, position, null, 6);
        countdownTip.setFocusable(false);
        countdownTip.setOutsideTouchable(false);
        countdownTip.setBackgroundDrawable(new BitmapDrawable());
        int yOffset = getResources().getDimensionPixelSize(R.dimen.y14);
        CommonUtils.showPopupCompat(countdownTip, binding.toolbar, 0, -yOffset);

        // closes the tip after five seconds; dismissing it stops the timer
        timerSubscription = rx.Observable.interval(5L, 1L, TimeUnit.SECONDS).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onTimerTick, BrandDetailActivity::ignoreError);
        countdownTip.setOnDismissListener(this::cancelTimer);
    }

    private void onTimerTick(Long aLong) {
        Log.d("aLong", aLong + "");
        countdownTip.dismiss();
    }

    private static void ignoreError(Throwable throwable) {
    }

    final void cancelTimer() {
        // Guarded, so a call after the timer has already been stopped does nothing.
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.iv_share:
                webView.loadUrl("javascript:shareBrand()");
                break;
            case R.id.tv_brand:
                selectTab(binding.tvBrand);
                break;
            case R.id.tv_video:
                selectTab(binding.tvVideo);
                break;
            case R.id.tv_studying_detail:
                selectTab(binding.tvStudyingDetail);
                break;
            case R.id.tv_lesson:
                selectTab(binding.tvLesson);
                break;
            case R.id.tv_data:
            // Both ids select the data tab.
            case R.id.iv_root:
                selectTab(binding.tvData);
                break;
            case R.id.tv_detail:
                selectTab(binding.tvDetail);
                break;
        }
    }

    private void selectTab(TextView textView) {
        // The index is the label's position in tabViews, for example 2 for data in mode 2; a label
        // not in the list gives -1.
        int index = tabViews.indexOf(textView);
        highlightTab(index);
        webView.loadUrl("javascript:changeBrandPage(" + index + ")");
    }

    @Override
    protected void onBrandDetailLoaded() {
        super.onBrandDetailLoaded();
        // Resets the list to the two base tabs so later showLessonTabs inserts land on the expected
        // slots.
        if (tabViews != null) {
            tabViews.clear();
            tabViews.add(binding.tvBrand);
            tabViews.add(binding.tvDetail);
        }
        // The base labels stay hidden until showLessonTabs decides which ones to show.
        binding.tvBrand.setVisibility(View.GONE);
        binding.tvDetail.setVisibility(View.GONE);
        binding.tvLesson.setVisibility(View.GONE);

        if (brandTip != null && brandTip.isShowing()) {
            brandTip.dismiss();
        }
        // Posts a completion event with an empty payload to any subscribers on the bus.
        RxBus.getInstance().post("complete_study_of_brand", "");
    }
}
