/*
 * Builds five period pages each time its view is created. Each YunshiDeFragment receives its
 * period code as an argument, the pages go into a MyVpFragAdapter on the child fragment manager,
 * and a CommonNavigator of scaling titles is bound to the pager. The one title list feeds both the
 * pages and the tabs, so tab i and page i always name the same period. The host activity is cast
 * to MainActivity and serves as the navigator's context.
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

/**
 * Hosts one YunshiDeFragment per period, with tabs in a scrollable indicator.
 */
public class YunshiFragment extends Fragment {
    MagicIndicator indicator_yunshi;
    ViewPager vp_yunshi;
    /**
     * The list is kept across view recreation; addVPlist clears it first so a rebuilt view does
     * not end up with 10 pages instead of 5.
     */
    List<Fragment> fragmentlist = new ArrayList<>();

    MainActivity activity;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yunshi_fragment, container, false);
        // This cast throws if the fragment is hosted by any activity other than MainActivity.
        activity = (MainActivity) getActivity();
        initView(view);
        // initData needs the views that initView looked up, so the order matters.
        initData();
        return view;
    }

    private void initView(View view) {
        indicator_yunshi = view.findViewById(R.id.indicator_yunshi);
        vp_yunshi = view.findViewById(R.id.vp_yunshi);
    }

    private void initData() {
        // The first value is the period sent as "category", the second the tab label.
        final List<CeshiTitleBean> titlelist = Arrays.asList(
                new CeshiTitleBean("today", "今日"),
                new CeshiTitleBean("tomorrow", "明日"),
                new CeshiTitleBean("week", "本周"),
                new CeshiTitleBean("month", "本月"),
                new CeshiTitleBean("year", "今年")
        );
        addVPlist(titlelist);
        // Both calls get the same list in the same order, which keeps tabs and pages aligned.
        initIndicator(titlelist);
    }

    private void addVPlist(List<CeshiTitleBean> titlelist) {
        fragmentlist.clear();
        for (int i = 0; i < titlelist.size(); i++) {
            YunshiDeFragment yunshiDeFragment = new YunshiDeFragment();
            Bundle bundle = new Bundle();
            // The period code goes under "id"; the adapter keeps list order, so page 2 gets
            // "week".
            bundle.putString("id", titlelist.get(i).getId());
            yunshiDeFragment.setArguments(bundle);
            fragmentlist.add(yunshiDeFragment);
        }
        // The child fragment manager ties the pages to this fragment's lifecycle, since they sit
        // inside it rather than directly in the activity.
        MyVpFragAdapter myVpFragAdapter = new MyVpFragAdapter(getChildFragmentManager(), fragmentlist);
        vp_yunshi.setAdapter(myVpFragAdapter);
        // Every page stays alive, so each loads on its first view and keeps its data.
        vp_yunshi.setOffscreenPageLimit(titlelist.size() - 1);
    }

    private void initIndicator(final List<CeshiTitleBean> titleList) {
        indicator_yunshi.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // With adjust mode off, each title keeps its own width instead of splitting the bar's
        // width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titleList is always the five-item list from initData here, so the count is 5.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The scaling subclass makes the selected tab full size and the others 0.8 of it.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index).title);
                simplePagerTitleView.setTextSize(22);
                simplePagerTitleView.setNormalColor(Color.parseColor("#555555"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#e77b80"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final per title, so each listener jumps to its own page;
                        // tapping the third tab shows page 2, "week".
                        vp_yunshi.setCurrentItem(index);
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

        indicator_yunshi.setNavigator(commonNavigator);
        // Binding passes the pager's scroll and selection events to the indicator, so a swipe
        // moves the highlight as well as a tap.
        ViewPagerHelper.bind(indicator_yunshi, vp_yunshi);
    }
}
