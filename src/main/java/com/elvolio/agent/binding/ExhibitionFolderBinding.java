/*
 * Binds the exhibition folder screen to two variables: a click listener, and an ExhibitionFolder
 * whose image URL fills the poster. Each setter stores its value, ORs its own dirty bit (0x1 for
 * the listener, 0x2 for the folder) and requests a rebind, while invalidateAll sets 0x4.
 * executeBindings takes and clears the bits under the lock. It pushes the listener to the toolbar,
 * the update button and the title only when 0x1 or 0x4 is set, and reloads the poster only when
 * 0x2 or 0x4 is set. The other views are public fields that callers drive directly.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.ExhibitionFolder;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomToolBar;

public class ExhibitionFolderBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.refresh, 5);
    sViewsWithIds.put(R.id.tv_day_of_week, 6);
    sViewsWithIds.put(R.id.tv_day_of_month, 7);
    sViewsWithIds.put(R.id.tv_year_and_month, 8);
    sViewsWithIds.put(R.id.tv_update_time, 9);
    sViewsWithIds.put(R.id.rv_poster, 10);
    sViewsWithIds.put(R.id.rv_tools, 11);
  }

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView posterRecycler;

  public final RecyclerView toolsRecycler;

  public final TextView dayOfMonthText;

  public final TextView dayOfWeekText;

  public final RoundTextView updateButton;

  public final TextView titleText;

  public final TextView updateTimeText;

  private final LinearLayout rootLayout;

  private final ImageView posterImage;

  private final CustomToolBar toolBar;

  private View.OnClickListener clickListener;

  private ExhibitionFolder exhibitionFolder;

  private long mDirtyFlags = -1L;

  public ExhibitionFolderBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Twelve slots. Slots 0 to 4 are views tagged by the layout, and slots 5 to 11 are found
    // through the id table.
    Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // Views reached by tag have their tag cleared here. Views found only by id keep theirs.
    this.rootLayout.setTag(null);
    this.toolBar = (CustomToolBar) bindings[1];
    this.toolBar.setTag(null);
    this.posterImage = (ImageView) bindings[2];
    this.posterImage.setTag(null);
    this.refreshLayout = (SmartRefreshLayout) bindings[5];
    this.posterRecycler = (RecyclerView) bindings[10];
    this.toolsRecycler = (RecyclerView) bindings[11];
    this.dayOfMonthText = (TextView) bindings[7];
    this.dayOfWeekText = (TextView) bindings[6];
    this.updateButton = (RoundTextView) bindings[4];
    this.updateButton.setTag(null);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    this.updateTimeText = (TextView) bindings[9];
    this.yearMonthText = (TextView) bindings[8];
    setRootTag(root);
    invalidateAll();
  }

  public final TextView yearMonthText;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 4 is in both masks checked in executeBindings(), so this one value forces both blocks to run.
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
    // Returns true only for the two ids this binding handles. The cast assumes the caller passes
    // the matching type, and throws otherwise.
    if (32 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (17 == variableId) {
      setExhibitionFolder((ExhibitionFolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      // On its own, bit 0x1 only matches mask 0x5, so only the listener block runs and the poster
      // is not reloaded.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  public void setExhibitionFolder(ExhibitionFolder exhibitionFolder) {
    this.exhibitionFolder = exhibitionFolder;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot is taken and cleared under the lock. A setter that runs during this pass then
    // marks its bit for the next pass instead of losing it.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;
    java.lang.String exhibitionFolderImgUrl = null;
    ExhibitionFolder exhibitionFolder = this.exhibitionFolder;

    // Example: after setExhibitionFolder alone the flags are 0x2. 0x2 & 0x6 is nonzero, so the URL
    // is read, while 0x2 & 0x5 is 0, so the listeners are left as they were.
    if ((dirtyFlags & 0x6L) != 0) {

        // A null folder leaves the URL null, and that null is still passed to loadImage below.
        if (exhibitionFolder != null) {
          // read exhibitionFolder.imgUrl
          exhibitionFolderImgUrl = exhibitionFolder.getImgUrl();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The same listener goes to all three views, so one handler receives clicks from each and
      // can tell them apart by the clicked view.
      ViewBindings.setToolbarClickListener(this.toolBar, clickListener);
      this.updateButton.setOnClickListener(clickListener);
      this.titleText.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindings.loadImage(this.posterImage, exhibitionFolderImgUrl, (Drawable) null, false, false, 0.0f);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false. Only the setters and invalidateAll mark this binding dirty.
    return false;
  }
}
