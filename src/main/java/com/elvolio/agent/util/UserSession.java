/*
 * Keeps the signed-in user's profile in PrefsStore under keys ending with a stored prefix, mirrors
 * it into App, and ties RongIM messaging and the contact database to it. saveUser writes every
 * field, sets the App user and reloads contacts into the database that switchSession returns;
 * loadUser reads the same keys back and reconnects RongIM when a token is stored; clearUser blanks
 * them. After each successful connect, the listeners attach the current user's name and avatar to
 * outgoing messages, and an incoming PublicTelMessage with extra "1" updates the sender in the
 * contact database. checkIdentity blocks callers until an identity card number is on record.
 */
package com.elvolio.agent.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.contacts.ContactDatabase;
import com.elvolio.agent.login.AuthenticationActivity;
import com.elvolio.agent.message.type.PublicTelMessage;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.pojo.Contacts;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.util.rx.RxTransformers;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserSession {

    /**
     * A non-null prefix is stored and then used; a null one falls back to the prefix stored last,
     * so saves and loads keep addressing the same key set.
     */
    public static void saveUser(Context context, User user, String prefix) {
        PrefsStore store = PrefsStore.getInstance(context);
        if (prefix != null) {
            PrefsStore.getInstance(context).putString("pre_fix", prefix);
        } else {
            prefix = store.getString("pre_fix", null);
        }

        // Every key carries the prefix. For example, prefix "_a" stores the agent id under "id_a",
        // and a null prefix with none stored before appends the text "null".
        store.putString("id" + prefix, user.getAgent_id());
        store.putString("username" + prefix, user.getUsername());
        store.putString("nickname" + prefix, user.getNickname());
        store.putString("is_online" + prefix, user.getIs_online());
        store.putString("avatar" + prefix, user.getAvatar());
        store.putString("firstcharter" + prefix, user.getFirstcharter());
        store.putString("gender" + prefix, user.getGender());
        // setIndustry2Str and, further down, setBrand_name2Str are called on the caller's own User
        // object before the matching getters are read, so that object is changed too.
        user.setIndustry2Str(user.getIndustry());
        store.putString("industryids" + prefix, user.getIndustryIds());
        store.putString("industrynames" + prefix, user.getIndustryNames());
        store.putString("realname" + prefix, user.getRealname());
        store.putString("signature" + prefix, user.getSignature());
        store.putString("zone_id" + prefix, user.getZone_id());
        store.putString("zone" + prefix, user.getZone());
        store.putString("is_brand" + prefix, user.getIs_brand());
        user.setBrand_name2Str(user.getBrand_name());
        store.putString("brandnameagentids" + prefix, user.getBrandNameAgentIds());
        store.putString("brandnamebrandids" + prefix, user.getBrandNameBrandIds());
        store.putString("brandnamestatus" + prefix, user.getBrandNameStatus());
        store.putString("total_orders" + prefix, user.getTotal_orders());
        store.putString("level" + prefix, user.getLevel());
        store.putString("birth" + prefix, user.getBirth());
        store.putString("edu" + prefix, user.getEdu());
        store.putString("earning" + prefix, user.getEarning());
        store.putString("profession" + prefix, user.getProfession());
        store.putString("TOKEN" + prefix, user.getToken());
        store.putString("idcard" + prefix, user.getIdentity_card());
        store.putString("ispublicrealname" + prefix, String.valueOf(user.getIs_public_realname()));
        // is_first_login is the only value stored as an int, and loadUser never reads it back.
        store.putInt("is_first_login" + prefix, user.getFirstLogin());
        // App gets the user before loadContacts runs, and loadContacts reads the agent id from App
        // when it builds the request.
        App.getInstance().setUser(user);
        loadContacts(App.getInstance().switchSession(user.getUsername()));
    }
    /**
     * Values are overwritten under the stored prefix, but the prefix itself stays stored. A later
     * loadUser therefore yields a User with null fields and an is_public_realname of "0", and it
     * does not connect RongIM because TOKEN is null.
     */
    public static void clearUser(Context context) {
        PrefsStore store = PrefsStore.getInstance(context);

        String pre = store.getString("pre_fix", null);
        store.putString("id" + pre,null);
        store.putString("username" + pre,null);
        store.putString("nickname" + pre,null);
        store.putString("is_online" + pre,null);
        store.putString("avatar" + pre,null);
        store.putString("firstcharter" + pre,null);
        store.putString("gender" + pre,null);
        store.putString("industryids" + pre,null);
        store.putString("industrynames" + pre,null);
        store.putString("realname" + pre,null);
        store.putString("signature" + pre,null);
        store.putString("zone_id" + pre,null);
        store.putString("zone" + pre,null);
        store.putString("is_brand" + pre,null);
        store.putString("brandnameagentids" + pre,null);
        store.putString("brandnamebrandids" + pre,null);
        store.putString("brandnamestatus" + pre,null);
        store.putString("total_orders" + pre,null);
        store.putString("level" + pre,null);
        store.putString("birth" + pre,null);
        store.putString("edu" + pre,null);
        store.putString("earning" + pre,null);
        store.putString("profession" + pre,null);
        store.putString("TOKEN" + pre,null);
        store.putString("idcard" + pre,null);
        store.putString("ispublicrealname" + pre,"0");
        store.putInt("is_first_login" + pre, 0);
        App.getInstance().setUser(null);
    }


    /**
     * Every field defaults to null except is_public_realname, which defaults to "0". With no
     * prefix ever stored, the keys end in the text "null", which matches what saveUser writes with
     * a null prefix.
     */
    public static User loadUser(Context context) {
        PrefsStore store = PrefsStore.getInstance(context);
        User user = new User();

        String pre = store.getString("pre_fix", null);
        user.setAgent_id(store.getString("id" + pre, null));
        user.setUsername(store.getString("username" + pre, null));
        user.setIs_online(store.getString("is_online" + pre, null));
        user.setNickname(store.getString("nickname" + pre, null));
        user.setAvatar(store.getString("avatar" + pre, null));
        user.setFirstcharter(store.getString("firstcharter" + pre, null));
        user.setGender(store.getString("gender" + pre, null));
        user.setIndustryIds(store.getString("industryids" + pre, null));
        user.setIndustryNames(store.getString("industrynames" + pre, null));
        user.setRealname(store.getString("realname" + pre, null));
        user.setSignature(store.getString("signature" + pre, null));
        user.setZone_id(store.getString("zone_id" + pre, null));
        user.setZone(store.getString("zone" + pre, null));
        user.setIs_brand(store.getString("is_brand" + pre, null));
        user.setBrandNameAgentIds(store.getString("brandnameagentids" + pre, null));
        user.setBrandNameBrandIds(store.getString("brandnamebrandids" + pre, null));
        user.setBrandNameStatus(store.getString("brandnamestatus" + pre, null));
        user.setTotal_orders(store.getString("total_orders" + pre, null));
        user.setLevel(store.getString("level" + pre, null));
        user.setBirth(store.getString("birth" + pre, null));
        user.setEdu(store.getString("edu" + pre, null));
        user.setEarning(store.getString("earning" + pre, null));
        user.setProfession(store.getString("profession" + pre, null));
        user.setIdentity_card(store.getString("idcard" + pre, null));
        user.setIs_public_realname(store.getString("ispublicrealname" + pre, "0"));
        String token = store.getString("TOKEN" + pre, null);
        user.setToken(token);
        // When a token is stored, any existing RongIM connection is closed before a new one opens,
        // and this happens on every call.
        if (token != null) {
            disconnectRongIM();
            connectRongIM(context, token);
        }

        App.getInstance().setUser(user);
        return user;
    }

    public static void connectRongIM(final Context context, String token) {
        // The connection is asynchronous. Failures are only logged, and success installs the
        // message listeners through logConnectSuccess.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                logConnectSuccess(s);
            }

            @Override
            public void onTokenIncorrect() {
                Log.e("lw-RCIM_token_incorrect", "token_incorrect");
            }

            public void logConnectSuccess(String s) {
                setupRongListeners();

                Log.i("lw-RCIM_userid", "RCIM connect success, userid = " + s);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("lw-RCIM_token_error", errorCode.getMessage());
            }
        });

    }

    private static void setupRongListeners() {
        // Runs after each successful connect and sets the receive and send listeners again,
        // replacing the earlier ones.
        RongIM.setOnReceiveMessageListener((message, i) -> handleReceivedMessage(message, i));
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                // Before each outgoing message leaves, the current user's info is refreshed for
                // that target, and the message itself is returned unchanged.
                updateCurrentUserInfo(message.getTargetId());
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                return false;
            }
        });
    }

    private static boolean handleReceivedMessage(Message message, int left) {
        // Only a PublicTelMessage whose extra is exactly "1" changes anything: the sender's id is
        // marked in the current user's contact database. This needs App to hold a current user.
        MessageContent content = message.getContent();
        Log.i("shenfj", "setOnReceiveMessageListener: " + content);
        if (content instanceof PublicTelMessage) {
            String isPublicTel = ((PublicTelMessage) content).getExtra();
            if ("1".equals(isPublicTel)) {
                String id = message.getSenderUserId();
                App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername()).updateIsPublicTel(id, isPublicTel);
            }
        }
        return false;
    }

    public static void updateCurrentUserInfo(String targetId) {
        User user = App.getInstance().getCurrentUser();
        String realName = user.getRealname();
        String nickname = user.getNickname();
        UserInfo currentInfo;
        // Targets whose id contains "agent" see the real name, or the nickname when the real name
        // is empty. For example, target "agent42" with an empty real name shows the nickname.
        // Every other target sees the real name only when the public flag is "1". The sender id is
        // always "agent" followed by the agent id.
        if (targetId.contains("agent")) {
            currentInfo = new UserInfo("agent" + user.getAgent_id(), TextUtils.isEmpty(realName) ? nickname : realName, Uri.parse(user.getAvatar()));
        } else {
            // Only "1" makes the real name public; any other flag, a missing or a stored "null"
            // one too, keeps the nickname.
            if (!"1".equals(user.getIs_public_realname())){
                currentInfo = new UserInfo("agent" + user.getAgent_id(), nickname, Uri.parse(user.getAvatar()));
            }else {
                currentInfo = new UserInfo("agent" + user.getAgent_id(), realName, Uri.parse(user.getAvatar()));
            }

        }
        // With attached user info turned on, the info set here is carried on the messages this
        // client sends.
        RongIM.getInstance().setCurrentUserInfo(currentInfo);
        RongIM.getInstance().setMessageAttachedUserInfo(true);
    }

    public static void logoutRongIM() {
        RongIM.getInstance().logout();
    }

    public static void disconnectRongIM() {
        RongIM.getInstance().disconnect();
    }

    //Contacts functions
    public static void loadContacts(final ContactDatabase db) {
        // Asynchronous: the contact list is requested for App's agent id with "0", and the given
        // database is filled only when the response arrives. An error is only logged, leaving the
        // database as it was.
        ApiClient.getInstance().friendApi.getContactList(App.getInstance().getAgentId(), "0")
                .compose(RxTransformers.schedulersTransformer())
                .subscribe((result) -> onContactsLoaded(db, (BaseBean) result), (error) -> onContactsError((Throwable) error));
    }

    private static void onContactsLoaded(ContactDatabase db, BaseBean result) {
        // The response message is cast to Contacts, and the flattened list replaces the database
        // contents. The "update_msg_fragment_data" event is then posted so subscribers can reload.
        insertContacts(db, flattenContacts((Contacts) result.getMessage()));
        RxBus.getInstance().post("update_msg_fragment_data","");
    }

    private static void onContactsError(Throwable error) {
        // String.valueOf turns a null error message into the text "null", so Log.e always receives
        // a string.
        Log.e("lw-request_contacts:", String.valueOf(error.getMessage()));

    }

    public static void insertContacts(ContactDatabase db, List<Contact> contacts) {
        // Every stored contact is removed first, so an empty list leaves the database empty. Each
        // contact is then saved in list order, and the saveContact result is logged, with no check
        // for duplicates.
        db.clearContacts();
        for (int i = 0; i < contacts.size(); i++) {
            Log.d("lw-insertContact", "" + db.saveContact(contacts.get(i)));
        }
    }

    private static List<Contact> flattenContacts(Contacts contactMessage) {
        // Order is special first, then A through Z, with null groups skipped. For example, special
        // holding 1 contact, A null and B holding 2 gives 3 contacts in that order.
        ArrayList<Contact> contacts = new ArrayList<>();
        appendContacts(contacts, contactMessage.getSpecial());
        appendContacts(contacts, contactMessage.getA());
        appendContacts(contacts, contactMessage.getB());
        appendContacts(contacts, contactMessage.getC());
        appendContacts(contacts, contactMessage.getD());
        appendContacts(contacts, contactMessage.getE());
        appendContacts(contacts, contactMessage.getF());
        appendContacts(contacts, contactMessage.getG());
        appendContacts(contacts, contactMessage.getH());
        appendContacts(contacts, contactMessage.getI());
        appendContacts(contacts, contactMessage.getJ());
        appendContacts(contacts, contactMessage.getK());
        appendContacts(contacts, contactMessage.getL());
        appendContacts(contacts, contactMessage.getM());
        appendContacts(contacts, contactMessage.getN());
        appendContacts(contacts, contactMessage.getO());
        appendContacts(contacts, contactMessage.getP());
        appendContacts(contacts, contactMessage.getQ());
        appendContacts(contacts, contactMessage.getR());
        appendContacts(contacts, contactMessage.getS());
        appendContacts(contacts, contactMessage.getT());
        appendContacts(contacts, contactMessage.getU());
        appendContacts(contacts, contactMessage.getV());
        appendContacts(contacts, contactMessage.getW());
        appendContacts(contacts, contactMessage.getX());
        appendContacts(contacts, contactMessage.getY());
        appendContacts(contacts, contactMessage.getZ());
        return contacts;
    }

    private static void appendContacts(List<Contact> target, List<Contact> source) {
        if (source == null)
            return;
        target.addAll(source);
    }

    //Identity
    public static boolean checkIdentity(Context context) {
        // An empty or missing identity card number opens the reminder dialog and returns false at
        // once, without waiting for a choice. Its positive button leads to AuthenticationActivity.
        // App must hold a current user for this check.
        if (TextUtils.isEmpty((App.getInstance().getCurrentUser().getIdentity_card()))) {
            new CustomDialog.Builder(context)
                    .setTitle("提醒")
                    .setMessage("你还没有进行实名认证")
                    .setNegativeClickListener((dialog, which) -> dismissDialog(dialog, which))
                    .setPositiveClickListener((dialog, which) -> openAuthentication(context, dialog, which))
                    .createBlue()
                    .show();
            return false;
        }
        return true;
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void openAuthentication(Context context, DialogInterface dialog, int which) {
        dialog.dismiss();
        // selectType 1 goes along as an extra, and the dialog is closed before the activity
        // starts.
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtra("selectType", 1);
        context.startActivity(intent);
    }
}
