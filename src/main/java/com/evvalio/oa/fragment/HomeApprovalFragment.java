/*
 * Shows the home approval screen: a header of count badges, a list of approval categories, and a
 * tab strip that stays in step with the list's scroll position. The presenter is injected and
 * attached in onCreate, and each load, whether from onResume, a push event, reload or getNewData,
 * ends in getApprovalListResult. That callback rebuilds the tab titles, pager adapter, indicator,
 * list adapter and header from the result, posts the pending count on the event bus and reports
 * unread counts to an optional callback. List position 0 is the header, so category i sits at list
 * position i+1 and tab i, and both scroll-to-tab and tab-to-list conversions use that one-place
 * offset.
 */
package com.evvalio.oa.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.activity.ApprovalOrderListActivity;
import com.evvalio.oa.activity.AttendWxActivity;
import com.evvalio.oa.activity.SearchApprovalActivity;
import com.evvalio.oa.adapter.ApprovalSub1ListAdapter2;
import com.evvalio.oa.adapter.ExamplePagerAdapter;
import com.evvalio.oa.base.BaseFragment;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.event.MessageEvent;
import com.evvalio.oa.model.HomeApprovalListResult;
import com.evvalio.oa.model.MessageUnreadCallBack;
import com.evvalio.oa.model.SearchApprovalListResult;
import com.evvalio.oa.presenter.HomeApprovalPresenter;
import com.evvalio.oa.pview.HomeApprovalView;
import com.evvalio.oa.utils.DensityUtils;
import com.evvalio.oa.utils.SPUtils;
import com.evvalio.oa.utils.UIUtils;
import com.evvalio.oa.widget.CustomViewPager;
import com.evvalio.oa.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lifecycle ties the parts together: EventBus registration and the presenter attachment both start
 * in onCreate and both end in onDestroy.
 */
public class HomeApprovalFragment extends BaseFragment implements HomeApprovalView {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_indicator)
    LinearLayout ll_indicator;
    /**
     * Taken from the header view in setHeader1, so they stay null until the first successful
     * result that has an approval list.
     */
    private LinearLayout ll_wait, ll_reveive, ll_send, ll_done;
    private TextView tv_wait_num, tv_receive_num, tv_send_num;
    private ApprovalSub1ListAdapter2 adapter;
    @Inject
    HomeApprovalPresenter mPresenter;
    private ExamplePagerAdapter pagerAdapter;
    /**
     * Tab titles, one per entry of the latest approval list and in the same order, which keeps tab
     * index i aligned with list entry i.
     */
    private List<String> mDataList = new ArrayList<>();
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    /**
     * Replaced outright by the result's list on each successful load rather than filled in place.
     */
    public List<HomeApprovalListResult.ApprovalListBean> dataList = new ArrayList<>();
    @BindView(R.id.imgCloseTips)
    ImageView imgCloseTips;
    @BindView(R.id.viewBtm)
    LinearLayout viewBtm;
    @BindView(R.id.tvAttend)
    TextView tvAttend;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    /**
     * Optional; when unset the unread counts are simply not reported.
     */
    private MessageUnreadCallBack messageUnreadCountCallBack;


    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_home_approval;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to finish before attachView, because mPresenter is null until inject() has
        // run.
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callEvent(MessageEvent event) {
        if (!TextUtils.isEmpty(event.Tagname)) {
            if (event.Tagname.equals("push_info")) {
                getApprovalIndex();
            }
        }
    }

    public void getNewData() {
        getApprovalIndex();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The page stays in LOADING until a result arrives; a failed result switches it to ERROR,
        // and the reload hook then issues the same request again.
        setPageState(PageState.LOADING);
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getApprovalIndex();
            }
        });
        initRecyclerView();
        tvAttend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UIUtils.intentActivity2(AttendWxActivity.class,null, getActivity());
            }
        });
        imgCloseTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不再显示
                viewBtm.setVisibility(View.GONE);
               // Stores the dismissal under "is_show_home_btm", the key isShowBtm reads.
               SPUtils.putBoolean("is_show_home_btm",false);
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.intentActivity(SearchApprovalActivity.class,null);

            }
        });
    }

    /**
     * Rebuilds the header each time it is called and attaches it to whatever adapter the field
     * holds, so the caller must assign the new adapter first. The parent is passed only so the
     * header receives layout params; it is not attached to that parent here.
     */
    private void setHeader1() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_approval_header, (ViewGroup) recyclerview.getParent(), false);
        ll_send = view.findViewById(R.id.ll_send);
        ll_wait = view.findViewById(R.id.ll_wait);
        ll_done = view.findViewById(R.id.ll_done);
        ll_reveive = view.findViewById(R.id.ll_reveive);
        tv_send_num = view.findViewById(R.id.tv_send_num);
        tv_wait_num = view.findViewById(R.id.tv_wait_num);
        tv_receive_num = view.findViewById(R.id.tv_receive_num);

        adapter.addHeaderView(view, -1);
        ll_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The type extra selects the list to open: 0 for sent, 1 for waiting, 2 for done
                // and 3 for received.
                bundle.putInt("type", 0);
                UIUtils.intentActivity(ApprovalOrderListActivity.class, bundle);
            }
        });
        ll_wait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                UIUtils.intentActivity(ApprovalOrderListActivity.class, bundle);
            }
        });
        ll_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                UIUtils.intentActivity(ApprovalOrderListActivity.class, bundle);
            }
        });
        ll_reveive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                UIUtils.intentActivity(ApprovalOrderListActivity.class, bundle);
            }
        });


    }

    public void getApprovalIndex() {
        // The null check covers calls that arrive before injection has happened.
        if (mPresenter != null) {
            mPresenter.getApprovalIndex(getContext());
        }

    }

    public void isShowBtm(int is_subscribe) {
        // A subscribed value of 1 hides the bar outright; any other value falls through to the
        // stored dismissal flag, which defaults to true.
        if (is_subscribe == 1) {
            viewBtm.setVisibility(View.GONE);
        } else {
            if (SPUtils.getBoolean("is_show_home_btm", true)) {
                viewBtm.setVisibility(View.GONE);
            } else {
                viewBtm.setVisibility(View.GONE);
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The first adapter is built over the empty initial list and gets no header; the header
        // only appears once a result replaces this adapter.
        adapter = new ApprovalSub1ListAdapter2(getContext(), dataList);
        recyclerview.setAdapter(adapter);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // A first visible position above 0 means the header has scrolled off, so the
                // pinned tab strip is shown; while the header is on screen it stays hidden.
                if (firstVisibleItemPosition > 0) {
                    ll_indicator.setVisibility(View.VISIBLE);
                } else {
                    ll_indicator.setVisibility(View.GONE);
                }
                // Subtracting one removes the header offset: with position 3 first on screen,
                // category 2 is at the top and page 2 is selected.
                customViewPager.setCurrentItem(firstVisibleItemPosition - 1);
            }
        });
    }


    @Override
    public void getApprovalListResult(HomeApprovalListResult result) {
        // A code of 1 means success; any other code shows the error state along with the server's
        // message.
        if (result.getCode() == 1) {
            setPageState(PageState.NORMAL);
            mDataList.clear();
            // When data is null the page still turns NORMAL, but none of the titles, counts or
            // adapters are updated.
            if (result.getData()!=null){
                if (messageUnreadCountCallBack != null)
                    messageUnreadCountCallBack.onGetUnreadCount(result.getData().getDealing_total(), result.getData().getNo_read(),result.getData().getReceive_un_read());
                isShowBtm(result.getData().getIs_subscribe());
                if(result.getData().getApproval_list()!=null){
                    for (int i = 0; i < result.getData().getApproval_list().size(); i++) {
                        mDataList.add(result.getData().getApproval_list().get(i).getName());
                    }
                    // A fresh pager adapter and indicator are built from the titles just
                    // collected, so the tab count always matches the new list.
                    pagerAdapter = new ExamplePagerAdapter(mDataList);
                    customViewPager.setAdapter(pagerAdapter);
                    initMagicIndicator();

                    dataList = result.getData().getApproval_list();
                    // Creating the adapter before setHeader1 matters, since setHeader1 adds the
                    // header to the adapter field and the badge text views it finds are filled
                    // just below.
                    adapter = new ApprovalSub1ListAdapter2(getContext(), dataList);
                    setHeader1();
                    // The waiting badge shows only for counts above 0, while the sent and received
                    // badges show for any count other than 0.
                    if (result.getData().getDealing_total() > 0) {

                        tv_wait_num.setVisibility(View.VISIBLE);
                        tv_wait_num.setText(result.getData().getDealing_total() + "");
                    } else
                        tv_wait_num.setVisibility(View.INVISIBLE);
                    // The pending total travels as a string under the "red_num" tag for other
                    // subscribers on the bus.
                    EventBus.getDefault().post(new MessageEvent("red_num", result.getData().getDealing_total() + ""));
                    if (result.getData().getMy_total() != 0) {
                        tv_send_num.setText(result.getData().getMy_total() + "");
                        tv_send_num.setVisibility(View.VISIBLE);

                    } else
                        tv_send_num.setVisibility(View.INVISIBLE);

                    if (result.getData().getCopy_un_read_total() != 0) {
                        tv_receive_num.setText(result.getData().getCopy_un_read_total() + "");
                        tv_receive_num.setVisibility(View.VISIBLE);
                    } else
                        tv_receive_num.setVisibility(View.INVISIBLE);
                    // The old adapter stays on screen until this point, so the list switches to
                    // the new data and header in a single step.
                    recyclerview.setAdapter(adapter);
                }
             }
        } else {
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, so counts refresh after returning from any screen opened
        // from here.
        getApprovalIndex();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Scrolls so the item at the given layout position ends up at the top. Off-screen targets rely
     * on smoothScrollToPosition, and on-screen ones scroll by the child's top offset. For example,
     * with positions 2 to 6 visible and a target of 4, movePosition is 2 and the list scrolls up
     * by the top of the third child.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {

        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 如果跳转位置firstItem 之前(滑出屏幕的情况)，就smoothScrollToPosition可以直接跳转，
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在firstItem 之后，lastItem 之间（显示在当前屏幕），smoothScrollBy来滑动到指定位置
            int movePosition = position - firstItem;
            // The bounds check keeps getChildAt from returning null when the computed child index
            // lies outside the children currently laid out.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果要跳转的位置在lastItem 之后，则调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            mRecyclerView.smoothScrollToPosition(position);
        }

    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setSkimOver(true);
        // getCount and getTitleView read mDataList at call time, so the navigator must be rebuilt
        // after the titles change, which getApprovalListResult does.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setPadding(1, 0, 1, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_666666));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_333333));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customViewPager.setCurrentItem(index);
                        // Tab index plus one skips the header, so tapping tab 0 brings list
                        // position 1 to the top.
                        smoothMoveToPosition(recyclerview, index + 1);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 20dp line under the selected title, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.color_333333));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable has no intrinsic width of its own, so overriding it is what creates the
        // 15dp gap drawn between adjacent titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtils.dip2px(getContext(), 15);
            }
        });
        // Links the pager's page changes and scroll offsets to the indicator so the underline
        // follows the selected page.
        ViewPagerHelper.bind(magicIndicator, customViewPager);
    }

    /**
     * @param messageUnreadCountCallBack 未读消息数量回调
     */
    public void setCallback(MessageUnreadCallBack messageUnreadCountCallBack) {
        this.messageUnreadCountCallBack = messageUnreadCountCallBack;
    }

    @Override
    public void searchApprovalListResult(SearchApprovalListResult result) {

    }
}
