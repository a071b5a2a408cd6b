/*
 * Loads the agent's tickets for one category and turns the server's MyTicket into one flat list
 * for the listener. For category 1 the starting, notStart and end lists are joined in that order.
 * The first ticket of each non-empty group gets a group title. Other categories receive only the
 * end list. Failures go to handleError and then to onTicketsLoadError with the category.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.TicketCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.MyTicket;
import com.elvolio.agent.pojo.Ticket;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.ArrayList;
import java.util.List;

public class TicketPresenter extends BasePresenter<TicketCallbacks.Listener> implements TicketCallbacks.Marker {

    public TicketPresenter(TicketCallbacks.Listener listener) {
        super(listener);
    }

    /**
     * Both callbacks capture the category, so the listener can match a result or failure to its
     * request.
     */
    public void loadTickets(int category) {
        rxManager.add(ApiClient.getInstance().userApi.getTicketList(App.getInstance().getAgentId(), category)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(datas -> onTicketsLoaded(category, datas),
                        e -> onTicketsError(category, e)));
    }

    private void onTicketsLoaded(int category, BaseBean datas) {
        // We want to divide tickets into groups
        List<Ticket> list = new ArrayList<>();
        // Only the first ticket of each group carries a title, which marks where that group starts
        // in the flat list. For example, a starting list of 2, an empty notStart and an end list
        // of 3 give 5 tickets, with titles at positions 0 and 2.
        if (category == 1) {
            List<Ticket> starting = ((MyTicket) datas.getMessage()).getStarting();
            List<Ticket> notStart = ((MyTicket) datas.getMessage()).getNotStart();
            List<Ticket> end = ((MyTicket) datas.getMessage()).getEnd();
            // A null or empty group is skipped entirely, so no title appears for it.
            if (starting != null && starting.size() > 0) {
                starting.get(0).setGroupTitle("正在进行");
                list.addAll(starting);
            }
            if (notStart != null && notStart.size() > 0) {
                notStart.get(0).setGroupTitle("活动还未开始");
                list.addAll(notStart);
            }
            if (end != null && end.size() > 0) {
                end.get(0).setGroupTitle("已使用或过期");
                list.addAll(end);
            }
        } else {
            // Here the end tickets get no group title. A null end list produces an empty list
            // rather than an error.
            List<Ticket> end = ((MyTicket) datas.getMessage()).getEnd();
            if (end != null) list.addAll(end);
        }
        // The list is always a fresh ArrayList, so the listener gets an empty list rather than
        // null when no group has tickets.
        view.onTicketsLoaded(list, category);
    }

    private void onTicketsError(int category, Throwable e) {
        handleError(e);
        view.onTicketsLoadError(category);
    }
}
