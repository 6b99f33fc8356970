/*
 * Declares the my-course view callbacks and the presenter request that fetches a student's
 * courses.
 */
package com.jalnevel.cslive.ui.mycourse;

import com.jalnevel.cslive.base.BasePresenter;
import com.jalnevel.cslive.base.BaseView;
import com.jalnevel.cslive.model.CourseModel;

import java.util.ArrayList;

public class MyCourseContract {
	public interface View extends BaseView {
		/**
		 * 获取公开课按机构成功
		 */
		void getMyCourseSuccess(ArrayList<CourseModel> courseModels);
		/**
		 * 获取公开课按机构失败
		 */
		void getMyCourseError(String msg);

	}

	/**
	 * getMyCourse takes the numeric student ID; MyCoursePresenter sends it to the server as a
	 * string.
	 */
	public interface Presenter extends BasePresenter {
		/**
		 * 获取公开课按机构
		 */
		void getMyCourse(int studentId);
	}
}
