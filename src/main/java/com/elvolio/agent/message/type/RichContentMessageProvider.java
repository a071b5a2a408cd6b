/*
 * Renders CustomRichContentMessage items as cards with an image, a title, a digest and an optional
 * brand tag, plus price and contract rows, choosing the layout by the message's type string.
 * newView stores a holder of the card's child views as the view tag, and bindContent reads it
 * back, so bound views must come from newView. Clicking a card opens its URL through RouteUtils,
 * after rewriting it according to the type, the sender and the current agent id from App. The
 * conversation-list summary is the title cut to 100 characters.
 */
package com.elvolio.agent.message.type;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;
import com.elvolio.agent.common.App;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.SpanBuilder;
import com.elvolio.agent.web.RouteUtils;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.Map;

/**
 * Read state is shown for these cards; progress and the sender name in summaries are not.
 */
@ProviderTag(messageContent = CustomRichContentMessage.class, showProgress = false, showReadState = true, showSummaryWithName = false)
public class RichContentMessageProvider extends IContainerItemProvider.MessageProvider<CustomRichContentMessage> {

    /**
     * Caches the card's child views found once in newView. priceLayout and contractLayout are
     * visible only for type 7 with a join type.
     */
    private static class RichContentHolder {
        ImageView picture;
        RoundTextView brandType;
        TextView title;
        TextView digest;

        LinearLayout priceLayout;
        TextView price;

        LinearLayout contractLayout;
        TextView investor;
        TextView joinWay;
    }

    @Override
    public Spannable getContentSummary(CustomRichContentMessage data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, CustomRichContentMessage content, UIMessage message) {
        handleClick(view, position, content, message);
    }

    @Override
    public void bindView(View v, int position, CustomRichContentMessage content, UIMessage data) {
        bindContent(v, position, content, data);
    }

    @Override
    public void onItemLongClick(View view, int position, CustomRichContentMessage content, UIMessage message) {
        handleLongClick(view, position, content, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rich_content_message, null);

        RichContentHolder holder = new RichContentHolder();
        holder.picture = view.findViewById(R.id.iv_pic);
        holder.brandType = view.findViewById(R.id.tv_brand_type);
        holder.title = view.findViewById(R.id.tv_title);
        holder.digest = view.findViewById(R.id.tv_digest);

        holder.priceLayout = view.findViewById(R.id.ll_price);
        holder.price = view.findViewById(R.id.tv_price);

        holder.contractLayout = view.findViewById(R.id.ll_contract);
        holder.investor = view.findViewById(R.id.tv_investor);
        holder.joinWay = view.findViewById(R.id.tv_join_way);

        view.setTag(holder);
        return view;
    }

    /**
     * A null message or null title gives no summary. Longer titles keep their first 100 char
     * units, e.g. a 120-character title keeps 100.
     */
    public Spannable buildSummary(CustomRichContentMessage data) {
        if (data == null) {
            return null;
        }
        String title = data.getTitle();
        if (title != null) {
            if (title.length() > 100) {
                title = title.substring(0, 100);
            }
            return new SpannableString(AndroidEmoji.ensure(title));
        }
        return null;
    }

    public void handleClick(View view, int position, CustomRichContentMessage content, UIMessage message) {

        // Type must be non-null because switching on a null String throws. Types not listed fall
        // out of the switch and nothing opens.
        String type = content.getType();
        String url = content.getUrl();
        switch (type) {
            case "0":
            case "1":
            case "2":
            case "3":
            case "4":
                // Types 0 to 4 force the agent path. A URL lacking webapp/agent/ gets agent/ after
                // every webapp/, e.g. x/webapp/brand becomes x/webapp/agent/brand.
                if (!url.contains("webapp/agent/")) {
                    url = url.replace("webapp/", "webapp/agent/");
                }
                RouteUtils.openUrl(view.getContext(), url, "");
                break;

            // Types 5, 6 and 7 open the URL unchanged, each in its own case.
            case "5":
                RouteUtils.openUrl(view.getContext(), url, "");
                break;

            case "11":
                // 渠道
                Map<String, String> stringStringMap = RouteUtils.parseQuery(url);
                RouteUtils.openPageWithParams(view.getContext(), "https://api.agentapp.example/webapp/agent/channelagency/detail", stringStringMap);
                break;

            case "6":
                RouteUtils.openUrl(view.getContext(), url, "");
                break;
            case "7":
                RouteUtils.openUrl(view.getContext(), url, "");
                break;

            case "8":
                // When the card's sender_agent_id matches the logged-in agent id, every is_card=1
                // is removed, e.g. a?is_card=1&x=2 becomes a?&x=2. Otherwise the URL opens as
                // sent.
                Map<String, String> queryMap = RouteUtils.parseQuery(url);
                String senderId = queryMap.get("sender_agent_id");
                String agentId = App.getInstance().getAgentId();
                if (agentId.equals(senderId)) {
                    url = url.replace("is_card=1", "");
                }
                RouteUtils.openUrl(view.getContext(), url, "");
                break;

            case "9":
            case "10":
                // Types 9 and 10 rewrite the URL only when the conversation target id equals the
                // message's sender id.
                String targetId = message.getTargetId();
                if (targetId.equals(message.getSenderUserId())) {
                    // A URL on the sendfuka detail path has every sendfuka swapped for acquirefu.
                    // Any other URL has acquirefu swapped for sendfuka and gets get_agent_id,
                    // taken from the target id after its first agent. For example, agent42 splits
                    // into an empty string and 42, which appends &get_agent_id=42.
                    if (CommonUtils.containsAnyUrlPath(url, "https://api.agentapp.example/webapp/agent/sendfuka/detail")) {
                        url = url.replace("sendfuka", "acquirefu");

                    } else {
                        url = url.replace("acquirefu", "sendfuka") + "&get_agent_id=" + targetId.split("agent")[1];

                    }
                }
                RouteUtils.openUrl(view.getContext(), url, "");
                break;
        }
    }

    public void handleLongClick(View view, int position, CustomRichContentMessage content, UIMessage message) {
        // Falls back to the base provider's long-press handling.
        super.onItemLongClick(view, position, content, message);
    }

    public void bindContent(View view, int position, CustomRichContentMessage content, UIMessage message) {
        // With null content the view keeps whatever it showed before.
        if (content == null) {
            return;
        }
        RichContentHolder holder = (RichContentHolder) view.getTag();
        // The x10 dimension is used as both the corner radius and the margin of the rounded-corner
        // transformation below.
        int thumbnailSize = App.getInstance().getResources().getDimensionPixelSize(R.dimen.x10);
        String type = content.getType();
        // For type 8 the digest's first line is shown dark gray and its second light gray. Without
        // a second line, a single space fills it, and lines after the second are dropped. For
        // example, Name\nTitle\nMore shows Name over Title.
        if ("8".equals(type)) {
            try {
                String digest = content.getDigest() == null ? "" : content.getDigest();
                String[] digestArray = digest.split("\\n");
                String bottomText = " ";
                if (digestArray.length > 1) {
                    bottomText = digestArray[1];
                }
                SpannableStringBuilder stringBuilder = SpanBuilder.spanned(digestArray[0])
                        .setForegroundColor(view.getResources().getColor(R.color.dark_gray))
                        .append("\n" + bottomText)
                        .setForegroundColor(view.getResources().getColor(R.color.light_gray))
                        .create();
                holder.digest.setText(stringBuilder);
                Glide.with(view.getContext())
                        .load(content.getImageURL()).bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(view.getContext(), thumbnailSize, thumbnailSize)})
                        .placeholder(R.drawable.default_avatar_square)
                        .into(holder.picture);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Every other type shows the digest text as sent, without colouring.
            holder.digest.setText(content.getDigest());
        }

        // Type 7 without a join type shows only the title. With one, it hides the title and shows
        // the price, customer name and join type rows instead. Its image has no rounded corners.
        if ("7".equals(type)) {
            if (content.getJoinType() == null) {
                holder.title.setVisibility(View.VISIBLE);
                holder.contractLayout.setVisibility(View.GONE);
                holder.priceLayout.setVisibility(View.GONE);

                holder.title.setText(content.getTitle());
            } else {
                holder.contractLayout.setVisibility(View.VISIBLE);
                holder.priceLayout.setVisibility(View.VISIBLE);
                holder.title.setVisibility(View.GONE);

                holder.price.setText(content.getTotalCostWithRMB());

                holder.investor.setText(content.getCustomerName());
                holder.joinWay.setText(content.getJoinType());
            }

            Glide.with(view.getContext())
                    .load(content.getImageURL())
                    .placeholder(R.drawable.default_brand)
                    .into(holder.picture);
        } else {
            // Visibility is reset here because views are reused; a card bound after a type-7 card
            // would otherwise keep the hidden title and shown rows.
            holder.title.setVisibility(View.VISIBLE);
            holder.contractLayout.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.GONE);

            Glide.with(view.getContext())
                    .load(content.getImageURL()).bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(view.getContext(), thumbnailSize, thumbnailSize)})
                    .placeholder(R.drawable.default_brand)
                    .into(holder.picture);
            holder.title.setText(content.getTitle());
        }

        // Only types 0 and 11 show the brand tag, each with its own label and fill colour. Hiding
        // it otherwise stops a reused view from keeping an earlier card's tag.
        if ("0".equals(type)) {
            holder.brandType.setVisibility(View.VISIBLE);
            holder.brandType.setText("加盟");
            holder.brandType.getDelegate().setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.yellow));
        } else if ("11".equals(type)) {
            holder.brandType.setVisibility(View.VISIBLE);
            holder.brandType.setText("渠道");
            holder.brandType.getDelegate().setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.share_channel_brand));
        } else {
            holder.brandType.setVisibility(View.GONE);
        }
    }

}
