/*
 * Checks the fortune tab that MainActivity shows first. Each pager page is a fragment whose view
 * holds the date, the sign name and three lists: rating rows with stars, label-value rows and text
 * blocks. The helpers reach a page's view through the pager adapter and wait for the first page's
 * text list to fill. The tests cover today's sign and entries, a sign change that reloads the
 * shown page and later the other page, the split of the four main ratings from other labels, and
 * how rating values map to lit stars.
 */
package com.talviren.ttzc.fragment;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.talviren.ttzc.AppTest;
import com.talviren.ttzc.R;
import com.talviren.ttzc.activity.MainActivity;
import com.talviren.ttzc.adapter.MyVpFragAdapter;
import com.talviren.ttzc.adapter.Yunshi1Adapter;
import com.talviren.ttzc.bean.XinzuoBean;
import com.talviren.ttzc.bean.YunshideBean;
import com.talviren.ttzc.utils.GsonUtil;
import com.talviren.ttzc.utils.XinzuoUtil;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class YunshiDeFragmentTest extends AppTest {
    private MainActivity activity;

    /**
     * Returns null while the fragment has no view yet, which is why start's wait condition checks
     * for null first.
     */
    private View page(int index) {
        ViewPager pager = activity.findViewById(R.id.vp_yunshi);
        return ((MyVpFragAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Overloads the inherited text helper to read from a page view instead of an activity.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void start() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first page's third list filling is taken as the end of its load, and every read
        // below depends on it.
        waitFor(() -> page(0) != null && ((RecyclerView) page(0).findViewById(R.id.rcl_yunshide3)).getChildCount() > 0);
    }

    @Test
    public void todayShowsTheDaysSignAndItsRatedEntries() throws Exception {
        start();
        Calendar c = Calendar.getInstance();
        // The expected sign comes from the current calendar date, the same kind of lookup the page
        // makes, so the test holds whatever day it runs.
        XinzuoBean sign = XinzuoUtil.getAstro(c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
        View page = page(0);
        // Calendar months are 0-based, hence the +1, and month and day are written without zero
        // padding.
        assertEquals(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DATE) + "日",
                text(page, R.id.tv_yunshide_today));
        assertEquals(sign.name + "(" + sign.enname + ")", text(page, R.id.tv_yunshide_name));
        assertEquals(Arrays.asList("综合运势", "爱情运势", "事业学业", "财富运势"),
                rows(page.findViewById(R.id.rcl_yunshide1), R.id.tv_item_yunshi1));
        assertTrue(rows(page.findViewById(R.id.rcl_yunshide2), R.id.tv_yunshi2).get(0).startsWith("幸运颜色: "));
        assertTrue(rows(page.findViewById(R.id.rcl_yunshide3), R.id.tv_yunshi3_content).get(0).startsWith(sign.name + "今日"));
    }

    @Test
    public void aPickedSignReloadsThisPageAndTheOthersWhenShown() throws Exception {
        start();
        ViewPager pager = activity.findViewById(R.id.vp_yunshi);
        // Showing page 1 first makes it load now, so the later check proves it reloads for the new
        // sign instead of loading for the first time.
        pager.setCurrentItem(1);
        waitFor(() -> rows(page(1).findViewById(R.id.rcl_yunshide3), R.id.tv_yunshi3_content).size() > 0);
        pager.setCurrentItem(0);
        idle();
        Calendar c = Calendar.getInstance();
        // The picked sign must differ from today's for the reload to be visible. Position 1
        // selects the second sign unless today's sign id is 2, in which case position 2 selects
        // the third.
        int position = XinzuoUtil.getXinzuoid(XinzuoUtil.getAstro(c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE)).name) == 2 ? 2 : 1;
        click(page(0).findViewById(R.id.iv_yunshide_change));
        pick(position);
        String name = position == 2 ? "双子座" : "金牛座";
        waitFor(() -> rows(page(0).findViewById(R.id.rcl_yunshide3), R.id.tv_yunshi3_content).get(0).startsWith(name + "今日"));
        assertTrue(text(page(0), R.id.tv_yunshide_name).startsWith(name));

        pager.setCurrentItem(1);
        // Page 1 shows the next day's reading (明日), and it is reloaded for the picked sign once it
        // is shown again.
        waitFor(() -> rows(page(1).findViewById(R.id.rcl_yunshide3), R.id.tv_yunshi3_content).get(0).startsWith(name + "明日"));
        assertTrue(text(page(1), R.id.tv_yunshide_name).startsWith(name));
    }

    @Test
    public void theFourMainEntriesMoveToTheFirstListInOrder() throws Exception {
        HttpServer fortune = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The response mixes the four main ratings, out of their usual order, with two other
        // labels. The four main ratings must move into the first list while the rest stay in the
        // second.
        byte[] body = ("{\"data\":{\"ul\":[{\"label\":\"幸运颜色\",\"value\":\"红\"},{\"label\":\"财富运势\",\"value\":\"0.3\"},"
                + "{\"label\":\"综合运势\",\"value\":\"0.9\"},{\"label\":\"幸运数字\",\"value\":\"7\"},{\"label\":\"爱情运势\",\"value\":\"0.5\"},"
                + "{\"label\":\"事业学业\",\"value\":\"0.1\"}],\"cont\":[{\"label\":\"综合运势\",\"value\":\"c\"}]}}").getBytes(StandardCharsets.UTF_8);
        fortune.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        fortune.start();
        System.setProperty("ttzc.server", "http://127.0.0.1:" + fortune.getAddress().getPort());
        try {
            start();
            // The four ratings keep their response order, not a fixed order, and the other labels
            // appear as label: value.
            assertEquals(Arrays.asList("财富运势", "综合运势", "爱情运势", "事业学业"),
                    rows(page(0).findViewById(R.id.rcl_yunshide1), R.id.tv_item_yunshi1));
            assertEquals(Arrays.asList("幸运颜色: 红", "幸运数字: 7"), rows(page(0).findViewById(R.id.rcl_yunshide2), R.id.tv_yunshi2));
        } finally {
            fortune.stop(0);
        }
    }

    @Test
    public void starsLightOneForEachBandOfTwoTenths() {
        // The values step down by 0.2, with 0 and a non-number added to cover the edge rows.
        String[] values = {"0.9", "0.7", "0.5", "0.3", "0.1", "0", "x"};
        StringBuilder json = new StringBuilder("{\"data\":{\"ul\":[");
        for (String v : values) {
            // Builds the ul array with label l plus each value, putting a comma before every item
            // except the first (0.9).
            json.append(v.equals("0.9") ? "" : ",").append("{\"label\":\"l").append(v).append("\",\"value\":\"").append(v).append("\"}");
        }
        YunshideBean bean = GsonUtil.GsonToBean(json.append("]}}").toString(), YunshideBean.class);
        // A plain Activity hosts the adapter alone, so no network load is involved.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new Yunshi1Adapter(R.layout.item_yunshi1, bean.getData().getUl()));
        host.setContentView(list);
        idle();
        int[] stars = {R.id.iv_yunshi1_star1, R.id.iv_yunshi1_star2, R.id.iv_yunshi1_star3, R.id.iv_yunshi1_star4, R.id.iv_yunshi1_star5};
        // Row r expects 5-r lit stars (ys_xx1) and the rest ys_xx2: 0.9 lights five stars, 0.7
        // lights four, and so on down to 0, which lights none.
        for (int row = 0; row < 6; row++) {
            for (int s = 0; s < 5; s++) {
                View star = list.getChildAt(row).findViewById(stars[s]);
                assertEquals(values[row] + " star " + s, s < 5 - row ? R.drawable.ys_xx1 : R.drawable.ys_xx2,
                        shadowOf(star.getBackground()).getCreatedFromResId());
            }
        }
        // The non-numeric row is still bound and shows its label; its stars are not checked.
        assertEquals("lx", rows(list, R.id.tv_item_yunshi1).get(6));
    }
}
