/*
 * Wraps another adapter, showing its items unchanged plus an optional footer row after them.
 * Positions match the inner adapter because the footer is always last, and every inner change
 * triggers a full refresh of the wrapper.
 */
package com.evvitia.shop.view.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvitia.shop.R;

/**
 * 包装列表的 adapter: 在末尾加上"加载中"的底部, 并分发条目点击
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Integer.MIN_VALUE marks the footer type, and getItemViewType only returns it for the footer
     * position.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter;
    private OnItemClickListener onItemClickListener;
    private boolean footerVisible;

    @SuppressWarnings("unchecked")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
        // 内部数据变化时整体刷新
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Range events are also answered with a full refresh, so the wrapper never
                // forwards positions.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setFooterVisible(boolean footerVisible) {
        // Only a real change refreshes the list, so repeated calls with the same value do nothing.
        if (this.footerVisible != footerVisible) {
            this.footerVisible = footerVisible;
            notifyDataSetChanged();
        }
    }

    public boolean isFooter(int position) {
        // The footer sits right after the last inner item: with 10 inner items and the footer
        // shown, position 10 is the footer; when it is hidden, no position is.
        return footerVisible && position == innerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + (footerVisible ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : innerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The footer is inflated from load_more and given an empty anonymous holder, since
            // nothing is bound to it.
            View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more, parent, false);
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        final RecyclerView.ViewHolder holder = innerAdapter.onCreateViewHolder(parent, viewType);
        // The listener is set once per created holder, not on each bind, and the position is read
        // at click time so it stays right after items move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION occurs while a holder is being removed or the adapter is updating,
                // and such clicks are ignored. The listener field is read at click time, so one
                // set later still reaches existing holders.
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(holder, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows are never passed to the inner adapter, which has no item at that index.
        if (!isFooter(position)) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder vh, int position);
    }
}
