/*
 * Main screen that holds one tab per course category plus a home tab and a user-center tab, shown
 * in a ViewPager linked to a TabLayout. In initData the presenter asks for the course list.
 * getListSuccess then wraps that list with the two fixed entries, builds one fragment per entry
 * and attaches the adapter. initData also requests storage write permission, and a grant starts a
 * version check that may show an update dialog. A GO_USER event moves to the last tab, and the
 * back key closes the app only when pressed twice within two seconds.
 */
package com.jalnevel.cslive.ui.main;

import android.Manifest;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.base.BaseActivity;
import com.jalnevel.cslive.event.MessageEvent;
import com.jalnevel.cslive.model.CourseListModel;
import com.jalnevel.cslive.model.VersionModel;
import com.jalnevel.cslive.net.AxtService;
import com.jalnevel.cslive.utils.AppUtils;
import com.jalnevel.cslive.utils.Constants;
import com.jalnevel.cslive.utils.StringUtil;
import com.jalnevel.cslive.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 程序主页
 */
public class MainActivity extends BaseActivity implements CourseListContract.View {


    private ViewPager viewPager;
    private TabLayout tabLayout;


    /**
     * One page per tab, in tab order. Built in getListSuccess and read by the adapter and by
     * onMessageEvent, so it stays null until the course list has arrived.
     */
    private List<Fragment> fragments;
    private MyFragmentPagerAdapter adapter;

    /**
     * Created in initData with this activity as its view; results come back through getListSuccess
     * or getListError.
     */
    private CourseListContract.Presenter presenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        tabLayout = (TabLayout) findViewById(R.id.tableLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    protected void initListener() {
        // Jumps back to the first tab, which getListSuccess always fills with the home page; a
        // click while already on it does nothing.
        findViewById(R.id.tvStudent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabLayout.getSelectedTabPosition() != 0) {
                    viewPager.setCurrentItem(0);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The course request goes out before the permission prompt, so the tabs load whether or
        // not the permission is granted.
        presenter = new CourseListPresenter(this);
        presenter.getCourseList();
        checkPermission();
    }

    /**
     * 检查写入文件的权限
     */
    private void checkPermission() {
        // Request code 100 links this request to the @PermissionSuccess and @PermissionFail
        // methods below, which PermissionGen picks by that code.
        PermissionGen.needPermission(this, 100, new
                String[]
                {Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // super hands a fragment's own request (MyFragment's version row) back to that fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionGen matches the code and calls doSomething or doFailSomething on this
        // activity.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * The startup version check runs only after write permission is granted; a denial only shows a
     * toast and no check follows.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        getVersionEngine();
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        ToastUtils.show("申请权限被拒绝");
    }


    @Override
    public void getListSuccess(List<CourseListModel> courseListModels) {

        CourseListModel courseListHomeModel = new CourseListModel();
        courseListHomeModel.setNAME("首页");
        courseListHomeModel.setID(0);
        courseListModels.add(0, courseListHomeModel);

        CourseListModel courseListModel = new CourseListModel();
        courseListModel.setNAME("个人中心");
        courseListModel.setID(1);
        // Adding at index size() appends, so the user-center entry is always the last tab.
        courseListModels.add(courseListModels.size(), courseListModel);

        fragments = new ArrayList<>();
        for (int i = 0; i < courseListModels.size(); i++) {
            // IDs 0 and 1 select the two fixed pages; every other ID becomes a CourseFragment that
            // receives the ID as a string.
            if (courseListModels.get(i).getID() == 0) {
                fragments.add(HomeFragment.newInstance());
            } else if (courseListModels.get(i).getID() == 1) {
                fragments.add(MyFragment.newInstance());
            } else {
                fragments.add(CourseFragment.newInstance("" + courseListModels.get(i).getID()));
            }
        }

        // The adapter takes titles from courseListModels and pages from fragments; both lists
        // have one entry per tab.
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), courseListModels);
        viewPager.setAdapter(adapter);
        // Builds one tab per adapter page, titled through getPageTitle, and keeps tab selection
        // and paging in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // 16: switch to the last (user center) tab
        if (event.type == MessageEvent.Type.GO_USER) {
            // The last index is the user-center page because getListSuccess appends it after every
            // course; the scroll is animated.
            viewPager.setCurrentItem(fragments.size() - 1, true);
        }
    }

    @Override
    public void getListError(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Inner class, so getItem and getCount read the activity's fragments list directly. That list
     * must be set before this adapter is attached.
     */
    class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {

        private List<CourseListModel> models = new ArrayList<>();

        public MyFragmentPagerAdapter(FragmentManager fm, List<CourseListModel> models) {
            super(fm);
            // Replaces the initial empty list with the same list getListSuccess extended, so title
            // positions match page positions.
            this.models = models;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return models.get(position).getNAME();
        }
    }


    private String apkUrl;

    private void getVersionEngine() {
        // Asks the version service with argument 1. The request runs on the io thread and the
        // result is handled on the main thread, so the dialog can be built right away.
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

    /**
     * VERSION_CODE arrives as a string and is parsed to an int. For example, "12" against an
     * installed code of 11 shows a dialog, while "11" shows nothing here; MyFragment shows a toast
     * in that case.
     */
    private void showUpdateDialog(final VersionModel model) {
        int versionCode = Integer.parseInt(model.getVERSION_CODE());
        if (versionCode > AppUtils.getVersionCode()) {
            // When FORCED is 1 the dialog has only the update button and cannot be cancelled, so
            // the user cannot close it any other way.
            if (model.getFORCED() == 1) {
                new AlertDialog.Builder(this)
                        .setTitle("发现新版本" + model.getNAME())
                        .setMessage(model.getDRSC())
                        .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The download URL is BASE_PIC_URL followed by the model's DIR. A
                                // non-empty URL is passed to startDownload, and an empty one shows
                                // the 下载失败 toast.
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
                // Same dialog as the forced case plus a 忽略 button. Its null listener only closes
                // the dialog.
                new AlertDialog.Builder(this)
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
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint. At 0, the first press
     * always counts as too late and only shows the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, so the default back handling never runs on this screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the first down event counts; key repeats from holding the key and the up event
            // are ignored.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                exitApp();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void exitApp() {
        // With a hint shown at 10000 ms, a press at 11500 (1500 ≤ 2000) exits the app. A press at
        // 12500 (2500 > 2000) shows the hint again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.show("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            // finish closes the activity and System.exit(0) then ends the whole process.
            System.exit(0);
        }
    }

}
