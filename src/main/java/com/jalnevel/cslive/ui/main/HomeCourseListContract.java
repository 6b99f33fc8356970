/*
 * Pairs the home page's paged course request with the two callbacks through which the view
 * receives its outcome.
 */
package com.jalnevel.cslive.ui.main;

import com.jalnevel.cslive.base.BasePresenter;
import com.jalnevel.cslive.base.BaseView;
import com.jalnevel.cslive.model.CourseModel;

import java.util.List;

public class HomeCourseListContract {

    public interface Presenter extends BasePresenter {
        /**
         * 首页课程列表
         */
        void getCourseList(int pageNo, int count);
    }

    public interface View extends BaseView {
        /**
         * 课程列表接口返回成功
         */
        void getListSuccess(List<CourseModel> courseModels);

        /**
         *  课程列表接口返回失败
         */
        void getListError(String msg);
    }

}
