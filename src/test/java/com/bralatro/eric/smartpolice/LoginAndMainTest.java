/*
 * Drives the app under Robolectric from the launcher intent through login to the main screen's
 * tabs and menu grid. Each test uses the AppTestBase helpers: typeLogin fills in and submits the
 * login form, logIn returns a MainActivity, and waitUntil is given a condition that becomes true
 * once a reply from the fake back end has been handled. Expected tokens, avatars and slides are
 * read from the fake server's store rather than written as fixed values.
 */
package com.bralatro.eric.smartpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.UI.Activity.Login;
import com.bralatro.eric.smartpolice.UI.Activity.MainActivity;
import com.bralatro.eric.smartpolice.UI.Activity.MenuAppointment;
import com.bralatro.eric.smartpolice.UI.Activity.MenuInfoScan;
import com.bralatro.eric.smartpolice.UI.Activity.MenuNotification;
import com.bralatro.eric.smartpolice.UI.Activity.MenuOneKeyAlarm;
import com.bralatro.eric.smartpolice.UI.Activity.MenuTaskList;
import com.bralatro.eric.smartpolice.UI.Activity.MessageCenter;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The start, login, the main screen and the menu tab. */
public class LoginAndMainTest extends AppTestBase {

    @Test
    public void startOpensLoginWithTheAppsApplication() throws Exception {
        // The launch intent comes from the package manager, so the test checks which activity the
        // manifest makes the entry point.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity first = open(launch);
        assertTrue(first instanceof Login);
        SmartPoliceApplication app = (SmartPoliceApplication) first.getApplication();
        // At start, before any login, the application must already have registered its own
        // messageHandler with the push agent.
        assertSame(app.messageHandler, PushAgent.getInstance(app).getMessageHandler());
        assertTrue(ImageLoader.getInstance().isInited());
        // A fresh start has no stored user, so the id reads back as empty.
        assertEquals("", SharePreferenceUtil.getString(DataConstants.USER_ID));
    }

    @Test
    public void loginOpensMainAndStoresTheAccount() throws Exception {
        Login login = typeLogin(PHONE, PASSWORD);
        // Login moves on to MainActivity only after the server answers, so the test waits for the
        // started intent instead of reading it at once.
        Intent next = waitForStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("1", SharePreferenceUtil.getString(DataConstants.USER_ID));
        // The stored token must match the one the fake store holds for its first user.
        assertEquals(server.store.users.get(0).getString("token"), SharePreferenceUtil.getString(DataConstants.USER_TOKEN));
        assertEquals(PASSWORD, SharePreferenceUtil.getString(DataConstants.USER_PSW));
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServersMessage() throws Exception {
        // An empty password is rejected with the login_tips toast, which is asserted right away
        // with no wait.
        Login empty = typeLogin(PHONE, "");
        assertEquals(empty.getString(R.string.login_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());

        Login wrong = typeLogin(PHONE, "654321");
        // A wrong password does reach the server, so the test waits for a toast that differs from
        // the earlier tip, meaning the server's text is now showing.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null
                        && !ShadowToast.getTextOfLatestToast().equals(empty.getString(R.string.login_tips));
            }
        });
        assertTrue(ShadowToast.getTextOfLatestToast().contains("密码"));
        assertFalse(wrong.isFinishing());
        // A failed login stores no user id.
        assertEquals("", SharePreferenceUtil.getString(DataConstants.USER_ID));
    }

    @Test
    public void mainStoresTheAccountJoinsPushAndSwitchesTabs() throws Exception {
        final MainActivity main = logIn();
        // Waiting for the area_3 push tag gives the account reply time to be handled before the
        // stored name, area and avatar are read.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PushAgent.getInstance(main).getTagManager().list().contains("area_3");
            }
        });
        assertEquals("王建国", SharePreferenceUtil.getString(DataConstants.USER_NAME));
        assertEquals("东城区和平社区", SharePreferenceUtil.getString(DataConstants.USER_AREA));
        assertEquals(server.store.users.get(0).getString("avatar"), SharePreferenceUtil.getString(DataConstants.USER_ICON));
        assertEquals("1", PushAgent.getInstance(main).getAlias());

        GridView tabs = (GridView) main.findViewById(R.id.gv_tabs);
        // Position 1 of the tab grid selects the second tab, whose fragment is mMineFragment.
        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        // Idling the main looper lets the fragment switch run before visibility is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.mMineFragment.isVisible());
        assertTrue(main.mMenuFragment.isHidden());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows a warning; a second press straight after finishes the
        // activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.click_again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void menuShowsTheSlidesAndOpensEachScreen() throws Exception {
        final MainActivity main = logIn();
        final ConvenientBanner<?> banner = (ConvenientBanner<?>) main.findViewById(R.id.m_home_Banner);
        // The slides come from the server, so the banner has no adapter until that reply is
        // handled.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banner.getViewPager().getAdapter() != null;
            }
        });
        assertEquals(server.store.slides.size(), banner.getViewPager().getAdapter().getCount());

        GridView grid = (GridView) main.findViewById(R.id.menu_gv);
        Class<?>[] screens = {MenuOneKeyAlarm.class, MenuAppointment.class, MenuNotification.class,
                MenuTaskList.class, MenuInfoScan.class, MessageCenter.class};
        // Each grid position maps to the screen at the same index in screens;
        // getNextStartedActivity removes the intent it returns, so each pass sees only the intent
        // from its own click.
        for (int i = 0; i < screens.length; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        synchronized (server) { // the back end answers once the screen is gone
            // A second MainActivity is built and taken through its whole lifecycle inside the
            // block; settle is called only after the lock is released.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        settle();
    }
}
