/*
 * Covers the Mine tab and push handling: account details, changing the avatar, changing the
 * password, feedback, push and ring settings, and how push messages are displayed. Most tests go
 * through mineTab, which logs in and switches to the second tab, and then openFromMine, which
 * clicks a row and opens the activity that click started. Results are checked both on screen and
 * in the fake server's store, and stored values are read back through SharePreferenceUtil. The
 * Media provider gives the ring list a media store with one sound, and shown renders a
 * notification's remote views so their texts can be read.
 */
package com.bralatro.eric.smartpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.UI.Activity.Login;
import com.bralatro.eric.smartpolice.UI.Activity.MainActivity;
import com.bralatro.eric.smartpolice.UI.Activity.MineAccountInfo;
import com.bralatro.eric.smartpolice.UI.Activity.MinePswModify;
import com.bralatro.eric.smartpolice.UI.Activity.MineSettingAdvice;
import com.bralatro.eric.smartpolice.UI.Activity.MineSystemSetting;
import com.bralatro.eric.smartpolice.UI.Activity.QQGroupsActivity;
import com.bralatro.eric.smartpolice.UI.Activity.RingList;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.kyleduo.switchbutton.SwitchButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The Mine tab, account, password, feedback, settings and push messages. */
public class MineAndPushTest extends AppTestBase {

    /** Logs in, waits for the account to be stored and shows the Mine tab. */
    private MainActivity mineTab() throws Exception {
        MainActivity main = logIn();
        // Waiting until the area is stored means the account reply has been handled before the
        // Mine tab's fields are read.
        waitUntil(() -> !SharePreferenceUtil.getString(DataConstants.USER_AREA).isEmpty());
        GridView tabs = (GridView) main.findViewById(R.id.gv_tabs);
        // Position 1 of the tab grid is the Mine tab; idle lets its fragment come up.
        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        idle();
        return main;
    }

    /**
     * row is a view id, not a list position; the intent the click started is taken from main's
     * shadow and opened as a live activity.
     */
    private static Activity openFromMine(MainActivity main, int row) throws Exception {
        click(main, row);
        return open(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void mineTabShowsTheAccountChecksTheVersionAndLogsOut() throws Exception {
        MainActivity main = mineTab();
        assertEquals("王建国", text(main, R.id.mine_user_name));
        assertEquals("东城区和平社区", text(main, R.id.mine_user_xiaqu));

        click(main, R.id.rl_mine_weixin);
        assertEquals(main.getString(R.string.weixin), ShadowToast.getTextOfLatestToast());

        Activity groups = openFromMine(main, R.id.rl_mine_QQ_group);
        assertTrue(groups instanceof QQGroupsActivity);
        // The QQ group list must show at least one entry.
        assertTrue(((ListView) groups.findViewById(R.id.qq_groups_lv)).getAdapter().getCount() > 0);

        click(main, R.id.rl_mine_version);
        // While the store's version is unchanged, the check reports that no update is needed and
        // opens no dialog.
        waitForToast(main.getString(R.string.not_need_updata));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        // Raising the server's version to 2.0 makes the same check find a newer release and offer
        // it in a dialog.
        server.store.version.put("version", "2.0");
        click(main, R.id.rl_mine_version);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button starts the download: a VIEW intent on the url held in the store.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.store.version.getString("url"), download.getDataString());

        // Logging out returns to Login, finishes main and clears the stored id and name.
        click(main, R.id.mine_btn_login_out);
        assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", SharePreferenceUtil.getString(DataConstants.USER_ID));
        assertEquals("", SharePreferenceUtil.getString(DataConstants.USER_NAME));
    }

    @Test
    public void newAvatarIsCroppedUploadedAndShownOnTheMineTab() throws Exception {
        final MainActivity main = mineTab();
        final Activity account = openFromMine(main, R.id.rl_mine_account);
        assertTrue(account instanceof MineAccountInfo);
        // The account screen fills its fields from a server reply, so the phone field being filled
        // shows that the reply has been handled.
        waitUntil(() -> !text(account, R.id.user_tv_phone).isEmpty());
        assertEquals("王建国", text(account, R.id.user_tv_num));
        assertEquals("东城区和平社区", text(account, R.id.user_tv_xiaqu));
        assertEquals("社区民警", text(account, R.id.user_tv_duty));
        assertEquals(PHONE, text(account, R.id.user_tv_phone));

        String oldAvatar = server.store.users.get(0).getString("avatar");
        click(account, R.id.rl_user_icon_change);
        // Changing the icon first starts a PICK request for a result.
        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // image writes a picture to the given file, so the pick result points to a real file.
        File picked = image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg"));
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The pick result leads straight to a crop request on the same URI.
        Intent crop = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(picked), crop.getData());
        // The crop writes to the file named in EXTRA_OUTPUT, so a picture is written there before
        // an empty OK result is returned.
        image(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(account).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // Once the upload is answered, the store holds a new avatar, which is also saved locally
        // and loaded on the Mine tab.
        waitForToast(account.getString(R.string.user_icon_up_success));
        String newAvatar = server.store.users.get(0).getString("avatar");
        assertNotEquals(oldAvatar, newAvatar);
        assertEquals(newAvatar, SharePreferenceUtil.getString(DataConstants.USER_ICON));
        String loading = ImageLoader.getInstance().getLoadingUriForView(
                (android.widget.ImageView) main.findViewById(R.id.mine_user_icon));
        // ImageLoader's key for the view is the URI followed by an underscore and more text, so
        // the test uses startsWith rather than equals.
        assertTrue(loading, loading.startsWith(newAvatar + "_"));
    }

    /**
     * Fills in the old password and both new ones, then submits.
     */
    private static void changePassword(Activity screen, String old, String new1, String new2) {
        type(screen, R.id.et_user_psw_old, old);
        type(screen, R.id.et_user_psw_new1, new1);
        type(screen, R.id.et_user_psw_new2, new2);
        click(screen, R.id.btn_user_psw_modify);
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginTakes() throws Exception {
        MainActivity main = mineTab();
        Activity screen = openFromMine(main, R.id.rl_mine_psw_modify);
        assertTrue(screen instanceof MinePswModify);
        changePassword(screen, PASSWORD, "", "");
        // Empty new passwords are rejected at once with the password hint.
        assertEquals(screen.getString(R.string.login_psw_hint), ShadowToast.getTextOfLatestToast());

        changePassword(screen, PASSWORD, "654321", "654321");
        waitForToast(screen.getString(R.string.psw_modify_success));
        assertTrue(screen.isFinishing());
        // A successful change finishes the screen and updates the password in the store.
        assertEquals("654321", server.store.users.get(0).getString("pwd"));

        // After the change the old password fails and starts nothing, while the new one reaches
        // MainActivity.
        Login old = typeLogin(PHONE, PASSWORD);
        waitForToast("密码错误");
        assertEquals(null, shadowOf(old).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(),
                waitForStarted(typeLogin(PHONE, "654321")).getComponent().getClassName());
    }

    @Test
    public void passwordChangeChecksTheOldPasswordAndTheRepeat() throws Exception {
        // Storing the id and password directly lets the screen open without a login; the toasts
        // below are checked right after each click with no wait, and the store keeps the old
        // password.
        SharePreferenceUtil.putString(DataConstants.USER_ID, "1");
        SharePreferenceUtil.putString(DataConstants.USER_PSW, PASSWORD);
        MinePswModify screen = Robolectric.buildActivity(MinePswModify.class).setup().get();
        changePassword(screen, "111111", "654321", "654321");
        assertEquals(screen.getString(R.string.psw_error), ShadowToast.getTextOfLatestToast());
        changePassword(screen, PASSWORD, "654321", "654322");
        assertEquals(screen.getString(R.string.psw_error_1), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(PASSWORD, server.store.users.get(0).getString("pwd"));
    }

    @Test
    public void feedbackCountsDownAndIsStored() throws Exception {
        MainActivity main = mineTab();
        Activity advice = openFromMine(main, R.id.rl_mine_advice);
        assertTrue(advice instanceof MineSettingAdvice);
        // Empty content is refused before anything is sent.
        click(advice, R.id.btn_commit);
        assertEquals(advice.getString(R.string.content_cannot_empty), ShadowToast.getTextOfLatestToast());

        type(advice, R.id.et_content, "楼道灯坏了");
        // Typing five characters leaves the counter at 145, shown between the text_1 and text_2
        // strings.
        assertEquals(advice.getString(R.string.text_1) + 145 + advice.getString(R.string.text_2),
                text(advice, R.id.tv_input_num));
        click(advice, R.id.btn_commit);
        waitForToast(advice.getString(R.string.advice_success));
        assertTrue(advice.isFinishing());
        // The newest feedback entry in the store holds the submitted text.
        assertEquals("楼道灯坏了", server.store.feedbacks.get(server.store.feedbacks.size() - 1).getString("msg"));
    }

    /** A media store with one notification sound, as a device has. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        /**
         * Returns an empty cursor for any URI except the internal audio table, which gets exactly
         * one row.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Audio.Media.INTERNAL_CONTENT_URI)) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String column = projection[i];
                    // Each column's value depends on its name: _ID gives 7, a quoted name gives
                    // itself without the quotes, and any other column gets the name the ring list
                    // shows.
                    row[i] = column.equals(MediaStore.Audio.Media._ID) ? 7
                            : column.startsWith("\"") ? column.replace("\"", "") : "叮咚";
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void settingsSwitchPushAndKeepTheRing() throws Exception {
        // Registers Media under the MediaStore authority so that media queries from the app reach
        // it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Gives every MediaPlayer source a 1000 ms length and no preparation delay, so a ring can
        // be played under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = mineTab();
        PushAgent push = PushAgent.getInstance(main);
        Activity settings = openFromMine(main, R.id.rl_mine_setting);
        assertTrue(settings instanceof MineSystemSetting);
        SwitchButton sw = (SwitchButton) settings.findViewById(R.id.m_alarm_switchButton);
        assertTrue(sw.isChecked());
        assertTrue(push.isEnabled());
        // Turning the switch off disables push and stores 1 as the push state; turning it back on
        // stores 0.
        sw.performClick();
        assertFalse(push.isEnabled());
        assertEquals(1, SharePreferenceUtil.getInt(DataConstants.PUSH_STATE));

        // Reopening the settings screen reads the stored state, so the switch starts unchecked.
        settings = openFromMine(main, R.id.rl_mine_setting);
        sw = (SwitchButton) settings.findViewById(R.id.m_alarm_switchButton);
        assertFalse(sw.isChecked());
        sw.performClick();
        assertTrue(push.isEnabled());
        assertEquals(0, SharePreferenceUtil.getInt(DataConstants.PUSH_STATE));

        click(settings, R.id.rl_system_alarm_setting);
        Activity rings = open(shadowOf(settings).getNextStartedActivity());
        assertTrue(rings instanceof RingList);
        ListView list = (ListView) rings.findViewById(R.id.ring_lv);
        assertEquals("叮咚", list.getAdapter().getItem(0));
        // Picking the only row stores its URI, which ends in the id 7 that the provider returns.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        String ring = SharePreferenceUtil.getString(DataConstants.RING_URI);
        assertTrue(ring, ring.endsWith("/7"));
        // A freshly built RingList checks the row whose URI is stored.
        ListView again = (ListView) Robolectric.buildActivity(RingList.class).setup().get().findViewById(R.id.ring_lv);
        assertTrue(again.isItemChecked(0));
    }

    @Test
    public void customPushMessageShowsItsText() throws Exception {
        SmartPoliceApplication app = (SmartPoliceApplication) RuntimeEnvironment.getApplication();
        UMessage msg = new UMessage();
        msg.custom = "今晚八点集合";
        // The custom message goes straight to the application's handler; idle lets the main looper
        // run before the toast text is read.
        PushAgent.getInstance(app).getMessageHandler().dealWithCustomMessage(app, msg);
        idle();
        assertEquals("今晚八点集合", ShadowToast.getTextOfLatestToast());
    }

    private static String[] shown(Notification notification) {
        // Applies the notification's remote views into a throwaway FrameLayout, then reads back
        // the title and text views.
        View view = notification.contentView.apply(RuntimeEnvironment.getApplication(),
                new FrameLayout(RuntimeEnvironment.getApplication()));
        return new String[]{((TextView) view.findViewById(R.id.notification_title)).getText().toString(),
                ((TextView) view.findViewById(R.id.notification_text)).getText().toString()};
    }

    @Test
    public void pushNotificationsFillTheirViewInBothForms() throws Exception {
        SmartPoliceApplication app = (SmartPoliceApplication) RuntimeEnvironment.getApplication();
        UMessage plain = new UMessage();
        // builder_id 1 selects the form that shows the title and text exactly as given.
        plain.builder_id = 1;
        plain.title = "新任务";
        plain.text = "和平路有警情";
        assertEquals("新任务|和平路有警情", String.join("|", shown(app.messageHandler.getNotification(app, plain))));

        UMessage json = new UMessage();
        json.title = "通知";
        // With the default builder, JSON text shows its data.info value, while text that is not
        // JSON is shown unchanged.
        json.text = "{\"data\":{\"info\":\"周六防诈骗宣传\"}}";
        assertEquals("通知|周六防诈骗宣传", String.join("|", shown(app.messageHandler.getNotification(app, json))));
        json.text = "和平路有警情"; // plain text with the default builder
        assertEquals("通知|和平路有警情", String.join("|", shown(app.messageHandler.getNotification(app, json))));
    }
}
