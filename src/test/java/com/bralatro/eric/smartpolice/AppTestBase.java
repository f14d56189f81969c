package com.bralatro.eric.smartpolice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bralatro.eric.smartpolice.UI.Activity.Login;
import com.bralatro.eric.smartpolice.UI.Activity.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import backend.BackendServer;
import fi.iki.elonen.NanoHTTPD;

/**
 * What the job tests share: the back-end stand-in reset to its seed, the app's own login, and waiting on the main
 * looper until an HTTP reply has been handled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "123456";
    protected BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.start();
        server.reset();
    }

    /** Runs the main looper (where replies are delivered) until the condition holds, for at most ten seconds. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    protected static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Waits until the activity starts another one and returns that intent. */
    protected static Intent waitForStarted(final Activity from) throws Exception {
        final Intent[] started = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (started[0] = shadowOf(from).getNextStartedActivity()) != null;
            }
        });
        return started[0];
    }

    /** Builds and shows the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives replies still on their way half a second to arrive and be handled. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            idle();
        }
    }

    /** Clicks as a user would and runs the main looper, where ButterKnife's debounced listeners re-arm. */
    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Writes a small real JPEG, as a picked or cropped photo would be, and returns it. */
    protected static File image(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Logs in through the launcher screen with the given password and returns the Login activity. */
    protected static Login typeLogin(String phone, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_psw)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    /** Clicks with the back end's port closed, as when the network is gone, waits for the network error toast and opens the port again. */
    protected void clickOffline(Activity a, int id) throws Exception {
        Field field = BackendServer.class.getDeclaredField("http");
        field.setAccessible(true);
        NanoHTTPD http = (NanoHTTPD) field.get(server);
        http.stop();
        try {
            click(a, id);
            waitForToast(a.getString(R.string.error_request_inform));
        } finally {
            http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        }
    }

    /** Logs the seed officer in and opens the main screen that the login starts. */
    protected static MainActivity logIn() throws Exception {
        Intent next = waitForStarted(typeLogin(PHONE, PASSWORD));
        assertNotNull(next);
        return open(next);
    }
}
