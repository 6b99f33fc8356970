/*
 * Declares how the list of the user's combo packages is requested by user ID and delivered back to
 * a view, either as course models or as an error message.
 */
package com.jalnevel.cslive.ui.mycourse;

import com.jalnevel.cslive.base.BasePresenter;
import com.jalnevel.cslive.base.BaseView;
import com.jalnevel.cslive.model.CourseModel;

import java.util.ArrayList;

/**
 * @describe 组合包课程
 */
public class MyComboCourseContract {
    public interface Presenter extends BasePresenter {
        void getMyComboCourse(int userId);
    }

    public interface View extends BaseView {
        void getMyComboCourseSuccess(ArrayList<CourseModel> list);

        void getMyComboCourseError(String errormsg);
    }
}
