/*
 * List adapter for filter popups that shows one text row per item and highlights at most one
 * selected row. The PopupType passed at construction decides how each item is read: City and
 * BrandCategory items show their name, and DEFAULT items are shown as strings. Selection lives in
 * selectedPosition; select sets it and invalidates the list so the rows redraw.
 */
package com.elvolio.agent.brand.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.BrandCategory;
import com.elvolio.agent.pojo.City;
import com.elvolio.agent.widget.ViewFinder;

import java.util.List;

public class PopupBrandAdapter<T> extends BaseAdapter {

    public enum PopupType {
        CITIES, CATEGORIES, DEFAULT
    }

    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;
    private Context context;
    private List<T> items;
    private PopupType type;

    public PopupBrandAdapter(Context context, List<T> items, PopupType type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    public PopupBrandAdapter(Context context, List<T> items, PopupType type, int selectedPosition) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.selectedPosition = selectedPosition;
    }

    public PopupBrandAdapter(Context context, List<T> items) {
        // With no type given, DEFAULT is used, so the items must be Strings or the cast in getView
        // throws ClassCastException.
        this(context, items, PopupType.DEFAULT);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; a new row is inflated only when none is passed in.
        convertView = convertView == null ? View.inflate(context, R.layout.item_popup_brand, null) : convertView;
        LinearLayout llItem = (LinearLayout) ViewFinder.findCachedView(convertView, R.id.ll_item);
        View leftView = ViewFinder.findCachedView(convertView, R.id.left_view);
        TextView tvItem = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_item);

        // Each case casts the item to the class its type implies, so a list whose elements don't
        // match the PopupType fails here at bind time.
        switch (type) {
            case CITIES:
                City city = (City) getItem(position);
                tvItem.setText(city.getName());
                break;
            case CATEGORIES:
                BrandCategory category = (BrandCategory) getItem(position);
                tvItem.setText(category.getName());
                break;
            case DEFAULT:
                String item = (String) getItem(position);
                tvItem.setText(item);
                break;
        }

        // Both branches set every state, because a recycled row may still carry the old highlight;
        // INVISIBLE hides the marker but keeps its space in the layout.
        if (selectedPosition == position) {
            llItem.setSelected(true);
            tvItem.setSelected(true);
            leftView.setVisibility(View.VISIBLE);
        } else {
            llItem.setSelected(false);
            tvItem.setSelected(false);
            leftView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Unlike setSelectedPosition, this also calls notifyDataSetInvalidated, so the visible rows
     * are rebuilt with the new highlight.
     */
    public void select(int position) {
        setSelectedPosition(position);
        notifyDataSetInvalidated();
    }
}
