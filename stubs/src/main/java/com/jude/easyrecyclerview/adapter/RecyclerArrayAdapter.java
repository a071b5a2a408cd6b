package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for EasyRecyclerView's RecyclerArrayAdapter: a list adapter with header and footer
 * views, item clicks, and a last row showing the load-more, no-more or error view. The more row
 * asks the listener for the next page when it comes into view; an empty page shows the no-more
 * view; pauseMore shows the error view, and a tap on it loads again.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_HEADER = -0x10000;
    private static final int TYPE_FOOTER = -0x20000;
    private static final int TYPE_STATUS = -0x30000;
    private static final int STATUS_NONE = 0;
    private static final int STATUS_MORE = 1;
    private static final int STATUS_NO_MORE = 2;
    private static final int STATUS_ERROR = 3;

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    protected List<T> mObjects = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private final List<ItemView> footers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View[] statusViews = new View[4];
    private final int[] statusRes = new int[4];
    private int status = STATUS_NONE;
    private boolean loading;
    private OnItemClickListener itemClickListener;
    private OnLoadMoreListener loadMoreListener;

    /**
     * The context is dropped here. The library keeps it and hands it back through its
     * getContext().
     */
    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    public int getViewType(int position) {
        return 0;
    }

    public void addAll(Collection<? extends T> collection) {
        int added = collection == null ? 0 : collection.size();
        if (added > 0) {
            int start = headers.size() + mObjects.size();
            mObjects.addAll(collection);
            notifyItemRangeInserted(start, added);
        }
        loading = false;
        setStatus(added > 0 ? (loadMoreListener != null ? STATUS_MORE : STATUS_NONE) : STATUS_NO_MORE);
    }

    /** A null array adds nothing, as an empty one: the list has no more rows. */
    public void addAll(T[] items) {
        addAll(items == null ? null : Arrays.asList(items));
    }

    public void clear() {
        mObjects.clear();
        loading = false;
        status = STATUS_NONE;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    /** Number of data rows, headers and footers not counted. */
    public int getCount() {
        return mObjects.size();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public void addFooter(ItemView view) {
        footers.add(view);
        notifyItemInserted(headers.size() + mObjects.size() + footers.size() - 1);
    }

    public void removeAllFooter() {
        int count = footers.size();
        footers.clear();
        notifyItemRangeRemoved(headers.size() + mObjects.size(), count);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setMore(int res, OnLoadMoreListener listener) {
        setStatusView(STATUS_MORE, res, null);
        loadMoreListener = listener;
    }

    public void setMore(View view, OnLoadMoreListener listener) {
        setStatusView(STATUS_MORE, 0, view);
        loadMoreListener = listener;
    }

    public void setNoMore(int res) {
        setStatusView(STATUS_NO_MORE, res, null);
    }

    public void setNoMore(View view) {
        setStatusView(STATUS_NO_MORE, 0, view);
    }

    public void setError(int res) {
        setStatusView(STATUS_ERROR, res, null);
    }

    /** Shows the error view in place of the more view; a tap on it resumes loading. */
    public void pauseMore() {
        loading = false;
        setStatus(STATUS_ERROR);
    }

    private void resumeMore() {
        loading = false;
        setStatus(STATUS_MORE);
    }

    private void setStatusView(int which, int res, View view) {
        statusRes[which] = res;
        statusViews[which] = view;
    }

    private boolean hasStatusRow() {
        return status != STATUS_NONE && (statusViews[status] != null || statusRes[status] != 0);
    }

    private void setStatus(int newStatus) {
        boolean had = hasStatusRow();
        status = newStatus;
        boolean has = hasStatusRow();
        int position = headers.size() + mObjects.size() + footers.size();
        if (had && has) {
            notifyItemChanged(position);
        } else if (had) {
            notifyItemRemoved(position);
        } else if (has) {
            notifyItemInserted(position);
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + footers.size() + (hasStatusRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        position -= headers.size();
        if (position < mObjects.size()) {
            return getViewType(position);
        }
        position -= mObjects.size();
        return position < footers.size() ? TYPE_FOOTER + position : TYPE_STATUS;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_STATUS) {
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.setOnClickListener(v -> {
                if (status == STATUS_ERROR) {
                    resumeMore();
                }
            });
            return new BaseViewHolder(container);
        }
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
            return new BaseViewHolder(headers.get(viewType - TYPE_HEADER).onCreateView(parent));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footers.size()) {
            return new BaseViewHolder(footers.get(viewType - TYPE_FOOTER).onCreateView(parent));
        }
        BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - headers.size();
            if (itemClickListener != null && position >= 0 && position < mObjects.size()) {
                itemClickListener.onItemClick(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        position -= headers.size();
        if (position < mObjects.size()) {
            OnBindViewHolder(holder, position);
            return;
        }
        position -= mObjects.size();
        if (position < footers.size()) {
            footers.get(position).onBindView(holder.itemView);
            return;
        }
        ViewGroup container = (ViewGroup) holder.itemView;
        if (statusViews[status] == null) {
            statusViews[status] = LayoutInflater.from(container.getContext()).inflate(statusRes[status], container, false);
        }
        View view = statusViews[status];
        container.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        if (status == STATUS_MORE && !loading && loadMoreListener != null) {
            loading = true;
            handler.post(loadMoreListener::onLoadMore);
        }
    }
}
