/*
 * Checks XinzuoUtil's lookup of a sign by month and day on both sides of three boundaries,
 * including the one spanning the new year. It also checks that a sign found by name carries the
 * same id, name and icon as the date lookup gives.
 */
package com.talviren.ttzc.utils;

import com.talviren.ttzc.bean.XinzuoBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class XinzuoUtilTest {
    @Test
    public void astroChangesAtRangeEdgesAndAcrossTheYearsEnd() {
        // Each pair is the last day of one sign next to the first day of another, and 12.22
        // through 1.19 must stay in one sign across the year's end.
        int[][] days = {{3, 20}, {3, 21}, {12, 21}, {12, 22}, {1, 19}, {1, 20}};
        String[] signs = {"双鱼座", "白羊座", "射手座", "摩羯座", "摩羯座", "水瓶座"};
        for (int i = 0; i < days.length; i++) {
            assertEquals(days[i][0] + "." + days[i][1], signs[i], XinzuoUtil.getAstro(days[i][0], days[i][1]).name);
        }
    }

    @Test
    public void idAndDialogNameAgreeOnASign() {
        XinzuoBean sign = XinzuoUtil.getdialogname("摩羯座");
        assertEquals(10, XinzuoUtil.getXinzuoid(sign.name));
        assertEquals("capricorn", sign.xsmallenname);
        // 1 January falls in that same sign, so both lookups must give the same icon.
        assertEquals(XinzuoUtil.getAstro(1, 1).icon, sign.icon);
    }
}
