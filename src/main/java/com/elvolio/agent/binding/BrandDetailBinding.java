/*
 * Drives a three-tab brand detail header. An ObservableInt tab index chooses which of three
 * recycler lists is shown and which tab label and indicator are drawn in dark blue. One click
 * listener serves the three tab rows and the toolbar, and a title string fills the header text.
 * Setters store a value, set its dirty bit and request a rebind; executeBindings later takes and
 * clears the bits under the lock and rewrites only the view groups whose mask matches. Because
 * tabIndex is registered as an observable, calling set() on the same ObservableInt also triggers a
 * pass.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomRecyclerView;
import com.elvolio.agent.widget.CustomToolBar;

public class BrandDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is matched by id. All fifteen slots come from layout tags, which is why
     * the constructor clears each view's tag after casting it.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final LinearLayout llTabOne;
    public final LinearLayout llTabTwo;
    public final LinearLayout llTabThree;
    public final CustomRecyclerView rvListOne;
    public final CustomRecyclerView rvListTwo;
    public final CustomRecyclerView rvListThree;
    // variables
    private ObservableInt tabIndex;
    private View.OnClickListener clickHandler;
    private String title;
    /**
     * Bits: 0x1 tabIndex, 0x2 clickHandler, 0x4 title, 0x8 full pass from invalidateAll(). The
     * field starts at -1 until the constructor overwrites it.
     */
    private long dirtyFlags = -1;
    private final CustomToolBar toolBar;
    private final TextView tvTabThreeLabel;
    private final TextView tvTitle;
    private final TextView tvTabTwoLabel;
    private final TextView tvTabOneLabel;
    private final View vTabThreeIndicator;
    private final View vTabTwoIndicator;
    private final View vTabOneIndicator;
    private final LinearLayout llHeader;

    public BrandDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which tabIndex uses as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.llTabOne = (LinearLayout) bindings[3];
        this.llTabOne.setTag(null);
        this.llTabTwo = (LinearLayout) bindings[6];
        this.llTabTwo.setTag(null);
        this.llHeader = (LinearLayout) bindings[0];
        this.llHeader.setTag(null);
        this.toolBar = (CustomToolBar) bindings[1];
        this.toolBar.setTag(null);
        this.tvTabOneLabel = (TextView) bindings[10];
        this.tvTabOneLabel.setTag(null);
        this.vTabOneIndicator = (View) bindings[11];
        this.vTabOneIndicator.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvTabTwoLabel = (TextView) bindings[4];
        this.tvTabTwoLabel.setTag(null);
        this.vTabTwoIndicator = (View) bindings[5];
        this.vTabTwoIndicator.setTag(null);
        this.tvTabThreeLabel = (TextView) bindings[7];
        this.tvTabThreeLabel.setTag(null);
        this.vTabThreeIndicator = (View) bindings[8];
        this.vTabThreeIndicator.setTag(null);
        this.llTabThree = (LinearLayout) bindings[9];
        this.llTabThree.setTag(null);
        this.rvListOne = (CustomRecyclerView) bindings[12];
        this.rvListOne.setTag(null);
        this.rvListTwo = (CustomRecyclerView) bindings[13];
        this.rvListTwo.setTag(null);
        this.rvListThree = (CustomRecyclerView) bindings[14];
        this.rvListThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is part of every mask tested in executeBindings() (0x9, 0xa, 0xc), so one pass rebinds everything.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
        // Variable ids 53, 32 and 52 route to the tabIndex, clickHandler and title setters. Any
        // other id leaves state untouched and returns false.
        if (53 == variableId) {
            setTabIndex((ObservableInt) variable);
        }
        else if (32 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (52 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTabIndex(ObservableInt tabIndex) {
        // Registering before the assignment moves the slot-0 listener from the old ObservableInt
        // to the new one. Later set() calls on the new instance then mark 0x1 through
        // onTabIndexChanged.
        updateRegistration(0, tabIndex);
        this.tabIndex = tabIndex;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (tabIndex) is ever registered, so every other id falls through to
        // false.
        switch (localFieldId) {
            case 0:
                return onTabIndexChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onTabIndexChanged(ObservableInt tabIndex, int fieldId) {
        switch (fieldId) {
            // ObservableInt.set() reports a whole-object change, which arrives here as field id 0.
            // Returning true asks the base class to schedule a rebind with 0x1 now set.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read after the bits are cleared. A setter that runs after the clear sets its
        // bit again and requests another pass, so its value is not lost.
        ObservableInt tabIndex = this.tabIndex;
        View.OnClickListener clickHandler = this.clickHandler;
        String title = this.title;
        int tvTabTwoLabelTextColor;
        int vTabTwoIndicatorColor;
        int vTabThreeIndicatorColor;
        int tvTabThreeLabelTextColor;
        int vTabOneIndicatorColor;
        int rvListTwoVisibility;
        int rvListThreeVisibility;
        int rvListOneVisibility;
        int tvTabOneLabelTextColor;
        // 0x9 matches a tabIndex change or a full pass. A change to only the title or only the
        // handler skips all colour and visibility work.
        if ((dirtyFlags & 0x9L) != 0) {
            int index;
            if (tabIndex != null) {
                index = tabIndex.get();
            } else {
                // A null tabIndex is treated as index 0, so rvListOne shows and the second label
                // and indicator turn dark blue.
                index = 0;
            }
            // Each flag drives one group: notIndexTwo controls rvListThree and the first label and
            // indicator, notIndexZero controls rvListOne and the second, and notIndexOne controls
            // rvListTwo and the third. Example with index 1: only notIndexOne is false, so
            // rvListTwo is VISIBLE and the third label and indicator are dark blue. The other
            // lists are GONE, and the other labels and indicators are gray and white.
            boolean notIndexTwo = index != 2;
            boolean notIndexZero = index != 0;
            boolean notIndexOne = index != 1;
            if ((dirtyFlags & 0x9L) != 0) {
                if (notIndexTwo) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (notIndexZero) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (notIndexOne) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10000L;
                }
            }

            // An index outside 0 to 2, such as 5, makes all three flags true: every list is GONE,
            // all labels are gray and all indicators are white.
            rvListThreeVisibility = notIndexTwo ? View.GONE : View.VISIBLE;
            tvTabOneLabelTextColor = notIndexTwo
                    ? getColorFromResource(tvTabOneLabel, R.color.gray)
                    : getColorFromResource(tvTabOneLabel, R.color.dark_blue);
            vTabOneIndicatorColor = notIndexTwo
                    ? getColorFromResource(vTabOneIndicator, R.color.white)
                    : getColorFromResource(vTabOneIndicator, R.color.dark_blue);

            rvListOneVisibility = notIndexZero ? View.GONE : View.VISIBLE;
            tvTabTwoLabelTextColor = notIndexZero
                    ? getColorFromResource(tvTabTwoLabel, R.color.gray)
                    : getColorFromResource(tvTabTwoLabel, R.color.dark_blue);
            vTabTwoIndicatorColor = notIndexZero
                    ? getColorFromResource(vTabTwoIndicator, R.color.white)
                    : getColorFromResource(vTabTwoIndicator, R.color.dark_blue);

            tvTabThreeLabelTextColor = notIndexOne
                    ? getColorFromResource(tvTabThreeLabel, R.color.gray)
                    : getColorFromResource(tvTabThreeLabel, R.color.dark_blue);
            vTabThreeIndicatorColor = notIndexOne
                    ? getColorFromResource(vTabThreeIndicator, R.color.white)
                    : getColorFromResource(vTabThreeIndicator, R.color.dark_blue);
            rvListTwoVisibility = notIndexOne ? View.GONE : View.VISIBLE;
        } else {
            // These zeros are never applied, because the writes below are guarded by the same 0x9
            // mask.
            tvTabTwoLabelTextColor = 0;
            vTabTwoIndicatorColor = 0;
            vTabThreeIndicatorColor = 0;
            tvTabThreeLabelTextColor = 0;
            vTabOneIndicatorColor = 0;
            rvListTwoVisibility = 0;
            rvListThreeVisibility = 0;
            rvListOneVisibility = 0;
            tvTabOneLabelTextColor = 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // One listener covers the three tab rows and the toolbar. It receives the clicked
            // View, which is the only way it can tell the sources apart.
            this.llTabOne.setOnClickListener(clickHandler);
            this.llTabTwo.setOnClickListener(clickHandler);
            ViewBindings.setToolbarClickListener(this.toolBar, clickHandler);
            this.llTabThree.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.tvTabOneLabel.setTextColor(tvTabOneLabelTextColor);
            // Converters turns the resolved colour int into a drawable that replaces the
            // indicator's background.
            ViewBindingAdapter.setBackground(this.vTabOneIndicator, Converters.convertColorToDrawable(vTabOneIndicatorColor));
            this.tvTabTwoLabel.setTextColor(tvTabTwoLabelTextColor);
            ViewBindingAdapter.setBackground(this.vTabTwoIndicator, Converters.convertColorToDrawable(vTabTwoIndicatorColor));
            this.tvTabThreeLabel.setTextColor(tvTabThreeLabelTextColor);
            ViewBindingAdapter.setBackground(this.vTabThreeIndicator, Converters.convertColorToDrawable(vTabThreeIndicatorColor));
            this.rvListOne.setVisibility(rvListOneVisibility);
            this.rvListTwo.setVisibility(rvListTwoVisibility);
            this.rvListThree.setVisibility(rvListThreeVisibility);
        }
        // 0xc matches a title change or a full pass. A null title is passed straight to the
        // adapter.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
}
