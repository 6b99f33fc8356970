/*
 * Fills each grid cell with an EmoticonBean's icon loaded through EmoticonLoader, and reports a
 * tapped cell to an IView listener.
 */
package com.calnelin.keyboard.emoticon.view;

import android.view.View;
import android.widget.ImageView;

import com.calnelin.keyboard.R;
import com.calnelin.keyboard.emoticon.EmoticonBean;
import com.calnelin.keyboard.utils.EmoticonLoader;
import com.leowong.extendedrecyclerview.adapters.CommonAdapter;

import java.util.List;

public class EmoticonsRecyclerAdapter extends CommonAdapter<EmoticonBean> {
    public EmoticonsRecyclerAdapter(List<EmoticonBean> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.emoticons_item;
    }

    IView mOnItemListener;

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {

        final EmoticonBean emoticonBean = mDatas.get(position);

        ImageView ivEmoticon = (ImageView) holder.getView(R.id.emoticon_item_image);

        // A null entry gets neither an image nor a click handler.
        if (emoticonBean != null) {

            ivEmoticon.setImageDrawable(EmoticonLoader.getInstance(mContext).getDrawable(emoticonBean.getIconUri()));
            holder.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The field is read at click time, so a listener set after binding still gets
                    // clicks. The delete entry goes through this same path.
                    if (mOnItemListener != null) {
                        mOnItemListener.onItemClick(emoticonBean);
                    }
                }
            });
        }
    }

    public void setOnItemListener(IView listener) {
        mOnItemListener = listener;
    }
}
