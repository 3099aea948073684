/*
 * Binds each item of a list from the YunshideBean data to a row layout, showing the item's label
 * and value together in one TextView.
 */
package com.talviren.ttzc.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talviren.ttzc.R;
import com.talviren.ttzc.bean.YunshideBean;

import java.util.List;

public class Yunshi2Adapter extends BaseQuickAdapter<YunshideBean.DataBean.UlBean,BaseViewHolder> {
    public Yunshi2Adapter(int layoutResId, @Nullable List<YunshideBean.DataBean.UlBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YunshideBean.DataBean.UlBean item) {
        // The two parts are joined with a colon and a space, so label "A" with value "B" shows as
        // "A: B".
        helper
                .setText(R.id.tv_yunshi2,item.getLabel()+": "+item.getValue());
    }
}
