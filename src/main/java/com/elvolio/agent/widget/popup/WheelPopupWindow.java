/*
 * Inflates the wheel layout at the given width, fills the wheel with the item strings and shows
 * five rows at a time. The change listener, the confirm handler and the starting position are
 * attached only by setup, so until setup runs the wheel and button report nothing to the caller.
 */
package com.elvolio.agent.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elvolio.agent.R;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * The bottom single-wheel picker of util.WheelPicker: the wheel (id_province) over the items and a
 * confirm button (btn_confirm) that goes to the click listener.
 */
public class WheelPopupWindow extends PopupWindow {
    private final WheelView wheelView;
    private final View confirmButton;

    public WheelPopupWindow(Context context, int screenWidth, int screenHeight,
                            OnWheelChangedListener listener, View.OnClickListener clickListener, String[] items) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_wheel, null),
                screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        wheelView = (WheelView) getContentView().findViewById(R.id.id_province);
        confirmButton = getContentView().findViewById(R.id.btn_confirm);
        // The adapter shows the items in array order, so a wheel position is an index into items.
        wheelView.setViewAdapter(new ArrayWheelAdapter<>(context, items));
        wheelView.setVisibleItems(5);
    }

    public void setup(OnWheelChangedListener listener, View.OnClickListener clickListener, int selected) {
        wheelView.addChangingListener(listener);
        confirmButton.setOnClickListener(clickListener);
        // selected is an index into items, so 2 puts the third string in the centre; it is set
        // after both listeners are attached.
        wheelView.setCurrentItem(selected);
    }
}
