/*
 * Exercises the menu screen's flow. The menu starts Cechoosectivity with a title, a viewtype and a
 * type. The chooser shows pickers according to the viewtype and passes the picked codes on, and
 * DAXinzuoActivity posts them and shows the returned text. Further tests check which fields are
 * posted, the element pairing screen SixiangActivity and the dictionary screen ZxcdActivity, each
 * ending in the url or text of the screen it opens.
 */
package com.talviren.ttzc.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;
import com.talviren.ttzc.AppTest;
import com.talviren.ttzc.R;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MorecesuanActivityTest extends AppTest {
    @Test
    public void entryPicksReachPairing() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(1));
        click(main.findViewById(R.id.ll_danan_cesuan));
        MorecesuanActivity more = next(main, MorecesuanActivity.class);
        click(more.findViewById(R.id.tv1_2));
        // peekNextStartedActivity leaves the intent in place, so the following next call can still
        // use it to launch the chooser.
        Intent intent = shadowOf(more).peekNextStartedActivity();
        assertEquals("星座爱情解读", intent.getStringExtra("title"));
        assertEquals(1, intent.getIntExtra("viewtype", 0));
        assertEquals("6", intent.getStringExtra("type"));

        Cechoosectivity choose = next(more, Cechoosectivity.class);
        click(choose.tv_choose_xingzuo);
        // Picker positions are 0-based while the codes sent are 1-based: pick(2) sends xingzuo 3
        // and pick(6) sends xingzuo2 7, as the asserts below confirm.
        pick(2);
        click(choose.tv_choose_xingzuo2);
        pick(6);
        click(choose.tv_choose_cesuan);
        intent = shadowOf(choose).peekNextStartedActivity();
        assertEquals("6", intent.getStringExtra("type"));
        assertEquals("3", intent.getStringExtra("xingzuo"));
        assertEquals("7", intent.getStringExtra("xingzuo2"));
        DAXinzuoActivity da = next(choose, DAXinzuoActivity.class);
        assertEquals("星座爱情解读", text(da, R.id.tv_daxinzuo_title));
        waitFor(() -> !text(da, R.id.tv_daxinzuo).isEmpty());
        assertEquals("星座爱情解读：双子座与天秤座的配对解读（占位文字）。", text(da, R.id.tv_daxinzuo));
    }

    @Test
    public void viewtypeShowsItsPickersAndSendsTheirCodes() {
        // Each string gives, for viewtypes 1 to 5, whether the second-sign, zodiac and blood-type
        // pickers are shown, in the order of ids and keys. For example, viewtype 1 is 100, so only
        // the second-sign picker shows.
        String[] shown = {"100", "000", "010", "001", "011"};
        int[] ids = {R.id.tv_choose_xingzuo2, R.id.tv_choose_shengxiao, R.id.tv_choose_xuexing};
        String[] keys = {"xingzuo2", "zodiac", "blood_type"};
        Intent intent = null;
        for (int v = 1; v <= 5; v++) {
            Cechoosectivity c = Robolectric.buildActivity(Cechoosectivity.class, new Intent().putExtra("viewtype", v)).setup().get();
            // Only viewtype 5 shows both the zodiac and blood-type pickers, so picks are made only
            // there: pick(4) shows 龙 and sends code 5, and pick(3) shows O型 and sends 4.
            if (v == 5) {
                click(c.tv_choose_shengxiao);
                pick(4);
                click(c.tv_choose_xuexing);
                pick(3);
                assertEquals("龙", text(c, R.id.tv_choose_shengxiao));
                assertEquals("O型", text(c, R.id.tv_choose_xuexing));
            }
            click(c.tv_choose_cesuan);
            // The intent is consumed so each viewtype's check sees only its own launch; the last
            // one stays in intent for the code asserts after the loop.
            intent = shadowOf(c).getNextStartedActivity();
            for (int i = 0; i < 3; i++) {
                boolean on = shown[v - 1].charAt(i) == '1';
                assertEquals(keys[i], on, c.findViewById(ids[i]).getVisibility() == View.VISIBLE);
                // A hidden picker must leave its key out of the intent entirely, not send it
                // empty.
                assertEquals(keys[i], on, intent.hasExtra(keys[i]));
            }
        }
        assertEquals("5", intent.getStringExtra("zodiac"));
        assertEquals("4", intent.getStringExtra("blood_type"));
    }

    @Test
    public void pairingSendsOnlyNonEmptyFields() throws Exception {
        // A one-element array lets the server's handler thread hand the request body back to the
        // test.
        String[] body = new String[1];
        // Port 0 lets the system choose a free port, which is read back through getAddress.
        HttpServer capture = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        capture.createContext("/", ex -> {
            body[0] = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The reply sets data.content to x, so seeing x on screen shows the request finished
            // and its body was captured.
            byte[] b = "{\"data\":{\"content\":\"x\"}}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        capture.start();
        try {
            System.setProperty("ttzc.server", "http://127.0.0.1:" + capture.getAddress().getPort());
            // type and xingzuo2 are empty strings, so only xingzuo and zodiac should reach the
            // form body.
            Intent intent = new Intent().putExtra("type", "").putExtra("xingzuo", "3")
                    .putExtra("xingzuo2", "").putExtra("zodiac", "7");
            DAXinzuoActivity da = Robolectric.buildActivity(DAXinzuoActivity.class, intent).setup().get();
            waitFor(() -> text(da, R.id.tv_daxinzuo).equals("x"));
            // Comparing the fields as a set makes their order in the body irrelevant.
            assertEquals(Set.of("xingzuo=3", "zodiac=7"), Set.of(body[0].split("&")));
        } finally {
            capture.stop(0);
            // The property is set back to the shared server so later tests do not point at the
            // stopped one.
            System.setProperty("ttzc.server", server.url());
        }
    }

    @Test
    public void elementPairingToastsElementAndOpensText() throws InterruptedException {
        MorecesuanActivity more = Robolectric.buildActivity(MorecesuanActivity.class).setup().get();
        click(more.findViewById(R.id.tv1_6));
        SixiangActivity s = next(more, SixiangActivity.class);
        assertEquals("四象星座配对", text(s, R.id.tv_choose_titlesi));
        click(s.tv_xuansi);
        // pick(7) selects the eighth sign, and the look button toasts that sign's element group.
        pick(7);
        click(s.tv_chakansi);
        assertEquals("水象星座", ShadowToast.getTextOfLatestToast());

        click(s.tv_nansi);
        pick(1);
        click(s.tv_nvsi);
        pick(2);
        click(s.tv_jiexisi);
        // (2-1)*4+3
        String url = shadowOf(s).peekNextStartedActivity().getStringExtra("url");
        // The picks are 0-based positions 1 and 2, so as 1-based numbers 2 and 3 they give file 7
        // by the formula above. The detail text then names both picked groups.
        assertEquals("http://aliyun.zhanxingfang.com/zxf/m/xingxiang/7.txt", url);
        SxdetailActivity detail = next(s, SxdetailActivity.class);
        waitFor(() -> !text(detail, R.id.tv_sxdetail).isEmpty());
        assertEquals("土象星座 与 风象星座：两者相遇，各有所长，互相包容便能长久（占位文字）。", text(detail, R.id.tv_sxdetail));
    }

    @Test
    public void dictionaryOpensPlanetAndSignTexts() throws InterruptedException {
        MorecesuanActivity more = Robolectric.buildActivity(MorecesuanActivity.class).setup().get();
        click(more.findViewById(R.id.tv2_7));
        ZxcdActivity z = next(more, ZxcdActivity.class);
        // pick(3) gives file 4.txt in folder 1, so the file number is the 1-based position in this
        // list.
        click(z.tv_shixingti);
        pick(3);
        Intent intent = shadowOf(z).getNextStartedActivity();
        assertEquals("星象学十大星体之金星意义详解", intent.getStringExtra("title"));
        // The url is trimmed before comparing because it may carry trailing whitespace.
        assertEquals("http://aliyun.zhanxingfang.com/zxf/m/zhanxing/1/4.txt", intent.getStringExtra("url").trim());

        click(z.tv_jinxing);
        // This picker's texts sit in folder 5, and pick(8) becomes 9.txt while the screen shows
        // the picked sign's name.
        pick(8);
        assertEquals("射手座", text(z, R.id.tv_jinxing));
        intent = shadowOf(z).peekNextStartedActivity();
        assertEquals("http://aliyun.zhanxingfang.com/zxf/m/zhanxing/5/9.txt", intent.getStringExtra("url").trim());
        SxdetailActivity detail = next(z, SxdetailActivity.class);
        assertEquals("金星落入射手座", text(detail, R.id.tv_sxdetail_title));
        waitFor(() -> !text(detail, R.id.tv_sxdetail).isEmpty());
        assertEquals("金星落入射手座：金星在射手座时的表现（占位文字）。", text(detail, R.id.tv_sxdetail));
    }
}
