/*
 * Requests two agent overviews and shows each reply on the Callback view as a DataFeedback via
 * onSuccess. loadFeedback calls sendOverview and submitFeedback calls loadInviteOverview, and both
 * are keyed by the agent id of App's current user rather than the stored agent id the other
 * presenters use. Each chain is bound to the view through lifecycleTransformer and handed to
 * rxManager, and failures of either go to the base class's handleError.
 */
package com.elvolio.agent.client.presenter;

import rx.functions.Action1;
import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.client.request.DataFeedbackContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.DataFeedback;
import com.elvolio.agent.util.rx.RxTransformers;

public class DataFeedbackPresenter extends BasePresenter<DataFeedbackContract.Callback> implements DataFeedbackContract.Request {

    public DataFeedbackPresenter( DataFeedbackContract.Callback view ) {
        super( view );
    }

    @Override
    public void loadFeedback( ) {
        // The sendOverview reply is shown through showFeedbackSubmitResult, so the view cannot
        // tell it apart from the submitFeedback reply, because both reach onSuccess with the same
        // type.
        rxManager.add ( ApiClient.getInstance ().agentMainApi.sendOverview ( App.getInstance ().getCurrentUser ().getAgent_id () )
                .compose ( RxTransformers.<BaseBean>lifecycleTransformer ( view ) )
                .subscribe (  new Action1( ) {
                    @Override
                    public void call( Object o ) {
                        showFeedbackSubmitResult ( ( BaseBean ) o );
                    }
                }, new Action1( ) {
                    @Override
                    public void call( Object o ) {
                        handleError ( ( Throwable ) o );
                    }
                } ) );
    }

    private void showFeedback( BaseBean bean ) {
        view.onSuccess( ( DataFeedback ) bean.getMessage() );
    }

    protected final void handleError( Throwable e ) {
        super.handleError ( e );
    }

    @Override
    public void submitFeedback( ) {
        rxManager.add ( ApiClient.getInstance ().agentMainApi.loadInviteOverview(App.getInstance ().getCurrentUser ().getAgent_id ())
                .compose ( RxTransformers.<BaseBean>lifecycleTransformer ( view ) )
                .subscribe ( new Action1( ) {
                    @Override
                    public void call( Object o ) {
                        showFeedback ( ( BaseBean ) o );                    }
                }, new Action1( ) {
                    @Override
                    public void call( Object o ) {
                        handleFeedbackError ( ( Throwable ) o );
                    }
                } ) );
    }

    private void showFeedbackSubmitResult( BaseBean bean ) {
        view.onSuccess( ( DataFeedback ) bean.getMessage() );

    }
    /**
     * Reaches the same base handling as handleError through a separate method name.
     */
    private void handleFeedbackError( Throwable e ) {
        super.handleError ( e );
    }

}
