package com.evvalio.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.evvalio.oa.activity.LoginActivity;
import com.evvalio.oa.activity.MainActivity;
import com.evvalio.oa.http.Constant;
import com.evvalio.oa.testing.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start as a person sees it: a fresh install opens the launcher, which asks for the
 * privacy consent; once it is accepted the app moves on to the login screen, and logging in with
 * an employee of the stand-in server's seed leads to the main screen.
 * Pictures: target/start-SplashActivity.png, target/start-LoginActivity.png, target/start-MainActivity.png
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTestBase {

    @Test
    public void freshInstallShowsPrivacyThenLogin() {
        assertEquals(server().baseUrl(), Constant.BASEURL);
        Activity splash = launchSplash();
        Dialog privacy = latestDialog();
        assertNotNull("no privacy dialog over the splash", privacy);
        assertTrue(privacy.isShowing());
        System.out.println("START: SplashActivity (privacy dialog shown) -> " + screenshot(splash, "start-SplashActivity"));

        click(view(privacy, R.id.toupdate_btn));
        Activity landed = followNext();
        System.out.println("START: " + landed.getClass().getSimpleName() + " (privacy dialog accepted) -> "
                + screenshot(landed, "start-" + landed.getClass().getSimpleName()));
        assertEquals(LoginActivity.class, landed.getClass());
    }

    @Test
    public void seededEmployeeLogsInToMain() {
        launchSplash();
        click(view(latestDialog(), R.id.toupdate_btn));
        Activity login = follow(LoginActivity.class);
        JsonObject e = seedEmployee(3);
        MainActivity main = logIn(login, e.get("phone").getAsString(), e.get("password").getAsString());
        settle(1000);
        System.out.println("START: MainActivity (logged in as " + e.get("name").getAsString() + " "
                + e.get("phone").getAsString() + ", toast \"" + latestToast() + "\") -> "
                + screenshot(main, "start-MainActivity"));
        assertEquals(MainActivity.class, top().getClass());
    }
}
