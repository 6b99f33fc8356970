/*
 * Shows a course's lectures as a list, one row per lecture, and turns taps into actions.
 * replaceAll fills the list, and onBindViewHolder hands each lecture and its position to the
 * holder's setData. setData sets the lecture number, date, time, the test entry and the action
 * button. Taps either open screens through RouteManager or post MessageEvents on the default
 * EventBus; the hosting fragment handles those events. The join action changes the lecture's type
 * in place, so a later refresh shows the new state.
 */
package com.jalnevel.cslive.ui.coursedetail;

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
import com.jalnevel.cslive.model.CourseDetailModel;
import com.jalnevel.cslive.utils.DateUtil;
import com.jalnevel.cslive.utils.StringUtil;
import com.jalnevel.cslive.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseDetailAdapter extends RecyclerView.Adapter<CourseDetailAdapter.BaseViewHolder> {

    /**
     * Created once and never replaced, so it is never null; replaceAll changes its contents in
     * place.
     */
    private List<CourseDetailModel.ListLectureBean> dataList = new ArrayList<>();


    /**
     * Clears first, so passing null or an empty list leaves the adapter with no rows. The whole
     * list is then rebound, because the change is not reported row by row.
     */
    public void replaceAll(@Nullable List<CourseDetailModel.ListLectureBean> data) {
        dataList.clear();
        if (data != null && data.size() > 0) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_detail_list, parent, false));
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Passes the position as well, because the lecture number label is counted from it rather
        // than taken from the model.
        holder.setData(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Each holder looks up its views once. It keeps the lecture last bound in model, and the click
     * listeners made in setData read that field when tapped, so they act on whatever lecture the
     * row shows at that moment.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSpeakNum;
        private TextView tvCourseName;
        private TextView tvTime;
        private TextView tvTeaching;
        private TextView tvTest;
        private TextView tvDay;
        private TextView tvYear;
        private AutoLinearLayout layoutLive;

        private CourseDetailModel.ListLectureBean model;

        public BaseViewHolder(View itemView) {
            super(itemView);
            tvSpeakNum = (TextView) itemView.findViewById(R.id.tvSpeakNum);
            tvCourseName = (TextView) itemView.findViewById(R.id.tvCourseName);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvTeaching = (TextView) itemView.findViewById(R.id.tvTeaching);
            tvTest = (TextView) itemView.findViewById(R.id.tvTest);
            tvDay = (TextView) itemView.findViewById(R.id.tvDay);
            tvYear = (TextView) itemView.findViewById(R.id.tvYear);
            layoutLive = (AutoLinearLayout) itemView.findViewById(R.id.layoutLive);
        }

        public void setData(Object data, int position) {
            model = (CourseDetailModel.ListLectureBean) data;
            tvCourseName.setText(model.getNAME());
            // Numbers from one: position 0 shows "第 1 讲 :".
            tvSpeakNum.setText("第 " + (position + 1) + " 讲" + " :");

            // Date and time are only bound when both times are present; otherwise they are
            // cleared, so a recycled row keeps no texts of the lecture it showed before.
            if (!StringUtil.isEmpty(model.getSTART_TIME()) && !StringUtil.isEmpty(model.getEND_TIME())) {
                String classBegin = model.getSTART_TIME();
                // Expects a date part before the first space in year-month-day order. For
                // "2018-05-07 19:30:00", the date part splits into "2018", "05" and "07", so day
                // is "07" and month is "05".
                String day = classBegin.split(" ")[0].split("-")[2];
                String month = classBegin.split(" ")[0].split("-")[1];
                String classEnd = model.getEND_TIME();

                tvDay.setText(day);
                tvYear.setText(month + "月");

                // Cuts the hour and minute from the last eight characters of each time. Take
                // "2018-05-07 19:30:00" to "2018-05-07 21:00:00": the range is length-8 to
                // length-3, which gives "19:30-21:00". DateUtil then adds the weekday of the
                // start.
                tvTime.setText("开课时间 ：" + classBegin.substring(classBegin.length() - 8, classBegin.length() - 3) + "-" + classEnd.substring(classEnd.length() - 8, classEnd.length() - 3)
                        + "  (" + DateUtil.getWeekByDateStr(classBegin) + ")");
            } else {
                tvDay.setText("");
                tvYear.setText("");
                tvTime.setText("");
            }
            // A paper id of 0 hides the test entry. The listener below is still attached, but a
            // GONE view receives no taps.
            if (model.getUsre_paper_id() == 0) {
                tvTest.setVisibility(View.GONE);
            } else {
                tvTest.setVisibility(View.VISIBLE);
            }
            tvTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens an in-app web page whose query carries the current user's ID, the
                    // course ID and the lecture ID. The user model is read at tap time, not at
                    // bind time.
                    RouteManager.getInstance().toWebView(itemView.getContext(),
                            "http://exam.example/liveUserPaper/indexApp?studentId=" +
                                    UserManager.getInstance().getUserModel().getID() + "&courseId="
                                    + model.getCourseId() + "&lectureId=" + model.getID());
                }
            });
            // The lecture type picks both the label and the tap action. Each listed type sets its
            // own listener, so a recycled row does not keep the action of the lecture it showed
            // before.
            switch (model.getType()) {
                case 1:
                    tvTeaching.setText("去上课");
                    layoutLive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (UserManager.getInstance().isLogin()) {
                                // 8: enter the live room
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.Type.JOIN_LIVE_ROOM, model));
                                // Marks the lecture as type 2 in memory only. The row keeps
                                // showing "去上课" until it is rebound, for example when the fragment
                                // handles REF_LIVE_LIST.
                                model.setType(2);
                            } else {
                                // A logged-out user is sent to login and no event is posted, so
                                // the type stays 1.
                                RouteManager.getInstance().toLogin(itemView.getContext());
                            }
                        }
                    });
                    break;
                case 2:
                    // Replay is offered only when playBackKey is "1"; otherwise the row reads
                    // ended and takes no click.
                    if (model.getPlayBackKey().equals("1")) {
                        tvTeaching.setText("精彩回放");
                        layoutLive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (UserManager.getInstance().isLogin()) {
                                    // 7: play the recorded lecture
                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.Type.PLAY_BACK_KEY_MY, model));
                                } else {
                                    RouteManager.getInstance().toLogin(itemView.getContext());
                                }
                            }
                        });
                    } else {
                        tvTeaching.setText("已结束");
                        layoutLive.setOnClickListener(null);
                    }
                    break;
                case 3:
                    tvTeaching.setText("未开始");
                    layoutLive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.show("课程还未开始");
                        }
                    });
                    break;


            }


        }

    }


}
