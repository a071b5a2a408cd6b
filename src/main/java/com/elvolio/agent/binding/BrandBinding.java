/*
 * Binds a brand detail layout: the constructor locates seven views through mapBindings and calls
 * invalidateAll, which sets a dirty bit and schedules a rebind. executeBindings then copies and
 * clears the dirty mask under the lock. It pushes the brand's name, logo, category and agency text
 * into the views, and hands the click listener to the toolbar. The masks 6 and 5 both contain bit
 * 4, the only bit set here, so a full invalidation refreshes both groups.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CircularDiagram;
import com.elvolio.agent.widget.CustomToolBar;

public class BrandBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, for views that mapBindings finds by id
     * rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    private View.OnClickListener clickListener;

    private Brand brand;

    public final CircularDiagram circularDiagram;

    public final ImageView ivLogo;

    private final LinearLayout llRoot;

    private final CustomToolBar toolBar;

    private final TextView tvName;

    private final TextView tvOneCate;

    private final TextView tvAgencyType;

    /**
     * Bit mask of pending work; the initial -1 is replaced with 4 by invalidateAll during
     * construction.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circularDiagram, 6);
    }

    public BrandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the array length, so slots 0 to 6 are filled; circularDiagram comes from slot 6
        // through the id map above.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.circularDiagram = (CircularDiagram) bindings[6];
        this.ivLogo = (ImageView) bindings[2];
        // Clearing the binding tag that located the view leaves the tag free for other code;
        // circularDiagram, found by id, keeps its tag.
        this.ivLogo.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.toolBar = (CustomToolBar) bindings[1];
        this.toolBar.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvOneCate = (TextView) bindings[4];
        this.tvOneCate.setTag(null);
        this.tvAgencyType = (TextView) bindings[5];
        this.tvAgencyType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier partial bits are folded into one full
            // refresh.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a bit raised while views are being updated
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        Brand brand = this.brand;
        String brandName = null;
        String brandLogo = null;
        String brandOneCate = null;
        String brandAgencyTypeText = null;
        // With a null brand all four strings stay null, so the texts are cleared and the loader
        // gets a null logo with default_brand as the fallback.
        if ((6 & dirtyFlags) != 0 && brand != null) {
            brandName = brand.getName();
            brandLogo = brand.getLogo();
            brandOneCate = brand.getOneCate();
            brandAgencyTypeText = brand.getAgencyTypeText();
        }
        if ((6 & dirtyFlags) != 0) {
            // The last argument is the x5 dimension converted to pixels by getDimension.
            ViewBindings.loadImage(this.ivLogo, brandLogo, getDrawableFromResource(this.ivLogo, R.drawable.default_brand), false, true, this.ivLogo.getResources().getDimension(R.dimen.x5));
            TextViewBindingAdapter.setText(this.tvName, brandName);
            TextViewBindingAdapter.setText(this.tvOneCate, brandOneCate);
            TextViewBindingAdapter.setText(this.tvAgencyType, brandAgencyTypeText);
        }
        if ((5 & dirtyFlags) != 0) {
            // Mask 5 means bit 1 or the full-refresh bit 4.
            ViewBindings.setToolbarClickListener(this.toolBar, clickListener);
        }
    }
}
