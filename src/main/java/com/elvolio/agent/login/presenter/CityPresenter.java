/*
 * Loads cities from the ZoneCache singleton and passes them to the view, showing loading when the
 * subscription starts and calling hideLoadingDialog when it terminates. Unlike the
 * ApiClient-backed presenters, this stream is not composed with an RxTransformers helper.
 */
package com.elvolio.agent.login.presenter;

import android.content.Context;

import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.login.contract.CityListContract;
import com.elvolio.agent.pojo.City;
import com.elvolio.agent.util.ZoneCache;

import java.util.List;

public class CityPresenter extends BasePresenter<CityListContract.View2> implements CityListContract.Presenter {

    public CityPresenter(CityListContract.View2 view) {
        super(view);
    }

    public void loadCities(Context context) {
        ZoneCache.getInstance().load(context)
                .doOnSubscribe(() -> onStart())
                .doOnTerminate(() -> onFinish())
                .subscribe(o -> onCitiesLoaded((List<City>) o), o -> onError((Throwable) o));
    }

    void onStart() {
        view.showLoading();
    }

    /**
     * doOnTerminate runs on both completion and error, so the dialog is hidden either way.
     */
    void onFinish() {
        view.hideLoadingDialog();
    }

    private void onCitiesLoaded(List<City> cities) {
        view.showCities(cities);
    }

    void onError(Throwable throwable) {
        handleError(throwable);
    }
}
