/*
 * Fetches the agent's steward information by the agent id held in App and shows it on the Callback
 * view as a ClientManageInfo, routing failures to the base class's error handling. The request is
 * bound to the view through lifecycleTransformer, and its subscription is handed to rxManager.
 */
package com.elvolio.agent.client.presenter;

import rx.functions.Action1;
import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.client.request.ClientManageContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.ClientManageInfo;
import com.elvolio.agent.util.rx.RxTransformers;

public class ClientManageInfoPresenter extends BasePresenter<ClientManageContract.Callback> implements ClientManageContract.Request {
    public ClientManageInfoPresenter( ClientManageContract.Callback view ) {
        super( view );
    }

    @Override
    public void loadManageInfo( ) {
        rxManager.add ( ApiClient.getInstance ().agentMainApi
                .loadSteward ( App.getInstance ().getAgentId() )
                .compose ( RxTransformers.<BaseBean>lifecycleTransformer ( view ) )
                .subscribe ( new Action1( ) {
                    @Override
                    public void call( Object o ) {
                        showManageInfo ( ( BaseBean ) o );
                    }
                }, new Action1( ) {
                    @Override
                    public void call( Object o ) {
                        handleError ( ( Throwable ) o );
                    }
                } ) );
    }

    private void showManageInfo( BaseBean bean ) {
        view.onSuccess((ClientManageInfo) bean.getMessage());
    }

    /**
     * Declared final so subclasses cannot replace this delegation. The anonymous error action
     * calls it with the Throwable that RxJava delivers.
     */
    protected final void handleError( Throwable e ) {
        super.handleError ( e );
    }
}
