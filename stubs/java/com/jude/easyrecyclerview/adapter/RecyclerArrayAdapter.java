// Stand-in for EasyRecyclerView's array adapter: keeps its own copy of the items, binds them through
// the subclass's BaseViewHolder, and shows an optional "more" footer that asks for the next page.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_MORE = Integer.MIN_VALUE;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    private final List<T> objects;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnItemClickListener itemClickListener;
    private View moreView;
    private OnMoreListener moreListener;

    public RecyclerArrayAdapter(Context context) {
        this(context, null);
    }

    /** The list is copied; later changes go through addAll/clear. */
    public RecyclerArrayAdapter(Context context, List<T> objects) {
        this.objects = objects == null ? new ArrayList<T>() : new ArrayList<T>(objects);
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void addAll(Collection<? extends T> items) {
        if (items == null || items.isEmpty()) return;
        int start = objects.size();
        objects.addAll(items);
        if (start == 0 && moreView != null) notifyDataSetChanged();
        else notifyItemRangeInserted(start, items.size());
    }

    public void clear() {
        objects.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    public int getPosition(T item) {
        return objects.indexOf(item);
    }

    /** A copy of the items. */
    public List<T> getAllData() {
        return new ArrayList<T>(objects);
    }

    public int getCount() {
        return objects.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Shows view after the items (while there are any); each time it is bound, onMoreShow asks for more. */
    public void setMore(View view, OnMoreListener listener) {
        moreView = view;
        moreListener = listener;
        notifyDataSetChanged();
    }

    /**
     * The library's footer can be switched to a no-more or error view and can be stopped or
     * paused. Here it has one state: while a view is set and there are items, it is shown, and
     * each bind posts onMoreShow again.
     */
    private boolean hasMore() {
        return moreView != null && !objects.isEmpty();
    }

    @Override
    public int getItemCount() {
        return objects.size() + (hasMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == objects.size() ? TYPE_MORE : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frame.setOnClickListener(v -> moreListener.onMoreClick());
            return new BaseViewHolder<Object>(frame) { };
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (itemClickListener != null && p != RecyclerView.NO_POSITION) itemClickListener.onItemClick(p);
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_MORE) {
            holder.setData(objects.get(position));
            return;
        }
        ViewGroup frame = (ViewGroup) holder.itemView;
        if (moreView.getParent() != frame) {
            if (moreView.getParent() != null) ((ViewGroup) moreView.getParent()).removeView(moreView);
            frame.addView(moreView);
        }
        // Posted, so the listener may change the data without disturbing the running layout.
        main.post(() -> moreListener.onMoreShow());
    }

    /** In a grid the footer takes the whole row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) return;
        GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getItemViewType(position) == TYPE_MORE ? grid.getSpanCount() : 1;
            }
        });
    }
}
