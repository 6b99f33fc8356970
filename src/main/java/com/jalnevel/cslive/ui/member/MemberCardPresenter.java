/*
 * Loads the membership card list for a view. getList fetches it through AxtService.cardList, ties
 * the subscription to the activity's lifecycle, and reports the outcome through the
 * MemberCardContract view callbacks. The view and activity given to the constructor are kept for
 * the presenter's whole life and used on every call, so the activity must be the one hosting that
 * view.
 */
package com.jalnevel.cslive.ui.member;

import com.jalnevel.cslive.base.BaseActivity;
import com.jalnevel.cslive.model.CardModel;
import com.jalnevel.cslive.net.AbsAPICallback;
import com.jalnevel.cslive.net.ApiException;
import com.jalnevel.cslive.net.AxtService;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberCardPresenter implements MemberCardContract.Presenter {
    private MemberCardContract.View memberView;
    private BaseActivity activity;


    public MemberCardPresenter(MemberCardContract.View memberView, BaseActivity activity) {
        this.memberView = memberView;
        this.activity = activity;
    }

    @Override
    public void getList() {
        Observable<ArrayList<CardModel>> observable = AxtService.cardList();

        // Network work runs on io; callbacks run on the main thread so the view can update
        // widgets, and none after the activity is destroyed.
        observable.compose(activity.<ArrayList<CardModel>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsAPICallback<ArrayList<CardModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ArrayList<CardModel> cardModels) {
                        // A null list is dropped without calling either callback, so the view
                        // hears nothing in that case.
                        if (cardModels != null) {

                            memberView.getCardListSuccess(cardModels);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Only the exception's display message is passed on, so the view sees text
                        // rather than the error itself.
                        memberView.getCardListError(e.getDisplayMessage());
                    }
                });

    }


}
