/*
 * Requests payment for a membership. getMyMemberPay sends the student id, VIP id and payment way
 * to AxtService.getPay and binds the call to the activity's lifecycle. It then hands the resulting
 * OrderPayModel, or an error message, to the view through the MemberPayContract callbacks. Each
 * call starts a separate request.
 */
package com.jalnevel.cslive.ui.member;

import com.jalnevel.cslive.base.BaseActivity;
import com.jalnevel.cslive.model.OrderPayModel;
import com.jalnevel.cslive.net.AbsAPICallback;
import com.jalnevel.cslive.net.ApiException;
import com.jalnevel.cslive.net.AxtService;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberPayPresenter implements MemberPayContract.Presenter {
    private MemberPayContract.View memberPayView;
    private BaseActivity activity;


    public MemberPayPresenter(MemberPayContract.View memberPayView, BaseActivity activity) {
        this.memberPayView = memberPayView;
        this.activity = activity;
    }


    @Override
    public void getMyMemberPay(int studentId, String vipId, int payWay) {
        // The three arguments go to AxtService.getPay unchanged; what the payWay numbers stand for
        // is decided by that service.
        Observable<OrderPayModel> observable = AxtService.getPay(studentId, vipId, payWay);

        // Network work runs on io; callbacks run on the main thread so the view can update
        // widgets, and none after the activity is destroyed.
        observable.compose(activity.<OrderPayModel>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsAPICallback<OrderPayModel>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Only the display text of the failure reaches the view.
                        memberPayView.getMyMemberPayError(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(OrderPayModel memberPayModel) {
                        // Each emitted order goes straight to the view with no null check.
                        memberPayView.getMyMemberPaySuccess(memberPayModel);
                    }
                });

    }


}
