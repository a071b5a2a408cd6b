/*
 * MVP contract for the commit log: the presenter loads a page by number, and the view replaces the
 * list, appends a further page or shows the empty state.
 */
package com.elvolio.agent.brand.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.CommitBrand;

import java.util.List;

public interface CommitBrandContract {

    interface CommitBrandPresenter extends BasePresenter2 {
        void loadPage(int page);
    }

    interface CommitBrandView extends BaseView {
        /**
         * 显示 commit logs
         *
         * @param commitBrands logs
         */
        void showCommits(List<CommitBrand> commitBrands);

        /**
         * 追加 commit
         *
         * @param commitBrands commitBrands
         */
        void appendCommits(List<CommitBrand> commitBrands);

        /**
         * 显示 commit empty
         */
        void showCommitEmpty();
    }

}
