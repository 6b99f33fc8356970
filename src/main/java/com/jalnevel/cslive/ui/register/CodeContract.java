/*
 * Pairs the registration screen's verification-code callbacks with the presenter call that
 * requests a code for a phone number.
 */
package com.jalnevel.cslive.ui.register;

import com.jalnevel.cslive.base.BasePresenter;
import com.jalnevel.cslive.base.BaseView;

public class CodeContract {

	public interface View extends BaseView {
		/**
		 * 获取验证码成功
		 */
		void codeSuccess();

		/**
		 * 获取验证码失败
		 */
		void codeError(String msg);
	}

	public interface Presenter extends BasePresenter {
		/**
		 * 获取验证码
		 */
		void code(String username);
	}
}
