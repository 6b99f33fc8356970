/*
 * Shows courses as rows with a name and an image, and opens a course's detail screen when its row
 * is tapped. replaceAll fills the adapter's own list and redraws every row. Each holder keeps the
 * course it was last bound to, and its click listener reads that course at tap time. The course's
 * isMyCourse flag chooses between the two detail routes.
 */
package com.jalnevel.cslive.ui.main;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnevel.cslive.R;
import com.jalnevel.cslive.manager.RouteManager;
import com.jalnevel.cslive.model.CourseModel;
import com.jalnevel.cslive.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.BaseViewHolder> {

    /**
     * The adapter's own list, never reassigned and so never null; replaceAll copies the caller's
     * elements into it.
     */
    private List<CourseModel> dataList = new ArrayList<>();

    /**
     * Clears first, so a null or empty argument leaves no rows; e.g. five rows followed by a call
     * with three courses gives three rows after notifyDataSetChanged.
     */
    public void replaceAll(@Nullable List<CourseModel> list) {
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public CourseAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while passing parent
        // lets the layout's XML params apply.
        return new CourseAdapter.BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_list, parent, false));
    }

    @Override
    public void onBindViewHolder(CourseAdapter.BaseViewHolder holder, final int position) {
        // Rebinding replaces the holder's model, so a recycled row's click follows the course it
        // now shows.
        holder.setData(dataList.get(position));
    }


    @Override
    public int getItemCount() {
        return (dataList == null) ? 0 : dataList.size();
    }


    public class BaseViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCourseName;
        private CourseModel model;
        private ImageView ivCourseImage;

        public BaseViewHolder(final View itemView) {
            super(itemView);
            tvCourseName = (TextView) itemView.findViewById(R.id.tvCourseName);
            ivCourseImage = (ImageView) itemView.findViewById(R.id.ivCourseImage);
            // Registered once per holder; it reads model when tapped rather than capturing a
            // course here.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // A true flag goes to the course detail screen, and anything else goes to the
                  // combo course detail; both pass the course ID.
                  if (model.isMyCourse()){
                      RouteManager.getInstance().toCourseDetailActivity(itemView.getContext(),model.getID());
                  } else {
                      RouteManager.getInstance().toComboCourseDetailActivity(itemView.getContext(), model.getID());
                  }

                }
            });

        }

        /**
         * The argument is cast, so anything other than a CourseModel throws ClassCastException.
         */
        public void setData(Object data) {
            model = (CourseModel) data;
            tvCourseName.setText(model.getNAME());

            // The URL is Constants.BASE_PIC_URL followed by the course's image path; the same
            // drawable serves while loading and on failure, and loading into a reused view
            // replaces its earlier request.
            Glide
                    .with(itemView.getContext())
                    .load(Constants.BASE_PIC_URL + model.getS_IMG())
                    .asBitmap()
                    .centerCrop()
                    .error(R.drawable.ic_default_subject_list)
                    .placeholder(R.drawable.ic_default_subject_list)
                    .into(ivCourseImage);
        }



    }

}
