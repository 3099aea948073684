package com.talviren.ttzc.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talviren.ttzc.R;
import com.talviren.ttzc.bean.DanganBean;

import java.util.List;

/**
 * Fills each row from a GuanJianZiBean with its title in tv_guanjianzi and its text in
 * tv_guanjianzi_text, chaining the calls because setText returns the same holder.
 */
public class GJZAdapter extends BaseQuickAdapter<DanganBean.BaiyangBean.GuanJianZiBean, BaseViewHolder> {
    public GJZAdapter(int layoutResId, @Nullable List<DanganBean.BaiyangBean.GuanJianZiBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DanganBean.BaiyangBean.GuanJianZiBean item) {
        helper.setText(R.id.tv_guanjianzi,item.getTitle()).setText(R.id.tv_guanjianzi_text,item.getText());
    }
}
