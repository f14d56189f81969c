/*
 * Each test logs in through menu(), moves between screens by opening the intents they start (start
 * or next), fills forms with type, choose and pickPhoto, and then checks both the screen and
 * server.store. Controllers kept by start are replayed with comeBack, so lists reload after a form
 * closes. clickRow and idle(ms) move the main looper's clock forward, so delayed layout and posted
 * work have run before rows or results are checked.
 */
package com.bralatro.eric.smartpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.bralatro.eric.smartpolice.UI.Activity.AddBuildingInfo;
import com.bralatro.eric.smartpolice.UI.Fragment.BuildingLocationFragment;
import com.wq.photo.widget.PickActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import backend.BackendServer;

/** Buildings, building detail, households, residents and the message center. */
public class BuildingsAndMessagesTest extends AppTestBase {

    /**
     * idleFor moves the looper clock forward by ms and runs any work due in that span, which plain
     * idle() would leave pending.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts an activity, keeping its controller so that coming back resumes it. */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> start(Intent intent) throws Exception {
        // The class name comes from the intent's component, so any started screen can be built.
        // Hence the unchecked cast.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void comeBack(ActivityController<Activity> screen) {
        // This is the lifecycle a screen goes through when the one it started closes, so its
        // onRestart/onResume reloads run.
        screen.pause().stop().restart().start().resume();
    }

    private static String texts(Activity a, int... ids) {
        // Joining with "|" lets one assertEquals check several views, for example
        // "和平路12号|国有|住宅|钢混".
        return Arrays.stream(ids).mapToObj(id -> text(a, id)).collect(Collectors.joining("|"));
    }

    private static String fields(JSONObject o, String... keys) {
        // A key the server object lacks shows up as "null" in the joined string.
        return Arrays.stream(keys).map(o::getString).collect(Collectors.joining("|"));
    }

    private static void clickRow(AdapterView<?> list, int position) {
        // The clock is advanced 500 ms first so the list's rows have been laid out before
        // getChildAt is used.
        idle(500);
        // The child index is the position minus the first visible row. With row 0 visible,
        // position 1 is child 1. The position is also passed as the id.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    private static void waitFor(Activity a, int id, String value) throws Exception {
        // The text is polled through waitUntil, so a reply that never fills the view fails after
        // ten seconds.
        waitUntil(() -> value.equals(text(a, id)));
    }

    private static ListView waitForRows(Activity a, int id, int count) throws Exception {
        ListView list = (ListView) a.findViewById(id);
        // The count must match exactly. More rows than expected keeps waiting until the timeout.
        waitUntil(() -> list.getCount() == count);
        return list;
    }

    private static Activity next(Activity from) throws Exception {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Opens the ListDialog of a row and picks one of its items. */
    private static void choose(Activity a, int row, int item) {
        // Clicking the row opens a ListDialog, and the item is picked from the newest dialog's
        // list. ListDialog then writes it into the row's text and dismisses.
        click(a, row);
        clickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_list_dialog), item);
    }

    /** Clicks the add cell, checks that the picker starts and hands back a real image. */
    private static void pickPhoto(Activity a) throws Exception {
        AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.pic_gv);
        // The add cell is the grid's last item, so it is found from getCount() - 1.
        clickRow(grid, grid.getCount() - 1);
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(10607, picker.requestCode);
        assertEquals(PickActivity.class.getName(), picker.intent.getComponent().getClassName());
        File file = image(File.createTempFile("pic", ".jpg"));
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(file.getAbsolutePath()));
        // The result carries the file path under "data", as the picker returns it. A real JPEG is
        // written, so the screen can decode and upload it.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", paths));
        // A short clock advance runs the handling of the result.
        idle(10);
    }

    /** Logs in and opens a screen of the menu grid. */
    private static ActivityController<Activity> menu(int item) throws Exception {
        AdapterView<?> grid = (AdapterView<?>) logIn().findViewById(R.id.menu_gv);
        // The grid's context is the main activity, which records the started screen. Item 4 opens
        // the building list and item 5 the message center.
        grid.performItemClick(grid.getChildAt(item), item, item);
        return start(shadowOf((Activity) grid.getContext()).getNextStartedActivity());
    }

    /** Opens the building list from the menu, then the detail of the seed building. */
    private ActivityController<Activity> buildingDetail() throws Exception {
        Activity list = menu(4).get();
        // The seed data holds one building, so the list is waited on for exactly one row.
        clickRow(waitForRows(list, R.id.building_info_lv, 1), 0);
        return start(shadowOf(list).getNextStartedActivity());
    }

    private static void tap(View view, int action, float x, float y) {
        // Down and event times are both 0 and metaState is 0. Only action and position vary
        // between calls.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void buildingIsAddedWithPhotoAndPointThenEdited() throws Exception {
        // The list controller is kept so comeBack can make the list reload after the form
        // finishes.
        ActivityController<Activity> listScreen = menu(4);
        Activity list = listScreen.get();
        click(list, R.id.ll_add);
        AddBuildingInfo add = (AddBuildingInfo) next(list);
        type(add, R.id.building_info_name_et, "新建3号楼");
        click(add, R.id.title_right_tv);
        // Only the name is filled, so saving is refused with the empty-content toast.
        assertEquals(add.getString(R.string.content_cannot_empty), ShadowToast.getTextOfLatestToast());
        type(add, R.id.building_info_address_et, "和平路3号");
        type(add, R.id.building_tudi_xingzhi, "集体");
        type(add, R.id.building_jiegou_et, "砖混");
        // Item 1 of the usage list is stored as "单位".
        choose(add, R.id.ll_user_building, 1);

        click(add, R.id.tv_task2);
        pickPhoto(add);
        click(add, R.id.tv_task3);
        View map = add.findViewById(R.id.building_location_mapview);
        // A down and up at the same spot register as a map click, which sets the fragment's
        // location.
        tap(map, MotionEvent.ACTION_DOWN, 40, 60);
        tap(map, MotionEvent.ACTION_UP, 40, 60);
        // Fragment index 2 is the location page, so its point is what the save should upload.
        LatLng point = ((BuildingLocationFragment) add.getSupportFragmentManager().getFragments().get(2)).getLocation();

        click(add, R.id.title_right_tv);
        // The new building shows up before its "pics" list, so both are waited on.
        waitUntil(() -> server.store.buildings.size() == 2 && server.store.buildings.get(1).containsKey("pics"));
        JSONObject added = server.store.buildings.get(1);
        assertEquals("新建3号楼|和平路3号|集体|单位|砖混", fields(added, "name", "address", "attr", "useage", "structure"));
        // The posted longitude and latitude must equal the clicked point's doubles as strings.
        assertEquals(point.longitude + "|" + point.latitude, fields(added, "longitude", "latitude"));
        assertTrue(added.getJSONArray("pics").getString(0).startsWith(BackendServer.BASE_URL + "/files/"));
        // The form finishes only after a delay, so the clock is moved 5 s before checking.
        idle(5000);
        assertTrue(add.isFinishing());

        comeBack(listScreen);
        ListView rows = waitForRows(list, R.id.building_info_lv, 2);
        clickRow(rows, 1);
        assertEquals("新建3号楼", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_building_name)).getText().toString());
        Activity detail = next(list);
        click(detail, R.id.title_right_tv);
        Activity edit = next(detail);
        // The edit form loads its fields from the server. The wait ensures the loaded name has
        // arrived before the structure is typed, so the load cannot overwrite the edit.
        waitFor(edit, R.id.building_info_name_et, "新建3号楼");
        type(edit, R.id.building_jiegou_et, "钢混");
        click(edit, R.id.title_right_tv);
        waitForToast("修改建筑物信息成功");
        assertEquals("新建3号楼|钢混", fields(server.store.buildings.get(1), "name", "structure"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void buildingDetailShowsFieldsPhotosAndHouseholds() throws Exception {
        ArrayList<String> pics = new ArrayList<>(Arrays.asList(BackendServer.BASE_URL + "/files/station.png",
                BackendServer.BASE_URL + "/files/avatar1.png"));
        // Two picture URLs are set, so the second image view loads and the third stays empty.
        server.store.buildings.get(0).put("pics", pics);
        Activity detail = buildingDetail().get();
        waitFor(detail, R.id.building_info_name_tv, "和平社区12号楼");
        assertEquals("和平路12号|国有|住宅|钢混", texts(detail, R.id.building_info_address_tv,
                R.id.building_tudi_xingzhi, R.id.building_use_tv, R.id.building_jiegou_tv));
        waitUntil(() -> ((ImageView) detail.findViewById(R.id.building_iv2)).getDrawable() != null);
        assertNull(((ImageView) detail.findViewById(R.id.building_iv3)).getDrawable());

        click(detail, R.id.building_iv2);
        Intent image = shadowOf(detail).getNextStartedActivity();
        // Tapping the second image opens the viewer at index 1 with the full list, which the pager
        // reflects.
        assertEquals(1, image.getIntExtra("position", -1));
        assertEquals(pics, image.getStringArrayListExtra("images"));
        ViewPager pager = (ViewPager) open(image).findViewById(R.id.image_viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());

        click(detail, R.id.tv_task2);
        ListView houses = waitForRows(detail, R.id.lv_house_hold, 1);
        assertEquals("12栋2单元501室", houses.getAdapter().getItem(0));
        clickRow(houses, 0);
        Intent holder = shadowOf(detail).getNextStartedActivity();
        // The household row passes both its own id and the building id, both "1" in the seed.
        assertEquals("1|1", holder.getStringExtra("houseId") + "|" + holder.getStringExtra("buildingID"));

        synchronized (server) { // the back end answers once the screen is gone
            start(detail.getIntent()).pause().stop().destroy();
        }
        // settle lets the held replies land on the destroyed screen. The test goes on only if
        // handling them does not throw.
        settle();
        server.store.buildings.clear(); // its detail no longer loads
        Activity gone = open(detail.getIntent());
        // With no buildings left, the detail shows the not-found toast. Its location and photo
        // clicks then start nothing.
        waitForToast("建筑物不存在");
        click(gone, R.id.building_location_tv);
        click(gone, R.id.building_iv2);
        assertNull(shadowOf(gone).getNextStartedActivity());
    }

    @Test
    public void householdIsAddedAndEditedKeepingBuildingAndUnit() throws Exception {
        ActivityController<Activity> screen = buildingDetail();
        Activity detail = screen.get();
        click(detail, R.id.tv_task2);
        click(detail, R.id.ll_add);
        Activity add = next(detail);
        type(add, R.id.house_et_lou, "3");
        type(add, R.id.house_et_danyuan, "2");
        click(add, R.id.title_right_tv);
        // Building and unit are filled but the door is not, so saving is refused.
        assertEquals(add.getString(R.string.content_cannot_empty), ShadowToast.getTextOfLatestToast());
        type(add, R.id.house_et_door, "301");
        click(add, R.id.title_right_tv);
        waitForToast(add.getString(R.string.add_house_hold_success));
        JSONObject house = server.store.households.get(1);
        // build_id comes from the detail screen the form was opened from, not from a typed field.
        assertEquals("1|3|2|301", fields(house, "build_id", "building", "unit", "door"));

        comeBack(screen);
        ListView houses = waitForRows(detail, R.id.lv_house_hold, 2);
        assertEquals("3栋2单元301室", houses.getAdapter().getItem(1));
        clickRow(houses, 1);
        Activity info = next(detail);
        waitFor(info, R.id.tv_house_base_info, "3栋2单元301室");
        click(info, R.id.tv_edit_info);
        Activity edit = next(info);
        // The edit form starts filled with the household's current building, unit and door.
        assertEquals("3|2|301", texts(edit, R.id.house_et_lou, R.id.house_et_danyuan, R.id.house_et_door));
        type(edit, R.id.house_et_door, "302");
        click(edit, R.id.title_right_tv);
        waitForToast("住户信息修改成功");
        // The same stored object is checked again, so the edit must update that household in place
        // rather than add another.
        assertEquals("3|2|302", fields(house, "building", "unit", "door"));

        server.store.households.remove(house); // its info no longer loads
        Activity gone = open(info.getIntent());
        // Removing the household makes its info screen show the not-found toast. Edit then starts
        // nothing.
        waitForToast("住户不存在");
        click(gone, R.id.tv_edit_info);
        assertNull(shadowOf(gone).getNextStartedActivity());
    }

    private static void fillMember(Activity a, String name) {
        type(a, R.id.tv_member_name, name);
        // Index 1 of the sex list is "女", and index 2 of the nationality list is "回族", as the
        // stored fields show.
        choose(a, R.id.rl_choice_sex, 1);
        choose(a, R.id.rl_choice_nationality, 2);
        int[] ids = {R.id.et_member_idCard, R.id.et_member_jiguan, R.id.et_member_profession, R.id.et_member_company,
                R.id.et_member_relationship, R.id.et_member_phone, R.id.et_member_car_num};
        String[] values = {"110101199003070011", "北京", "工程师", "某公司", "户主", "13600136000", "无"};
        for (int i = 0; i < ids.length; i++) {
            type(a, ids[i], values[i]);
        }
    }

    @Test
    public void householderAndMemberAreAddedWithListsAndPhotoThenEdited() throws Exception {
        // A second household with no members is added, so its info screen starts with the
        // empty-householder text.
        server.store.households.add(JSON.parseObject("{'id':'2','build_id':'1','building':'12','unit':'1','door':'101'}"));
        Activity detail = buildingDetail().get();
        click(detail, R.id.tv_task2);
        clickRow(waitForRows(detail, R.id.lv_house_hold, 2), 1);
        ActivityController<Activity> screen = start(shadowOf(detail).getNextStartedActivity());
        Activity info = screen.get();
        waitFor(info, R.id.tv_house_head_name, info.getString(R.string.member_empty));

        click(info, R.id.tv_add_boss);
        ActivityController<Activity> bossScreen = start(shadowOf(info).getNextStartedActivity());
        Activity boss = bossScreen.get();
        fillMember(boss, "赵敏");
        // Clearing the phone after filling shows that it is required on its own.
        type(boss, R.id.et_member_phone, "");
        click(boss, R.id.title_right_tv);
        assertEquals(boss.getString(R.string.content_cannot_empty), ShadowToast.getTextOfLatestToast());
        type(boss, R.id.et_member_phone, "13600136000");
        click(boss, R.id.tv_task2);
        pickPhoto(boss);
        click(boss, R.id.title_right_tv);
        // Waiting for the form to finish, then destroying it, checks that the photo upload still
        // reports success after the screen is gone.
        waitUntil(boss::isFinishing); // the photo's reply comes after the form is gone
        bossScreen.pause().stop().destroy();
        waitForToast(boss.getString(R.string.pic_up_success));
        JSONObject holder = server.store.members.get(1);
        // isholder is "1" for a member added as householder, and "0" below for one added as a
        // member.
        assertEquals("2|1|赵敏|女|回族", fields(holder, "hid", "isholder", "name", "sex", "nation"));
        assertEquals(1, holder.getJSONArray("pics").size());

        comeBack(screen);
        waitFor(info, R.id.tv_house_head_name, "赵敏");
        click(info, R.id.tv_add_member);
        Activity member = next(info);
        fillMember(member, "赵小明");
        type(member, R.id.et_member_relationship, "儿子");
        // The first save fails on a closed port. The retry must then succeed, and members.get(2)
        // shows the failed attempt stored nothing.
        clickOffline(member, R.id.title_right_tv);
        click(member, R.id.title_right_tv);
        waitForToast(member.getString(R.string.member_add_success));
        assertEquals("2|0|儿子", fields(server.store.members.get(2), "hid", "isholder", "relationship"));

        comeBack(screen);
        clickRow(waitForRows(info, R.id.house_member, 2), 1);
        Activity edit = next(info);
        waitFor(edit, R.id.tv_member_name, "赵小明");
        // The edit form shows the saved sex and nationality. Picking index 0 changes the sex to
        // "男".
        assertEquals("女|回族", texts(edit, R.id.tv_member_sex, R.id.tv_member_mingzu));
        choose(edit, R.id.rl_choice_sex, 0);
        click(edit, R.id.title_right_tv);
        waitForToast("修改信息成功");
        assertEquals("男|赵小明", fields(server.store.members.get(2), "sex", "name"));
    }

    @Test
    public void messagesAreListedDeletedBySwipeAndOpened() throws Exception {
        // Clones of the seed notice with ids 2 and 3 make three rows. Only the content of id 2 is
        // changed, and id 3 copies it.
        JSONObject second = (JSONObject) server.store.notices.get(0).clone();
        second.put("id", "2");
        second.put("content", "今晚巡逻改为八点出发。");
        server.store.notices.add(second);
        JSONObject third = (JSONObject) second.clone();
        third.put("id", "3");
        server.store.notices.add(third);
        Activity center = menu(5).get();
        ListView list = waitForRows(center, R.id.message_center_lv, 3);
        idle(500);
        assertEquals("今晚巡逻改为八点出发。", ((TextView) list.getChildAt(1).findViewById(R.id.task_content)).getText().toString());

        for (int i = 0; i < 2; i++) { // two rows deleted before either reply arrives
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            float y = row.getTop() + row.getHeight() / 2f;
            // Dragging left from x=300 to 60 across the row's middle reveals the row's first
            // child, whose first child is the delete button.
            tap(list, MotionEvent.ACTION_DOWN, 300, y);
            tap(list, MotionEvent.ACTION_MOVE, 200, y);
            tap(list, MotionEvent.ACTION_MOVE, 60, y);
            tap(list, MotionEvent.ACTION_UP, 60, y);
            ViewGroup strip = (ViewGroup) row.getChildAt(0);
            assertEquals(View.VISIBLE, strip.getVisibility());
            strip.getChildAt(0).performClick();
        }
        waitUntil(() -> list.getCount() == 1);
        assertEquals(1, server.store.notices.size());
        // Only id 1 remains after deleting the top two rows, so those rows held ids 2 and 3 and
        // the seed notice was listed last.
        assertEquals("1", server.store.notices.get(0).getString("id"));

        clickRow(list, 0);
        Activity message = next(center);
        assertEquals(server.store.notices.get(0).getString("content"), text(message, R.id.task_content));
        // The opened message shows the stored content and the seed's sender and area.
        assertEquals("和平派出所|辖区范围内", texts(message, R.id.task_title, R.id.send_area));
    }
}
