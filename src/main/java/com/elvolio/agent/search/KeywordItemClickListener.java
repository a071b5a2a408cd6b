/*
 * Forwards an AdapterView item click to KeywordSearch.onHistoryItemClick with all four arguments
 * unchanged; create is the only way to build one, and each instance keeps its search reference.
 */
package com.elvolio.agent.search;

import android.view.View;
import android.widget.AdapterView;

final class KeywordItemClickListener implements AdapterView.OnItemClickListener {

    private final KeywordSearch search;

    private KeywordItemClickListener(KeywordSearch search) {
        this.search = search;
    }

    public static AdapterView.OnItemClickListener create(KeywordSearch search) {
        return new KeywordItemClickListener(search);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        search.onHistoryItemClick(parent, view, position, id);
    }
}
