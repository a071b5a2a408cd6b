package com.elvolio.agent.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar of the score page (activity_my_score): the circle-cropped image view of the
 * circleimageview library.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
