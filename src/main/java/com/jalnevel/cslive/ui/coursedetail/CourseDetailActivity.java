/*
 * Shows one course's details and drives its sign-up and membership purchase flows. initData asks
 * the course presenter for the course by the intent's courseId. getCourseDetailSuccess keeps the
 * result in model, fills the header, price and join button through initCourse, and builds the
 * three tab pages. Joining runs through sign, isFreePromote and buyCourse, ending in a free
 * sign-up or in the pay dialog. Membership goes through the card list and the type dialog into the
 * same pay dialog. The flags isFree, isOpenMember and payType, set along the way, decide how
 * signUpSucc, getMyMemberPaySuccess and onMessageEvent finish the payment.
 */
package com.jalnevel.cslive.ui.coursedetail;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jalnevel.cslive.R;
import com.jalnevel.cslive.alipay.Pay;
import com.jalnevel.cslive.alipay.ZhiFuPay;
import com.jalnevel.cslive.base.BaseActivity;
import com.jalnevel.cslive.dialog.OnClickInterface;
import com.jalnevel.cslive.dialog.PromoteDialog;
import com.jalnevel.cslive.event.MessageEvent;
import com.jalnevel.cslive.manager.RouteManager;
import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.model.CardModel;
import com.jalnevel.cslive.model.CourseDetailModel;
import com.jalnevel.cslive.model.OrderPayModel;
import com.jalnevel.cslive.model.UserModel;
import com.jalnevel.cslive.ui.main.TeacherFragment;
import com.jalnevel.cslive.ui.member.DialogAdapter;
import com.jalnevel.cslive.ui.member.MemberCardContract;
import com.jalnevel.cslive.ui.member.MemberCardPresenter;
import com.jalnevel.cslive.ui.member.MemberPayContract;
import com.jalnevel.cslive.ui.member.MemberPayPresenter;
import com.jalnevel.cslive.utils.Constants;
import com.jalnevel.cslive.utils.LogUtils;
import com.jalnevel.cslive.utils.StringUtil;
import com.jalnevel.cslive.utils.SubjectUtils;
import com.jalnevel.cslive.utils.ToastUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for three presenters at once: the course presenter, the member card list
 * presenter and the member pay presenter, each calling back into the matching methods below.
 */
public class CourseDetailActivity extends BaseActivity implements View.OnClickListener,
        CourseDetailContract.View, MemberCardContract.View, MemberPayContract.View {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Read from the intent extra in initView; it is 0 when the extra is missing and is passed as
     * is to the detail request.
     */
    private int courseId;

    private ImageView ivCourseImage;
    private TextView tvCourseName;
    private TextView tvOriginalPrise;
    private TextView tvMemberPrise;
    private TextView tvJoinCourse;
    private TextView tvOpenMember;
    private TextView tv_free;
    private LinearLayout layout_member;

    private ArrayList<Fragment> fragments;
    /**
     * Tab titles, matched by index to the fragments added in getCourseDetailSuccess, so their
     * order must stay the same.
     */
    private String[] titles = {"具体课程", "课程简介", "教师介绍"};

    private CourseDetailContract.Presenter presenter;
    /**
     * Set on each successful detail load; the pricing, sign-up and payment code all read this one
     * object, and isFreePromote may change its price.
     */
    private CourseDetailModel model;

    /**
     * Holds whichever dialog was shown last, the member type dialog or the pay dialog; cancel and
     * the payment callbacks dismiss this reference.
     */
    private Dialog dialog;
    private ImageView ivWeiXin;
    private ImageView ivZhiFuBao;
    private TextView tvPay;
    private TextView tvCancel;
    private AutoRelativeLayout layoutZfb;
    private AutoRelativeLayout layoutWx;

    private MemberCardContract.Presenter mPresenter;
    private MemberPayContract.Presenter payPresenter;

    /**
     * Set to true when the member flow starts and not cleared anywhere in this class; it routes
     * event 13 and is passed on to the Alipay call.
     */
    private boolean isOpenMember = false;
    /**
     * Set by buyCourse: true for a zero-price sign-up, false when the pay dialog is needed;
     * signUpSucc and event 13 read it.
     */
    private boolean isFree = false;

    /**
     * 1 for Alipay and 2 for WeChat, as chosen in the pay dialog. The success callbacks use it to
     * pick the payment SDK, and any value other than 1 takes the WeChat path.
     */
    private int payType = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void initView() {
        courseId = getIntent().getIntExtra("courseId", 0);
        tabLayout = (TabLayout) findViewById(R.id.tableLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        ivCourseImage = (ImageView) findViewById(R.id.ivCourseImage);
        tvCourseName = (TextView) findViewById(R.id.tvCourseName);
        tvOriginalPrise = (TextView) findViewById(R.id.tvOriginalPrise);
        tvMemberPrise = (TextView) findViewById(R.id.tvMemberPrise);
        tvJoinCourse = (TextView) findViewById(R.id.tvJoinCourse);
        tvOpenMember = (TextView) findViewById(R.id.tvOpenMember);
        tv_free = (TextView) findViewById(R.id.tv_free);
        layout_member = (LinearLayout) findViewById(R.id.layout_member);
    }

    @Override
    protected void initListener() {
        tvJoinCourse.setOnClickListener(this);
        tvOpenMember.setOnClickListener(this);
        findViewById(R.id.ivFinish).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        showLoading(getResources().getString(R.string.loading));
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserModel().getIS_VIP() == 1) {
            tvOpenMember.setVisibility(View.GONE);
            tv_free.setVisibility(View.GONE);
        } else {
            tvOpenMember.setVisibility(View.GONE);
            tv_free.setVisibility(View.GONE);
        }

        // The presenter must exist before this request, and onMessageEvent and the sign-up flow
        // reuse it. A logged-out user is sent as ID 0. The loading indicator shown above is
        // cancelled by the success or error callback.
        presenter = new CourseDetailPresenter(this, this);
        if (UserManager.getInstance().isLogin()) {
            presenter.getCourseDetail(UserManager.getInstance().getUserModel().getID(), courseId);
        } else {
            presenter.getCourseDetail(0, courseId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivFinish:
                finish();
                break;
            case R.id.tvOpenMember:
                if (UserManager.getInstance().isLogin()) {
                    isOpenMember = true;
                    // A new card presenter is made on each tap; its getCardListSuccess callback
                    // opens the member type dialog.
                    mPresenter = new MemberCardPresenter(this, this);
                    mPresenter.getList();
                } else {
                    RouteManager.getInstance().toLogin(this);
                }
                break;
            // Reached from the pay dialog's cancel button, which uses this activity as its
            // listener.
            case R.id.tvCancel:
                dialog.dismiss();
                break;
            case R.id.layoutZfb:
                // Either branch leaves Alipay selected and WeChat cleared. If Alipay was off, it
                // is toggled on and WeChat is set to the negation, which is false.
                if (ivZhiFuBao.isSelected()) {
                    ivWeiXin.setSelected(false);
                    ivZhiFuBao.setSelected(true);
                } else {
                    ivZhiFuBao.setSelected(!ivZhiFuBao.isSelected());
                    ivWeiXin.setSelected(!(ivZhiFuBao.isSelected()));
                }
                break;
            case R.id.layoutWx:
                // Mirrors the Alipay case: a tap always leaves WeChat selected and Alipay cleared.
                if (ivWeiXin.isSelected()) {
                    ivWeiXin.setSelected(true);
                    ivZhiFuBao.setSelected(false);
                } else {
                    ivWeiXin.setSelected(!ivWeiXin.isSelected());
                    ivZhiFuBao.setSelected(!(ivWeiXin.isSelected()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.type) {
            case MessageEvent.Type.MAIN_UPDATE:
                if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserModel().getIS_VIP() == 1) {
                    tvOpenMember.setVisibility(View.GONE);
                } else {
                    tvOpenMember.setVisibility(View.GONE);
                }
                // Fetches the course details again for the current user so the price and sign-up
                // state follow the change.
                presenter.getCourseDetail(UserManager.getInstance().getUserModel().getID(), courseId);
                break;
            // Event type 13 finishes a payment. In the member flow the cached user is marked VIP
            // and saved. In a paid course flow the join button is locked and the course is marked
            // signed up. A free sign-up is skipped here because signUpSucc has already handled it.
            case 13:
                if (isOpenMember) {
                    tvOpenMember.setVisibility(View.GONE);
                    UserModel model = UserManager.getInstance().getUserModel();
                    model.setIS_VIP(1);
                    UserManager.getInstance().save(model);
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                } else {
                    if (!isFree) {
                        ToastUtils.show("报名成功");
                        tvJoinCourse.setText("已报名");
                        tvJoinCourse.setEnabled(false);

                        model.setSign_up(1);
                        SubjectUtils.setSignId(1);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new pay dialog each time and replaces the dialog field. With isOpen true, id is the
     * chosen card ID and the pay button requests a membership order. With isOpen false, id is
     * unused and the button asks the course presenter to sign up the stored model. Nothing is sent
     * until one payment image is selected.
     */
    private void showPayDialog(String id, boolean isOpen) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        dialog = new Dialog(this, R.style.dialog);
        ivWeiXin = (ImageView) view.findViewById(R.id.ivWeiXin);
        ivZhiFuBao = (ImageView) view.findViewById(R.id.ivZhiFuBao);
        tvPay = (TextView) view.findViewById(R.id.tvPay);
        tvCancel = (TextView) view.findViewById(R.id.tvCancel);

        layoutZfb = (AutoRelativeLayout) view.findViewById(R.id.layoutZfb);
        layoutWx = (AutoRelativeLayout) view.findViewById(R.id.layoutWx);

        layoutZfb.setOnClickListener(this);
        layoutWx.setOnClickListener(this);

        tvCancel.setOnClickListener(this);
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用支付接口
                if (isOpen) {
                    if (ivWeiXin.isSelected()) {
                        // 微信
                        payType = 2;
                        // payType is stored first because getMyMemberPaySuccess reads it later to
                        // choose between the two SDKs.
                        payPresenter = new MemberPayPresenter(CourseDetailActivity.this, CourseDetailActivity.this);
                        payPresenter.getMyMemberPay(
                                UserManager.getInstance().getUserModel().getID(), id, payType);
                    } else if (ivZhiFuBao.isSelected()) {
                        // 支付宝
                        payType = 1;
                        payPresenter = new MemberPayPresenter(CourseDetailActivity.this, CourseDetailActivity.this);
                        payPresenter.getMyMemberPay(
                                UserManager.getInstance().getUserModel().getID(), id, payType);
                    } else {
                        ToastUtils.show("请选择支付方式");
                    }
                } else {
                    if (ivWeiXin.isSelected()) {
                        // 微信
                        payType = 2;
                        // The user ID is sent as a string, and payType tells signUpSucc which SDK
                        // to start once the order comes back.
                        presenter.signUp(model.getID(), UserManager.getInstance().getUserModel().getID() + "",
                                payType, model.getQR_CODE());
                    } else if (ivZhiFuBao.isSelected()) {
                        // 支付宝
                        payType = 1;
                        presenter.signUp(model.getID(), UserManager.getInstance().getUserModel().getID() + "",
                                payType, model.getQR_CODE());
                    } else {
                        ToastUtils.show("请选择支付方式");
                    }
                }
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Shows the membership cards in a grid. Confirm reads the isCheck flags on the same list
     * objects given to the adapter, so a selection made in the grid is seen here.
     */
    private void showMemberTypeDialog(List<CardModel> model) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_buy_member, null);
        dialog = new Dialog(this, R.style.dialog);
        GridView gridView = (GridView) view.findViewById(R.id.gridView);
        DialogAdapter adapter = new DialogAdapter(model);
        gridView.setAdapter(adapter);

        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = "";
                // If several cards are checked, the last one in the list wins; if none is, id
                // stays empty and the dialog stays open with a prompt.
                for (int i = 0; i < model.size(); i++) {
                    if (model.get(i).isCheck()) {
                        id = model.get(i).getId() + "";
                    }
                }
                if (StringUtil.isEmpty(id)) {
                    ToastUtils.show("请选择会员类型");
                    return;
                }
                // The type dialog is dismissed before showPayDialog overwrites the dialog field
                // with the pay dialog.
                dialog.dismiss();
                showPayDialog(id, true);
            }
        });
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    // 保留两位小数
    public static double formatDouble1(double d) {
        // The cast to double comes before the division, so it is not integer division. For
        // example, 3.14159 becomes 314.159, rounds to 314 and gives 3.14.
        return (double) Math.round(d * 100) / 100;
    }

    @Override
    public void getCourseDetailSuccess(CourseDetailModel courseModel) {
        cancelLoading();
        model = courseModel;
        // Joins teacher IDs with commas and no trailing comma, so IDs 5, 8 and 12 give "5,8,12";
        // an empty list gives an empty string.
        StringBuffer teacherIds = new StringBuffer();
        for (int i = 0; i < courseModel.getListTeacher().size(); i++) {
            if (i == courseModel.getListTeacher().size() - 1) {
                teacherIds.append(courseModel.getListTeacher().get(i).getID());
            } else {
                teacherIds.append(courseModel.getListTeacher().get(i).getID() + ",");
            }
        }
        initCourse();

        // The order of these three pages must match the titles array used by getPageTitle.
        fragments = new ArrayList<>();
        fragments.add(CourseDetailFragment.newInstance("0", model));
        fragments.add(CourseIntroFragment.newInstance("1", model.getINTRO()));
        fragments.add(TeacherFragment.newInstance(teacherIds.toString()));

        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setupWithViewPager(viewPager);
    }

    // 展示课程基本信息
    private void initCourse() {
        // 课程图片
        Glide.with(this).load(Constants.BASE_PIC_URL + model.getS_IMG()).asBitmap().error(R.drawable.ic_default_course_detail)
                .placeholder(R.drawable.ic_default_course_detail).into(ivCourseImage);
        // 课程名字
        tvCourseName.setText(model.getNAME());

        // Logged-in users get the member price only when their VIP ID appears in the course's
        // buy_vip list; logged-out users always get it.
        if (UserManager.getInstance().isLogin()) {
            if (StringUtil.isEmpty(model.getBuy_vip())) {
                initOriginalPrise();
            } else {
                if (isContainVip(model.getBuy_vip())) {
                    initPrice();
                } else {
                    initOriginalPrise();
                }
            }
        } else {
            initPrice();
        }
        //报名
        if (model.getSign_up() == 0) {
            //未报名
            if (model.getIs_full() == 1) {
                //已满
                tvJoinCourse.setText("已报满");
                // A full course locks the button and attaches no sign-up listener.
                tvJoinCourse.setEnabled(false);
            } else {
                // IS_CHARGE 1 labels the button as a paid join and any other value as free; the
                // click path is the same for both, and the price decides later.
                if (model.getIS_CHARGE() == 1) {
                    tvJoinCourse.setText("加入课程");
                } else {
                    tvJoinCourse.setText("免费报名");
                }
                tvJoinCourse.setEnabled(true);
                // This listener replaces the activity-wide one set in initListener, so taps now go
                // to sign, or to login when the user is logged out.
                tvJoinCourse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UserManager.getInstance().isLogin()) {
                            sign(model);
                        } else {
                            RouteManager.getInstance().toLogin(CourseDetailActivity.this);
                        }
                    }
                });
            }
        } else {
            //已报名
            tvJoinCourse.setText("已报名");
            tvJoinCourse.setEnabled(false);
        }
    }

    /**
     * Differs from initOriginalPrise only by also filling in the member price text.
     */
    private void initPrice() {
        tvOriginalPrise.setText("价格  " + formatDouble1(model.getPrice()));
        layout_member.setVisibility(View.GONE);
        tvMemberPrise.setText("¥  " + model.getCurrentprice());
    }

    private void initOriginalPrise() {
        tvOriginalPrise.setText("价格  " + formatDouble1(model.getPrice()));
        layout_member.setVisibility(View.GONE);
    }

    // 报名
    private void sign(CourseDetailModel model) {
        // Nothing happens when the model or its lecture list is null. With IS_PROMOTE 1 the
        // promote dialog comes first, and only its left button goes on to isFreePromote.
        if (model != null && model.getListLecture() != null) {
            if (model.getIS_PROMOTE() == 1) {
                // 显示推广对话框
                showDialog(model);
            } else {
                // 判断是否免费
                isFreePromote(model);
            }
        }
    }

    /**
     * Only a VIP whose VIP ID is listed in buy_vip gets the price set to 0 on the shared model,
     * which sends buyCourse down the free path. Every other branch passes the price through
     * unchanged.
     */
    private void isFreePromote(final CourseDetailModel model) {
        if (UserManager.getInstance().getUserModel().getIS_VIP() == 1) {
            if (StringUtil.isEmpty(model.getBuy_vip())) {
                buyCourse(model);
            } else {
                String orgStr = model.getBuy_vip();
                if (isContainVip(orgStr)) {
                    model.setPrice(0);
                    buyCourse(model);
                } else {
                    buyCourse(model);
                }
            }
        } else {
            buyCourse(model);
        }
    }

    /**
     * A price of 0 signs up at once with pay type 1 and no dialog. A positive price opens the pay
     * dialog in course mode, and a negative price does nothing.
     */
    private void buyCourse(CourseDetailModel model) {
        if (model.getPrice() == 0) {
            isFree = true;
            showLoading(getResources().getString(R.string.loading));
            presenter.signFreeUp(model.getID(), UserManager.getInstance().getUserModel().getID() + "",
                    1, model.getQR_CODE());
        } else if (model.getPrice() > 0) {
            isFree = false;
            // 显示dialog
            showPayDialog("", false);
        }
    }

    /**
     * Compares each comma-separated entry as an exact string with the user's VIP ID. For example,
     * "1,3" with VIP ID 3 splits into "1" and "3", matches the second entry and returns true.
     * Spaces are not trimmed, so "1, 3" does not match 3. Both callers check for an empty list
     * first.
     */
    private boolean isContainVip(String orgStr) {
        boolean isContainsVipId = false;
        String[] result = orgStr.split(",");
        for (int a = 0; a < result.length; a++) {
            if (result[a].equals(String.valueOf(UserManager.getInstance().getUserModel().getVipId()))) {
                isContainsVipId = true;
                break;
            } else {
                isContainsVipId = false;
            }
        }
        return isContainsVipId;
    }

    private void showDialog(final CourseDetailModel model) {
        LogUtils.e("promote---->" + model.getQR_CODE());
        // The right button's handler is empty, so choosing it ends the sign-up.
        PromoteDialog.newInstance(new OnClickInterface() {
            @Override
            public void OnClickLeft() {
                isFreePromote(model);
            }

            @Override
            public void OnClickRight() {

            }
        }, model.getQR_CODE()).show(getSupportFragmentManager());
    }

    @Override
    public void getCourseDetailError(String msg) {
        cancelLoading();
        ToastUtils.show(msg);
    }

    @Override
    public void signUpSucc(OrderPayModel orderModel) {
        // The notify path from the order is prefixed with the host before either payment SDK
        // receives it.
        orderModel.setNotify_url(Constants.baseHostUrl + orderModel.getNotify_url());
        cancelLoading();
        // A free sign-up needs no payment, so the join button is locked at once. Otherwise the pay
        // dialog is closed and payType picks Alipay (1) or WeChat (any other value).
        if (isFree) {
            ToastUtils.show("报名成功");
            tvJoinCourse.setText("已报名");
            tvJoinCourse.setEnabled(false);

            model.setSign_up(1);
            SubjectUtils.setSignId(1);
        } else {
            dialog.dismiss();
            if (payType == 1) {
                ZhiFuPay zhiFuPay = new ZhiFuPay(this);
                // Unlike the WeChat branch, no callback is passed here, so this method does not
                // update the join button for Alipay.
                zhiFuPay.aliPay(orderModel, model, isOpenMember);
            } else {
                // 微信支付
                Pay pay = Pay.getInstance(this);
                orderModel.setTitle(getResources().getString(R.string.app_name)
                        + getResources().getString(R.string.buy_course));
                // The WeChat success callback locks the join button and marks the course signed
                // up, the same steps as the free path.
                pay.pay(orderModel, new Pay.IPayCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.show("报名成功");
                        tvJoinCourse.setText("已报名");
                        tvJoinCourse.setEnabled(false);

                        model.setSign_up(1);
                        SubjectUtils.setSignId(1);
                    }

                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onFailure(String info) {
                        ToastUtils.show(info);
                    }
                });
            }
        }
    }

    @Override
    public void signUpFail() {
        cancelLoading();
        ToastUtils.show("报名失败");
    }

    /**
     * Serves the fragment list built on each detail load; its titles come from the outer titles
     * array at the same position.
     */
    class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> list = new ArrayList<>();

        public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public void getCardListSuccess(List<CardModel> model) {
        // Clears every card's check flag so the dialog opens with nothing selected, which the
        // confirm loop relies on to detect when no choice was made.
        for (int i = 0; i < model.size(); i++) {
            model.get(i).setCheck(false);
        }
        showMemberTypeDialog(model);
    }

    @Override
    public void getCardListError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void getMyMemberPaySuccess(OrderPayModel memberPayModel) {
        // Closes the pay dialog, which is the one held in dialog at this point.
        dialog.dismiss();
        memberPayModel.setNotify_url(Constants.baseHostUrl + memberPayModel.getNotify_url());
        memberPayModel.setTitle(getResources().getString(R.string.app_name)
                + getResources().getString(R.string.buy_vip));
        // The Alipay call here also receives the course model and the member flag. The WeChat
        // success callback marks the cached user VIP and saves it, as event 13 does in the member
        // flow.
        if (payType == 1) {
            ZhiFuPay zhiFuPay = new ZhiFuPay(this);
            zhiFuPay.aliPay(memberPayModel, model, isOpenMember);
        } else {
            Pay pay = Pay.getInstance(this);
            pay.pay(memberPayModel, new Pay.IPayCallback() {
                @Override
                public void onSuccess() {
                    ToastUtils.show("开通会员成功");
                    tvOpenMember.setVisibility(View.GONE);
                    UserModel model = UserManager.getInstance().getUserModel();
                    model.setIS_VIP(1);
                    UserManager.getInstance().save(model);
                }

                @Override
                public void onConfirm() {

                }

                @Override
                public void onFailure(String info) {
                    ToastUtils.show(info);
                }
            });
        }
    }

    @Override
    public void getMyMemberPayError(String msg) {
    }
}
