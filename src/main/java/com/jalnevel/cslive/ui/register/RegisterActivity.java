/*
 * Registration screen that validates the phone, password and code fields, then requests either a
 * verification code or an account through two presenters. Tapping the code button starts a
 * 60-second countdown and sends the code request; a code error cancels the countdown and resets
 * the button. Registration shows a loading dialog that each register callback dismisses, and
 * success closes the screen. The countdown is cancelled in onDestroy so its ticks stop touching
 * views once the activity ends.
 */
package com.jalnevel.cslive.ui.register;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.base.BaseActivity;
import com.jalnevel.cslive.utils.StringUtil;
import com.jalnevel.cslive.utils.ToastUtils;

public class RegisterActivity extends BaseActivity implements
		View.OnClickListener, CodeContract.View,RegisterContract.View {

	private EditText etPhone;
	private EditText etPass;
	private EditText etCode;
	private TextView tvCode;

	private CodeContract.Presenter presenter;
	private RegisterContract.Presenter registerPresenter;

	/**
	 * Runs 60000 ms and ticks every 1000 ms; onTick shows whole seconds left by integer division,
	 * e.g. 42700 ms left gives "42s", and keeps the button disabled.
	 */
	private CountDownTimer timer = new CountDownTimer(60000, 1000) {

		@Override
		public void onTick(long millisUntlFinished) {
			tvCode.setText("已发送(" + millisUntlFinished / 1000 + "s)");
			tvCode.setEnabled(false);
			tvCode.setTextColor(ContextCompat.getColor(RegisterActivity.this,
					R.color.code_send));
		}

		@Override
		public void onFinish() {
			tvCode.setEnabled(true);
			tvCode.setText("重新获取");
			tvCode.setTextColor(ContextCompat.getColor(RegisterActivity.this,
					R.color.code_resend));

		}
	};

	@Override
	protected int getContentView() {
		return R.layout.activity_register;
	}

	@Override
	protected void initView() {
		etPhone = (EditText) findViewById(R.id.etPhone);
		etPass = (EditText) findViewById(R.id.etPass);
		etCode = (EditText) findViewById(R.id.etCode);
		tvCode = (TextView) findViewById(R.id.tvCode);
	}

	@Override
	protected void initListener() {
		findViewById(R.id.ivBack).setOnClickListener(this);
		findViewById(R.id.tvRegister).setOnClickListener(this);
		tvCode.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivBack:
			finish();
			break;
		case R.id.tvRegister:
			// Checks run in order and stop at the first failure: empty phone, bad phone format per
			// StringUtil.checkMobileNO, empty password, empty code.
			if(StringUtil.isEmpty(etPhone.getText().toString())){
				ToastUtils.show("手机号不能为空");
			} else if(!StringUtil.checkMobileNO(etPhone.getText().toString())){
				ToastUtils.show("手机号码格式不正确");
			} else if(StringUtil.isEmpty(etPass.getText().toString())){
				ToastUtils.show("密码不能为空");
			} else if(StringUtil.isEmpty(etCode.getText().toString())){
				ToastUtils.show("验证码不能为空");
			} else {
				showLoading(getResources().getString(R.string.loading));
				// A new presenter is created on each tap that passes the checks.
				registerPresenter = new RegisterPresenter(this,this);
				registerPresenter.register(etPhone.getText().toString(),etPass.getText().toString(),etCode.getText().toString());
			}
			break;
		case R.id.tvCode:
			if(StringUtil.isEmpty(etPhone.getText().toString())){
				ToastUtils.show("请先输入手机号");
			} else {
				// The countdown starts before the result is known; codeError stops it.
				timer.start();
				presenter = new CodePresenter(this,this);
				presenter.code(etPhone.getText().toString());
			}
			break;
		}
	}

	@Override
	public void codeSuccess() {
		ToastUtils.show("发送成功");
	}

	@Override
	public void codeError(String msg) {
		// No code was sent, so the countdown stops and the button can ask again at once.
		timer.cancel();
		timer.onFinish();
		ToastUtils.show(msg);
	}
	@Override
	public void registerSuccess() {
		cancelLoading();
		finish();
		ToastUtils.show("注册成功");
	}

	@Override
	public void registerError(String msg) {
		cancelLoading();
		ToastUtils.show(msg);
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
}
