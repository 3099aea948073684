/*
 * Hosts three tab fragments in one container and switches between them from a bottom bar. onCreate
 * hides the action bar, inflates the layout, wires the bar's listener, then picks up any fragments
 * the manager kept by tag and shows tab 0. Each switch runs one transaction that adds the chosen
 * fragment if it doesn't exist yet, hides every fragment already held, and shows the chosen one,
 * so fragments stay alive and are never replaced.
 */
package com.talviren.ttzc.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.talviren.ttzc.R;
import com.talviren.ttzc.fragment.CeshiFragment;
import com.talviren.ttzc.fragment.DanganFragment;
import com.talviren.ttzc.fragment.YunshiFragment;

public class MainActivity extends AppCompatActivity{
    private BottomBarLayout mBottomBarLayout;
    private FrameLayout mFlContent;
    YunshiFragment yunshiFragment;
    DanganFragment danganFragment;
    CeshiFragment ceshiFragment;

    /**
     * Last position passed to changeFragment; it is set before the transaction runs, even for a
     * position that matches no tab.
     */
    public int currentPosition =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar()!=null)
            getSupportActionBar().hide();

        setContentView(R.layout.activity_main);

        initView();
        initData();
    }


    /**
     * Must run before initData, because the listener is attached here to the bar found by id.
     */
    public void initView() {
        mFlContent = findViewById(R.id.fl_content);
        mBottomBarLayout = findViewById(R.id.bbl);
        initListener();
    }

    public void initData() {
        // After a recreation the fragment manager has restored the tabs added before; reuse them.
        yunshiFragment = (YunshiFragment) getSupportFragmentManager().findFragmentByTag("yunshi");
        danganFragment = (DanganFragment) getSupportFragmentManager().findFragmentByTag("dangan");
        ceshiFragment = (CeshiFragment) getSupportFragmentManager().findFragmentByTag("ceshi");
        // Always starts on tab 0, also after a recreation; because the tags were looked up first,
        // a restored fragment is reused rather than added a second time.
        changeFragment(0);
    }

    private void initListener() {
        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                // The parameter shadows the field of the same name; the field itself is updated
                // inside changeFragment.
                changeFragment(currentPosition);
            }
        });
    }

    public void changeFragment(int currentPosition) {
        this.currentPosition = currentPosition;
        initFragment(currentPosition);
    }
    /**
     * Positions other than 0, 1 and 2 match no branch, so the transaction is begun but never
     * committed and the screen stays as it was.
     */
    private void initFragment(int currentPosition) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentPosition==0) {

            if (yunshiFragment == null) {
                yunshiFragment = new YunshiFragment();
                transaction.add(R.id.fl_content, yunshiFragment, "yunshi");
            }
            // Hiding runs after the add, so a fragment created in this call is hidden too; the
            // show on the next line comes later in the same transaction, which leaves only the
            // chosen tab visible.
            hideFragment(transaction);
            transaction.show(yunshiFragment);
            transaction.commit();
        }
        else if (currentPosition==1){

            if (danganFragment == null) {
                danganFragment = new DanganFragment();
                transaction.add(R.id.fl_content, danganFragment, "dangan");
            }
            hideFragment(transaction);
            transaction.show(danganFragment);
            transaction.commit();
        }
        else if (currentPosition==2)
        {
            if (ceshiFragment == null) {
                ceshiFragment = new CeshiFragment();
                transaction.add(R.id.fl_content, ceshiFragment, "ceshi");
            }
            hideFragment(transaction);
            transaction.show(ceshiFragment);
            transaction.commit();
        }
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (yunshiFragment != null) {
            transaction.hide(yunshiFragment);
        }
        if (danganFragment != null) {
            transaction.hide(danganFragment);
        }
        if (ceshiFragment != null) {
            transaction.hide(ceshiFragment);
        }
    }
}
