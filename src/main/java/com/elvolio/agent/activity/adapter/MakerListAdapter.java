/*
 * Supplies rows for a list of makers, each showing a name, a title, an address, a phone and a
 * recommended label. getView reuses the recycled row when one is passed and finds its children
 * through ViewFinder's cached lookup. It then sets every child from the maker at that position.
 * The list is held by reference, so changes made by the owner to the list or to a Maker's
 * selection show the next time rows are drawn.
 */
package com.elvolio.agent.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Maker;
import com.elvolio.agent.widget.ViewFinder;

import java.util.List;

public class MakerListAdapter extends BaseAdapter {

    private Context context;
    private List<Maker> makers;

    public MakerListAdapter(Context context, List<Maker> makers) {
        this.context = context;
        this.makers = makers;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still dereference it, so they need
        // a non-null list.
        return makers == null ? 0 : makers.size();
    }

    @Override
    public Object getItem(int position) {
        return makers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order and are not stable when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflation happens only when no recycled row is given. With a null root, the layout's
            // root layout parameters are ignored.
            convertView = View.inflate(context, R.layout.item_sign_up_makers, null);
        }
        CheckBox cbAreaSelect = (CheckBox) ViewFinder.findCachedView(convertView, R.id.cb_area);
        TextView tvCityName = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_city_name);
        TextView tvSignUp = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_is_recommended);
        TextView tvSubject = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_subject);
        LinearLayout llAreaAndPhone = (LinearLayout) ViewFinder.findCachedView(convertView, R.id.ll_area_and_phone);
        TextView tvAddress = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_address);
        TextView tvPhone = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_phone_num);

        Maker maker = makers.get(position);
        // Each branch sets both states, so a reused row keeps nothing from its previous maker.
        // Selection sets the checkbox's selected state, not its checked state, and also reveals
        // the address and phone block.
        if (maker.isSelected()) {
            cbAreaSelect.setSelected(true);
            llAreaAndPhone.setVisibility(View.VISIBLE);
        } else {
            cbAreaSelect.setSelected(false);
            llAreaAndPhone.setVisibility(View.GONE);
        }

        if (maker.isRecommended()) {
            tvSignUp.setVisibility(View.VISIBLE);
        } else {
            tvSignUp.setVisibility(View.GONE);
        }

        tvCityName.setText(maker.getName());
        tvSubject.setText(maker.getTitle());
        tvAddress.setText(maker.getAddress());
        tvPhone.setText(maker.getTel());
        return convertView;
    }
}
