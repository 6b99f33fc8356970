/*
 * Shows a live chat as a RecyclerView list of ItemModel entries, where each entry's type picks one
 * of five row layouts and its data is handed to that row's holder. add appends incoming batches
 * and caps the list, choosing between a ranged insert notice and a full refresh.
 * onCreateViewHolder maps each type code to a ChatViewHolder subclass, and onBindViewHolder calls
 * that holder's setData. Each setData casts the data to ChatModel and fills in names, text, role
 * labels, send times and images. Tapping an image row posts a MessageEvent on the default
 * EventBus.
 */
package com.jalnevel.cslive.ui.live;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnevel.cslive.R;
import com.jalnevel.cslive.event.MessageEvent;
import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.model.ChatModel;
import com.jalnevel.cslive.model.ItemModel;
import com.jalnevel.cslive.utils.DateUtil;
import com.jalnevel.cslive.utils.LogUtils;
import com.jalnevel.cslive.utils.StringUtil;
import com.calnelin.keyboard.ChatTextView;
import com.github.library.bubbleview.BubbleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ChatMsgListAdapter extends RecyclerView.Adapter<ChatMsgListAdapter.ChatViewHolder> {
    /**
     * Position-indexed rows read by getItemCount, getItemViewType and onBindViewHolder; the shown
     * code changes it only inside add, and always in place.
     */
    private ArrayList<ItemModel> itemModels = new ArrayList<>();

    // Keeps at most the newest 1000 messages in the list
    public void add(ArrayList<ItemModel> arrayList) {
        final int addSize = arrayList.size();
        LogUtils.e("addSize--->" + addSize);
        // A batch larger than 1000 replaces the current list with the whole batch, and every row
        // is redrawn.
        if (addSize > 1000) {
            itemModels.clear();
            itemModels.addAll(arrayList);
            notifyDataSetChanged();
        } else {
            // Scratch copy of the old rows followed by the new ones, used only to measure the
            // combined size and to slice its tail.
            final ArrayList<ItemModel> tem = new ArrayList<>();
            // Read before the list grows, so it is the first new position: with 10 rows already
            // shown, new rows start at 10.
            int start = itemModels.size();
            tem.addAll(itemModels);
            tem.addAll(arrayList);
            int allSize = tem.size();
            if (allSize > 1000) {
                LogUtils.e("allSize--->" + allSize);
                itemModels.clear();
                // Example: 900 rows plus 300 new gives allSize 1200, and subList(200, 1200) keeps
                // the last 1000 while dropping the 200 oldest; every position shifts, so a full
                // refresh follows.
                itemModels.addAll(tem.subList(allSize - 1000, allSize));
                notifyDataSetChanged();
            } else {
                itemModels.addAll(arrayList);
                // Example: 10 rows plus 5 new reports rows 10 to 14 as inserted; an empty batch
                // reports an insert of zero rows.
                notifyItemRangeInserted(start, addSize);
            }
        }
        LogUtils.e("arrayList size:" + itemModels.size());
    }


    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChatViewHolder chatViewHolder = null;
        switch (viewType) {
            case 10011:
                chatViewHolder = new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_image, parent, false));
                break;
            case 10012:
                chatViewHolder = new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false));
                break;
            case 10013:
                chatViewHolder = new SystemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_system, parent, false));
                break;
            case 10022:
                chatViewHolder = new MyChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_chat, parent, false));
                break;
            case 10023:
                chatViewHolder = new MyChatImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_chat_image, parent, false));
                break;
        }
        return chatViewHolder;
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, final int position) {
        // Only the data field is passed on; the holder already matches the row because
        // getItemViewType reads the same item's type.
        Object data = itemModels.get(position).data;
        holder.setData(data);
    }

    @Override
    public int getItemCount() {
        return itemModels != null ? itemModels.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The stored type is returned unchanged, so ItemModel.type must be one of the five codes
        // handled in onCreateViewHolder.
        ItemModel itemModel = itemModels.get(position);
        return itemModel.type;
    }

    /**
     * Row for an image message: sender name, role label and a bubble image loaded from
     * entity.content.
     */
    private class ImageViewHolder extends ChatViewHolder {
        private TextView tv_name;
        private TextView tv_time;
        private BubbleImageView mImageView;

        public ImageViewHolder(View view) {
            super(view);
            tv_name = (TextView) itemView.findViewById(R.id.tv_chat_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            mImageView = (BubbleImageView) itemView.findViewById(R.id.iv_chat_image);
        }

        @Override
        void setData(Object object) {
            super.setData(object);
            final ChatModel entity = (ChatModel) object;
            Log.e("cech", "cheh" + entity.content);
            String name = entity.name;
            // Role 1 shows the label 老师, 2 shows 助教, and 3 hides the label; any other value leaves
            // the label as the recycled row last set it.
            switch (entity.type) {
                case 1:
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText("老师");
                    break;
                case 2:
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText("助教");
                    break;
                case 3:
                    tv_time.setVisibility(View.GONE);
                    break;
            }
            tv_name.setText(name);
            // Glide binds mImageView directly, so a recycled row's earlier load is cancelled.
            Glide.with(itemView.getContext()).load(entity.content)
                    .asBitmap()
                    .placeholder(R.drawable.moren_course)
                    .error(R.drawable.moren_course)
                    .into(mImageView);
            // The listener is set again on every bind so it captures this row's entity, and the
            // tap posts MOVE_ZOOM_IMAGE carrying entity.content.
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.Type.MOVE_ZOOM_IMAGE, null, entity.content));
                }
            });

        }
    }

    /**
     * Row for a system notice: only the content text, with no name, label or avatar.
     */
    private class SystemViewHolder extends ChatViewHolder {
        private ChatTextView mChatTextView;

        public SystemViewHolder(View view) {
            super(view);
            mChatTextView = (ChatTextView) itemView.findViewById(R.id.tv_content);
        }

        @Override
        void setData(Object object) {
            super.setData(object);
            ChatModel chatModel = (ChatModel) object;
            mChatTextView.setText(chatModel.content);
        }
    }

    private class TextViewHolder extends ChatViewHolder {

        private TextView tv_name;
        private ChatTextView tv_content;
        private TextView tv_time;
        private ImageView ivImage;

        public TextViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_content = (ChatTextView) itemView.findViewById(R.id.tv_content);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
        }

        @Override
        void setData(Object object) {
            // Unlike the other holders, this one does not call super.setData, which is empty in
            // the base class.
            ChatModel entity = (ChatModel) object;
            String name = entity.name;
            // All three roles set the same left bubble background; a role outside 1 to 3 keeps the
            // label and background from the recycled row.
            switch (entity.type) {
                case 1:
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText("老师");
                    tv_content.setBackgroundResource(R.drawable.ic_chat_left);
                    break;
                case 2:
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText("助教");
                    tv_content.setBackgroundResource(R.drawable.ic_chat_left);
                    break;
                case 3:
                    tv_time.setVisibility(View.GONE);
                    tv_content.setBackgroundResource(R.drawable.ic_chat_left);
                    break;
            }
            tv_name.setText(name);
            tv_content.setText(entity.content);
            // The avatar is the sender's head image that came with the message.
            Glide.with(itemView.getContext())
                    .load(entity.headImg)
                    .placeholder(R.drawable.ic_default_user)
                    .error(R.drawable.ic_default_user)
                    .into(ivImage);

        }
    }

    /**
     * Row for the user's own text message, whose avatar comes from the logged-in user held by
     * UserManager rather than from the message.
     */
    private class MyChatViewHolder extends ChatViewHolder {
        private TextView tv_name;
        private ChatTextView tv_content;
        private TextView tv_time;
        private ImageView ivImage;

        public MyChatViewHolder(View view) {
            super(view);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_content = (ChatTextView) itemView.findViewById(R.id.tv_content);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
        }

        @Override
        void setData(Object object) {
            super.setData(object);
            ChatModel entity = (ChatModel) object;
            tv_name.setText(entity.name);
            tv_content.setText(entity.content);
            // An empty sendtime is replaced by the current time formatted by DateUtil, so that
            // text is recomputed each time the row is bound again.
            if (StringUtil.isEmpty(entity.sendtime)) {
                tv_time.setText(DateUtil.getDateToString(System.currentTimeMillis()));
            } else {
                tv_time.setText(entity.sendtime);
            }
            Glide.with(itemView.getContext())
                    .load(UserManager.getInstance().getUserModel().getHEAD_IMG())
                    .placeholder(R.drawable.ic_default_user)
                    .error(R.drawable.ic_default_user)
                    .into(ivImage);
        }
    }


    /**
     * Row for the user's own image message; this holder binds only the name and time and loads no
     * image.
     */
    private class MyChatImageViewHolder extends ChatViewHolder {
        private TextView tv_name;
        private TextView tv_time;

        public MyChatImageViewHolder(View view) {
            super(view);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }

        @Override
        void setData(Object object) {
            super.setData(object);
            ChatModel entity = (ChatModel) object;
            tv_name.setText(entity.name);
            if (StringUtil.isEmpty(entity.sendtime)) {
                tv_time.setText(DateUtil.getDateToString(System.currentTimeMillis()));
            } else {
                tv_time.setText(entity.sendtime);
            }
        }
    }

    /**
     * Common base type that lets the adapter call setData on any row; its setData does nothing by
     * default.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        public ChatViewHolder(View itemView) {
            super(itemView);
        }

        void setData(Object object) {

        }
    }
}
