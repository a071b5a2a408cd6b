/*
 * Builds the app's alert dialogs from one Builder that collects title, message, button texts,
 * listeners and cancel flags, then turns them into a dialog of one of several shapes. Every
 * CustomDialog variant calls build() to inflate the layout and fill title and message, then
 * bindButton() sets each button's text and a View.OnClickListener from a helper's create(this,
 * dialog). The package-private on...Click methods pass the matching listener to click().
 * showAlertDialog() instead maps the same fields onto a platform AlertDialog. Setters must run
 * before a create or show call, which reads the fields as they are then.
 */
package com.elvolio.agent.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.elvolio.agent.R;

/**
 * The app's alert dialog (style MyCustomDialog, layout dialog_custom), built through {@link Builder}.
 */
public class CustomDialog extends Dialog {

    /**
     * Takes the theme that build() passes, R.style.MyCustomDialog, straight to Dialog.
     */
    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Keeps settings in mutable fields and applies nothing until a create, show or showWithButtons
     * call; one builder can produce several dialogs, each reading the fields as they are at that
     * moment.
     */
    public static class Builder {
        private final Context context;
        /** Used only by showAlertDialog(): 0 is the platform default alert theme. */
        private final int theme;
        private String title;
        private String message;
        /**
         * Gives the message CENTER gravity when true; build() otherwise sets START.
         */
        private boolean centered;
        /**
         * Both default to true, so a dialog closes on back or an outside tap unless a setter turns
         * that off.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        /**
         * A null text means no button in create() and showAlertDialog(); createBlue() and
         * createSinglePositive() use a default string instead.
         */
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnCancelListener cancelListener;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Resolves the string at once, so the resource must exist now; it then acts like
         * setMessage, and whichever of the two runs last wins.
         */
        public Builder setMessageRes(int messageRes) {
            this.message = context.getString(messageRes);
            return this;
        }

        public Builder setCentered(boolean centered) {
            this.centered = centered;
            return this;
        }

        public Builder setCenteredMessage(String message) {
            this.message = message;
            this.centered = true;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /**
         * Text and listener are replaced together; null text hides this button in create() even
         * when a listener is set.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Resolves the resource now and delegates, so it follows setPositiveButton's rules.
         */
        public Builder setPositiveButtonRes(int textRes, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(textRes), listener);
        }

        public Builder setNegativeButtonRes(int textRes, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(textRes), listener);
        }

        /** Listener only; createBlue() and createSinglePositive() give the button its default text. */
        public Builder setPositiveClickListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        /**
         * create() ignores a listener set this way unless negative text exists too, since a button
         * with no text stays hidden.
         */
        public Builder setNegativeClickListener(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /** Shows only the buttons that were given a text. */
        public CustomDialog create() {
            // Negative is bound before positive; e.g. with only a positive text, the negative
            // button and the divider are hidden and the positive one shows alone.
            CustomDialog dialog = build();
            bindButton(dialog, R.id.custom_dialog_negative, negativeText, NegativeClickListener.create(this, dialog));
            bindButton(dialog, R.id.custom_dialog_positive, positiveText, PositiveClickListener.create(this, dialog));
            return dialog;
        }

        /** Both buttons, in blue, with "取消"/"确定" where no text was set. */
        public CustomDialog createBlue() {
            CustomDialog dialog = build();
            // Defaults come from R.string.custom_dialog_cancel and custom_dialog_ok, so neither
            // text can be null here and no button or divider gets hidden.
            String negative = negativeText != null ? negativeText : context.getString(R.string.custom_dialog_cancel);
            String positive = positiveText != null ? positiveText : context.getString(R.string.custom_dialog_ok);
            int blue = context.getResources().getColor(R.color.custom_dialog_blue);
            bindButton(dialog, R.id.custom_dialog_negative, negative, BlueNegativeClickListener.create(this, dialog)).setTextColor(blue);
            bindButton(dialog, R.id.custom_dialog_positive, positive, BluePositiveClickListener.create(this, dialog)).setTextColor(blue);
            return dialog;
        }

        /** The positive button alone, "确定" where no text was set. */
        public CustomDialog createSinglePositive() {
            CustomDialog dialog = build();
            String positive = positiveText != null ? positiveText : context.getString(R.string.custom_dialog_ok);
            // Null text with a null listener hides the negative button and the divider.
            bindButton(dialog, R.id.custom_dialog_negative, null, null);
            bindButton(dialog, R.id.custom_dialog_positive, positive, SinglePositiveClickListener.create(this, dialog));
            return dialog;
        }

        /**
         * Same as create() followed by dialog.show(); the dialog is returned so the caller can
         * dismiss it later.
         */
        public CustomDialog show() {
            CustomDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /** The same content in a platform AlertDialog with this builder's theme. */
        public AlertDialog showAlertDialog() {
            // The only place theme is read; the cancel listener is passed on as given.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, theme)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setOnCancelListener(cancelListener);
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, positiveListener);
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, negativeListener);
            }
            AlertDialog dialog = builder.create();
            // AlertDialog.Builder has no outside-touch setting, so it is applied on the built
            // dialog.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            dialog.show();
            // Looked up after show(), when the dialog's content has been installed; if the view is
            // not found, centering is skipped.
            TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            if (centered && messageView != null) {
                messageView.setGravity(Gravity.CENTER);
            }
            return dialog;
        }

        /** first is the negative button, second the positive one. */
        public CustomDialog showWithButtons(String title, String message, String first, String second,
                                            DialogInterface.OnClickListener firstListener,
                                            DialogInterface.OnClickListener secondListener) {
            // These setters overwrite the builder's title, message and both buttons, so a later
            // create() on the same builder shows these values too.
            setTitle(title);
            setMessage(message);
            setNegativeButton(first, firstListener);
            setPositiveButton(second, secondListener);
            // Builds directly instead of through create(), binding helpers from
            // FirstItemClickListener and SecondItemClickListener; a null first or second hides
            // that button and the divider.
            CustomDialog dialog = build();
            bindButton(dialog, R.id.custom_dialog_negative, first, FirstItemClickListener.create(this, dialog));
            bindButton(dialog, R.id.custom_dialog_positive, second, SecondItemClickListener.create(this, dialog));
            dialog.show();
            return dialog;
        }

        public CustomDialog showConfirmDialog(String title, String message, String negative, String positive,
                                              DialogInterface.OnClickListener negativeListener,
                                              DialogInterface.OnClickListener positiveListener) {
            setTitle(title);
            setMessage(message);
            setNegativeButton(negative, negativeListener);
            setPositiveButton(positive, positiveListener);
            // Same result as the four setters then show(); like showWithButtons, it leaves those
            // values in the builder.
            return show();
        }

        /**
         * The seven handlers here differ only in the listener and button constant they pass to
         * click(); e.g. onFirstItemClick uses negativeListener and BUTTON_NEGATIVE because
         * showWithButtons stores first as the negative button. view is unused.
         */
        void onPositiveClick(CustomDialog dialog, View view) {
            click(dialog, positiveListener, DialogInterface.BUTTON_POSITIVE);
        }

        void onNegativeClick(CustomDialog dialog, View view) {
            click(dialog, negativeListener, DialogInterface.BUTTON_NEGATIVE);
        }

        void onSinglePositiveClick(CustomDialog dialog, View view) {
            click(dialog, positiveListener, DialogInterface.BUTTON_POSITIVE);
        }

        void onBlueDialogPositiveClick(CustomDialog dialog, View view) {
            click(dialog, positiveListener, DialogInterface.BUTTON_POSITIVE);
        }

        void onBlueDialogNegativeClick(CustomDialog dialog, View view) {
            click(dialog, negativeListener, DialogInterface.BUTTON_NEGATIVE);
        }

        void onFirstItemClick(CustomDialog dialog, View view) {
            click(dialog, negativeListener, DialogInterface.BUTTON_NEGATIVE);
        }

        void onSecondItemClick(CustomDialog dialog, View view) {
            click(dialog, positiveListener, DialogInterface.BUTTON_POSITIVE);
        }

        /** Without a listener the button just closes the dialog; a listener closes it itself. */
        private static void click(CustomDialog dialog, DialogInterface.OnClickListener listener, int which) {
            // which is BUTTON_POSITIVE or BUTTON_NEGATIVE, so one listener can tell the two
            // buttons apart.
            if (listener != null) {
                listener.onClick(dialog, which);
            } else {
                dialog.dismiss();
            }
        }

        private CustomDialog build() {
            // Each call inflates a new dialog, so calling create() twice yields two independent
            // dialogs that share no views.
            CustomDialog dialog = new CustomDialog(context, R.style.MyCustomDialog);
            dialog.setContentView(R.layout.dialog_custom);
            TextView titleView = (TextView) dialog.findViewById(R.id.custom_dialog_title);
            titleView.setText(title);
            // TextUtils.isEmpty treats null and "" alike, so an unset or empty title hides the
            // title view; the message below follows the same rule.
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            TextView messageView = (TextView) dialog.findViewById(R.id.custom_dialog_message);
            messageView.setText(message);
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            messageView.setGravity(centered ? Gravity.CENTER : Gravity.START);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(cancelListener);
            return dialog;
        }

        /** A button with no text is hidden, and the divider with it. */
        private static TextView bindButton(CustomDialog dialog, int id, String text, View.OnClickListener listener) {
            // Text and listener are set even when the button ends up hidden, so null text with a
            // listener leaves a wired but invisible button.
            TextView button = (TextView) dialog.findViewById(id);
            button.setText(text);
            button.setOnClickListener(listener);
            button.setVisibility(text == null ? View.GONE : View.VISIBLE);
            // Nothing here shows the divider again once hidden; since every dialog comes fresh
            // from build(), this affects only the dialog being built.
            if (text == null) {
                dialog.findViewById(R.id.custom_dialog_divider).setVisibility(View.GONE);
            }
            return button;
        }
    }
}
