/*
 * Fills a video list item from a Video: the thumbnail image, a recommend marker, the title, and a
 * subtitle built from two string resources plus the video name. setVideo sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings reads the getters and writes the views only when one
 * of those bits is set. divider and recordedTimeView are located by id and exposed, but this
 * binding never writes them.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Video;

public class VideoItemBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Id-mapped views take slots 5 and 6, after the root and the views bound by position in slots
    // 1 to 4.
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.tv_recorded_time, 6);
  }
  public final View divider;
  private final LinearLayout mboundView0;
  private final ImageView mboundView2;
  private final ImageView mboundView3;
  private final TextView mboundView4;
  public final TextView recordedTimeView;
  public final TextView subtitleView;
  private long mDirtyFlags = -1;
    private Video video;

  public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Seven slots: 0 is the root, 1 to 4 are bound views, and 5 and 6 come from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.divider = (View) bindings[5];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.subtitleView = (TextView) bindings[1];
    this.subtitleView.setTag(null);
    // recordedTimeView and divider are found by id, so their tags are left as they are.
    this.recordedTimeView = (TextView) bindings[6];
    this.setRootTag(root);
    invalidateAll();
  }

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
    // Only id 64 is accepted; other ids return false and leave video unchanged.
    if (64 == variableId) {
      setVideo((Video) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

	public void setVideo(Video video) {
		this.video = video;
		synchronized(this) {
			// Bit 0x1 is the video bit; with invalidateAll's 0x2 it forms the 0x3 mask.
			this.mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(64);
		super.requestRebind();
	}


    @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String videoImage = null;
    com.elvolio.agent.pojo.Video video = this.video;
    String videoName = null;
    String videoTitle = null;
    int videoIsRecommendEqual1ViewVISIBLEViewGONE = 0;
    boolean videoIsRecommendEqual1 = false;
    String videoIsRecommend = null;
    String stringBrandColonVideoName = null;

    // variable values
    if ((dirtyFlags & 0x3L) != 0) {

        // A null video leaves every string null, so the recommend marker is hidden.
        if (video != null) {
            // read video.image
            videoImage = video.getImage();
            // read video.name
            videoName = video.getName();
            // read video.title
            videoTitle = video.getTitle();
            // read video.isRecommend
            videoIsRecommend = video.getIsRecommend();
        }


        // read "1".equals(video.isRecommend)
        videoIsRecommendEqual1 = "1".equals(videoIsRecommend);
        // read @string/brand + @string/colon + video.name
        stringBrandColonVideoName = subtitleView.getResources().getString(R.string.brand) + subtitleView.getResources().getString(R.string.colon) + videoName;
    // isRecommend must equal exactly "1" to show the marker; "0", null or any other text hides it.
    if((dirtyFlags & 0x3L) != 0) {
        if(videoIsRecommendEqual1) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
    }

        // read "1".equals(video.isRecommend) ? View.VISIBLE : View.GONE
        videoIsRecommendEqual1ViewVISIBLEViewGONE = ((videoIsRecommendEqual1) ? (0) : (8));
    }
    // All four views are written together whenever the 0x3 mask matches, so one changed Video
    // field still rewrites the image, the marker and both texts.
    if ((dirtyFlags & 0x3L) != 0) {

        // The image URL goes to ViewBindings.loadImage with a null drawable and fixed extra
        // arguments defined by that helper.
        com.elvolio.agent.util.ViewBindings.loadImage(this.mboundView2, videoImage, (Drawable) null, false, false, 0.0f);
        this.mboundView3.setVisibility(videoIsRecommendEqual1ViewVISIBLEViewGONE);
        TextViewBindingAdapter.setText(this.mboundView4, videoTitle);
        // The subtitle joins the brand and colon resources, read from subtitleView's own
        // resources, directly to the name, with no spacing added here.
        TextViewBindingAdapter.setText(this.subtitleView, stringBrandColonVideoName);
    }
  }
/* flag mapping
    flag 0 (0x1L): video
    flag 1 (0x2L): invalidateAll
    flag 2 (0x4L): !"1".equals(video.isRecommend)
    flag 3 (0x8L): "1".equals(video.isRecommend)
flag mapping end*/

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {return false;}
}
