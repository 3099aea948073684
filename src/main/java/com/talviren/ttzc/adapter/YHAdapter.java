package com.talviren.ttzc.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talviren.ttzc.R;
import com.talviren.ttzc.bean.DanganBean;

import java.util.List;

/**
 * Binds YueHuiBean rows, giving each of the first six positions its own icon and background shape
 * and setting every row's title.
 */
public class YHAdapter extends BaseQuickAdapter<DanganBean.BaiyangBean.YueHuiBean,BaseViewHolder> {
    public YHAdapter(int layoutResId, @Nullable List<DanganBean.BaiyangBean.YueHuiBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DanganBean.BaiyangBean.YueHuiBean item) {
        ImageView iv_item_yuehui = helper.getView(R.id.iv_item_yuehui);
        RelativeLayout rl_yuehui= helper.getView(R.id.rl_yuehui);
        // Position n pairs with the resources numbered n+1, so position 2 gets icon_appointmnt_3
        // and shape_dangan3; for position 6 or later neither the image nor the background is set
        // here, while the title below is set for every row.
        if(helper.getAdapterPosition()==0){
            iv_item_yuehui.setBackgroundResource(R.drawable.icon_appointmnt_1);
            rl_yuehui.setBackgroundResource(R.drawable.shape_dangan1);
        }else if(helper.getAdapterPosition()==1){
            iv_item_yuehui.setBackgroundResource(R.drawable.icon_appointmnt_2);
            rl_yuehui.setBackgroundResource(R.drawable.shape_dangan2);
        }else if(helper.getAdapterPosition()==2){
            iv_item_yuehui.setBackgroundResource(R.drawable.icon_appointmnt_3);
            rl_yuehui.setBackgroundResource(R.drawable.shape_dangan3);
        }else if(helper.getAdapterPosition()==3){
            iv_item_yuehui.setBackgroundResource(R.drawable.icon_appointmnt_4);
            rl_yuehui.setBackgroundResource(R.drawable.shape_dangan4);
        }else if(helper.getAdapterPosition()==4){
            iv_item_yuehui.setBackgroundResource(R.drawable.icon_appointmnt_5);
            rl_yuehui.setBackgroundResource(R.drawable.shape_dangan5);
        }else if(helper.getAdapterPosition()==5){
            iv_item_yuehui.setBackgroundResource(R.drawable.icon_appointmnt_6);
            rl_yuehui.setBackgroundResource(R.drawable.shape_dangan6);
        }
        helper.setText(R.id.tv_item_yuehui,item.getTitle());
    }
}
