/*
 * Application entry point that sets up process-wide singletons and third-party SDKs. onCreate
 * stores the static instance and, on API 28+, gives each process its own WebView data directory.
 * It builds the Dagger ApplicationComponent, from which createActivityComponent later derives
 * activity subcomponents, then selects the base URL, installs refresh header and footer defaults
 * and resets IM login flags. The crash and push SDKs are only pre-initialized there. initOtherSdk
 * starts them either at launch, when consent is already stored, or later from the splash screen
 * once the user accepts.
 */
package com.evvalio.oa;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.evvalio.oa.base.DataManager;
import com.evvalio.oa.dagger.ActivityComponent;
import com.evvalio.oa.dagger.ActivityModule;
import com.evvalio.oa.dagger.AppModule;
import com.evvalio.oa.dagger.ApplicationComponent;
import com.evvalio.oa.dagger.DaggerApplicationComponent;
import com.evvalio.oa.http.Constant;
import com.evvalio.oa.tuim.MyImUtil;
import com.evvalio.oa.utils.RDZLog;
import com.evvalio.oa.utils.SPUtils;
import com.evvalio.oa.utils.SystemUtil;
import com.evvalio.oa.utils.UmInitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BaseApplication extends MultiDexApplication {
    /**
     * 引用 app 唯一静态实例变量
     */
    private static BaseApplication instance;
    /**
     * Static and null until onCreate builds it, so createActivityComponent depends on onCreate
     * having run first.
     */
    private static ApplicationComponent applicationComponent;
    @Inject
    DataManager mDataManager;
    private ActivityComponent activityComponent;
    //true：正式地址   false：测试地址
    public static boolean isFormalService = true;
    public static List<String> spcAddress = new ArrayList<>();
    public static int show_pre_log;
    private int foregroundCount = 0;

    public static int count = 0;

    /**
     * onCreate 中为 instance 赋值
     *
     * @return instance
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Each call replaces the single stored component, so getActivityComponent returns the one
     * built for the most recently passed activity.
     */
    public void createActivityComponent(Activity activity) {
        activityComponent = applicationComponent.plus(new ActivityModule(activity));
    }

    public ActivityComponent getActivityComponent() {
        return activityComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 a WebView data directory cannot be shared across an app's processes, so
            // each process gets a suffix of its own name; this must happen before any WebView is
            // used.
            String processName = getProcessName();
            WebView.setDataDirectorySuffix(processName);
        }
        applicationComponent = DaggerApplicationComponent.builder()
                .appModule(new AppModule(this))
                .build();
        isFormalService = true;
        Constant.setBaseUrl(isFormalService);
        //自定义上拉加载及下拉刷新样式
        initSamrtRefresh();
        //退出聊天室,清除数据;
        MyImUtil.isLoginIm = false;
        MyImUtil.imLoginOut();
        MyImUtil.login = false;

        // Consent flag written by the splash screen; it is false on first launch, so only the
        // pre-initialization below runs then.
        boolean isUserCheck = SPUtils.getBoolean("isUserCheck", false);
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(this, getString(R.string.umeng_appkey), "Umeng");
        if (isUserCheck) {
            initOtherSdk();
        }
    }

    /**
     * Also called by the splash screen right after the user accepts, which starts the SDKs in the
     * running process without waiting for a relaunch.
     */
    public void initOtherSdk() {
        initBugly();
        PushAgent.getInstance(this).setPackageListenerEnable(false);
        //初始化友盟推送
        initPush();
    }

    private void initBugly() {
        Context context = getApplicationContext();
        //获取当前包名
        String packageName = context.getPackageName();
        //获取当前进程名
        String processName = SystemUtil.getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Only the process whose name equals the package name uploads reports; an unreadable name
        // is treated as that main process.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, getResources().getString(R.string.bugly_appkey), true, strategy);
    }

    private void initPush() {
        //友盟初始化
        if (UMUtils.isMainProgress(this)) {
            //在主进程中，于子线程初始化
            new Thread(new Runnable() {
                @Override
                public void run() {
                    UmInitUtils.initPush(getApplicationContext());
                }
            }).start();
        } else {
            //在其他进程中直接初始化;
            UmInitUtils.initPush(this);
        }
    }

    /**
     * 设置统一的下拉刷新头部和上拉加载底部
     */
    private void initSamrtRefresh() {
        // These are static defaults used by refresh layouts that set no header or footer of their
        // own, so they must be installed before such layouts are created.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.color_white);
            return new ClassicsHeader(context);
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                        new BallPulseFooter(context)
        );

    }

    //获取外网IP
    public void getIPAddr() {
        // Does the external-IP lookup off the calling thread and stores the result under
        // client_ip; nothing happens if no instance exists yet.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (BaseApplication.getInstance() != null) {
                    String ipAddress = SystemUtil.getNetExtraNetIpAddress();
                    RDZLog.i("TAG", "外网ip:" + ipAddress);
                    SPUtils.put("client_ip", ipAddress);
                }
            }
        }).start();
    }

}
