/*
 * Drives the membership page's RecyclerView from a list of ItemModel entries, each carrying a view
 * type and a data object. getItemViewType returns the entry's type, and onCreateViewHolder maps
 * 1004 to a row for the current membership, 1005 to a row for opening a membership and 1003 to a
 * single card row. onBindViewHolder passes the entry's data and position to that holder's setData.
 * The buy buttons act elsewhere: they post a MessageEvent on the default EventBus, or send a
 * logged-out user to login, and the isOpen flag set through isOpenMember decides how card rows
 * index into their list.
 */
package com.jalnevel.cslive.ui.member;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnevel.cslive.R;
import com.jalnevel.cslive.event.MessageEvent;
import com.jalnevel.cslive.manager.RouteManager;
import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.model.CardModel;
import com.jalnevel.cslive.model.ItemModel;
import com.jalnevel.cslive.model.MyCardModel;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberViewHolder> {
    private List<ItemModel> dataList = new ArrayList<>();
    private boolean isOpen = false;

    /**
     * Copies the contents into the adapter's own list instead of keeping the caller's reference;
     * null or empty input leaves zero rows, and the whole view is redrawn either way.
     */
    public void replaceAll(@Nullable List<ItemModel> list) {
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag and echoes it back; it does not redraw, so rows already bound keep
     * their old indexing until they are bound again.
     */
    public boolean isOpenMember(boolean isOpen) {
        this.isOpen = isOpen;
        return isOpen;
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MemberViewHolder holder = null;
        switch (viewType) {
            case 1003:
                holder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_member_list, parent, false));
                break;
            case 1004:
                holder = new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_member_title, parent, false));
                break;
            case 1005:
                holder = new OpenItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_member_title, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        // Each holder casts the data object to the type its row expects, so an entry's type and
        // data must agree: a MyCardModel for 1004 and a List of CardModel for 1003 and 1005.
        holder.setData(dataList.get(position).data, position);

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).type;
    }


    /**
     * Base holder whose setData does nothing; each subclass overrides it to bind its own views.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {
        public MemberViewHolder(View itemView) {
            super(itemView);
        }

        public void setData(Object data, int position) {
        }
    }

    class TitleViewHolder extends MemberViewHolder {
        private ImageView ivHeadImage;
        private TextView tvName;
        private TextView tvMemberType;
        private TextView tvInfo;
        private MyCardModel model;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ivHeadImage = (ImageView) itemView.findViewById(R.id.ivHeadImage);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvMemberType = (TextView) itemView.findViewById(R.id.tvMemberType);
            tvInfo = (TextView) itemView.findViewById(R.id.tvInfo);
        }

        @Override
        public void setData(Object data, int position) {
            super.setData(data, position);
            // Avatar and name come from the logged-in user in UserManager, not from the row data;
            // only the VIP name, end time and info come from the MyCardModel.
            model = (MyCardModel) data;
            Glide.with(itemView.getContext())
                    .load(UserManager.getInstance().getUserModel().getHEAD_IMG()).error(R.drawable.ic_default_user)
                    .placeholder(R.drawable.ic_default_user).into(ivHeadImage);

            tvName.setText(UserManager.getInstance().getUserModel().getUSERNAME());

            // Whole days left until the end time: the millisecond gap is divided by 86,400,000 and
            // truncated toward zero, so an end time 36 hours away gives 1 and one 12 hours past
            // gives 0.
            long days = (model.getEndTimeL() - System.currentTimeMillis()) / (1000 * 60 * 60 * 24);

            tvMemberType.setText(model.getVipName() + "   还有" + days + "天");
            // The day count is wrapped in an HTML font tag so that only the number shows in the
            // accent colour, after the VIP name and a run of spaces.
            tvMemberType.setText(Html.fromHtml(String.format(Locale.getDefault(), model.getVipName() + "     还有<font color=#f48212>%s</font>天", days)));

            tvInfo.setText(model.getInfo());
            itemView.findViewById(R.id.tvBuy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's model travels with the event so the receiver knows which
                    // membership the extra purchase is for.
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.Type.BUY_MORE, model));
                }
            });
        }
    }

    class OpenItemViewHolder extends MemberViewHolder {
        private TextView tvInfo;
        private List<CardModel> model;

        public OpenItemViewHolder(View itemView) {
            super(itemView);
            tvInfo = (TextView) itemView.findViewById(R.id.tvInfo);
        }

        @Override
        public void setData(Object data, int position) {
            super.setData(data, position);
            model = (List<CardModel>) data;

            String info = "";
            // Opening a membership needs a logged-in user: a logged-in user's tap sends the whole
            // card list in a MEMBER_LIST event, while anyone else is routed to the login screen.
            itemView.findViewById(R.id.tvBuy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.Type.MEMBER_LIST, model));
                    } else {
                        RouteManager.getInstance().toLogin(itemView.getContext());
                    }

                }
            });
            // Builds one block per card, "name : info" followed by two line breaks, so two cards
            // give two blocks separated by a blank line.
            for (int i = 0; i < model.size(); i++) {
                info = info + model.get(i).getName() + " : " + model.get(i).getInfo() + "\n\n";
                tvInfo.setText(info);
            }
        }
    }


    class ItemViewHolder extends MemberViewHolder {
        private AutoLinearLayout layoutCard;
        private TextView tvPrise;
        private TextView tvCardType;
        private List<CardModel> model;

        public ItemViewHolder(View itemView) {
            super(itemView);
            layoutCard = (AutoLinearLayout) itemView.findViewById(R.id.layoutCard);
            tvPrise = (TextView) itemView.findViewById(R.id.tvPrise);
            tvCardType = (TextView) itemView.findViewById(R.id.tvCardType);
        }

        @Override
        public void setData(Object data, int position) {
            super.setData(data, position);
            model = (List<CardModel>) data;
            // With isOpen true the row at adapter position p shows card p; with it false the row
            // shows card p - 1, so position 1 shows the first card.
            if (isOpen) {
                tvCardType.setText(model.get(position).getName());
                tvPrise.setText("¥" + model.get(position).getFee_str() + "元/" + model.get(position).getRemark());
            } else {
                tvCardType.setText(model.get(position - 1).getName());
                tvPrise.setText("¥" + model.get(position - 1).getFee_str() + "元/" + model.get(position - 1).getRemark());
            }

            // Backgrounds cycle by adapter position modulo 3: positions 0, 3, 6 are orange, 1, 4,
            // 7 purple and 2, 5, 8 blue; position 4 gives (4 - 1) % 3 == 0 and so purple.
            if (position == 0 || position % 3 == 0) {
                layoutCard.setBackgroundResource(R.drawable.ic_member_orangel);

            } else if (position == 1 || (position - 1) % 3 == 0) {
                layoutCard.setBackgroundResource(R.drawable.ic_member_purple);
            } else if (position == 2 || (position - 2) % 3 == 0) {
                layoutCard.setBackgroundResource(R.drawable.ic_member_blue);
            }
        }
    }

}
