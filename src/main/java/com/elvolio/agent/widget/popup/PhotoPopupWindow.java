/*
 * Shows the picture at a Uri in a wrap-sized popup, with Glide loading it centre-cropped into the
 * layout's image view. setUri can later point the same window at another picture.
 */
package com.elvolio.agent.widget.popup;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.elvolio.agent.R;

/**
 * A small thumbnail of a newly saved picture (a screenshot or photo). A tap closes it.
 */
public class PhotoPopupWindow extends PopupWindow {
    /**
     * Kept for Glide, because setUri can run long after the constructor returns.
     */
    private final Context context;
    private final ImageView imageView;

    public PhotoPopupWindow(Context context, Uri uri) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_photo, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        View view = getContentView();
        imageView = (ImageView) view.findViewById(R.id.popup_photo_image);
        view.setOnClickListener(v -> dismiss());
        // Comes last because setUri needs both imageView and context already assigned.
        setUri(uri);
    }

    public void setUri(Uri uri) {
        Glide.with(context).load(uri).centerCrop().into(imageView);
    }
}
