/*
 * Shows a popup panel for a turn-order request taken from the intent extra "turnOrder", with
 * titles for the submitting agent and the client user. It uses the same scheme as the client
 * popup: a timer finishes the activity, and dragging the panel resizes it while moving and, on
 * release, closes it, snaps it back or opens TurnOrderDetailActivity. The detail intent carries
 * the order's agent id, user id and brand id. onDestroy cancels the timer.
 */
package com.elvolio.agent.common;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.elvolio.agent.R;
import com.elvolio.agent.client.TurnOrderDetailActivity;
import com.elvolio.agent.binding.TurnOrderItemBinding;
import com.elvolio.agent.pojo.TurnOrder;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AcceptTurnOrderActivity extends BaseActivity {
    private TurnOrderItemBinding binding;
    /**
     * Bounds from dimension resources; they define both the drag range and the release zones.
     */
    private int maxHeight;
    private int minHeight;
    /**
     * Height that each drag is measured from; it starts at minHeight and is reset to it on a
     * snap-back.
     */
    private int contentHeight;
    /**
     * Position of the last ACTION_DOWN, used for drag distance and for the 5 px tap test.
     */
    private float touchStartY;
    private float touchStartX;
    private TurnOrder turnOrder;
    private Subscription subscription;

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (TurnOrderItemBinding) DataBindingUtil.setContentView(this, R.layout.activity_accept_turn_order);
        this.maxHeight = this.getResources().getDimensionPixelSize(R.dimen.y600);
        this.minHeight = this.getResources().getDimensionPixelSize(R.dimen.y300);
        this.contentHeight = this.minHeight;
        this.turnOrder = (TurnOrder) this.getIntent().getParcelableExtra("turnOrder");
        // With no turnOrder extra, the else branch is skipped, so no listener or timer is set and
        // subscription stays null.
        if(this.turnOrder == null) {
            this.finish();
        } else {
            this.bindClickListeners();
            this.bindData();
            this.startCloseTimer();
        }
    }

    // Closes the popup once the 15 second delay has passed.
    private void startCloseTimer() {
        // First tick after 15 seconds, then one per second on the main thread until onDestroy
        // unsubscribes.
        this.subscription = Observable.interval(15L, 1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(AcceptTurnOrderIdAction.newInstance(this), AcceptTurnOrderErrorAction.getInstance());
    }

    static void ignoreError(Throwable ignore) {
    }

    void onTimeout(Long aLong) {
        Log.d("aLong", aLong + "");
        this.finish();
    }

    private void bindClickListeners() {
        this.binding.contentLayout.setOnClickListener(AcceptTurnOrderClickListener.newInstance(this));
        this.binding.emptyLayout.setOnClickListener(AcceptTurnOrderOtherClickListener.newInstance(this));
    }

    /**
     * Sends the order's agent, user and brand ids as extras to TurnOrderDetailActivity, then
     * closes the popup; a drag past maxHeight sends the same intent.
     */
    void onDetailClicked(View view) {
        this.startActivity((new Intent(this.context, TurnOrderDetailActivity.class)).putExtra("turn_agent_id", turnOrder.getAgentId()).putExtra("user_id", this.turnOrder.getUserId()).putExtra("brand_id", this.turnOrder.getBrandId()));
        this.finish();
    }

    void onCloseClicked(View view) {
        this.finish();
    }

    private void bindData() {
        this.binding.setTurnOrder(this.turnOrder);
        // title first holds the agent zone, and is later reused for the user-zone suffix.
        String title = this.turnOrder.getAgentZone();
        String zoneAgent;
        String content;
        if(TextUtils.isEmpty(title)) {
            zoneAgent = "";
        } else {
            zoneAgent = "（" + title + "）";
        }

        // The agent line is the agent name followed by the bracketed zone, which is empty when no
        // zone is set.
        content = "经纪人" + this.turnOrder.getAgentName() + zoneAgent + "提交客户转单申请";
        this.binding.titleText.setText(content);
        // The user line follows the same rule: a non-empty user zone is wrapped in full-width
        // parentheses after the user name.
        if(TextUtils.isEmpty(this.turnOrder.getUserZone())) {
            title = "";
        } else {
            title = "（" + this.turnOrder.getUserZone() + "）";
        }

        content = this.turnOrder.getUserName() + title;
        this.binding.userNameText.setText(content);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Example with minHeight 300 and maxHeight 600: from contentHeight 300, a move of +200
            // makes the height 500; a move of -120 gives 180 and a top margin of -120. Totals
            // below 0 or above 600 change nothing.
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - this.touchStartY;
                int totalHeight = this.contentHeight + (int)dy;
                Log.d("totalHeight", totalHeight + "");
                if(totalHeight >= 0 && totalHeight < this.minHeight) {
                    // The cast requires contentLayout's parent to be a LinearLayout.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.binding.contentLayout.getLayoutParams();
                    params.setMargins(0, totalHeight - this.minHeight, 0, 0);
                    this.binding.contentLayout.setLayoutParams(params);
                } else if(totalHeight >= this.minHeight && totalHeight <= this.maxHeight) {
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams)this.binding.contentLayout.getLayoutParams();
                    params1.height = totalHeight;
                    params1.setMargins(0, 0, 0, 0);
                    this.binding.contentLayout.setLayoutParams(params1);
                }
                break;
            // ACTION_DOWN is listed after ACTION_MOVE, but case order has no effect on which
            // branch an action takes.
            case MotionEvent.ACTION_DOWN:
                this.touchStartY = ev.getY();
                this.touchStartX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int oldContentHeight = this.contentHeight;
                // The released value is kept unless the panel snaps back, which resets it to
                // minHeight so the next drag is measured from the shown height.
                this.contentHeight = (int)((float)oldContentHeight + (ev.getY() - this.touchStartY));
                Log.d("oldContentHeight", this.contentHeight + "");
                LinearLayout.LayoutParams params;
                // Release examples from contentHeight 300 with maxHeight 600: dy -350 gives -50
                // and just closes; dy -200 gives 100, below the truncated half 150, so the panel
                // slides fully up and closes; dy +100 gives 400 and snaps back to 300; dy +250
                // gives 550 and closes at that height; dy +350 gives 650 and opens the detail
                // screen.
                if(this.contentHeight < 0) {
                    this.finish();
                } else if(this.contentHeight >= 0 && this.contentHeight < this.minHeight / 2) {
                    params = (LinearLayout.LayoutParams)this.binding.contentLayout.getLayoutParams();
                    params.setMargins(0, -this.minHeight, 0, 0);
                    this.binding.contentLayout.setLayoutParams(params);
                    this.finish();
                } else if(this.contentHeight >= this.minHeight / 2 && this.contentHeight <= (this.minHeight + this.maxHeight) / 2) {
                    params = (LinearLayout.LayoutParams)this.binding.contentLayout.getLayoutParams();
                    params.setMargins(0, 0, 0, 0);
                    params.height = this.minHeight;
                    this.binding.contentLayout.setLayoutParams(params);
                    this.contentHeight = this.minHeight;
                } else if(this.contentHeight >= (this.minHeight + this.maxHeight) / 2 && this.contentHeight <= this.maxHeight) {
                    params = (LinearLayout.LayoutParams)this.binding.contentLayout.getLayoutParams();
                    params.height = this.contentHeight;
                    params.setMargins(0, 0, 0, 0);
                    this.binding.contentLayout.setLayoutParams(params);
                    this.finish();
                } else if(this.contentHeight > this.maxHeight) {
                    this.startActivity((new Intent(this.context, TurnOrderDetailActivity.class)).putExtra("turn_agent_id", this.turnOrder.getAgentId()).putExtra("user_id", this.turnOrder.getUserId()).putExtra("brand_id", this.turnOrder.getBrandId()));
                    this.finish();
                }

                // A move of 5 px or more on either axis returns false, so children never see the
                // release as a click. A smaller move falls out of the switch to super, so the tap
                // reaches the content or empty area listener.
                if(Math.abs(ev.getY() - this.touchStartY) >= 5.0F || Math.abs(ev.getX() - this.touchStartX) >= 5.0F) {
                    return false;
                }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Needed because subscription is null when onCreate closed early; unsubscribing stops
        // further timer ticks.
        if(this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }

    }
}
