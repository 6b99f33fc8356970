/*
 * Shows the introduction text of a combo package, taken from the model that newInstance places in
 * its arguments.
 */
package com.jalnevel.cslive.ui.mycourse;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.base.BaseFragment;
import com.jalnevel.cslive.model.MyComboCourseDetailModel;
import com.jalnevel.cslive.utils.Constants;

public class MyComboCourseIntroFragment extends BaseFragment {
    private TextView textView;

    @Override
    protected int getContentView() {
        return R.layout.fragment_combo_intro;
    }

    private MyComboCourseDetailModel model;

    @Override
    protected void initView(@NonNull View view) {
        textView = (TextView) view.findViewById(R.id.tv_intro);
        // Reads the same key that newInstance writes. initData needs the model to set the text.
        model = getArguments().getParcelable("CourseDetailModel");
    }

    @Override
    protected void initListener(@NonNull View view) {

    }

    @Override
    protected void initData(@NonNull View view) {
        textView.setText(model.getInfo());
    }

    /**
     * Puts the type string and the model into the fragment's arguments, which Android restores
     * when the fragment is recreated.
     */
    public static MyComboCourseIntroFragment newInstance(String type, MyComboCourseDetailModel courseModel) {
        Bundle args = new Bundle();
        MyComboCourseIntroFragment fragment = new MyComboCourseIntroFragment();
        args.putString(Constants.FRAGMENT_TYPE, type);
        args.putParcelable("CourseDetailModel", courseModel);
        fragment.setArguments(args);
        return fragment;
    }

}
