/*
 * Pairs a presenter that loads the client index and extra string properties for a longitude and
 * latitude with a view receiving the index or those properties.
 */
package com.elvolio.agent.client.request;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.ClientIndex;

import java.util.Map;

public interface ClientIndexContract {

    interface Request extends BasePresenter2 {

        void loadIndex();

        void loadMap(String longitude, String latitude);
    }

    interface Callback extends BaseView {

        void onSuccess(ClientIndex clientIndex);

        void onExtrasLoaded(Map<String, String> props);

    }

}
