/*
 * Declares the calls between the course detail screen and its presenter: loading the course
 * detail, and paid or free sign-up, each reported back to the view as success or failure.
 */
package com.jalnevel.cslive.ui.coursedetail;

import com.jalnevel.cslive.base.BasePresenter;
import com.jalnevel.cslive.base.BaseView;
import com.jalnevel.cslive.model.CourseDetailModel;
import com.jalnevel.cslive.model.OrderPayModel;

public class CourseDetailContract {
    public interface View extends BaseView{
        //课程详情获取
        void getCourseDetailSuccess(CourseDetailModel courseDetailModel);
        void getCourseDetailError(String err);

        //报名
        void signUpSucc(OrderPayModel orderPayModel);
        /**
         * Carries no reason; the presenter shows the error text itself before calling this.
         */
        void signUpFail();

    }
    public interface Presenter extends BasePresenter{
        /**
         * The student id is an int here but a String in both sign-up calls.
         */
        void getCourseDetail(int studentId,int courseId);
        void signUp(int courseId,String studentId,int payType,String code);
        void signFreeUp(int courseId,String studentId,int payType,String code);

    }
}
