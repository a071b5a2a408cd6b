/*
 * Pairs a presenter that loads and submits data feedback, both without arguments, with a view
 * callback that receives a DataFeedback.
 */
package com.elvolio.agent.client.request;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.DataFeedback;

public interface DataFeedbackContract {

    interface Request extends BasePresenter2 {

        void loadFeedback();

        void submitFeedback();
    }

    interface Callback extends BaseView {

        void onSuccess(DataFeedback dataFeedback);

    }

}
