/*
 * Pairs the request for the membership card list with its view callbacks: getList on the presenter
 * ends in getCardListSuccess with the cards or getCardListError with a message.
 */
package com.jalnevel.cslive.ui.member;

import com.jalnevel.cslive.base.BasePresenter;
import com.jalnevel.cslive.base.BaseView;
import com.jalnevel.cslive.model.CardModel;

import java.util.List;

public class MemberCardContract {

    public interface Presenter extends BasePresenter {
        void getList();


    }

    public interface View extends BaseView {
        void getCardListSuccess(List<CardModel> cardModels);

        void getCardListError(String errorMessage);


    }
}
