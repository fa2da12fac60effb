/*
 * Builds a horizontal row of five star images in its constructor and keeps a score from 0 to 5.
 * Clicking the nth star calls setStar(n, true), which leaves the first n stars untinted, tints the
 * rest grey and then reports the score to the listener. Calling setStar with notify false changes
 * only the display, which suits setting an initial value.
 */
package com.sylelio.doukou.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylelio.doukou.R;
import com.sylelio.doukou.util.DimensionUtil;

/**
 * 星级评分：一排5颗星，点击第n颗即评n星
 */
public class RatingBarView extends LinearLayout {

    private static final int MAX_STAR = 5;

    /**
     * Always within 0..MAX_STAR after setStar.
     */
    private int starCount;

    private OnRatingListener onRatingListener;

    public interface OnRatingListener {
        void onRating(RatingBarView ratingView, int ratingScore);
    }

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int margin = DimensionUtil.dp2pxInt(6);
        for (int i = 0; i < MAX_STAR; i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(R.drawable.ic_star);
            star.setAdjustViewBounds(true);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // Only the gaps between stars get a margin, so the last star ends flush with the row.
            lp.rightMargin = i < MAX_STAR - 1 ? margin : 0;
            // Copies i into a final so each listener keeps its own 1-based score: the first star
            // rates 1, the fifth rates 5.
            final int score = i + 1;
            star.setOnClickListener(v -> setStar(score, true));
            addView(star, lp);
        }
        // Starts with all stars grey and no callback; no listener can be set yet at this point
        // anyway.
        setStar(0, false);
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    //notify为true时回调监听
    public void setStar(int count, boolean notify) {
        // Out-of-range counts are clamped: setStar(7, …) stores 5 and setStar(-2, …) stores 0.
        starCount = Math.max(0, Math.min(count, MAX_STAR));
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i);
            if (i < starCount) {
                star.clearColorFilter();
            } else {
                star.setColorFilter(Color.parseColor("#DDDDDD"), PorterDuff.Mode.SRC_IN);
            }
        }
        // The listener receives the clamped value, not the requested count.
        if (notify && onRatingListener != null) {
            onRatingListener.onRating(this, starCount);
        }
    }

    public int getStarCount() {
        return starCount;
    }
}
