/*
 * Builds the shared RxJava plumbing: every pipeline here subscribes on the io scheduler and
 * delivers on the Android main thread. The lifecycle and loading variants also show an indicator
 * on subscribe and hide it on termination. The public factories return Transformers for compose,
 * and those Transformers call back into the package-private apply methods.
 */
package com.elvolio.agent.util.rx;

import android.view.View;

import com.elvolio.agent.common.BaseView;

public class RxTransformers {

    public static <T> rx.Observable.Transformer<T, T> schedulersTransformer() {
        // One stateless instance serves every element type; the unchecked cast only adjusts the
        // generic type.
        return (rx.Observable.Transformer<T, T>) SchedulerTransformer.getInstance();
    }

    static rx.Observable applySchedulers(rx.Observable observable) {
        return observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static <T> rx.Observable.Transformer<T, T> lifecycleTransformer(BaseView target) {
        return BindLifecycleTransformer.create(target);
    }

    // shows the target's progress when subscribed and hides it on terminate
    static rx.Observable applyLifecycle(BaseView target, rx.Observable observable) {
        // doOnTerminate sits after observeOn, so the hide action runs on the main thread. It fires
        // on onCompleted or onError, not on unsubscription.
        return observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(ShowProgressAction.create(target))
                .doOnTerminate(HideProgressAction.create(target));
    }

    public static <T> rx.Observable.Transformer<T, T> loadingTransformer(View target) {
        return ViewLoadingTransformer.create(target);
    }

    // shows the view when subscribed and hides it on terminate
    static rx.Observable applyLoading(View view, rx.Observable observable) {
        return observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(ShowViewAction.create(view))
                .doOnTerminate(HideViewAction.create(view));
    }

    static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    static void hide(View view) {
        view.setVisibility(View.GONE);
    }

}
