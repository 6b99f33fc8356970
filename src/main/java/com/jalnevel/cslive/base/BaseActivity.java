/*
 * Base for the app's activities: onCreate sets the layout from getContentView, then calls
 * initView, initListener and initData in that order, so each step can rely on what the earlier
 * ones built. The activity is registered on the default EventBus between layout and initView and
 * unregistered in onDestroy, and subclasses override onMessageEvent to receive events. It also
 * holds one reusable progress dialog and a download-and-install helper whose work is bound to the
 * activity lifecycle through RxLifecycle.
 */
package com.jalnevel.cslive.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.jalnevel.cslive.event.MessageEvent;
import com.jalnevel.cslive.utils.FileUtils;
import com.jalnevel.cslive.utils.ToastUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sets the screen up in the order content view, views, listeners, data, and hears MessageEvents
 * on the main thread while it lives.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Created on the first showLoading and reused afterwards; onDestroy dismisses it through
     * cancelLoading.
     */
    private ProgressDialog loadingDialog;

    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        // Registering before initData lets events posted while data loads reach onMessageEvent;
        // EventBus rejects a class with no @Subscribe method, which onMessageEvent supplies.
        EventBus.getDefault().register(this);
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching an activity that is being destroyed, and
        // the dialog is dismissed before the window goes away.
        EventBus.getDefault().unregister(this);
        cancelLoading();
        super.onDestroy();
    }

    /**
     * Empty default, so registration always finds a subscriber method; overrides receive events on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    /**
     * Called for the title bar's left button; screens with their own handling override it.
     */
    protected void onClickTitleLeft(View v) {
    }

    /**
     * A second call while the dialog shows only replaces its message; a touch outside does not
     * close it.
     */
    public void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void cancelLoading() {
        // Checking isShowing makes this harmless when nothing was ever shown or the dialog is
        // already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Downloads the installer at url into the app's download folder, then hands it to the
     * system to be installed.
     */
    public void startDownload(final String url) {
        ToastUtils.show("正在下载");
        // The copy runs on an io thread and the result is delivered on the main thread;
        // bindToLifecycle unsubscribes at the matching lifecycle event, so onNext does not start
        // the installer for a destroyed activity.
        Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                // The file name is the url's last path segment, so a url ending in app-release.apk
                // saves as app-release.apk in the download folder, replacing any earlier file of
                // that name.
                File file = new File(FileUtils.getInstance().getDownloadDir(), Uri.parse(url).getLastPathSegment());
                try {
                    InputStream in = new URL(url).openStream();
                    OutputStream out = new FileOutputStream(file);
                    // Copies in 8192-byte chunks until read returns -1 at end of stream; only
                    // count bytes of each chunk are written, because a read can fill the buffer
                    // partly.
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                    out.close();
                    in.close();
                    // onNext comes only after both streams are closed, so the installer receives
                    // the complete file.
                    subscriber.onNext(file);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Any failure, from opening the connection to writing the file, ends in
                    // onError and the 下载失败 toast.
                    subscriber.onError(e);
                }
            }
        }).compose(this.<File>bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("下载失败");
                    }

                    @Override
                    public void onNext(File file) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The file is shared through a FileProvider with authority
                        // packageName.fileprovider, which must match the provider declared for the
                        // app; getUriForFile throws for a file outside that provider's configured
                        // paths.
                        intent.setDataAndType(FileProvider.getUriForFile(BaseActivity.this,
                                getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
                        // Grants the installer temporary read access to the content uri; without
                        // it the package installer cannot open the file.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    }
                });
    }
}
