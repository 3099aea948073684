package com.talviren.ttzc.utils;

import com.talviren.ttzc.R;
import com.talviren.ttzc.bean.XinzuoBean;

import java.util.Locale;

/**
 * The twelve signs in CommomDialog's order; a sign's id is its 1-based place in that order.
 */
public class XinzuoUtil {
    private static final String[] NAMES = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    private static final String[] ENNAMES = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo",
            "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
    private static final String[] DATES = {"(阳历3.21-4.19)", "(阳历4.20-5.20)", "(阳历5.21-6.21)",
            "(阳历6.22-7.22)", "(阳历7.23-8.22)", "(阳历8.23-9.22)", "(阳历9.23-10.23)", "(阳历10.24-11.22)",
            "(阳历11.23-12.21)", "(阳历12.22-1.19)", "(阳历1.20-2.18)", "(阳历2.19-3.20)"};
    /**
     * First day of each sign as month * 100 + day.
     */
    private static final int[] STARTS = {321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222, 120, 219};
    private static final int[] ICONS = {R.drawable.xztb_tc1, R.drawable.xztb_tc2, R.drawable.xztb_tc3,
            R.drawable.xztb_tc4, R.drawable.xztb_tc5, R.drawable.xztb_tc6, R.drawable.xztb_tc7,
            R.drawable.xztb_tc8, R.drawable.xztb_tc9, R.drawable.xztb_tc10, R.drawable.xztb_tc11,
            R.drawable.xztb_tc12};

    /**
     * Returns null for a name that is not one of the twelve.
     */
    public static XinzuoBean getdialogname(String name) {
        int id = getXinzuoid(name);
        return id == 0 ? null : bean(id - 1);
    }

    /**
     * 1 to 12, or 0 for an unknown name.
     */
    public static int getXinzuoid(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        return 0;
    }

    public static XinzuoBean getAstro(int month, int day) {
        int md = month * 100 + day;
        // Walk the starts in calendar order (Aquarius first) and keep the last one reached;
        // before Aquarius starts it is still Capricorn.
        int index = 9;
        for (int i = 0; i < STARTS.length; i++) {
            int k = (i + 10) % STARTS.length;
            if (md >= STARTS[k]) {
                index = k;
            }
        }
        return bean(index);
    }

    private static XinzuoBean bean(int i) {
        return new XinzuoBean(NAMES[i], ENNAMES[i], DATES[i], ENNAMES[i].toLowerCase(Locale.ROOT), ICONS[i]);
    }
}
