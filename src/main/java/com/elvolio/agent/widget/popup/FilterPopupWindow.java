/*
 * Chooses one layout per type code, hangs the caller's listener on its tappable views and sizes
 * the window from that choice; bindOptions does the per-option wiring for the menu types 1, 2 and
 * 4. Types 4 and 5 fill the screen and give their backdrop view its own dismiss handler, while the
 * others wrap their content. An unknown type fails here at construction, so no popup is ever built
 * without content.
 */
package com.elvolio.agent.widget.popup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.ClickListenersBinding;

/**
 * The app's small menus and tips, one per type. Menu options go to the listener; the option at
 * selectedIndex shows selected. Types: 1 search client by brand or client, 2 search type, 4
 * contacts filter, 5 home "more" menu, 6 brand countdown tip, 7 brand data tip (iv_root goes to
 * the listener). Tips ignore selectedIndex.
 */
public class FilterPopupWindow extends PopupWindow {

    public FilterPopupWindow(Context context, int selectedIndex, View.OnClickListener listener, int type) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        // Width and height both take this one value, so a popup either wraps in both directions or
        // fills the screen in both.
        int size = ViewGroup.LayoutParams.WRAP_CONTENT;
        switch (type) {
            case 1:
                view = inflater.inflate(R.layout.popup_search_type, null);
                // selectedIndex is a position in this id list, so 0 selects ll_brand and 1 selects
                // ll_client; any other value, such as -1, leaves both unselected.
                bindOptions(view, listener, selectedIndex, R.id.ll_brand, R.id.ll_client);
                break;
            case 2:
                view = inflater.inflate(R.layout.search_popupwindow, null);
                bindOptions(view, listener, selectedIndex, R.id.ll_all, R.id.ll_act, R.id.ll_brand,
                        R.id.ll_course, R.id.ll_news, R.id.ll_channel_brand);
                break;
            case 4:
                view = inflater.inflate(R.layout.contacts_filter_popup, null);
                bindOptions(view, listener, selectedIndex, R.id.tv_all, R.id.tv_my_team,
                        R.id.tv_invited_investor, R.id.tv_following_investor, R.id.tv_my_recommend);
                // The window fills the screen here, so this view covers the area around the menu;
                // a tap on it closes the popup without reaching the listener.
                view.findViewById(R.id.override).setOnClickListener(v -> dismiss());
                size = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
            case 5:
                ClickListenersBinding binding = DataBindingUtil.inflate(inflater, R.layout.home_more_popup, null, false);
                binding.setClickListener(listener);
                binding.background.setOnClickListener(v -> dismiss());
                view = binding.getRoot();
                size = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
            case 6:
            case 7:
                view = inflater.inflate(R.layout.popup_tip, null);
                ((TextView) view).setText(type == 6 ? R.string.brand_countdown_tip : R.string.brand_data_tip);
                view.setOnClickListener(listener);
                break;
            default:
                // Types 3 and 0 and any other value end here, because no fallback layout exists.
                throw new IllegalArgumentException("type " + type);
        }
        setContentView(view);
        setWidth(size);
        setHeight(size);
    }

    /**
     * The order of ids defines the indexes, so type 2 with selectedIndex 2 selects ll_brand alone.
     * Each id must exist in the inflated layout, since a missing one makes findViewById return
     * null and the listener call throw NullPointerException.
     */
    private static void bindOptions(View view, View.OnClickListener listener, int selectedIndex, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            View option = view.findViewById(ids[i]);
            option.setOnClickListener(listener);
            option.setSelected(i == selectedIndex);
        }
    }
}
