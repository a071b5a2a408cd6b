/*
 * Ties together a search screen's views and three included layouts, each with its own binding
 * object. It declares no variables of its own; its job is to keep the contained bindings in step
 * with it. invalidateAll, hasPendingBindings and executeBindings each fan out to the three
 * children. Each child is also watched in its own observer slot, so a change the child reports
 * sets a bit here through onFieldChange.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.elvolio.agent.R;

public class SearchActivityBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seventeen entries match the seventeen binding slots the constructor requests from
    // mapBindings.
    sIncludes = new IncludedLayouts(17);
    // This layout is included inside the view at slot 1, the search bar, and its binding lands at
    // slot 4.
    sIncludes.setIncludes(1, new String[]{"all_search_result"}, new int[]{4}, new int[]{R.layout.all_search_result});
    // Two layouts are included directly in the root at slot 0; their bindings land at slots 2 and
    // 3, which the constructor casts to the two history bindings.
    sIncludes.setIncludes(0, new String[]{"item_search_history","search_history_grid"}, new int[]{2,3}, new int[]{R.layout.item_search_history,R.layout.search_history_grid});
    sViewsWithIds = new SparseIntArray();
    // Views found by id fill slots 5 to 16, after the root, the search bar and the three include
    // slots.
    sViewsWithIds.put(R.id.ll_keyword_type, 5);
    sViewsWithIds.put(R.id.tv_keyword_type, 6);
    sViewsWithIds.put(R.id.iv_blue_arrow, 7);
    sViewsWithIds.put(R.id.et_keyword_search, 8);
    sViewsWithIds.put(R.id.ll_keyword_delete, 9);
    sViewsWithIds.put(R.id.iv_delete, 10);
    sViewsWithIds.put(R.id.tv_keyword_cancel, 11);
    sViewsWithIds.put(R.id.ll_no_result, 12);
    sViewsWithIds.put(R.id.ll_result, 13);
    sViewsWithIds.put(R.id.tv_result_num, 14);
    sViewsWithIds.put(R.id.tv_type, 15);
    sViewsWithIds.put(R.id.rv_result, 16);
  }
  public final HomePageBinding allSearchResult;
  public final EditText keywordInput;
  public final ImageView blueArrow;
  public final ImageView deleteIcon;
  public final LinearLayout keywordDeleteLayout;
  public final LinearLayout keywordTypeLayout;
  public final LinearLayout noResultLayout;
  public final LinearLayout resultLayout;
  public final SearchKeywordBinding searchHistory;
  public final SearchHistoryBinding searchHistoryGrid;
  private final LinearLayout rootLayout;
  public final RelativeLayout searchBar;
  public final EasyRecyclerView resultList;
  public final TextView cancelText;
  public final TextView keywordTypeText;
  public final TextView resultNumText;
  public final TextView typeText;
  private long mDirtyFlags = -1;
  public SearchActivityBinding(DataBindingComponent bindingComponent, View root) {
    // Three observer slots, one per contained binding, matching localFieldId cases 0 to 2 in
    // onFieldChange.
    super(bindingComponent, root, 3);
    final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
    this.allSearchResult = (HomePageBinding) bindings[4];
    this.setContainedBinding(this.allSearchResult);
    this.keywordInput = (EditText) bindings[8];
    this.blueArrow = (ImageView) bindings[7];
    this.deleteIcon = (ImageView) bindings[10];
    this.keywordDeleteLayout = (LinearLayout) bindings[9];
    this.keywordTypeLayout = (LinearLayout) bindings[5];
    this.noResultLayout = (LinearLayout) bindings[12];
    this.resultLayout = (LinearLayout) bindings[13];
    this.searchHistory = (SearchKeywordBinding) bindings[2];
    this.setContainedBinding(this.searchHistory);
    this.searchHistoryGrid = (SearchHistoryBinding) bindings[3];
    this.setContainedBinding(this.searchHistoryGrid);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.searchBar = (RelativeLayout) bindings[1];
    this.searchBar.setTag(null);
    this.resultList = (EasyRecyclerView) bindings[16];
    this.cancelText = (TextView) bindings[11];
    this.keywordTypeText = (TextView) bindings[6];
    this.resultNumText = (TextView) bindings[14];
    this.typeText = (TextView) bindings[15];
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // Children are invalidated too, so a full refresh here also rebuilds every included layout,
    // not just this binding's own state.
    searchHistory.invalidateAll();
    searchHistoryGrid.invalidateAll();
    allSearchResult.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checks its own flags first, then each child in a fixed order, returning at the first one
    // with work pending.
    if (searchHistory.hasPendingBindings()) {
      return true;
    }
    if (searchHistoryGrid.hasPendingBindings()) {
      return true;
    }
    if (allSearchResult.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot numbers follow the flag mapping order: 0 searchHistory, 1 allSearchResult, 2
            // searchHistoryGrid.
            return onChangeSearchHistory((SearchKeywordBinding) object, fieldId);
        case 1 :
            return onChangeAllSearchResult((HomePageBinding) object, fieldId);
        case 2 :
            return onChangeSearchHistoryGrid((SearchHistoryBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSearchHistory(SearchKeywordBinding SearchHistory, int fieldId) {
    switch (fieldId) {
        // Only fieldId 0 sets this child's bit and returns true; other ids return false. The other
        // two handlers follow the same rule with their own bits.
        case 0:
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeAllSearchResult(HomePageBinding AllSearchResult, int fieldId) {
    switch (fieldId) {
        case 0:
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeSearchHistoryGrid(SearchHistoryBinding SearchHistoryGrid, int fieldId) {
    switch (fieldId) {
        case 0:
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each pass runs the three children's pending bindings in the same order hasPendingBindings
    // checks them, whichever bit caused the pass.
    executeBindingsOn(this.searchHistory);
    executeBindingsOn(this.searchHistoryGrid);
    executeBindingsOn(allSearchResult);
  }
/* flag mapping
    flag 0 (0x1L): searchHistory
    flag 1 (0x2L): allSearchResult
    flag 2 (0x4L): searchHistoryGrid
    flag 3 (0x8L): invalidateAll
flag mapping end*/
}
