/*
 * Checks the quiz tab's list pages. openQuizTab shows the third tab and keeps the activity and
 * pager in fields for later reads. One test covers the first load of 20 rows, loading more when
 * scrolled to the end, refreshing back to the first page, and the intent a row tap starts. The
 * other test points the server at a closed port so the first load fails, then checks that tapping
 * the empty view reloads and that a page not yet shown stays empty until selected.
 */
package com.talviren.ttzc.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.talviren.ttzc.AppTest;
import com.talviren.ttzc.R;
import com.talviren.ttzc.activity.CeshiDeActivity;
import com.talviren.ttzc.activity.MainActivity;
import com.talviren.ttzc.adapter.MyVpFragAdapter;
import com.talviren.ttzc.bean.CeshiDeBean;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CeshiDeFragmentTest extends AppTest {
    private MainActivity main;
    private ViewPager pager;

    private CeshiDeFragment openQuizTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(2));
        pager = main.findViewById(R.id.vp_ceshi);
        // The tests read this fragment's views and state, so the adapter must return the existing
        // page for index 0.
        return (CeshiDeFragment) ((MyVpFragAdapter) pager.getAdapter()).getItem(0);
    }

    @Test
    public void quizTabListsLoadsMoreRefreshesAndOpensAQuiz() throws Exception {
        CeshiDeFragment page = openQuizTab();
        RecyclerView list = page.rcl_ceshide;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("生活测试1：周末怎么过", rows(list, R.id.tv_item_ceshi).get(0));

        // Scrolling to the last of 20 rows triggers the next page, which adds three rows to make
        // 23.
        list.scrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == 23);
        list.scrollToPosition(0);
        idle();
        // The refresh listener is read from SwipeRefreshLayout's private mListener field by
        // reflection and called directly, in place of a pull-down gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.refresh_ceshide)).onRefresh();
        // Refresh replaces the 23 rows with the first page of 20 instead of appending to them.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // findViewHolderForAdapterPosition targets adapter position 1 whatever the recycled views
        // are, so the tap lands on the second quiz.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CeshiDeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("生活", intent.getStringExtra("title"));
        assertEquals("生活测试2：选一种颜色", ((CeshiDeBean.DataBean) intent.getSerializableExtra("data")).getTitle());
    }

    @Test
    public void emptyOrFailedFirstPageShowsEmptyViewWhoseTapReloads() throws Exception {
        // Binding a loopback socket and then closing it leaves a port with nothing listening, so
        // the first load fails with a refused connection.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty("ttzc.server", "http://127.0.0.1:" + closed.getLocalPort());
        closed.close();
        CeshiDeFragment life = openQuizTab();
        waitFor(() -> life.emptyview.isShown());

        // The server is restored before the tap so that the reload succeeds.
        System.setProperty("ttzc.server", server.url());
        click(life.emptyview);
        waitFor(() -> life.rcl_ceshide.getAdapter().getItemCount() == 20);
        assertEquals("生活测试1：周末怎么过", rows(life.rcl_ceshide, R.id.tv_item_ceshi).get(0));

        CeshiDeFragment work = (CeshiDeFragment) ((MyVpFragAdapter) pager.getAdapter()).getItem(1);
        // The second page has no rows before it is selected, which shows it loads only once shown.
        assertEquals(0, work.rcl_ceshide.getAdapter().getItemCount());
        pager.setCurrentItem(1);
        waitFor(() -> work.emptyview.isShown());
    }
}
