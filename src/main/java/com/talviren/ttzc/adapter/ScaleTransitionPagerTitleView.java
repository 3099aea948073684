/*
 * Pager title that sets its scale only in the select and deselect callbacks, so the size jumps
 * between the two values rather than following the swipe.
 */
package com.talviren.ttzc.adapter;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Title that shows at full size when selected and at MIN_SCALE otherwise.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private static final float MIN_SCALE = 0.8f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScaleX(1.0f);
        setScaleY(1.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        // A title with text size 22 then draws at 0.8 × 22 = 17.6 until it is selected again.
        setScaleX(MIN_SCALE);
        setScaleY(MIN_SCALE);
    }
}
