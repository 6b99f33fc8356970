/*
 * Shows the signed-in user's VIP membership and the available cards, then runs the purchase flow.
 * initData loads the membership through MyMemberPresenter, and only its success starts the
 * card-list request. That order means the header row already holds the membership model when
 * getCardListSuccess builds the grid. A BUY_MORE event opens a card-choice dialog; confirming it
 * opens a payment-method dialog. Paying asks MemberPayPresenter for an order, which
 * getMyMemberPaySuccess hands to aliPay or Pay according to payType. The single dialog field
 * always points at whichever dialog was built last.
 */
package com.jalnevel.cslive.ui.member;

import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnevel.cslive.R;
import com.jalnevel.cslive.alipay.Pay;
import com.jalnevel.cslive.alipay.ZhiFuPay;
import com.jalnevel.cslive.base.BaseActivity;
import com.jalnevel.cslive.event.MessageEvent;
import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.model.CardModel;
import com.jalnevel.cslive.model.ItemModel;
import com.jalnevel.cslive.model.MyCardModel;
import com.jalnevel.cslive.model.OrderPayModel;
import com.jalnevel.cslive.utils.Constants;
import com.jalnevel.cslive.utils.StringUtil;
import com.jalnevel.cslive.utils.ToastUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 我的vip
 */
public class MyMemberActivity extends BaseActivity implements View.OnClickListener, MemberCardContract.View, MyMemberContract.View,
        MemberPayContract.View {

    private ImageView ivUserImage;
    private TextView tvUserName;
    private RecyclerView recycleView;
    private MemberAdapter adapter;
    private List<ItemModel> itemModelList = new ArrayList<>();
    private MemberCardContract.Presenter mPresenter;
    private MyMemberContract.Presenter presenter;
    private MemberPayContract.Presenter payPresenter;
    /**
     * Membership returned by getMyMemberSuccess. It must be set before getCardListSuccess runs,
     * because the header item wraps it.
     */
    private MyCardModel myMemberModel;
    /**
     * Card list from the card presenter. showMemberTypeDialog reads and resets its check flags, so
     * getCardListSuccess must have run before a BUY_MORE event arrives.
     */
    private List<CardModel> model;
    /**
     * Whichever dialog was built last. The tvCancel case in onClick and getMyMemberPaySuccess both
     * close this one.
     */
    private Dialog dialog;
    private ImageView ivWeiXin, ivZhiFuBao;
    private TextView tvPay, tvCancel;
    /**
     * Set when tvPay is pressed: 1 for the ivZhiFuBao option, 2 for ivWeiXin.
     * getMyMemberPaySuccess treats 1 as the aliPay path and any other value as the Pay path.
     */
    private int payType = 0;
    private AutoRelativeLayout layoutZfb, layoutWx;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_member;
    }

    @Override
    protected void initView() {
        ivUserImage = (ImageView) findViewById(R.id.ivUserImage);
        tvUserName = (TextView) findViewById(R.id.tvUserName);
        recycleView = (RecyclerView) findViewById(R.id.recycleview);
        adapter = new MemberAdapter();
        // Three columns; items of view type 1004 take all three and every other item takes one
        // cell. With three cards this gives a full-width header followed by one row of three
        // cells.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the member header row spans the whole grid
                switch (adapter.getItemViewType(position)) {
                    case 1004:
                        return 3;
                    default:
                        return 1;
                }
            }
        });
        recycleView.setHasFixedSize(true);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tvFinish).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        showLoading(getResources().getString(R.string.loading));
        presenter = new MyMemberPresenter(this);
        // Starts the load chain; getMyMemberSuccess requests the card list only after the
        // membership has arrived.
        presenter.getMyMember(UserManager.getInstance().getUserModel().getID());
        tvUserName.setText(UserManager.getInstance().getUserModel().getUSERNAME());
        Glide.with(this).load(UserManager.getInstance().getUserModel().getHEAD_IMG())
                .dontAnimate()
                .error(R.drawable.ic_default_user)
                .placeholder(R.drawable.ic_default_user)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(this))
                .into(ivUserImage);
    }

    /**
     * Builds the payment-method dialog for the chosen card id and stores it in dialog, replacing
     * the card-choice dialog reference. The two option rows and tvCancel route to onClick, which
     * keeps the icons mutually exclusive. The tvPay listener maps the selected icon to payType and
     * requests the order, or shows a toast if neither icon is selected.
     */
    private void showPayDialog(final String id) {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_pay, null);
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
        tvPay.setOnClickListener(this);
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivWeiXin.isSelected()) {
                    payType = 2;
                    // A new presenter is created on each press. Its answer comes back to
                    // getMyMemberPaySuccess or getMyMemberPayError on this activity.
                    payPresenter = new MemberPayPresenter(MyMemberActivity.this, MyMemberActivity.this);
                    payPresenter.getMyMemberPay(UserManager.getInstance().getUserModel().getID(),
                            id, payType);
                } else if (ivZhiFuBao.isSelected()) {
                    payType = 1;
                    payPresenter = new MemberPayPresenter(MyMemberActivity.this, MyMemberActivity.this);
                    payPresenter.getMyMemberPay(UserManager.getInstance().getUserModel().getID(),
                            id, payType);
                } else {
                    ToastUtils.show("请选择支付方式");
                }
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Opens the card-choice dialog over the stored card list. The check flags are cleared first,
     * so every opening starts with nothing chosen. DialogAdapter gets the same list object, so any
     * flag changes made through it are what tvConfirm reads.
     */
    private void showMemberTypeDialog() {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_buy_member, null);
        dialog = new Dialog(this, R.style.dialog);
        for (int i = 0; i < model.size(); i++) {
            model.get(i).setCheck(false);
        }
        GridView gridView = (GridView) view.findViewById(R.id.gridView);
        gridView.setAdapter(new DialogAdapter(model));
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop keeps overwriting id, so the last checked card wins. If none is
                // checked, id stays empty and a toast asks for a choice instead of moving on to
                // payment.
                String id = "";
                for (int i = 0; i < model.size(); i++) {
                    if (model.get(i).isCheck()) {
                        id = "" + model.get(i).getId();
                    }
                }
                if (StringUtil.isEmpty(id)) {
                    ToastUtils.show("请选择会员类型");
                } else {
                    dialog.dismiss();
                    showPayDialog(id);
                }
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

    @Override
    public void onMessageEvent(MessageEvent event) {
        // BUY_MORE opens the card-choice dialog. Event type 13 shows the success toast and closes
        // the screen.
        switch (event.type) {
            case MessageEvent.Type.BUY_MORE:
                showMemberTypeDialog();
                break;
            case 13:
                ToastUtils.show("支付成功");
                finish();
                break;
        }
    }

    /**
     * Handles the close button, the pay dialog's cancel button and its two option rows. Clicking
     * an option row always ends with that row's icon selected and the other cleared. For example,
     * layoutZfb with ivZhiFuBao unselected toggles it to true, then sets ivWeiXin to the opposite,
     * false. If it was already selected, both icons are set explicitly to the same end state.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFinish:
                finish();
                break;
            // Closes whatever dialog is in the field. Only the pay dialog's tvCancel is routed
            // here; the card dialog's cancel button has its own listener.
            case R.id.tvCancel:
                dialog.dismiss();
                break;
            case R.id.layoutZfb:
                if (ivZhiFuBao.isSelected()) {
                    ivWeiXin.setSelected(false);
                    ivZhiFuBao.setSelected(true);
                } else {
                    ivZhiFuBao.setSelected(!ivZhiFuBao.isSelected());
                    ivWeiXin.setSelected(ivZhiFuBao.isSelected() ? false : true);
                }
                break;
            case R.id.layoutWx:
                if (ivWeiXin.isSelected()) {
                    ivWeiXin.setSelected(true);
                    ivZhiFuBao.setSelected(false);
                } else {
                    ivWeiXin.setSelected(!ivWeiXin.isSelected());
                    ivZhiFuBao.setSelected(ivWeiXin.isSelected() ? false : true);
                }
                break;
        }
    }

    /**
     * Builds the grid data: one 1004 header wrapping myMemberModel, then one 1003 item per card.
     * Each 1003 item holds the whole card list rather than a single card. Items are appended to
     * itemModelList before replaceAll, so three cards yield four items.
     */
    @Override
    public void getCardListSuccess(List<CardModel> model) {
        cancelLoading();
        this.model = model;
        ItemModel itemModelTitle = new ItemModel(1004, myMemberModel);
        itemModelList.add(itemModelTitle);
        for (int i = 0; i < this.model.size(); i++) {
            ItemModel itemModelContent = new ItemModel(1003, this.model);
            itemModelList.add(itemModelContent);
        }
        // Passes false to select this screen's adapter behaviour; OpenMemberActivity passes true.
        adapter.isOpenMember(false);
        adapter.replaceAll(itemModelList);
    }

    @Override
    public void getCardListError(String msg) {
        cancelLoading();
        ToastUtils.show(msg);
    }

    @Override
    public void getMyMemberSuccess(MyCardModel model) {
        cancelLoading();
        // Stores the membership before the card request starts. Creating the card presenter here
        // is what puts the two loads in order.
        myMemberModel = model;
        mPresenter = new MemberCardPresenter(MyMemberActivity.this, MyMemberActivity.this);
        mPresenter.getList();
    }

    @Override
    public void getMyMemberError(String msg) {
        cancelLoading();
        ToastUtils.show(msg);
    }

    /**
     * Closes the pay dialog, completes the order model and starts payment. notify_url is made
     * absolute by prefixing Constants.baseHostUrl, and the title joins app_name and buy_vip_fee.
     */
    @Override
    public void getMyMemberPaySuccess(OrderPayModel memberPayModel) {
        dialog.cancel();
        memberPayModel.setNotify_url(Constants.baseHostUrl + memberPayModel.getNotify_url());
        memberPayModel.setTitle(getResources().getString(R.string.app_name) + getResources().getString(R.string.buy_vip_fee));
        if (payType == 1) {
            new ZhiFuPay(this).aliPay(memberPayModel, null, true);
        } else {
            Pay pay = Pay.getInstance(this);
            // Pay's onSuccess shows a toast and finishes. onFailure only shows the message; since
            // the pay dialog was already cancelled, trying again needs a new BUY_MORE event.
            pay.pay(memberPayModel, new Pay.IPayCallback() {
                @Override
                public void onSuccess() {
                    ToastUtils.show("支付成功");
                    finish();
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
        // Only a toast; the pay dialog stays open so the user can press tvPay again.
        ToastUtils.show(msg);
    }
}
