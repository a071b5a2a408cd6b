/*
 * Loads and edits the current agent's profile through the user API. Each setter starts from
 * buildUser, sets one field, posts the result through postUser, and pairs the request with a
 * success action that remembers the value sent and an error action; on success the view is told
 * that sent value, not anything parsed from the reply. Details are loaded on demand and again
 * whenever an "authentication_success" event arrives, and each request's subscription is handed to
 * rxManager.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.UserCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.rx.RxTransformers;

import rx.Observable;

public class UserInfoPresenter extends BasePresenter<UserCallbacks.Listener> implements UserCallbacks.Marker {
    public UserInfoPresenter(UserCallbacks.Listener listener) {
        super(listener);
        // Registered once per presenter, so every authentication success event triggers a fresh
        // loadUserInfo.
        rxManager.subscribe("authentication_success", AuthenticationSuccessAction.create(this));
    }

    void onAuthenticationSuccess(Object obj) {
        // The event's contents are ignored; any event just causes a reload.
        loadUserInfo();
    }

    public void loadUserInfo() {
        // The agent id is read from the current user at each call, not cached, so a current user
        // must exist.
        rxManager.add(ApiClient.getInstance().userApi.getUserDetail(App.getInstance().getCurrentUser().getAgent_id()).compose(RxTransformers.lifecycleTransformer(view)).subscribe(UserInfoLoadAction.create(this), UserInfoThrowableConsumer.create(this)));
    }

    void onUserInfoLoaded(BaseBean<User> baseBean) {
        // Only the reply's message, the User, reaches the view.
        view.onUserUpdated(baseBean.getMessage());
    }

    final void onLoadError(Throwable e) {
        // Delegates to the base handler without any message of its own.
        handleError(e);
    }

    public void setAvatar(String str) {
        User buildUser = buildUser();
        buildUser.setAvatar(str);
        rxManager.add(postUser(buildUser).subscribe(UserInfoStringBeanConsumer.create(this, str), UserInfoThrowableHandler.create(this)));
    }

    final void onAvatarSaved(String str, BaseBean<String> baseBean) {
        // The reply body is not read here or in the other on...Saved methods; the view gets the
        // value captured when the request was made.
        view.onAvatarSaved(str);
    }

    final void onAvatarError(Throwable e) {
        handleError(e);
    }

    public void setNickname(String str) {
        User buildUser = buildUser();
        // The new nickname replaces the one buildUser copied from the current user.
        buildUser.setNickname(str);
        rxManager.add(postUser(buildUser).subscribe(UserInfoStringBeanHandler.create(this, str), UserInfoThrowableCallback.create(this)));
    }

    final void onNicknameSaved(String str, BaseBean<String> baseBean) {
        view.onNicknameSaved(str);
    }

    final void onNicknameError(Throwable e) {
        handleError(e);
    }

    public void setGender(String str) {
        // "男" is sent as "1", "女" as "0", anything else as "-1"
        String str2 = "男".equals(str) ? "1" : "女".equals(str) ? "0" : "-1";
        User buildUser = buildUser();
        buildUser.setGender(str2);
        // The view is told the original text in str, not the code that was sent.
        rxManager.add(postUser(buildUser).subscribe(UserInfoStringBeanCallback.create(this, str), UserInfoThrowableListener.create(this)));
    }

    final void onGenderSaved(String str, BaseBean<String> baseBean) {
        view.onGenderSaved(str);
    }

    final void onGenderError(Throwable e) {
        handleError(e);
    }

    public void setBirth(String str) {
        User buildUser = buildUser();
        buildUser.setBirth(str);
        rxManager.add(postUser(buildUser).subscribe(BirthUpdateAction.create(this, str), BirthErrorAction.create(this)));
    }

    void onBirthSaved(String str, BaseBean<String> baseBean) {
        view.onBirthSaved(str);
    }

    final void onBirthError(Throwable e) {
        handleError(e);
    }

    public void setZoneId(String str, String str2) {
        User buildUser = buildUser();
        buildUser.setZone_id(str);
        // Only str is sent; str2 is handed to ZoneUpdateAction and reaches the view unchanged,
        // without going to the server.
        rxManager.add(postUser(buildUser).subscribe(ZoneUpdateAction.create(this, str, str2), ZoneErrorAction.create(this)));
    }

    final void onZoneSaved(String str, String str2, BaseBean<String> baseBean) {
        view.onZoneSaved(str, str2);
    }

    void onZoneError(Throwable e) {
        handleError(e);
    }

    public void setIndustryIds(String str, String str2) {
        User buildUser = buildUser();
        buildUser.setIndustryIds(str);
        // As with zones, only str is sent and str2 is returned to the view alongside it.
        rxManager.add(postUser(buildUser).subscribe(IndustryUpdateAction.create(this, str, str2), IndustryErrorAction.create(this)));
    }

    final void onIndustrySaved(String str, String str2, BaseBean<String> baseBean) {
        view.onIndustrySaved(str, str2);
    }

    void onIndustryError(Throwable e) {
        handleError(e);
    }

    public void setEdu(String str) {
        User buildUser = buildUser();
        buildUser.setEdu(str);
        rxManager.add(postUser(buildUser).subscribe(EduUpdateAction.create(this, str), EduErrorAction.create(this)));
    }

    void onEduSaved(String str, BaseBean<String> baseBean) {
        view.onEduSaved(str);
    }

    void onEduError(Throwable e) {
        handleError(e);
    }

    public void setProfession(String str) {
        User buildUser = buildUser();
        buildUser.setProfession(str);
        rxManager.add(postUser(buildUser).subscribe(ProfessionUpdateAction.create(this, str), ProfessionErrorAction.create(this)));
    }

    final void onProfessionSaved(String str, BaseBean<String> baseBean) {
        view.onProfessionSaved(str);
    }

    void onProfessionError(Throwable e) {
        handleError(e);
    }

    public void setEarning(String str) {
        User buildUser = buildUser();
        buildUser.setEarning(str);
        rxManager.add(postUser(buildUser).subscribe(EarningUpdateAction.create(this, str), EarningErrorAction.create(this)));
    }

    void onEarningSaved(String str, BaseBean<String> baseBean) {
        view.onEarningSaved(str);
    }

    void onEarningError(Throwable e) {
        handleError(e);
    }

    public void setSignature(String str) {
        User buildUser = buildUser();
        buildUser.setSignature(str);
        rxManager.add(postUser(buildUser).subscribe(SignatureUpdateAction.create(this, str), SignatureErrorAction.create(this)));
    }

    void onSignatureSaved(String str, BaseBean<String> baseBean) {
        view.onSignatureSaved(str);
    }

    void onSignatureError(Throwable e) {
        handleError(e);
    }

    public void setPublicRealname(boolean isPublic) {
        User buildUser = buildUser();
        // The flag goes out as the string "1" for true and "0" for false.
        buildUser.setIs_public_realname(isPublic ? "1" : "0");
        rxManager.add(postUser(buildUser).subscribe(RealnameUpdateAction.create(this, isPublic), UserInfoErrorForwarder.create(this)));
    }

    void onRealnameSaved(boolean isPublic, BaseBean<String> baseBean) {
        view.onPublicRealnameSaved(!isPublic);
    }

    void onRealnameError(Throwable e) {
        handleError(e);
    }

    // Every update carries the current nickname and agent id
    private User buildUser() {
        // A fresh object per call, so no field set for an earlier update is carried into this one.
        User user = new User();
        user.setNickname(App.getInstance().getCurrentUser().getNickname());
        user.setAgent_id(App.getInstance().getCurrentUser().getAgent_id());
        return user;
    }

    /**
     * Shared by every setter: all edits go through editUser with the view's lifecycle transformer,
     * and callers subscribe and add the subscription to rxManager.
     */
    private Observable<BaseBean<String>> postUser(User user) {
        return ApiClient.getInstance().userApi.editUser(user).compose(RxTransformers.lifecycleTransformer(view));
    }
}
