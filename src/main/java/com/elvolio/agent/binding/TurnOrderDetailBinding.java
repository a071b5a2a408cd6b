/*
 * Keeps a detail screen's 34 mapped views in step with one TurnOrder model and one click listener.
 * setTurnOrder() and setClickListener() store their value, set a dirty bit under the object's lock
 * and ask for a rebind, while invalidateAll() marks everything at once. executeBindings() later
 * takes and clears the bits in one locked step, reads the model's getters, builds four prefixed
 * labels and two gender icons, and writes into the views only the groups whose masks match the
 * bits it took. The listener goes to both buttons and the toolbar; the model fills the texts,
 * three images and two right-side icons.
 */
package com.elvolio.agent.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.TurnOrder;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomToolBar;

/**
 * Binds the turn-order detail screen. Dirty bits: 0x1 click listener, 0x2 turnOrder, 0x4 full
 * refresh. Bits 0x8 to 0x400 are only ever set on the local copy inside executeBindings() and never reach the
 * field.
 */
public class TurnOrderDetailBinding extends android.databinding.ViewDataBinding {

	/**
	 * Both lookup tables are null: there are no included layouts and no views found by id, so
	 * every slot the constructor reads comes from mapBindings() walking the root.
	 */
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = null;
	}

	/**
	 * Public so callers can reach the button directly; it and secondaryButton get the click
	 * listener in the same step of executeBindings().
	 */
	public final RoundTextView primaryButton;
	/**
	 * clickListener and turnOrder hold the last values passed to the setters; executeBindings()
	 * copies both into locals before it uses them.
	 */
	private View.OnClickListener clickListener;
	private TurnOrder turnOrder;
	/**
	 * Read and written under synchronized(this) everywhere except the constructor, which runs
	 * before any other thread can see the object.
	 */
	private long dirtyFlags;
	private final LinearLayout rootLayout;
	private final CustomToolBar toolBar;
	private final TextView relationText;
	private final ImageView brandLogoImage;
	private final TextView brandNameText;
	private final TextView categoryText;
	private final TextView agentTypeText;
	private final TextView userNameText;
	private final TextView userAgeText;
	private final TextView userGenderLabel;
	private final TextView diplomaText;
	private final TextView professionText;
	private final ImageView agentAvatarImage;
	private final TextView userZoneText;
	private final TextView phoneText;
	private final TextView wechatText;
	private final TextView investLimitText;
	private final TextView storeCityText;
	private final TextView selectPlanText;
	private final TextView selectTypeText;
	private final TextView storeSizeText;
	private final TextView investConditionText;
	private final TextView fondIndustryText;
	private final TextView agentNameText;
	private final TextView sufferText;
	private final TextView otherText;
	private final TextView agentZoneText;
	private final TextView agentPhoneText;
	private final ImageView userAvatarImage;
	private final TextView userGenderText;
	private final TextView userZoneLabel;
	private final TextView lastLoginText;
	public final RoundTextView secondaryButton;

	/**
	 * Casts each slot of the 34-entry view array to its field by index, e.g. slot 0 is the root
	 * layout, 1 the toolbar, 32 and 33 the two buttons; ends with invalidateAll() so the first
	 * pass binds everything.
	 */
	public TurnOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// All bits set for now; invalidateAll() at the end of the constructor replaces this with
		// 0x4, which still matches every mask executeBindings() tests.
		this.dirtyFlags = -1L;
		// 34 is the slot count; the casts below depend on each slot holding that view type, and a
		// mismatch throws ClassCastException.
		final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
		this.primaryButton = (RoundTextView) bindings[32];
		// Each mapped view has its tag cleared right after lookup.
		this.primaryButton.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.toolBar = (CustomToolBar) bindings[1];
		this.toolBar.setTag(null);
		this.relationText = (TextView) bindings[10];
		this.relationText.setTag(null);
		this.brandLogoImage = (ImageView) bindings[11];
		this.brandLogoImage.setTag(null);
		this.brandNameText = (TextView) bindings[12];
		this.brandNameText.setTag(null);
		this.categoryText = (TextView) bindings[13];
		this.categoryText.setTag(null);
		this.agentTypeText = (TextView) bindings[14];
		this.agentTypeText.setTag(null);
		this.userNameText = (TextView) bindings[15];
		this.userNameText.setTag(null);
		this.userAgeText = (TextView) bindings[16];
		this.userAgeText.setTag(null);
		this.userGenderLabel = (TextView) bindings[17];
		this.userGenderLabel.setTag(null);
		this.diplomaText = (TextView) bindings[18];
		this.diplomaText.setTag(null);
		this.professionText = (TextView) bindings[19];
		this.professionText.setTag(null);
		this.agentAvatarImage = (ImageView) bindings[2];
		this.agentAvatarImage.setTag(null);
		this.userZoneText = (TextView) bindings[20];
		this.userZoneText.setTag(null);
		this.phoneText = (TextView) bindings[21];
		this.phoneText.setTag(null);
		this.wechatText = (TextView) bindings[22];
		this.wechatText.setTag(null);
		this.investLimitText = (TextView) bindings[23];
		this.investLimitText.setTag(null);
		this.storeCityText = (TextView) bindings[24];
		this.storeCityText.setTag(null);
		this.selectPlanText = (TextView) bindings[25];
		this.selectPlanText.setTag(null);
		this.selectTypeText = (TextView) bindings[26];
		this.selectTypeText.setTag(null);
		this.storeSizeText = (TextView) bindings[27];
		this.storeSizeText.setTag(null);
		this.investConditionText = (TextView) bindings[28];
		this.investConditionText.setTag(null);
		this.fondIndustryText = (TextView) bindings[29];
		this.fondIndustryText.setTag(null);
		this.agentNameText = (TextView) bindings[3];
		this.agentNameText.setTag(null);
		this.sufferText = (TextView) bindings[30];
		this.sufferText.setTag(null);
		this.otherText = (TextView) bindings[31];
		this.otherText.setTag(null);
		this.agentZoneText = (TextView) bindings[4];
		this.agentZoneText.setTag(null);
		this.agentPhoneText = (TextView) bindings[5];
		this.agentPhoneText.setTag(null);
		this.userAvatarImage = (ImageView) bindings[6];
		this.userAvatarImage.setTag(null);
		this.userGenderText = (TextView) bindings[7];
		this.userGenderText.setTag(null);
		this.userZoneLabel = (TextView) bindings[8];
		this.userZoneLabel.setTag(null);
		this.lastLoginText = (TextView) bindings[9];
		this.lastLoginText.setTag(null);
		this.secondaryButton = (RoundTextView) bindings[33];
		this.secondaryButton.setTag(null);
		// Stores this binding on the root view so it can be found from that view later.
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Forces a pass that rebinds the listener and every model value even if neither setter has
	 * run.
	 */
	public void invalidateAll() {
		synchronized (this) {
			// Assigns 0x4, which falls in both masks executeBindings() tests: 0x6 for data and 0x5 for clicks.
			dirtyFlags = 0x4L;
		}
		// Called after the lock is released; the scheduled pass reads the flags itself.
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
		else if (60 == variableId) {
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
	 * Stores the listener before setting bit 0x1, so the pass that sees the bit also sees the new
	 * listener. 0x1 alone leaves the model views untouched: 0x1 & 0x6 is 0 while 0x1 & 0x5 is 1.
	 */
	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		// binding variable id of the click listener
		notifyPropertyChanged(32);
		super.requestRebind();
	}

	/**
	 * Bit 0x2 reruns every model view (0x2 & 0x6 is nonzero) but not the listener wiring (0x2 &
	 * 0x5 is 0). Passing null is allowed and leaves every value null on the next pass.
	 */
	public void setTurnOrder(TurnOrder turnOrder) {
		this.turnOrder = turnOrder;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		// binding variable id of the turn order
		notifyPropertyChanged(60);
		super.requestRebind();
	}
	/**
	 * Returns the last model passed in, which may not be on screen yet if executeBindings() has not run since.
	 */
	public TurnOrder getTurnOrder() {
		return this.turnOrder;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Takes and zeroes the flags in one locked step, so a setter that runs during this pass
		// sets its bit afresh and gets a pass of its own instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// The pass binds these copies; a setter call made while it runs waits for the next pass.
		View.OnClickListener clickListener = this.clickListener;
		TurnOrder turnOrder = this.turnOrder;
		// Nonzero when setTurnOrder() (0x2) or invalidateAll() (0x4) ran since the last pass.
		long turnOrderDirty = dirtyFlags & 0x6L;
		// Every value starts null; with a null model they stay null and are written into the views
		// as such.
		java.lang.String userGender = null;
		java.lang.String brandName = null;
		java.lang.String relationLabel = null;
		java.lang.String categoryLabel = null;
		java.lang.String agentGender = null;
		java.lang.String userAvatar = null;
		java.lang.String brandLogo = null;
		java.lang.String agentAvatar = null;
		java.lang.String lastLoginLabel = null;
		java.lang.String agentName = null;
		java.lang.String investLimit = null;
		java.lang.String phone = null;
		java.lang.String suffer = null;
		java.lang.String fondIndustry = null;
		java.lang.String agentPhone = null;
		java.lang.String storeCity = null;
		java.lang.String diploma = null;
		java.lang.String age = null;
		java.lang.String selectType = null;
		java.lang.String wechat = null;
		java.lang.String agentZone = null;
		java.lang.String other = null;
		java.lang.String profession = null;
		java.lang.String storeSize = null;
		java.lang.String investCondition = null;
		java.lang.String selectPlan = null;
		java.lang.String agentTypeLabel = null;
		// gender "0" shows the female icon, "1" the male icon
		boolean userGenderFemale = false;
		boolean agentGenderFemale = false;
		java.lang.String userName = null;
		java.lang.String userZone = null;

		if (turnOrderDirty != 0) {
			// Raw values used only to build the prefixed labels below.
			java.lang.String cate = null;
			java.lang.String relation = null;
			java.lang.String lastLogin = null;
			java.lang.String agencyWay = null;
			// A null model skips every getter.
			if (turnOrder != null) {
				diploma = turnOrder.getDiploma();
				agentName = turnOrder.getAgentName();
				investLimit = turnOrder.getInvestLimit();
				cate = turnOrder.getCate();
				userGender = turnOrder.getUserGender();
				agentGender = turnOrder.getAgentGender();
				brandLogo = turnOrder.getBrandLogo();
				userAvatar = turnOrder.getUserAvatar();
				phone = turnOrder.getPhone();
				suffer = turnOrder.getSuffer();
				fondIndustry = turnOrder.getFondIndustry();
				agentPhone = turnOrder.getAgentPhone();
				storeCity = turnOrder.getStoreCity();
				agencyWay = turnOrder.getAgencyWay();
				brandName = turnOrder.getBrandName();
				age = turnOrder.getAge();
				selectType = turnOrder.getSelectType();
				wechat = turnOrder.getWechat();
				agentZone = turnOrder.getAgentZone();
				other = turnOrder.getOther();
				profession = turnOrder.getProfession();
				relation = turnOrder.getRelation();
				userName = turnOrder.getUserName();
				storeSize = turnOrder.getStoreSize();
				lastLogin = turnOrder.getLastLogin();
				investCondition = turnOrder.getInvestCondition();
				selectPlan = turnOrder.getSelectPlan();
				agentAvatar = turnOrder.getAgentAvatar();
				userZone = turnOrder.getUserZone();
			}
			// Prepends a string resource to the category. String concatenation turns a null cate
			// into the text null, so a null model shows the prefix followed by null; the same
			// holds for the other three labels.
			categoryLabel = this.categoryText.getResources().getString(R.string.industry_category_clone) + cate;
			// equals() is called on the literal, so a null gender gives false instead of throwing.
			userGenderFemale = "0".equals(userGender);
			agentGenderFemale = "0".equals(agentGender);
			agentTypeLabel = this.agentTypeText.getResources().getString(R.string.agent_type) + agencyWay;
			relationLabel = this.relationText.getResources().getString(R.string.client_relation) + relation;
			lastLoginLabel = this.lastLoginText.getResources().getString(R.string.last_login) + lastLogin;
			// One bit of each pair is set per gender, and only the not-female bits 0x80 and 0x20
			// are read below. E.g. userGender "1" is not "0", so 0x80 is set and the user male
			// test runs.
			if (turnOrderDirty != 0) {
				if (userGenderFemale) {
					dirtyFlags |= 0x100L;
				} else {
					dirtyFlags |= 0x80L;
				}
			}
			if ((dirtyFlags & 0x6L) != 0) {
				if (agentGenderFemale) {
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x20L;
				}
			}
		}
		// Reached only when the agent is not female. "1" loads the male icon; any other value,
		// null included, leaves agentMaleDrawable null, so the agent name gets no right icon.
		long agentNotFemaleDirty = dirtyFlags & 0x20L;
		Drawable agentMaleDrawable = null;
		if (agentNotFemaleDirty != 0) {
			boolean agentGenderMale = "1".equals(agentGender);
			if (agentNotFemaleDirty != 0) {
				if (agentGenderMale) {
					dirtyFlags |= 0x10L;
				} else {
					dirtyFlags |= 0x8L;
				}
			}
			if (agentGenderMale) {
				agentMaleDrawable = getDrawableFromResource(this.agentNameText, R.drawable.male);
			}
		}
		// Same test for the user: e.g. userGender "2" matches neither "0" nor "1", so
		// userMaleDrawable and then userGenderDrawable stay null.
		long userNotFemaleDirty = dirtyFlags & 0x80L;
		Drawable userMaleDrawable = null;
		if (userNotFemaleDirty != 0) {
			boolean userGenderMale = "1".equals(userGender);
			if (userNotFemaleDirty != 0) {
				if (userGenderMale) {
					dirtyFlags |= 0x400L;
				} else {
					dirtyFlags |= 0x200L;
				}
			}
			if (userGenderMale) {
				userMaleDrawable = getDrawableFromResource(this.userGenderText, R.drawable.male);
			}
		}
		// Every bit added above lies over 0x6, so bindDirty always equals turnOrderDirty.
		long bindDirty = dirtyFlags & 0x6L;
		Drawable agentGenderDrawable = null;
		Drawable userGenderDrawable = null;
		if (bindDirty != 0) {
			// The female icon is loaded here directly; otherwise the male icon or null chosen
			// above is used.
			agentGenderDrawable = agentGenderFemale ? getDrawableFromResource(this.agentNameText, R.drawable.female) : agentMaleDrawable;
			userGenderDrawable = userGenderFemale ? getDrawableFromResource(this.userGenderText, R.drawable.female) : userMaleDrawable;
		}

		// Runs when the listener changed (0x1) or on a full refresh (0x4); the same listener, null
		// or not, goes to all three views.
		if ((dirtyFlags & 0x5L) != 0) {
			this.primaryButton.setOnClickListener(clickListener);
			ViewBindings.setToolbarClickListener(this.toolBar, clickListener);
			this.secondaryButton.setOnClickListener(clickListener);
		}
		// Writes every model value into its view, whether or not that value changed since the last
		// pass.
		if (bindDirty != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.relationText, relationLabel);
			// Each image goes through ViewBindings.loadImage with the model's string, a default
			// drawable resource, two flags and a dimension resource; what those arguments do is
			// decided in that helper.
			ViewBindings.loadImage(this.brandLogoImage, brandLogo, getDrawableFromResource(this.brandLogoImage, R.drawable.default_brand), false, true, this.brandLogoImage.getResources().getDimension(R.dimen.x5));
			android.databinding.adapters.TextViewBindingAdapter.setText(this.brandNameText, brandName);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, categoryLabel);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.agentTypeText, agentTypeLabel);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, userName);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.userAgeText, age);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.userGenderLabel, userGender);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.diplomaText, diploma);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.professionText, profession);
			ViewBindings.loadImage(this.agentAvatarImage, agentAvatar, getDrawableFromResource(this.agentAvatarImage, R.drawable.default_avatar_square), false, true, this.agentAvatarImage.getResources().getDimension(R.dimen.x5));
			android.databinding.adapters.TextViewBindingAdapter.setText(this.userZoneText, userZone);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, phone);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.wechatText, wechat);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.investLimitText, investLimit);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.storeCityText, storeCity);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.selectPlanText, selectPlan);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.selectTypeText, selectType);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.storeSizeText, storeSize);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.investConditionText, investCondition);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.fondIndustryText, fondIndustry);
			// agentNameText gets the agent gender icon on its right and the agent name as its
			// text.
			android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.agentNameText, agentGenderDrawable);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.agentNameText, agentName);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.sufferText, suffer);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.otherText, other);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.agentZoneText, agentZone);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.agentPhoneText, agentPhone);
			ViewBindings.loadImage(this.userAvatarImage, userAvatar, getDrawableFromResource(this.userAvatarImage, R.drawable.default_avatar_square), false, true, this.userAvatarImage.getResources().getDimension(R.dimen.x5));
			android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.userGenderText, userGenderDrawable);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.userGenderText, userName);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.userZoneLabel, userZone);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.lastLoginText, lastLoginLabel);
		}
	}
}
