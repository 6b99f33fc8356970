/*
 * Shows the user's courses in a four-column grid, merging two server lists sorted newest first.
 * Loading is a fixed chain: initData or a pull-to-refresh asks the combo presenter, whose success
 * resets courseModelArrayList and then asks the other presenter; that one's success or error
 * appends to the shared list, sorts it and gives it to the adapter. Items record their source list
 * through setMyCourse: false for combo results, true for the others.
 */
package com.jalnevel.cslive.ui.mycourse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.base.BaseActivity;
import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.model.CourseModel;
import com.jalnevel.cslive.ui.main.CourseAdapter;
import com.jalnevel.cslive.utils.DateUtil;
import com.jalnevel.cslive.utils.ToastUtils;
import com.jalnevel.cslive.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class MyCourseActivity extends BaseActivity implements
		MyCourseContract.View, MyComboCourseContract.View {

	private CourseAdapter adapter;
	private RecyclerView recycleView;
	private SwipeRefreshLayout swipe_layout;

	private MyCourseContract.Presenter myCoursePresenter;// 公开课按机构
	private MyComboCourseContract.Presenter myComboCoursePresenter;

	/**
	 * Null until the first combo success; only code that runs after that reads it.
	 */
	private ArrayList<CourseModel> courseModelArrayList;// 所有课程
	@Override
	protected int getContentView() {
		return R.layout.activity_my_course;
	}

	@Override
	protected void initView() {
		recycleView = (RecyclerView) findViewById(R.id.recycleView);
		GridLayoutManager manager = new GridLayoutManager(this, 4);
		recycleView.setLayoutManager(manager);
		recycleView.addItemDecoration(new DividerItemDecoration(56));
		recycleView.setHasFixedSize(true);
		adapter = new CourseAdapter();
		recycleView.setAdapter(adapter);
		swipe_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
	}

	@Override
	protected void initListener() {
		findViewById(R.id.tvFinish).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		swipe_layout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						myComboCoursePresenter.getMyComboCourse(UserManager.getInstance()
								.getUserModel().getID());
					}
				});
	}

	@Override
	protected void initData() {
		// The dialog stays up through combo success and is dismissed by the my-course callbacks or
		// by a combo error.
		showLoading(getResources().getString(R.string.loading));
		myCoursePresenter = new MyCoursePresenter(this, this);
		myComboCoursePresenter = new MyComboCoursePresenter(this, this);
		myComboCoursePresenter.getMyComboCourse(UserManager.getInstance()
				.getUserModel().getID());
	}

	/**
	 * 获取公开课按机构成功
	 * @param courseModels
	 */
	@Override
	public void getMyCourseSuccess(ArrayList<CourseModel> courseModels) {
		cancelLoading();
		swipe_layout.setRefreshing(false);
		// A null or empty result adds nothing, yet the list is still sorted and shown so the combo
		// courses appear.
		if (null != courseModels && courseModels.size() != 0) {
			for (int i = 0; i < courseModels.size(); i++) {
				courseModels.get(i).setMyCourse(true);
			}
			courseModelArrayList.addAll(courseModels);
		}
		sortData(courseModelArrayList);
	}

	/**
	 * 按创建时间倒序排列后显示
	 */
	private void sortData(ArrayList<CourseModel> mList) {
		// Comparing rhs to lhs reverses date order: a course created later compares greater and so
		// sorts first.
		Collections.sort(mList, new Comparator<CourseModel>() {
			@Override
			public int compare(CourseModel lhs, CourseModel rhs) {
				Date date1 = DateUtil.stringToDate(lhs.getCREATE_TIME());
				Date date2 = DateUtil.stringToDate(rhs.getCREATE_TIME());
				return date2.compareTo(date1);
			}
		});
		adapter.replaceAll(mList);
	}

	@Override
	public void getMyCourseError(String msg) {
		cancelLoading();
		swipe_layout.setRefreshing(false);
		ToastUtils.show(msg);
		// The combo courses loaded before this request are still shown.
		sortData(courseModelArrayList);
	}

	@Override
	public void getMyComboCourseSuccess(
			ArrayList<CourseModel> courseModels) {
		// A fresh list covers a null or empty combo result; otherwise the returned list itself is
		// kept and later extended.
		courseModelArrayList = new ArrayList<CourseModel>();
		if (null != courseModels && courseModels.size() != 0) {
			for (int i = 0; i < courseModels.size(); i++) {
				courseModels.get(i).setMyCourse(false);
			}
			courseModelArrayList = courseModels;
		}
		// Started only here, so its results always append to the combo list just built.
		myCoursePresenter.getMyCourse(UserManager.getInstance().getUserModel()
				.getID());
	}

	@Override
	public void getMyComboCourseError(String msg) {
		// The my-course request is not made, and the grid keeps its previous contents.
		cancelLoading();
		swipe_layout.setRefreshing(false);
		ToastUtils.show(msg);
	}
}
