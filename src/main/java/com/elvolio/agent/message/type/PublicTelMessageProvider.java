/*
 * Renders PublicTelMessage items as a centred, rounded tip label without a portrait, coloured by
 * the message's extra field. newView tags the inflated layout with a holder that bindContent reads
 * back, so bound views must come from newView. The conversation-list summary is the content text,
 * cut to 100 characters and passed through AndroidEmoji.ensure. Clicks and long presses reach
 * handler methods that have empty bodies.
 */
package com.elvolio.agent.message.type;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Shows the tip centred with no portrait and without read state, progress or the sender name in
 * summaries.
 */
@ProviderTag(messageContent = PublicTelMessage.class, showPortrait = false, centerInHorizontal = true, showProgress = false, showReadState = false, showSummaryWithName = false)
public class PublicTelMessageProvider extends IContainerItemProvider.MessageProvider<PublicTelMessage> {

    private static class PublicTelHolder {
        RoundTextView tipsView;
    }


    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_public_tel_message, null);
        PublicTelHolder holder = new PublicTelHolder();
        holder.tipsView = (RoundTextView) view.findViewById(R.id.tv_tips);
        view.setTag(holder);
        return view;
    }

    /**
     * 根据 messageContent 获取 message 的 digest
     * 在会话列表和通知栏需要显示，必须要重写，否则默认不显示。
     *
     * @param data PublicTelMessage
     * @return 消息的 digest
     */
    @Override
    public Spannable getContentSummary(PublicTelMessage data) {
        return buildSummary(data);
    }

    public Spannable buildSummary(PublicTelMessage data) {
        // A null message or null content both give no summary.
        if (data == null) {
            return null;
        }

        String str = data.getContent();
        if (str != null) {
            // Longer text keeps its first 100 char units, e.g. a 150-character text keeps indexes
            // 0 to 99 before emoji handling.
            if (str.length() > 100) {
                str = str.substring(0, 100);
            }
            return new SpannableString(AndroidEmoji.ensure(str));
        }

        return null;
    }

    /**
     * 消息展示界面
     *
     * @param v        UI 对象
     * @param position Item 所在列表中的位置
     * @param content  消息的实体类
     * @param message  消息体
     */
    public void bindView(View v, int position, PublicTelMessage content, UIMessage message) {
        bindContent(v, position, content, message);
    }

    public void bindContent(View v, int position, PublicTelMessage content, UIMessage uiMessage) {
        // The holder is cast before the content check, so even a null-content bind needs a view
        // created by newView.
        PublicTelHolder holder = (PublicTelHolder) v.getTag();
        if (content != null) {
            Context context = v.getContext();
            Resources resources = context.getResources();

            // Colours are read from resources on every bind rather than cached.
            int unreadColor = resources.getColor(R.color.dd_gray);
            int readColor = resources.getColor(R.color.light_yellow);
            int textColor = resources.getColor(R.color.yellow);
            int whiteColor = resources.getColor(R.color.white);
            // Only an extra of exactly "2" selects the gray fill, zero stroke and white text. Any
            // other value, null included, selects the light yellow fill with a yellow stroke and
            // yellow text.
            if ("2".equals(content.getExtra())) {
                holder.tipsView.getDelegate().setBackgroundColor(unreadColor);
                holder.tipsView.getDelegate().setStrokeWidth(0);
                holder.tipsView.setTextColor(whiteColor);
            } else {
                holder.tipsView.getDelegate().setBackgroundColor(readColor);
                holder.tipsView.getDelegate().setStrokeColor(textColor);
                holder.tipsView.setTextColor(textColor);
            }
            // The label text is the content in both styles; only colours differ.
            holder.tipsView.setText(content.getContent());
        }
    }

    /**
     * 长按后的动作
     *
     * @param view     被点击的View
     * @param position 所在的位置
     * @param content  消息的实体类
     * @param message  消息的状态
     */
    public void onItemLongClick(View view, int position, PublicTelMessage content, UIMessage message) {
        handleLongClick(view, position, content, message);
    }

    /**
     * Empty body, so a long press on the tip has no effect unless a subclass overrides this.
     */
    public void handleLongClick(View view, int position, PublicTelMessage content, UIMessage message) {

    }

    /**
     * 点击后的动作
     *
     * @param view     被点击的View
     * @param position 所在的位置
     * @param content  消息的实体类
     * @param message  消息的状态
     */
    public void onItemClick(View view, int position, PublicTelMessage content, UIMessage message) {
        handleClick(view, position, content, message);
    }
    /**
     * Empty body, so tapping the tip has no effect unless a subclass overrides this.
     */
    public void handleClick(View view, int position, PublicTelMessage content, UIMessage message) {

    }
}
