/*
 * Applies display attributes to views through static setters. Images load through Glide with an
 * optional placeholder and either a circle crop or rounded corners. Typeface and text content are
 * set on TextViews, and colors go to the round widgets through their delegates. Icon and
 * right-hand text are set on CustomToolBar. View size is scaled through ScreenAdapter before it is
 * applied.
 */
package com.elvolio.agent.util;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.widget.CustomToolBar;

/**
 * 自定义view的属性监听器
 */
public class ViewBindings {

    public static void loadImage(
            ImageView imageView,
            String url,
            Drawable placeholder,
            boolean isCircled,
            boolean isRounded,
            float cornerRadius) {

        //Glide加载
        com.bumptech.glide.DrawableRequestBuilder load = com.bumptech.glide.Glide.with(imageView.getContext()).load(url);

        // Without a placeholder, Glide's default empty state is used while loading.
        if (placeholder != null) {
            load = load.placeholder(placeholder);
        }

        //圆角
        if (isCircled) {
            load = load.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(imageView.getContext())});
        } else if (isRounded) {
            if (cornerRadius <= 0) {
                cornerRadius = 10;
            }
            load = load.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(imageView.getContext(), (int) cornerRadius, 0)});
        }

        // The request starts only here, after the placeholder and transform have been added.
        load.into(imageView);
    }

    public static void loadImageResource(ImageView imageView, int resourceId) {
        com.bumptech.glide.Glide.with(imageView.getContext())
                .load(Integer.valueOf(resourceId)).into(imageView);
    }

    public static void setToolbarClickListener(CustomToolBar toolbar, View.OnClickListener listener) {
        toolbar.setOnClickListener(listener);
    }

    public static void setTextStyle(TextView textView, String style) {
        // Switching on a String throws for null, so style must not be null; any value other than
        // "bold" gives the normal typeface.
        switch (style) {
            case "bold":
                textView.setTypeface(null, Typeface.BOLD);
                break;

            case "normal":
            default:
                textView.setTypeface(null, Typeface.NORMAL);
                break;
        }
    }

    public static void setTextContent(TextView textView, Object content) {
        // Only SpannableStringBuilder and String are applied; null or any other type leaves the
        // current text unchanged.
        if (content instanceof SpannableStringBuilder) {
            textView.setText((SpannableStringBuilder) content);
        } else if (content instanceof String) {
            textView.setText((String) content);
        }
    }

    public static void setRoundLayoutBackgroundColor(RoundLinearLayout layout, int color) {
        layout.getDelegate().setBackgroundColor(color);
    }

    public static void setToolbarIcon(CustomToolBar toolbar, Drawable drawable) {
        toolbar.setRightDrawables(drawable, null);
    }

    public static void setToolbarRightText(CustomToolBar toolbar, String text) {
        toolbar.setRightText(text);
    }

    public static void setRoundTextStrokeColor(RoundTextView textView, int color) {
        textView.getDelegate().setStrokeColor(color);
    }

    public static void setViewSize(View view, int widthPx, int heightPx) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        
        // Only positive sizes are applied after ScreenAdapter scaling, so 0 or a negative value
        // keeps the existing width or height.
        if (widthPx > 0) {
            layoutParams.width = ScreenAdapter.scaleWidth(widthPx);
        }
        
        if (heightPx > 0) {
            layoutParams.height = ScreenAdapter.scaleHeight(heightPx);
        }
        
        view.setLayoutParams(layoutParams);
    }
}
