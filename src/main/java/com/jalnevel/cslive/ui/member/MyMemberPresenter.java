/*
 * Fetches one user's membership through AxtService and reports the result back to the view.
 */
package com.jalnevel.cslive.ui.member;

import com.jalnevel.cslive.model.MyCardModel;
import com.jalnevel.cslive.net.AbsAPICallback;
import com.jalnevel.cslive.net.ApiException;
import com.jalnevel.cslive.net.AxtService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的vip
 */
public class MyMemberPresenter implements MyMemberContract.Presenter {

    private MyMemberContract.View myMemberView;

    public MyMemberPresenter(MyMemberContract.View myMemberView) {
        this.myMemberView = myMemberView;
    }

    @Override
    public void getMyMember(int studentId) {
        Observable<MyCardModel> observable = AxtService.myMember(studentId);
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // the view callbacks can touch widgets directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsAPICallback<MyCardModel>() {
                    @Override
                    protected void onError(ApiException ex) {
                        // AbsAPICallback hands errors over as an ApiException; the view receives
                        // only its display message.
                        myMemberView.getMyMemberError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(MyCardModel cardModel) {
                        // A null model produces no callback at all, so the view gets neither
                        // success nor error for it.
                        if (cardModel != null)
                            myMemberView.getMyMemberSuccess(cardModel);
                    }
                });
    }
}
