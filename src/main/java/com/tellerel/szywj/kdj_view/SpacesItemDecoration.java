package com.tellerel.szywj.kdj_view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a list or grid: space pixels between neighbours side by side, spaceTb pixels
 * between rows, half of each on every side of an item.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int spaceTb;

    public SpacesItemDecoration(int space, int spaceTb) {
        this.space = space;
        this.spaceTb = spaceTb;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space / 2, spaceTb / 2, space / 2, spaceTb / 2);
    }
}
