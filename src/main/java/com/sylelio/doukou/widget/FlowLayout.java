/*
 * Places children left to right and starts a new row when the next child would pass the available
 * width, like wrapped text. onMeasure measures every child, then compute works out each child's
 * rectangle including margins, stores it as that child's tag and returns the total width and
 * height used. onLayout only reads those tags back. It therefore relies on compute having run for
 * the current children. Every child must have MarginLayoutParams, and any other tag on a child is
 * replaced by a Rect.
 */
package com.sylelio.doukou.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 流布局
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 子View的测量
     *
     * @param widthMeasureSpec  父容器传递进来的宽，包含了测量模式和数值
     * @param heightMeasureSpec 父容器传递进来的高，包含了测量模式和数值
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //遍历子元素，对每个子View进行measure测量
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        //父容器给自己的宽和高
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //计算支持当前ViewGroup容器所包含的子View信息
        Map<String, Integer> childMap = compute(widthSize - getPaddingRight());
        int allChildWidth = 0;//子View占据的总宽
        int allChildHeight = 0;//子View占据的总高

        // EXACTLY keeps the parent's width. AT_MOST uses the width compute reports: the used width
        // for a single row, or the full available width once rows wrap.
        if (widthMode == MeasureSpec.EXACTLY) {
            allChildWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            allChildWidth = childMap.get("allChildWidth");
        }
        // AT_MOST and UNSPECIFIED heights both take the computed content height.
        if (heightMode == MeasureSpec.EXACTLY) {
            allChildHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            allChildHeight = childMap.get("allChildHeight");
        } else if (heightMode == MeasureSpec.UNSPECIFIED) {
            allChildHeight = childMap.get("allChildHeight");
        }
        setMeasuredDimension(allChildWidth, allChildHeight);
    }


    /**
     * 子View的摆放
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            // compute stored this Rect during measuring. The cast fails if a child's tag holds
            // anything else.
            Rect childRect = (Rect) getChildAt(i).getTag();
            childView.layout(childRect.left, childRect.top, childRect.right, childRect.bottom);
        }
    }

    /**
     * 计算子ViewGroup中View的排列信息，并返回一个View占据的总宽总高的集合
     * 考虑View需要margin的情况
     */
    private Map<String, Integer> compute(int totalWidth) {
        //当前位置的宽和高
        int curTop = getPaddingLeft(), curLeft = getPaddingTop(), curWidth = 0, curHeight = 0;
        //当前行最高View的高
        int curMaxHeight = 0;
        // curTop holds the x where the next slot starts, and curLeft holds the y of the current
        // row's top. isSingleLine turns false on the first wrap.
        boolean isSingleLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);

            //此处需要获取最裸精确的宽和高，不需要独特处理（即测量模式不作处理）
            curWidth = childView.getMeasuredWidth();//仅仅是单纯的宽
            curHeight = childView.getMeasuredHeight();//仅仅是单纯的高

            //获取子View的margin值
            ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) childView.getLayoutParams();
            //将marginLeft和右边应占的宽度加进去
            curWidth += marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            // Slot sizes include margins, so neighbouring children keep their margins apart.
            curHeight += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;

            //换行判断条件：不可超出容器总宽度（即当前行的总宽度+即将准备摆放的view的宽度>容器总容度）
            if ((curTop + curWidth) > totalWidth) {
                // A wrap happens when the slot's right edge would pass totalWidth. If the very
                // first child is too wide, curMaxHeight is still 0, so the child stays in the top
                // row but the layout no longer counts as single-line.
                curTop = getPaddingLeft() + getPaddingRight();//重置当前top,从最左开始,加上 左内边距+右内边距
                // The new row starts below the tallest slot of the row just finished.
                curLeft = curLeft + curMaxHeight;//重置current,换行

                curMaxHeight = curHeight;//重置当前行最高view的高
                isSingleLine = false;
            }
            curMaxHeight = Math.max(curMaxHeight, curHeight);

            //确定子View的位置，并保存起来，为后面的onLayout做准备
            curTop += curWidth;
            // Worked example with no padding: a 100px child with 8px left and 4px right margins
            // takes a 112px slot. curTop goes from 0 to 112, left is 8 and right is 108, keeping
            // the child's 100px width. top and bottom trim the vertical margins the same way.
            int left = curTop - curWidth + marginLayoutParams.leftMargin;
            int top = curLeft + marginLayoutParams.topMargin;
            int right = curTop - marginLayoutParams.rightMargin;
            int bottom = curLeft + curHeight - marginLayoutParams.bottomMargin;
            Rect rect = new Rect(left, top, right, bottom);
            childView.setTag(rect);
        }
        Map<String, Integer> childLocationInfo = new HashMap<>();
        if (isSingleLine) {
            // A single row is as wide as the right edge of its last slot.
            childLocationInfo.put("allChildWidth", curTop);
        } else {
            childLocationInfo.put("allChildWidth", totalWidth);
        }
        // Height is the last row's top plus its tallest slot plus bottom padding. With no children
        // it is just the top plus bottom padding.
        childLocationInfo.put("allChildHeight", curLeft + curMaxHeight + getPaddingBottom());
        return childLocationInfo;
    }
}
