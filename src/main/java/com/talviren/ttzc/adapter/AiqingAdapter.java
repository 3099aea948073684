/*
 * Fills each list row from a DanganBean AiQingBean by writing its title into tv_aiqing;
 * BaseQuickAdapter calls convert once for every row it binds, including recycled rows.
 */
package com.talviren.ttzc.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talviren.ttzc.R;
import com.talviren.ttzc.bean.DanganBean;

import java.util.List;

public class AiqingAdapter extends BaseQuickAdapter<DanganBean.BaiyangBean.JieXiBean.AiQingBean,BaseViewHolder> {
    public AiqingAdapter(int layoutResId, @Nullable List<DanganBean.BaiyangBean.JieXiBean.AiQingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DanganBean.BaiyangBean.JieXiBean.AiQingBean item) {
        helper.setText(R.id.tv_aiqing,item.getTitle());
    }
}
