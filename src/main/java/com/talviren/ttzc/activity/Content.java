/*
 * Holds one XinzuoBean in a public static field shared process-wide.
 */
package com.talviren.ttzc.activity;

import com.talviren.ttzc.bean.XinzuoBean;

public class Content {
    public static XinzuoBean mxinzuobean;

}
