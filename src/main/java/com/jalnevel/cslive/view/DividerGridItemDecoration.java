/*
 * Both methods share size(): getItemOffsets reserves a strip of that many pixels right of and
 * below each cell, and onDraw paints the theme's listDivider into exactly those strips. With no
 * theme divider the size is zero and nothing is drawn.
 */
package com.jalnevel.cslive.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider right of and below every cell of a grid.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // The bottom strip is widened by size so it also covers the corner square under the
            // right strip, leaving no gap where four cells meet.
            int right = child.getRight() + params.rightMargin + size;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, bottom, right, bottom + size);
            divider.draw(c);
            // The right strip runs only from top to bottom, since the bottom strip already paints
            // the corner below it.
            divider.setBounds(child.getRight() + params.rightMargin, top,
                    child.getRight() + params.rightMargin + size, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int size = size();
        outRect.set(0, 0, size, size);
    }

    private int size() {
        if (divider == null) {
            return 0;
        }
        // A drawable without an intrinsic height reports -1, so the max keeps the divider at least
        // one pixel thick.
        return Math.max(divider.getIntrinsicHeight(), 1);
    }
}
