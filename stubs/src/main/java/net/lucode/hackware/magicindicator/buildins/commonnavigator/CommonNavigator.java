// Stand-in for MagicIndicator's CommonNavigator: a scrollable row of titles over an indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends HorizontalScrollView {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private LinearLayout mTitleRow;
    private IPagerIndicator mIndicator;
    private int mSelected;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        // Titles share the visible width.
        setFillViewport(adjustMode);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        build();
    }

    /**
     * Titles and the indicator are built only when setAdapter is called. The library's adapter can
     * also notify a data change, which rebuilds them.
     */
    private void build() {
        removeAllViews();
        Context context = getContext();
        FrameLayout root = new FrameLayout(context);
        // The indicator gets no position data here, only the selected title view. The library
        // hands its indicators a list of title positions.
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator != null) {
            root.addView((View) mIndicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        mTitleRow = new LinearLayout(context);
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View title = (View) mAdapter.getTitleView(context, i);
            mTitleRow.addView(title, mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        root.addView(mTitleRow, mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        addView(root, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        onPageSelected(mSelected);
    }

    public void onPageSelected(int position) {
        mSelected = position;
        if (mTitleRow == null) {
            return;
        }
        int count = mTitleRow.getChildCount();
        for (int i = 0; i < count; i++) {
            View title = mTitleRow.getChildAt(i);
            if (i != position) {
                ((IPagerTitleView) title).onDeselected(i, count);
                continue;
            }
            ((IPagerTitleView) title).onSelected(i, count);
            if (mIndicator != null) {
                mIndicator.onPageSelected(i, title);
            }
            if (!mAdjustMode) {
                // This jumps at once to centre the selected title. The library's navigator follows
                // the page scroll and can scroll smoothly.
                scrollTo(title.getLeft() + (title.getWidth() - getWidth()) / 2, 0);
            }
        }
    }
}
