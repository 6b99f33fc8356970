// Stand-in for the extendedrecyclerview library's CommonAdapter: a RecyclerView adapter over a
// list that inflates the layout a subclass names and hands out a view holder with cached views.
package com.leowong.extendedrecyclerview.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonAdapter.CommonViewHolder> {

    protected List<T> mDatas;
    /** The context of the RecyclerView, set when the first holder is made. */
    protected Context mContext;

    public CommonAdapter(List<T> datas) {
        mDatas = datas;
    }

    /** The item layout for a view type. */
    public abstract int getLayoutId(int viewType);

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new CommonViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class CommonViewHolder extends RecyclerView.ViewHolder {

        private final SparseArray<View> mViews = new SparseArray<>();

        public CommonViewHolder(View itemView) {
            super(itemView);
        }

        /** The item's view with this id, looked up once. */
        public View getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return view;
        }

        /** Clicks on the whole item. */
        public void setOnItemClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }
    }
}
