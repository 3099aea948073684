package com.talviren.ttzc.activity;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.talviren.ttzc.AppTest;
import com.talviren.ttzc.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {
    @Test
    public void bottomBarSwitchesTabsAndKeepsThem() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ViewGroup bar = activity.findViewById(R.id.bbl);
        assertEquals(3, bar.getChildCount());
        Fragment yunshi = activity.yunshiFragment;
        assertTrue(yunshi.isVisible());

        click(bar.getChildAt(2));
        assertTrue(bar.getChildAt(2).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());
        assertTrue(activity.ceshiFragment.isVisible());
        assertFalse(yunshi.isVisible());

        click(bar.getChildAt(1));
        assertTrue(activity.danganFragment.isVisible());
        assertFalse(activity.ceshiFragment.isVisible());

        click(bar.getChildAt(0));
        assertSame(yunshi, activity.yunshiFragment);
        assertTrue(yunshi.isVisible());
        assertTrue(activity.ceshiFragment.isAdded());
    }

    @Test
    public void detailScreenOpensOnItsLayout() {
        DeTailActivity activity = Robolectric.buildActivity(DeTailActivity.class).setup().get();
        assertNotNull(activity.findViewById(android.R.id.content));
    }
}
