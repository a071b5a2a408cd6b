/*
 * Ties a keyword to a list click handler: each click passes the keyword stored by create and the
 * clicked position to KeywordSearch.openBrandDetail, so that keyword stays with every click on
 * that list.
 */
package com.elvolio.agent.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class KeywordBrandClickListener implements RecyclerArrayAdapter.OnItemClickListener {

    private final KeywordSearch search;
    private final String keyword;

    private KeywordBrandClickListener(KeywordSearch search, String keyword) {
        this.search = search;
        this.keyword = keyword;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(KeywordSearch search, String keyword) {
        return new KeywordBrandClickListener(search, keyword);
    }

    @Override
    public void onItemClick(int position) {
        search.openBrandDetail(keyword, position);
    }
}
