/*
 * Shows a user's name, a circle-cropped avatar and a QR code pointing at that user's agent page.
 * The name falls back to the nickname when the real name is empty. Glide loads the avatar as a
 * bitmap. On success, or on failure using the bundled default avatar, drawQrCode builds both
 * images. When user is null, neither image is drawn.
 */
package com.elvolio.agent.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.google.zxing.WriterException;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.QrCodeUtil;
import com.elvolio.agent.util.ScreenAdapter;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class QrCodeDialog extends Dialog {

    private ImageView qrcodeView;
    private ImageView avatarView;
    private User user;
    public QrCodeDialog(Context context, int themeResId, User user) {
        super(context, themeResId);
        this.user = user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qrcode);

        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        TextView name = (TextView) findViewById(R.id.tv_name);
        qrcodeView = (ImageView) findViewById(R.id.iv_qrcode);

        if (user != null) {
            name.setText(TextUtils.isEmpty(user.getRealname()) ? user.getNickname() : user.getRealname());
            Glide.with(getContext())
                    .load(user.getAvatar())
                    .asBitmap()
                    .placeholder(R.drawable.default_avatar)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            // Decodes the same default_avatar used as the placeholder, so a QR
                            // code is still produced when the avatar URL fails.
                            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.default_avatar);
                            drawQrCode(bitmap);
                        }
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                            drawQrCode(resource);
                        }
                    });
        }
    }

    /**
     * Runs only from the Glide callbacks inside the user != null branch, so user is non-null here.
     * The circle crop goes only to the avatar view. The QR logo uses the uncropped bitmap with a
     * white border added.
     */
    private void drawQrCode(Bitmap resource) {
        try {
            BitmapResource transformation = BitmapResource.obtain(resource, Glide.get(getContext()).getBitmapPool());
            Resource<Bitmap> toTransform = new CropCircleTransformation(getContext()).transform(
                    transformation, resource.getWidth(), resource.getHeight());
            Bitmap transformed = toTransform.get();
            avatarView.setImageBitmap(transformed);

            Bitmap bitmapBorder = addBorder(resource);

            // The agent id appears twice in the target URL, once as a query parameter and once in
            // the fragment. The code is requested at 200dp converted to pixels.
            String targetUrl;

            // 转到某个人的首页
            targetUrl = "https://api.agentapp.example/webapp/agent/register/detail?agent_id=" + user.getAgent_id() + "#agentinfo:agentId="+ user.getAgent_id();

            Bitmap bitmap = QrCodeUtil.encodeQrCodeWithLogo(targetUrl, bitmapBorder, ScreenAdapter.dp_2_px(200.0F));
            qrcodeView.setImageBitmap(bitmap);

        } catch (WriterException e) {
            // On an encoding failure the trace is printed and the QR view stays empty, though the
            // avatar has already been set.
            e.printStackTrace();
        }
    }

    /**
     * Returns a copy of the bitmap with a 5dp white rectangle stroked along its edges. The stroke
     * is centred on the bitmap bounds, so about half its width falls outside and is clipped.
     */
    private Bitmap addBorder(Bitmap bitmap) {
        Paint paint = new Paint();
        Bitmap bitmapWithBorder = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapWithBorder);
        canvas.drawBitmap(bitmap, 0, 0, null);
        Rect rect = canvas.getClipBounds();

        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ScreenAdapter.dp_2_px(5.0F));

        canvas.drawRect(rect, paint);
        return bitmapWithBorder;
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
