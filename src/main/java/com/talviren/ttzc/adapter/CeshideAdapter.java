package com.talviren.ttzc.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talviren.ttzc.R;
import com.talviren.ttzc.bean.CeshiDeBean;

import java.util.List;

/**
 * Fills each row from a CeshiDeBean DataBean by writing its title into tv_item_ceshi, once for
 * every row BaseQuickAdapter binds.
 */
public class CeshideAdapter extends BaseQuickAdapter<CeshiDeBean.DataBean,BaseViewHolder> {
    public CeshideAdapter(int layoutResId, @Nullable List<CeshiDeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CeshiDeBean.DataBean item) {
        helper.setText(R.id.tv_item_ceshi,item.getTitle());
    }
}
