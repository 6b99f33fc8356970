/*
 * Lets a user pick a membership card and pay for it, then marks the stored user as VIP. initData
 * starts the card-list request and shows the name and avatar only when a user is logged in.
 * getCardListSuccess fills a three-column grid with one cell per card plus a closing full-width
 * row. The card-choice dialog opens from a MEMBER_LIST event that carries the list itself. The
 * chosen card id flows through the pay dialog to MemberPayPresenter, and getMyMemberPaySuccess
 * dispatches on payType. The event 13 branch and Pay's onSuccess each set IS_VIP to 1 and save the
 * user before finishing.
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
import com.jalnevel.cslive.model.OrderPayModel;
import com.jalnevel.cslive.model.UserModel;
import com.jalnevel.cslive.utils.Constants;
import com.jalnevel.cslive.utils.StringUtil;
import com.jalnevel.cslive.utils.ToastUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 开通会员
 */
public class OpenMemberActivity extends BaseActivity implements View.OnClickListener,
        MemberCardContract.View, MemberPayContract.View {

    private ImageView ivUserImage;
    private TextView tvUserName;
    private RecyclerView recycleView;
    private MemberAdapter adapter;
    private List<ItemModel> itemModelList = new ArrayList<>();
    private MemberCardContract.Presenter mPresenter;
    private MemberPayContract.Presenter payPresenter;
    private ImageView ivWeiXin, ivZhiFuBao;
    private TextView tvPay, tvCancel;
    /**
     * Whichever dialog was built last. onClick's tvCancel case and getMyMemberPaySuccess close
     * this reference.
     */
    private Dialog dialog;
    /**
     * Set by the tvPay listener: 1 for ivZhiFuBao, 2 for ivWeiXin. In getMyMemberPaySuccess only 1
     * selects aliPay.
     */
    private int payType = 0;
    private AutoRelativeLayout layoutZfb, layoutWx;

    @Override
    protected int getContentView() {
        return R.layout.activity_open_member;
    }

    @Override
    protected void initView() {
        tvUserName = (TextView) findViewById(R.id.tvUserName);
        ivUserImage = (ImageView) findViewById(R.id.ivUserImage);
        recycleView = (RecyclerView) findViewById(R.id.recycleView);
        adapter = new MemberAdapter();
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // Items of view type 1005 span all three columns. With four cards the grid is a row of
        // three cells, a row with one cell, then the 1005 row on its own line.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the trailing row spans the whole grid
                switch (adapter.getItemViewType(position)) {
                    case 1005:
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
        // The card list is requested whether or not a user is logged in. The login check below
        // only decides whether the name and avatar are shown.
        mPresenter = new MemberCardPresenter(this, this);
        mPresenter.getList();
        if (UserManager.getInstance().isLogin()) {
            tvUserName.setVisibility(View.VISIBLE);
            ivUserImage.setVisibility(View.VISIBLE);
            tvUserName.setText(UserManager.getInstance().getUserModel().getUSERNAME());
            // Name and avatar come from the saved user model, with ic_default_user shown while
            // loading and on error.
            Glide.with(this).load(UserManager.getInstance().getUserModel().getHEAD_IMG())
                    .error(R.drawable.ic_default_user)
                    .placeholder(R.drawable.ic_default_user)
                    .into(ivUserImage);
        } else {
            tvUserName.setVisibility(View.GONE);
            ivUserImage.setVisibility(View.GONE);
        }
    }

    /**
     * Pressing an option row always leaves that row's icon selected and the other cleared. For
     * example, layoutWx with ivWeiXin unselected toggles it to true, then sets ivZhiFuBao to the
     * opposite, false. tvCancel closes whatever dialog the field holds.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFinish:
                finish();
                break;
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
     * Shows the card-choice dialog for the list passed in, whose flags the caller has already
     * cleared. tvConfirm reads the check flags from that same list object.
     */
    private void showMemberTypeDialog(final List<CardModel> model) {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_buy_member, null);
        dialog = new Dialog(this, R.style.dialog);
        GridView gridView = (GridView) view.findViewById(R.id.gridView);
        gridView.setAdapter(new DialogAdapter(model));
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop keeps the id of the last checked card. An empty id means nothing was
                // checked, so a toast is shown and the dialog stays open.
                String id = "";
                for (int i = 0; i < model.size(); i++) {
                    if (model.get(i).isCheck()) {
                        id = "" + model.get(i).getId();
                    }
                }
                if (StringUtil.isEmpty(id)) {
                    ToastUtils.show("请选择会员类型");
                } else {
                    // The dialog is dismissed before showPayDialog overwrites the dialog field
                    // with the pay dialog.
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

    /**
     * Builds the payment dialog for one card id. The option rows, both icons and tvCancel are
     * routed to onClick. tvPay requests the order with the current user's id and the chosen
     * payType, or shows a toast when neither icon is selected.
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
        ivZhiFuBao.setOnClickListener(this);
        ivWeiXin.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivWeiXin.isSelected()) {
                    payType = 2;
                    payPresenter = new MemberPayPresenter(OpenMemberActivity.this, OpenMemberActivity.this);
                    payPresenter.getMyMemberPay(UserManager.getInstance().getUserModel().getID(),
                            id, payType);
                } else if (ivZhiFuBao.isSelected()) {
                    payType = 1;
                    payPresenter = new MemberPayPresenter(OpenMemberActivity.this, OpenMemberActivity.this);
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

    @Override
    public void onMessageEvent(MessageEvent event) {
        // MAIN_UPDATE posts OPEN_REF on the default EventBus before finishing. MEMBER_LIST casts
        // event.data to the card list without checking its type and clears every card's flag
        // before showing the dialog.
        switch (event.type) {
            case MessageEvent.Type.MAIN_UPDATE:
                EventBus.getDefault().post(new MessageEvent(MessageEvent.Type.OPEN_REF, null));
                finish();
                break;
            case MessageEvent.Type.MEMBER_LIST:
                List<CardModel> model = (List<CardModel>) event.data;
                for (int i = 0; i < model.size(); i++) {
                    model.get(i).setCheck(false);
                }
                showMemberTypeDialog(model);
                break;
            // Event type 13 records the purchase locally: the user model gets IS_VIP set to 1 and
            // is saved through UserManager before the toast and finish.
            case 13:
                UserModel models = UserManager.getInstance().getUserModel();
                models.setIS_VIP(1);
                UserManager.getInstance().save(models);
                ToastUtils.show("支付成功");
                finish();
                break;
        }
    }

    /**
     * Marks the adapter as the open-member variant, then appends one 1003 item per card and a
     * final 1005 item. Every item wraps the full card list, so three cards give four items, with
     * the full-width one last.
     */
    @Override
    public void getCardListSuccess(List<CardModel> model) {
        cancelLoading();
        adapter.isOpenMember(true);
        for (int i = 0; i < model.size(); i++) {
            ItemModel itemModelContent = new ItemModel(1003, model);
            itemModelList.add(itemModelContent);
        }
        ItemModel itemModelTitle = new ItemModel(1005, model);
        itemModelList.add(itemModelTitle);
        adapter.replaceAll(itemModelList);
    }

    @Override
    public void getCardListError(String msg) {
        cancelLoading();
        ToastUtils.show(msg);
    }

    /**
     * Closes the pay dialog, makes notify_url absolute with Constants.baseHostUrl and titles the
     * order with app_name plus buy_vip. payType 1 calls aliPay with no callback here; other values
     * use the Pay singleton.
     */
    @Override
    public void getMyMemberPaySuccess(OrderPayModel memberPayModel) {
        dialog.cancel();
        memberPayModel.setNotify_url(Constants.baseHostUrl + memberPayModel.getNotify_url());
        memberPayModel.setTitle(getResources().getString(R.string.app_name) + getResources().getString(R.string.buy_vip));
        if (payType == 1) {
            new ZhiFuPay(this).aliPay(memberPayModel, null, true);
        } else {
            Pay pay = Pay.getInstance(this);
            pay.pay(memberPayModel, new Pay.IPayCallback() {
                @Override
                public void onSuccess() {
                    // Same local VIP update as the event 13 branch, done before the toast and
                    // finish.
                    UserModel model = UserManager.getInstance().getUserModel();
                    model.setIS_VIP(1);
                    UserManager.getInstance().save(model);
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
        ToastUtils.show(msg);
    }
}
