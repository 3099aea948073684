/*
 * Binds DetailBean options into rows, each showing its gval text, a letter image chosen by row
 * position, and a highlight if it is the checked row. checkid holds the one highlighted adapter
 * position, so at most one row is marked; setcheck changes it and redraws every row.
 */
package com.talviren.ttzc.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talviren.ttzc.R;
import com.talviren.ttzc.bean.CeshiDeBean;

import java.util.List;

public class CcDeAdapter extends BaseQuickAdapter<CeshiDeBean.DataBean.DetailBean, BaseViewHolder> {
    /**
     * The value -1 matches no adapter position, so no row is highlighted until setcheck is called.
     */
    int checkid=-1;
    public CcDeAdapter(int layoutResId, @Nullable List<CeshiDeBean.DataBean.DetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CeshiDeBean.DataBean.DetailBean item) {
        ImageView iv_item_cc_zimu = helper.getView(R.id.iv_item_cc_zimu);
        RelativeLayout ll_item_cc = helper.getView(R.id.ll_item_cc);
        ImageView iv_item_cc_check = helper.getView(R.id.iv_item_cc_check);
        // Both branches set the background and the check visibility because row views are reused,
        // and a reused view would otherwise keep the look of the row it showed before.
        if(helper.getAdapterPosition()==checkid){
            ll_item_cc.setBackgroundColor(Color.parseColor("#fbeff1"));
            iv_item_cc_check.setVisibility(View.VISIBLE);
        }else {
            ll_item_cc.setBackgroundColor(Color.parseColor("#ffffff"));
            iv_item_cc_check.setVisibility(View.GONE);
        }
        // Positions 0 to 8 pair in order with xlcs_a through xlcs_i, so position 2 gets xlcs_c;
        // for position 9 or higher this chain sets neither the image nor the text.
        if(helper.getAdapterPosition()==0){
            iv_item_cc_zimu.setBackgroundResource(R.drawable.xlcs_a);
            helper.setText(R.id.tv_item_cc_text,item.getGval());
        }else if(helper.getAdapterPosition()==1){
            iv_item_cc_zimu.setBackgroundResource(R.drawable.xlcs_b);
            helper.setText(R.id.tv_item_cc_text,item.getGval());
        }else if(helper.getAdapterPosition()==2){
            iv_item_cc_zimu.setBackgroundResource(R.drawable.xlcs_c);
            helper.setText(R.id.tv_item_cc_text,item.getGval());
        }else if(helper.getAdapterPosition()==3){
            iv_item_cc_zimu.setBackgroundResource(R.drawable.xlcs_d);
            helper.setText(R.id.tv_item_cc_text,item.getGval());
        }else if(helper.getAdapterPosition()==4){
            iv_item_cc_zimu.setBackgroundResource(R.drawable.xlcs_e);
            helper.setText(R.id.tv_item_cc_text,item.getGval());
        }else if(helper.getAdapterPosition()==5){
            iv_item_cc_zimu.setBackgroundResource(R.drawable.xlcs_f);
            helper.setText(R.id.tv_item_cc_text,item.getGval());
        }else if(helper.getAdapterPosition()==6){
            iv_item_cc_zimu.setBackgroundResource(R.drawable.xlcs_g);
            helper.setText(R.id.tv_item_cc_text,item.getGval());
        }else if(helper.getAdapterPosition()==7){
            iv_item_cc_zimu.setBackgroundResource(R.drawable.xlcs_h);
            helper.setText(R.id.tv_item_cc_text,item.getGval());
        }else if(helper.getAdapterPosition()==8){
            iv_item_cc_zimu.setBackgroundResource(R.drawable.xlcs_i);
            helper.setText(R.id.tv_item_cc_text,item.getGval());
        }
    }

    /**
     * position is compared with getAdapterPosition in convert, and passing -1 clears the
     * highlight; a full notifyDataSetChanged redraws both the newly checked row and the one that
     * loses its mark.
     */
    public void setcheck(int position) {
        checkid=position;
        notifyDataSetChanged();
    }
}
