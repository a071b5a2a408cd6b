/*
 * Shows brand categories in a three-column grid and lets the user pick up to maxSelected of them,
 * returning the chosen names and ids as comma-joined strings. A previous choice arrives as
 * industryStr and is split into selectedNames; as rows are bound, categories with a matching name
 * are marked and added to selectedCategories. Taps keep selectedNames, selectedCategories and
 * selectedCount in step, and the toolbar's right action builds the result from selectedCategories
 * alone. With maxSelected 1 the grid behaves as single choice.
 */
package com.elvolio.agent.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.IndustrySelectBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.login.contract.BrandContract;
import com.elvolio.agent.login.presenter.BrandPresenter;
import com.elvolio.agent.pojo.BrandCategory;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.widget.CustomToolBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 从事行业选择界面
 */

public class SelectIndustryActivity extends BaseActivity<BrandPresenter> implements View.OnClickListener, BrandContract.View2 {

    private IndustryAdapter adapter;
    private IndustrySelectBinding binding;
    private String industryStr;
    /**
     * Category objects behind the selection, filled by taps and, for preselected names, only when
     * a matching row is bound.
     */
    private List<BrandCategory> selectedCategories = new ArrayList<>();
    /**
     * Names decide each button's selected state in bindCategory, so the selection survives view
     * recycling.
     */
    private List<String> selectedNames = new ArrayList<>();
    /**
     * Used only in multi-select mode; starts at the number of preselected names.
     */
    private int selectedCount = 0;
    private int maxSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_industry);
        industryStr = getIntent().getStringExtra("industryStr");
        initSelection();
        presenter = new BrandPresenter(this);
        initRecycler();
        presenter.loadBrands(context);
    }

    /**
     * A string containing a comma is split on commas, otherwise on spaces. Example: "A,B" and "A
     * B" both give [A, B], while "A, B" gives [A, " B"] because parts are not trimmed.
     */
    private void initSelection() {
        if (!TextUtils.isEmpty(industryStr)) {
            if (!industryStr.contains(",")) {
                String[] split = industryStr.split(" ");
                Collections.addAll(selectedNames, split);
            } else {
                String[] split = industryStr.split(",");
                Collections.addAll(selectedNames, split);
            }
        }
        selectedCount = selectedNames.size();
        // Defaults to 3 when the caller sends no limit; the value is shown through the binding and
        // picks the toolbar title.
        maxSelected = getIntent().getIntExtra("maxSelected", 3);
        binding.setSelectedIndustry(String.valueOf(maxSelected));
        binding.toolbar.setCenterText(getString(maxSelected == 1 ? R.string.industry_involved : R.string.select_industry));
    }

    private void initRecycler() {
        // The toolbar listener handles both ll_left and tv_right in onClick.
        CustomToolBar toolBar = (CustomToolBar) findViewById(R.id.toolbar);
        toolBar.setOnClickListener(this);
        final RecyclerView rvIndustry = (RecyclerView) findViewById(R.id.rv_industry);
        GridLayoutManager gm = new GridLayoutManager(context, 3);
        rvIndustry.setLayoutManager(gm);
        adapter = new IndustryAdapter(context);
        rvIndustry.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_right:
                // At least one category must be chosen before anything is returned.
                if (selectedCategories.size() <= 0) {
                    ToastUtil.showToast(context, "请至少选择一个行业");
                    return;
                }
                industryStr = "";
                String industryIdStr = "";
                // Builds two parallel strings with a trailing comma each, then strips the last
                // character. Example: categories X (id 4) and Y (id 9) give "X,Y" and "4,9".
                for (int i = 0; i < selectedCategories.size(); i++) {
                    industryStr = industryStr + (selectedCategories.get(i)).getName() + ",";
                    industryIdStr = industryIdStr + (selectedCategories.get(i)).getId() + ",";
                }
                // The size check above ensures there is at least one trailing comma to remove.
                industryStr = industryStr.substring(0, industryStr.length() - 1);
                industryIdStr = industryIdStr.substring(0, industryIdStr.length() - 1);
                Intent intent = new Intent();
                intent.putExtra("industryStr", industryStr);
                intent.putExtra("industryIdStr", industryIdStr);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    class IndustryViewHolder extends BaseViewHolder {
        private Button itemButton;

        IndustryViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_indutry);
            itemButton = (Button) $(R.id.item);
        }

        /**
         * Delegates to bindCategory, which also calls super.setData.
         */
        @Override
        public void setData(final Object data) {
            bindCategory((BrandCategory) data);
        }

        /**
         * Selected state is recomputed from selectedNames on every bind instead of kept on the
         * recycled button, and the click listener is replaced so it captures the current category.
         */
        public void bindCategory(final BrandCategory category) {
            super.setData(category);
            itemButton.setText(category.getName());
            if (selectedNames.contains(category.getName())) {
                itemButton.setSelected(true);
                // Guarded so rebinding the same row does not add its category twice; contains
                // relies on BrandCategory's equals.
                if (!selectedCategories.contains(category))
                    selectedCategories.add(category);
            } else {
                itemButton.setSelected(false);
            }
            itemButton.setOnClickListener(v -> onCategoryClick(category, v));
        }

        private void onCategoryClick(BrandCategory category, View v) {
            // Single choice: both lists are replaced and the whole grid redrawn so the previously
            // selected button clears; selectedCount is not used here.
            if (maxSelected == 1) {
                selectedCategories.clear();
                selectedCategories.add(category);
                selectedNames.clear();
                selectedNames.add(category.getName());
                adapter.notifyDataSetChanged();
            } else {
                // The count is first moved by the button's current state and rolled back if over
                // the limit. Example with maxSelected 3 and three chosen: tapping an unselected
                // item makes 4, which is at least 4, so it returns to 3 and the toast shows.
                if (v.isSelected()) {
                    selectedCount--;
                } else
                    selectedCount++;
                if (selectedCount >= maxSelected + 1) {
                    selectedCount--;
                    ToastUtil.showToast(context, "选择不超过" + maxSelected + "项");
                } else {
                    // Toggles only this button and mirrors the change in both lists.
                    v.setSelected(!v.isSelected());
                    if (v.isSelected()) {
                        selectedCategories.add(category);
                        selectedNames.add(category.getName());
                    } else {
                        selectedCategories.remove(category);
                        selectedNames.remove(category.getName());
                    }
                }
            }
        }
    }

    @Override
    public void showBrands(List<BrandCategory> categoryList) {
        // Removes the first entry named 全部分类; the break right after removal stops the for-each
        // before it would fail with ConcurrentModificationException. Every category name must be
        // non-null.
        for (BrandCategory category : categoryList) {
            if (category.getName().equals("全部分类")) {
                categoryList.remove(category);
                break;
            }
        }
        adapter.addAll(categoryList);
    }

    /**
     * Every row uses IndustryViewHolder regardless of viewType.
     */
    private class IndustryAdapter extends RecyclerArrayAdapter<BrandCategory> {

        IndustryAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new IndustryViewHolder(parent);
        }
    }

}
