/*
 * Shows four TurnOrder strings in a list row and exposes four more row views, found by id, for
 * callers to fill or toggle. setTurnOrder() stores the model, sets bit 0x1 and asks for a rebind.
 * executeBindings() takes and clears the bits under the lock and, if any is pending, reads brand
 * name, invest limit, store city and invest condition and sets them as the texts of four views.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.TurnOrder;

/**
 * Binds one TurnOrder list row. Dirty bits: 0x1 turnOrder, 0x2 full refresh. executeBindings() tests 0x3, so
 * either bit reruns all four texts.
 */
public class TurnOrderItemBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Each id maps to the slot read below: ll_content to 5, tv_title to 6, tv_user_name to 7,
		// fl_empty to 8. These views keep their tags, get no data in executeBindings() and are left to users of
		// the public fields.
		sViewsWithIds.put(R.id.ll_content, 5);
		sViewsWithIds.put(R.id.tv_title, 6);
		sViewsWithIds.put(R.id.tv_user_name, 7);
		sViewsWithIds.put(R.id.fl_empty, 8);
	}

	public final FrameLayout emptyLayout;
	public final LinearLayout contentLayout;

	/**
	 * Last model given to setTurnOrder(); executeBindings() copies it into a local before reading
	 * it.
	 */
	private TurnOrder turnOrder;
	private long dirtyFlags;
	public final LinearLayout rootLayout;
	private final TextView brandNameText;
	private final TextView investLimitText;
	private final TextView storeCityText;
	private final TextView investConditionText;
	public final TextView titleText;
	public final TextView userNameText;

	public TurnOrderItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		this.dirtyFlags = -1L;
		// Nine slots: 0 to 4 are mapped without the id table, 5 to 8 come from it.
		final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
		this.emptyLayout = (FrameLayout) bindings[8];
		this.contentLayout = (LinearLayout) bindings[5];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.brandNameText = (TextView) bindings[1];
		this.brandNameText.setTag(null);
		this.investLimitText = (TextView) bindings[2];
		this.investLimitText.setTag(null);
		this.storeCityText = (TextView) bindings[3];
		this.storeCityText.setTag(null);
		this.investConditionText = (TextView) bindings[4];
		this.investConditionText.setTag(null);
		this.titleText = (TextView) bindings[6];
		this.userNameText = (TextView) bindings[7];
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// 0x2 falls in the 0x3 mask, so the next pass rewrites all four texts even if no model
			// was ever set.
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
		if (60 == variableId) {
			setTurnOrder((TurnOrder) variable);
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

	/**
	 * Passing the same object again still sets 0x1 and rewrites all four texts, because nothing
	 * compares it with the old model.
	 */
	public void setTurnOrder(TurnOrder turnOrder) {
		this.turnOrder = turnOrder;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		// binding variable id of the turn order
		notifyPropertyChanged(60);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Takes and zeroes the flags in one locked step, so a setter that runs during this pass
		// sets its bit again and gets a later pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String turnOrderInvestLimit = null;
		java.lang.String turnOrderStoreCity = null;
		java.lang.String turnOrderBrandName = null;
		java.lang.String turnOrderInvestCondition = null;
		TurnOrder turnOrder = this.turnOrder;

		if ((dirtyFlags & 0x3L) != 0) {
			// A null model leaves all four strings null, and the views receive null.
			if (turnOrder != null) {
				turnOrderInvestLimit = turnOrder.getInvestLimit();
				turnOrderStoreCity = turnOrder.getStoreCity();
				turnOrderBrandName = turnOrder.getBrandName();
				turnOrderInvestCondition = turnOrder.getInvestCondition();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.brandNameText, turnOrderBrandName);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.investLimitText, turnOrderInvestLimit);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.storeCityText, turnOrderStoreCity);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.investConditionText, turnOrderInvestCondition);
		}
	}
}
