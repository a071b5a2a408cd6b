/*
 * ListView adapter for a contact list grouped by letter. getView inflates or reuses item_contact
 * and finds its child views through ViewFinder's cache. It shows a letter header only on the first
 * contact of each group, found by comparing each row with the entry above it. It also loads a
 * rounded avatar and picks the display name and a relation label from the contact's fields.
 */
package com.elvolio.agent.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.widget.ViewFinder;

import java.util.List;

public class ContactAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference. getCount treats null as an empty list, but getItem and getView expect a
     * non-null list.
     */
    private List<Contact> contacts;
    /**
     * Reset on every getView call; it only holds the entry directly above the row being bound, or
     * null for row 0.
     */
    private Contact previousContact;
    public ContactAdapter(Context context, List<Contact> contacts){
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_contact, null);
        }
        ImageView iv_avatar = (ImageView) ViewFinder.findCachedView(convertView, R.id.iv_avatar);
        TextView tv_name = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_name);
        TextView tv_relation = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_relation);
        TextView tv_city = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_city);
        TextView tv_letter = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_letter);
        // Removes any click listener from the letter header each time a row is bound, reused or
        // not.
        tv_letter.setOnClickListener(null);
        View divider = ViewFinder.findCachedView(convertView, R.id.divider);

        Contact contact = (Contact) getItem(position);
        previousContact = position == 0 ? null : contacts.get(position - 1);
        // The header shows when the row is first or its letter differs from the row above. For
        // letters A, A, B the rows get header, divider, header. The list must be sorted by letter
        // for each letter to head one group only.
        boolean showLetter = !(previousContact != null
                && contact.getLetter().equals(previousContact.getLetter()));

        tv_letter.setVisibility(showLetter ? View.VISIBLE : View.GONE);
        divider.setVisibility(showLetter ? View.GONE : View.VISIBLE);
        // The header text is the first character of the pinyin, not getLetter, so pinyin must be
        // non-empty.
        tv_letter.setText(contact.getPinyin().substring(0, 1));

        // The corner radius is the x10 dimension in pixels; the trailing 0 passed to
        // RoundedCornersTransformation is its margin.
        int corner = context.getResources().getDimensionPixelSize(R.dimen.x10);
        Glide.with(context)
                .load(contact.getAvatar())
                .placeholder(R.drawable.default_avatar_square)
                .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, corner, 0)})
                .into(iv_avatar);

        String nickname = contact.getNickname();

        String realname = contact.getRealname();

        String relation = "";
        // Types 1 to 5 map to relation labels; any other type leaves the label empty.
        switch (contact.getType()) {
            case 1:
                relation = context.getString(R.string.underling_agent);
                break;
            case 2:
                relation = context.getString(R.string.invited_investor);
                break;
            case 3:
                relation = context.getString(R.string.following_investor);
                break;
            case 4:
                relation = context.getString(R.string.my_recommend);
                break;
            case 5:
                relation = context.getString(R.string.superior_agent);
                break;
        }
        // The shown name falls back from name to realname to nickname, skipping null or empty
        // values. The nickname is used even when it is empty.
        String name = contact.getName();
        if (!TextUtils.isEmpty(name)){
            tv_name.setText(name);
        } else if (!TextUtils.isEmpty(realname)) {
            tv_name.setText(realname);
        } else {
            tv_name.setText(nickname);
        }

        tv_relation.setText(relation);

        tv_city.setText(contact.getZone());

        return convertView;
    }
}
