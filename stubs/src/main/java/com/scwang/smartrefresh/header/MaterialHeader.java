package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/** Stand-in for SmartRefreshLayout's MaterialHeader: a spinning progress circle, 60dp high. */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = DensityUtil.dp2px(36);
        // A plain, always-spinning ProgressBar; the library's MaterialHeader draws its own ring
        // that follows the pull instead.
        addView(new ProgressBar(context), new LayoutParams(size, size, Gravity.CENTER));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(60), Gravity.TOP));
    }

    @Override
    public View getView() {
        return this;
    }
}
