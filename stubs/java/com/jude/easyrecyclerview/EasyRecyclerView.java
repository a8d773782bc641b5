// Stand-in for EasyRecyclerView: a RecyclerView inside a SwipeRefreshLayout, with an empty view
// and an error view (built in code) that can take its place.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout swipe;
    private final RecyclerView recycler;
    private final TextView empty, error;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new SwipeRefreshLayout(context);
        swipe.setEnabled(false);
        recycler = new RecyclerView(context);
        swipe.addView(recycler, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(swipe, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        empty = addState("暂无数据");
        error = addState("加载失败");
    }

    private TextView addState(String text) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setGravity(Gravity.CENTER);
        v.setVisibility(GONE);
        addView(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        return v;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recycler.setLayoutManager(manager);
    }

    /** Any later change of the adapter's data brings the list back in place of the empty/error view. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recycler.setAdapter(adapter);
        // Every data change brings the list back, even when the adapter is left with no items. The
        // library instead shows the empty view once the count drops to zero, so here showEmpty has
        // to be called by the caller.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() { showRecycler(); }

            @Override
            public void onItemRangeInserted(int start, int count) { showRecycler(); }
        });
        showRecycler();
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipe.setEnabled(true);
        swipe.setOnRefreshListener(listener);
    }

    public void setRefreshingColor(int... colors) {
        swipe.setColorSchemeColors(colors);
    }

    public void setRefreshing(boolean refreshing) {
        swipe.setRefreshing(refreshing);
    }

    public void showEmpty() {
        show(empty);
    }

    public void showError() {
        show(error);
    }

    private void showRecycler() {
        show(recycler);
    }

    private void show(View shown) {
        recycler.setVisibility(shown == recycler ? VISIBLE : GONE);
        empty.setVisibility(shown == empty ? VISIBLE : GONE);
        error.setVisibility(shown == error ? VISIBLE : GONE);
    }
}
