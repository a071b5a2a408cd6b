/*
 * Shows a single bottom-anchored wheel popup for picking one string from a list and keeps its
 * state in static fields. show builds the labels, finds the start position from the given text,
 * replaces any open popup and displays the new one; wheel scrolls reach onWheelChanged through the
 * shared listener and update selectedIndex. Callers read the choice back through getSelectedIndex
 * and reach the popup through getDialog; because the state is static, only the latest picker's
 * values are kept.
 */
package com.elvolio.agent.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.popup.WheelPopupWindow;

import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

/**
 * 滚轮类
 */
public class WheelPicker {
    private static OnWheelChangedListener wheelListener = ProvinceWheelListener.getInstance();
    private static WheelPopupWindow pickerDialog;
    private static int selectedIndex;
    private static String[] items;


    public static<T> void show(String selected, List<T> array,Context context,int id,int width,
                                 View.OnClickListener oc,View parent
                                 ){
        // A null list keeps the labels from the previous call.
        if(array!=null){
            WheelPicker.items = new String[array.size()];
            for (int i=0;i<array.size();i++){
                // String elements are used as is; any other element must be a String[] and its
                // second entry becomes the label.
                if(array.get(i) instanceof String){
                    WheelPicker.items[i] =(String) array.get(i);
                }else{
                    WheelPicker.items[i] =((String[]) array.get(i))[1];
                }
            }
        }

        WheelPicker.selectedIndex = 0;
        if(TextUtils.isEmpty(selected)) {
            Log.i("-----",""+WheelPicker.items[0]);
        }else{
            for (int i=0;i<WheelPicker.items.length;i++){
                // Without a break the last match wins: labels A, B, A with selected A start the
                // wheel at index 2.
                if(selected.equals(WheelPicker.items[i])){
                    WheelPicker.selectedIndex = i;
                }
            }
        }

        // Closing the earlier popup first keeps only one picker on screen.
        if(WheelPicker.pickerDialog != null){
            WheelPicker.pickerDialog.dismiss();
            WheelPicker.pickerDialog = null;
        }

        WheelPicker.pickerDialog = new WheelPopupWindow(context, id, width,
                WheelPicker.wheelListener,
                oc, WheelPicker.items);

        WheelPicker.pickerDialog.setup(WheelPicker.wheelListener,
                oc,
                WheelPicker.selectedIndex);
        // make  focusable
        WheelPicker.pickerDialog.setFocusable(true);
        WheelPicker.pickerDialog.setOutsideTouchable(true);
        WheelPicker.pickerDialog.setBackgroundDrawable(new BitmapDrawable());
        // Centers horizontally: a 1080-pixel-wide display and a 600-pixel popup give xPos 540 -
        // 300 = 240.
        int xPos = ((WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth()/2 - WheelPicker.pickerDialog.getWidth()/2;
        WheelPicker.pickerDialog.showAtLocation(parent,
                Gravity.BOTTOM, xPos, 0);
    }

    static void onWheelChanged(WheelView wheel,int oldV,int newV){
        // Positions from any other wheel are ignored.
        if(wheel.getId() == R.id.id_province){
            WheelPicker.selectedIndex = newV;
        }
    }

    public static WheelPopupWindow getDialog(){
        return WheelPicker.pickerDialog;
    }

    public static int getSelectedIndex(){
        return selectedIndex;
    }
}
