/*
 * Shows a teacher's picture in this fragment. newInstance stores the teacher id in the arguments,
 * initView finds the ImageView, and initData reads the id back and asks AxtService for the teacher
 * info. The returned string is appended to Constants.BASE_PIC_URL and loaded into the image with
 * Glide. The fragment depends on an "id" argument being set, as newInstance does, and onNext
 * depends on ivTeacher having been found by initView.
 */
package com.jalnevel.cslive.ui.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnevel.cslive.R;
import com.jalnevel.cslive.base.BaseFragment;
import com.jalnevel.cslive.net.AbsAPICallback;
import com.jalnevel.cslive.net.ApiException;
import com.jalnevel.cslive.net.AxtService;
import com.jalnevel.cslive.utils.Constants;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeacherFragment extends BaseFragment {
    private ImageView ivTeacher;
    private String id;

    @Override
    protected int getContentView() {
        return R.layout.fragment_teacher;
    }

    @Override
    protected void initView(@NonNull View view) {
        ivTeacher = (ImageView) view.findViewById(R.id.ivTeacher);
    }

    @Override
    protected void initListener(@NonNull View view) {

    }

    @Override
    protected void initData(@NonNull View view) {
        // getArguments() is non-null only when arguments were set, as newInstance does, and the
        // key must match the "id" written there.
        id = getArguments().getString("id");
        Observable<String> observable = AxtService.getTeacherInfo(id);
        // The request runs on the io scheduler and results arrive on the main thread, so onNext
        // may touch the ImageView directly. Bound on the main thread, the subscription ends when the
        // view goes.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new AbsAPICallback<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(String s) {
                        // Glide fetches BASE_PIC_URL followed by the returned string, decodes the
                        // response as a bitmap and places it in ivTeacher, whose context scopes
                        // the load.
                        Glide.with(ivTeacher.getContext())
                                .load(Constants.BASE_PIC_URL+s)
                                .asBitmap()
                                .into(ivTeacher);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });
    }


    /**
     * Factory that stores the id under the key "id", which initData reads back once the view
     * exists.
     */
    public static TeacherFragment newInstance(String id){
        Bundle args = new Bundle();
        args.putString("id",id);
        TeacherFragment fragment = new TeacherFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
