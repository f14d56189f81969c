/*
 * Drives three report screens opened from the main menu grid and checks what reaches server.store.
 * These are the alarm form at grid position 0, the appointment form at 1 and the area notice at 2,
 * with the message center at 5 read back afterwards. Each test logs in, opens a screen with menu
 * and fills its fields. It first asserts that invalid input only raises a toast and leaves the
 * matching store list unchanged, then that a valid submit finishes the activity and stores every
 * field. waitForFinish polls isFinishing through waitUntil instead of asserting right after the
 * click.
 */
package com.bralatro.eric.smartpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bralatro.eric.smartpolice.UI.Activity.MainActivity;
import com.bralatro.eric.smartpolice.UI.ListDialog;
import com.bralatro.eric.smartpolice.UI.TimePickDialog;
import com.bralatro.eric.smartpolice.UI.TimePickView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

/** The one-key alarm, the appointment and the notice to the area; the ID card, mobile and notice type rules. */
public class ReportsTest extends AppTestBase {

    /** Opens the screen behind the menu grid's item at the given position. */
    private static <T extends Activity> T menu(MainActivity main, int position) throws Exception {
        // The click goes through the GridView, so the grid's own item listener chooses the target;
        // the position also serves as the row id, and getChildAt returns null for a position that
        // has no child view.
        GridView grid = (GridView) main.findViewById(R.id.menu_gv);
        grid.performItemClick(grid.getChildAt(position), position, position);
        // getNextStartedActivity removes the recorded intent, so each call to menu consumes
        // exactly one start, and open turns it into the returned activity of type T.
        return open(shadowOf(main).getNextStartedActivity());
    }

    /** Picks a row of the ListDialog that the last click opened. */
    private static void pick(int position) {
        // Uses the most recently created dialog, so pick must come straight after the click that
        // shows the ListDialog, with no other dialog in between.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ListDialog && dialog.isShowing());
        ListView list = (ListView) dialog.findViewById(R.id.lv_list_dialog);
        // The row is drawn by the adapter with a null convertView, so it does not depend on which
        // rows the ListView has laid out as children.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // A picked row must close the dialog, which is how the test confirms the choice was taken.
        assertFalse(dialog.isShowing());
    }

    /**
     * Blocks until the activity has called finish, the sign in these tests that a submit
     * succeeded.
     */
    private static void waitForFinish(final Activity a) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
    }

    /** The text of one row of a list, as its adapter draws it. */
    private static String row(ListView list, int position) {
        // Renders the row afresh from the adapter rather than reading a child of the ListView, so
        // scrolling and layout do not matter.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.task_content)).getText().toString();
    }

    private static JSONObject last(List<JSONObject> records) {
        // Returns the newest record; on an empty list get(-1) throws IndexOutOfBoundsException.
        return records.get(records.size() - 1);
    }

    @Test
    public void alarmIsReportedAsATaskAndTheShortcutDials() throws Exception {
        MainActivity main = logIn();
        Activity alarm = menu(main, 0);
        click(alarm, R.id.call_police);
        Intent dial = shadowOf(alarm).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:110", dial.getDataString());

        // The seed already holds tasks, so the rejected submit is checked by comparing the list
        // size with this count.
        int before = server.store.tasks.size();
        type(alarm, R.id.et_address, "和平路3号");
        type(alarm, R.id.et_people, "孙先生");
        type(alarm, R.id.et_phone, "13912345678");
        // A detail of only spaces must be rejected with content_cannot_empty, just like an empty
        // one.
        type(alarm, R.id.et_detail, "   ");
        click(alarm, R.id.btn_call);
        assertEquals(alarm.getString(R.string.content_cannot_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store.tasks.size());

        type(alarm, R.id.et_detail, "门口有人打架");
        // An offline attempt must leave the form open; the following online click then completes
        // the report.
        clickOffline(alarm, R.id.btn_call);
        assertFalse(alarm.isFinishing());
        click(alarm, R.id.btn_call);
        waitForFinish(alarm);
        assertEquals(alarm.getString(R.string.onkey_success), ShadowToast.getTextOfLatestToast());
        JSONObject task = last(server.store.tasks);
        assertEquals("报警任务", task.getString("type"));
        // The alarm is stored with status "1", the status that TasksTest's task list shows under
        // its second tab.
        assertEquals("1", task.getString("status"));
        assertEquals("1", task.getString("uid"));
        assertEquals("和平路3号", task.getString("address"));
        assertEquals("孙先生", task.getString("wperson"));
        assertEquals("13912345678", task.getString("tel"));
        assertEquals("门口有人打架", task.getString("description"));
    }

    @Test
    public void appointmentTakesTimeAndTypeChecksIdCardAndMobileAndIsStored() throws Exception {
        Activity order = menu(logIn(), 1);
        click(order, R.id.rl_choice_time);
        Dialog time = ShadowDialog.getLatestDialog();
        assertTrue(time instanceof TimePickDialog && time.isShowing());
        TimePickView pickers = (TimePickView) time.findViewById(R.id.timePickView);
        ((NumberPicker) pickers.getChildAt(0)).setValue(9);
        ((NumberPicker) pickers.getChildAt(2)).setValue(5);
        // Child 0 and child 2 of the TimePickView are set to 9 and 5, and the screen must show
        // "09时05分", so both fields are written with two digits.
        time.findViewById(R.id.pick_time_sure).performClick();
        assertFalse(time.isShowing());
        assertEquals("09时05分", text(order, R.id.order_tv_time));

        click(order, R.id.rl_order_content);
        // pick(2) takes the third entry of the content list, which must become the text of
        // order_tv_content.
        pick(2);
        assertEquals("户籍信息核查", text(order, R.id.order_tv_content));

        type(order, R.id.et_name, "周敏");
        type(order, R.id.et_order_phone, "13912345678");
        type(order, R.id.et_order_tip, "下午在家");
        // Each invalid number is paired with the exact toast it must raise. The 15-digit one is
        // read with a 19 prefix, so 490230 becomes 1949-02-30, an impossible date. The 16-digit
        // one fails on length alone.
        String[][] idCards = {
                {"110105194912310021", "身份证校验码错误，不是合法的身份证号码"},
                {"110105194902300021", "身份证出生日期无效"},
                {"110105490230002", "身份证出生日期无效"}, // 15 digits: born 19yy
                {"99010519491231002X", "身份证地区编码错误"},
                {"1101051949123100", "身份证号码长度应该为15位或18位"},
        };
        // Only the ID card changes between rounds, and name and phone are already valid, so each
        // toast comes from the ID check.
        for (String[] idCard : idCards) {
            type(order, R.id.et_order_id_card, idCard[0]);
            click(order, R.id.btn_order);
            // The number itself is the assertion message, so a failing round names the number that
            // was accepted.
            assertEquals(idCard[0], idCard[1], ShadowToast.getTextOfLatestToast());
        }

        // A lowercase x check digit is accepted, so the ten-digit phone is what gets rejected here
        // with phone_error.
        type(order, R.id.et_order_id_card, "11010519491231002x");
        type(order, R.id.et_order_phone, "1391234567");
        click(order, R.id.btn_order);
        assertEquals(order.getString(R.string.phone_error), ShadowToast.getTextOfLatestToast());
        // No rejected attempt, whether it failed on the ID or the phone, may have stored an
        // appointment.
        assertTrue(server.store.appointments.isEmpty());

        type(order, R.id.et_order_phone, "13912345678");
        click(order, R.id.btn_order);
        waitForFinish(order);
        assertEquals(order.getString(R.string.appointment_success), ShadowToast.getTextOfLatestToast());
        // get(0) is valid because the appointments list was checked empty just above, so this is
        // the only record.
        JSONObject stored = server.store.appointments.get(0);
        assertEquals("09时05分", stored.getString("time"));
        assertEquals("周敏", stored.getString("name"));
        assertEquals("11010519491231002x", stored.getString("idcard"));
        assertEquals("13912345678", stored.getString("contact"));
        assertEquals("户籍信息核查", stored.getString("content"));
        assertEquals("下午在家", stored.getString("mark"));
    }

    @Test
    public void noticeReachesTheStoreAndTheMessageCenter() throws Exception {
        MainActivity main = logIn();
        Activity notice = menu(main, 2);
        assertEquals("东城区和平社区", text(notice, R.id.notification_tv));
        int before = server.store.notices.size();
        type(notice, R.id.et_content, "今晚八点停水，请提醒住户。");
        click(notice, R.id.send_notification); // no type picked yet
        // With content present but no type picked, the screen still answers content_cannot_empty,
        // so that toast also covers a missing type.
        assertEquals(notice.getString(R.string.content_cannot_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store.notices.size());
        click(notice, R.id.rl_choice_send_type);
        // Row 1 of the type list is stored as type "2"; the code is the row index plus one.
        pick(1);
        click(notice, R.id.send_notification);
        waitForFinish(notice);
        assertEquals(notice.getString(R.string.up_tips), ShadowToast.getTextOfLatestToast());
        JSONObject stored = last(server.store.notices);
        assertEquals("2", stored.getString("type"));
        assertEquals("今晚八点停水，请提醒住户。", stored.getString("content"));
        // The stored area_id is "3", matching the area name the header showed before anything was
        // typed.
        assertEquals("3", stored.getString("area_id"));

        // The message center is opened from the same MainActivity; it must reach two rows, with
        // the new notice in row 0.
        Activity messages = menu(main, 5);
        final ListView list = (ListView) messages.findViewById(R.id.message_center_lv);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter count is polled because the list fills only after the activity has
                // opened.
                return list.getAdapter().getCount() == 2;
            }
        });
        assertEquals("今晚八点停水，请提醒住户。", row(list, 0));
    }

    @Test
    public void eachNoticeTypeIsSentAsItsCode() throws Exception {
        MainActivity main = logIn();
        for (int i : new int[]{0, 2}) { // 1 is sent in noticeReachesTheStoreAndTheMessageCenter
            // A fresh notice screen is opened for each type from the same MainActivity, and each
            // opening consumes its own started intent.
            Activity notice = menu(main, 2);
            click(notice, R.id.rl_choice_send_type);
            pick(i);
            type(notice, R.id.et_content, "通知" + i);
            click(notice, R.id.send_notification);
            waitForFinish(notice);
            assertEquals("通知" + i, last(server.store.notices).getString("content"));
            // Row i must be stored as code i+1: row 0 gives "1" and row 2 gives "3".
            assertEquals(String.valueOf(i + 1), last(server.store.notices).getString("type"));
        }
    }
}
