/*
 * Home screen showing courses in a horizontal list. initData asks HomeCourseListPresenter for the
 * first 10 courses. Success wraps them as one title item followed by one item per course and
 * replaces MainAdapter's rows, while failure shows a toast; both close the loading dialog.
 */
package com.jalnevel.cslive.ui.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.base.BaseFragment;
import com.jalnevel.cslive.model.CourseModel;
import com.jalnevel.cslive.model.ItemModel;
import com.jalnevel.cslive.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements HomeCourseListContract.View {

    private MainAdapter adapter;
    private RecyclerView recycleView;

    private HomeCourseListContract.Presenter presenter;
    private List<ItemModel> itemModelList;

    @Override
    protected int getContentView() {
        return R.layout.fragment_main;
    }

    /**
     * The arguments bundle is empty; it is set so that getArguments is not null.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(@NonNull View view) {
        recycleView = (RecyclerView) view.findViewById(R.id.recycleView);

        // Horizontal and not reversed.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycleView.setLayoutManager(manager);
        recycleView.setHasFixedSize(true);
        recycleView.setAdapter(adapter = new MainAdapter());
    }

    @Override
    protected void initListener(@NonNull View view) {

    }

    @Override
    protected void initData(@NonNull View view) {
        // Passes itself as the view and as the fragment whose lifecycle the request is bound to.
        presenter = new HomeCourseListPresenter(this, this);
        presenter.getCourseList(1, 10);
        showLoading(getResources().getString(R.string.loading));
    }

    /**
     * 课程列表接口返回成功
     */
    @Override
    public void getListSuccess(List<CourseModel> courseModels) {
        cancelLoading();
        // A new list on each result, so a reload replaces the rows instead of appending; e.g.
        // three courses give four items, a title followed by three courses.
        itemModelList = new ArrayList<ItemModel>();
        // 1001: title item, 1002: course item
        ItemModel itemModelTitle = new ItemModel(1001, null);
        itemModelList.add(itemModelTitle);
        // The presenter turns a null page into an empty list, so this loop never sees null; an
        // empty page leaves only the title item.
        for (int i = 0; i < courseModels.size(); i++) {
            ItemModel itemModelContent = new ItemModel(1002, courseModels.get(i));
            itemModelList.add(itemModelContent);
        }
        adapter.replaceAll(itemModelList);
    }

    /**
     * 课程列表接口返回失败
     */
    @Override
    public void getListError(String msg) {
        // The rows already shown stay unchanged.
        cancelLoading();
        ToastUtils.show(msg);
    }
}
