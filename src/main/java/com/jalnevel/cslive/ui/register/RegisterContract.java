/*
 * Pairs the registration view's success and failure callbacks with the presenter call that submits
 * phone, password and verification code.
 */
package com.jalnevel.cslive.ui.register;

import com.jalnevel.cslive.base.BasePresenter;
import com.jalnevel.cslive.base.BaseView;

public class RegisterContract {

	public interface View extends BaseView {
		/**
		 * 注册成功
		 */
		void registerSuccess();

		/**
		 * 注册失败
		 */
		void registerError(String msg);
	}

	public interface Presenter extends BasePresenter {
		/**
		 * 注册
		 */
		void register(String username,String password,String identifyCode);
	}
}
