/*
 * Adds spacing around grid cells so that every gap between neighbouring columns equals spacing,
 * splitting each gap between the two cells it separates by column index. With includeEdge, the
 * outer left and right edges, the top of the first row and every bottom also get spacing.
 */
package com.sylelio.doukou.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;//每行显示的数量
    private int spacing;//控件之间的空间
    private boolean includeEdge;//是否包括边

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);//获取view 在adapter中的位置。
        // The column is derived from the adapter position, so this assumes every item spans
        // exactly one column.
        int column = position % spanCount;//获取view 几列

        if (includeEdge) {
            /**
             * spacing - column * spacing / spanCount
             * 第一个spacing很好计算，关键是第二项（左边第spacing减去空出右边的距离，得出数是左边item给右边item空出来的部分）
             * 左边第一个item，左边位置是0，右边位置要空出一个spacing，左边第二个，左边位置空出一个spacing，右边也要空出一个spacing；过程是，左边第二个item用spacing减去左边，所得的一个spacing是右边的两个中分出一个给左边分配之后所剩的，所以用一个已知的spacing减去，而不用variable spacing - spacing
             *
             * (column + 1) * spacing / spanCount
             * spanCount分右spanCount【0， column + 1】，column + 1是分spacing的份数，乘以spacing是最开始要增加的，又因分摊到每个spacing上，所以spacing就等于spacing * (column + 1)再除以spanCount。
             * 左边分配完，就是右边减左边
             */
            outRect.left = spacing - column * spacing / spanCount;
            // Example with spanCount 3 and spacing 12: left/right are 12/4, 8/8 and 4/12 for
            // columns 0 to 2, so each inner gap is 4+8 or 8+4 = 12 and both outer edges are 12;
            // integer division can lose a pixel when spacing is not a multiple of spanCount.
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            /**
             * 首先明白一点，两个相邻的item的第一个spacing是一个（左边item分配多），之后加上一个前面没获得的spacing就是第二个spacing。
             * column * spacing / spanCount
             * column是自己的列vertical，所得值spacing是可以分摊的spacing的数量
             *
             * 用intertal（性质相同）的spacing减去左边得出的部分spacing就是右边所用的
             * spacing - (column + 1) * spacing / spanCount
             */
            outRect.left = column * spacing / spanCount;
            // Example with spanCount 3 and spacing 12: left/right are 0/8, 4/4 and 8/0, which
            // gives inner gaps of 12 and no space on the outer edges.
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Every row after the first gets a top gap, so rows are separated by spacing and
            // nothing sits above the first row.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }

}
