package com.talviren.ttzc.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talviren.ttzc.R;
import com.talviren.ttzc.bean.XinzuodialogBean;

import java.util.List;

/**
 * Fills each picker row from a XinzuodialogBean, putting name and date into two text views and
 * using its icon field as a drawable resource id for the row image's background.
 */
public class XinzuoDialogAdapter extends BaseQuickAdapter<XinzuodialogBean, BaseViewHolder> {
    public XinzuoDialogAdapter(int layoutResId, @Nullable List<XinzuodialogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XinzuodialogBean item) {
        ImageView iv_item_dialog = helper.getView(R.id.iv_item_dialog);
        helper.setText(R.id.tv_item_dialog_xinzuo, item.name).setText(R.id.tv_item_dialog_date,item.date);
        iv_item_dialog.setBackgroundResource(item.icon);
    }
}
