/*
 * Screen that only inflates activity_cache; its view, listener and data steps do nothing.
 */
package com.jalnevel.cslive.ui.main;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.base.BaseActivity;

/**
 * 我的缓存界面
 */
public class MyCacheActivity extends BaseActivity {


    @Override
    protected int getContentView() {
        return R.layout.activity_cache;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


}
