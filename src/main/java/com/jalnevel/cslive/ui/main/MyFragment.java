/*
 * User-center tab. It shows the login state kept by UserManager, logs out or opens login from one
 * button, and opens the course screen from two rows. The version row first requests storage write
 * permission, and a grant fetches the server version and shows an update dialog or a
 * latest-version toast. Event-bus messages refresh the user view after login or start a version
 * check directly.
 */
package com.jalnevel.cslive.ui.main;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnevel.cslive.R;
import com.jalnevel.cslive.base.BaseFragment;
import com.jalnevel.cslive.event.MessageEvent;
import com.jalnevel.cslive.manager.RouteManager;
import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.model.UserModel;
import com.jalnevel.cslive.model.VersionModel;
import com.jalnevel.cslive.net.AxtService;
import com.jalnevel.cslive.utils.AppUtils;
import com.jalnevel.cslive.utils.Constants;
import com.jalnevel.cslive.utils.StringUtil;
import com.jalnevel.cslive.utils.ToastUtils;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户中心界面
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {


    private TextView tvUserName;
    private TextView tvGrade;
    private TextView tvStudentMember;
    private TextView tvLogin;
    private TextView tvVersionName;
    private ImageView ivImage;

    /**
     * Cached from UserManager in initData and again on refresh events; it is only read while a
     * user is logged in.
     */
    private UserModel userModel;

    @Override
    protected int getContentView() {
        return R.layout.fragment_my;
    }

    /**
     * The Bundle is empty; nothing is read from the arguments.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(@NonNull View view) {
        tvUserName = (TextView) view.findViewById(R.id.tvUserName);
        tvGrade = (TextView) view.findViewById(R.id.tvGrade);
        tvStudentMember = (TextView) view.findViewById(R.id.tvStudentMember);
        tvLogin = (TextView) view.findViewById(R.id.tvLogin);
        tvVersionName = (TextView) view.findViewById(R.id.tvVersionName);
        ivImage = (ImageView) view.findViewById(R.id.ivImage);
    }

    @Override
    protected void initListener(@NonNull View view) {
        view.findViewById(R.id.layoutMyMember).setOnClickListener(this);
        view.findViewById(R.id.layoutMyCourse).setOnClickListener(this);
        view.findViewById(R.id.layoutVersion).setOnClickListener(this);
        tvLogin.setOnClickListener(this);
    }

    @Override
    protected void initData(@NonNull View view) {
        // Shows the installed version name wrapped in parentheses.
        tvVersionName.setText("(" + AppUtils.getVersionName() + ")");
        // The logged-in branch shows the name and the avatar and hides grade and member text. The
        // logged-out branch shows 未登录 and the default avatar.
        if (UserManager.getInstance().isLogin()) {
            userModel = UserManager.getInstance().getUserModel();
            tvUserName.setVisibility(View.VISIBLE);

            tvUserName.setText(userModel.getUSERNAME());

            tvGrade.setVisibility(View.GONE);
            tvStudentMember.setVisibility(View.GONE);

            // The default user image is shown while loading and stays if the avatar fails to load.
            Glide.with(this).load(userModel.getHEAD_IMG()).error(R.drawable.ic_default_user).placeholder(R.drawable.ic_default_user).into(ivImage);

            tvLogin.setText("注销");
        } else {
            tvUserName.setVisibility(View.GONE);
            tvGrade.setVisibility(View.GONE);
            tvStudentMember.setText("未登录");
            Glide.with(this).load("").error(R.drawable.ic_default_user).placeholder(R.drawable.ic_default_user).into(ivImage);
            tvLogin.setText("登录");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLogin:
                // Logging out resets the views to the logged-out look right away, without
                // rebuilding the fragment. It also makes the member text visible, which the
                // logged-in state had hidden.
                if (UserManager.getInstance().isLogin()) {
                    UserManager.getInstance().logout();
                    tvUserName.setVisibility(View.GONE);
                    tvGrade.setVisibility(View.GONE);
                    tvStudentMember.setVisibility(View.VISIBLE);
                    tvStudentMember.setText("未登录");
                    Glide.with(this).load("").error(R.drawable.ic_default_user).placeholder(R.drawable.ic_default_user).into(ivImage);
                    tvLogin.setText("登录");
                } else {
                    // Only opens the login screen; the view is refreshed later by a MAIN_UPDATE or
                    // OPEN_REF event.
                    RouteManager.getInstance().toLogin(getActivity());
                }
                break;
            case R.id.layoutMyCourse:
            case R.id.layoutMyMember:
                // The course row, and the member row too, open the same course screen as the title
                // row's course entry in MainAdapter.
                RouteManager.getInstance().toMyCourseActivity(getActivity());
                break;
            case R.id.layoutVersion:
                // The version check itself runs in doSomething, only after write permission is
                // granted.
                checkPermission();
                break;
        }
    }

    private void getVersionEngine() {
        // Same request as MainActivity's startup check. It runs on the io thread and the dialog or
        // toast is shown on the main thread.
        Observable<VersionModel> observable = AxtService.versonUpdate(1);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VersionModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onNext(final VersionModel model) {
                        showUpdateDialog(model);
                    }
                });
    }

    private String apkUrl;

    private void showUpdateDialog(final VersionModel model) {
        // For example, server "12" with installed 11 shows the update dialog, while "11" or lower
        // shows the 已经是最新版本啦 toast, since the check was asked for.
        int versionCode = Integer.parseInt(model.getVERSION_CODE());
        if (versionCode > AppUtils.getVersionCode()) {
            // FORCED equal to 1 gives a non-cancellable dialog with only the update button; any
            // other value adds 忽略.
            if (model.getFORCED() == 1) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("发现新版本" + model.getNAME())
                        .setMessage(model.getDRSC())
                        .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The download URL is BASE_PIC_URL followed by DIR. It is passed
                                // to startDownload unless empty, in which case 下载失败 is shown.
                                apkUrl = Constants.BASE_PIC_URL + model.getDIR();
                                if (!StringUtil.isEmpty(apkUrl)) {
                                    startDownload(apkUrl);
                                } else {
                                    ToastUtils.show("下载失败");
                                }
                            }
                        })
                        .setCancelable(false)
                        .show();
            } else {
                new AlertDialog.Builder(getActivity())
                        .setTitle("发现新版本" + model.getNAME())
                        .setMessage(model.getDRSC())
                        .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                apkUrl = Constants.BASE_PIC_URL + model.getDIR();
                                if (!StringUtil.isEmpty(apkUrl)) {
                                    startDownload(apkUrl);
                                } else {
                                    ToastUtils.show("下载失败");
                                }
                            }
                        })
                        .setNegativeButton("忽略", null)
                        .setCancelable(false)
                        .show();
            }
        } else {
            ToastUtils.show("已经是最新版本啦");
        }
    }

    /**
     * 检查写入文件的权限
     */
    private void checkPermission() {
        // Code 100 is matched by PermissionGen to the annotated methods of this fragment, not of
        // the activity.
        PermissionGen.needPermission(this, 100, new
                String[]
                {Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // PermissionGen calls doSomething on grant or doFailSomething on denial for code 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        getVersionEngine();
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        ToastUtils.show("申请权限被拒绝");
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // 1 and 12 refresh the logged-in user view, 14 checks for a new version
        switch (event.type) {
            case MessageEvent.Type.MAIN_UPDATE:
            case MessageEvent.Type.OPEN_REF:
                // Assumes a user is logged in, because the user model is read without a check.
                userModel = UserManager.getInstance().getUserModel();
                tvUserName.setVisibility(View.VISIBLE);
                tvGrade.setVisibility(View.VISIBLE);

                tvUserName.setText(userModel.getUSERNAME());

                tvGrade.setVisibility(View.GONE);
                tvStudentMember.setVisibility(View.GONE);

                Glide.with(this).load(userModel.getHEAD_IMG()).error(R.drawable.ic_default_user).placeholder(R.drawable.ic_default_user).into(ivImage);

                tvLogin.setText("注销");
                break;
            // Calls getVersionEngine directly, so this path makes no permission request, unlike
            // the version row.
            case MessageEvent.Type.UPDATE_APK:
                getVersionEngine();
                break;
        }
    }
}
