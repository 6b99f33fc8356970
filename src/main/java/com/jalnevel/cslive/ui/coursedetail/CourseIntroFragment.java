/*
 * Displays a course introduction, given as an HTML string, in a WebView. newInstance stores the
 * string in the arguments, initView reads it and configures the WebView, and initData loads the
 * string as the page.
 */
package com.jalnevel.cslive.ui.coursedetail;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.base.BaseFragment;
import com.jalnevel.cslive.utils.Constants;

public class CourseIntroFragment extends BaseFragment {

    private WebView webView;
    private String intro;

    @Override
    protected int getContentView() {
        return R.layout.fragment_intro;
    }

    @Override
    protected void initView(@NonNull View rootView) {
        webView = (WebView) rootView.findViewById(R.id.tv_intro);
        // Despite the key name, this holds the introduction HTML string that newInstance stored.
        intro = getArguments().getString("CourseDetailModel");

        WebSettings webSettings = webView.getSettings();
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Alpha runs from 0 to 255, so 2 leaves the background almost fully transparent.
        webView.getBackground().setAlpha(2);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);

        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        // 1024 * 1024 * 1024 = 1073741824 bytes, or 1 GiB.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 1024);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // setMixedContentMode and its constants exist only from API 21 (Lollipop), so older
        // devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

    }

    @Override
    protected void initListener(@NonNull View rootView) {

    }

    @Override
    protected void initData(@NonNull View rootView) {
        // Uses an empty base URL and no history URL. The string is decoded as UTF-8 HTML.
        webView.loadDataWithBaseURL("", intro, "text/html", "UTF-8", null);

    }

    /**
     * 获取一个实例
     */
    public static CourseIntroFragment newInstance(String type, String intro) {
        Bundle bundle = new Bundle();
        CourseIntroFragment fragment = new CourseIntroFragment();
        bundle.putString(Constants.FRAGMENT_TYPE, type);
        bundle.putString("CourseDetailModel", intro);
        fragment.setArguments(bundle);
        return fragment;
    }
}
