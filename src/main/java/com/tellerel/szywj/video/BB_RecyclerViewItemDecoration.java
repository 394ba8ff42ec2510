package com.tellerel.szywj.video;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
        float density = parent.getResources().getDisplayMetrics().density;
        int side = (int) (leftRight * density / 2);
        int vertical = (int) (topBottom * density);
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        outRect.set(side, parent.getChildAdapterPosition(view) < spanCount ? vertical : 0, side, vertical);
    }
}
