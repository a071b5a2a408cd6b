/*
 * Binds the activity detail screen. The constructor pulls 23 views out of the inflated tree. Four
 * setters store a click listener, a description, an Activity and a user name, and each marks a bit
 * in dirtyFlags. Later, executeBindings takes and clears those bits and writes only the affected
 * values into the views. The Activity supplies the title, a start-time line, an area line and up
 * to three keyword chips whose visibility follows the keyword count. The submit button, area
 * container and toolbar share the one listener, and dirtyFlags is guarded by this object's monitor
 * so setters and the rebind may run on different threads.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Activity;
import com.elvolio.agent.widget.CustomToolBar;

public class ActivityDetailBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array for views located by id: slots 12 to 22
     * here. Slots 0 to 11 come from views carrying binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_activity_info, 12);
        sViewsWithIds.put(R.id.tv_area_info, 13);
        sViewsWithIds.put(R.id.lv_area, 14);
        sViewsWithIds.put(R.id.tv_complete_info, 15);
        sViewsWithIds.put(R.id.cl_personal_info, 16);
        sViewsWithIds.put(R.id.ll_name, 17);
        sViewsWithIds.put(R.id.ll_phone, 18);
        sViewsWithIds.put(R.id.ll_company, 19);
        sViewsWithIds.put(R.id.et_company, 20);
        sViewsWithIds.put(R.id.ll_post, 21);
        sViewsWithIds.put(R.id.et_position, 22);
    }
    // views
    public final Button submitButton;
    public final ConstraintLayout areaContainer;
    public final ConstraintLayout personalInfoLayout;
    public final EditText companyInput;
    public final EditText positionInput;
    public final RoundTextView keywordOne;
    public final RoundTextView keywordTwo;
    public final RoundTextView keywordThree;
    public final LinearLayout companyLayout;
    public final LinearLayout nameLayout;
    public final LinearLayout phoneLayout;
    public final LinearLayout postLayout;
    public final ListView areaList;
    private final ConstraintLayout rootLayout;
    public final CustomToolBar toolbar;
    public final TextView activityInfoText;
    public final TextView areaText;
    public final TextView areaInfoText;
    public final TextView completeInfoText;
    public final TextView userNameText;
    public final TextView descriptionText;
    public final TextView startTimeText;
    public final TextView titleText;
    // variables
    private View.OnClickListener clickListener;
    private String description;
    private Activity activity;
    private String userName;
    // pending rebind bits: 0x1 clickListener, 0x2 description, 0x4 activity, 0x8 userName, 0x10 full rebind
    private long dirtyFlags = -1L;

    public ActivityDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 23-entry array from the view tree, with the root at index 0. Each cast below
        // assumes the layout puts that view type in that slot, and a mismatch throws
        // ClassCastException during construction.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[11];
        // Clears the binding tag that mapBindings used to find this view. Views located by id
        // (slots 12 and up) carry no such tag, so they are left alone.
        this.submitButton.setTag(null);
        this.areaContainer = (ConstraintLayout) bindings[2];
        this.areaContainer.setTag(null);
        this.personalInfoLayout = (ConstraintLayout) bindings[16];
        this.companyInput = (EditText) bindings[20];
        this.positionInput = (EditText) bindings[22];
        this.keywordOne = (RoundTextView) bindings[6];
        this.keywordOne.setTag(null);
        this.keywordTwo = (RoundTextView) bindings[7];
        this.keywordTwo.setTag(null);
        this.keywordThree = (RoundTextView) bindings[8];
        this.keywordThree.setTag(null);
        this.companyLayout = (LinearLayout) bindings[19];
        this.nameLayout = (LinearLayout) bindings[17];
        this.phoneLayout = (LinearLayout) bindings[18];
        this.postLayout = (LinearLayout) bindings[21];
        this.areaList = (ListView) bindings[14];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (CustomToolBar) bindings[1];
        this.toolbar.setTag(null);
        this.activityInfoText = (TextView) bindings[12];
        this.areaText = (TextView) bindings[5];
        this.areaText.setTag(null);
        this.areaInfoText = (TextView) bindings[13];
        this.completeInfoText = (TextView) bindings[15];
        this.userNameText = (TextView) bindings[9];
        this.userNameText.setTag(null);
        this.descriptionText = (TextView) bindings[10];
        this.descriptionText.setTag(null);
        this.startTimeText = (TextView) bindings[4];
        this.startTimeText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view afterwards.
        setRootTag(root);
        // Queues a first full pass so every bound view gets its values even if no setter is ever
        // called.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. The full-rebind bit 0x10 alone
                // satisfies every mask in executeBindings (0x11, 0x12, 0x14 and 0x18), so this one
                // bit refreshes all views.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction onward (the field starts at -1) until executeBindings
            // takes and zeroes the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any unknown id leaves state untouched and returns false, telling the caller the variable
        // does not belong here. For a known id, a value of the wrong type fails the cast with
        // ClassCastException.
        if (32 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (44 == variableId) {
            setDescription((String) variable);
        }
        else if (1 == variableId) {
            setActivity((Activity) variable);
        }
        else if (38 == variableId) {
            setUserName((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setClickHandler(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property-change listeners on this binding hear of the change before a rebind is
        // requested. The bits only accumulate until executeBindings clears them, so several
        // setters in a row are all covered by the next pass.
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setDescription(String Description) {
        this.description = Description;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public String getDescription() {
        return this.description;
    }
    /**
     * Marking 0x4 drives the title, start time, area and all three keyword chips. A null Activity
     * is accepted and handled in executeBindings.
     */
    public void setActivity(Activity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setUserName(String UserName) {
        this.userName = UserName;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public String getUserName() {
        return this.userName;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the shared flags in one locked step. A setter running concurrently
        // either lands in this pass or leaves a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are copied into locals so the whole pass works from one set of values even if a
        // setter replaces a field meanwhile.
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String description = this.description;
        com.elvolio.agent.pojo.Activity activity = this.activity;
        java.lang.String userName = this.userName;
        java.lang.String activityCities = null;
        java.lang.String activityBeginTime = null;
        java.lang.String[] activityKeywords = null;
        java.lang.String activityTitle = null;
        java.lang.String areaTextValue = null;
        java.lang.String startTimeTextValue = null;
        int activityKeywordsLength = 0;
        boolean hasFirstKeyword = false;
        boolean hasSecondKeyword = false;
        boolean hasThirdKeyword = false;
        int keywordOneVisibility = 0;
        int keywordTwoVisibility = 0;
        int keywordThreeVisibility = 0;
        java.lang.String firstKeyword = null;
        java.lang.String secondKeyword = null;
        java.lang.String thirdKeyword = null;
        java.lang.String keywordOneText = null;
        java.lang.String keywordTwoText = null;
        java.lang.String keywordThreeText = null;

        // Runs when the Activity changed (0x4) or a full rebind is pending (0x10).
        if ((dirtyFlags & 0x14L) != 0) {

                // With a null Activity the four read values stay null and the keyword count stays
                // zero, so all chips end up GONE with null text. The area and start-time lines
                // then end in the text null, because Java string concatenation renders a null
                // reference that way.
                if (activity != null) {
                    // read activity.cities
                    activityCities = activity.getCities();
                    // read activity.begin_time
                    activityBeginTime = activity.getBegin_time();
                    // read activity.keywords
                    activityKeywords = activity.getKeywords();
                    // read activity.title
                    activityTitle = activity.getTitle();
                }

                // read activity_area + activity.cities
                areaTextValue = areaText.getResources().getString(R.string.activity_area) + activityCities;
                // read activity_start_time + activity.begin_time
                startTimeTextValue = startTimeText.getResources().getString(R.string.activity_start_time) + activityBeginTime;

                // read activity.keywords != null ? activity.keywords.length : 0
                if (activityKeywords != null) {
                    // A null keyword array counts as zero keywords instead of throwing.
                    activityKeywordsLength = activityKeywords.length;
                }

                // Worked case: two keywords make hasFirstKeyword and hasSecondKeyword true and
                // hasThirdKeyword false. Chips one and two then show keywords[0] and keywords[1],
                // and chip three is GONE with null text.
                hasFirstKeyword = activityKeywordsLength > 0;
                hasThirdKeyword = activityKeywordsLength > 2;
                hasSecondKeyword = activityKeywordsLength > 1;
            // Records on the local flags which way each keyword test went. Of these bits, only
            // 0x40, 0x4000 and 0x1000 are read below, to fetch keywords[0], [1] and [2].
            if ((dirtyFlags & 0x14L) != 0) {
                if (hasFirstKeyword) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (hasThirdKeyword) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (hasSecondKeyword) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }

                // read activity.keywords.length > n ? View.VISIBLE : View.GONE
                keywordOneVisibility = ((hasFirstKeyword) ? (View.VISIBLE) : (View.GONE));
                keywordThreeVisibility = ((hasThirdKeyword) ? (View.VISIBLE) : (View.GONE));
                keywordTwoVisibility = ((hasSecondKeyword) ? (View.VISIBLE) : (View.GONE));
        }
        // Index 1 is in range here because 0x4000 is set only when there are more than one
        // keyword.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (activityKeywords != null) {
                    // read activity.keywords[1]
                    secondKeyword = getFromArray(activityKeywords, 1);
                }
        }
        // Index 2 is in range because 0x1000 is set only when there are more than two keywords.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (activityKeywords != null) {
                    // read activity.keywords[2]
                    thirdKeyword = getFromArray(activityKeywords, 2);
                }
        }
        // Index 0 is in range because 0x40 is set only when at least one keyword exists.
        if ((dirtyFlags & 0x40L) != 0) {
                if (activityKeywords != null) {
                    // read activity.keywords[0]
                    firstKeyword = getFromArray(activityKeywords, 0);
                }
        }

        // A chip whose keyword is absent gets null text, clearing text left from an earlier
        // Activity that had more keywords.
        if ((dirtyFlags & 0x14L) != 0) {
                // read activity.keywords.length > n ? activity.keywords[n] : null
                keywordOneText = ((hasFirstKeyword) ? (firstKeyword) : (null));
                keywordTwoText = ((hasSecondKeyword) ? (secondKeyword) : (null));
                keywordThreeText = ((hasThirdKeyword) ? (thirdKeyword) : (null));
        }

        // The one listener, which may be null, goes to all three views, so the handler can only
        // tell them apart by the View it is passed.
        if ((dirtyFlags & 0x11L) != 0) {
            this.submitButton.setOnClickListener(clickListener);
            this.areaContainer.setOnClickListener(clickListener);
            this.toolbar.setOnClickListener(clickListener);
        }
        // Written under the same mask that computed these locals, so their default values are
        // never pushed when neither the Activity bit nor the full-rebind bit is set.
        if ((dirtyFlags & 0x14L) != 0) {
            this.keywordOne.setVisibility(keywordOneVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keywordOne, keywordOneText);
            this.keywordTwo.setVisibility(keywordTwoVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keywordTwo, keywordTwoText);
            this.keywordThree.setVisibility(keywordThreeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keywordThree, keywordThreeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, areaTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, startTimeTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, activityTitle);
        }
        // The user name refreshes on its own bit 0x8 or a full rebind, independent of the
        // Activity.
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, userName);
        }
        // The description refreshes on its own bit 0x2 or a full rebind.
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are tracked, matching the zero field count given to
        // the super constructor.
        return false;
    }
}
