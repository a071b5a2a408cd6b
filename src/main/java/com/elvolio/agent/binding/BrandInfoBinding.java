/*
 * Connects the brand-info form layout to fields and routes one click listener to its submit
 * button, toolbar and hint text. The constructor collects the views through mapBindings() and then
 * marks everything dirty. setClickListener() stores the listener and sets bit 0x1, and
 * requestRebind() schedules executeBindings(). That pass takes a snapshot of the flags, clears
 * them under the instance lock and reapplies the listener when bit 0x1 or 0x2 is pending. The five
 * edit texts and the bottom text are exposed as plain references with nothing bound to them.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;

public class BrandInfoBinding extends ViewDataBinding  {

    private static final IncludedLayouts includes = null;
    /**
     * Gives slots 4 to 9 to views found by layout ID. Slots 0 to 3 are not listed because those
     * views are found by their binding tags, which the constructor then clears with setTag(null).
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private android.view.View.OnClickListener clickListener;
    /**
     * Starts with every bit set, so hasPendingBindings() reports true even before the constructor
     * finishes.
     */
    private long dirtyFlags = -1L;
    public final Button submitButton;
    public final EditText brandNameEdit;
    public final EditText contactEdit;
    public final EditText phoneEdit;
    public final EditText postEdit;
    public final EditText remarkEdit;
    private final LinearLayout rootLayout;
    public final CustomToolBar toolBar;
    public final TextView bottomText;
    public final TextView hintText;

    static {
        viewIdMap.put(R.id.et_brand_name, 4);
        viewIdMap.put(R.id.et_contact, 5);
        viewIdMap.put(R.id.et_post, 6);
        viewIdMap.put(R.id.et_phone_num, 7);
        viewIdMap.put(R.id.et_remark, 8);
        viewIdMap.put(R.id.tv_bottom, 9);
    }

    public BrandInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 is the slot count, indexes 0 to 9, which matches the highest index in viewIdMap. Each
        // slot is cast to its field's type, so a view of another type throws ClassCastException
        // here.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIdMap);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        this.brandNameEdit = (EditText) bindings[4];
        this.contactEdit = (EditText) bindings[5];
        this.phoneEdit = (EditText) bindings[7];
        this.postEdit = (EditText) bindings[6];
        this.remarkEdit = (EditText) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolBar = (CustomToolBar) bindings[1];
        this.toolBar.setTag(null);
        this.bottomText = (TextView) bindings[9];
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag(null);
        // attach this binding to the root view
        setRootTag(root);
        // Runs only after every final field is assigned, so the pass it schedules never
        // dereferences a null view.
        invalidateAll();
    }

    /**
     * Overwrites pending bits with 0x2, which the mask in executeBindings() includes.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 32 is the only ID this layout accepts. Any other ID returns false and the object is
        // ignored. A non-listener object passed with ID 32 throws ClassCastException at the cast.
        if (32 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // The bit is OR-ed in, so a pending 0x2 from invalidateAll() survives and the next
            // pass still applies everything.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor is told 0 observed fields, so no field ID is expected here and the
        // switch always returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under the same lock means a setter that runs during this pass
            // sets a fresh bit and schedules another pass rather than being lost.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x3 covers the listener bit and the full-refresh bit. So the first pass runs this block
        // even when no listener was set, and it assigns null to all three views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.submitButton.setOnClickListener(clickListener);
            this.toolBar.setOnClickListener(clickListener);
            this.hintText.setOnClickListener(clickListener);
        }
    }
}
