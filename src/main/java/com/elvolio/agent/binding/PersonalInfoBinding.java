/*
 * Wraps the personal info form and exposes its views as fields for the caller to fill and wire: a
 * toolbar, an avatar, five label rows with value texts, and a next button. The constructor
 * resolves them by ID through viewIdMap and marks the binding dirty so that one pass runs.
 * setVariable() rejects every ID, so nothing in the layout changes through data binding.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;
import com.elvolio.agent.widget.ShapeButton;

/**
 * Holds view references only. No variable is bound, so executeBindings() only clears the flags.
 */
public class PersonalInfoBinding extends ViewDataBinding  {

    private static final IncludedLayouts includes = null;
    /**
     * Slots 1 to 13 are found by ID. Only the root at slot 0 is tagged, and it alone has its tag
     * cleared.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Every bit is set until the constructor's invalidateAll() sets 0x1.
     */
    private long dirtyFlags = -1L;
    public final ShapeButton nextButton;
    public final ImageView avatarView;
    public final LinearLayout industryGroup;
    public final LinearLayout careerGroup;
    public final LinearLayout educationGroup;
    public final LinearLayout incomeGroup;
    public final LinearLayout nicknameGroup;
    private final LinearLayout rootLayout;
    public final CustomToolBar toolBar;
    public final TextView careerText;
    public final TextView educationText;
    public final TextView incomeText;
    public final TextView industryText;
    public final TextView nicknameText;

    static {
        viewIdMap.put(R.id.toolBar, 1);
        viewIdMap.put(R.id.iv_avatar, 2);
        viewIdMap.put(R.id.ll_nickname, 3);
        viewIdMap.put(R.id.tv_nickname, 4);
        viewIdMap.put(R.id.ll_concerned_industry, 5);
        viewIdMap.put(R.id.tv_industry, 6);
        viewIdMap.put(R.id.ll_education_level, 7);
        viewIdMap.put(R.id.tv_edu, 8);
        viewIdMap.put(R.id.ll_current_career, 9);
        viewIdMap.put(R.id.tv_career, 10);
        viewIdMap.put(R.id.ll_income, 11);
        viewIdMap.put(R.id.tv_income, 12);
        viewIdMap.put(R.id.btn_next, 13);
    }

    public PersonalInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root plus the 13 IDs in viewIdMap. A view whose type differs from its
        // field's cast throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewIdMap);
        this.nextButton = (ShapeButton) bindings[13];
        this.avatarView = (ImageView) bindings[2];
        this.industryGroup = (LinearLayout) bindings[5];
        this.careerGroup = (LinearLayout) bindings[9];
        this.educationGroup = (LinearLayout) bindings[7];
        this.incomeGroup = (LinearLayout) bindings[11];
        this.nicknameGroup = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolBar = (CustomToolBar) bindings[1];
        this.careerText = (TextView) bindings[10];
        this.educationText = (TextView) bindings[8];
        this.incomeText = (TextView) bindings[12];
        this.industryText = (TextView) bindings[6];
        this.nicknameText = (TextView) bindings[4];
        // attach this binding to the root view
        setRootTag(root);
        // Placed after the assignments, so the pass it schedules happens on a fully built binding.
        invalidateAll();
    }

    /**
     * 0x1 keeps hasPendingBindings() true until the first pass of executeBindings().
     */
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, which is harmless here because no other bit exists.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every ID is rejected and nothing is stored. The views are reached only through the
        // public fields.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor is given 0 observed fields, so this always returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * There is nothing to apply. The pass only consumes the pending flags, so hasPendingBindings() turns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
