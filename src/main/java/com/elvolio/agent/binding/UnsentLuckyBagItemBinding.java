/*
 * Fills one lucky-bag card from a LuckyBag: a logo frame, the logo image, name, description, a
 * validity line, quota and discount text, plus the visibility of the container. setLuckyBag stores
 * the bag and requests a rebind. executeBindings reads all fields in one batch when either bit of
 * the 0x3 mask is set and writes every view together. Changes inside the same LuckyBag are not
 * observed, since no observer slots exist and onFieldChange returns false, so a changed bag must
 * be set again or the binding invalidated.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.LuckyBag;

public class UnsentLuckyBagItemBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  public final RoundLinearLayout container;
  private final FrameLayout mboundView0;
  private final FrameLayout mboundView1;
  private final ImageView mboundView2;
  private final TextView mboundView3;
  private final TextView mboundView4;
  private final TextView mboundView5;
  private final TextView mboundView6;
  private final TextView mboundView7;
  /**
   * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x2.
   */
  private long mDirtyFlags = -1;
    private LuckyBag luckyBag;

  public UnsentLuckyBagItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Nine slots, 0 to 8; slot 8 is the container and slots 0 to 7 are the mboundView fields with
    // matching numbers.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.container = (RoundLinearLayout) bindings[8];
    this.container.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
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
    this.setRootTag(root);
    invalidateAll();
  }

  /**
   * Assigning 0x2 rather than OR-ing it drops a pending 0x1, which changes nothing because 0x2
   * alone satisfies every 0x3 test.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only id 34 is accepted; any other id leaves luckyBag unchanged and returns false.
    if (34 == variableId) {
      setLuckyBag((LuckyBag) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

	public void setLuckyBag(LuckyBag luckyBag) {
		this.luckyBag = luckyBag;
		synchronized(this) {
			// Bit 0x1 is the luckyBag bit. Together with invalidateAll's 0x2 it forms the 0x3 mask
			// that every block in executeBindings tests.
			this.mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(34);
		super.requestRebind();
	}


    @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are taken and cleared under the lock, so a setLuckyBag call during the pass leaves
      // its bit for the next pass.
      mDirtyFlags = 0;
    }
    String luckyBagQuota = null;
    String luckyBagExpiredTime = null;
    com.elvolio.agent.pojo.LuckyBag luckyBag = this.luckyBag;
    boolean textUtilsIsEmptyLuckyBagLogo = false;
    String luckyBagIsSend = null;
    String stringValidityLuckyBagExpiredTime = null;
    int luckyBagIsSendEqual1ViewVISIBLEViewGONE = 0;
    String luckyBagLogo = null;
    String luckyBagDiscountDes = null;
    String luckyBagDescription = null;
    String luckyBagName = null;
    boolean luckyBagIsSendEqual1 = false;
    int textUtilsIsEmptyLuckyBagLogoViewGONEViewVISIBLE = 0;

    // variable values
    if ((dirtyFlags & 0x3L) != 0) {

        // A null bag leaves all strings null: the logo counts as empty and isSend is not "1", so
        // both the logo frame and the container end up GONE.
        if (luckyBag != null) {
            // read luckyBag.quota
            luckyBagQuota = luckyBag.getQuota();
            // read luckyBag.expiredTime
            luckyBagExpiredTime = luckyBag.getExpiredTime();
            // read luckyBag.name
            luckyBagName = luckyBag.getName();
            // read luckyBag.logo
            luckyBagLogo = luckyBag.getLogo();
            // read luckyBag.isSend
            luckyBagIsSend = luckyBag.getIsSend();
            // read luckyBag.description
            luckyBagDescription = luckyBag.getDescription();
            // read luckyBag.discountDes
            luckyBagDiscountDes = luckyBag.getDiscountDes();
        }


        // read TextUtils.isEmpty(luckyBag.logo)
        textUtilsIsEmptyLuckyBagLogo = TextUtils.isEmpty(luckyBagLogo);
        // read "1".equals(luckyBag.isSend)
        luckyBagIsSendEqual1 = "1".equals(luckyBagIsSend);
        // read @string/validity + luckyBag.expiredTime
        stringValidityLuckyBagExpiredTime = mboundView5.getResources().getString(R.string.validity) + luckyBagExpiredTime;
    // The bits set here record the chosen branch of each test, per the flag mapping; writing the
    // views tests only the 0x3 mask.
    if((dirtyFlags & 0x3L) != 0) {
        if(textUtilsIsEmptyLuckyBagLogo) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
    }
    // isSend must equal exactly "1"; "0", null or "true" all fall to the not-sent branch.
    if((dirtyFlags & 0x3L) != 0) {
        if(luckyBagIsSendEqual1) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
    }

        // read TextUtils.isEmpty(luckyBag.logo) ? View.GONE : View.VISIBLE
        textUtilsIsEmptyLuckyBagLogoViewGONEViewVISIBLE = ((textUtilsIsEmptyLuckyBagLogo) ? (8) : (0));
        // read "1".equals(luckyBag.isSend) ? View.VISIBLE : View.GONE
        luckyBagIsSendEqual1ViewVISIBLEViewGONE = ((luckyBagIsSendEqual1) ? (0) : (8));
    }
    // Worked case: logo "" with isSend "1" gives mboundView1 8 (GONE) and container 0 (VISIBLE); a
    // non-empty logo with isSend "0" gives the reverse.
    if ((dirtyFlags & 0x3L) != 0) {

        this.container.setVisibility(luckyBagIsSendEqual1ViewVISIBLEViewGONE);
        this.mboundView1.setVisibility(textUtilsIsEmptyLuckyBagLogoViewGONEViewVISIBLE);
        // The logo is loaded even when the frame around it is hidden, with a null drawable and
        // fixed extra arguments whose meaning is defined by ViewBindings.loadImage.
        com.elvolio.agent.util.ViewBindings.loadImage(this.mboundView2, luckyBagLogo, (Drawable) null, false, false, 0.0f);
        TextViewBindingAdapter.setText(this.mboundView3, luckyBagName);
        TextViewBindingAdapter.setText(this.mboundView4, luckyBagDescription);
        // The validity text is the R.string.validity resource, read from mboundView5's resources,
        // followed directly by the expiry time with no separator added.
        TextViewBindingAdapter.setText(this.mboundView5, stringValidityLuckyBagExpiredTime);
        TextViewBindingAdapter.setText(this.mboundView6, luckyBagQuota);
        TextViewBindingAdapter.setText(this.mboundView7, luckyBagDiscountDes);
    }
  }
/* flag mapping
    flag 0 (0x1L): luckyBag
    flag 1 (0x2L): invalidateAll
    flag 2 (0x4L): !TextUtils.isEmpty(luckyBag.logo)
    flag 3 (0x8L): TextUtils.isEmpty(luckyBag.logo)
    flag 4 (0x10L): !"1".equals(luckyBag.isSend)
    flag 5 (0x20L): "1".equals(luckyBag.isSend)
flag mapping end*/

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {return false;}
}
