/*
 * Wires one click listener into a screen's toolbar and submit button and exposes its recycler view
 * for callers to set up. setClickListener() stores the listener, sets bit 0x1 and asks for a
 * rebind. executeBindings() takes and clears the bits under the lock and, if 0x1 or the
 * full-refresh bit 0x2 is set, hands the listener to both views.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomRecyclerView;
import com.elvolio.agent.widget.CustomToolBar;

/**
 * Dirty bits: 0x1 click listener, 0x2 full refresh; the binding has no model variable.
 */
public class TurnOrderRecyclerBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// The recycler is looked up by id into slot 3; it keeps its tag and is not touched by executeBindings().
		sViewsWithIds.put(R.id.recycler, 3);
	}

	private View.OnClickListener clickListener;
	public final CustomRecyclerView recyclerView;

	private long dirtyFlags;
	private final LinearLayout rootLayout;
	private final CustomToolBar toolBar;
	public final RoundTextView submitButton;

	public TurnOrderRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		this.dirtyFlags = -1L;
		// Four slots: 0 to 2 are mapped without the id table, and slot 3 comes from it.
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.toolBar = (CustomToolBar) bindings[1];
		this.toolBar.setTag(null);
		this.recyclerView = (CustomRecyclerView) bindings[3];
		this.submitButton = (RoundTextView) bindings[2];
		this.submitButton.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * 0x2 falls in the 0x3 mask, so the next pass wires the listener even if setClickListener()
	 * was never called; a null listener is then passed to both views.
	 */
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (32 == variableId) {
			setClickListener((View.OnClickListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			// Either this bit or a full refresh reruns the listener block in executeBindings().
			dirtyFlags |= 0x1L;
		}
		// binding variable id of the click listener
		notifyPropertyChanged(32);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Takes and zeroes the flags in one locked step, so a listener set during this pass sets
		// its bit again and gets a later pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		View.OnClickListener clickListener = this.clickListener;

		if ((dirtyFlags & 0x3L) != 0) {
			ViewBindings.setToolbarClickListener(this.toolBar, clickListener);
			this.submitButton.setOnClickListener(clickListener);
		}
	}
}
