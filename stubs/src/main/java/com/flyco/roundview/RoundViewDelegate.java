/*
 * The background is always a plain StateListDrawable; on Android 5.0 and later, with
 * rv_isRippleEnable (true by default), the library's delegate sets a RippleDrawable in the pressed
 * colour instead. Neither rv_isRippleEnable nor rv_isWidthHeightEqual is read here. Corner radii
 * have no setters, so only the fill colour, stroke colour and stroke width can change after
 * inflation.
 */
package com.flyco.roundview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for FlycoRoundView's RoundViewDelegate: builds the view's background, a rounded
 * rectangle with fill and stroke colours (other colours while pressed), from the rv_* attributes
 * and the setters.
 */
public class RoundViewDelegate {
    private static final int UNSET = Integer.MAX_VALUE;

    private final View view;
    private final Context context;
    private int backgroundColor;
    private final int backgroundPressColor;
    private final int cornerRadius;
    private final int cornerRadiusTL;
    private final int cornerRadiusTR;
    private final int cornerRadiusBL;
    private final int cornerRadiusBR;
    private int strokeWidth;
    private int strokeColor;
    private final int strokePressColor;
    private final int textPressColor;
    private final boolean isRadiusHalfHeight;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        backgroundColor = a.getColor(R.styleable.RoundView_rv_backgroundColor, 0x00000000);
        backgroundPressColor = a.getColor(R.styleable.RoundView_rv_backgroundPressColor, UNSET);
        cornerRadius = a.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius, 0);
        cornerRadiusTL = a.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_TL, 0);
        cornerRadiusTR = a.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_TR, 0);
        cornerRadiusBL = a.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_BL, 0);
        cornerRadiusBR = a.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_BR, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        strokeColor = a.getColor(R.styleable.RoundView_rv_strokeColor, 0x00000000);
        strokePressColor = a.getColor(R.styleable.RoundView_rv_strokePressColor, UNSET);
        textPressColor = a.getColor(R.styleable.RoundView_rv_textPressColor, UNSET);
        isRadiusHalfHeight = a.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        a.recycle();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    /** Width in dp. */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = (int) (strokeWidth * context.getResources().getDisplayMetrics().density + 0.5f);
        setBgSelector();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    private GradientDrawable shape(int fill, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBL > 0 || cornerRadiusBR > 0) {
            drawable.setCornerRadii(new float[]{cornerRadiusTL, cornerRadiusTL, cornerRadiusTR, cornerRadiusTR,
                    cornerRadiusBR, cornerRadiusBR, cornerRadiusBL, cornerRadiusBL});
        } else {
            drawable.setCornerRadius(isRadiusHalfHeight ? view.getHeight() / 2 : cornerRadius);
        }
        drawable.setStroke(strokeWidth, stroke);
        return drawable;
    }

    /** Sets the view's background (and pressed text colour) from the current values. */
    public void setBgSelector() {
        StateListDrawable background = new StateListDrawable();
        if (backgroundPressColor != UNSET || strokePressColor != UNSET) {
            background.addState(new int[]{android.R.attr.state_pressed}, shape(
                    backgroundPressColor != UNSET ? backgroundPressColor : backgroundColor,
                    strokePressColor != UNSET ? strokePressColor : strokeColor));
        }
        background.addState(new int[]{}, shape(backgroundColor, strokeColor));
        view.setBackgroundDrawable(background);
        if (textPressColor != UNSET && view instanceof TextView) {
            int textColor = ((TextView) view).getTextColors().getDefaultColor();
            ((TextView) view).setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{textPressColor, textColor}));
        }
    }
}
