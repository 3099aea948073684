// Stand-in for MagicIndicator's BezierPagerIndicator: a plain dot under the selected title, no animation.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class BezierPagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The dot keeps one fixed radius and takes its colour straight from the position. The
     * library's circles change size and blend colours as pages scroll.
     */
    private final float mRadius;
    private Integer[] mColors = {};
    private int mPosition;
    private View mTitle;

    public BezierPagerIndicator(Context context) {
        super(context);
        mRadius = 3.5f * getResources().getDisplayMetrics().density;
    }

    public void setColors(Integer... colors) {
        mColors = colors;
        invalidate();
    }

    @Override
    public void onPageSelected(int position, View title) {
        mPosition = position;
        mTitle = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitle == null || mColors.length == 0) {
            return;
        }
        mPaint.setColor(mColors[mPosition % mColors.length]);
        canvas.drawCircle((mTitle.getLeft() + mTitle.getRight()) / 2f, getHeight() - 2 * mRadius, mRadius, mPaint);
    }
}
