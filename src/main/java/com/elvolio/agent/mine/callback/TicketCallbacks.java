/*
 * Loaded tickets come with the current page and a failure with a position; the presenter marker
 * adds no methods to BasePresenter2.
 */
package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Ticket;

import java.util.List;

public interface TicketCallbacks {
    interface Listener extends BaseView {
        void onTicketsLoadError(int position);

        void onTicketsLoaded(List<Ticket> tickets, int curPage);
    }

    interface Marker extends BasePresenter2 {
    }
}
