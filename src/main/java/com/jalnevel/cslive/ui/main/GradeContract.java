/*
 * Pairs the grade-list request with its success and failure callbacks; CourseFragment implements
 * the view side and builds its grade popup from the result.
 */
package com.jalnevel.cslive.ui.main;

import com.jalnevel.cslive.base.BasePresenter;
import com.jalnevel.cslive.base.BaseView;
import com.jalnevel.cslive.model.AllGradeModel;

import java.util.List;

public class GradeContract {

    public interface Presenter extends BasePresenter {
        /**
         * 年级列表
         */
        void getGradeList();
    }

    public interface View extends BaseView {
        /**
         * 年级列表接口返回成功
         */
        void getListSuccess(List<AllGradeModel> gradeModels);

        /**
         *  年级列表接口返回失败
         */
        void getListError(String msg);
    }

}
