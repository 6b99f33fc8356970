/*
 * Contract pairing a view, which receives a page of courses or an error message, with a presenter
 * that fetches courses by grade, subject, page number and rows per page.
 */
package com.jalnevel.cslive.ui.main;

import com.jalnevel.cslive.base.BasePresenter;
import com.jalnevel.cslive.base.BaseView;
import com.jalnevel.cslive.model.CourseModel;

import java.util.List;

public class SubjectCourseListContract {

    public interface View extends BaseView {
        void getSubjectCourseListSuccess(List<CourseModel> courseModels);

        void getSubjectCourseListError(String msg);
    }

    public interface Presenter extends BasePresenter {
        void getSubjectCourseList(String gradeId, String subjectId, int pageNo, int rowCount);
    }

}
