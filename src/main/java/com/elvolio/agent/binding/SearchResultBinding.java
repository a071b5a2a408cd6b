/*
 * Binds the search result screen. An observable keyword string is shown in tvEmpty, and one click
 * listener is attached to the back and search text views, while the keyword edit text and the
 * result list are only exposed to callers. setKeyword registers the ObservableField, so later
 * set() calls on it rebind tvEmpty without another setter call. The listener changes only through
 * setClickHandler.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;

public class SearchResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 and 5 are found by id and keep their tags. Slots 1 to 3 are tagged views whose tags
     * the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.keyword, 4);
        sViewsWithIds.put(R.id.rv_search_result, 5);
    }
    // views
    public final EditText etKeyword;
    public final RecyclerView rvSearchResult;
    public final TextView tvBack;
    public final TextView tvSearch;
    // variables
    private View.OnClickListener clickHandler;
    private ObservableField<String> keyword;
    /**
     * Bits: 0x1 keyword, 0x2 clickHandler, 0x4 full pass from invalidateAll(). The 0x4 bit lies
     * inside both masks, 0x5 and 0x6.
     */
    private long dirtyFlags = -1;
    private final LinearLayout llRoot;
    private final TextView tvEmpty;

    public SearchResultBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, and keyword uses it as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etKeyword = (EditText) bindings[4];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rvSearchResult = (RecyclerView) bindings[5];
        this.tvBack = (TextView) bindings[1];
        this.tvBack.setTag(null);
        this.tvEmpty = (TextView) bindings[3];
        this.tvEmpty.setTag(null);
        this.tvSearch = (TextView) bindings[2];
        this.tvSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Id 32 routes to setClickHandler and id 50 to setKeyword. Other ids return false.
        if (32 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (50 == variableId) {
            setKeyword((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setKeyword(ObservableField<String> keyword) {
        // Moves the slot-0 listener from the previous ObservableField to this one before storing
        // it, so changes to the old field no longer mark the keyword bit.
        updateRegistration(0, keyword);
        this.keyword = keyword;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onKeywordChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onKeywordChanged(ObservableField<String> keyword, int fieldId) {
        switch (fieldId) {
            // ObservableField.set() reports a whole-object change as field id 0. That sets 0x1 and
            // lets the base class schedule the rebind.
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
        View.OnClickListener clickHandler = this.clickHandler;
        ObservableField<String> keyword = this.keyword;
        // Stays null when keyword itself is null, and tvEmpty then receives that null.
        String keywordGet = null;
        if ((dirtyFlags & 0x5L) != 0) {

            if (keyword != null) {
                // read keyword.get()
                keywordGet = keyword.get();
            }
        }
        // 0x6 matches a handler change or a full pass. A keyword change alone leaves the listeners
        // in place.
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvBack.setOnClickListener(clickHandler);
            this.tvSearch.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvEmpty, keywordGet);
        }
    }
}
