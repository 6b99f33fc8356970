/*
 * Pairs the request for the course list with the two view callbacks that receive its outcome.
 */
package com.jalnevel.cslive.ui.main;

import com.jalnevel.cslive.base.BasePresenter;
import com.jalnevel.cslive.base.BaseView;
import com.jalnevel.cslive.model.CourseListModel;

import java.util.List;

public class CourseListContract {

    public interface Presenter extends BasePresenter {
        /**
         * 课程列表
         */
        void getCourseList();
    }

    public interface View extends BaseView {
        /**
         * 课程列表接口返回成功
         */
        void getListSuccess(List<CourseListModel> courseModels);

        /**
         *  课程列表接口返回失败
         */
        void getListError(String msg);
    }

}
