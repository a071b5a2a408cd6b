/*
 * Drives the lucky-bag purchase screen. It listens on rxManager for two named events, fetches the
 * bag list and posts purchase requests, then hands each result to the Callback view. A
 * "buy_red_package" event delivers a BuyRedPackage to view.onSuccess, and a "refresh_lucky_bag"
 * event closes the view. Both network calls go through lifecycleTransformer bound to the view, and
 * their subscriptions are handed to rxManager, which every method here shares.
 */
package com.elvolio.agent.client.presenter;

import rx.functions.Action1;
import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.client.request.BuyRedPackageContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.BuyRedPackage;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class BuyRedPackagePresenter extends BasePresenter<BuyRedPackageContract.Callback> implements BuyRedPackageContract.Request {

    public BuyRedPackagePresenter( BuyRedPackageContract.Callback view ) {
        super( view );
        // The subscriptions are registered in the constructor, so events arrive only once the
        // presenter is built. The payload is cast to BuyRedPackage, so a publisher of this event
        // must send that type.
        rxManager.subscribe("buy_red_package", new Action1( ) {
            @Override
            public void call( Object o ) {
                showBuyResult ( o );
            }
        } );
        // The event payload is ignored, so any post on this name finishes the view.
        rxManager.subscribe("refresh_lucky_bag", new Action1( ) {
            @Override
            public void call( Object o ) {
                finishView ( o );
            }
        } );
    }

    private void showBuyResult(Object o) {
        view.onSuccess((BuyRedPackage)o);
    }

    private void finishView( Object o ) {
        view.finish ( );
    }

    @Override
    public void loadLuckyBag( ) {
        // The reply message is passed on as a raw List. Failures go to the final handleError
        // below.
        rxManager.add ( ApiClient.getInstance ().agentMainApi.loadLuckyBagList ().compose ( RxTransformers.<BaseBean>lifecycleTransformer ( view ) ).subscribe ( new Action1( ) {
            @Override
            public void call( Object o ) {
                showBagList ( ( BaseBean ) o );
            }
        }, new Action1( ) {
            @Override
            public void call( Object o ) {
                    handleError ( ( Throwable ) o );
            }
        } ) );

    }

    private void showBagList( BaseBean bean ) {
        view.onListLoaded ( ( List ) bean.getMessage ( ) );
    }

    protected final void handleError( Throwable e ) {
        super.handleError ( e );
    }

    @Override
    public void buyRedPackage( String pkgId , int number ) {
        // The agent id is read from App at call time rather than taken from the caller. The reply
        // message must be a String for onBought, or the cast in showMessage throws.
        rxManager.add ( ApiClient.getInstance ().agentMainApi
                .buyLuckyBag ( App.getInstance ().getAgentId (), pkgId, number )
                .compose ( RxTransformers.<BaseBean>lifecycleTransformer ( view ) ).subscribe ( new Action1( ) {
                    @Override
                    public void call( Object o ) {
                        showMessage ( ( BaseBean ) o );
                    }
                }, new Action1( ) {
                    @Override
                    public void call( Object o ) {
                        handleRefreshError ( ( Throwable ) o );
                    }
                } ) );
    }

    private void showMessage( BaseBean bean ) {
        view.onBought ( ( String ) bean.getMessage ( ) );
    }
    private void handleRefreshError( Throwable e ) {
        super.handleError ( e );
    }

}
