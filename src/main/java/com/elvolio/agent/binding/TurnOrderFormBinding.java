/*
 * Binds the order form in both directions. Values read from a TurnOrderInfo fill two edit fields
 * and seven text views, and edits to those views are written back to the same object through one
 * InverseBindingListener per view. A click listener goes to seven rows, the submit button and the
 * toolbar. setClickListener and setTurnOrderInfo each set a dirty bit under the object lock and
 * request a rebind. executeBindings takes the bits, applies only the groups whose bits are set,
 * and attaches the text watchers only on a full rebind.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.pojo.TurnOrderInfo;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomToolBar;

public class TurnOrderFormBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * With no id table, mapBindings fills the 19 slots only from the views' binding tags, and each
     * view field has its tag cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds =
            null;

    private final LinearLayout rootLayout;
    /**
     * storeSizeEdit and otherEdit are private and are reached only by the bindings in this class;
     * their text reaches turnOrderInfo through storeSizeCallback and otherCallback.
     */
    private final EditText storeSizeEdit;
    public final LinearLayout rowFirst;
    public final LinearLayout rowFourth;
    public final LinearLayout rowSecond;
    public final LinearLayout rowSixth;
    public final LinearLayout rowSeventh;
    public final LinearLayout rowFifth;
    public final LinearLayout rowEighth;
    private final EditText otherEdit;
    public final RoundTextView submitButton;
    public final CustomToolBar toolbar;
    public final TextView fondIndustryView;
    public final TextView investConditionView;
    public final TextView investLimitView;
    public final TextView selectPlanView;
    public final TextView selectTypeView;
    public final TextView storeCityView;
    public final TextView sufferView;
    private OnClickListener clickListener;
    /**
     * executeBindings reads this field to fill the views, and every inverse callback reads it to
     * store edits. While it is null, bound views receive null text and edits are dropped.
     */
    private TurnOrderInfo turnOrderInfo;
    // Inverse bindings: copy the edited text back into turnOrderInfo
    private InverseBindingListener storeSizeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString yields the view's current text, so the value stored is what the view
            // shows after the change.
            String storeSize = TextViewBindingAdapter.getTextString(storeSizeEdit);
            TurnOrderInfo turnOrderInfo = TurnOrderFormBinding.this.turnOrderInfo;
            // The object is read from the field when the callback fires rather than captured, so
            // after setTurnOrderInfo the next edit goes to the new object. While it is null, the
            // edit is discarded instead of failing.
            if (turnOrderInfo != null) {
                turnOrderInfo.setStoreSize(storeSize);
            }
        }
    };
    private InverseBindingListener otherCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String other = TextViewBindingAdapter.getTextString(otherEdit);
            TurnOrderInfo turnOrderInfo = TurnOrderFormBinding.this.turnOrderInfo;
            if (turnOrderInfo != null) {
                turnOrderInfo.setOther(other);
            }
        }
    };
    /**
     * The TextView callbacks work the same way as the edit-field ones: any code that changes these
     * views' text, not only typing, also updates the matching TurnOrderInfo property through its
     * setter.
     */
    private InverseBindingListener fondIndustryCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String fondIndustry = TextViewBindingAdapter.getTextString(fondIndustryView);
            TurnOrderInfo turnOrderInfo = TurnOrderFormBinding.this.turnOrderInfo;
            if (turnOrderInfo != null) {
                turnOrderInfo.setFondIndustry(fondIndustry);
            }
        }
    };
    private InverseBindingListener investConditionCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String investCondition = TextViewBindingAdapter.getTextString(investConditionView);
            TurnOrderInfo turnOrderInfo = TurnOrderFormBinding.this.turnOrderInfo;
            if (turnOrderInfo != null) {
                turnOrderInfo.setInvestCondition(investCondition);
            }
        }
    };
    private InverseBindingListener investLimitCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String investLimit = TextViewBindingAdapter.getTextString(investLimitView);
            TurnOrderInfo turnOrderInfo = TurnOrderFormBinding.this.turnOrderInfo;
            if (turnOrderInfo != null) {
                turnOrderInfo.setInvestLimit(investLimit);
            }
        }
    };
    private InverseBindingListener selectPlanCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String selectPlan = TextViewBindingAdapter.getTextString(selectPlanView);
            TurnOrderInfo turnOrderInfo = TurnOrderFormBinding.this.turnOrderInfo;
            if (turnOrderInfo != null) {
                turnOrderInfo.setSelectPlan(selectPlan);
            }
        }
    };
    private InverseBindingListener selectTypeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String selectType = TextViewBindingAdapter.getTextString(selectTypeView);
            TurnOrderInfo turnOrderInfo = TurnOrderFormBinding.this.turnOrderInfo;
            if (turnOrderInfo != null) {
                turnOrderInfo.setSelectType(selectType);
            }
        }
    };
    private InverseBindingListener storeCityCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String storeCity = TextViewBindingAdapter.getTextString(storeCityView);
            TurnOrderInfo turnOrderInfo = TurnOrderFormBinding.this.turnOrderInfo;
            if (turnOrderInfo != null) {
                turnOrderInfo.setStoreCity(storeCity);
            }
        }
    };
    private InverseBindingListener sufferCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String suffer = TextViewBindingAdapter.getTextString(sufferView);
            TurnOrderInfo turnOrderInfo = TurnOrderFormBinding.this.turnOrderInfo;
            if (turnOrderInfo != null) {
                turnOrderInfo.setSuffer(suffer);
            }
        }
    };
    // bit 0: click listener, bit 1: turnOrderInfo, bit 2: full rebind requested
    private long mDirtyFlags = -1L;

    public TurnOrderFormBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 19 slots, indices 0 to 18, and each is assigned to one final field below.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.rowFirst = (LinearLayout) bindings[13];
        this.rowFirst.setTag(null);
        this.rowFourth = (LinearLayout) bindings[11];
        this.rowFourth.setTag(null);
        this.rowSecond = (LinearLayout) bindings[2];
        this.rowSecond.setTag(null);
        this.rowSixth = (LinearLayout) bindings[6];
        this.rowSixth.setTag(null);
        this.rowSeventh = (LinearLayout) bindings[8];
        this.rowSeventh.setTag(null);
        this.rowFifth = (LinearLayout) bindings[4];
        this.rowFifth.setTag(null);
        this.rowEighth = (LinearLayout) bindings[15];
        this.rowEighth.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.storeSizeEdit = (EditText) bindings[10];
        this.storeSizeEdit.setTag(null);
        this.otherEdit = (EditText) bindings[17];
        this.otherEdit.setTag(null);
        this.submitButton = (RoundTextView) bindings[18];
        this.submitButton.setTag(null);
        this.toolbar = (CustomToolBar) bindings[1];
        this.toolbar.setTag(null);
        this.fondIndustryView = (TextView) bindings[14];
        this.fondIndustryView.setTag(null);
        this.investConditionView = (TextView) bindings[12];
        this.investConditionView.setTag(null);
        this.investLimitView = (TextView) bindings[3];
        this.investLimitView.setTag(null);
        this.selectPlanView = (TextView) bindings[7];
        this.selectPlanView.setTag(null);
        this.selectTypeView = (TextView) bindings[9];
        this.selectTypeView.setTag(null);
        this.storeCityView = (TextView) bindings[5];
        this.storeCityView.setTag(null);
        this.sufferView = (TextView) bindings[16];
        this.sufferView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit. It lies in both the 0x6 and 0x5 masks and is the only
            // bit in 0x4, so it alone re-runs all three groups, including attaching the text
            // watchers.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 32 and 25 route to the two setters; any other id returns false and changes nothing.
        if (32 == variableId) {
            setClickListener((OnClickListener) variable);
        }
        else if (25 == variableId) {
            setTurnOrderInfo((TurnOrderInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(OnClickListener clickListener) {
        // The listener is stored before its bit is set, so the pass that sees bit 0 reads it.
        // Passing null removes click handling from all nine targets on that pass.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setTurnOrderInfo(TurnOrderInfo turnOrderInfo) {
        // Replacing the object marks bit 1, which refreshes every text view on the next pass but
        // leaves listeners and watchers as they are.
        this.turnOrderInfo = turnOrderInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged reports the change to property callbacks registered on this
        // binding before the rebind is scheduled.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under one lock means a setter that runs while views
            // are updated sets its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringStoreSizeTurnOrderInfoGetStoreSize = null;
        String stringOtherTurnOrderInfoGetOther = null;
        String stringFondIndustryTurnOrderInfoGetFondIndustry = null;
        String stringInvestConditionTurnOrderInfoGetInvestCondition = null;
        String stringInvestLimitTurnOrderInfoGetInvestLimit = null;
        String stringSelectPlanTurnOrderInfoGetSelectPlan = null;
        String stringSelectTypeTurnOrderInfoGetSelectType = null;
        String stringStoreCityTurnOrderInfoGetStoreCity = null;
        String stringSufferTurnOrderInfoGetSuffer = null;
        // Both fields are copied to locals once, so the whole pass uses one listener and one
        // TurnOrderInfo even if a setter runs meanwhile.
        TurnOrderInfo turnOrderInfo = this.turnOrderInfo;

        final OnClickListener clickListener = this.clickListener;

        // The getters run only when text is about to be written. If turnOrderInfo is null, the
        // nine strings stay null and the views receive null.
        if ((dirtyFlags & 0x6L) != 0 && turnOrderInfo != null) {
            stringStoreSizeTurnOrderInfoGetStoreSize = turnOrderInfo.getStoreSize();
            stringOtherTurnOrderInfoGetOther = turnOrderInfo.getOther();
            stringFondIndustryTurnOrderInfoGetFondIndustry = turnOrderInfo.getFondIndustry();
            stringInvestConditionTurnOrderInfoGetInvestCondition = turnOrderInfo.getInvestCondition();
            stringInvestLimitTurnOrderInfoGetInvestLimit = turnOrderInfo.getInvestLimit();
            stringSelectPlanTurnOrderInfoGetSelectPlan = turnOrderInfo.getSelectPlan();
            stringSelectTypeTurnOrderInfoGetSelectType = turnOrderInfo.getSelectType();
            stringStoreCityTurnOrderInfoGetStoreCity = turnOrderInfo.getStoreCity();
            stringSufferTurnOrderInfoGetSuffer = turnOrderInfo.getSuffer();
        }
        // Example: after setClickListener alone the flags are 0x1. 0x1 & 0x5 is nonzero, so the
        // nine click targets are updated, while 0x1 & 0x6 and 0x1 & 0x4 are zero, so text and
        // watchers are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.rowFirst.setOnClickListener(clickListener);
            this.rowFourth.setOnClickListener(clickListener);
            this.rowSecond.setOnClickListener(clickListener);
            this.rowSixth.setOnClickListener(clickListener);
            this.rowSeventh.setOnClickListener(clickListener);
            this.rowFifth.setOnClickListener(clickListener);
            this.rowEighth.setOnClickListener(clickListener);
            this.submitButton.setOnClickListener(clickListener);
            ViewBindings.setToolbarClickListener(this.toolbar, clickListener);
        }
        // On the first pass the text is set before the watchers below are attached, so nothing is
        // echoed back. On later passes, writing text that differs from what a view shows fires its
        // watcher, and the inverse callback copies the bound value straight back into
        // turnOrderInfo.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.storeSizeEdit, stringStoreSizeTurnOrderInfoGetStoreSize);
            TextViewBindingAdapter.setText(this.otherEdit, stringOtherTurnOrderInfoGetOther);
            TextViewBindingAdapter.setText(this.fondIndustryView, stringFondIndustryTurnOrderInfoGetFondIndustry);
            TextViewBindingAdapter.setText(this.investConditionView, stringInvestConditionTurnOrderInfoGetInvestCondition);
            TextViewBindingAdapter.setText(this.investLimitView, stringInvestLimitTurnOrderInfoGetInvestLimit);
            TextViewBindingAdapter.setText(this.selectPlanView, stringSelectPlanTurnOrderInfoGetSelectPlan);
            TextViewBindingAdapter.setText(this.selectTypeView, stringSelectTypeTurnOrderInfoGetSelectType);
            TextViewBindingAdapter.setText(this.storeCityView, stringStoreCityTurnOrderInfoGetStoreCity);
            TextViewBindingAdapter.setText(this.sufferView, stringSufferTurnOrderInfoGetSuffer);
        }
        // Watchers are attached only on a full rebind. Each callback looks up turnOrderInfo
        // itself, so the watchers need no re-attaching when the object or the listener changes.
        if ((dirtyFlags & 0x4L) != 0) {
            // only the inverse listeners are attached; no other text watchers
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
            TextViewBindingAdapter.OnTextChanged onTextChanged = null;
            TextViewBindingAdapter.AfterTextChanged afterTextChanged = null;
            TextViewBindingAdapter.setTextWatcher(this.storeSizeEdit, beforeTextChanged, onTextChanged, afterTextChanged, storeSizeCallback);
            TextViewBindingAdapter.setTextWatcher(this.otherEdit, beforeTextChanged, onTextChanged, afterTextChanged, otherCallback);
            TextViewBindingAdapter.setTextWatcher(this.fondIndustryView, beforeTextChanged, onTextChanged, afterTextChanged, fondIndustryCallback);
            TextViewBindingAdapter.setTextWatcher(this.investConditionView, beforeTextChanged, onTextChanged, afterTextChanged, investConditionCallback);
            TextViewBindingAdapter.setTextWatcher(this.investLimitView, beforeTextChanged, onTextChanged, afterTextChanged, investLimitCallback);
            TextViewBindingAdapter.setTextWatcher(this.selectPlanView, beforeTextChanged, onTextChanged, afterTextChanged, selectPlanCallback);
            TextViewBindingAdapter.setTextWatcher(this.selectTypeView, beforeTextChanged, onTextChanged, afterTextChanged, selectTypeCallback);
            TextViewBindingAdapter.setTextWatcher(this.storeCityView, beforeTextChanged, onTextChanged, afterTextChanged, storeCityCallback);
            TextViewBindingAdapter.setTextWatcher(this.sufferView, beforeTextChanged, onTextChanged, afterTextChanged, sufferCallback);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The constructor passes 0 observable fields to the superclass, so there is no field
        // change here to handle.
        return false;
    }

}
