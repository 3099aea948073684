/*
 * Builds a tabbed screen of eight fixed categories, each backed by its own CeshiDeFragment page.
 * initData defines the id and title list once and passes it to both addVPlist and initIndicator,
 * so tab i and page i always refer to the same entry. The pages reach the ViewPager through
 * MyVpFragAdapter. A MagicIndicator with scaling titles and a Bezier indicator is bound to the
 * pager, so swiping and tapping tabs both change the selected page.
 */
package com.talviren.ttzc.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talviren.ttzc.R;
import com.talviren.ttzc.activity.MainActivity;
import com.talviren.ttzc.adapter.MyVpFragAdapter;
import com.talviren.ttzc.adapter.ScaleTransitionPagerTitleView;
import com.talviren.ttzc.bean.CeshiTitleBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CeshiFragment extends Fragment {
    MagicIndicator indicator_ceshi;
    ViewPager vp_ceshi;
    /**
     * Rebuilt by addVPlist; its order matches the title list.
     */
    List<Fragment>fragmentlist=new ArrayList<>();

    MainActivity activity;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ceshi_fragment, container, false);
        activity= (MainActivity) getActivity();
        initView(view);
        // Runs on each onCreateView, so the pages and the adapter are rebuilt whenever the view is
        // recreated.
        initData();
        return view;
    }

    private void initView(View view) {
        indicator_ceshi = view.findViewById(R.id.indicator_ceshi);
        vp_ceshi = view.findViewById(R.id.vp_ceshi);
    }

    private void initData() {
        // The first value of each pair becomes the cid that the page sends to the server, and the
        // second becomes its tab label.
        final List<CeshiTitleBean> titlelist = Arrays.asList(
                new CeshiTitleBean("16", "生活"),
                new CeshiTitleBean("12", "工作"),
                new CeshiTitleBean("13", "财富"),
                new CeshiTitleBean("14", "社交"),

                new CeshiTitleBean("18", "人生"),
                new CeshiTitleBean("11", "感情"),
                new CeshiTitleBean("17", "性格"),
                new CeshiTitleBean("15", "综合")
        );
        addVPlist(titlelist);
        initIndicator(titlelist);
    }

    private void addVPlist(List<CeshiTitleBean> titlelist) {
        // Cleared first so that a recreated view does not append a second set of pages.
        fragmentlist.clear();
        for (int i=0;i<titlelist.size();i++){
            CeshiDeFragment ceshiDeFragment = new CeshiDeFragment();
            Bundle bundle=new Bundle();
            // These keys must match the ones CeshiDeFragment reads with getString in initView.
            bundle.putSerializable("cid",titlelist.get(i).getId());
            bundle.putSerializable("title",titlelist.get(i).getTitle());
            ceshiDeFragment.setArguments(bundle);
            fragmentlist.add(ceshiDeFragment);
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        MyVpFragAdapter myVpFragAdapter = new MyVpFragAdapter(getChildFragmentManager(), fragmentlist);
        vp_ceshi.setAdapter(myVpFragAdapter);
        // With 8 titles the limit is 7, so every other page is kept alive alongside the current
        // one.
        vp_ceshi.setOffscreenPageLimit(titlelist.size() - 1);
    }

    private void initIndicator(final List<CeshiTitleBean> titleList) {
        indicator_ceshi.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // With adjust mode off, the tab strip can scroll instead of fitting all eight titles into
        // the screen width.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields no tabs instead of throwing.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index).title);
                simplePagerTitleView.setTextSize(22);
                simplePagerTitleView.setNormalColor(Color.parseColor("#555555"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#e77b80"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured per tab, so each listener jumps to its own
                        // page.
                        vp_ceshi.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                BezierPagerIndicator indicator = new BezierPagerIndicator(context);
                indicator.setColors(Color.parseColor("#ff4a42"), Color.parseColor("#fcde64"), Color.parseColor("#73e8f4"), Color.parseColor("#76b0ff"), Color.parseColor("#c683fe"));

                return indicator;
            }
        });

        indicator_ceshi.setNavigator(commonNavigator);
        // Binding passes pager scroll events to the indicator, so swiping moves the highlight,
        // while the click listeners above handle tab taps.
        ViewPagerHelper.bind(indicator_ceshi, vp_ceshi);
    }
}
