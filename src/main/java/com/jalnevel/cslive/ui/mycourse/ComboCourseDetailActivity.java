/*
 * Shows the detail screen for one combo package the user owns. It reads the package ID from the
 * launching intent and asks ComboCourseDetailPresenter for that package. On success it fills the
 * header with the image, name, struck-through original price and member price, then builds a
 * two-page ViewPager whose tab labels come from titles. A loading indicator is shown before the
 * request and dismissed in both the success and the error callback. Both pages receive the same
 * model, so the lecture list and the introduction render from this single response.
 */
package com.jalnevel.cslive.ui.mycourse;

import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnevel.cslive.R;
import com.jalnevel.cslive.base.BaseActivity;
import com.jalnevel.cslive.model.MyComboCourseDetailModel;
import com.jalnevel.cslive.ui.coursedetail.CourseDetailActivity;
import com.jalnevel.cslive.utils.Constants;
import com.jalnevel.cslive.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 组合包我的课程详情
 */

public class ComboCourseDetailActivity extends BaseActivity implements ComboCourseDetailContract.View {
    private ComboCourseDetailContract.Presenter presenter;
    private int packageId;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Tab labels by page index. It must have at least as many entries as fragments, because
     * getPageTitle indexes it directly.
     */
    private String[] titles = {"具体课程", "课程简介"};
    /**
     * Built only in getCourseDetailSuccess. The pager adapter reads it, so the adapter is created
     * only after this list exists.
     */
    private ArrayList<Fragment> fragments;
    private ImageView ivCourseImage;
    private TextView tvCourseName;
    private TextView tvOriginalPrise;
    private TextView tvMemberPrise;

    @Override
    protected int getContentView() {
        return R.layout.activity_combo_course_detail;
    }

    @Override
    protected void initView() {
        // Falls back to 0 when the intent carries no packageId extra, and that value is sent to
        // the presenter unchanged.
        packageId = getIntent().getIntExtra("packageId", 0);
        tabLayout = (TabLayout) findViewById(R.id.tableLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        ivCourseImage = (ImageView) findViewById(R.id.ivCourseImage);
        tvCourseName = (TextView) findViewById(R.id.tvCourseName);
        tvOriginalPrise = (TextView) findViewById(R.id.tvOriginalPrise);
        tvMemberPrise = (TextView) findViewById(R.id.tvMemberPrise);

    }

    @Override
    protected void initListener() {
        findViewById(R.id.ivFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        showLoading(getResources().getString(R.string.loading));
        presenter = new ComboCourseDetailPresenter(this);
        presenter.getComboCourseDetail(packageId);
    }

    @Override
    public void getCourseDetailSuccess(final MyComboCourseDetailModel model) {
        cancelLoading();
        Glide.with(this)
                .load(Constants.BASE_PIC_URL + model.getB_IMG())
                .error(R.drawable.ic_default_course_detail)
                .placeholder(R.drawable.ic_default_course_detail)
                .into(ivCourseImage);
        tvCourseName.setText(model.getName());
        tvOriginalPrise.setText("原价  " + CourseDetailActivity.formatDouble1(model.getPrice()));
        tvOriginalPrise.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvMemberPrise.setText("¥  " + CourseDetailActivity.formatDouble1(model.getVipPrice()));

        // Order matters: index 0 is the lecture list and index 1 the introduction, matching the
        // titles array.
        fragments = new ArrayList<>();
        fragments.add(MyComboCourseFragment.newInstance("0", model));
        fragments.add(MyComboCourseIntroFragment.newInstance("1", model));
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
        // Binding after the adapter is set lets TabLayout create one tab per page, each labelled
        // from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // The indicator height is given in pixels.
        tabLayout.setSelectedTabIndicatorHeight(2);
    }

    @Override
    public void getCourseDetailError(String msg) {
        cancelLoading();
        ToastUtils.show(msg);

    }

    class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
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
            return titles[position];
        }
    }
}
