/*
 * Application entry point that, only in the process named com.elvolio.agent, publishes itself as
 * the singleton, sets up the analytics, map, push and RongIM SDKs and starts
 * FileChangedObserverService. It also holds the process-wide state the rest of the app reads: the
 * lazily loaded current user, a per-account ContactDatabase swapped by switchSession, a count of
 * started activities behind isForeground, and the static activityStack that BaseActivity adds to
 * and removes from. RongIM is given custom message types, a replacement extension module, a user
 * info provider that fills RongIM's cache from the contact database, and a link handler that
 * confirms phone calls or routes other links through RouteUtils.
 */
package com.elvolio.agent.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.support.multidex.MultiDex;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;
import com.igexin.sdk.PushManager;
import com.mob.MobSDK;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvolio.agent.R;
import com.elvolio.agent.contacts.ContactDatabase;
import com.elvolio.agent.getui.PushIntentService;
import com.elvolio.agent.message.plugin.AgentExtensionModule;
import com.elvolio.agent.message.type.CustomRichContentMessage;
import com.elvolio.agent.message.type.DifferentMessage;
import com.elvolio.agent.message.type.DifferentMessageProvider;
import com.elvolio.agent.message.type.PublicTelMessage;
import com.elvolio.agent.message.type.PublicTelMessageProvider;
import com.elvolio.agent.message.type.RedPacketMessage;
import com.elvolio.agent.message.type.RedPacketMessageProvider;
import com.elvolio.agent.message.type.RichContentMessageProvider;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.util.PrefsStore;
import com.elvolio.agent.util.UserSession;
import com.elvolio.agent.web.RouteUtils;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.push.RongPushClient;

import java.util.LinkedList;
import java.util.List;

/**
 * 应用入口
 */

public class App extends Application {
    /**
     * Starts true and is overwritten in onCreate from the "print_log" preference, which defaults
     * to false; in any other process onCreate returns early, so there it stays true.
     */
    public static boolean printLog = true;

    //刷新header
    static {
        // The static initialiser runs once when App is loaded, so every SmartRefreshLayout built
        // afterwards gets a MaterialHeader unless it sets its own header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) ->
                new MaterialHeader(context));
    }

    /**
     * Assigned only in onCreate of the main process; in any other process getInstance returns
     * null.
     */
    private static App instance;
    public static App getInstance() {
        return instance;
    }

    /**
     * Loads the user from UserSession on first call and caches it; if loadUser yields null, each
     * later call tries again.
     */
    public User getCurrentUser() {
        if (this.user == null)
            this.user = UserSession.loadUser(this);
        return user;
    }

    /**
     * Relies on getCurrentUser() returning a non-null user.
     */
    public String getAgentId() {
        return getCurrentUser().getAgent_id();
    }

    /**
     * Replaces the cached user; passing null makes the next getCurrentUser reload from
     * UserSession.
     */
    public void setUser(User user) {
        this.user = user;
    }

    private User user;

    /**
     * Contact database for one account; created in onCreate and replaced by switchSession when a
     * different account is asked for.
     */
    private ContactDatabase sessionManager;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Installed in attachBaseContext, which runs before onCreate, so classes from secondary
        // dex files can be loaded by the SDK setup that follows.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Application.onCreate runs once in every process of the app; returning early when the
        // name differs keeps the instance, SDK setup, service start and lifecycle counting to the
        // main process. If the running process list is unavailable, processName is null and all
        // setup is skipped.
        String processName = getProcessName(this, Process.myPid()) ;
        if (!"com.elvolio.agent".equals(processName)) return;
        instance = this;

        //debug开关
        printLog = PrefsStore.getInstance(this) .getBoolean("print_log", false);
        // Opens the contact database under a fixed account string; switchSession replaces it once
        // it is asked for another account.
        sessionManager = new ContactDatabase(this, "100");

        Analytics.initUms(this);
        MobSDK.init(this);

        //初始化地图
        SDKInitializer.initialize(this);
        // The push channels are registered before RongIM.init is called.
        RongPushClient.registerHWPush(this);
        RongPushClient.registerMiPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        RongIM.init(this, "YOUR_RONGCLOUD_APP_KEY");

        // Must follow RongIM.init, since initRongIm works through RongIM.getInstance and registers
        // message types and listeners on it.
        initRongIm();

        PushManager.getInstance().initialize(this.getApplicationContext(), com.elvolio.agent.getui.PushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), PushIntentService.class);

        InitManager.getInstance().init(this.getApplicationContext());

        // Starting the service triggers its onStartCommand, which starts its file observer.
        startService(new Intent(this, FileChangedObserverService.class));

        // The counter rises in onActivityStarted and falls in onActivityStopped, so it equals the
        // number of started but not yet stopped activities; e.g. A starts (1), B starts (2), A
        // stops (1), and isForeground is still true.
        foregroundActivityCount = 0;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                foregroundActivityCount = foregroundActivityCount + 1;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                foregroundActivityCount = foregroundActivityCount - 1;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private int foregroundActivityCount;
    public boolean isForeground() {
        return foregroundActivityCount >= 1;
    }

    /**
     * Creates a database when none exists and recreates it when the open one reports a different
     * account; if getCurrentAccount is null, the existing one is kept whatever account is passed.
     * E.g. open for "u1": switchSession("u2") builds a new one, switchSession("u1") returns the
     * same object.
     */
    public ContactDatabase switchSession(String account) {
        if (sessionManager == null){
            sessionManager = new ContactDatabase(this, account);
        } else if (sessionManager.getCurrentAccount() != null && !sessionManager.getCurrentAccount().equals(account)) {
            sessionManager = new ContactDatabase(this, account);
        }
        return sessionManager;
    }

    /**
     * 初始化融云
     */
    private void initRongIm() {
        // Read receipts are turned on for private, group and discussion conversations only.
        Conversation.ConversationType[] list = new Conversation.ConversationType[]{
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP,
                Conversation.ConversationType.DISCUSSION,
        };
        RongIM.getInstance().setReadReceiptConversationTypeList(list);

        // Only the first DefaultExtensionModule found is removed, and AgentExtensionModule is
        // registered only in that case; if the list is null or holds no default module, nothing
        // changes.
        List<IExtensionModule> module = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (module != null) {
            for (IExtensionModule m : module) {
                if (m instanceof DefaultExtensionModule) {
                    defaultModule = m;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new AgentExtensionModule());
            }
        }

        // Each custom message class is paired with its provider so RongIM can both parse and
        // render that type.
        RongIM.registerMessageType(PublicTelMessage.class);
        RongIM.registerMessageTemplate(new PublicTelMessageProvider());
        RongIM.registerMessageType(CustomRichContentMessage.class);
        RongIM.registerMessageTemplate(new RichContentMessageProvider());
        RongIM.registerMessageType(DifferentMessage.class);
        RongIM.registerMessageTemplate(new DifferentMessageProvider());
        RongIM.registerMessageType(RedPacketMessage.class);
        RongIM.registerMessageTemplate(new RedPacketMessageProvider());
        // refreshUserInfo always returns null, so RongIM gets user info only through the
        // refreshUserInfoCache call it makes.
        RongIM.setUserInfoProvider(this::refreshUserInfo, true);
        // Returning false from the other callbacks leaves RongIM's default handling in place; only
        // link clicks are taken over.
        RongIM.setConversationBehaviorListener(new RongIM.ConversationBehaviorListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s) {
                // Any link containing "tel:" gets a confirm dialog showing it with "tel:" removed,
                // and confirming starts an intent with the action from CommonUtils.callAction and
                // the full link as data; any other link goes to RouteUtils. Returning true marks
                // the click handled either way.
                if (s.contains("tel:")) {
                    new CustomDialog.Builder(context)
                            .setMessage("是否拨打" +  s.replace("tel:","") + "？")
                            .setTitle("提示")
                            .setCancelable(true)
                            .setPositiveButton(context.getResources().getString(R.string.ensure), (dialog, which) -> {
                                Intent intent = new Intent(CommonUtils.callAction(context));
                                intent.setData(Uri.parse(s));
                                context.startActivity(intent);
                            })
                            .setNegativeButton(context.getResources().getString(R.string.cancel), (dialog, which) -> dialog.cancel()).show();
                } else {
                    RouteUtils.openPage(context, s);
                }
                return true;
            }
        });
    }

    // 刷新融云用户信息缓存，结果通过缓存异步提供
    private UserInfo refreshUserInfo(String userId){
        // Does nothing while no user is cached; otherwise the contact is looked up in the database
        // of the current user's username, switching databases first if needed.
        if (user != null) {
            Contact contact = switchSession(user.getUsername()).queryContactById(userId);
            // Cached under the IM user id asked for: the contact's id has "agent" stripped.
            UserInfo info = new UserInfo(userId, contact.getNickname(), Uri.parse(contact.getAvatar()));
            RongIM.getInstance().refreshUserInfoCache(info);
        }
        return null;
    }

    /**
     * activity管理
     */
    public static LinkedList<BaseActivity> activityStack = new LinkedList<>();

    /**
     * Activities are appended in creation order, so the last element is the most recently created
     * one still registered.
     */
    public static void addActivity(BaseActivity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(BaseActivity activity) {
        activityStack.remove(activity);
    }

    /**
     * 获取前一个activity
     */
    public static BaseActivity getPreviousActivity() {
       // Returns the second-to-last entry, e.g. index 1 when three are stacked; with fewer than
       // two, get throws IndexOutOfBoundsException and null is returned.
       try {
           return activityStack.get(activityStack.size() - 2);
       } catch (Exception e) {
           return null;
       }
   }

    /**
     * 退出app
     */
    public static void exitApp() {
        // The finally block kills the process even if finishing an activity throws.
        try {
            for (BaseActivity activity : activityStack) {
                if (activity != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
    }

    /**
     * 关闭num个activity
     */
    public static void finishActivities(int num){
        // Pops from the end, so the newest activities close first; once the stack is empty
        // pollLast gives null and the rest are skipped, so num larger than the stack size is
        // harmless. Their later removeActivity calls find nothing to remove.
        for(int i=0; i<num; i++){
            Activity activity = App.activityStack.pollLast();
            if(activity!=null){
                activity.finish();
            }
        }
    }

    public static LinkedList<Activity> activities = new LinkedList<>();

    /**
     * 存储设备id
     */
    private String deviceId;

    /**
     * 获取设备ID
     */
    public String getImei(){
        // Both null and "" count as empty, so a failed lookup that stored "" is retried on the
        // next call. A device without an id gives "", which the requests' imei header can carry.
        if(TextUtils.isEmpty(deviceId)){
            // Reading the device id can throw, for instance without phone-state permission; that
            // case stores "" as well.
            try {
                TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();
                if (deviceId == null) deviceId = "";
            } catch (Exception e) {
                deviceId = "";
            }
        }
        return deviceId;
    }

    /**
     * Finds the name of the process with the given pid among the running app processes; returns
     * null when the list is unavailable or has no match.
     */
    private String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }
}
