/*
 * Shows a combo package's lectures from the model passed in its arguments and turns row clicks,
 * received as MessageEvents, into playback or live-class flows. A playback event asks
 * PlayBackKeyPresenter for a URL, and getPlayBackUrlSucc then opens VideoActivity. A join event
 * starts TLS login; after that, loginSucc performs the IM login, TlsLoginSucc joins the room group
 * through moveLive, and addGroupSucc opens LiveActivity. The lecture from the latest event is
 * stored in lectureBean and read by the later callbacks, so a newer event replaces it.
 */
package com.jalnevel.cslive.ui.mycourse;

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
import com.jalnevel.cslive.model.CurLiveInfo;
import com.jalnevel.cslive.model.MyComboCourseDetailModel;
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
import com.jalnevel.cslive.utils.ToastUtils;

public class MyComboCourseFragment extends BaseFragment implements TlsLoginContract.View, PlayBackKeyContract.View {
    private ComboCourseDetailAdapter adapter;
    private RecyclerView recycleView;
    private MyComboCourseDetailModel courseModel;
    private TlsLoginPresenter tlsLoginPresenter;
    private PlayBackKeyPresenter playBackKeyPresenter;
    /**
     * Lecture ID saved when playback is requested and passed to VideoActivity as a string.
     */
    private int videoId;
    private LoginHelper mLoginHelper;
    private MyComboCourseDetailModel.ListLectureBean lectureBean;

    @Override
    protected int getContentView() {
        return R.layout.fragment_course_detail;
    }

    /**
     * The model is stored under the key that initView reads back, so the two keys must stay equal.
     * The model must be Parcelable to travel this way.
     */
    public static MyComboCourseFragment newInstance(String type, MyComboCourseDetailModel courseModel) {
        Bundle args = new Bundle();
        MyComboCourseFragment fragment = new MyComboCourseFragment();
        args.putString(Constants.FRAGMENT_TYPE, type);
        args.putParcelable("CourseDetailModel", courseModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(@NonNull View view) {
        courseModel = getArguments().getParcelable("CourseDetailModel");
        recycleView = (RecyclerView) view.findViewById(R.id.recycleView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        recycleView.setHasFixedSize(true);
        recycleView.setAdapter(adapter = new ComboCourseDetailAdapter());

    }

    @Override
    protected void initListener(@NonNull View view) {

    }

    @Override
    protected void initData(@NonNull View view) {
        // Needs the adapter created in initView and the model's lecture list. A null list just
        // shows no rows.
        adapter.replaceAll(courseModel.getListLecture());
        mLoginHelper = new LoginHelper(getActivity(), this);
        tlsLoginPresenter = new TlsLoginPresenter(this);
        playBackKeyPresenter = new PlayBackKeyPresenter(this);
    }

    @Override
    public void getPlayBackUrlSucc(String url) {
        // An empty or null URL means no recording was found, and a toast is shown instead.
        if (!TextUtils.isEmpty(url)) {
            Log.e("TAG", "getPlayBackUrlSucc: " + url);
            VideoActivity.launch(getActivity(), url, "" + videoId, 2, lectureBean.getNAME());
        } else {
            ToastUtils.show("未找到此节直播课回放视频");
        }
    }

    @Override
    public void TlsLoginSucc() {
        ToastUtils.show("初始化SDK成功");
        moveLive(lectureBean);
    }

    @Override
    public void TlsLoginFail() {

    }

    @Override
    public void loginSucc(UserModel model) {
        ToastUtils.show("正在初始化SDK");
        // The IM identifier is Constants.TEST_S followed by the user's ID, signed with the user
        // signature from the same model.
        mLoginHelper.imLogin(Constants.TEST_S + model.getID(), model.getUserSig());
    }

    @Override
    public void loginFail(String msg) {

    }

    @Override
    public void addGroupSucc() {
        Intent intent = new Intent(getActivity(), LiveActivity.class);
        intent.putExtra("id_status", 0);

        // Both the intent extra and the saved user model get id_status 0, so any reader of either
        // sees the same value.
        UserModel model = UserManager.getInstance().getUserModel();
        model.setId_status(0);
        UserManager.getInstance().save(model);
        // The live session fields are filled from the chosen lecture before the activity starts.
        // The lecture ID becomes the room number and ROOM_ID becomes the group ID.
        CurLiveInfo.setHostID(String.valueOf(lectureBean.getTeracherId()));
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

    /**
     * 加入直播间
     */
    private void moveLive(MyComboCourseDetailModel.ListLectureBean model) {
        tlsLoginPresenter.addGroup(model.getROOM_ID());
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Calls the base handler first so its own event handling still runs.
        super.onMessageEvent(event);
        switch (event.type) {
            case MessageEvent.Type.PLAY_BACK_KEY_MY://精彩回放
                if (event.data != null && event.data instanceof MyComboCourseDetailModel.ListLectureBean) {
                    lectureBean = (MyComboCourseDetailModel.ListLectureBean) event.data;
                    videoId = lectureBean.getID();
                    // Both IDs are sent as strings, and the result comes back through
                    // getPlayBackUrlSucc.
                    playBackKeyPresenter.getPlayBackUrl(String.valueOf(lectureBean.getID()), String.valueOf(lectureBean.getCourseId()));
                }
                break;
            case MessageEvent.Type.JOIN_LIVE_ROOM://去上课
                if (event.data != null && event.data instanceof MyComboCourseDetailModel.ListLectureBean) {
                    lectureBean = (MyComboCourseDetailModel.ListLectureBean) event.data;
                    // Only the lecture is remembered here; the room is joined after login
                    // succeeds.
                    tlsLoginPresenter.loginTls();
                }
                break;
            case MessageEvent.Type.REF_LIVE_LIST:
                // Redraws the rows so that changes made to the beans, such as a type set after a
                // click, show up.
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
