/*
 * Feeds past search keywords to an Android list widget, one row per string. Each row's text is
 * styled through SpanBuilder.
 */
package com.elvolio.agent.search.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.util.SpanBuilder;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<String> history;

    public SearchHistoryAdapter(Context context, List<String> history) {
        this.context = context;
        // The caller's list is kept as given, not copied.
        this.history = history;
    }

    @Override
    public int getCount() {
        // A null history is treated as empty.
        return history == null ? 0 : history.size();
    }

    @Override
    public Object getItem(int position) {
        return history.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so ids shift when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A layout is inflated only when there is no recycled row. The text is set on every call,
        // so a reused row shows the keyword for its own position.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_search_history_new, null);
        }
        TextView tvKeyword = (TextView) convertView.findViewById(R.id.tv_keyword);
        tvKeyword.setText(SpanBuilder.spanned(history.get(position)).applyStyle().create());

        return convertView;
    }
}
