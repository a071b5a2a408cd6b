/*
 * Exposes the map, the image, the list and the toolbar of a map-and-list screen without binding
 * any values. Construction maps five slots, tags the root and invalidates, and executeBindings
 * only clears the single flag.
 */
package com.elvolio.agent.binding;

import android.view.View;

import com.elvolio.agent.R;

public class MapListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mapView, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.lv_map, 4);
    }

    // views
    public final android.widget.ImageView ivImage;

    public final android.widget.ListView lvMap;

    public final com.baidu.mapapi.map.MapView mapView;

    private final android.widget.LinearLayout llRoot;

    public final com.elvolio.agent.widget.CustomToolBar toolBar;

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public MapListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The size 5 covers the root at slot 0 and the id-mapped slots 1 to 4. ivImage is read
        // from the slot registered for R.id.imageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivImage = (android.widget.ImageView) bindings[3];
        this.lvMap = (android.widget.ListView) bindings[4];
        this.mapView = (com.baidu.mapapi.map.MapView) bindings[2];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.toolBar = (com.elvolio.agent.widget.CustomToolBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag, so hasPendingBindings stays true until the scheduled rebind
                // runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids are accepted; every call returns false.
        boolean variableSet = true;
        {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock makes hasPendingBindings report false after each
        // rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
