package com.elvolio.agent.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.elvolio.agent.R;

/**
 * The bottom share sheet: a grid of share targets, screen-wide, and a cancel row. The adapter's
 * tiles handle their own clicks; both cancel views go to the click listener.
 */
public class SharePopupWindow extends PopupWindow {
    private final GridView gridView;

    /**
     * @param flag no caller passes true, and the code tells nothing of what it would change;
     *             it is not used
     */
    public SharePopupWindow(Context context, int screenWidth, int screenHeight, int columns, boolean flag) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_share, null),
                screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        gridView = (GridView) getContentView().findViewById(R.id.gv_share);
        gridView.setNumColumns(columns);
    }

    public void setAdapter(BaseAdapter adapter, View.OnTouchListener touchListener, View.OnClickListener clickListener) {
        gridView.setAdapter(adapter);
        setTouchInterceptor(touchListener);
        View view = getContentView();
        view.findViewById(R.id.ly_share_cancel).setOnClickListener(clickListener);
        view.findViewById(R.id.share_cancel).setOnClickListener(clickListener);
    }
}
