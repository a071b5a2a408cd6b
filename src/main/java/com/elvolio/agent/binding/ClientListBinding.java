/*
 * Binds the client list screen: a toolbar, a filter row, a sort label, two statistic texts and a
 * refreshable list that swaps with a placeholder when it is empty. Five setters each store a
 * value, OR in their dirty bit, notify the matching property id and request a rebind, and
 * setVariable() routes generic ids to those setters. executeBindings() snapshots and clears the
 * flags under the lock. It then updates only the views whose masks meet the snapshot, and every
 * mask also contains the full-refresh bit 32. The sort options holder is also observed, so
 * changing its contents sets bit 1 through onFieldChange().
 */
package com.elvolio.agent.binding;

import android.support.v4.widget.NestedScrollView;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.ClientIndex;
import com.elvolio.agent.pojo.ClientManageInfo;
import com.elvolio.agent.pojo.MarketingFeedbackStatistic;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomToolBar;
import com.elvolio.agent.widget.EasySwipeRecyclerView;

/**
 * Client list screen. Dirty bits: 1 sortOptions, 2 clickHandler, 4 clientIndex, 8
 * feedbackStatistic, 16 manageInfo, 32 full refresh from invalidateAll().
 */
public class ClientListBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    public final RoundLinearLayout filterLayout;
    public final EasySwipeRecyclerView listView;
    public final LinearLayout typeLayout;
    public final RoundTextView confirmButton;
    private final LinearLayout contentLayout;
    private final TextView countText;
    private final TextView dateText;
    private long dirtyFlags = -1;
    public final SmartRefreshLayout refreshLayout;
    private final NestedScrollView scrollView;
    public final TextView sortText;
    public final LinearLayout stateLayout;
    public final CustomToolBar toolBar;
    private View.OnClickListener clickHandler;
    private ClientIndex clientIndex;
    private MarketingFeedbackStatistic feedbackStatistic;
    private ClientManageInfo manageInfo;
    private android.databinding.ObservableField<String[]> sortOptions;

    static {
        viewIdMap = new SparseIntArray();
        // Only the refresh layout in slot 11 is mapped by id. Slots 1 to 10 are the views whose
        // tags the constructor clears after lookup.
        viewIdMap.put(R.id.refresh, 11);
    }

    public ClientListBinding(android.databinding.DataBindingComponent component, View view) {
        // One observable local field: id 0, the sort options holder registered in
        // setSortOptions().
        super(component, view, 1);
        Object[] bindings = mapBindings(component, view, 12, includedLayouts, viewIdMap);
        this.sortText = (TextView) bindings[7];
        this.sortText.setTag(null);
        this.confirmButton = (RoundTextView) bindings[9];
        this.confirmButton.setTag(null);
        this.filterLayout = (RoundLinearLayout) bindings[2];
        this.filterLayout.setTag(null);
        this.typeLayout = (LinearLayout) bindings[3];
        this.typeLayout.setTag(null);
        this.stateLayout = (LinearLayout) bindings[5];
        this.stateLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        this.dateText = (TextView) bindings[6];
        this.dateText.setTag(null);
        this.scrollView = (NestedScrollView) bindings[8];
        this.scrollView.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[11];
        this.listView = (EasySwipeRecyclerView) bindings[10];
        this.listView.setTag(null);
        this.toolBar = (CustomToolBar) bindings[1];
        this.toolBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id leaves every field untouched and returns false, so the caller knows
        // nothing was bound. Each cast expects the caller to pair the id with its matching type; a
        // mismatch throws ClassCastException.
        boolean variableSet = true;
        if (21 == variableId) {
            setSortOptions((android.databinding.ObservableField<String[]>) variable);
        }
        else if (55 == variableId) {
            setFeedbackStatistic((MarketingFeedbackStatistic) variable);
        }
        else if (25 == variableId) {
            setManageInfo((ClientManageInfo) variable);
        }
        else if (32 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setClientIndex((ClientIndex) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot passed to updateRegistration() in setSortOptions(). Any other
        // local id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeSortOptions((android.databinding.ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSortOptions(android.databinding.ObservableField<String[]> sortOptions, int fieldId) {
        // Field id 0 means the whole observable changed, as when ObservableField.set() is called.
        // Other field ids return false without marking anything.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read into a local once, so the whole pass works on one consistent set of
        // values.
        View.OnClickListener clickHandler = this.clickHandler;
        ClientIndex clientIndex = this.clientIndex;
        MarketingFeedbackStatistic feedbackStatistic = this.feedbackStatistic;
        ClientManageInfo manageInfo = this.manageInfo;
        android.databinding.ObservableField<String[]> sortOptions = this.sortOptions;
        String textContent = null;
        // These defaults reach the views only inside the mask-36 blocks, where they are always
        // recomputed first.
        int scrollViewVisibility = 0;
        int listViewVisibility = 0;
        boolean noList = false;
        // Mask 36 is bits 4 and 32: a new client index or a full refresh. A null index keeps
        // noList false, so the list shows. Example: if hasNoList() returns true, the list gets 8
        // (View.GONE) and the scroll view gets 0 (View.VISIBLE); if it returns false, the values
        // are reversed.
        if ((dirtyFlags & 36) != 0) {
            if (clientIndex != null) {
                noList = clientIndex.hasNoList();
            }
            if ((dirtyFlags & 36) != 0) {
                if (noList) {
                    dirtyFlags |= 128;
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 64;
                    dirtyFlags |= 256;
                }
            }
            // An empty client index shows the placeholder scroll view instead of the list
            listViewVisibility = noList ? 8 : 0;
            scrollViewVisibility = noList ? 0 : 8;
        }
        SpannableStringBuilder date = null;
        // Mask 40 is bits 8 and 32. With a null statistic, date stays null and that null is passed
        // to the date text.
        if ((dirtyFlags & 40) != 0 && feedbackStatistic != null) {
            date = feedbackStatistic.getFeedbackDes();
        }
        SpannableStringBuilder tips = null;
        // Mask 48 is bits 16 and 32. A null manage info likewise passes null to the count text.
        if ((dirtyFlags & 48) != 0 && manageInfo != null) {
            tips = manageInfo.getManageDes();
        }
        // Mask 33 is bits 1 and 32. The label is the localized sort string followed by the entry
        // at index 1 of the holder's array, read with getFromArray().
        if ((dirtyFlags & 33) != 0) {
            String[] array;
            if (sortOptions != null) {
                array = sortOptions.get();
            } else {
                array = null;
            }
            if (array != null) {
                textContent = getFromArray(array, 1);
            }
            textContent = this.sortText.getResources().getString(R.string.sort) + textContent;
        }
        // Mask 34 is bits 2 and 32. A single handler serves the sort label, confirm button,
        // filter, type and state layouts and the toolbar, so that handler has to tell the clicked
        // views apart itself.
        if ((dirtyFlags & 34) != 0) {
            this.sortText.setOnClickListener(clickHandler);
            this.confirmButton.setOnClickListener(clickHandler);
            this.filterLayout.setOnClickListener(clickHandler);
            this.typeLayout.setOnClickListener(clickHandler);
            this.stateLayout.setOnClickListener(clickHandler);
            ViewBindings.setToolbarClickListener(this.toolBar, clickHandler);
        }
        if ((dirtyFlags & 33) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sortText, textContent);
        }
        if ((dirtyFlags & 48) != 0) {
            ViewBindings.setTextContent(this.countText, tips);
        }
        if ((dirtyFlags & 40) != 0) {
            ViewBindings.setTextContent(this.dateText, date);
        }
        if ((dirtyFlags & 36) != 0) {
            this.scrollView.setVisibility(scrollViewVisibility);
            this.listView.setVisibility(listViewVisibility);
        }
    }

    /**
     * The field is replaced before bit 1 is set, so the next executeBindings() pass reads the new holder.
     */
    public void setSortOptions(android.databinding.ObservableField<String[]> sortOptions) {
        // Registering under local id 0 ties this holder to case 0 in onFieldChange(). After that,
        // set() calls on the holder mark bit 1 without this setter running again.
        updateRegistration(0, sortOptions);
        this.sortOptions = sortOptions;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies the same id that setVariable() maps to this setter, then schedules a pass of
        // executeBindings().
        notifyPropertyChanged(21);
        requestRebind();
    }

    public void setFeedbackStatistic(MarketingFeedbackStatistic feedbackStatistic) {
        // The value is stored before the bit is set, so a pass that sees bit 8 also reads the new
        // statistic.
        this.feedbackStatistic = feedbackStatistic;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    public void setManageInfo(ClientManageInfo manageInfo) {
        this.manageInfo = manageInfo;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        // Bit 2 makes the next pass reapply the handler to every click target. A null handler
        // clears the listeners on the five plain views.
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    public void setClientIndex(ClientIndex clientIndex) {
        // Bit 4 alone reruns only the visibility choice; the other views keep their last values.
        this.clientIndex = clientIndex;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }
}
