/*
 * Binds a client card: avatar, name, city with a gender icon, last login, brand logo, title,
 * category and maximum commission, plus two buttons that share one click listener. setVariable and
 * the two setters store a value, raise a dirty bit and schedule a rebind. executeBindings
 * snapshots and clears the mask, then updates only the view groups whose mask matches. Mask 6
 * covers client or full refresh, and mask 5 covers listener or full refresh. The gender icon is
 * chosen in two stages: the "1" check runs only after the "0" check has failed.
 */
package com.elvolio.agent.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Client;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.RoundProgressBar;

import me.gujun.android.taggroup.TagGroup;

public class ClientBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private View.OnClickListener clickListener;

    private Client client;

    /**
     * Left public with the two following fields so the owner can reach views that no expression
     * here touches.
     */
    public RoundTextView btnPrimary;

    public RoundTextView btnSecondary;

    public RoundProgressBar progressBar;

    public TagGroup tagGroup;

    private ImageView ivAvatar;

    private TextView tvRealname;

    private TextView tvGender;

    private TextView tvLastLogin;

    private ImageView ivLogo;

    private TextView tvTitle;

    private TextView tvCategory;

    private TextView tvMaxCommission;

    private LinearLayout mboundView0;

    /**
     * Bits 1 and 2 are set by the setters, bit 4 by invalidateAll.
     * Bits 8 and 16 are set on the local copy in executeBindings, and bit 8 gates the "1" gender
     * check.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two ids fill slots 11 and 12, which become progressBar and tagGroup; views found
        // by id keep their tags, so they get no setTag(null).
        sViewsWithIds.put(R.id.title_22, 11);
        sViewsWithIds.put(R.id.dataBinding, 12);
    }

    public ClientBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root at 0, tagged views 1 to 10, and the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivAvatar = (ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvRealname = (TextView) bindings[2];
        this.tvRealname.setTag(null);
        this.tvGender = (TextView) bindings[3];
        this.tvGender.setTag(null);
        this.tvLastLogin = (TextView) bindings[4];
        this.tvLastLogin.setTag(null);
        this.ivLogo = (ImageView) bindings[5];
        this.ivLogo.setTag(null);
        this.tvTitle = (TextView) bindings[6];
        this.tvTitle.setTag(null);
        this.tvCategory = (TextView) bindings[7];
        this.tvCategory.setTag(null);
        this.tvMaxCommission = (TextView) bindings[8];
        this.tvMaxCommission.setTag(null);
        this.btnSecondary = (RoundTextView) bindings[9];
        this.btnSecondary.setTag(null);
        this.btnPrimary = (RoundTextView) bindings[10];
        this.btnPrimary.setTag(null);
        this.progressBar = (RoundProgressBar) bindings[11];
        this.tagGroup = (TagGroup) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both mask 5 and mask 6, so one call refreshes every view group.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 35 goes to the listener setter and 11 to the client setter; any other id
        // returns false so the caller can tell it was not handled.
        if (35 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setClient((Client) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Raises bit 1, which only mask 5 matches, so a new listener rebinds the buttons without
     * reloading images or texts.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Raises bit 2, which only mask 6 matches, so a new client redraws every field but leaves the
     * button listeners alone.
     */
    public void setClient(Client client) {
        this.client = client;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; bits raised by a setter during this pass stay in
            // the field for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean clientGenderJavaLangObjectIOJavaLangObjectClientGenderJavaLangObjectInt0 = false;
        View.OnClickListener clickListener = this.clickListener;
        Client client = this.client;
        String clientCity = null;
        String clientCategory_name = null;
        String clientLast_login = null;
        String clientAvatar = null;
        String clientRealname = null;
        String clientTitle = null;
        String clientLogo = null;
        String clientMax_commission = null;
        String tvCategoryAndroidStringThird_app_dl_sure_cancel_downloadClientCategory_name = null;
        String tvLastLoginAndroidStringLast_login_timeClientLast_login = null;
        String clientGender = null;
        if ((6 & dirtyFlags) != 0) {
            // A null client leaves every string null: text views are cleared and both image loads
            // fall back to their default drawables.
            if (client != null) {
                clientCity = client.getCity();
                clientCategory_name = client.getCategory_name();
                clientLast_login = client.getLast_login();
                clientAvatar = client.getAvatar();
                clientRealname = client.getRealname();
                clientGender = client.getGender();
                clientTitle = client.getTitle();
                clientLogo = client.getLogo();
                clientMax_commission = client.getMax_commission();
            }
            // Resource text followed directly by the category; a null category is appended as the
            // four letters null, since Java string concatenation renders null that way.
            tvCategoryAndroidStringThird_app_dl_sure_cancel_downloadClientCategory_name = this.tvCategory.getResources().getString(R.string.third_app_dl_sure_cancel_download) + clientCategory_name;
            tvLastLoginAndroidStringLast_login_timeClientLast_login = this.tvLastLogin.getResources().getString(R.string.last_login_time) + clientLast_login;
            // Called on the literal, so a null gender is simply false.
            clientGenderJavaLangObjectIOJavaLangObjectClientGenderJavaLangObjectInt0 = "0".equals(clientGender);
            // Bits 16 and 8 go only on the local copy; bit 8 marks "not 0" and lets the "1" check
            // below run.
            if ((6 & dirtyFlags) != 0) {
                if (clientGenderJavaLangObjectIOJavaLangObjectClientGenderJavaLangObjectInt0) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        }
        boolean clientGenderJavaLangObjectIOJavaLangObjectClientGenderJavaLangObjectInt1 = false;
        if ((8 & dirtyFlags) != 0) {
            // Reached only when the gender was not "0", so a gender of "0" never loads the male
            // drawable.
            clientGenderJavaLangObjectIOJavaLangObjectClientGenderJavaLangObjectInt1 = "1".equals(clientGender);
            if ((8 & dirtyFlags) != 0) {
                if (clientGenderJavaLangObjectIOJavaLangObjectClientGenderJavaLangObjectInt1) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
        }
        Drawable tvGenderAndroidAppDrawableDrawableFemaleTvGenderAndroidAppDrawableDrawableMale = null;
        if ((8 & dirtyFlags) != 0) {
            if (clientGenderJavaLangObjectIOJavaLangObjectClientGenderJavaLangObjectInt1) {
                // Any value other than "0" or "1", including null or empty, leaves this null, and
                // the top icon is then removed.
                tvGenderAndroidAppDrawableDrawableFemaleTvGenderAndroidAppDrawableDrawableMale = getDrawableFromResource(this.tvGender, R.drawable.male);
            }
        }
        Drawable clientGenderJavaLangObjectIOJavaLangObjectClientGenderJavaLangObjectInt0Native = null;
        if ((6 & dirtyFlags) != 0) {
            // Trace for gender "1": the "0" check fails and sets bit 8, the "1" check succeeds,
            // and this branch takes the male drawable from above. For "0" it takes the female
            // drawable directly.
            if (clientGenderJavaLangObjectIOJavaLangObjectClientGenderJavaLangObjectInt0) {
                clientGenderJavaLangObjectIOJavaLangObjectClientGenderJavaLangObjectInt0Native = getDrawableFromResource(this.tvGender, R.drawable.female);
            } else {
                clientGenderJavaLangObjectIOJavaLangObjectClientGenderJavaLangObjectInt0Native = tvGenderAndroidAppDrawableDrawableFemaleTvGenderAndroidAppDrawableDrawableMale;
            }
        }
        if ((5 & dirtyFlags) != 0) {
            // Both buttons get the same listener, so its handler tells them apart by the view it
            // is given.
            this.btnPrimary.setOnClickListener(clickListener);
            this.btnSecondary.setOnClickListener(clickListener);
        }
        if ((6 & dirtyFlags) != 0) {
            // The avatar falls back to default_avatar; its last argument is 0, unlike the logo
            // below, which passes the x10 dimension in pixels.
            ViewBindings.loadImage(this.ivAvatar, clientAvatar, getDrawableFromResource(this.ivAvatar, R.drawable.default_avatar), true, false, 0.0f);
            TextViewBindingAdapter.setText(this.tvRealname, clientRealname);
            // tvGender carries the gender icon above its text and the city as the text itself.
            TextViewBindingAdapter.setDrawableTop(this.tvGender, clientGenderJavaLangObjectIOJavaLangObjectClientGenderJavaLangObjectInt0Native);
            TextViewBindingAdapter.setText(this.tvGender, clientCity);
            TextViewBindingAdapter.setText(this.tvLastLogin, tvLastLoginAndroidStringLast_login_timeClientLast_login);
            ViewBindings.loadImage(this.ivLogo, clientLogo, getDrawableFromResource(this.ivLogo, R.drawable.default_brand), false, true, this.ivLogo.getResources().getDimension(R.dimen.x10));
            TextViewBindingAdapter.setText(this.tvTitle, clientTitle);
            TextViewBindingAdapter.setText(this.tvCategory, tvCategoryAndroidStringThird_app_dl_sure_cancel_downloadClientCategory_name);
            TextViewBindingAdapter.setText(this.tvMaxCommission, clientMax_commission);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Passes a null root and leaves every view field null; being protected, it can be reached only
     * from subclasses and the same package.
     */
    protected ClientBinding() {
        super(null, null, 0);
    }
}
