/*
 * Binds an eight-field form to a TurnOrderInfo model in both directions, and one click listener to
 * four rows, a submit button and the toolbar. setInfo() and setClickListener() store their value,
 * set a dirty bit and request a rebind. executeBindings() then copies the model's strings into the
 * fields (mask 0x6), attaches one text watcher per field only on a full refresh (mask 0x4), and
 * wires the listener (mask 0x5). Each watcher's InverseBindingListener reads its field's current
 * text and writes it into whichever model setInfo() stored last, so edits reach the model with no
 * further call.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.pojo.TurnOrderInfo;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomToolBar;

/**
 * Dirty bits: 0x1 click listener, 0x2 info, 0x4 full refresh. executeBindings() tests the masks
 * 0x6, 0x4 and 0x5.
 */
public class TurnOrderInfoBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = null;
	}

	private View.OnClickListener clickListener;
	/**
	 * Public fields let callers reach the edit fields, rows, button and toolbar directly;
	 * phoneEdit and the eight write-back listeners stay private.
	 */
	public final EditText nameEdit;
	public final EditText professionEdit;
	public final EditText wechatEdit;
	public final LinearLayout rowTop;
	public final LinearLayout rowUpper;
	public final LinearLayout rowLower;
	public final LinearLayout rowBottom;

	/**
	 * The model the write-back listeners store into; each listener reads this field when it fires,
	 * so a later setInfo() redirects edits to the new model.
	 */
	private TurnOrderInfo info;
	private long dirtyFlags;
	private final LinearLayout rootLayout;
	/**
	 * One InverseBindingListener per field, built once in the constructor and attached to its view
	 * only on a full refresh.
	 */
	private android.databinding.InverseBindingListener nameListener;
	private android.databinding.InverseBindingListener professionListener;
	private android.databinding.InverseBindingListener wechatListener;
	private final EditText phoneEdit;
	private android.databinding.InverseBindingListener phoneListener;
	private android.databinding.InverseBindingListener ageListener;
	private android.databinding.InverseBindingListener cityListener;
	private android.databinding.InverseBindingListener diplomaListener;
	private android.databinding.InverseBindingListener sexListener;
	public final RoundTextView submitButton;
	public final CustomToolBar toolBar;
	public final TextView ageText;
	public final TextView cityText;
	public final TextView diplomaText;
	public final TextView sexText;

	public TurnOrderInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		// The write-back listeners are built before the views are mapped; they refer to the view
		// fields but only read them when a watcher fires, which is after construction.
		super(bindingComponent, root, 0);
		// Two-way bindings: copy the edited text back into the info model
		this.nameListener = new android.databinding.InverseBindingListener() {
			@Override
			public void onChange() {
				// Sends the field's whole current text, not just the change: typing a character
				// into nameEdit calls setName with the full string.
				String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
				TurnOrderInfo modelName = info;
				boolean modelNameJavaLangObjectNull = false;

				// With no model the edit is dropped: the text stays in the view, and the pass that
				// follows a later setInfo() overwrites the field with that model's value.
				modelNameJavaLangObjectNull = ((modelName) != (null));
				if (modelNameJavaLangObjectNull) {
					modelName.setName(callbackArg_0);
				}
			}
		};
		this.professionListener = new android.databinding.InverseBindingListener() {
			@Override
			public void onChange() {
				String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(professionEdit);
				TurnOrderInfo modelName = info;
				boolean modelNameJavaLangObjectNull = false;

				modelNameJavaLangObjectNull = ((modelName) != (null));
				if (modelNameJavaLangObjectNull) {
					modelName.setProfession(callbackArg_0);
				}
			}
		};
		this.wechatListener = new android.databinding.InverseBindingListener() {
			@Override
			public void onChange() {
				String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(wechatEdit);
				TurnOrderInfo modelName = info;
				boolean modelNameJavaLangObjectNull = false;

				modelNameJavaLangObjectNull = ((modelName) != (null));
				if (modelNameJavaLangObjectNull) {
					modelName.setWechat(callbackArg_0);
				}
			}
		};
		this.phoneListener = new android.databinding.InverseBindingListener() {
			@Override
			public void onChange() {
				String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
				TurnOrderInfo modelName = info;
				boolean modelNameJavaLangObjectNull = false;

				modelNameJavaLangObjectNull = ((modelName) != (null));
				if (modelNameJavaLangObjectNull) {
					modelName.setPhone(callbackArg_0);
				}
			}
		};
		// ageText, cityText, diplomaText and sexText are TextViews, not EditTexts, yet get the
		// same kind of watcher, so any change to their text, not only typing, is written into the
		// model.
		this.ageListener = new android.databinding.InverseBindingListener() {
			@Override
			public void onChange() {
				String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(ageText);
				TurnOrderInfo modelName = info;
				boolean modelNameJavaLangObjectNull = false;

				modelNameJavaLangObjectNull = ((modelName) != (null));
				if (modelNameJavaLangObjectNull) {
					modelName.setAge(callbackArg_0);
				}
			}
		};
		this.cityListener = new android.databinding.InverseBindingListener() {
			@Override
			public void onChange() {
				String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(cityText);
				TurnOrderInfo modelName = info;
				boolean modelNameJavaLangObjectNull = false;

				modelNameJavaLangObjectNull = ((modelName) != (null));
				if (modelNameJavaLangObjectNull) {
					modelName.setCity(callbackArg_0);
				}
			}
		};
		this.diplomaListener = new android.databinding.InverseBindingListener() {
			@Override
			public void onChange() {
				String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(diplomaText);
				TurnOrderInfo modelName = info;
				boolean modelNameJavaLangObjectNull = false;

				modelNameJavaLangObjectNull = ((modelName) != (null));
				if (modelNameJavaLangObjectNull) {
					modelName.setDiploma(callbackArg_0);
				}
			}
		};
		this.sexListener = new android.databinding.InverseBindingListener() {
			@Override
			public void onChange() {
				String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(sexText);
				TurnOrderInfo modelName = info;
				boolean modelNameJavaLangObjectNull = false;

				modelNameJavaLangObjectNull = ((modelName) != (null));
				if (modelNameJavaLangObjectNull) {
					modelName.setSex(callbackArg_0);
				}
			}
		};
		// All bits set for now; invalidateAll() at the end of the constructor replaces this with
		// 0x4.
		this.dirtyFlags = -1L;
		// 15 slots matched to fields by index, e.g. slot 2 is the name field, 12 the phone field
		// and 14 the submit button.
		final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
		this.nameEdit = (EditText) bindings[2];
		this.nameEdit.setTag(null);
		this.professionEdit = (EditText) bindings[9];
		this.professionEdit.setTag(null);
		this.wechatEdit = (EditText) bindings[13];
		this.wechatEdit.setTag(null);
		this.rowTop = (LinearLayout) bindings[3];
		this.rowTop.setTag(null);
		this.rowUpper = (LinearLayout) bindings[10];
		this.rowUpper.setTag(null);
		this.rowLower = (LinearLayout) bindings[7];
		this.rowLower.setTag(null);
		this.rowBottom = (LinearLayout) bindings[5];
		this.rowBottom.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.phoneEdit = (EditText) bindings[12];
		this.phoneEdit.setTag(null);
		this.submitButton = (RoundTextView) bindings[14];
		this.submitButton.setTag(null);
		this.toolBar = (CustomToolBar) bindings[1];
		this.toolBar.setTag(null);
		this.ageText = (TextView) bindings[4];
		this.ageText.setTag(null);
		this.cityText = (TextView) bindings[11];
		this.cityText.setTag(null);
		this.diplomaText = (TextView) bindings[8];
		this.diplomaText.setTag(null);
		this.sexText = (TextView) bindings[6];
		this.sexText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs. 0x4 alone falls in both masks that executeBindings() tests (0x6 and 0x5),
			// so a pending 0x1 or 0x2 bit is covered anyway.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// True from any setter or invalidateAll() until executeBindings() zeroes the field.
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
		else if (25 == variableId) {
			setInfo((TurnOrderInfo) variable);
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
	 * Stores the listener before setting its bit, so the pass that sees 0x1 also sees the new
	 * listener.
	 */
	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			// 0x1 reruns only the click block (mask 0x5) in executeBindings().
			dirtyFlags |= 0x1L;
		}
		// binding variable id of the click listener
		notifyPropertyChanged(32);
		super.requestRebind();
	}

	/**
	 * 0x2 refreshes all eight fields (0x2 & 0x6 is nonzero) but does not reattach the watchers
	 * (0x2 & 0x4 is 0); the listeners read the info field at change time, so they follow the new
	 * model anyway.
	 */
	public void setInfo(TurnOrderInfo info) {
		this.info = info;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		// binding variable id of the info model
		notifyPropertyChanged(25);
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
		java.lang.String infoName = null;
		java.lang.String infoProfession = null;
		java.lang.String infoDiploma = null;
		java.lang.String infoAge = null;
		View.OnClickListener clickListener = this.clickListener;
		java.lang.String infoCity = null;
		java.lang.String infoPhone = null;
		java.lang.String infoSex = null;
		java.lang.String infoWechat = null;
		TurnOrderInfo info = this.info;

		// Model values are read only when info or a full refresh is pending; a null model leaves
		// all eight null, and they are written as null.
		if ((dirtyFlags & 0x6L) != 0) {
			if (info != null) {
				infoName = info.getName();
				infoDiploma = info.getDiploma();
				infoAge = info.getAge();
				infoCity = info.getCity();
				infoPhone = info.getPhone();
				infoSex = info.getSex();
				infoWechat = info.getWechat();
				infoProfession = info.getProfession();
			}
		}
		// Fields are filled before the watcher group below, so on the first pass this text does
		// not flow back into the model.
		if ((dirtyFlags & 0x6L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, infoName);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.professionEdit, infoProfession);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.wechatEdit, infoWechat);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, infoPhone);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, infoAge);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, infoCity);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.diplomaText, infoDiploma);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.sexText, infoSex);
		}
		// Only a full refresh attaches the watchers, so this runs after construction and again
		// only after invalidateAll(). The three plain callbacks are null; only the write-back
		// listener is passed.
		if ((dirtyFlags & 0x4L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, nameListener);
			android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.professionEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, professionListener);
			android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.wechatEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, wechatListener);
			android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, phoneListener);
			android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ageText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, ageListener);
			android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, cityListener);
			android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.diplomaText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, diplomaListener);
			android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sexText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, sexListener);
		}
		// 0x1 or 0x4 triggers this group, so setInfo() alone leaves the listener wiring untouched.
		if ((dirtyFlags & 0x5L) != 0) {
			this.rowTop.setOnClickListener(clickListener);
			this.rowUpper.setOnClickListener(clickListener);
			this.rowLower.setOnClickListener(clickListener);
			this.rowBottom.setOnClickListener(clickListener);
			this.submitButton.setOnClickListener(clickListener);
			ViewBindings.setToolbarClickListener(this.toolBar, clickListener);
		}
	}
}
