package com.jude.easyrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout;

import java.util.ArrayList;

/**
 * Stand-in for EasyRecyclerView's EasyRecyclerView: a RecyclerView (id android.R.id.list) inside
 * a pull-to-refresh layout, with a progress view or the empty view shown in its place. When the
 * adapter's data changes the list, or the empty view if there are no rows, is shown.
 */
public class EasyRecyclerView extends FrameLayout {
    protected RecyclerView mRecycler;
    protected boolean mClipToPadding;
    protected int mPadding;
    protected int mPaddingTop;
    protected int mPaddingBottom;
    protected int mPaddingLeft;
    protected int mPaddingRight;
    protected int mScrollbarStyle;
    protected int mScrollbar;
    protected RecyclerView.OnScrollListener mInternalOnScrollListener;
    protected RecyclerView.OnScrollListener mExternalOnScrollListener;
    protected ArrayList<RecyclerView.OnScrollListener> mExternalOnScrollListenerList = new ArrayList<>();

    private final SwipeRefreshLayout mPtrLayout;
    private final ViewGroup mProgressView;
    private final ViewGroup mEmptyView;
    private RecyclerView.Adapter adapter;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasyRecyclerView);
        mClipToPadding = a.getBoolean(R.styleable.EasyRecyclerView_recyclerClipToPadding, false);
        mPadding = a.getDimensionPixelSize(R.styleable.EasyRecyclerView_recyclerPadding, -1);
        mPaddingTop = a.getDimensionPixelSize(R.styleable.EasyRecyclerView_recyclerPaddingTop, 0);
        mPaddingBottom = a.getDimensionPixelSize(R.styleable.EasyRecyclerView_recyclerPaddingBottom, 0);
        mPaddingLeft = a.getDimensionPixelSize(R.styleable.EasyRecyclerView_recyclerPaddingLeft, 0);
        mPaddingRight = a.getDimensionPixelSize(R.styleable.EasyRecyclerView_recyclerPaddingRight, 0);
        mScrollbarStyle = a.getInt(R.styleable.EasyRecyclerView_scrollbarStyle, -1);
        mScrollbar = a.getInt(R.styleable.EasyRecyclerView_scrollbars, -1);
        a.recycle();

        mPtrLayout = new SwipeRefreshLayout(context);
        mPtrLayout.setEnabled(false);
        RecyclerView list = new RecyclerView(context);
        list.setId(android.R.id.list);
        mPtrLayout.addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mPtrLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The progress view is always a plain ProgressBar, and there is no error view. The library
        // lets the progress, empty and error views be set from layout attributes, and it can show
        // an error view.
        mProgressView = addStateView();
        mEmptyView = addStateView();
        mProgressView.addView(new ProgressBar(context),
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        initRecyclerView(this);
    }

    private ViewGroup addStateView() {
        FrameLayout view = new FrameLayout(getContext());
        view.setVisibility(GONE);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        return view;
    }

    protected void initRecyclerView(View view) {
        mRecycler = (RecyclerView) view.findViewById(android.R.id.list);
        setItemAnimator(null);
        mRecycler.setHasFixedSize(true);
        mRecycler.setClipToPadding(mClipToPadding);
        mInternalOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mExternalOnScrollListener != null) {
                    mExternalOnScrollListener.onScrolled(recyclerView, dx, dy);
                }
                for (RecyclerView.OnScrollListener l : mExternalOnScrollListenerList) {
                    l.onScrolled(recyclerView, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (mExternalOnScrollListener != null) {
                    mExternalOnScrollListener.onScrollStateChanged(recyclerView, newState);
                }
                for (RecyclerView.OnScrollListener l : mExternalOnScrollListenerList) {
                    l.onScrollStateChanged(recyclerView, newState);
                }
            }
        };
        mRecycler.addOnScrollListener(mInternalOnScrollListener);
        if (mPadding != -1) {
            mRecycler.setPadding(mPadding, mPadding, mPadding, mPadding);
        } else {
            mRecycler.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
        }
        if (mScrollbarStyle != -1) {
            mRecycler.setScrollBarStyle(mScrollbarStyle);
        }
        // 0 hides the vertical bar, 1 the horizontal one, 2 both
        if (mScrollbar == 0 || mScrollbar == 2) {
            setVerticalScrollBarEnabled(false);
        }
        if (mScrollbar == 1 || mScrollbar == 2) {
            setHorizontalScrollBarEnabled(false);
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    /** Applies to the list as well. */
    @Override
    public void setClipToPadding(boolean clipToPadding) {
        super.setClipToPadding(clipToPadding);
        if (mRecycler != null) {
            mRecycler.setClipToPadding(clipToPadding);
        }
    }

    /** Padding inside the list. */
    public void setContentPadding(int left, int top, int right, int bottom) {
        mRecycler.setPadding(left, top, right, bottom);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        mRecycler.setItemAnimator(animator);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        attach(adapter);
        showRecycler();
    }

    /** Shows the progress view until the adapter's first data arrives. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        attach(adapter);
        if (adapter.getItemCount() == 0) {
            showProgress();
        } else {
            showRecycler();
        }
    }

    private void attach(RecyclerView.Adapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(observer);
        }
        adapter = newAdapter;
        mRecycler.setAdapter(newAdapter);
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(observer);
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /** Drops the adapter. */
    public void clear() {
        attach(null);
    }

    private void update() {
        int count;
        if (adapter instanceof RecyclerArrayAdapter) {
            RecyclerArrayAdapter arrayAdapter = (RecyclerArrayAdapter) adapter;
            count = arrayAdapter.getCount() + arrayAdapter.getHeaderCount() + arrayAdapter.getFooterCount();
        } else {
            count = adapter.getItemCount();
        }
        if (count == 0) {
            showEmpty();
        } else {
            showRecycler();
        }
    }

    public void setRefreshListener(android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener listener) {
        mPtrLayout.setEnabled(true);
        mPtrLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        mPtrLayout.setRefreshing(refreshing);
    }

    public void setEmptyView(int layout) {
        mEmptyView.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layout, mEmptyView);
    }

    public View getEmptyView() {
        return mEmptyView.getChildCount() > 0 ? mEmptyView.getChildAt(0) : null;
    }

    private void showEmpty() {
        show(mEmptyView.getChildCount() > 0 ? mEmptyView : mPtrLayout);
    }

    private void showProgress() {
        show(mProgressView);
    }

    private void showRecycler() {
        show(mPtrLayout);
    }

    private void show(View view) {
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setVisibility(view == mPtrLayout ? VISIBLE : GONE);
        mProgressView.setVisibility(view == mProgressView ? VISIBLE : GONE);
        mEmptyView.setVisibility(view == mEmptyView ? VISIBLE : GONE);
    }
}
