package com.talviren.ttzc.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talviren.ttzc.R;
import com.talviren.ttzc.bean.ShengxiaoBean;

import java.util.List;

/**
 * Fills each picker row with a ShengxiaoBean's name, read straight from its public field into
 * tv_item_dialog_shengxiao.
 */
public class ShengxiaoDialogAdapter extends BaseQuickAdapter<ShengxiaoBean,BaseViewHolder> {
    public ShengxiaoDialogAdapter(int layoutResId, @Nullable List<ShengxiaoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShengxiaoBean item) {
        helper.setText(R.id.tv_item_dialog_shengxiao,item.name);
    }
}
