/*
 * Shows the user's point total, avatar and nickname, and ten tasks. Each task row is either marked
 * done with the points it earned or offered as a button that opens the place where the task is
 * done. onCreate builds the view and asks NewTaskPresenter for the task data, which arrives in
 * onTaskLoaded and fills the total and every row. Clicks come to onClick. Most task buttons set
 * needsRefresh, so onResume asks the presenter to reload once the user comes back. The score field
 * carries the last loaded total on to the score-detail screen.
 */
package com.elvolio.agent.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ProfileScoreBinding;
import com.elvolio.agent.activity.ActAndLiveActivity;
import com.elvolio.agent.brand.BrandListActivity;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.callback.NewTaskCallbacks;
import com.elvolio.agent.mine.presenter.NewTaskPresenter;
import com.elvolio.agent.pojo.NewTask;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.UserSession;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.web.RouteUtils;

/**
 * BaseActivity is typed by the presenter class and holds the presenter and context fields used
 * below. This activity is both the click listener for the layout and the listener that receives
 * the task result.
 */
public class MyScoreActivity extends BaseActivity<NewTaskPresenter>
        implements View.OnClickListener, NewTaskCallbacks.Listener {

    /**
     * Generated binding for activity_my_score, set once in onCreate; every view access in this
     * class goes through it, so it must exist before any task result is applied.
     */
    private ProfileScoreBinding binding;
    /**
     * This value is passed to ScoreDetailActivity. It stays "0" until the first task result
     * reaches onTaskLoaded.
     */
    private String score = "0";

    // set when a task screen is opened, so the tasks are reloaded on return
    private boolean needsRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView inflates the layout and returns its binding in one step, so it has to
        // come before every binding access below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_score);
        // The presenter must exist before loadNewTask. The task rows are filled later, in
        // onTaskLoaded.
        presenter = new NewTaskPresenter(this);
        presenter.loadNewTask();

        // Only the exact type extra noviceTask takes the first branch, which leaves llTop and
        // llScore in their layout state; any other value, or no extra at all (equals on the
        // literal is false for null), shows both.
        Intent intent = getIntent();
        if ("noviceTask".equals(intent.getStringExtra("type"))) {
            binding.toolBar.setCenterText("新手任务");
        } else {
            binding.toolBar.setCenterText("我的积分");
            binding.llTop.setVisibility(View.VISIBLE);
            binding.llScore.setVisibility(View.VISIBLE);
        }
        // Gives this activity to the layout as its click listener; the ten task buttons also get
        // or lose it row by row in onTaskLoaded.
        binding.setClickListener(this);

        // The user is read without a null check, so this screen expects a signed-in user to be
        // present.
        User user = App.getInstance().getCurrentUser();

        final String icon = user.getAvatar();
        // Glide loads the avatar address in the background and sets it on ivAvatar when ready.
        Glide.with(context)
                .load(icon)
                .into(binding.ivAvatar);

        String name = user.getNickname();
        binding.tvNickname.setText(name);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is false on the first resume after onCreate, so the load started there is not
        // repeated. Clearing it after the reload means later resumes, such as returning from a
        // screen that does not set it, keep the current rows.
        if (needsRefresh) {
            presenter.reloadNewTask();
            needsRefresh = false;
        }
    }

    @Override
    public void onTaskLoaded(NewTask task) {
        // Storing the total in score keeps the value sent to ScoreDetailActivity in step with the
        // screen, also after a reload.
        score = task.getTotalScore();
        binding.tvScoreNum.setText(score);
        NewTask.Task taskDetail = task.getTask();
        // Every row follows the same rule. A value of "0" means open: blue background, this
        // listener set, points view hidden. Any other string means done: gray background, listener
        // removed, and the value shown with a plus sign and the points suffix, so "20" becomes +20
        // followed by the suffix. The view names do not follow the tasks. CompleteInfo drives
        // tvCompany, Verified drives tvLabelD, AgencyBrand drives tvPhone, InviteInvestor drives
        // tvArea, InviteAgent drives tvDate, ApplyAct drives tvLabelC, Consult drives tvLevel,
        // ActivityInvitation drives tvLabelA, InspectInvitation drives tvLabelB and Contract
        // drives tvStatus, paired with tvScore1 to tvScore10 in that order.
        if (!"0".equals(taskDetail.getCompleteInfo())) {
            binding.tvCompany.setBackground(getResources().getDrawable(R.drawable.icon_gray_round_bg));
            binding.tvCompany.setText("已完成");
            // Removing the listener makes a finished row ignore clicks.
            binding.tvCompany.setOnClickListener(null);
            binding.tvScore1.setVisibility(View.VISIBLE);
            String scoreStr = "+" + taskDetail.getCompleteInfo() + "积分";
            binding.tvScore1.setText(scoreStr);
        } else {
            binding.tvCompany.setBackground(getResources().getDrawable(R.drawable.icon_blue_round_bg));
            binding.tvCompany.setText("去看看");
            binding.tvScore1.setVisibility(View.GONE);
            // The open branch sets the listener again, so a row that a reload turns from done back
            // to open becomes clickable. The view id then picks the target in onClick.
            binding.tvCompany.setOnClickListener(this);
        }

        if (!"0".equals(taskDetail.getVerified())) {
            binding.tvLabelD.setBackground(getResources().getDrawable(R.drawable.icon_gray_round_bg));
            binding.tvLabelD.setText("已完成");
            binding.tvLabelD.setOnClickListener(null);
            binding.tvScore2.setVisibility(View.VISIBLE);
            String scoreStr = "+" + taskDetail.getVerified() + "积分";
            binding.tvScore2.setText(scoreStr);
        } else {
            binding.tvLabelD.setBackground(getResources().getDrawable(R.drawable.icon_blue_round_bg));
            binding.tvLabelD.setText("去看看");
            binding.tvScore2.setVisibility(View.GONE);
            binding.tvLabelD.setOnClickListener(this);
        }

        if (!"0".equals(taskDetail.getAgencyBrand())) {
            binding.tvPhone.setBackground(getResources().getDrawable(R.drawable.icon_gray_round_bg));
            binding.tvPhone.setText("已完成");
            binding.tvPhone.setOnClickListener(null);
            binding.tvScore3.setVisibility(View.VISIBLE);
            String scoreStr = "+" + taskDetail.getAgencyBrand() + "积分";
            binding.tvScore3.setText(scoreStr);
        } else {
            binding.tvPhone.setBackground(getResources().getDrawable(R.drawable.icon_blue_round_bg));
            binding.tvPhone.setText("去看看");
            binding.tvScore3.setVisibility(View.GONE);
            binding.tvPhone.setOnClickListener(this);
        }

        if (!"0".equals(taskDetail.getInviteInvestor())) {
            binding.tvArea.setBackground(getResources().getDrawable(R.drawable.icon_gray_round_bg));
            binding.tvArea.setText("已完成");
            binding.tvArea.setOnClickListener(null);
            binding.tvScore4.setVisibility(View.VISIBLE);
            String scoreStr = "+" + taskDetail.getInviteInvestor() + "积分";
            binding.tvScore4.setText(scoreStr);
        } else {
            binding.tvArea.setBackground(getResources().getDrawable(R.drawable.icon_blue_round_bg));
            binding.tvArea.setText("去看看");
            binding.tvScore4.setVisibility(View.GONE);
            binding.tvArea.setOnClickListener(this);
        }

        if (!"0".equals(taskDetail.getInviteAgent())) {
            binding.tvDate.setBackground(getResources().getDrawable(R.drawable.icon_gray_round_bg));
            binding.tvDate.setText("已完成");
            binding.tvDate.setOnClickListener(null);
            binding.tvScore5.setVisibility(View.VISIBLE);
            String scoreStr = "+" + taskDetail.getInviteAgent() + "积分";
            binding.tvScore5.setText(scoreStr);
        } else {
            binding.tvDate.setBackground(getResources().getDrawable(R.drawable.icon_blue_round_bg));
            binding.tvDate.setText("去看看");
            binding.tvScore5.setVisibility(View.GONE);
            binding.tvDate.setOnClickListener(this);
        }

        if (!"0".equals(taskDetail.getApplyAct())) {
            binding.tvLabelC.setBackground(getResources().getDrawable(R.drawable.icon_gray_round_bg));
            binding.tvLabelC.setText("已完成");
            binding.tvLabelC.setOnClickListener(null);
            binding.tvScore6.setVisibility(View.VISIBLE);
            String scoreStr = "+" + taskDetail.getApplyAct() + "积分";
            binding.tvScore6.setText(scoreStr);
        } else {
            binding.tvLabelC.setBackground(getResources().getDrawable(R.drawable.icon_blue_round_bg));
            binding.tvLabelC.setText("去看看");
            binding.tvScore6.setVisibility(View.GONE);
            binding.tvLabelC.setOnClickListener(this);
        }

        if (!"0".equals(taskDetail.getConsult())) {
            binding.tvLevel.setBackground(getResources().getDrawable(R.drawable.icon_gray_round_bg));
            binding.tvLevel.setText("已完成");
            binding.tvLevel.setOnClickListener(null);
            binding.tvScore7.setVisibility(View.VISIBLE);
            String scoreStr = "+" + taskDetail.getConsult() + "积分";
            binding.tvScore7.setText(scoreStr);
        } else {
            binding.tvLevel.setBackground(getResources().getDrawable(R.drawable.icon_blue_round_bg));
            binding.tvLevel.setText("去看看");
            binding.tvScore7.setVisibility(View.GONE);
            binding.tvLevel.setOnClickListener(this);
        }

        if (!"0".equals(taskDetail.getActivityInvitation())) {
            binding.tvLabelA.setBackground(getResources().getDrawable(R.drawable.icon_gray_round_bg));
            binding.tvLabelA.setText("已完成");
            binding.tvLabelA.setOnClickListener(null);
            binding.tvScore8.setVisibility(View.VISIBLE);
            String scoreStr = "+" + taskDetail.getActivityInvitation() + "积分";
            binding.tvScore8.setText(scoreStr);
        } else {
            binding.tvLabelA.setBackground(getResources().getDrawable(R.drawable.icon_blue_round_bg));
            binding.tvLabelA.setText("去看看");
            binding.tvScore8.setVisibility(View.GONE);
            binding.tvLabelA.setOnClickListener(this);
        }

        if (!"0".equals(taskDetail.getInspectInvitation())) {
            binding.tvLabelB.setBackground(getResources().getDrawable(R.drawable.icon_gray_round_bg));
            binding.tvLabelB.setText("已完成");
            binding.tvLabelB.setOnClickListener(null);
            binding.tvScore9.setVisibility(View.VISIBLE);
            String scoreStr = "+" + taskDetail.getInspectInvitation() + "积分";
            binding.tvScore9.setText(scoreStr);
        } else {
            binding.tvLabelB.setBackground(getResources().getDrawable(R.drawable.icon_blue_round_bg));
            binding.tvLabelB.setText("去看看");
            binding.tvScore9.setVisibility(View.GONE);
            binding.tvLabelB.setOnClickListener(this);
        }

        if (!"0".equals(taskDetail.getContract())) {
            binding.tvStatus.setBackground(getResources().getDrawable(R.drawable.icon_gray_round_bg));
            binding.tvStatus.setText("已完成");
            binding.tvStatus.setOnClickListener(null);
            binding.tvScore10.setVisibility(View.VISIBLE);
            String scoreStr = "+" + taskDetail.getContract() + "积分";
            binding.tvScore10.setText(scoreStr);
        } else {
            binding.tvStatus.setBackground(getResources().getDrawable(R.drawable.icon_blue_round_bg));
            binding.tvStatus.setText("去看看");
            binding.tvScore10.setVisibility(View.GONE);
            binding.tvStatus.setOnClickListener(this);
        }
    }

    /**
     * Dispatches on the clicked view id. Back, score detail, accept task, sign-in and look-more
     * leave needsRefresh alone, so returning from them keeps the current rows. Every other task
     * button sets it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_score_detail:
                // The total goes as a string extra named score, which ScoreDetailActivity shows as
                // its title.
                startActivity(new Intent(context, ScoreDetailActivity.class)
                        .putExtra("score", score));
                break;
            case R.id.tv_accept_task:
                // Posts the value 1 under the tofragment key on the shared RxBus, then closes this
                // screen.
                RxBus.getInstance().post("tofragment", 1);
                finish();
                break;
            case R.id.tv_verified:
                // The flag is set whatever checkIdentity decides to open, so any return to this
                // screen reloads the tasks.
                UserSession.checkIdentity(context);
                needsRefresh = true;
                break;
            case R.id.tv_complete_info:
                // Setting the flag after startActivity still works, because this activity is only
                // paused after the click handler has returned.
                startActivity(new Intent(context, EditUserActivity.class));
                needsRefresh = true;
                break;
            case R.id.tv_invited_investor_success:
                startActivity(new Intent(context, ContractHomeActivity.class));
                needsRefresh = true;
                break;
            case R.id.tv_sign_in:
                startActivity(new Intent(context, ActAndLiveActivity.class));
                break;
            case R.id.tv_invite_investor:
                // The type extra tells InviteActivity which invitation to show: "1" for the
                // investor case and "2" for the agent case below.
                startActivity(new Intent(context, InviteActivity.class)
                        .putExtra("type", "1"));
                needsRefresh = true;
                break;
            case R.id.tv_invite_agent:
                startActivity(new Intent(context, InviteActivity.class)
                        .putExtra("type", "2"));
                needsRefresh = true;
                break;
            case R.id.tv_agency_first_brand:
                startActivity(new Intent(context, BrandListActivity.class));
                needsRefresh = true;
                break;
            case R.id.tv_send_act_invitation:
                // This task opens a web page through RouteUtils instead of a native screen; the
                // flag still makes the rows reload on return.
                RouteUtils.openPage(
                        context, "https://api.agentapp.example/webapp/agent/actask/detail");
                needsRefresh = true;
                break;
            case R.id.tv_send_inspect_invitation:
                RouteUtils.openPage(
                        context, "https://api.agentapp.example/webapp/agent/investask/detail");
                needsRefresh = true;
                break;
            case R.id.tv_look_more:
                RouteUtils.openPage(
                        context, "https://api.agentapp.example/webapp/agent/points/detail");
                break;
            // Clicks on any other id are ignored.
            default:
                break;
        }
    }
}
