/*
 * Binds each item of a second list in the YunshideBean data to a row with a title, a content text
 * and an image. The image's background drawable is picked from the item's label, and the label
 * also fills the title.
 */
package com.talviren.ttzc.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talviren.ttzc.R;
import com.talviren.ttzc.bean.YunshideBean;

import java.util.List;

public class Yunshi3Adapter extends BaseQuickAdapter<YunshideBean.DataBean.ContBean,BaseViewHolder> {
    public Yunshi3Adapter(int layoutResId, @Nullable List<YunshideBean.DataBean.ContBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YunshideBean.DataBean.ContBean item) {
        // The view is fetched once so that each branch below can set its background.
        ImageView iv_yunshi3 = helper.getView(R.id.iv_yunshi3);
        helper
                .setText(R.id.tv_yunshi3_title,item.getLabel())
                .setText(R.id.tv_yunshi3_content,item.getValue());

        // Labels are compared exactly, and two pairs of labels share a drawable (icon2 and icon3).
        // A label that matches none of the branches leaves the image's background as it was.
        if(item.getLabel().equals("综合运势")){
            iv_yunshi3.setBackgroundResource(R.drawable.ys_icon1);
        }else if(item.getLabel().equals("爱情运势")||item.getLabel().equals("女生")){
            iv_yunshi3.setBackgroundResource(R.drawable.ys_icon2);
        }else if(item.getLabel().equals("事业学业")||item.getLabel().equals("男生")){
            iv_yunshi3.setBackgroundResource(R.drawable.ys_icon3);
        }else if(item.getLabel().equals("财富运势")){
            iv_yunshi3.setBackgroundResource(R.drawable.ys_icon4);
        }else if(item.getLabel().equals("健康运势")){
            iv_yunshi3.setBackgroundResource(R.drawable.ys_icon5);
        }

    }
}
