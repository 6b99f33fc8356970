/*
 * Fragment counterpart of BaseActivity: the view is inflated from getContentView in onCreateView,
 * and once it exists initView, initListener and initData run on it in that order. EventBus
 * registration spans onCreate to onDestroy, longer than the view lives, so onMessageEvent can run
 * while the view is gone. Loading dialogs and downloads are forwarded to the host activity, which
 * has to be a BaseActivity.
 */
package com.jalnevel.cslive.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnevel.cslive.event.MessageEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Inflates the content view, then sets up views, listeners and data on it, and hears
 * MessageEvents on the main thread while it lives. Loading and downloads go through the
 * BaseActivity that holds it.
 */
public abstract class BaseFragment extends RxFragment {

    protected abstract int getContentView();

    protected abstract void initView(@NonNull View view);

    protected abstract void initListener(@NonNull View view);

    protected abstract void initData(@NonNull View view);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the view, so events still arrive between
        // onDestroyView and onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getContentView(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener(view);
        initData(view);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    /**
     * Casts the host to BaseActivity, so the fragment must be attached to one when this is called.
     */
    public void showLoading(String msg) {
        ((BaseActivity) getActivity()).showLoading(msg);
    }

    public void cancelLoading() {
        // The null check lets this be called after the fragment has been detached, when
        // getActivity returns null.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).cancelLoading();
        }
    }

    public void startDownload(String url) {
        ((BaseActivity) getActivity()).startDownload(url);
    }
}
