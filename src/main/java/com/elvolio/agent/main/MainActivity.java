package com.elvolio.agent.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.igexin.sdk.PushManager;
import com.elvolio.agent.R;
import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.binding.MenuFragmentBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.login.NoviceGuideActivity;
import com.elvolio.agent.getui.PushIntentService;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.PrefsStore;
import com.elvolio.agent.util.rx.RxTransformers;
import com.elvolio.agent.util.rx.Subscriptions;
import com.elvolio.agent.web.RouteUtils;

/**
 * 主页: the bottom menu and its four tabs, home, clients, messages and mine. Each tab's fragment is
 * added on its first showing and then hidden and shown. A tab index posted on "tofragment" selects
 * that tab; the message tab badge sums the unread notice counts.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Menu ids in tab order; the index is the one posted on "tofragment".
     */
    private static final int[] TAB_IDS = {R.id.ll_home, R.id.ll_client, R.id.ll_msg, R.id.ll_mine};

    private MenuFragmentBinding binding;
    private Fragment[] fragments = new Fragment[TAB_IDS.length];
    private int currentTab = -1;
    private Subscriptions subscriptions = new Subscriptions();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.menuLayout.setListener(this);
        subscriptions.subscribe("tofragment", ActivityConsumer.create(this));
        subscriptions.subscribe("update_all_unread_msg_count", event -> updateUnreadMsgCount());
        showTab(getIntent().getBooleanExtra("systemconversation", false) ? 2 : 0);
        updateUnreadMsgCount();
        bindPushAlias();
        openMainLink();
        openNoviceGuide();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getBooleanExtra("systemconversation", false)) {
            showTab(2);
        }
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribeAll();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    /**
     * Target of "tofragment"; the tag is the tab index as an Integer.
     */
    public void selectTab(Object tag) {
        showTab((Integer) tag);
    }

    private void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After a recreation the tabs come back by tag, so they are hidden or shown, not added again.
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            if (fragments[i] != null && i != index) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.fragment, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        currentTab = index;
        binding.menuLayout.setSelected(TAB_IDS[index]);
    }

    /**
     * Level "1" agents have no client overview: their client tab is the task list.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 1:
                if ("1".equals(App.getInstance().getCurrentUser().getLevel_num())) {
                    return TaskFragment.newInstance(false);
                }
                return new ClientFragment();
            case 2:
                return new MsgFragment();
            case 3:
                return new MineFragment();
            default:
                return new HomeFragmentV2();
        }
    }

    /**
     * Sums the four unread notice counts of this agent, stores the sum as "all_unread_msg_count"
     * and shows it on the message tab.
     */
    private void updateUnreadMsgCount() {
        String agentId = App.getInstance().getAgentId();
        PrefsStore prefs = PrefsStore.getInstance(context);
        int count = 0;
        for (String key : MsgFragment.UNREAD_KEYS) {
            count += prefs.getInt(key + agentId, 0);
        }
        prefs.putInt("all_unread_msg_count" + agentId, count);
        binding.menuLayout.setUnreadMsgCount(count);
    }

    /**
     * Binds the push alias "a" + agent id once a push client id is known, and registers the client
     * id with the server.
     */
    private void bindPushAlias() {
        String agentId = App.getInstance().getAgentId();
        String clientId = PushIntentService.clientId;
        if ("0".equals(clientId) || TextUtils.isEmpty(agentId) || "0".equals(agentId)) {
            return;
        }
        if (!PrefsStore.getInstance(context).getBoolean("is_bind_alias", false)) {
            PushManager.getInstance().bindAlias(this, "a" + agentId, "a" + agentId);
        }
        ApiClient.getInstance().commonApi.registerPushReceiver(agentId, "android", clientId)
                .compose(RxTransformers.<BaseBean<String>>schedulersTransformer())
                .subscribe(BeanConsumer.getInstance(), ErrorConsumer.getInstance());
    }

    /**
     * Opens the page of the link that started the app (stored by SplashActivity), once.
     */
    private void openMainLink() {
        String link = PrefsStore.getInstance(context).getString("main_link", "");
        if (!TextUtils.isEmpty(link)) {
            PrefsStore.getInstance(context).putString("main_link", "");
            RouteUtils.openPage(context, link);
        }
    }

    /**
     * A new account's first login (stored as "is_first_login" by UserSession.saveUser) shows the
     * novice guide once.
     */
    private void openNoviceGuide() {
        String key = "is_first_login" + App.getInstance().getAgentId();
        if (PrefsStore.getInstance(context).getInt(key, 0) == 1) {
            PrefsStore.getInstance(context).putInt(key, 0);
            startActivity(new Intent(context, NoviceGuideActivity.class));
        }
    }

    public static void logBindAlias(BaseBean bean) {
        Log.i("MainActivity", "client id registered: " + bean.getMessage());
    }

    public static void logBindAliasError(Throwable throwable) {
        Log.e("MainActivity", "client id not registered", throwable);
    }
}
