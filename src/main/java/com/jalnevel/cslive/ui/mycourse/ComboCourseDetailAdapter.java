/*
 * Renders the lectures of a combo package as numbered rows, each showing a time range and an
 * action label chosen by the lecture's type. Rows do not open screens themselves. A click either
 * sends a guest to login or posts a MessageEvent carrying the lecture on the default EventBus, and
 * a listener elsewhere acts on that event. replaceAll is the only way data enters the adapter.
 */
package com.jalnevel.cslive.ui.mycourse;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.event.MessageEvent;
import com.jalnevel.cslive.manager.RouteManager;
import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.model.MyComboCourseDetailModel;
import com.jalnevel.cslive.utils.StringUtil;
import com.jalnevel.cslive.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ComboCourseDetailAdapter extends RecyclerView.Adapter<ComboCourseDetailAdapter.BaseViewHolder> {
    /**
     * The adapter's own list. replaceAll copies into it rather than keeping the caller's
     * reference.
     */
    private List<MyComboCourseDetailModel.ListLectureBean> dataList = new ArrayList<>();

    /**
     * Clears first, so passing null or an empty list leaves no rows. It then redraws every row
     * with notifyDataSetChanged.
     */
    public void replaceAll(@Nullable List<MyComboCourseDetailModel.ListLectureBean> list) {
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ComboCourseDetailAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ComboCourseDetailAdapter.BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_detail_list, parent, false));
    }


    @Override
    public void onBindViewHolder(ComboCourseDetailAdapter.BaseViewHolder holder, int position) {
        holder.setData(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        private MyComboCourseDetailModel.ListLectureBean model;
        private TextView tvSpeakNum;
        private TextView tvCourseName;
        private TextView tvTime;
        private TextView tvTeaching;

        public BaseViewHolder(View itemView) {
            super(itemView);

            tvSpeakNum = (TextView) itemView.findViewById(R.id.tvSpeakNum);
            tvCourseName = (TextView) itemView.findViewById(R.id.tvCourseName);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvTeaching = (TextView) itemView.findViewById(R.id.tvTeaching);

        }

        /**
         * Casts data to a lecture bean, so callers must pass that type. The bean is kept in model
         * for the click listeners built below.
         */
        public void setData(Object data, int position) {
            model = (MyComboCourseDetailModel.ListLectureBean) data;
            tvCourseName.setText(model.getNAME());
            // Lecture numbers are 1-based: position 0 shows as 第1讲.
            tvSpeakNum.setText("第" + (position + 1) + "讲");
            if (!StringUtil.isEmpty(model.getSTART_TIME()) && !StringUtil.isEmpty(model.getEND_TIME())) {
                String classBegin = model.getSTART_TIME();
                String classEnd = model.getEND_TIME();
                // Start keeps everything before its last colon, and end keeps the five characters
                // before its final three, so both times drop their seconds. For example, start
                // 14:00:00 has lastIndexOf 5 and gives 14:00, and end 15:30:00 gives substring(0,
                // 5) = 15:30. The end string must be at least eight characters long.
                int beginIndex = classBegin.lastIndexOf(":");
                tvTime.setText("时间：" + classBegin.substring(0, beginIndex) + "-" + classEnd.substring(classEnd.length() - 8, classEnd.length() - 3));
            } else {
                // Clearing is needed because holders are recycled and may still show a previous
                // lecture's time.
                tvTime.setText("");
            }
            // Each handled case sets both the label and the listener, replacing whatever a
            // recycled row carried. Other type values change neither.
            switch (model.getType()) {
                case 1:
                    tvTeaching.setText("去上课");
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both the live and the playback actions check login at click time,
                            // not bind time, so a row bound before login works once the user signs
                            // in.
                            if (UserManager.getInstance().isLogin()) {
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.Type.JOIN_LIVE_ROOM, model));
                                // The type change only alters the bean. The row keeps its label
                                // until it is bound again, for example after notifyDataSetChanged.
                                model.setType(2);
                            } else {
                                RouteManager.getInstance().toLogin(itemView.getContext());
                            }
                        }
                    });
                    break;
                case 2:
                    // getPlayBackKey() must not be null here. Only "1" gives a playback action;
                    // any other value shows the lecture as ended and takes no click.
                    if (model.getPlayBackKey().equals("1")) {
                        tvTeaching.setText("精彩回放");
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (UserManager.getInstance().isLogin()) {
                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.Type.PLAY_BACK_KEY_MY, model));
                                } else {
                                    RouteManager.getInstance().toLogin(itemView.getContext());
                                }

                            }
                        });
                    } else {
                        tvTeaching.setText("已结束");
                        itemView.setOnClickListener(null);
                    }
                    break;
                case 3:
                    tvTeaching.setText("未开始");
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.show("课程还未开始");
                        }
                    });
                    break;
            }
        }
    }
}
