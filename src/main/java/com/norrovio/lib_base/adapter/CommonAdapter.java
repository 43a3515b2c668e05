/*
 * Feeds a RecyclerView with rows that are inflated from one data-binding layout and filled by the
 * subclass through getLayoutRes and setData. When showEmptyView is on and the list is empty, it
 * shows a single placeholder row instead. getItemCount, getItemViewType and onCreateViewHolder all
 * use the same empty test, so the placeholder gets its own layout and is never bound.
 */
package com.norrovio.lib_base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.lib_base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装Adapter，减少代码
 */
public abstract class CommonAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * A value of -1 cannot clash with data-row types, which are positions from 0 up.
     */
    private static final int VIEW_TYPE_EMPTY = -1;
    private boolean showEmptyView = false;
    public List<T> mData;

    public boolean isShowEmptyView() {
        return showEmptyView;
    }

    public void setShowEmptyView(boolean showEmptyView) {
        this.showEmptyView = showEmptyView;
    }

    /**
     * 上下文
     */
    public Context mContext;

    public LayoutInflater mInflater;

    public CommonAdapter(Context context, List<T> data) {
        // A null list becomes an empty one; otherwise the caller's own list is kept, so later
        // changes to it show once notified.
        mData = data == null ? new ArrayList<>() : data;
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Each data row's view type is its position, so a recycled holder only returns for that same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        // if 多item 区分显示不同view
        return showEmptyView && mData.size() <=0 ? VIEW_TYPE_EMPTY : position;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than VIEW_TYPE_EMPTY takes the subclass layout, because data-row types
        // carry only positions.
        int layout = viewType == VIEW_TYPE_EMPTY ?
                R.layout.empty_data_view :
                getLayoutRes();
        ViewDataBinding binding = DataBindingUtil.inflate(mInflater, layout, parent, false);
        return CommonViewHolder.create(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // The placeholder gets no listeners and no setData, since mData has no item to read for
        // it.
        int viewType = getItemViewType(position);
        if(VIEW_TYPE_EMPTY != viewType) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read when the click happens, so a row moved by a ranged notify
                // passes its current one; a row on its way out passes none.
                if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(holder, holder.getAdapterPosition());
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (mOnItemLongClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemLongClickListener.onItemLongClick(holder, holder.getAdapterPosition());
                }
                // Returns true even with no listener set, so the long press is always consumed.
                return true;
            });
            // This is set before setData so the subclass can use it there; it holds only the most
            // recently bound row.
            binding = DataBindingUtil.getBinding(holder.itemView);

            setData(holder, mData.get(position) ,position);
        }
    }

    @Override
    public int getItemCount() {
        int count = mData.size();
        // For example, an empty list with showEmptyView on gives 1, with it off gives 0, and three
        // items give 3.
        return showEmptyView && count <= 0 ? 1 : count;
    }

    public abstract int getLayoutRes();

    public abstract void setData(CommonViewHolder holder, T item, int position);

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position);
    }

    public interface OnViewClickListener{
        void onViewClick(int viewId, int position);
    }

    public OnItemClickListener mOnItemClickListener;
    public OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /**
     * Ignores showEmptyView: this is true for position 0 whenever mData is empty.
     */
    public boolean isEmptyPosition(int position) {
        int size = mData.size();
        return position == 0 && size == 0;
    }

    public V binding;

}
