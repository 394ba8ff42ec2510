/*
 * Keeps the item models in a list and binds each item by inflating the one layout and calling
 * fillData. It can wrap itself in an adapter that puts header views ahead of the items, shifting
 * positions and change notifications by the header count. Unlike BGAAdapter, this stub offers no
 * footer views.
 */
package cn.bingoogolapple.androidcommon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BGAAdapter's RecyclerView adapter: one item layout filled by fillData, the data in a
 * list, and an optional wrapping adapter that shows header views above the items.
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.ItemHolder> {
    private final RecyclerView mRecyclerView;
    private final int mItemLayoutId;
    private List<M> mData = new ArrayList<>();
    private final List<View> mHeaderViews = new ArrayList<>();
    private HeaderAndFooterAdapter mHeaderAndFooterAdapter;
    private BGAOnRVItemClickListener mOnRVItemClickListener;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mRecyclerView = recyclerView;
        mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, parent, false);
        final ItemHolder holder = new ItemHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnRVItemClickListener == null || position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (mHeaderAndFooterAdapter != null && mRecyclerView.getAdapter() == mHeaderAndFooterAdapter) {
                    position -= mHeaderViews.size();
                }
                mOnRVItemClickListener.onRVItemClick(mRecyclerView, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        fillData(holder.helper, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<M> getData() {
        return mData;
    }

    /** Replaces the data with a copy of the list (an empty list for null). */
    public void setData(List<M> data) {
        mData = data == null ? new ArrayList<M>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addMoreData(List<M> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void addLastItem(M model) {
        mData.add(model);
        notifyItemInserted(mData.size() - 1);
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener onRVItemClickListener) {
        mOnRVItemClickListener = onRVItemClickListener;
    }

    /** Shown above the items, in the order added, by the adapter getHeaderAndFooterAdapter returns. */
    public void addHeaderView(View headerView) {
        mHeaderViews.add(headerView);
        if (mHeaderAndFooterAdapter != null) {
            mHeaderAndFooterAdapter.notifyItemInserted(mHeaderViews.size() - 1);
        }
    }

    /** The adapter to give the RecyclerView for the header views to show. */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getHeaderAndFooterAdapter() {
        if (mHeaderAndFooterAdapter == null) {
            mHeaderAndFooterAdapter = new HeaderAndFooterAdapter();
        }
        return mHeaderAndFooterAdapter;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        final BGAViewHolderHelper helper;

        ItemHolder(View itemView) {
            super(itemView);
            helper = new BGAViewHolderHelper(itemView);
        }
    }

    /** Header views first (view types -1, -2, ...), then this adapter's items. */
    private class HeaderAndFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        HeaderAndFooterAdapter() {
            BGARecyclerViewAdapter.this.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaderViews.size()) {
                return -1 - position;
            }
            return BGARecyclerViewAdapter.this.getItemViewType(position - mHeaderViews.size());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType < 0) {
                View headerView = mHeaderViews.get(-1 - viewType);
                // A header spans all columns of a staggered grid.
                if (headerView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) headerView.getLayoutParams()).setFullSpan(true);
                }
                return new RecyclerView.ViewHolder(headerView) {
                };
            }
            return BGARecyclerViewAdapter.this.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position >= mHeaderViews.size()) {
                BGARecyclerViewAdapter.this.onBindViewHolder((ItemHolder) holder, position - mHeaderViews.size());
            }
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + mData.size();
        }
    }
}
