/*
 * Hosts a two-page attendance screen, with a check-in page and a statistics page shown in a pager
 * that the bottom bar drives, and the bar's selection also switches the page title. initData
 * builds both fragments, passes the intent's "type" to the statistics page, and keeps a reference
 * to the check-in fragment so that location fixes from the GPS base class can be forwarded to it.
 * On each resume, after a one-second delay, it sets up the web view and requests a location. The
 * pending delayed callback is cleared in onDestroy.
 */
package com.evvalio.oa.activity;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.MainTabAdapter;
import com.evvalio.oa.base.BaseGpsLocationActivity;
import com.evvalio.oa.fragment.AttendanceStatFragment;
import com.evvalio.oa.fragment.CheckInFragment;
import com.evvalio.oa.model.LocationModle;
import com.evvalio.oa.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AttendanceActivity extends BaseGpsLocationActivity {

    @BindView(R.id.bottom_bar)
    BottomBarLayout mBottomBarLayout;

    @BindView(R.id.vp_main)
    CustomViewPager mVpContent;

    private List<Fragment> mFragments;
    private MainTabAdapter mTabAdapter;

    private CheckInFragment checkInFragment;
    private AttendanceStatFragment statFragment;
    /**
     * Tab index read from the "currentPos" extra, or 0 when the extra is absent; only a non-zero
     * value causes a jump in onCreate.
     */
    private int currentPos;
    private int type;

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        EventBus.getDefault().register(this);
        tv_page_name.setText("考勤打卡");
        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                if (currentPosition == 0){
                    tv_page_name.setText("考勤打卡");
                }else{
                    tv_page_name.setText("考勤统计");
                }
            }
        });
        // currentPos is assigned only in initData, so this jump takes effect only if initData has
        // already run by this point; a value of 0 leaves the bar on its first tab.
        if (currentPos != 0) {
            mBottomBarLayout.setCurrentItem(currentPos);
        }
    }

    Handler handler = new Handler();

    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can still fire after the user has left, so the isFinishing
                // check skips the web view and location work on an activity that is closing.
                if (!isFinishing()) {
                    setWebView(webView);
                    checkLocation();
                }
            }
        }, 1000);
    }

    @Override
    protected void getLocationOk(LocationModle modle) {
        super.getLocationOk(modle);
        // checkInFragment stays null until initData creates it, so a fix that arrives before then
        // is not forwarded.
        if (checkInFragment!=null)
            checkInFragment.setLocation(modle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initData() {
        currentPos = getIntent().getIntExtra("currentPos", 0);
        type = getIntent().getIntExtra("type", 0);
        mFragments = new ArrayList<>();

        mFragments.add(checkInFragment = new CheckInFragment());
        statFragment=new AttendanceStatFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        statFragment.setArguments(bundle);
        mFragments.add(statFragment);

        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.setAdapter(mTabAdapter);
        // A limit equal to the page count (2) keeps both pages created, so checkInFragment stays
        // attached while the statistics page is shown.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mVpContent.setScanScroll(false);
        mBottomBarLayout.setViewPager(mVpContent);

    }
}
