/*
 * Fills one list row from a TurnOrder: an avatar image, the user name with a gender icon beside
 * it, four text fields, and three views whose visibility follows the order status. setTurnOrder
 * stores the object and sets bit 0x2. executeBindings reads every getter in one batch when bit 0x2
 * or the invalidateAll bit 0x4 is set, derives the visibility and gender icon values, then writes
 * all views at once. No field changes are observed, so edits to the same TurnOrder object only
 * show after setTurnOrder or invalidateAll is called again.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.TurnOrder;

public class TurnOrderListItemBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  public final RoundTextView statusButton;
  private final FrameLayout mboundView0;
  private final ImageView mboundView1;
  private final TextView mboundView2;
  private final TextView mboundView3;
  private final TextView mboundView4;
  private final TextView mboundView5;
  private final TextView mboundView6;
  private final TextView mboundView7;
  private final View mboundView9;
  /**
   * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x4 before
   * any binding runs.
   */
  private long mDirtyFlags = -1;
    private TurnOrder turnOrder;

  public TurnOrderListItemBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observer slots: nothing here is registered for change callbacks.
    super(bindingComponent, root, 0);
    // Ten slots, 0 to 9; slot 8 is the status button and the others are the mboundView fields with
    // matching numbers.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.statusButton = (RoundTextView) bindings[8];
    this.statusButton.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView9 = (View) bindings[9];
    this.mboundView9.setTag(null);
    this.setRootTag(root);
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
    // Only id 60 is accepted; a value that is not a TurnOrder under that id fails the cast with
    // ClassCastException.
    if (60 == variableId) {
      setTurnOrder((TurnOrder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

	public void setTurnOrder(TurnOrder turnOrder) {
		this.turnOrder = turnOrder;
		synchronized(this) {
			// Bit 0x2 is one half of the 0x6 mask; the other half, 0x4, comes from invalidateAll.
			this.mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(60);
		super.requestRebind();
	}


    @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean turnOrderStatusEqual1 = false;
    int turnOrderStatusViewGONEViewVISIBLE = 0;
    String turnOrderInvestLimit = null;
    String turnOrderUserGender = null;
    boolean turnOrderUserGenderEqual0 = false;
    String turnOrderStoreCity = null;
    String turnOrderUserAvatar = null;
    Drawable turnOrderUserGenderDrawable = null;
    String turnOrderBrandName = null;
    int turnOrderStatusViewVISIBLEViewGONE = 0;
    int turnOrderStatus = 0;
    String turnOrderInvestCondition = null;
    boolean turnOrderUserGenderEqual1 = false;
    com.elvolio.agent.pojo.TurnOrder turnOrder = this.turnOrder;
    Drawable turnOrderUserGenderEqual1Male = null;
    String turnOrderUserName = null;

    // variable values
    if ((dirtyFlags & 0x6L) != 0) {

        // With a null turnOrder every string stays null and status stays 0, so the row takes the
        // status-not-1 layout and gets no gender icon.
        if (turnOrder != null) {
            // read turnOrder.investLimit
            turnOrderInvestLimit = turnOrder.getInvestLimit();
            // read turnOrder.status
            turnOrderStatus = turnOrder.getStatus();
            // read turnOrder.userGender
            turnOrderUserGender = turnOrder.getUserGender();
            // read turnOrder.userAvatar
            turnOrderUserAvatar = turnOrder.getUserAvatar();
            // read turnOrder.storeCity
            turnOrderStoreCity = turnOrder.getStoreCity();
            // read turnOrder.brandName
            turnOrderBrandName = turnOrder.getBrandName();
            // read turnOrder.userName
            turnOrderUserName = turnOrder.getUserName();
            // read turnOrder.investCondition
            turnOrderInvestCondition = turnOrder.getInvestCondition();
        }


        // read turnOrder.status == 1
        turnOrderStatusEqual1 = (turnOrderStatus) == (1);
        // read "0".equals(turnOrder.userGender)
        turnOrderUserGenderEqual0 = "0".equals(turnOrderUserGender);
    // These bits record which branch was chosen, following the flag mapping; the view writes below
    // test the broader 0x6 mask.
    if((dirtyFlags & 0x6L) != 0) {
        if(turnOrderStatusEqual1) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x200L;
        }
    }
    // Bit 0x80, set when gender is not "0", gates the "1" check below, so the male test runs only
    // for genders other than "0".
    if((dirtyFlags & 0x6L) != 0) {
        if(turnOrderUserGenderEqual0) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
    }

        // read turnOrder.status == 1 ? View.GONE : View.VISIBLE
        turnOrderStatusViewGONEViewVISIBLE = ((turnOrderStatusEqual1) ? (8) : (0));
        // read turnOrder.status == 1 ? View.VISIBLE : View.GONE
        turnOrderStatusViewVISIBLEViewGONE = ((turnOrderStatusEqual1) ? (0) : (8));
    }
    if ((dirtyFlags & 0x80L) != 0) {

        // read "1".equals(turnOrder.userGender)
        turnOrderUserGenderEqual1 = "1".equals(turnOrderUserGender);
    // Gender "1" selects the male drawable; any other non-"0" value, including null, leaves this
    // icon null.
    if((dirtyFlags & 0x80L) != 0) {
        if(turnOrderUserGenderEqual1) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
    }

        // read "1".equals(turnOrder.userGender) ? R.drawable.male : null
        turnOrderUserGenderEqual1Male = ((turnOrderUserGenderEqual1) ? (getDrawableFromResource(this.mboundView2, R.drawable.male)) : (null));
    }

    // Worked case: gender "0" picks female; "1" falls through to the male drawable; "2" or null
    // yields no icon. Both drawables come from the resources of mboundView2, the name view.
    if ((dirtyFlags & 0x6L) != 0) {

        // read "0".equals(turnOrder.userGender) ? R.drawable.female : ("1".equals(turnOrder.userGender) ? R.drawable.male : null)
        turnOrderUserGenderDrawable = ((turnOrderUserGenderEqual0) ? (getDrawableFromResource(this.mboundView2, R.drawable.female)) : (turnOrderUserGenderEqual1Male));
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // With status 1 the status button gets 0 (VISIBLE) while mboundView7 and mboundView9 get 8
        // (GONE); any other status, including 0 from a null order, swaps them.
        this.statusButton.setVisibility(turnOrderStatusViewVISIBLEViewGONE);
        // The avatar URL is passed together with the default_avatar drawable and fixed extra
        // arguments whose meaning is defined by ViewBindings.loadImage.
        com.elvolio.agent.util.ViewBindings.loadImage(this.mboundView1, turnOrderUserAvatar, getDrawableFromResource(this.mboundView1, R.drawable.default_avatar), true, false, 0.0f);
        // The icon and the name both go to mboundView2; a null drawable leaves the name without a
        // right-hand icon.
        TextViewBindingAdapter.setDrawableRight(this.mboundView2, turnOrderUserGenderDrawable);
        TextViewBindingAdapter.setText(this.mboundView2, turnOrderUserName);
        TextViewBindingAdapter.setText(this.mboundView3, turnOrderBrandName);
        TextViewBindingAdapter.setText(this.mboundView4, turnOrderInvestLimit);
        TextViewBindingAdapter.setText(this.mboundView5, turnOrderInvestCondition);
        TextViewBindingAdapter.setText(this.mboundView6, turnOrderStoreCity);
        this.mboundView7.setVisibility(turnOrderStatusViewGONEViewVISIBLE);
        this.mboundView9.setVisibility(turnOrderStatusViewGONEViewVISIBLE);
    }
  }
/* flag mapping
    flag 1 (0x2L): turnOrder
    flag 2 (0x4L): invalidateAll
    flag 3 (0x8L), flag 9 (0x200L): turnOrder.status != 1
    flag 4 (0x10L), flag 10 (0x400L): turnOrder.status == 1
    flag 5 (0x20L): !"1".equals(turnOrder.userGender)
    flag 6 (0x40L): "1".equals(turnOrder.userGender)
    flag 7 (0x80L): !"0".equals(turnOrder.userGender)
    flag 8 (0x100L): "0".equals(turnOrder.userGender)
flag mapping end*/

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {return false;}
}
