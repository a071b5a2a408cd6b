/*
 * ListView adapter that shows each Store's name, zone and address in item_store, and marks
 * selection through the checkbox's selected state.
 */
package com.elvolio.agent.message.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.AreaItemBinding;
import com.elvolio.agent.pojo.Store;

import java.util.List;

public class StoreAdapter extends BaseAdapter {
    /**
     * Kept by reference. getCount treats null as zero rows, while getItem and getView expect a
     * list.
     */
    private List<Store> stores;
    private Context context;
    public StoreAdapter(Context context, List<Store> stores){
        this.stores = stores;
        this.context = context;
    }

    @Override
    public int getCount() {
        return stores == null ? 0 : stores.size();
    }

    @Override
    public Object getItem(int position) {
        return stores.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_store, null);
        }

        // Binding runs on every call, for new and recycled views alike, and every field below is
        // overwritten, so no text from a previous store remains.
        AreaItemBinding binding = DataBindingUtil.bind(convertView);
        Store store = stores.get(position);
        binding.mAreaCheckBox.setSelected(store.isSelected());
        binding.mNameView.setText(store.getName());
        binding.mZoneView.setText(store.getZone());
        binding.mAddressView.setText(store.getAddress());
        return convertView;
    }

}
