package com.talviren.ttzc.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talviren.ttzc.R;
import com.talviren.ttzc.bean.YunshideBean;

import java.util.List;

/**
 * Binds UlBean rows, showing the label and turning the value string into a five-star rating. The
 * parsed value is checked against bands 0.2 wide, which gives the number of stars set to ys_xx1,
 * and the remaining stars are set to ys_xx2. Every branch, the catch included, sets all five
 * images, because row views are reused and a star left untouched would keep the state of an
 * earlier row.
 */
public class Yunshi1Adapter extends BaseQuickAdapter<YunshideBean.DataBean.UlBean,BaseViewHolder> {
    public Yunshi1Adapter(int layoutResId, @Nullable List<YunshideBean.DataBean.UlBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YunshideBean.DataBean.UlBean item) {
        ImageView iv_yunshi1_star1=  helper.getView(R.id.iv_yunshi1_star1);
        ImageView iv_yunshi1_star2=  helper.getView(R.id.iv_yunshi1_star2);
        ImageView iv_yunshi1_star3=  helper.getView(R.id.iv_yunshi1_star3);
        ImageView iv_yunshi1_star4=  helper.getView(R.id.iv_yunshi1_star4);
        ImageView iv_yunshi1_star5=  helper.getView(R.id.iv_yunshi1_star5);
        helper.setText(R.id.tv_item_yunshi1,item.getLabel());
        // A null or non-numeric value throws, and it is caught below, where all five stars go out.
        try {
            float v = Float.parseFloat(item.getValue());
            // v is a float widened to double for these comparisons, so a value read from "0.8" is
            // slightly above the double 0.8 and gets five stars, and the same holds for "0.6",
            // "0.4" and "0.2" in their bands; 0.5 gives three stars, 0.1 gives one, and anything
            // above 1 still gives five.
            if(v>0.8){
                iv_yunshi1_star1.setBackgroundResource(R.drawable.ys_xx1);
                iv_yunshi1_star2.setBackgroundResource(R.drawable.ys_xx1);
                iv_yunshi1_star3.setBackgroundResource(R.drawable.ys_xx1);
                iv_yunshi1_star4.setBackgroundResource(R.drawable.ys_xx1);
                iv_yunshi1_star5.setBackgroundResource(R.drawable.ys_xx1);
            }else  if(v>0.6){
                iv_yunshi1_star1.setBackgroundResource(R.drawable.ys_xx1);
                iv_yunshi1_star2.setBackgroundResource(R.drawable.ys_xx1);
                iv_yunshi1_star3.setBackgroundResource(R.drawable.ys_xx1);
                iv_yunshi1_star4.setBackgroundResource(R.drawable.ys_xx1);
                iv_yunshi1_star5.setBackgroundResource(R.drawable.ys_xx2);
            }else if(v>0.4){
                iv_yunshi1_star1.setBackgroundResource(R.drawable.ys_xx1);
                iv_yunshi1_star2.setBackgroundResource(R.drawable.ys_xx1);
                iv_yunshi1_star3.setBackgroundResource(R.drawable.ys_xx1);
                iv_yunshi1_star4.setBackgroundResource(R.drawable.ys_xx2);
                iv_yunshi1_star5.setBackgroundResource(R.drawable.ys_xx2);
            }else if(v>0.2){
                iv_yunshi1_star1.setBackgroundResource(R.drawable.ys_xx1);
                iv_yunshi1_star2.setBackgroundResource(R.drawable.ys_xx1);
                iv_yunshi1_star3.setBackgroundResource(R.drawable.ys_xx2);
                iv_yunshi1_star4.setBackgroundResource(R.drawable.ys_xx2);
                iv_yunshi1_star5.setBackgroundResource(R.drawable.ys_xx2);
            }else if(v>0.0){
                iv_yunshi1_star1.setBackgroundResource(R.drawable.ys_xx1);
                iv_yunshi1_star2.setBackgroundResource(R.drawable.ys_xx2);
                iv_yunshi1_star3.setBackgroundResource(R.drawable.ys_xx2);
                iv_yunshi1_star4.setBackgroundResource(R.drawable.ys_xx2);
                iv_yunshi1_star5.setBackgroundResource(R.drawable.ys_xx2);
            }else{
                iv_yunshi1_star1.setBackgroundResource(R.drawable.ys_xx2);
                iv_yunshi1_star2.setBackgroundResource(R.drawable.ys_xx2);
                iv_yunshi1_star3.setBackgroundResource(R.drawable.ys_xx2);
                iv_yunshi1_star4.setBackgroundResource(R.drawable.ys_xx2);
                iv_yunshi1_star5.setBackgroundResource(R.drawable.ys_xx2);
            }


        }catch (Exception e){
            iv_yunshi1_star1.setBackgroundResource(R.drawable.ys_xx2);
            iv_yunshi1_star2.setBackgroundResource(R.drawable.ys_xx2);
            iv_yunshi1_star3.setBackgroundResource(R.drawable.ys_xx2);
            iv_yunshi1_star4.setBackgroundResource(R.drawable.ys_xx2);
            iv_yunshi1_star5.setBackgroundResource(R.drawable.ys_xx2);
        }

    }
}
