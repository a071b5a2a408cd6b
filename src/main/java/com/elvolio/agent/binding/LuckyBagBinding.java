/*
 * Binds the lucky-bag screen: a tab layout, a view pager, content, empty and extract layouts, plus
 * a toolbar, a back image and two round buttons. A single click listener is the only input.
 * setClickListener sets bit 1, invalidateAll sets bit 2, and executeBindings hands the listener to
 * the back image, the toolbar and both buttons whenever either bit is pending. Unlike the other
 * bindings in this package that bind a toolbar listener, this one calls the toolbar's own
 * setOnClickListener rather than the ViewBindings helper. The pager, tabs and layouts are exposed
 * for calling code and carry no bound values.
 */
package com.elvolio.agent.binding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.widget.CustomToolBar;

public class LuckyBagBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView backButton;
    public final LinearLayout contentLayout;
    public final LinearLayout extractLayout;
    public final LinearLayout noLuckyBagLayout;
    public final TabLayout tabLayout;
    public final CustomToolBar toolbar;
    public final RoundTextView leftButton;
    public final RoundTextView rightButton;
    public final ViewPager viewPager;
    private final LinearLayout rootLayout;
    private View.OnClickListener clickListener;
    private long dirtyFlags;

    public LuckyBagBinding(android.databinding.DataBindingComponent component, View view) {
        // No observable slots; the listener is a plain field.
        super(component, view, 0);
        dirtyFlags = -1;
        // Ten slots: the root at 0, four tagged views at 1 to 4, and five ids from the static
        // block at 5 to 9.
        Object[] objects = mapBindings(component, view, 10, sIncludes, sViewsWithIds);
        backButton = (ImageView) objects[4];
        backButton.setTag(null);
        contentLayout = (LinearLayout) objects[5];
        extractLayout = (LinearLayout) objects[9];
        noLuckyBagLayout = (LinearLayout) objects[8];
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        tabLayout = (TabLayout) objects[6];
        toolbar = (CustomToolBar) objects[1];
        toolbar.setTag(null);
        leftButton = (RoundTextView) objects[2];
        leftButton.setTag(null);
        rightButton = (RoundTextView) objects[3];
        rightButton.setTag(null);
        viewPager = (ViewPager) objects[7];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes the &3 check, so the first pass sets the listeners, null if none was
            // supplied.
            dirtyFlags = 2;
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
        // Id 32 is the only variable; other ids return false.
        if (32 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock keeps a concurrent setClickListener for the next pass.
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // One listener serves four views, and its onClick receives the tapped view to tell them
        // apart.
        if ((dirtyFlags & 3) != 0) {
            backButton.setOnClickListener(clickListener);
            toolbar.setOnClickListener(clickListener);
            leftButton.setOnClickListener(clickListener);
            rightButton.setOnClickListener(clickListener);
        }
    }

    static {
        // Views registered here are located by id and keep their tags, unlike the views whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elvolio.agent.R.id.ll_content, 5);
        sViewsWithIds.put(com.elvolio.agent.R.id.tab, 6);
        sViewsWithIds.put(com.elvolio.agent.R.id.viewpager, 7);
        sViewsWithIds.put(com.elvolio.agent.R.id.ll_no_lucky_bag, 8);
        sViewsWithIds.put(com.elvolio.agent.R.id.ll_extract, 9);
    }
}
