package com.talviren.ttzc.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talviren.ttzc.R;
import com.talviren.ttzc.bean.DanganBean;

import java.util.List;

/**
 * Fills each row from a BiaoQianBean, showing the title with a colon appended, as in "A:", in one
 * view and the item's text in a second view.
 */
public class GXAdapter extends BaseQuickAdapter<DanganBean.BaiyangBean.BiaoQianBean, BaseViewHolder> {
    public GXAdapter(int layoutResId, @Nullable List<DanganBean.BaiyangBean.BiaoQianBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DanganBean.BaiyangBean.BiaoQianBean item) {
        helper.setText(R.id.tv_item_gexing, item.getTitle() + ":").setText(R.id.tv_item_gexing_text, item.getText());

    }
}
