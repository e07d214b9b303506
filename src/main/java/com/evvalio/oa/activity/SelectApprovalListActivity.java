/*
 * Builds a three-tab screen for picking approval orders and returns the picked orders to the
 * caller. Each tab is a MyApprovalOrderFragment2 given its own type string and the same
 * preselected list from the "bean" extra. A search key entered in any tab is passed on to the
 * other two, and checks made in the first tab are pushed to all three. Confirm merges the checked
 * orders of every tab, drops repeated ids and sends the list back as "selectBean" with RESULT_OK.
 * A MagicIndicator tab strip with badge slots is bound to the pager after the fragments and
 * adapter exist.
 */
package com.evvalio.oa.activity;

import android.content.Context;
import android.content.Intent;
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
import com.evvalio.oa.fragment.MyApprovalOrderFragment2;
import com.evvalio.oa.model.ApprovalListResult;
import com.evvalio.oa.utils.DensityUtils;
import com.evvalio.oa.utils.RDZLog;
import com.evvalio.oa.widget.CustomViewPager;
import com.evvalio.oa.widget.ScaleTransitionPagerTitleView;

import java.io.Serializable;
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

public class SelectApprovalListActivity extends BaseActivity{

    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;

    /**
     * Tab titles in page order; getCount and getTitleView read them through mDataList, so the
     * index of a title is the index of its page.
     */
    private String[] CHANNELS = new String[]{"我发起的", "我审批的", "抄送我的"};
    /**
     * Type sent to the fragment at the same index as CHANNELS, so page 0 gets "1", page 1 gets "2"
     * and page 2 gets "3".
     */
    private String[] TYPE = new String[]{"1", "2", "3"};

    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> list;
    private BaseFragmentPagerAdapter adapter;

    /**
     * The three tab fragments, referenced again by the cross-tab filter callbacks, setCheck and
     * the confirm handler.
     */
    private MyApprovalOrderFragment2 one, two, three;
    /**
     * Page shown first, read from the "type" extra and used directly as a pager index, so it is
     * expected to be 0, 1 or 2; it defaults to 0.
     */
    private int activityType = 0;
    /**
     * Badge views for the three titles; they stay null until getTitleView inflates them, which is
     * why initTextCount null-checks each one.
     */
    private TextView badgeTextView0, badgeTextView1, badgeTextView2;
    /**
     * Holds the preselected orders from the intent on entry and is replaced by the merged
     * selection when confirm is pressed.
     */
    private List<ApprovalListResult.ListBean> approvalBeanList;


    /**
     * Latest checked orders per tab; they start empty, so the null and size checks in the confirm
     * handler treat an unread tab as contributing nothing.
     */
    private List<ApprovalListResult.ListBean> list1 = new ArrayList<>();
    private List<ApprovalListResult.ListBean> list2 = new ArrayList<>();
    private List<ApprovalListResult.ListBean> list3 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_order_list2);
        // The activity component has to be created before it can be fetched and used for injection
        // on the next line.
        BaseApplication.getInstance().createActivityComponent(this);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Views are bound before init and initMagicIndicator, because both write to the bound
        // fields.
        ButterKnife.bind(this);
        activityType = getIntent().getIntExtra("type", 0);
        // The cast is unchecked; the caller is expected to put a serializable list of ListBean
        // here, and a missing extra leaves the field null.
        approvalBeanList = (List<ApprovalListResult.ListBean>) getIntent().getSerializableExtra("bean");

        init();
        initMagicIndicator();
        RDZLog.i("来了 OA审批");
        // Runs after the adapter is set and the indicator is bound, so the start page and the
        // highlighted title line up.
        customViewPager.setCurrentItem(activityType);
    }

    private void init() {
        tv_page_name.setText("选择审批单");

        // The list receives exactly three fragments, in the order that matches CHANNELS and TYPE.
        list = new ArrayList<>(4);
        one = new MyApprovalOrderFragment2();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", TYPE[0]);
        // The preselected list is attached only when it is non-empty, so a fragment gets no "bean"
        // key at all when nothing was preselected.
        if (approvalBeanList != null && approvalBeanList.size() > 0) {
            bundle1.putSerializable("bean", (Serializable) approvalBeanList);
        }
        one.setArguments(bundle1);
        // Searching in the first tab reloads the other two with the same key; the first tab is
        // expected to handle its own search.
        one.setOnMyApprovalListCallBack(new MyApprovalOrderFragment2.OnMyApprovalListCallBack() {
            @Override
            public void onFilter(String wordKey) {
                if (two != null) {
                    two.refreshServiceDataByKey(wordKey);
                }
                if (three != null) {
                    three.refreshServiceDataByKey(wordKey);
                }

            }

            @Override
            public void onShowNum(int total) {

            }
        });
        list.add(one);
        // Only the first tab forwards check changes; the listeners on the second and third tabs
        // are empty, so their checks stay local.
        one.setOnItemChcekListener(new MyApprovalOrderFragment2.OnItemChcekListener() {
            @Override
            public void onItemCheck(List<ApprovalListResult.ListBean> list) {
                setCheck(list);
            }
        });


        two = new MyApprovalOrderFragment2();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", TYPE[1]);
        if (approvalBeanList != null && approvalBeanList.size() > 0) {
            bundle2.putSerializable("bean", (Serializable) approvalBeanList);
        }
        two.setArguments(bundle2);
        two.setOnMyApprovalListCallBack(new MyApprovalOrderFragment2.OnMyApprovalListCallBack() {
            @Override
            public void onFilter(String wordKey) {
                if (one != null) {
                    one.refreshServiceDataByKey(wordKey);
                }
                if (three != null) {
                    three.refreshServiceDataByKey(wordKey);
                }
            }

            @Override
            public void onShowNum(int total) {

            }
        });
        list.add(two);
        two.setOnItemChcekListener(new MyApprovalOrderFragment2.OnItemChcekListener() {
            @Override
            public void onItemCheck(List<ApprovalListResult.ListBean> list) {

            }
        });

        three = new MyApprovalOrderFragment2();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", TYPE[2]);
        if (approvalBeanList != null && approvalBeanList.size() > 0) {
            bundle3.putSerializable("bean", (Serializable) approvalBeanList);
        }
        three.setArguments(bundle3);
        three.setOnMyApprovalListCallBack(new MyApprovalOrderFragment2.OnMyApprovalListCallBack() {
            @Override
            public void onFilter(String wordKey) {
                if (one != null) {
                    one.refreshServiceDataByKey(wordKey);
                }
                if (two != null) {
                    two.refreshServiceDataByKey(wordKey);
                }
            }

            @Override
            public void onShowNum(int total) {

            }
        });
        list.add(three);
        three.setOnItemChcekListener(new MyApprovalOrderFragment2.OnItemChcekListener() {
            @Override
            public void onItemCheck(List<ApprovalListResult.ListBean> list) {


            }
        });

        adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), list);
        customViewPager.setAdapter(adapter);
        customViewPager.setScanScroll(true);
        // Keeps neighbouring pages alive so that none of the three fragments is destroyed while
        // the user swipes, and filter refreshes and check updates still reach them.
        customViewPager.setOffscreenPageLimit(3);
        // Reads each tab's checked orders when confirm is clicked; the null checks let a tab whose
        // getCheckedOrder returns null keep its previous list.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (one != null) {
                    list1 = one.getCheckedOrder();
                }
                if (two != null) {
                    list2 = two.getCheckedOrder();
                }
                if (three != null) {
                    list3 = three.getCheckedOrder();
                }

                approvalBeanList = new ArrayList<>();
                if (list1 != null && list1.size() > 0) {
                    approvalBeanList.addAll(list1);
                }
                if (list2 != null && list2.size() > 0) {
                    approvalBeanList.addAll(list2);
                }
                if (list3 != null && list3.size() > 0) {
                    approvalBeanList.addAll(list3);
                }
                if (approvalBeanList != null && approvalBeanList.size() != 0) {
                    // Drop entries with duplicate ids across the three tabs
                    for (int i = 0; i < approvalBeanList.size(); i++) {
                        // Walks j downward so removing index j never shifts the entries still to
                        // be compared; with ids [5,7,5,5] it removes index 3 and then index 2,
                        // leaving [5,7].
                        for (int j = approvalBeanList.size() - 1; j > i; j--) {
                            if (approvalBeanList.get(i).getId() == approvalBeanList.get(j).getId()) {
                                approvalBeanList.remove(j);
                            }
                        }
                    }
                    // Reuses the launching intent as the result, so the caller gets its original
                    // extras back along with "selectBean".
                    Intent intent = getIntent();
                    intent.putExtra("selectBean", (Serializable) approvalBeanList);
                    setResult(RESULT_OK, intent);
                    finish();

                } else {
                    // Shown when no tab has anything checked; the activity stays open and no
                    // result is set.
                    showMessage("请选择审批单");
                }


            }
        });


    }


    /**
     * Pushes one tab's checked list to all three fragments, the sending tab included, and does
     * nothing unless all three exist.
     */
    private void setCheck(List<ApprovalListResult.ListBean> list) {
        if (one != null && two != null && three != null) {
            one.setCheckStatus(list);
            two.setCheckStatus(list);
            three.setCheckStatus(list);
        }
    }


    /**
     * Builds the tab titles and the underline, then binds the strip to the pager so that taps and
     * swipes drive each other.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles across the strip's full width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setPadding(1, 0, 1, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_595959));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_007df2));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // Each title gets its own inflated badge view, kept in the matching field so
                // initTextCount can update it later.
                if (index == 0) {
                    badgeTextView0 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView0);
                } else if (index == 1) {
                    badgeTextView1 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView1);
                } else if (index == 2) {
                    badgeTextView2 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView2);
                }
                // The badge sits at the right edge of the title text and is shifted 13 px up from
                // its vertical centre.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CENTER_Y, -13));
                // Keeps the badge visible when its tab is selected instead of clearing it.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20 dp width set below rather than
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.color_007df2));
                return indicator;
            }
        });

        this.magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Value 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so dividers appear only between titles.
        titleContainer.setShowDividers(2);
        // The ColorDrawable has no colour set, so it only adds a 15 dp transparent gap between
        // titles through its intrinsic width.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtils.dip2px(SelectApprovalListActivity.this, 15);
            }
        });

        ViewPagerHelper.bind(magicIndicator, customViewPager);
        // Passing zeros hides every badge that has been inflated.
        initTextCount(0, 0, 0, 0);
    }

    /**
     * Shows each count on its badge, capped as text: 42 shows "42", 150 shows "99+", and 0 or less
     * hides it; the fourth argument is never read.
     */
    private void initTextCount(int dai, int yi, int yi2, int yi3) {
        if (badgeTextView0 != null) {
            if (dai > 0) {
                badgeTextView0.setVisibility(View.VISIBLE);
                if (dai > 99) {
                    badgeTextView0.setText("99+");
                } else {
                    badgeTextView0.setText("" + dai);
                }
            } else {
                badgeTextView0.setVisibility(View.GONE);
            }
        }
        if (badgeTextView1 != null) {
            if (yi > 0) {
                if (yi > 99) {
                    badgeTextView1.setText("99+");
                } else {
                    badgeTextView1.setText("" + yi);
                }
                badgeTextView1.setVisibility(View.VISIBLE);
            } else {
                badgeTextView1.setVisibility(View.GONE);
            }
        }
        if (badgeTextView2 != null) {
            if (yi2 > 0) {
                if (yi2 > 99) {
                    badgeTextView2.setText("99+");
                } else {
                    badgeTextView2.setText("" + yi2);
                }
                badgeTextView2.setVisibility(View.VISIBLE);
            } else {
                badgeTextView2.setVisibility(View.GONE);
            }
        }
    }


    @OnClick({R.id.ll_return})
    public void onClick(View view) {
        // Only the return area is wired to this handler; it closes the screen without setting a
        // result.
        if (view.getId() == R.id.ll_return) {
            finish();
        }
    }
}
