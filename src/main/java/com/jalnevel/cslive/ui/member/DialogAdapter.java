/*
 * Backs a list of purchasable cards in which one card at a time can be picked. Each row shows a
 * card's fee, its remark joined to its name, and an image whose selected state mirrors the card's
 * check flag. Tapping a row rewrites the check flag of every card so only the tapped one is true,
 * then redraws the list. The adapter keeps the caller's list itself, so the flags it sets are
 * visible to whoever passed that list in.
 */
package com.jalnevel.cslive.ui.member;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.model.CardModel;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class DialogAdapter extends BaseAdapter {

    private List<CardModel> dataList = new ArrayList<>();

    /**
     * Stores the given list reference, replacing the empty list from the field initializer.
     */
    public DialogAdapter(List<CardModel> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not follow a card if the list order changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Child views are inflated and looked up only for a new row; a recycled row reuses the
        // holder kept in its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog, null);
            viewHolder.tvMemberType = (TextView) convertView.findViewById(R.id.tvMemberType);
            viewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_types);
            viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.ivImage);
            viewHolder.layoutItem = (AutoLinearLayout) convertView.findViewById(R.id.layoutItem);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // For a fee string of 30 the row reads "¥30元".
        viewHolder.tvMemberType.setText("¥" + dataList.get(position).getFee_str() + "元");
        viewHolder.tv_type.setText(dataList.get(position).getRemark() + dataList.get(position).getName());
        if (dataList.get(position).isCheck()) {
            viewHolder.ivImage.setSelected(true);
        } else {
            viewHolder.ivImage.setSelected(false);
        }
        // The listener is set again on every bind, so a recycled row captures the position it now
        // shows rather than the one it was first built for.
        viewHolder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three cards and a tap on position 1, the flags become false, true, false;
                // notifyDataSetChanged then rebinds every row so only the second image is
                // selected.
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == position) {
                        dataList.get(i).setCheck(true);
                    } else {
                        dataList.get(i).setCheck(false);
                    }
                }
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    class ViewHolder {
        private TextView tvMemberType;
        private TextView tv_type;
        private ImageView ivImage;
        private AutoLinearLayout layoutItem;
    }


}
