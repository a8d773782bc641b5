/*
 * Every adapter set on this list is wrapped in HeaderAndFooterRecyclerViewAdapter, which carries
 * the footer and item clicks. Scrolling checks whether the footer has come into view; if so, it
 * marks loading and calls the listener once. The caller then reports back through setHasLoadMore,
 * which clears loading and shows or hides the footer.
 */
package com.evvitia.shop.view.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 可加载更多的列表: 有下一页时显示底部, 底部露出来时调用 OnLoadMoreListener,
 * 直到下一次 setHasLoadMore 之前不再重复调用
 */
public class LoadMoreRecyclerView extends RecyclerView {

    private HeaderAndFooterRecyclerViewAdapter wrapAdapter;
    private HeaderAndFooterRecyclerViewAdapter.OnItemClickListener onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Mirrors the footer's visibility and is kept here so an adapter set later starts with the
     * right state.
     */
    private boolean hasLoadMore;
    /**
     * Blocks repeated calls while a page is loading; only setHasLoadMore clears it.
     */
    private boolean loading;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        // The listener and footer state saved earlier are copied onto each new wrapper, so the
        // setters may be called before or after setAdapter.
        wrapAdapter.setOnItemClickListener(onItemClickListener);
        wrapAdapter.setFooterVisible(hasLoadMore);
        super.setAdapter(wrapAdapter);
    }

    public void setOnItemClickListener(HeaderAndFooterRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        if (wrapAdapter != null) {
            wrapAdapter.setOnItemClickListener(onItemClickListener);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * 每次数据返回后设置是否还有下一页
     */
    public void setHasLoadMore(boolean hasLoadMore) {
        this.hasLoadMore = hasLoadMore;
        loading = false;
        if (wrapAdapter != null) {
            wrapAdapter.setFooterVisible(hasLoadMore);
        }
    }

    private void checkLoadMore() {
        // Only linear layout managers are checked; with any other manager the listener is never
        // called.
        if (!hasLoadMore || loading || onLoadMoreListener == null || wrapAdapter == null
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // With 20 items and the footer shown, the footer is at index 20, so loading starts once
        // index 20 is the last visible position.
        if (wrapAdapter.isFooter(last)) {
            loading = true;
            onLoadMoreListener.loadMore();
        }
    }
}
