/*
 * Shows short-lived centred popups with a message, optionally with an image, over the parent of a
 * given anchor view. Each call dismisses the previous popup held in pop, inflates a fresh layout,
 * shows it and schedules its own dismissal after DURATION milliseconds through HandlerUtils. The
 * anchor must already be attached to a parent view, since that parent is where the popup is shown.
 */
package com.jalnevel.cslive.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.utils.HandlerUtils;

public class PopuUtils {

    private PopupWindow pop;
    private View anchor;
    private Context context;
    private static final int DURATION = 1000;//显示时间

    public PopuUtils(View anchor, Context context) {
        super();
        this.anchor = anchor;
        this.context = context;
    }

    /**
     * 显示文字的popuwindow
     *
     * @param tips 文本
     */
    public void show(String tips) {
        // Closes any popup still showing so repeated calls never stack several windows.
        if (pop != null) {
            pop.dismiss();
        }
        View parent = LayoutInflater.from(context).inflate(R.layout.popuwindow, null);
        TextView tv = (TextView) parent.findViewById(R.id.tv_popu);
        ImageView iv = (ImageView) parent.findViewById(R.id.iv_pop);
        iv.setVisibility(View.GONE);
        tv.setText(tips);
        // Not focusable, so touches and keys keep going to the screen underneath.
        pop = new PopupWindow(parent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        pop.showAtLocation((View) anchor.getParent(), Gravity.CENTER, 0, 0);
        pop.update();
        //触发pop消失
        final PopupWindow shown = pop;
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                shown.dismiss();

            }
        }, DURATION);
    }

    /**
     * 显示带图片的自定义pop
     *
     * @param tips 文字
     */
    public void showCustom(String tips) {
        // Same flow as show except the image is made visible.
        if (pop != null) {
            pop.dismiss();
        }
        View parent = LayoutInflater.from(context).inflate(R.layout.popuwindow, null);
        TextView tv = (TextView) parent.findViewById(R.id.tv_popu);
        ImageView iv = (ImageView) parent.findViewById(R.id.iv_pop);
        iv.setVisibility(View.VISIBLE);
        tv.setText(tips);
        pop = new PopupWindow(parent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        pop.showAtLocation((View) anchor.getParent(), Gravity.CENTER, 0, 0);
        pop.update();
        //触发pop消失
        final PopupWindow shown = pop;
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                shown.dismiss();

            }
        }, DURATION);
    }

}
