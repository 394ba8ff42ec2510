/*
 * Pads each grid cell so that neighbours sit leftRight dp apart and rows sit topBottom dp apart,
 * with the first row also spaced from the top.
 */
package com.tellerel.szywj.video;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dasc.base_self_innovate.util.ScreenUtil;

/**
 * Spaces the video grid's cells, in dp: leftRight between neighbours (half on each side), topBottom
 * below every cell and above the first row.
 */
public class BB_RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private int leftRight;
    private int topBottom;

    public BB_RecyclerViewItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Half goes on each side, so leftRight 10 puts 5 dp on both sides of a cell and 10 dp
        // between two cells.
        int side = ScreenUtil.dip2px(parent.getContext(), leftRight / 2f);
        int vertical = ScreenUtil.dip2px(parent.getContext(), topBottom);
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // Adapter positions below spanCount form the first row of a grid, or the first item when
        // the layout is not a grid (spanCount 1).
        outRect.set(side, parent.getChildAdapterPosition(view) < spanCount ? vertical : 0, side, vertical);
    }
}
