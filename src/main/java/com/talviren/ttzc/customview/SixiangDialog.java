/*
 * Shows a dialog that lists four fixed ShengxiaoBean entries and reports the tapped one. It uses
 * the same dialog_xinzuo layout, item_shengxiaodialog row layout and ShengxiaoDialogAdapter as
 * ShenxiaoDialog; only the list is different. Setup runs in onCreate through initView. Row taps go
 * to itemListener and the close image goes to listener, and only the four-argument constructor
 * supplies both.
 */
package com.talviren.ttzc.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talviren.ttzc.R;
import com.talviren.ttzc.adapter.ShengxiaoDialogAdapter;
import com.talviren.ttzc.bean.ShengxiaoBean;

import java.util.Arrays;
import java.util.List;

public class SixiangDialog extends Dialog {
    ImageView iv_dialog_close;
    RecyclerView rcl_dialog_xinzuo;

    private SixiangDialog.OnCloseListener listener;
    private SixiangDialog.OnDialodItemListener itemListener;
    Context mContext;


    public SixiangDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public SixiangDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }


    /**
     * This is the only constructor that sets the two callbacks the click handlers call; the other
     * three leave them null.
     */
    public SixiangDialog(@NonNull Context context, @StyleRes int themeResId, SixiangDialog.OnCloseListener listener,SixiangDialog.OnDialodItemListener itemListener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.itemListener = itemListener;
    }

    protected SixiangDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView needs this layout to be set first, because it finds both views by id inside it.
        setContentView(R.layout.dialog_xinzuo);
        //点击Dialog外部不消失
        setCanceledOnTouchOutside(false);

        initView();
    }

    private void initView() {
        iv_dialog_close = findViewById(R.id.iv_dialog_close);
        rcl_dialog_xinzuo = findViewById(R.id.rcl_dialog_xinzuo);

        // The four entries carry the numeric strings "1" to "4" in list order, so a tap at
        // position 2 returns the entry holding "3".
        final List<ShengxiaoBean> shengxiaoBeans = Arrays.asList(
                new ShengxiaoBean("火象星座", "1"),
                new ShengxiaoBean("土象星座", "2"),
                new ShengxiaoBean("风象星座", "3"),
                new ShengxiaoBean("水象星座", "4")

        );
        final ShengxiaoDialogAdapter shengxiaoDialogAdapter = new ShengxiaoDialogAdapter(R.layout.item_shengxiaodialog, shengxiaoBeans);
        rcl_dialog_xinzuo.setLayoutManager(new LinearLayoutManager(mContext));
        rcl_dialog_xinzuo.setAdapter(shengxiaoDialogAdapter);
        shengxiaoDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean comes from the same list the adapter displays, so the position and the
                // bean line up.
                itemListener.ondialitemClick(SixiangDialog.this,shengxiaoBeans.get(position));
            }
        });

        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is fixed at true, and closing is left to the callback.
                listener.oncloseClick(SixiangDialog.this, true);
            }
        });
    }

    /**
     * Receives this dialog when the close image is tapped.
     */
    public interface OnCloseListener {
        void oncloseClick(Dialog dialog, boolean confirm);
    }

    /**
     * Receives this dialog and the bean of the chosen row.
     */
    public interface OnDialodItemListener {
        void ondialitemClick(Dialog dialog,ShengxiaoBean bean);
    }


}
