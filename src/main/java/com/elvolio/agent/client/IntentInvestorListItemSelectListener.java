/*
 * Bridges a click in a popup AdapterView back to the intent investor list screen. The popup type,
 * backing list and adapter are fixed at creation and joined with the click's own arguments. The
 * screen's onPopupItemSelected receives all seven values, so one activity method can serve several
 * popups told apart by the captured type and adapter. The factory returns only the
 * AdapterView.OnItemClickListener interface.
 */
package com.elvolio.agent.client;

import android.view.View;
import android.widget.AdapterView;

import com.elvolio.agent.brand.adapter.PopupBrandAdapter;

import java.util.List;

final class IntentInvestorListItemSelectListener implements AdapterView.OnItemClickListener {
    private final IntentInvestorListActivity activity;
    private final PopupBrandAdapter.PopupType brandCallback;
    /**
     * Raw List; this class never reads it and only hands it to the activity, so its element type
     * is whatever the creator passed.
     */
    private final List list;
    private final PopupBrandAdapter adapter;

    private IntentInvestorListItemSelectListener(IntentInvestorListActivity activity,
            PopupBrandAdapter.PopupType brandCallback,
            List list,
            PopupBrandAdapter adapter) {
        this.activity = activity;
        this.brandCallback = brandCallback;
        this.list = list;
        this.adapter = adapter;
    }

    public static AdapterView.OnItemClickListener create(IntentInvestorListActivity activity,
            PopupBrandAdapter.PopupType brandCallback,
            List list,
            PopupBrandAdapter adapter) {
        return new IntentInvestorListItemSelectListener(activity, brandCallback, list, adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The captured values come first, then parent, view, position and id in the order
        // AdapterView supplies them.
        activity.onPopupItemSelected(brandCallback, list, adapter, parent, view, position, id);
    }
}
