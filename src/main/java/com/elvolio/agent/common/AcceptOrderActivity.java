/*
 * Shows a popup panel for a Client taken from the intent extra "client", with a title built from
 * the client's name and zone. A timer set up in onCreate finishes the activity, and onDestroy
 * cancels it. dispatchTouchEvent lets the user drag the panel: while moving, it resizes or slides
 * the panel; on release, the final height decides whether the panel closes, snaps back or opens
 * the detail page. onDetailClicked and onCloseClicked are package-private handlers for the content
 * and empty areas.
 */
package com.elvolio.agent.common;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.ClientDetailBinding;
import com.elvolio.agent.pojo.Client;
import com.elvolio.agent.web.RouteUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AcceptOrderActivity extends BaseActivity {

    private ClientDetailBinding binding;

    private Subscription subscription;

    private Client client;

    /**
     * Where the last ACTION_DOWN landed; drag distance and the tap test are both measured from
     * these.
     */
    private float touchStartY;
    private float touchStartX;

    /**
     * Panel height in pixels that each drag is added to; it starts at minHeight.
     */
    private int contentHeight;
    /**
     * Read from dimension resources in onCreate; together they set the release zones in
     * dispatchTouchEvent.
     */
    private int maxHeight;
    private int minHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_accept_order);

        maxHeight = getResources().getDimensionPixelSize(R.dimen.y600);
        minHeight = getResources().getDimensionPixelSize(R.dimen.y300);
        contentHeight = minHeight;

        client = getIntent().getParcelableExtra("client");
        // Without a client the activity closes before any binding, listener or timer exists, so
        // subscription stays null.
        if (client == null) {
            finish();
            return;
        }

        bindClickListeners();
        bindData();
        startCloseTimer();
    }


    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    // Closes the popup once the 15 second delay has passed.
    private void startCloseTimer() {
        // interval emits its first tick after 15 seconds and then one each second, all on the main
        // thread, until onDestroy unsubscribes.
        subscription = Observable.interval(15L, 1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AcceptOrderIdAction.newInstance(this), AcceptOrderErrorAction.getInstance());

    }

    static void ignoreError(Throwable ignore) {
    }

    void onTimeout(Long aLong) {
        Log.d("aLong",aLong+"");
        finish();
    }


    private void bindClickListeners() {
        binding.llContent.setOnClickListener(AcceptOrderClickListener.newInstance(this));
        binding.flEmpty.setOnClickListener(AcceptOrderOtherClickListener.newInstance(this));
    }

    /**
     * Opens the dispatch detail page through RouteUtils, passing the client id as the "id"
     * parameter, then closes the popup.
     */
    void onDetailClicked(View view) {
        Map<String, String> params = new HashMap<>();
        params.put("id", client.getId());
        RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/dispatch/detail", params);
        finish();
    }

    void onCloseClicked(View view) {
        finish();
    }

    private void bindData() {
        binding.setClient(client);
        // A null or empty zone adds nothing; otherwise it is wrapped in full-width parentheses
        // after the real name.
        String zone = client.getZone_name();
        if (TextUtils.isEmpty(zone)) {
            zone = "";
        } else {
            zone = "（" + zone + "）";
        }
        String title = getString(R.string.investor) + client.getRealname() + zone + "提交新的品牌加盟对接需求";

        binding.tvTitle.setText(title);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = ev.getY();
                touchStartX = ev.getX();
                break;
            // Example with minHeight 300 and maxHeight 600: from contentHeight 300, a drag of +150
            // gives 450 and sets the height to 450; a drag of -100 gives 200 and sets a top margin
            // of -100, sliding the panel up. A total below 0 or above 600 leaves the layout
            // unchanged.
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - touchStartY;
                int totalHeight = contentHeight + (int) dy;
                Log.d("totalHeight", totalHeight + "");
                if (totalHeight >= 0 && totalHeight < minHeight) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.llContent.getLayoutParams();
                    params.setMargins(0, totalHeight - minHeight, 0, 0);
                    binding.llContent.setLayoutParams(params);
                } else if (totalHeight >= minHeight && totalHeight <= maxHeight) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.llContent.getLayoutParams();
                    params.height = totalHeight;
                    params.setMargins(0, 0, 0, 0);
                    binding.llContent.setLayoutParams(params);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int oldContentHeight = contentHeight;
                // contentHeight keeps the released value unless the panel snaps back to
                // minHeight, so the next drag starts from the height shown.
                contentHeight = (int) (oldContentHeight + (ev.getY() - touchStartY));
                Log.d("oldContentHeight", contentHeight + "");
                // Release zones with minHeight 300 and maxHeight 600: below 0 just closes; 0 to
                // 149 slides the panel fully up and closes; 150 to 450 snaps back to 300; 451 to
                // 600 keeps the height and closes; above 600 opens the detail page. The halves use
                // integer division, and 450 passes both middle tests but the earlier branch wins.
                if (contentHeight < 0) {
                    finish();
                } else if (contentHeight >= 0 && contentHeight < minHeight / 2) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.llContent.getLayoutParams();
                    params.setMargins(0, -minHeight, 0, 0);
                    binding.llContent.setLayoutParams(params);
                    finish();
                } else if (contentHeight >= minHeight / 2 && contentHeight <= (minHeight + maxHeight) / 2) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.llContent.getLayoutParams();
                    params.setMargins(0, 0, 0, 0);
                    params.height = minHeight;
                    binding.llContent.setLayoutParams(params);
                    contentHeight = minHeight;
                } else if (contentHeight >= (minHeight + maxHeight) / 2 && contentHeight <= maxHeight) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.llContent.getLayoutParams();
                    params.height = contentHeight;
                    params.setMargins(0, 0, 0, 0);
                    binding.llContent.setLayoutParams(params);
                    finish();
                } else if (contentHeight > maxHeight) {
                    Map<String, String> params = new HashMap<>();
                    params.put("id", client.getId());
                    RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/dispatch/detail", params);
                    finish();
                }
                // A release within 5 px of the press on both axes counts as a tap and goes to
                // super, so child click listeners still get it. Any larger move returns false, so
                // the drag does not also register as a click.
                if (Math.abs(ev.getY() - touchStartY) < 5 && Math.abs(ev.getX() - touchStartX) < 5) {
                    break;
                } else {
                    return false;
                }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that finished early; unsubscribing stops the timer's
        // ticks after the activity is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
