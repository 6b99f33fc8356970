/*
 * Asks the user to type a code and compares it with the expected code passed to newInstance. The
 * expected code travels in the fragment arguments under "content", while the listener is only held
 * in a field. Confirming with a matching code calls OnClickLeft and dismisses, and cancel calls
 * OnClickRight and dismisses. A wrong or empty entry only shows a toast and leaves the dialog
 * open. Half a second after the view is built, the input is focused and the soft keyboard opened.
 */
package com.jalnevel.cslive.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.base.BaseDialogFragment;
import com.jalnevel.cslive.utils.HandlerUtils;
import com.jalnevel.cslive.utils.StringUtil;
import com.jalnevel.cslive.utils.ToastUtils;

public class PromoteDialog extends BaseDialogFragment {

    /**
     * Not kept in the arguments, so it stays null unless set through newInstance or the setter;
     * every call through it is null-checked.
     */
    private OnClickInterface onClickInterface;

    public void setOnClickInterface(OnClickInterface onClickInterface) {
        this.onClickInterface = onClickInterface;
    }

    public static PromoteDialog newInstance(OnClickInterface onClickInterface, String content) {
        PromoteDialog fragment = new PromoteDialog();
        fragment.setOnClickInterface(onClickInterface);
        Bundle args = new Bundle();
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        View root = inflater.inflate(R.layout.dialog_promote, container);
        final EditText editText = root.findViewById(R.id.et_promote);
        final TextView tv_sure = root.findViewById(R.id.tv_sure);
        // If the stored code is null, equals never matches, so every non-empty entry gets the
        // error toast.
        final String content = getArguments().getString("content");
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before comparing, so code "AB12" accepts " AB12 " but not "ab12",
                // because equals is case-sensitive.
                String promote = editText.getText().toString().trim();
                if (!StringUtil.isEmpty(promote)) {
                    if (promote.equals(content)) {
                        // Turned off before the callback and dismiss so a second quick tap cannot
                        // report success twice.
                        tv_sure.setClickable(false);
                        if (onClickInterface != null) {
                            onClickInterface.OnClickLeft();
                        }
                        dismiss();
                    } else {
                        ToastUtils.show("推荐码错误");
                    }
                } else {
                    ToastUtils.show("推荐码不能为空！");
                }
            }
        });

        TextView tv_cancel = root.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, cancel only closes the dialog.
                if (onClickInterface != null) {
                    onClickInterface.OnClickRight();
                }
                dismiss();
            }
        });

        // Runs 500 ms after the view is built; focusability is switched on first because
        // requestFocus needs it.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (editText != null) {
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(editText, 0);
                }
            }
        }, 500);
        return root;
    }

}
