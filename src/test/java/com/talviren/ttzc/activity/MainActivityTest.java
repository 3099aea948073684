/*
 * Checks MainActivity's bottom bar of three tabs. Each tap selects one bar child, shows its
 * fragment and hides the previous one, and a fragment once added is kept and reused. A second test
 * recreates the activity after opening the quiz tab and counts the fragments in the content
 * container. A third test only checks that DeTailActivity builds.
 */
package com.talviren.ttzc.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.talviren.ttzc.AppTest;
import com.talviren.ttzc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {
    @Test
    public void bottomBarSwitchesTabsAndKeepsThem() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pending main-thread work is run first, so the first tab's fragment transaction is
        // applied before its visibility is read.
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
        // Going back to the first tab hides the quiz tab's fragment but leaves it added.
        assertTrue(activity.ceshiFragment.isAdded());
    }

    @Test
    public void recreatedActivityReusesItsRestoredTabsAndTheirPages() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(((ViewGroup) controller.get().findViewById(R.id.bbl)).getChildAt(2));
        // recreate saves state, destroys the activity and builds a new one, so the fragment
        // manager restores the first tab and the quiz tab shown before.
        MainActivity activity = controller.recreate().get();
        idle();
        int tabs = 0;
        int shown = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            tabs += fragment.getId() == R.id.fl_content ? 1 : 0;
            shown += fragment.getId() == R.id.fl_content && fragment.isVisible() ? 1 : 0;
        }
        // Exactly two fragments in fl_content means the restored ones were reused rather than
        // joined by fresh copies; only the first tab is visible after the restore.
        assertEquals(2, tabs);
        assertEquals(1, shown);
        assertTrue(activity.yunshiFragment.isVisible());

        click(((ViewGroup) activity.findViewById(R.id.bbl)).getChildAt(2));
        ViewPager pager = activity.findViewById(R.id.vp_ceshi);
        // The quiz list is searched inside the pager's views, and 20 rows means the restored page
        // loaded its first page again.
        RecyclerView list = pager.findViewById(R.id.rcl_ceshide);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void detailScreenOpensOnItsLayout() {
        DeTailActivity activity = Robolectric.buildActivity(DeTailActivity.class).setup().get();
        assertNotNull(activity.findViewById(android.R.id.content));
    }
}
