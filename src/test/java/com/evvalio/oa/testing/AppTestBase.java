package com.evvalio.oa.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvalio.oa.R;
import com.evvalio.oa.activity.LoginActivity;
import com.evvalio.oa.activity.MainActivity;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.utils.AppManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.qcloud.tuikit.tuichat.bean.AppStatusManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the app's job tests: the app runs under Robolectric against the stand-in server (one per
 * JVM), and these helpers act as a person would: open the launcher, follow the screens the app
 * starts, type, click, read toasts and dialogs, log in.
 *
 * Main looper is PAUSED: network replies come back from real IO threads as main-looper messages, so
 * wait with {@link #waitUntil} (idles the looper and lets real time pass) rather than idle() alone.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {

    public static final String SEED = "stubs/server/seed.json";

    /** The JVM's one stand-in server; the app's oa.api.base / oa.img.base point at it. */
    public static StubServer server() {
        return AppTestRunner.server();
    }

    /** Live screens, oldest first (the last one is on top). */
    protected final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void setUpAppTestBase() throws Exception {
        // Each test is a fresh start of the app process: not yet through the launcher.
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_FORCE_KILLED);
        // FileProvider keeps the roots it resolved for the process, but each test has its own
        // files directories.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void tearDownAppTestBase() {
        // The app's statics (AppManager's stack, EventBus) outlive the test: close its screens, top
        // first, so the next test neither starts screens from them nor posts events to them.
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = screens.get(i);
            if (i == screens.size() - 1) {
                c.pause().stop();
            }
            c.destroy();
            AppManager.getInstance().removeActivity(c.get());
        }
        screens.clear();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    // ---------------------------------------------------------------- screens

    /** Opens the launcher (SplashActivity) as a fresh start of the app. */
    protected Activity launchSplash() {
        return open(new Intent(app(), com.evvalio.oa.SplashActivity.class));
    }

    /** Opens a screen directly (created, started, resumed, visible) on top of the current ones. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Class<T> cls) {
        return (T) open(new Intent(app(), cls));
    }

    /** Opens the screen an Intent names; the screen below is stopped, or destroyed if finishing. */
    @SuppressWarnings("unchecked")
    protected Activity open(Intent intent) {
        ActivityController<? extends Activity> below = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        if (below != null) {
            if (below.get().isFinishing()) {
                below.pause().stop().destroy();
                screens.remove(below);
            } else {
                below.pause().stop();
            }
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no activity " + intent.getComponent(), e);
        }
        if (BaseActivity.class.isAssignableFrom(cls)
                && AppStatusManager.getInstance().getAppStatus() != AppStatusManager.STATUS_NORMAL) {
            // BaseActivity would restart the app and end the process (System.exit kills the test JVM).
            fail(cls.getSimpleName() + " opened before the launcher ran: start with launchSplash() or loginAs()");
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(c);
        idle();
        return c.get();
    }

    /** The screen on top. */
    protected Activity top() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1).get();
    }

    /** Waits until the app starts a screen (any), and opens it. */
    protected Activity followNext() {
        Intent[] next = new Intent[1];
        waitUntil("a screen to be started", () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return open(next[0]);
    }

    /** Waits until the app starts a screen of this class (others started meanwhile are skipped), and opens it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> cls) {
        Intent[] next = new Intent[1];
        waitUntil(cls.getSimpleName() + " to be started", () -> (next[0] = nextStarted(cls)) != null);
        return (T) open(next[0]);
    }

    /** The next started screen of this class, if any (others skipped). */
    protected static Intent nextStarted(Class<?> cls) {
        Intent i;
        while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return i;
            }
        }
        return null;
    }

    /**
     * Back from the top screen (finishing it if it isn't yet): its result goes to the screen below
     * if that one started it for a result; the screen below is shown again and returned.
     */
    protected Activity back() {
        ActivityController<? extends Activity> c = screens.remove(screens.size() - 1);
        Activity gone = c.get();
        if (!gone.isFinishing()) {
            gone.finish();
        }
        c.pause().stop().destroy();
        AppManager.getInstance().removeActivity(gone);
        if (screens.isEmpty()) {
            return null;
        }
        ActivityController<? extends Activity> below = screens.get(screens.size() - 1);
        try {
            shadowOf(below.get()).receiveResult(gone.getIntent(), shadowOf(gone).getResultCode(),
                    shadowOf(gone).getResultIntent());
        } catch (RuntimeException notForResult) {
            // not started for a result; a fault of the screen's own result handler goes on up
            if (!String.valueOf(notForResult.getMessage()).startsWith("No intent matches")) {
                throw notForResult;
            }
        }
        below.restart().resume();
        idle();
        return below.get();
    }

    // ---------------------------------------------------------------- time

    /** Runs what is due on the main looper now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls cond for up to 30 s, meanwhile running the main looper (its clock moves on with real
     * time, so delayed posts run too) and letting real IO threads (network) work.
     */
    protected static void waitUntil(String what, BooleanSupplier cond) {
        long end = System.nanoTime() + 30_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                fail("timed out waiting for " + what);
            }
            sleep(20);
        }
    }

    /** Lets ms of real time pass while running the main looper (for replies nobody waits on). */
    protected static void settle(long ms) {
        long end = System.nanoTime() + ms * 1_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(20);
        }
    }

    private static void sleep(long ms) {
        if (ms <= 0) {
            return;
        }
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    // ---------------------------------------------------------------- views

    protected static <V extends View> V view(Activity a, int id) {
        V v = a.findViewById(id);
        assertNotNull(a.getClass().getSimpleName() + " has no view " + a.getResources().getResourceEntryName(id), v);
        return v;
    }

    protected static <V extends View> V view(Dialog d, int id) {
        V v = d.findViewById(id);
        assertNotNull("dialog has no view " + d.getContext().getResources().getResourceEntryName(id), v);
        return v;
    }

    protected static void type(Activity a, int id, String text) {
        type((EditText) view(a, id), text);
    }

    protected static void type(EditText et, String text) {
        et.requestFocus();
        et.setText(text);
        idle();
    }

    protected static void click(Activity a, int id) {
        click(view(a, id));
    }

    private static long lastClick;

    /**
     * Clicks a view (an enabled one, as a person can). At least 0.6 s of real time since the last
     * click, and 0.6 s on the main looper's clock, as between a person's taps (the app ignores a
     * second click within 500 ms by System.currentTimeMillis, a second screen start by uptime).
     */
    protected static void click(View v) {
        sleep(lastClick + 600 - System.currentTimeMillis());
        lastClick = System.currentTimeMillis();
        // the same on the main looper's clock (SystemClock.uptimeMillis, which BaseActivity's
        // guard against a repeated screen start reads)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        if (!v.isEnabled()) {
            fail("view " + v + " is disabled: a person can't tap it");
        }
        if (!v.performClick()) {
            fail("view " + v + " has no click listener");
        }
        idle();
    }

    /** The first shown TextView under root whose text is exactly t, or null. */
    protected static TextView withText(View root, String t) {
        if (root instanceof TextView && t.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView r = withText(g.getChildAt(i), t);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Clicks the shown text t under root (the view or its nearest ancestor with a click listener). */
    protected static void clickText(View root, String t) {
        View v = withText(root, t);
        assertNotNull("no text \"" + t + "\" shown", v);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing clickable around \"" + t + "\"", v);
        click(v);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    /** Text of the latest Toast of this test, or null. */
    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The latest dialog shown in this test, or null. */
    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    // ---------------------------------------------------------------- login

    /** The seed's employee with this id (name, phone, password, department_id, title...). */
    protected static JsonObject seedEmployee(int id) {
        try (FileReader r = new FileReader(SEED)) {
            for (com.google.gson.JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("employees")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    return e.getAsJsonObject();
                }
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        throw new AssertionError("no employee " + id + " in " + SEED);
    }

    /**
     * Starts the app from the launcher (privacy accepted; a screen opened without the launcher
     * makes BaseActivity restart the app and end the process) and logs in as the seed's employee
     * with this id; returns MainActivity.
     */
    protected MainActivity loginAs(int employeeId) {
        JsonObject e = seedEmployee(employeeId);
        launchSplash();
        click(view(latestDialog(), R.id.toupdate_btn));
        return logIn(follow(LoginActivity.class), e.get("phone").getAsString(), e.get("password").getAsString());
    }

    /** Calls the stand-in server as the person's other device would: a form POST with their token; fails unless code 1. */
    protected static JsonObject api(String token, String path, String... kv) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < kv.length; i += 2) {
                body.append(body.length() == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(b);
            }
            JsonObject r = JsonParser.parseString(b.toString("UTF-8")).getAsJsonObject();
            assertEquals(path + ": " + r, 1, r.get("code").getAsInt());
            return r;
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A fresh token of the seed's employee with this id (logged in on their own phone). */
    protected static String tokenOf(int employeeId) {
        JsonObject e = seedEmployee(employeeId);
        return api(null, "user/login/login", "phone", e.get("phone").getAsString(),
                "password", e.get("password").getAsString()).getAsJsonObject("data").get("token").getAsString();
    }

    /** On the login screen: account, password, the terms box, the login button; returns MainActivity. */
    protected MainActivity logIn(Activity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        click(login, R.id.img_check);
        click(login, R.id.tv_login);
        return follow(MainActivity.class);
    }

    // ---------------------------------------------------------------- pictures

    /**
     * Saves what the screen shows to target/NAME.png: the activity's window, then each showing
     * dialog of this test over a dimmed background (needs @GraphicsMode(NATIVE) for real pixels).
     */
    protected static File screenshot(Activity a, String name) {
        View root = a.getWindow().getDecorView();
        int w = root.getWidth(), h = root.getHeight();
        if (w == 0 || h == 0) {
            w = a.getResources().getDisplayMetrics().widthPixels;
            h = a.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) {
                continue;
            }
            View dv = d.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            int save = canvas.save();
            canvas.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restoreToCount(save);
        }
        File f = new File("target", name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        return f;
    }
}
