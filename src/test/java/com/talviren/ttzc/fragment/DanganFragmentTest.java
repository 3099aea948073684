/*
 * Checks the profile tab's reading row. Picking the sign at position 4 shows its name, and the
 * reading button starts DAXinzuoActivity with type 21 and the sign's 1-based code 5. That screen
 * then shows the title and the text loaded for the sign.
 */
package com.talviren.ttzc.fragment;

import android.content.Intent;
import android.view.ViewGroup;

import com.talviren.ttzc.AppTest;
import com.talviren.ttzc.R;
import com.talviren.ttzc.activity.DAXinzuoActivity;
import com.talviren.ttzc.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DanganFragmentTest extends AppTest {
    @Test
    public void readingOpensPairingOfPickedSign() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(1));
        click(main.findViewById(R.id.tv_dangan_xinzuo3));
        pick(4);
        assertEquals("狮子座", text(main, R.id.tv_dangan_xinzuo3));
        click(main.findViewById(R.id.tv_dangan_jiedu3));
        // peekNextStartedActivity leaves the intent in place for next, which launches the started
        // screen.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals("21", intent.getStringExtra("type"));
        assertEquals("5", intent.getStringExtra("xingzuo"));

        DAXinzuoActivity da = next(main, DAXinzuoActivity.class);
        assertEquals("星座创业指数", text(da, R.id.tv_daxinzuo_title));
        waitFor(() -> !text(da, R.id.tv_daxinzuo).isEmpty());
        assertEquals("星座创业指数：狮子座的解读（占位文字）。", text(da, R.id.tv_daxinzuo));
    }
}
