/*
 * Phone-number login: the user requests a verification code, then submits the number and code. A
 * CodePresenter is made in initData, while a fresh CodeLoginPresenter is made on each login click.
 * Requesting a code starts a 60-second countdown that disables the request button, and codeError
 * stops it early. After a successful code login it posts FINISH_LOGIN so the password login screen
 * also closes, then finishes.
 */
package com.jalnevel.cslive.ui.login;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.base.BaseActivity;
import com.jalnevel.cslive.event.MessageEvent;
import com.jalnevel.cslive.utils.StringUtil;
import com.jalnevel.cslive.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class PhoneLoginActivity extends BaseActivity implements View.OnClickListener, CodeContract.View, CodeLoginContract.View {

    private EditText etPhone;
    private EditText etCode;
    private TextView tvLogin;
    private TextView tvCode;
    /**
     * Counts down 60 seconds in one-second ticks. While it runs the code button is disabled, and
     * onFinish re-enables it with a resend label.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntlFinished) {
            // Seconds are whole numbers by integer division, e.g. 59870 ms left shows 59s.
            tvCode.setText("已发送(" + millisUntlFinished / 1000 + "s)");
            tvCode.setEnabled(false);
            tvCode.setTextColor(ContextCompat.getColor(PhoneLoginActivity.this, R.color.code_send));
        }

        @Override
        public void onFinish() {
            tvCode.setEnabled(true);
            tvCode.setText("重新获取");
            tvCode.setTextColor(ContextCompat.getColor(PhoneLoginActivity.this, R.color.code_resend));
        }
    };
    private CodeLoginContract.Presenter codeLoginPresenter;
    private CodeContract.Presenter codePresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initView() {
        etPhone = (EditText) findViewById(R.id.etPhone);
        etCode = (EditText) findViewById(R.id.etCode);
        tvLogin = (TextView) findViewById(R.id.tvLogin);
        tvCode = (TextView) findViewById(R.id.tvCode);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCode.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        codePresenter = new CodePresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLogin:
                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.show("手机号码不能为空");
                    return;
                }
                // Only the login path checks the number's format; the code request below checks
                // only that it is non-empty.
                if (!StringUtil.checkMobileNO(etPhone.getText().toString())) {
                    ToastUtils.show("手机号码格式不正确");
                    return;
                }
                if (StringUtil.isEmpty(etCode.getText().toString())) {
                    ToastUtils.show("验证码不能为空");
                    return;
                }
                showLoading(getResources().getString(R.string.loading));
                // The loading shown just before this is cleared in codeLoginSuccess or
                // codeLoginError.
                codeLoginPresenter = new CodeLoginPresenter(this, this);
                codeLoginPresenter.code(etPhone.getText().toString(), etCode.getText().toString());
                break;
            case R.id.tvCode:
                if (!StringUtil.isEmpty(etPhone.getText().toString())) {
                    // The countdown starts before the server answers, so codeError has to undo it
                    // if the request fails.
                    timer.start();
                    codePresenter.code(etPhone.getText().toString());
                } else {
                    ToastUtils.show("手机号码不能为空");
                }
                break;
        }
    }

    @Override
    public void codeError(String msg) {
        // No code was sent, so the countdown stops and the button can ask again at once.
        timer.cancel();
        timer.onFinish();
        ToastUtils.show(msg);
    }

    @Override
    public void codeSuccess() {
        ToastUtils.show("发送成功");
    }

    @Override
    public void codeLoginError(String msg) {
        cancelLoading();
        ToastUtils.show(msg);
    }

    @Override
    public void codeLoginSuccess() {
        cancelLoading();
        // Posted before finishing so LoginActivity, if still open and receiving events, can close
        // as well.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.Type.FINISH_LOGIN, null));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching tvCode after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }
}
