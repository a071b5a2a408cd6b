/*
 * City list: the presenter has no methods of its own, and the view's sole added job is to display
 * a loaded list of cities.
 */
package com.elvolio.agent.login.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.City;

import java.util.List;

public interface CityListContract {

    interface Presenter extends BasePresenter2 {
    }

    interface View2 extends BaseView {

        void showCities(List<City> cities);

    }
}
