/*
 * Checks the sign profile screen, reached in two ways. One path taps the profile tab's second sign
 * row; the other launches DanganActivity directly with name and url extras and then switches sign
 * through the pickers. The first test waits for the lists to load and checks each list's rows. It
 * then taps the second row of four lists to read the url each sends, and opens the date list's
 * second row into SxdetailActivity.
 */
package com.talviren.ttzc.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.talviren.ttzc.AppTest;
import com.talviren.ttzc.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DanganActivityTest extends AppTest {
    @Test
    public void signRowOpensProfileAndListRowOpensText() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(1));
        click(main.findViewById(R.id.ll_dangan2));
        DanganActivity da = next(main, DanganActivity.class);
        assertEquals("金牛座档案", text(da, R.id.tv_danan_title));
        assertEquals("金牛座(Taurus)", text(da, R.id.tv_dangan_name));
        // All lists fill from asynchronous loads, and kaiyunAdapter's data arriving is taken as
        // the point where the rows below can be read.
        waitFor(() -> da.kaiyunAdapter.getData().size() > 0);
        assertEquals(List.of("金牛座热情坦率", "金牛座有时急躁", "金牛座的护身符", "金牛座的守护星"),
                rows(da.rcl_dangan_gexing, R.id.tv_item_gexing_text));
        assertEquals(List.of("金牛座：行动", "金牛座：开拓"), rows(da.rcl_dangan_gaunjianzi, R.id.tv_guanjianzi_text));
        assertEquals(List.of("约会金牛座的地点", "约会金牛座的礼物"), rows(da.rcl_dangan_yuehui, R.id.tv_item_yuehui));
        assertEquals(List.of("金牛座的恋爱观", "金牛座的择偶"), rows(da.rcl_dangan_aiqing, R.id.tv_aiqing));
        assertEquals(List.of("金牛座的性格", "金牛座的弱点"), rows(da.rcl_dangan_gexin, R.id.tv_gexin));
        assertEquals(List.of("金牛座的开运色", "金牛座的开运物"), rows(da.rcl_dangan_kaiyun, R.id.tv_kaiyun));

        // Each of these four lists opens a text by url. The url ends in the list's key plus the
        // 1-based row number, so tapping row 1 of the first list gives gjz2.txt.
        RecyclerView[] lists = {da.rcl_dangan_gaunjianzi, da.rcl_dangan_aiqing, da.rcl_dangan_gexin, da.rcl_dangan_kaiyun};
        String[] keys = {"gjz", "aq", "gx", "ky"};
        for (int i = 0; i < lists.length; i++) {
            click(lists[i].getChildAt(1));
            // getNextStartedActivity consumes the recorded intent, so each loop pass reads only
            // the intent its own tap started.
            Intent intent = shadowOf(da).getNextStartedActivity();
            assertEquals("http://astro-server.example/zxf/m/text/taurus/" + keys[i] + "2.txt", intent.getStringExtra("url"));
        }
        // The date list instead starts SxdetailActivity. That screen shows the row's title at once
        // and its text only after a load, hence the wait.
        click(da.rcl_dangan_yuehui.getChildAt(1));
        SxdetailActivity detail = next(da, SxdetailActivity.class);
        assertEquals("约会金牛座的礼物", text(detail, R.id.tv_sxdetail_title));
        waitFor(() -> !text(detail, R.id.tv_sxdetail).isEmpty());
        assertEquals("约会金牛座的礼物：实用又有心意的小物。", text(detail, R.id.tv_sxdetail));
    }

    @Test
    public void pickedSignLoadsItsProfile() throws InterruptedException {
        // The screen starts from these extras instead of from the tab, and each later pick
        // replaces the sign given here.
        Intent intent = new Intent().putExtra("name", "双子座")
                .putExtra("url", "http://astro-server.example/zxf/m/xingzuo/3/gemini.txt ");
        DanganActivity da = Robolectric.buildActivity(DanganActivity.class, intent).setup().get();
        // Picking index 0 switches to the first sign. The header changes at once, while the list
        // content has to wait for its load.
        click(da.iv_danan_pic);
        pick(0);
        assertEquals("白羊座档案", text(da, R.id.tv_danan_title));
        assertEquals("白羊座(Aries)", text(da, R.id.tv_dangan_name));
        waitFor(() -> rows(da.rcl_dangan_aiqing, R.id.tv_aiqing).contains("白羊座的恋爱观"));

        // The change button opens the same kind of picker, and index 1 selects the second sign.
        click(da.iv_dangan_change);
        pick(1);
        assertEquals("金牛座(Taurus)", text(da, R.id.tv_dangan_name));
        waitFor(() -> rows(da.rcl_dangan_gexin, R.id.tv_gexin).contains("金牛座的性格"));
    }
}
