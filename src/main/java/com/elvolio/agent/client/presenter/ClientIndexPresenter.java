/*
 * Loads the client index screen's data and handles the map step, passing both responses to the
 * Callback view. loadIndex fetches the protect-use data by the agent id held in App and shows it
 * as a ClientIndex. loadMap sends coordinates to useProtectCard and shows the reply message as a
 * Map. Both chains use schedulersTransformer, which is given no view, and their subscriptions are
 * handed to rxManager.
 */
package com.elvolio.agent.client.presenter;

import rx.functions.Action1;
import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.client.request.ClientIndexContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.ClientIndex;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.Map;

public class ClientIndexPresenter extends BasePresenter<ClientIndexContract.Callback> implements ClientIndexContract.Request {

    public ClientIndexPresenter( ClientIndexContract.Callback view ) {
        super( view );
    }

    @Override
    public void loadIndex( ) {
        rxManager.add ( ApiClient.getInstance ().agentMainApi.loadAgentUseProtect ( App.getInstance ().getAgentId () )
                .compose ( RxTransformers.<BaseBean>schedulersTransformer ( ) )
                .subscribe (  new Action1( ) {
                    @Override
                    public void call( Object o ) {
                        showIndex ( ( BaseBean ) o );
                    }
                }, new Action1( ) {
                    @Override
                    public void call( Object o ) {
                        handleError ( ( Throwable ) o );
                    }
                } ) );
    }

    private void showIndex( BaseBean bean ) {
        // getMessage must hold a ClientIndex here, since any other payload type makes the cast
        // throw inside the success action.
        view.onSuccess( ( ClientIndex ) bean.getMessage() );
    }

    protected final void handleError( Throwable e ) {
        super.handleError ( e );
    }

    @Override
    public void loadMap( String longitude , String latitude ) {
        // Longitude and latitude go to agentMainApi.use as strings, in that order.
        rxManager.add ( ApiClient.getInstance ().agentMainApi
                .useProtectCard ( longitude
                        , latitude )
                .compose ( RxTransformers.<BaseBean>schedulersTransformer ( ) )
                .subscribe ( new Action1( ) {
                    @Override
                    public void call( Object o ) {
                        showMap ( ( BaseBean ) o );                    }
                }, new Action1( ) {
                    @Override
                    public void call( Object o ) {
                        handleMapError ( ( Throwable ) o );
                    }
                } ) );

    }

    private void showMap( BaseBean bean ) {
        // The Map is passed on raw, with no key or value types checked.
        view.onExtrasLoaded( ( Map ) bean.getMessage());

    }
    /**
     * Map failures pass a fixed message string to the two-argument handleError overload, while
     * index failures use the one-argument form.
     */
    private void handleMapError( Throwable e ) {
        handleError ( e, "\u4f7f\u7528\u5931\u8d25" );
    }

}
