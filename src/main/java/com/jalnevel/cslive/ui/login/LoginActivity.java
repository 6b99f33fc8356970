/*
 * Login screen for account and password. It checks that both fields are non-empty, shows a loading
 * indicator and hands the values to a LoginPresenter. The presenter calls back loginSuccess or
 * loginError, and both cancel the loading indicator. The screen also routes to registration and to
 * phone-code login. It closes itself when a FINISH_LOGIN event arrives, which PhoneLoginActivity
 * posts after a successful code login.
 */
package com.jalnevel.cslive.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.StuApplication;
import com.jalnevel.cslive.base.BaseActivity;
import com.jalnevel.cslive.event.MessageEvent;
import com.jalnevel.cslive.manager.RouteManager;
import com.jalnevel.cslive.utils.StringUtil;
import com.jalnevel.cslive.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginContract.View {

    private TextView tvLogin;
    private EditText etAccount;
    private EditText etPass;
    private LoginContract.Presenter mPresenter;


    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        tvLogin = (TextView) findViewById(R.id.tvLogin);
        etAccount = (EditText) findViewById(R.id.etAccount);
        etPass = (EditText) findViewById(R.id.etPass);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tvRegister).setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvPhoneLogin).setOnClickListener(this);
        tvLogin.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter = new LoginPresenter(this, this);
    }

    /**
     * 新建一个activity栈启动
     *
     * @param context
     */
    public static void launchNewTask(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the activity be started from a non-Activity context such as
        // the application, which Android otherwise rejects.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvRegister:
                RouteManager.getInstance().toRegister(this);
                break;
            case R.id.tvPhoneLogin:
                RouteManager.getInstance().toPhoneLoginActivity(this);
                break;
            case R.id.tvLogin:
                // Each empty field stops the click with a toast before any loading indicator is
                // shown, so there is nothing to cancel.
                if (StringUtil.isEmpty(etAccount.getText().toString())) {
                    ToastUtils.show("账号不能为空");
                    return;
                }
                if (StringUtil.isEmpty(etPass.getText().toString())) {
                    ToastUtils.show("密码不能为空");
                    return;
                }
                // The loading indicator stays up until the presenter calls loginSuccess or
                // loginError.
                showLoading(getResources().getString(R.string.loading));
                mPresenter.login(etAccount.getText().toString(), etPass.getText().toString());
                break;
        }
    }

    @Override
    public void loginSuccess() {
        cancelLoading();
        // If no top activity is recorded, only the loading is cancelled and this screen stays
        // open.
        final Activity lastActivity = StuApplication.getTopActivity();
        List<Activity> activityList = StuApplication.getActivityList();
        if (null != lastActivity) {
            // With other activities still in the list, a MAIN_UPDATE event refreshes the screens
            // behind and this one closes. With only one, e.g. a size of 1 when login was the first
            // screen, the main activity is opened before closing.
            if (activityList.size() > 1) {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.Type.MAIN_UPDATE, null));
                finish();
            } else {
                RouteManager.getInstance().toMainActivity(this);
                finish();
            }
        }
    }

    @Override
    public void loginError(String msg) {
        cancelLoading();
        ToastUtils.show(msg);
    }

    @Override
    public void logoutSuccess() {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.type) {
            // FINISH_LOGIN means a phone-code login already succeeded, so this screen forwards
            // MAIN_UPDATE and closes too, the same way a password login with other activities open
            // does.
            case MessageEvent.Type.FINISH_LOGIN:
                EventBus.getDefault().post(new MessageEvent(MessageEvent.Type.MAIN_UPDATE, null));
                finish();
                break;
        }

    }
}
