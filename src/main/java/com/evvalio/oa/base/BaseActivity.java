/*
 * Provides the shared shell for the app's activities: onCreate loads a base layout with a top bar,
 * a content container and a state panel. The overridden setContentView then inserts each subclass
 * layout into that container and runs ButterKnife binding and the initView/initData hooks.
 * setPageState switches the state panel between hidden, empty, error and spinning-loading looks,
 * and ReloadInterface receives retry taps. A "restart_app" EventBus message is passed from a
 * background thread to handler22, whose dialog button clears the stored token and calls
 * restartApp. Launches are filtered by checkDoubleClick, and a touch outside a focused EditText
 * closes the keyboard.
 */
package com.evvalio.oa.base;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.dialog.LoadingProgressDialog;
import com.evvalio.oa.dialog.OneButtonNotTitleDialog;
import com.evvalio.oa.event.MessageEvent;
import com.evvalio.oa.utils.AppManager;
import com.evvalio.oa.utils.RDZLog;
import com.evvalio.oa.utils.SPUtils;
import com.evvalio.oa.utils.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.AppStatusManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must call setContentView after super.onCreate, because the container it fills is only
 * looked up during onCreate.
 */
public class BaseActivity extends BaseFragmentActivity implements BaseView {

    public LinearLayout ll_return;
    ImageView base_iv;
    Button base_btn;
    public RelativeLayout layout_base_top;
    //activity主视图容器
    public LinearLayout ll_root_base_view;
    //异常状态
    public LinearLayout ll_base_state;
    /**
     * Created in onCreate; the show and hide methods both guard against null in case they are
     * called earlier.
     */
    private LoadingProgressDialog progressDialog;
    /**
     * Optional; taps on the ERROR retry button are dropped while this is null.
     */
    public ReloadInterface reloadInterface;

    /**
     * Target class name or action of the last checked launch, refreshed on every launch that has a
     * component or an action.
     */
    private String mActivityJumpTag;
    /**
     * Uptime in milliseconds of that last launch, compared against a 500 ms window.
     */
    private long mClickTime;

    /**
     * Kept so the handler builds at most one restart dialog until its button clears the field
     * again.
     */
    OneButtonNotTitleDialog dialog;
    /**
     * Text from the last restart event; it is written on the EventBus background thread and read
     * on the main thread by handler22.
     */
    protected String message = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any layout is set; a status of -1 schedules restartApp, and the rest of
        // onCreate still runs in the meantime.
        validateAppStatus();
        // Calls super because this class's own setContentView inserts into ll_root_base_view,
        // which exists only after the base layout is loaded; initBaseView must run after this
        // line.
        super.setContentView(R.layout.activity_base);
        layout_base_top = findViewById(R.id.layout_base_top);
        progressDialog = new LoadingProgressDialog(this, R.style.CustomDialog);
        // Paired with removeActivity in onDestroy.
        AppManager.getInstance().addActivity(this);
        initBaseView();
        setStatusBarColor();
        RDZLog.i(getClass().getSimpleName());
    }

    private void validateAppStatus(){
        int appStatus = AppStatusManager.getInstance().getAppStatus();
        if(appStatus == -1){
            restartApp();
        }
    }

    private void initBaseView() {
        ll_root_base_view = findViewById(R.id.ll_root_base_view);
        ll_base_state = findViewById(R.id.ll_base_state);
        //返回按钮
        ll_return = findViewById(R.id.ll_return);
        base_iv = findViewById(R.id.base_iv);
        base_btn = findViewById(R.id.base_btn);
        // The shared back control finishes the activity, so it also plays the slide transition
        // added in finish().
        ll_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //改变状态栏颜色
    public void setStatusBarColor() {
        // Gives a white status bar with dark icons; fitsSystemWindows keeps the content below the
        // bar.
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true, 1f).init();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent, so the layout root's own params are dropped and replaced by
        // the MATCH_PARENT params below.
        View view = getLayoutInflater().inflate(layoutResID, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // If the container is missing the view is not added, yet binding and both hooks still run.
        if (ll_root_base_view != null) {
            ll_root_base_view.addView(view, params);
        }
        // Binding runs after the insert so ButterKnife can find views from the subclass layout in
        // the combined hierarchy.
        ButterKnife.bind(this);
        BaseApplication.getInstance().createActivityComponent(this);
        // initView and then initData run once per setContentView call, so a second call runs both
        // again.
        initView();
        initData();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    public void setReloadInterface(ReloadInterface reloadInterface) {
        this.reloadInterface = reloadInterface;
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void callEvent(MessageEvent event) {
        // Only the "restart_app" tag is handled and other events are ignored; event.job carries
        // the text for the dialog.
        if(!TextUtils.isEmpty(event.Tagname) && event.Tagname.equals("restart_app")){
            message = event.job;
            // EventBus delivers this on a background thread, so all UI work is handed to
            // handler22.
            handler22.sendEmptyMessage(1);
        }
    }

    /**
     * Built with the no-argument constructor during field initialization, so it uses the looper of
     * the thread that constructs the activity.
     */
    protected Handler handler22 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // While a dialog already exists, a repeated event only updates message and
                    // leaves that dialog's title unchanged.
                    if (dialog == null) {
                        dialog = new OneButtonNotTitleDialog(BaseActivity.this);
                        dialog.setTitle(message);
                        dialog.setOnItemClickListener(new OneButtonNotTitleDialog.OnItemClickListener() {
                            @Override
                            public void OnItemClick() {
                                dialog.hide();
                                dialog = null;
                                // The token is removed before the restart so the relaunched app
                                // does not reuse it.
                                SPUtils.remove("token");
                                restartApp();
                            }
                        });
                    }
                    break;
            }
        }
    };

    public void restartApp() {
        PackageManager packageManager = getApplication().getPackageManager();
        //此处传入包名
        final Intent launchIntent = packageManager.getLaunchIntentForPackage(getPackageName());
        // If the package has no launchable activity, nothing happens.
        if (launchIntent != null) {
            // After 400 ms this starts the launch activity in a fresh task with the old task
            // cleared, then ends this process so the app starts from scratch.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//关键的一步，设置启动模式，
                    startActivity(launchIntent);
                    ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    activityManager.killBackgroundProcesses(getPackageName());
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                    finish();
                }
            }, 400);
        }
    }

    /**
     * 消息体提示消息
     *
     * @param mes
     */
    @Override
    public void showMessage(String mes) {
        ToastUtil.getInstance(this, mes).show();
    }

    /**
     * 设置状态显示的图片
     *
     * @param pageState
     */
    @Override
    public void setPageState(PageState pageState) {
        // Each non-NORMAL case acts only when the panel is GONE, so going from EMPTY straight to
        // ERROR keeps the EMPTY look; NORMAL has to hide the panel first.
        switch (pageState) {
            case NORMAL:
                if (ll_base_state.getVisibility() == View.VISIBLE) {
                    ll_base_state.setVisibility(View.GONE);
                }
                break;
            case EMPTY:
                if (ll_base_state.getVisibility() == View.GONE) {
                    ll_base_state.setVisibility(View.VISIBLE);
                    base_iv.setImageResource(R.mipmap.default_not_employee);
                    // Stops any spin left over from LOADING so the static image is not rotated.
                    base_iv.clearAnimation();
                    base_btn.setText("暂无数据");
                    base_btn.setClickable(false);
                }
                break;
            case ERROR:
                if (ll_base_state.getVisibility() == View.GONE) {
                    ll_base_state.setVisibility(View.VISIBLE);
                    base_iv.setImageResource(R.mipmap.ic_not_network);
                    base_iv.clearAnimation();
                    base_btn.setText("网络异常，点击重新加载");
                    base_btn.setClickable(true);
                    // The listener reads reloadInterface at click time, so an interface set after
                    // this call still receives taps.
                    base_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (reloadInterface != null) {
                                reloadInterface.reloadClickListener();
                            }
                        }
                    });
                }
                break;
            case LOADING:
                if (ll_base_state.getVisibility() == View.GONE) {
                    ll_base_state.setVisibility(View.VISIBLE);
                    base_iv.setImageResource(R.mipmap.base_loading);
                    //旋转动画效果
                    Animation rotate = new RotateAnimation(0, 360,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                            0.5f);
                    //以毫秒为单位，1000
                    rotate.setDuration(1000);
                    //-1为一直加载不停止
                    rotate.setRepeatCount(-1);
                    //停留在当前图片
                    rotate.setFillAfter(true);
                    // The two 0.5 RELATIVE_TO_SELF pivots rotate the image about its own center.
                    base_iv.startAnimation(rotate);
                    base_btn.setText("努力加载中...");
                    base_btn.setClickable(false);
                }
                break;
        }
    }

    public interface ReloadInterface {
        void reloadClickListener();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Activity.startActivity routes through this overload, so plain startActivity calls are
        // filtered too; a blocked launch is dropped without notice.
        if (checkDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * Returns false for a repeat launch of the same target within 500 ms. Example: launches of one
     * class at uptime 10000, 10300 and 10700 give true, false, false, because each call moves
     * mClickTime forward (10300 >= 10200).
     */
    protected boolean checkDoubleClick(Intent intent) {
        // 从intent中获取当前点击实例对应的类名/action
        String activityTempTag = "";
        ComponentName component = intent.getComponent();
        if(component != null) {
            activityTempTag = component.getClassName();
        } else if(intent.getAction() != null) {
            activityTempTag = intent.getAction();
        } else {
            // Intents with neither a component nor an action are always allowed and leave the
            // record unchanged.
            return true;
        }
        // 同一目标在500ms内的重复跳转视为无效，每次调用都会刷新记录
        boolean result = !(activityTempTag.equals(mActivityJumpTag) && mClickTime >= (SystemClock.uptimeMillis() - 500L));
        mActivityJumpTag = activityTempTag;
        mClickTime = SystemClock.uptimeMillis();
        return result;
    }

    private long lastClickTime;//限定防止点击多次

    /**
     * Wall-clock check for click handlers that returns true when the previous call was at most 500
     * ms ago and records the time either way; with lastClickTime 1000, a call at 1500 returns true
     * and one at 1501 returns false.
     */
    public boolean isDoubleCheck() {
        long time = System.currentTimeMillis();
        boolean isFastClick = false;
        if (time - lastClickTime <= 500) {
            isFastClick = true;
        }
        lastClickTime = time;
        return isFastClick;
    }

    @Override
    public void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        // Checks isShowing so dismiss only runs on a dialog that is visible.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    //判断是否错点了edittext以外的区域，收起键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on ACTION_DOWN, so each gesture is tested once; the event is still passed on
        // so the tapped view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 判断点击的点是否在EditText上
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();

            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    // 隐藏键盘，提供给外部调用
    public void hideKeyboard(IBinder token) {
        // A null token, meaning no focused view, does nothing.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //隐藏键盘
    public static void hideKeyboard(View view) {
        // Static form usable without an activity instance; unlike the token form it does no null
        // check and passes flag 0.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 拨打电话
     *
     * @param phone
     */
    protected void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent("android.intent.action.DIAL", uri);
        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after every finish, including the shared back control, to give a left-to-right
        // slide.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from AppManager after the framework teardown.
        AppManager.getInstance().removeActivity(this);
    }
}
