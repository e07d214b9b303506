/*
 * Sets up a tab strip over a ViewPager: a CommonNavigator in adjust mode splits the width evenly
 * among the titles, tapping a title moves the pager to that page, and ViewPagerHelper passes the
 * pager's scroll and selection on so the titles and a short rounded line follow swipes. Callers
 * pass titles in the same order as the pager's pages, since title i is tied to page i.
 */
package com.evvalio.oa.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.evvalio.oa.widget.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * Tab strip of the main screen's 日志 and 消息 tabs: titles share the width, a tap moves the pager
 * to that page, and a short blue line follows the selected title.
 */
final class MainTabStrip {

    /**
     * Static-only helper; the private constructor prevents instances.
     */
    private MainTabStrip() {
    }

    /**
     * textSize goes to TextView.setTextSize, so it is in sp; titles.size() sets the tab count and
     * should equal the number of pages the pager holds.
     */
    static void bind(Context ctx, MagicIndicator magicIndicator, final ViewPager viewPager, final List<String> titles, final float textSize) {
        CommonNavigator commonNavigator = new CommonNavigator(ctx);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(textSize);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#333333"));
                // index is captured per title, so tapping the third title calls setCurrentItem(2).
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the line the fixed 20dp width set below instead of the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // Different start and end interpolators move the line's two ends at different
                // rates during a swipe, so it stretches and then shrinks as it travels.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#0476FC"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Without this bind the indicator would not react to swipes or page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
