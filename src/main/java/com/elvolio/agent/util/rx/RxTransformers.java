package com.elvolio.agent.util.rx;

import android.view.View;

import com.elvolio.agent.common.BaseView;

public class RxTransformers {

    /**
     * One shared instance serves every T. The cast holds because the item type passes through
     * unchanged.
     */
    public static <T> c.c_2.c_3<T, T> schedulersTransformer() {
        return (c.c_2.c_3<T, T>) SchedulerTransformer.getInstance();
    }

    static c.c_2 applySchedulers(c.c_2 observable) {
        // The same scheduler pair is used by applyLifecycle and applyLoading below.
        return observable.b(c.g.a_2.b())
                .a(c.a.b.a_2.a());
    }

    /**
     * A new transformer is made per call because each one keeps its own target.
     */
    public static <T> c.c_2.c_3<T, T> lifecycleTransformer(BaseView target) {
        return BindLifecycleTransformer.create(target);
    }

    // shows the target's progress when subscribed and hides it on terminate
    static c.c_2 applyLifecycle(BaseView target, c.c_2 observable) {
        return observable.b(c.g.a_2.b())
                .a(c.a.b.a_2.a())
                .a(ShowProgressAction.create(target))
                .b(HideProgressAction.create(target));
    }

    public static <T> c.c_2.c_3<T, T> loadingTransformer(View target) {
        return ViewLoadingTransformer.create(target);
    }

    // shows the view when subscribed and hides it on terminate
    static c.c_2 applyLoading(View view, c.c_2 observable) {
        return observable.b(c.g.a_2.b())
                .a(c.a.b.a_2.a())
                .a(ShowViewAction.create(view))
                .b(HideViewAction.create(view));
    }

    static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    static void hide(View view) {
        // GONE rather than INVISIBLE, so the hidden view gives up its layout space.
        view.setVisibility(View.GONE);
    }

}
