package com.elvolio.agent.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * The keyword is fixed at creation, so results from a new keyword need a new listener to report
 * that keyword.
 */
final class KeywordChannelClickListener implements RecyclerArrayAdapter.c_2 {

    private final KeywordSearch search;
    private final String keyword;

    private KeywordChannelClickListener(KeywordSearch search, String keyword) {
        this.search = search;
        this.keyword = keyword;
    }

    public static RecyclerArrayAdapter.c_2 create(KeywordSearch search, String keyword) {
        return new KeywordChannelClickListener(search, keyword);
    }

    @Override
    public void a(int position) {
        search.openChannelDetail(keyword, position);
    }
}
