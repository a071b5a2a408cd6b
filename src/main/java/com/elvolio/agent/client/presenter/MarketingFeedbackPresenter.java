/*
 * Loads the agent's share feedback list by the agent id held in App and passes the reply message
 * to the Callback view as a raw List. The request is bound to the view through
 * lifecycleTransformer, its subscription is handed to rxManager, and failures fall through to the
 * base class's handleError.
 */
package com.elvolio.agent.client.presenter;

import rx.functions.Action1;
import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.client.request.MarketingFeedbackContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class MarketingFeedbackPresenter extends BasePresenter<MarketingFeedbackContract.Callback> implements MarketingFeedbackContract.Request {

    public MarketingFeedbackPresenter( MarketingFeedbackContract.Callback view ) {
        super( view );
    }
    @Override
    public void loadClientList( ) {
        rxManager.add ( ApiClient.getInstance ().agentMainApi
                .loadShareFeedback ( App.getInstance ().getAgentId() )
                .compose ( RxTransformers.<BaseBean>lifecycleTransformer ( view ) )
                .subscribe (  new Action1( ) {
                    @Override
                    public void call( Object o ) {
                        showClientList ( ( BaseBean ) o );
                    }
                }, new Action1( ) {
                    @Override
                    public void call( Object o ) {
                        handleError ( ( Throwable ) o );
                    }
                } ) );

    }

    private void showClientList( BaseBean bean ) {
        // getMessage must return a List. Element types are not checked here, so the view decides
        // what each entry is.
        view.onListLoaded ( ( List ) bean.getMessage () );
    }

    protected final void handleError( Throwable e ) {
        super.handleError ( e );
    }

}
