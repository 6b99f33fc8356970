/*
 * RecyclerView adapter for a mixed list where each ItemModel carries a view type and a data
 * object. The type chooses the layout in onCreateViewHolder (1001 title, 1002 course), and
 * onBindViewHolder passes the data to that holder's setData. The title holder's two entries open
 * the user's courses or post a GO_USER event, which MainActivity handles by moving to its last
 * tab. The course holder shows a course's name and loads its image with Glide, clearing the
 * earlier load when the holder is reused.
 */
package com.jalnevel.cslive.ui.main;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalnevel.cslive.R;
import com.jalnevel.cslive.event.MessageEvent;
import com.jalnevel.cslive.manager.RouteManager;
import com.jalnevel.cslive.model.CourseModel;
import com.jalnevel.cslive.model.ItemModel;
import com.jalnevel.cslive.utils.Constants;
import com.jalnevel.cslive.utils.LogUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MainViewHolder> {

    /**
     * Owned by the adapter; replaceAll copies elements into it and never keeps the caller's list.
     */
    private List<ItemModel> dataList = new ArrayList<>();


    /**
     * A null or empty list leaves the adapter empty. notifyDataSetChanged redraws every row
     * because no finer change is tracked.
     */
    public void replaceAll(@Nullable List<ItemModel> list) {
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();

    }

    /**
     * Base holder. Scales the inflated row with AutoUtils, and its default setData ignores the
     * data.
     */
    public class MainViewHolder extends RecyclerView.ViewHolder {
        public MainViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
        }

        public void setData(Object data) {

        }
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MainViewHolder holder = null;
        // 1001: title item, 1002: course content item
        switch (viewType) {
            case 1001:
                holder = new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_title, parent, false));
                break;
            case 1002:
                holder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_content, parent, false));
                break;
        }
        return holder;
    }

    /**
     * Passes only the item's data object, so its class must match what the holder for that item's
     * type casts to.
     */
    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        holder.setData(dataList.get(position).data);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Each item's own type is returned as is, so it has to be 1001 or 1002 to get a holder from
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).type;
    }


    /**
     * The listeners depend on no item data, so they are set once per holder in the constructor.
     */
    class TitleViewHolder extends MainViewHolder {
        public TitleViewHolder(final View itemView) {
            super(itemView);
            itemView.findViewById(R.id.layoutMyCourse).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteManager.getInstance().toMyCourseActivity(itemView.getContext());
                }
            });

            itemView.findViewById(R.id.layoutMyMember).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // MainActivity's onMessageEvent handles GO_USER by scrolling to its last tab,
                    // the user center.
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.Type.GO_USER, null, null));

                }
            });
        }

        @Override
        public void setData(Object data) {
            super.setData(data);
        }
    }

    /**
     * The click listener is set once and reads the model field, so a click always opens whichever
     * course was bound last.
     */
    class ItemViewHolder extends MainViewHolder {

        private TextView tvCourseName;
        private ImageView ivCourseImage;

        private CourseModel model;

        /**
         * The image load of the course bound last, cleared when the holder is bound again.
         */
        private SimpleTarget<Bitmap> imageTarget;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            tvCourseName = (TextView) itemView.findViewById(R.id.tvCourseName);
            ivCourseImage = (ImageView) itemView.findViewById(R.id.ivCourseImage);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteManager.getInstance().toCourseDetailActivity(itemView.getContext(), model.getID());
                }
            });
        }

        @Override
        public void setData(Object data) {
            super.setData(data);
            // Items of type 1002 must carry a CourseModel, or this cast fails.
            model = (CourseModel) data;

            tvCourseName.setText(model.getNAME());
            LogUtils.e("image--->" + Constants.BASE_PIC_URL + model.getB_IMG());
            // A recycled holder drops the earlier course's load, so its image cannot arrive after
            // this course's, and shows the default image until this course's arrives.
            if (imageTarget != null) {
                Glide.clear(imageTarget);
                ivCourseImage.setImageResource(R.drawable.ic_default_home);
            }
            // The image URL is BASE_PIC_URL followed by the course's B_IMG. The target is kept so
            // the next bind can cancel this load.
            imageTarget = Glide.with(itemView.getContext())
                    .load(Constants.BASE_PIC_URL + model.getB_IMG())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            ivCourseImage.setImageBitmap(resource);
                            // CENTER scale type is set only when an image loads; a failed load
                            // swaps in the default image.
                            ivCourseImage.setScaleType(ImageView.ScaleType.CENTER);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            ivCourseImage.setImageResource(R.drawable.ic_default_home);
                        }
                    });

        }
    }

}
