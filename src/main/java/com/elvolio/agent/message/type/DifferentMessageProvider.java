/*
 * Renders DifferentMessage chat items as a left or right text bubble whose text comes from the
 * message's JSON content, parsed into DifferentMessageInfo. newView inflates the layout and stores
 * a holder as its tag, and bindContent reads that holder back, so a bound view must come from
 * newView. Links in the shown text are replaced by LinkSpan instances. A tel: link opens a
 * confirmation dialog whose listeners call back into the span to dial or cancel. Any other link is
 * opened through RouteUtils. The list summary is null and item clicks do nothing.
 */
package com.elvolio.agent.message.type;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.DifferentMessageInfo;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.web.RouteUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Binds this provider to DifferentMessage content: read state is shown, while upload progress and
 * the sender name in summaries are not.
 */
@ProviderTag(messageContent = DifferentMessage.class, showProgress = false, showReadState = true, showSummaryWithName = false)
public class DifferentMessageProvider extends IContainerItemProvider.MessageProvider<DifferentMessage> {

    /**
     * 绑定消息，具体操作根据需求逻辑
     *
     * @param v    布局
     * @param position
     * @param content  消息实体
     * @param info     消息状态
     */
    @Override
    public void bindView(View v, int position, DifferentMessage content, UIMessage info) {
        bindContent(v, position, content, info);
    }

    /**
     * 该callback onItemClick 用来设置 item 被点击时的响应过程。
     *
     * @param view     被点击的View
     * @param position 所在的位置
     * @param content  消息的实体类
     * @param message     消息状态
     */
    @Override
    public void onItemClick(View view, int position, DifferentMessage content, UIMessage message) {
        handleClick(view, position, content, message);
    }

    /**
     * 该callback onItemLongClick 用来设置 item 被长按时的响应过程。
     *
     * @param view     被点击的View
     * @param position 所在的位置
     * @param content  消息的实体类
     * @param message     消息状态
     */
    @Override
    public void onItemLongClick(View view, int position, DifferentMessage content, UIMessage message) {
        handleLongClick(view, position, content, message);
    }

    /**
     * @param context
     * @param parent
     * @return 正常消息 view
     */
    @Override
    public View newView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_text_message, null);
        TextHolder holder = new TextHolder();
        holder.textView = (TextView) view.findViewById(android.R.id.text1);
        // The holder stored as the tag is what bindContent casts back, so views passed to bindView
        // must be created here.
        view.setTag(holder);
        return view;
    }

    /**
     * 根据消息内容获取消息 Summary 用在 ConversationList 等界面上
     *
     * @param data 消息的实体类
     * @return 消息 Summary
     */
    @Override
    public Spannable getContentSummary(DifferentMessage data) {
        return buildSummary(data);
    }

    public Spannable buildSummary(DifferentMessage data) {
        // Returns null for every message, so conversation lists get no summary text from this
        // provider.
        return null;
    }

    public void handleLongClick(View view, int position, DifferentMessage content, UIMessage message) {
        // Falls back to the base provider's long-press handling.
        super.onItemLongClick(view, position, content, message);
    }

    /**
     * Clicks on the bubble itself do nothing; clicks on links are handled by LinkSpan.onClick.
     */
    public void handleClick(View view, int position, DifferentMessage content, UIMessage message) {

    }

    //自定义加载布局，在自定义的xml中如果想让图片或者其他view变化，在这里改变
    public void bindContent(View view, int position, DifferentMessage content, UIMessage msg) {
        // With null content the view is left exactly as it was.
        if (content != null) {
            TextHolder textHolder = (TextHolder) view.getTag();
            if (msg.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
                textHolder.textView.setBackgroundResource(R.drawable.rc_ic_bubble_right);
            } else {
                textHolder.textView.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            }
            // The content string is JSON; a null parse result shows empty text instead of failing.
            DifferentMessageInfo gaoduMessage = JSONObject.parseObject(content.getContent(), DifferentMessageInfo.class);//重新构造消息体
            textHolder.textView.setText(gaoduMessage == null ? "" : gaoduMessage.getAgentContent());//数据处理
            // The text is read back because only a Spannable carries URLSpans (for instance when
            // the TextView detects links). A plain String skips the rewriting below.
            CharSequence sequence = textHolder.textView.getText();
            if (sequence instanceof Spannable) {
                int end = sequence.length();
                Spannable sp = (Spannable) sequence;
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                SpannableStringBuilder style = new SpannableStringBuilder(sequence);
                // clearSpans drops every copied span, including non-link styling, so only the
                // LinkSpans added below remain.
                style.clearSpans();
                for (URLSpan url : urls) {
                    LinkSpan myURLSpan = new LinkSpan(url.getURL());
                    // Each LinkSpan reuses its URLSpan's start and end from the original text; the
                    // indexes match because the builder holds the same characters.
                    style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    // Because this runs inside the loop, text with no URLSpans keeps its original
                    // spans, and text with at least one shows the rewritten builder.
                    textHolder.textView.setText(style);
                }
            }
        }
    }

    private static class TextHolder {
        TextView textView;
    }

    /**
     * Replaces URLSpan as the click target, keeping the raw link string. It also serves as the
     * callback target of CallConfirmListener and DismissListener.
     */
    static class LinkSpan extends ClickableSpan {
        private String url;

        public LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View view) {
            // Any link containing tel: asks first, showing the number with every tel: removed,
            // e.g. tel:12345 shows 12345. The button labelled R.string.ensure gets
            // CallConfirmListener and the one labelled R.string.cancel gets the shared
            // DismissListener.
            if (url.contains("tel:")) {
                new CustomDialog.Builder(view.getContext())
                        .setMessage("是否拨打" + url.replace("tel:", "") + "？")
                        .setTitle("提示")
                        .setCentered(true)
                        .setNegativeButton(view.getContext().getResources().getString(R.string.ensure), CallConfirmListener.create(this, view))
                        .setPositiveButton(view.getContext().getResources().getString(R.string.cancel), DismissListener.getInstance())
                        .showAlertDialog();
                // Returning here keeps tel: links from also being routed as pages.
                return;
            }
            RouteUtils.openPage(view.getContext(), url);
        }

        final void callPhone(View view, DialogInterface dialog, int which) {
            // The action comes from CommonUtils.callAction, and the whole link, tel: prefix
            // included, becomes the intent's data URI.
            Intent intent = new Intent(CommonUtils.callAction(view.getContext()));
            Uri data = Uri.parse(url);
            intent.setData(data);
            view.getContext().startActivity(intent);
        }

        /**
         * Static so the shared DismissListener can call it without holding a span.
         */
        static void cancelDialog(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }
}
