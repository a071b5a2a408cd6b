/*
 * Builds a lucky-bag dialog in two steps. The builder's setters first collect a LuckyBag and two
 * DialogInterface callbacks. Then create() inflates the layout, fills it, and attaches listeners
 * that route each button click back into the builder. The builder runs the matching callback with
 * BUTTON_NEGATIVE or BUTTON_POSITIVE and then dismisses the dialog. The setters must run before
 * create(), because it reads them only once.
 */
package com.elvolio.agent.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.LuckyBag;

public class LuckyBagSendDialog extends Dialog {
    public LuckyBagSendDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    public static class LuckyBagBuilder {

        /**
         * Holds the dialog from the latest create() call, and both click handlers act on this
         * instance, so create() must run before any click.
         */
        private LuckyBagSendDialog dialog;
        private Context context;
        private LuckyBag luckyBag;
        private DialogInterface.OnClickListener sendListener;
        private DialogInterface.OnClickListener cancelListener;

        public LuckyBagBuilder(Context context) {
            this.context = context;
        }

        public LuckyBagBuilder setLuckyBag(LuckyBag luckyBag) {
            this.luckyBag = luckyBag;
            return this;
        }

        public LuckyBagBuilder setSendListener(DialogInterface.OnClickListener sendListener) {
            this.sendListener = sendListener;
            return this;
        }

        public LuckyBagBuilder setCancelListener(DialogInterface.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public LuckyBagSendDialog create() {
            dialog = new LuckyBagSendDialog(context);

            dialog.setContentView(R.layout.dialog_send_lucky_bag);
            FrameLayout logoLayout = (FrameLayout) dialog.findViewById(R.id.fl_logo);
            ImageView logoView = (ImageView) dialog.findViewById(R.id.iv_logo);
            TextView nameView = (TextView) dialog.findViewById(R.id.tv_name);
            TextView numView = (TextView) dialog.findViewById(R.id.tv_num);
            TextView descView = (TextView) dialog.findViewById(R.id.tv_description);
            if(luckyBag!=null){
                // A null or empty logo hides the whole logo frame, but Glide is still asked to
                // load it below.
                if(TextUtils.isEmpty(luckyBag.getLogo())){
                    logoLayout.setVisibility(View.GONE);
                }else {
                    logoLayout.setVisibility(View.VISIBLE);
                }

                Glide.with(context).load(luckyBag.getLogo()).into(logoView);
                nameView.setText(luckyBag.getName());
                numView.setText(luckyBag.getQuota() + "元红包");
                descView.setText(luckyBag.getDescription());
            }
            // A button gets a handler only when its callback is set, so onCancelClick and
            // onSendClick never see a null listener. Without a callback, the button does nothing.
            if (cancelListener != null) {
                dialog.findViewById(R.id.tv_cancel).setOnClickListener(LuckyBagCancelClickListener.create(this));
            }
            if (sendListener != null) {
                dialog.findViewById(R.id.tv_send).setOnClickListener(LuckyBagSendClickListener.create(this));
            }

            return dialog;
        }

        void onCancelClick(View v) {
            // The callback runs first, so it may dismiss the dialog itself. isShowing() then keeps
            // dismiss from running a second time.
            cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        void onSendClick(View v) {
            sendListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
