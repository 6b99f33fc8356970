/*
 * Shows toast messages in two styles. A plain text toast is kept in one static Toast that is
 * reused and retexted on each call and shown through a posted Runnable. A custom toast with an
 * icon is inflated from a layout, built anew each call and shown at once on the calling thread.
 */
package com.jalnevel.cslive.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.StuApplication;
import com.tencent.qalsdk.service.QalService;

public class ToastUtils {
    private static Toast sToast;

    /**
     * Reusing one Toast means a new message replaces the text of the one already on screen instead
     * of queueing another toast.
     */
    private static Toast getToast(String msg) {
        if (sToast == null) {
            sToast = Toast.makeText(StuApplication.getsAppContext(), msg, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(msg);
        }
        // Raises the toast by a third of the screen height from the bottom, e.g. 640px on a
        // 1920px-tall screen.
        sToast.setGravity(Gravity.BOTTOM, 0, ScreenUtils.getScreenHeight(StuApplication.getsAppContext()) / 3);
        return sToast;
    }

    public static void show(final String msg) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                getToast(msg).show();
            }
        });
    }


    public static void showCustomToast(int drawableImage, String message, int duration) {
        // Fills the SDK's static context field when empty, so this assignment persists for every
        // later user of that field.
        if (QalService.context == null) {
            QalService.context = GlobalContext.getContext();
        }
        View customToast = LayoutInflater.from(QalService.context).inflate(R.layout.layout_toast, null);
        ImageView ivImage = (ImageView) customToast.findViewById(R.id.iv_toast);
        TextView tvContent = (TextView) customToast.findViewById(R.id.tv_toast);
        ivImage.setImageResource(drawableImage);
        tvContent.setText(message);

        Toast toast = new Toast(QalService.context);
        toast.setView(customToast);
        toast.setDuration(duration);//显示时间
        // Offset is a sixth of the screen height below the top, e.g. 320px on a 1920px screen.
        toast.setGravity(Gravity.TOP, 0, ScreenUtils.getScreenHeight(StuApplication.getsAppContext()) / 6); //设置位置，当前居上
        toast.show();
    }
}
