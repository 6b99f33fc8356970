/*
 * Lists one subject's courses in a four-column grid and lets the user filter them by grade through
 * a popup. initData shows loading and starts two requests: the grade list and the first 20 courses
 * with an empty grade id. The grade result builds the popup, so the change button does nothing
 * until it arrives. A grade picked in the popup comes back as a SEND_GRADE message event, which
 * reloads the courses for that grade. Swipe-to-refresh repeats the first course request, and both
 * course callbacks stop the loading dialog and the refresh spinner.
 */
package com.jalnevel.cslive.ui.main;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.base.BaseFragment;
import com.jalnevel.cslive.event.MessageEvent;
import com.jalnevel.cslive.model.AllGradeModel;
import com.jalnevel.cslive.model.CourseModel;
import com.jalnevel.cslive.utils.ToastUtils;
import com.jalnevel.cslive.view.DividerGridItemDecoration;
import com.jalnevel.cslive.view.DividerItemDecoration;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表
 */
public class CourseFragment extends BaseFragment implements View.OnClickListener, SubjectCourseListContract.View, GradeContract.View {


    private RecyclerView recycleView;
    private CourseAdapter adapter;
    private SubjectCourseListContract.Presenter presenter;

    private GradeContract.Presenter gradePresenter;
    /**
     * Read from the arguments in initView and sent with every course request.
     */
    private String subjectId = "";


    private AutoRelativeLayout layoutTitle;
    private GradeAdapter gradeAdapter;
    /**
     * Null until the grade list arrives; it is rebuilt on each grade result.
     */
    private PopupWindow mPopupWindow;
    private SwipeRefreshLayout swipe_layout;
    /**
     * Holds the latest grade list, refilled before each popup is built.
     */
    private List<AllGradeModel> allGradeModels = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initView(@NonNull View view) {
        // Expects the arguments set by newInstance under the same key.
        subjectId = getArguments().getString("subjectId");

        recycleView = (RecyclerView) view.findViewById(R.id.recycleView);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        recycleView.setLayoutManager(manager);
        recycleView.addItemDecoration(new DividerItemDecoration(56));
        recycleView.setHasFixedSize(true);
        recycleView.setAdapter(adapter = new CourseAdapter());
        layoutTitle = (AutoRelativeLayout) view.findViewById(R.id.layoutTitle);

        swipe_layout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);


    }

    @Override
    protected void initListener(@NonNull View view) {
        view.findViewById(R.id.tvChangeCourse).setOnClickListener(this);
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Asks for page 1 of 20 with an empty grade id, the same as the first load rather
                // than with a grade chosen from the popup.
                presenter.getSubjectCourseList("",subjectId,1,20);

            }
        });
    }

    @Override
    protected void initData(@NonNull View view) {
        // Shown before both requests start; the course callbacks and the grade error cancel it.
        showLoading(getResources().getString(R.string.loading));
        // This fragment is passed twice, as the view that receives results and as the fragment
        // whose lifecycle GradePresenter binds its request to.
        gradePresenter = new GradePresenter(this, this);
        gradePresenter.getGradeList();
        presenter = new SubjectCourseListPresenter(this, this);
        presenter.getSubjectCourseList("",subjectId,1,20);
    }

    /**
     * Stores subjectId under the key that initView reads.
     */
    public static CourseFragment newInstance(String params) {
        Bundle args = new Bundle();
        args.putString("subjectId", params);
        CourseFragment fragment = new CourseFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The content is inflated without a parent because the popup window holds it. The fourth
     * constructor argument makes the window focusable, and the empty background drawable lets taps
     * outside close it. Grades appear three to a row.
     */
    private void initGradeDialog() {
        View contentInfoView = getActivity().getLayoutInflater().inflate(R.layout.pop_grade, null);
        mPopupWindow = new PopupWindow(contentInfoView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        RecyclerView rv = (RecyclerView) contentInfoView.findViewById(R.id.pop_recyclerview);

        rv.setHasFixedSize(true);
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        rv.setAdapter(gradeAdapter = new GradeAdapter());
        gradeAdapter.addData(allGradeModels);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.tvChangeCourse:
                // The popup exists once the grade list has arrived; until then, or after the grade
                // request failed, the tap does nothing.
                if (mPopupWindow != null) {
                    // Below the title bar, aligned to its end, where the button sits.
                    PopupWindowCompat.showAsDropDown(mPopupWindow, layoutTitle, 0, 0, Gravity.END);
                }
                break;
        }

    }

    /**
     * Every returned course is marked as the user's own, so a tap on any of them in CourseAdapter
     * opens the course detail rather than the combo detail.
     */
    @Override
    public void getSubjectCourseListSuccess(List<CourseModel> courseModels) {
        cancelLoading();
        swipe_layout.setRefreshing(false);
        // An empty result shows a toast and clears the rows.
        if (courseModels == null || courseModels.size() == 0) {
            ToastUtils.show("暂无数据");
        } else {
            for (int i = 0; i < courseModels.size(); i++) {
                courseModels.get(i).setMyCourse(true);
            }
        }
        adapter.replaceAll(courseModels);
    }

    @Override
    public void getSubjectCourseListError(String msg) {
        cancelLoading();
        swipe_layout.setRefreshing(false);
        ToastUtils.show(msg);
    }

    /**
     * A null or empty result still builds the popup, which then lists no grades.
     */
    @Override
    public void getListSuccess(List<AllGradeModel> gradeModels) {
        allGradeModels.clear();
        if (gradeModels != null&&gradeModels.size()>0) {
            allGradeModels.addAll(gradeModels);
        }
        initGradeDialog();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.type) {
            // The event's data is the chosen grade id as a String, and an empty id is ignored.
            case MessageEvent.Type.SEND_GRADE: {
                //刷新数据
                String gradeId = (String) event.data;
                if (!TextUtils.isEmpty(gradeId)) {
                    // Reloads page 1 of 20 for the chosen grade.
                    presenter.getSubjectCourseList(gradeId, subjectId, 1, 20);
                   mPopupWindow.dismiss();
                }
            }
            break;
        }
    }

    @Override
    public void getListError(String msg) {
        cancelLoading();
        ToastUtils.show(msg);
    }
}
