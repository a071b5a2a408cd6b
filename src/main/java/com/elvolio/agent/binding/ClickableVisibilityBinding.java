/*
 * Binds one observable boolean and one click listener to a text view inside a linear layout root.
 * Setters and observable changes set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock and touches only the view properties whose
 * inputs are dirty. updateRegistration in setVisible ties the boolean to observer slot 0, so a
 * later change to its value arrives through onFieldChange and onChangeVisible rather than through
 * the setter.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ClickableVisibilityBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  public final TextView actionView;
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;
    private ObservableBoolean visible;
    private View.OnClickListener clickListener;
  public ClickableVisibilityBinding(DataBindingComponent bindingComponent, View root) {
    // One observer slot is reserved, matching the single localFieldId handled in onFieldChange.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.actionView = (TextView) bindings[1];
    this.actionView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    // Sets only the 0x4 bit, replacing the initial -1, so the first pass refreshes both the
    // listener and the visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids other than 37 and 32 leave both fields untouched and return false, so the caller learns
    // the variable does not belong to this layout.
    if (37 == variableId) {
      setVisible((ObservableBoolean) variable);
    }
    else if (32 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

	public void setVisible(ObservableBoolean visible) {
        // Registers the new observable in slot 0, so later set calls on it mark this binding dirty
        // without going through this setter again.
        updateRegistration(0, visible);
        this.visible = visible;
		synchronized(this) {
			this.mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(37);
		super.requestRebind();
	}
	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized(this) {
			this.mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(32);
		super.requestRebind();
	}


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and schedules nothing.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a change made while this pass runs
      // sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int visibleGetViewGONEViewVISIBLE = 0;
    android.view.View.OnClickListener clickListener = this.clickListener;
    ObservableBoolean visible = this.visible;
    boolean visibleGet1 = false;

    // variable values
    if ((dirtyFlags & 0x5L) != 0) {



        if (visible != null) {
            // read visible.get()
            visibleGet1 = visible.get();
        }
    // A true value yields 8 (View.GONE) and hides actionView; false or a null observable leaves
    // visibleGet1 false and yields 0 (View.VISIBLE).
    if((dirtyFlags & 0x5L) != 0) {
        if(visibleGet1) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
    }

        // read visible.get() ? View.GONE : View.VISIBLE
        visibleGetViewGONEViewVISIBLE = ((visibleGet1) ? (8) : (0));
    }
    // Mask 0x6 is clickListener plus invalidateAll. The listener is reapplied on a full refresh or
    // a new listener, but not when only the boolean changes.
    if ((dirtyFlags & 0x6L) != 0) {

        this.actionView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        this.actionView.setVisibility(visibleGetViewGONEViewVISIBLE);
    }
  }
/* flag mapping
    flag 0 (0x1L): visible
    flag 1 (0x2L): clickListener
    flag 2 (0x4L): invalidateAll
    flag 3 (0x8L): !visible.get()
    flag 4 (0x10L): visible.get()
flag mapping end*/
}
