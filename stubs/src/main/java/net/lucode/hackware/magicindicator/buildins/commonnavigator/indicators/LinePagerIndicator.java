// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator), not served by Maven Central.
// Draws a line at the bottom under the current title: the title's width (MODE_MATCH_EDGE) or lineWidth centred (MODE_EXACTLY).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineWidth, mLineHeight, mRoundRadius;
    private List<Integer> mColors = new ArrayList<>();
    private List<PositionData> mPositions = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mLeft, mRight;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
    }

    /**
     * The library throws IllegalArgumentException for an unsupported mode; this stub stores any
     * value, and every value except MODE_EXACTLY draws like MODE_MATCH_EDGE.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    private float left(PositionData d) {
        return mMode == MODE_EXACTLY ? d.horizontalCenter() - mLineWidth / 2 : d.mLeft;
    }

    private float right(PositionData d) {
        return mMode == MODE_EXACTLY ? d.horizontalCenter() + mLineWidth / 2 : d.mRight;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions.isEmpty()) return;
        PositionData a = mPositions.get(Math.min(position, mPositions.size() - 1));
        PositionData b = mPositions.get(Math.min(position + 1, mPositions.size() - 1));
        mLeft = left(a) + (left(b) - left(a)) * positionOffset;
        mRight = right(a) + (right(b) - right(a)) * positionOffset;
        // The library blends the colours of the current and next positions by positionOffset; this
        // stub switches straight to the current position's colour.
        if (!mColors.isEmpty()) mPaint.setColor(mColors.get(position % mColors.size()));
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositions.isEmpty()) return;
        mRect.set(mLeft, getHeight() - mLineHeight, mRight, getHeight());
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
