// Stand-in for chaychan's BottomBarItem: a TextView whose selected look comes from its state lists.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BottomBarItem extends TextView {
    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
