/*
 * Drives the quiz screen end to end. openQuiz starts MainActivity, switches to the third
 * bottom-bar tab and waits for the first quiz page's list to fill. It then taps that list's second
 * row and takes the CeshiDeActivity the tap starts. The two tests check the option rows, the
 * single-choice highlight and the result text, and the toast shown when submitting with nothing
 * picked.
 */
package com.talviren.ttzc.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.talviren.ttzc.AppTest;
import com.talviren.ttzc.R;
import com.talviren.ttzc.adapter.MyVpFragAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CeshiDeActivityTest extends AppTest {
    /** Opens the second quiz (four options) of the quiz tab's first category. */
    private CeshiDeActivity openQuiz() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(2));
        ViewPager pager = main.findViewById(R.id.vp_ceshi);
        // The adapter hands back the page fragment at index 0, and the lookup relies on that
        // page's view having been created when the tab was shown.
        RecyclerView list = ((MyVpFragAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rcl_ceshide);
        // The list fills from a network load, so the tap waits until at least two rows exist; row
        // 1 is the second quiz.
        waitFor(() -> list.getChildCount() > 1);
        click(list.getChildAt(1));
        return next(main, CeshiDeActivity.class);
    }

    @Test
    public void pickedOptionIsHighlightedAndItsContentShownOnSubmit() throws InterruptedException {
        CeshiDeActivity quiz = openQuiz();
        assertEquals("生活", text(quiz, R.id.tv_ceshide_title));
        assertEquals("生活测试2：凭直觉选一种颜色。", text(quiz, R.id.tv_ceshide_question));
        RecyclerView options = quiz.rcl_ceshide;
        assertEquals(Arrays.asList("红色", "蓝色", "绿色", "白色"), rows(options, R.id.tv_item_cc_text));
        // The badge of row 1 must come from the xlcs_b drawable, checked through the resource id
        // Robolectric records for the drawable it created.
        assertEquals(R.drawable.xlcs_b, shadowOf(options.getChildAt(1).findViewById(R.id.iv_item_cc_zimu).getBackground()).getCreatedFromResId());

        click(options.getChildAt(2));
        idle();
        // Single choice: after tapping row 2 only its check mark is visible, and the other three
        // are GONE rather than merely INVISIBLE.
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, options.getChildAt(i).findViewById(R.id.iv_item_cc_check).getVisibility());
        }
        click(quiz.findViewById(R.id.tv_ceshi_tijiao));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.tv_ceshide_jieguo).getVisibility());
        // The result text shown is the content tied to the picked option, here the third.
        assertEquals("你温和包容。", text(quiz, R.id.tv_ceshide_jieguo));
    }

    @Test
    public void submitWithoutAnOptionAsksForOne() throws InterruptedException {
        CeshiDeActivity quiz = openQuiz();
        click(quiz.findViewById(R.id.tv_ceshi_tijiao));
        // With no option picked, submit only toasts and leaves the result view GONE.
        assertEquals("请选择您的答案", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, quiz.findViewById(R.id.tv_ceshide_jieguo).getVisibility());
    }
}
