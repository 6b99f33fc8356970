/*
 * Shows the lecture list of one course and turns the adapter's EventBus messages into playback or
 * live-room entry. A replay tap stores the lecture, checks sign-up and asks PlayBackKeyPresenter
 * for a URL; getPlayBackUrlSucc then opens VideoActivity. A join tap stores the lecture and starts
 * TlsLoginPresenter.loginTls. The callbacks loginSucc, TlsLoginSucc and addGroupSucc then log in
 * to IM, join the lecture's room and finally fill CurLiveInfo and start LiveActivity. lectureBean
 * is the state these steps share, so each callback acts on the lecture from the most recent event.
 */
package com.jalnevel.cslive.ui.coursedetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.base.BaseFragment;
import com.jalnevel.cslive.event.MessageEvent;
import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.model.CourseDetailModel;
import com.jalnevel.cslive.model.CurLiveInfo;
import com.jalnevel.cslive.model.UserModel;
import com.jalnevel.cslive.ui.live.LiveActivity;
import com.jalnevel.cslive.ui.live.PlayBackKeyContract;
import com.jalnevel.cslive.ui.live.PlayBackKeyPresenter;
import com.jalnevel.cslive.ui.live.TlsLoginContract;
import com.jalnevel.cslive.ui.live.TlsLoginPresenter;
import com.jalnevel.cslive.ui.live.presenters.LoginHelper;
import com.jalnevel.cslive.ui.vod.VideoActivity;
import com.jalnevel.cslive.utils.Constants;
import com.jalnevel.cslive.utils.LogUtils;
import com.jalnevel.cslive.utils.SubjectUtils;
import com.jalnevel.cslive.utils.ToastUtils;

public class CourseDetailFragment extends BaseFragment implements TlsLoginContract.View, PlayBackKeyContract.View {

    private RecyclerView recycleView;
    private CourseDetailAdapter adapter;
    private CourseDetailModel courseModel;
    private LoginHelper mLoginHelper;
    private TlsLoginPresenter tlsLoginPresenter;
    /**
     * Set by each join or replay event and read later by the async callbacks. A second tap before
     * those callbacks arrive switches them to the newer lecture.
     */
    private CourseDetailModel.ListLectureBean lectureBean;
    private PlayBackKeyPresenter playBackKeyPresenter;
    /**
     * Copied from the lecture when replay is requested, and passed as the video id once the URL
     * arrives.
     */
    private int videoId;

    @Override
    protected int getContentView() {
        return R.layout.fragment_course_detail;
    }

    @Override
    protected void initView(@NonNull View rootView) {
        // Requires arguments from newInstance(type, courseModel). The no-arg newInstance puts no
        // model there, and initData reads it unchecked.
        courseModel = getArguments().getParcelable("CourseDetailModel");

        recycleView = (RecyclerView) rootView.findViewById(R.id.recycleView);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(lm);
        recycleView.setHasFixedSize(true);
        adapter = new CourseDetailAdapter();
        recycleView.setAdapter(adapter);

    }

    @Override
    protected void initListener(@NonNull View rootView) {

    }

    @Override
    protected void initData(@NonNull View rootView) {
        // Relies on the adapter made in initView. A null lecture list just yields an empty list.
        adapter.replaceAll(courseModel.getListLecture());
        mLoginHelper = new LoginHelper(getActivity(), this);
        tlsLoginPresenter = new TlsLoginPresenter(this);
        playBackKeyPresenter = new PlayBackKeyPresenter(this);

    }

    /**
     * 获取一个实例
     */
    public static CourseDetailFragment newInstance(String type, CourseDetailModel courseModel) {
        Bundle bundle = new Bundle();
        CourseDetailFragment fragment = new CourseDetailFragment();
        bundle.putString(Constants.FRAGMENT_TYPE, type);
        bundle.putParcelable("CourseDetailModel", courseModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void TlsLoginSucc() {
        ToastUtils.show("初始化SDK成功");
        // Second step of joining: once the SDK login succeeds, the room of the stored lecture is
        // joined.
        moveLive(lectureBean);
    }

    @Override
    public void TlsLoginFail() {

    }

    @Override
    public void loginSucc(UserModel userModel) {
        ToastUtils.show("正在初始化SDK");
        // The IM identifier is Constants.TEST_S followed by the user's numeric ID, signed with the
        // user's UserSig.
        mLoginHelper.imLogin(Constants.TEST_S + userModel.getID(), userModel.getUserSig());
    }

    @Override
    public void loginFail(String message) {

    }

    /**
     * Last step of joining. It sets id_status 0 both in the intent and in the saved user. It also
     * fills the global CurLiveInfo that LiveActivity is started after. Host name and avatar come
     * from the first teacher of the course, so the course needs at least one teacher. The room
     * number is the lecture ID and the group id is the lecture's ROOM_ID.
     */
    @Override
    public void addGroupSucc() {
        Intent intent = new Intent(getActivity(), LiveActivity.class);
        intent.putExtra("id_status", 0);
        UserModel user = UserManager.getInstance().getUserModel();
        user.setId_status(0);
        UserManager.getInstance().save(user);
        CurLiveInfo.setHostID(String.valueOf(lectureBean.getTeracherId()));
        CurLiveInfo.setHostName(courseModel.getListTeacher().get(0).getNAME());
        CurLiveInfo.setHostAvator(courseModel.getListTeacher().get(0).getHEAD_IMG());
        CurLiveInfo.setTitle(lectureBean.getNAME());
        CurLiveInfo.setRoomNum(lectureBean.getID());
        CurLiveInfo.setStarttime(lectureBean.getSTART_TIME());
        CurLiveInfo.setEndtime(lectureBean.getEND_TIME());
        CurLiveInfo.setMembers(1);
        CurLiveInfo.setGroupId(lectureBean.getROOM_ID());
        LogUtils.e("ID" + lectureBean.getID());
        LogUtils.e("ROOM_ID" + lectureBean.getROOM_ID());
        startActivity(intent);

    }

    private void moveLive(CourseDetailModel.ListLectureBean bean) {
        tlsLoginPresenter.addGroup(bean.getROOM_ID());
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Lets the base fragment handle the event first; the cases below only add to that.
        super.onMessageEvent(event);
        switch (event.type) {
            // play the recorded lecture
            case MessageEvent.Type.PLAY_BACK_KEY_MY: {
                if (event.data != null && event.data instanceof CourseDetailModel.ListLectureBean) {
                    lectureBean = (CourseDetailModel.ListLectureBean) event.data;
                    videoId = lectureBean.getID();

                    // Playback is allowed only when SubjectUtils reports a sign-up value of 1;
                    // otherwise only a toast is shown.
                    if (SubjectUtils.getSignUp() == 1) {
                        showLoading(getResources().getString(R.string.loading));
                        // The loading indicator stays up until getPlayBackUrlSucc cancels it.
                        playBackKeyPresenter.getPlayBackUrl(String.valueOf(lectureBean.getID()), String.valueOf(lectureBean.getCourseId()));
                    } else {
                        ToastUtils.show("请先报名！");
                    }

                }
            }
            break;
            // enter the live room
            case MessageEvent.Type.JOIN_LIVE_ROOM: {
                if (event.data != null && event.data instanceof CourseDetailModel.ListLectureBean) {
                    lectureBean = (CourseDetailModel.ListLectureBean) event.data;
                    if (SubjectUtils.getSignUp() == 1) {
                        // Starts the login chain; the outcome arrives in loginSucc and not here.
                        tlsLoginPresenter.loginTls();
                    } else {
                        ToastUtils.show("请先报名！");
                    }

                }
            }
            break;
            case MessageEvent.Type.REF_LIVE_LIST: {
                // Rebinds every row, so changes made to lecture types in memory, such as after a
                // join tap, show up.
                adapter.notifyDataSetChanged();
            }
            break;
        }
    }

    @Override
    public void getPlayBackUrlSucc(String url) {
        cancelLoading();
        // An empty or null URL means no replay exists, and a toast is shown instead of opening the
        // player.
        if (!TextUtils.isEmpty(url)) {
            Log.e("TAG", "getPlayBackUrlSucc: "+url);
            VideoActivity.launch(getActivity(), url, videoId + "", 2, lectureBean.getNAME());
        } else {
            ToastUtils.show("未找到此节直播课回放视频");
        }
    }


    /**
     * Builds a fragment with empty arguments: no type and no course model.
     */
    public static CourseDetailFragment newInstance() {
        Bundle bundle = new Bundle();
        CourseDetailFragment fragment = new CourseDetailFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

}
