/*
 * Pairs the combo detail presenter, which loads a package by ID, with the view that receives
 * either the loaded model or a displayable error message.
 */
package com.jalnevel.cslive.ui.mycourse;

import com.jalnevel.cslive.base.BasePresenter;
import com.jalnevel.cslive.base.BaseView;
import com.jalnevel.cslive.model.MyComboCourseDetailModel;

public class ComboCourseDetailContract {
    public interface Presenter extends BasePresenter {
        void getComboCourseDetail(int courseId);
    }

    public interface View extends BaseView {
        void getCourseDetailSuccess(MyComboCourseDetailModel courseDetailModel);

        void getCourseDetailError(String errormsg);
    }
}
