/*
 * Loads one combo package through AxtService and reports the outcome to its view. The request runs
 * on the IO scheduler and results arrive on the Android main thread, so the view may touch widgets
 * directly.
 */
package com.jalnevel.cslive.ui.mycourse;

import com.jalnevel.cslive.model.MyComboCourseDetailModel;
import com.jalnevel.cslive.net.AbsAPICallback;
import com.jalnevel.cslive.net.ApiException;
import com.jalnevel.cslive.net.AxtService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComboCourseDetailPresenter implements ComboCourseDetailContract.Presenter {
    private ComboCourseDetailContract.View courseDetailView;

    public ComboCourseDetailPresenter(ComboCourseDetailContract.View courseDetailView) {
        this.courseDetailView = courseDetailView;
    }

    @Override
    public void getComboCourseDetail(int courseId) {
        Observable<MyComboCourseDetailModel> observable = AxtService.getComboCourseDetail(courseId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsAPICallback<MyComboCourseDetailModel>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Only the exception's display message reaches the view.
                        courseDetailView.getCourseDetailError(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(MyComboCourseDetailModel courseDetailModel) {
                        // A null model is dropped, so the view gets neither the success nor the
                        // error callback for it.
                        if (courseDetailModel != null) {
                            courseDetailView.getCourseDetailSuccess(courseDetailModel);
                        }
                    }
                });
    }
}
