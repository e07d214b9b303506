/*
 * Shows a four-tab approval list: one pager holds four list pages, each given a "type" argument
 * from "1" to "4", and a MagicIndicator tab strip above it follows and drives that pager. onCreate
 * must run init() before initMagicIndicator(), because the indicator is bound to the pager that
 * init() has just given an adapter. Only after both does it jump to the page index passed in the
 * intent extra "type". Each page's callback forwards a keyword to refreshServiceDataByKey on the
 * other three pages, so the fields one to four are read by all four callbacks. The badge views
 * that the tab adapter creates are kept in fields so that initTextCount can set their counts.
 */
package com.evvalio.oa.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.base.BaseFragmentPagerAdapter;
import com.evvalio.oa.fragment.MyApprovalOrderFragment;
import com.evvalio.oa.fragment.MyApprovalOrderFragment3;
import com.evvalio.oa.utils.DensityUtils;
import com.evvalio.oa.utils.RDZLog;
import com.evvalio.oa.widget.CustomViewPager;
import com.evvalio.oa.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * OA审批列表
 */
public class ApprovalOrderListActivity extends BaseActivity {

    /**
     * Return button; a click on it reaches onClick, which finishes the activity.
     */
    @BindView(R.id.ll_return)
    LinearLayout ll_return;

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    /**
     * Tab strip; it gets its navigator in initMagicIndicator and follows the pager through
     * ViewPagerHelper.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Holds the four pages; tab clicks and the start index from the intent both select pages on
     * it.
     */
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;

    @BindView(R.id.tv_tag)
    TextView tv_tag;

    private BaseFragmentPagerAdapter adapter;
    /**
     * The field names do not follow page order. The pager positions are one (0, type "1"), four
     * (1, type "2"), two (2, type "3") and three (3, type "4"); three is the only page of class
     * MyApprovalOrderFragment3.
     */
    private MyApprovalOrderFragment one;
    private MyApprovalOrderFragment two;
    private MyApprovalOrderFragment3 three;
    private MyApprovalOrderFragment four;


    private List<Fragment> list;
    /**
     * CHANNELS[i] is the tab title and TYPE[i] the "type" argument of the page at pager position
     * i, so both arrays must keep the same length and order as list.
     */
    private String[] CHANNELS = new String[]{"我发起的","待处理","已审批","抄送我的"};
    private String[] TYPE = new String[]{"1","2","3","4"};
    /**
     * Arrays.asList gives a fixed-size view over CHANNELS, and its size is the tab count returned
     * by getCount.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    /**
     * Pager index opened first, read from the intent extra "type"; it is 0, the first tab, when
     * the extra is absent.
     */
    private int activityType=0;  //判断进来的是哪个

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_order_list);
        // Creates the activity component before injecting into it; the next line reads that
        // component back from the application.
        BaseApplication.getInstance().createActivityComponent(this);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Binding runs after setContentView, since the bound ids are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        activityType=getIntent().getIntExtra("type",0);


        init();
        initMagicIndicator();
        RDZLog.i("来了 OA审批列表");

        // Runs last, after the adapter and the indicator are both in place, so the opened page and
        // the highlighted tab agree; for example, type 1 opens "待处理".
        customViewPager.setCurrentItem(activityType);
    }

    /**
     * Builds the four pages in pager order, gives each its "type" argument and a keyword callback,
     * then hands them to the pager through the adapter.
     */
    private void init() {

        tv_tag.setTextSize(18);
        tv_page_name.setText("OA审批");

        list = new ArrayList<>(4);

        one = new MyApprovalOrderFragment();
        Bundle bundel = new Bundle();
        bundel.putString("type",TYPE[0]);
        one.setArguments(bundel);
        // onShowNum is empty in every callback, so no page count reaches the badges. onFilter
        // passes the keyword to the three other pages, and the null checks cover a call made
        // before those fields are assigned.
        one.setOnMyApprovalListCallBack(new MyApprovalOrderFragment.OnMyApprovalListCallBack() {
            @Override
            public void onShowNum(int total) {

            }

            @Override
            public void onFilter(String wordKey) {
                if (two!=null){
                    two.refreshServiceDataByKey(wordKey);
                }

                if (three!=null){
                    three.refreshServiceDataByKey(wordKey);
                }

                if (four!=null){
                    four.refreshServiceDataByKey(wordKey);
                }
            }
        });
        list.add(one);


        four = new MyApprovalOrderFragment();
        Bundle bundel4 = new Bundle();
        bundel4.putString("type",TYPE[1]);
        four.setArguments(bundel4);
        // Same pattern for pager position 1: the keyword goes to two, three and one, skipping this
        // page.
        four.setOnMyApprovalListCallBack(new MyApprovalOrderFragment.OnMyApprovalListCallBack() {
            @Override
            public void onShowNum(int total) {

            }

            @Override
            public void onFilter(String wordKey) {
                if (two!=null){
                    two.refreshServiceDataByKey(wordKey);
                }

                if (three!=null){
                    three.refreshServiceDataByKey(wordKey);
                }

                if (one!=null){
                    one.refreshServiceDataByKey(wordKey);
                }
            }
        });
        list.add(four);


        two = new MyApprovalOrderFragment();
        Bundle bundel2 = new Bundle();
        bundel2.putString("type",TYPE[2]);
        two.setArguments(bundel2);
        two.setOnMyApprovalListCallBack(new MyApprovalOrderFragment.OnMyApprovalListCallBack() {
            @Override
            public void onShowNum(int total) {

            }

            @Override
            public void onFilter(String wordKey) {
                if (four!=null){
                    four.refreshServiceDataByKey(wordKey);
                }

                if (three!=null){
                    three.refreshServiceDataByKey(wordKey);
                }

                if (one!=null){
                    one.refreshServiceDataByKey(wordKey);
                }
            }
        });
        list.add(two);


        three = new MyApprovalOrderFragment3();
        // three uses the callback interface of MyApprovalOrderFragment3 but forwards the keyword
        // the same way, to four, two and one. Unlike the other pages, its arguments are set after
        // its callback.
        three.setOnMyApprovalListCallBack(new MyApprovalOrderFragment3.OnMyApprovalListCallBack() {
            @Override
            public void onShowNum(int total) {

            }

            @Override
            public void onFilter(String wordKey) {
                if (four!=null){
                    four.refreshServiceDataByKey(wordKey);
                }

                if (two!=null){
                    two.refreshServiceDataByKey(wordKey);
                }

                if (one!=null){
                    one.refreshServiceDataByKey(wordKey);
                }
            }
        });
        Bundle bundel3 = new Bundle();
        bundel3.putString("type",TYPE[3]);
        three.setArguments(bundel3);
        list.add(three);

        // The adapter takes list in its current order, so list order is both the page order and
        // the tab order.
        adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),list);
        customViewPager.setAdapter(adapter);
        customViewPager.setScanScroll(true);
        // A limit of 4 covers the at most three other pages, so once created no page is dropped
        // while swiping and the keyword calls reach live page instances.
        customViewPager.setOffscreenPageLimit(4);
    }

    /**
     * Badge views for tabs 0 to 3, filled in by getTitleView and read by initTextCount; they stay
     * null until the navigator asks for the title views.
     */
    private TextView badgeTextView0,badgeTextView1,badgeTextView2,badgeTextView3;
    /**
     * Builds the tab strip. Adjust mode spreads the tabs over the strip width, the adapter
     * supplies a badged title per tab and one line indicator, and the pager is then bound so that
     * scrolling moves the indicator.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is a ScaleTransitionPagerTitleView wrapped in a BadgePagerTitleView, so
                // a count bubble can sit beside the title text.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ScaleTransitionPagerTitleView tabtitle = new ScaleTransitionPagerTitleView(context);
                tabtitle.setText(mDataList.get(index));
                tabtitle.setTextSize(18);
                tabtitle.setPadding(1, 0, 1, 0);
                tabtitle.setNormalColor(getResources().getColor(R.color.color_595959));// 设置非选中颜色
                tabtitle.setSelectedColor(getResources().getColor(R.color.color_007df2));// 选中颜色
                // index is final, so a click selects the page at the same position as the tab.
                tabtitle.setOnClickListener(new View.OnClickListener() {  //点击监听
                    @Override
                    public void onClick(View view) {
                        customViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(tabtitle);

                // Keeps each inflated badge in the field for its tab so initTextCount can change
                // it later; an index above 3 gets no badge.
                if (index==0){
                    badgeTextView0 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView0);
                }else if (index==1){
                    badgeTextView1 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView1);
                }else if (index==2){
                    badgeTextView2 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView2);
                }else if (index==3){
                    badgeTextView3 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView3);
                }

                // The badge is anchored at the right edge of the title content with no horizontal
                // shift, and offset by -13 from the vertical centre.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CENTER_Y, -13));
                // false keeps the badge in place when its tab is selected, rather than letting the
                // title view remove it.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY is overridden by the MODE_WRAP_CONTENT set below, so the line width
                // follows the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.color_007df2));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);   //根据文本的宽度，来设置宽度
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set draws nothing, so its 15 dp intrinsic width turns each
        // middle divider into a transparent gap between neighbouring tabs.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtils.dip2px(ApprovalOrderListActivity.this, 15);
            }
        });
        // Links pager scroll and selection events to the indicator, so swiping moves the line and
        // changes the selected title.
        ViewPagerHelper.bind(magicIndicator, customViewPager);

        // All four counts are zero here, so every badge already inflated is hidden.
        initTextCount(0,0,0,0);

    }

    /**
     * Sets each tab's badge from its count. A count above 0 shows the badge, a count above 99 caps
     * the text at "99+", and 0 or below hides it: 7 shows "7", 150 shows "99+", and 0 sets GONE.
     * Null badges are skipped.
     */
    private void initTextCount(int total0,int total1,int total2,int total3){
        if (badgeTextView0 != null) {
            if (total0 > 0) {
                badgeTextView0.setVisibility(View.VISIBLE);
                if (total0 > 99) {
                    badgeTextView0.setText("99+");
                } else {
                    badgeTextView0.setText(""+total0);
                }
            } else {
                badgeTextView0.setVisibility(View.GONE);
            }
        }

        if (badgeTextView1 != null) {
            if (total1 > 0) {
                if (total1 > 99) {
                    badgeTextView1.setText("99+");
                } else {
                    badgeTextView1.setText(""+total1);
                }
                badgeTextView1.setVisibility(View.VISIBLE);
            } else {
                badgeTextView1.setVisibility(View.GONE);
            }
        }

        if (badgeTextView2 != null) {
            if (total2 > 0) {
                if (total2 > 99) {
                    badgeTextView2.setText("99+");
                } else {
                    badgeTextView2.setText(""+total2);
                }
                badgeTextView2.setVisibility(View.VISIBLE);
            } else {
                badgeTextView2.setVisibility(View.GONE);
            }
        }

        if (badgeTextView3 != null) {
            if (total3 > 0) {
                if (total3 > 99) {
                    badgeTextView3.setText("99+");
                } else {
                    badgeTextView3.setText(""+total3);
                }
                badgeTextView3.setVisibility(View.VISIBLE);
            } else {
                badgeTextView3.setVisibility(View.GONE);
            }
        }

    }

    @OnClick({ R.id.ll_return})
    public void onClick(View view) {
        // Only ll_return is handled; it closes the screen.
        switch (view.getId()) {

            case R.id.ll_return:
                ApprovalOrderListActivity.this.finish();
                break;



        }
    }
}
