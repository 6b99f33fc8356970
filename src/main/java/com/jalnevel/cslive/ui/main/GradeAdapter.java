package com.jalnevel.cslive.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.event.MessageEvent;
import com.jalnevel.cslive.model.AllGradeModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Grades of the grade picker. A tap posts event 15 (SEND_GRADE) with the grade's id.
 */
public class GradeAdapter extends RecyclerView.Adapter<GradeAdapter.GradeViewHolder> {

    private List<AllGradeModel> dataList = new ArrayList<>();

    public void addData(List<AllGradeModel> list) {
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GradeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grade, parent, false));
    }

    @Override
    public void onBindViewHolder(GradeViewHolder holder, int position) {
        holder.setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class GradeViewHolder extends RecyclerView.ViewHolder {
        private TextView tvGrade;
        private AllGradeModel model;

        public GradeViewHolder(View itemView) {
            super(itemView);
            tvGrade = (TextView) itemView.findViewById(R.id.tvGrade);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.Type.SEND_GRADE, model.getID()));
                }
            });
        }

        void setData(AllGradeModel model) {
            this.model = model;
            tvGrade.setText(model.getNAME());
        }
    }
}
