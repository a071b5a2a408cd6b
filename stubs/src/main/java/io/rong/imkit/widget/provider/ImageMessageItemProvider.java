package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.ImageMessage;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the RongCloud SDK's ImageMessageItemProvider: shows the image's thumbnail; a click
 * opens the image with the viewer of the system.
 */
@ProviderTag(messageContent = ImageMessage.class)
public class ImageMessageItemProvider extends IContainerItemProvider.MessageProvider<ImageMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        ImageView view = new ImageView(context);
        view.setAdjustViewBounds(true);
        view.setMaxHeight((int) (160 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    @Override
    public void bindView(View v, int position, ImageMessage content, UIMessage message) {
        // Read through the content resolver (file or content uri) and decoded here.
        try (InputStream in = v.getContext().getContentResolver().openInputStream(content.getThumUri())) {
            ((ImageView) v).setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            ((ImageView) v).setImageDrawable(null);
        }
    }

    @Override
    public Spannable getContentSummary(ImageMessage data) {
        return new SpannableString("[图片]");
    }

    @Override
    public void onItemClick(View view, int position, ImageMessage content, UIMessage message) {
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(content.getLocalUri(), "image/*"));
    }
}
