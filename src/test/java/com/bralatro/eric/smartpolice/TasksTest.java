/*
 * Exercises the task flow that starts at grid position 3. MenuTaskList splits server.store.tasks
 * into three tabs by status, and a row opens TaskDetial. Its accept button starts or stops
 * UploadLocationService and moves a task on, or opens UpLoadPics to post a result with photos, and
 * MapTask draws a stored trajectory. The tests rely on the seed keeping task id n at index n-1.
 * They read rows by rendering adapter views and cutting each label at the full-width colon.
 * MapView's private markers and polylines are read by reflection to see what a map was given.
 */
package com.bralatro.eric.smartpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.bralatro.eric.smartpolice.UI.Activity.MainActivity;
import com.bralatro.eric.smartpolice.UI.Activity.MapTask;
import com.bralatro.eric.smartpolice.UI.Activity.MenuTaskList;
import com.bralatro.eric.smartpolice.UI.Activity.TaskDetial;
import com.bralatro.eric.smartpolice.UI.Activity.UpLoadPics;
import com.bralatro.eric.smartpolice.UI.UploadLocationService;
import com.wq.photo.widget.PickActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Task list, task detail, result upload, patrol track; and the status branches of TaskDetial. */
@SuppressWarnings("unchecked")
public class TasksTest extends AppTestBase {
    /**
     * Holds the image files handed back as the picker's result; JUnit deletes the folder after
     * each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void taskListShowsTheThreeTabsByStatusAndOpensARow() throws Exception {
        MenuTaskList list = openTaskList();
        // Tabs tv_task1, tv_task2 and tv_task3 map to statuses "2", "1" and "3". Status "2" is
        // what accepting sets and "3" is what an upload sets.
        String[] statuses = {"2", "1", "3"};
        int[] tabs = {R.id.tv_task1, R.id.tv_task2, R.id.tv_task3};
        for (int t = 0; t < 3; t++) {
            List<String> wanted = new ArrayList<>();
            for (JSONObject task : server.store.tasks) {
                if (statuses[t].equals(task.getString("status"))) {
                    // A row is identified by type plus address, the same form rows() builds by
                    // joining title and content after their labels.
                    wanted.add(task.getString("type") + task.getString("address"));
                }
            }
            List<String> shown = tab(list, tabs[t]);
            assertEquals(wanted.size(), shown.size());
            assertTrue(shown.containsAll(wanted));
            // The shown tab is disabled, so each tab must be disabled right after it is clicked.
            assertFalse(list.findViewById(tabs[t]).isEnabled());
        }
        Intent row = clickRow(list, tab(list, R.id.tv_task2).indexOf("巡逻任务和平路—建设街—人民公园"));
        assertEquals(TaskDetial.class.getName(), row.getComponent().getClassName());
        // The extras carry the store id "2" of the clicked task, not the row's position in the
        // tab.
        assertEquals("2", row.getStringExtra("taskID"));
        assertEquals("巡逻任务", row.getStringExtra("tasktype"));
    }

    @Test
    public void detailAcceptsThenFinishesDialsAndShowsTheTrack() throws Exception {
        final MenuTaskList list = openTaskList();
        // Task 3 is new (status "1"), so it sits in the second tab.
        TaskDetial detail = openDetail(clickRow(list, tab(list, R.id.tv_task2).indexOf("报警任务和平社区12号楼2单元")));
        assertEquals("BJ20240601003", text(detail, R.id.tv_num));
        click(detail, R.id.tv_call_phone);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900139000", dial.getDataString());

        // Accepting starts UploadLocationService with the task id and closes the screen at once,
        // while the store turns to status "2" only later, hence the wait.
        click(detail, R.id.accept_task);
        Intent service = shadowOf(detail).getNextStartedService();
        assertEquals(UploadLocationService.class.getName(), service.getComponent().getClassName());
        assertEquals("3", service.getStringExtra("taskId"));
        assertTrue(detail.isFinishing());
        waitUntil(() -> "2".equals(task("3").getString("status")));
        // the list reloads through EventBus and shows its first tab (to finish), now with the accepted task
        waitUntil(() -> rows(list).contains("报警任务和平社区12号楼2单元") && rows(list).size() == 3);

        // The accepted task is now in the first tab, which the list shows after reloading, so its
        // index is taken from the current rows without clicking a tab.
        TaskDetial doing = openDetail(clickRow(list, rows(list).indexOf("报警任务和平社区12号楼2单元")));
        click(doing, R.id.task_guiji);
        Intent map = shadowOf(doing).getNextStartedActivity();
        assertEquals(MapTask.class.getName(), map.getComponent().getClassName());
        assertEquals("3", map.getStringExtra("taskid"));

        // no network: the code only shows its error
        ConnectivityManager net = (ConnectivityManager) doing.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network info is kept so it can be restored; setting it to null makes the
        // device look disconnected.
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        click(doing, R.id.accept_task);
        assertEquals(doing.getString(R.string.error_request_inform), ShadowToast.getTextOfLatestToast());
        // Nothing may start while offline; otherwise an UpLoadPics intent would be left pending
        // and would be read by the next check.
        assertNull(shadowOf(doing).getNextStartedActivity());
        shadowOf(net).setActiveNetworkInfo(online);

        // For a status "2" task the same button opens UpLoadPics with the task's status and stops
        // the service started on accept.
        click(doing, R.id.accept_task);
        Intent upload = shadowOf(doing).getNextStartedActivity();
        assertEquals(UpLoadPics.class.getName(), upload.getComponent().getClassName());
        assertEquals("3", upload.getStringExtra("taskid"));
        assertEquals("2", upload.getStringExtra("status"));
        assertEquals(UploadLocationService.class.getName(), shadowOf(doing).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void uploadFinishesTheTaskWithTextAndPhotos() throws Exception {
        MenuTaskList list = openTaskList();
        // Task 5 already has status "2", so accept opens the upload screen without a prior accept.
        TaskDetial doing = openDetail(clickRow(list, tab(list, R.id.tv_task1).indexOf("报警任务和平社区菜市场东门")));
        click(doing, R.id.accept_task);
        final UpLoadPics upload = open(shadowOf(doing).getNextStartedActivity());

        // Submitting with no text and no pictures is refused with content_cannot_empty.
        click(upload, R.id.title_right_tv);
        assertEquals(upload.getString(R.string.content_cannot_empty), ShadowToast.getTextOfLatestToast());

        GridView grid = (GridView) upload.findViewById(R.id.pic_gv);
        // Item 0 of the picture grid starts PickActivity for a result, and receiveResult below
        // answers that same request with two file paths under "data".
        grid.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(PickActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(10607, pick.requestCode);
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(image("a.jpg"), image("b.jpg")));
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", paths));
        // Two pictures give three grid items, so the grid keeps one cell beyond the pictures.
        assertEquals(3, grid.getAdapter().getCount());

        ((EditText) upload.findViewById(R.id.et_content)).setText("已追回电动车");
        // The offline attempt must not complete the upload; the online click after it does.
        clickOffline(upload, R.id.title_right_tv);
        click(upload, R.id.title_right_tv);
        // The upload counts as done only when the screen is finishing and task 5 lists both
        // pictures under pics.
        waitUntil(() -> upload.isFinishing() && task("5").getJSONArray("pics") != null && task("5").getJSONArray("pics").size() == 2);
        assertEquals("3", task("5").getString("status"));
        assertEquals("已追回电动车", task("5").getString("result"));
        assertEquals(upload.getString(R.string.pic_up_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trackStoresTheServiceLocationsAndMapsDrawThem() throws Exception {
        MenuTaskList list = openTaskList();
        Intent start = new Intent(list, UploadLocationService.class).putExtra("taskId", "4");
        // The service for task 4 is started directly, not through TaskDetial, and GPS fixes are
        // fed to it through the shadow LocationManager.
        Robolectric.buildService(UploadLocationService.class, start).create().startCommand(0, 1);
        LocationManager manager = (LocationManager) list.getSystemService(Context.LOCATION_SERVICE);
        long time = SystemClock.elapsedRealtimeNanos();
        double[][] points = {{39.9190, 116.4120}, {39.9210, 116.4150}};
        for (int i = 0; i < 2; i++) { // a minute apart, so the second is posted after the first is stored
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(points[i][0]);
            location.setLongitude(points[i][1]);
            // Each fix is stamped 60,000,000,000 ns later than the previous one, counted from the
            // current elapsed time.
            location.setElapsedRealtimeNanos(time += 60000000000L);
            shadowOf(manager).simulateLocation(location);
            // Task 4's seed trajectory holds three points, so the first fix must make four and the
            // second five.
            final int size = 4 + i;
            waitUntil(() -> task("4").getJSONArray("trajectory").size() == size);
        }
        JSONArray stored = task("4").getJSONArray("trajectory");
        // Index 4 is the second fix, longitude 116.4150, which shows the points are appended in
        // order.
        assertEquals(116.4150, stored.getJSONObject(4).getDoubleValue("longitude"), 1e-9);

        TaskDetial doing = openDetail(clickRow(list, tab(list, R.id.tv_task1).indexOf("巡逻任务建设街—和平小学—菜市场")));
        click(doing, R.id.task_guiji);
        final MapTask track = open(shadowOf(doing).getNextStartedActivity());
        waitUntil(() -> !((List<?>) mapHolds(track, "polylines")).isEmpty());
        // MapTask must draw a single polyline through all five stored points in stored order,
        // compared coordinate by coordinate.
        List<LatLng> line = ((List<List<LatLng>>) mapHolds(track, "polylines")).get(0);
        assertEquals(5, line.size());
        for (int i = 0; i < 5; i++) {
            assertEquals(stored.getJSONObject(i).getDoubleValue("latitude"), line.get(i).latitude, 1e-9);
            assertEquals(stored.getJSONObject(i).getDoubleValue("longitude"), line.get(i).longitude, 1e-9);
        }
    }

    @Test
    public void buildingLocationOpensTheMapWithItsPoint() throws Exception {
        // Copies the first building into a second one with id "2" and no latitude, so the list
        // shows two buildings, one of which cannot be located.
        JSONObject bare = new JSONObject(new java.util.HashMap<>(server.store.buildings.get(0)));
        bare.put("id", "2");
        bare.remove("latitude");
        server.store.buildings.add(bare);
        MainActivity main = logIn();
        GridView grid = (GridView) main.findViewById(R.id.menu_gv);
        // Grid position 4 opens the building list.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        Activity scan = open(shadowOf(main).getNextStartedActivity());
        final ListView buildings = (ListView) scan.findViewById(R.id.building_info_lv);
        waitUntil(() -> buildings.getAdapter().getCount() == 2);
        Intent intent = null;
        for (int i = 1; i >= 0; i--) { // the one without a location shows Location_error
            // Index 1, the copy, is clicked first. After index 0 opens a map, the Location_error
            // toast is still the latest one to check.
            buildings.performItemClick(null, i, 0);
            final Activity building = open(shadowOf(scan).getNextStartedActivity());
            waitUntil(() -> text(building, R.id.building_info_name_tv).length() > 0);
            click(building, R.id.building_location_tv);
            intent = shadowOf(building).getNextStartedActivity();
            // The intent is null only for the building without latitude; after the loop it holds
            // the map intent of the located one.
            assertEquals(i == 1, intent == null);
        }
        assertEquals(main.getString(R.string.Location_error), ShadowToast.getTextOfLatestToast());
        // The map must hold exactly one marker, at the first building's coordinates.
        List<LatLng> markers = (List<LatLng>) mapHolds(open(intent), "markers");
        assertEquals(1, markers.size());
        assertEquals(39.916, markers.get(0).latitude, 1e-9);
        assertEquals(116.405, markers.get(0).longitude, 1e-9);
    }

    /** TaskDetial's branches: status 1/2/3 set the button and the track button; only 报警任务 keeps its four rows. */
    @Test
    public void detailShowsEachStatusAndType() throws Exception {
        logIn();
        Object[][] cases = {
                // id, type, button text or null when gone, track shown, alarm rows shown
                {"3", "报警任务", "接受任务", false, true},
                {"1", "紧急集合", "接受任务", false, false},
                {"4", "巡逻任务", "完成任务", true, false},
                {"6", "其他任务", null, true, false},
        };
        for (Object[] c : cases) {
            // Each detail is opened straight from an intent; tv_type must show the tasktype extra
            // that was passed in.
            TaskDetial detail = openDetail(new Intent(RuntimeEnvironment.getApplication(), TaskDetial.class)
                    .putExtra("taskID", (String) c[0]).putExtra("tasktype", (String) c[1]));
            String what = c[0] + " " + c[1];
            assertEquals(what, c[1], text(detail, R.id.tv_type));
            View button = detail.findViewById(R.id.accept_task);
            // When the expected text is null, only the visibility is checked, and anything other
            // than VISIBLE passes.
            assertEquals(what, c[2] != null, button.getVisibility() == View.VISIBLE);
            if (c[2] != null) {
                assertEquals(what, c[2], text(detail, R.id.accept_task));
            }
            assertEquals(what, c[3], detail.findViewById(R.id.task_guiji).getVisibility() == View.VISIBLE);
            // All four rows must share the case's expected visibility.
            for (int row : new int[]{R.id.task_num, R.id.task_xingzhi, R.id.task_people, R.id.task_people_phone}) {
                assertEquals(what, c[4], detail.findViewById(row).getVisibility() == View.VISIBLE);
            }
        }

        // Id 99 is not in the seed, so open is used instead of openDetail, which would wait for
        // tv_task_date to fill.
        TaskDetial missing = open(new Intent(RuntimeEnvironment.getApplication(), TaskDetial.class)
                .putExtra("taskID", "99").putExtra("tasktype", "报警任务"));
        waitForToast("任务不存在");
        click(missing, R.id.accept_task); // no detail, nothing to accept
        // The click must leave the screen open.
        assertFalse(missing.isFinishing());

        TaskDetial detail = openDetail(new Intent(RuntimeEnvironment.getApplication(), TaskDetial.class)
                .putExtra("taskID", "1").putExtra("tasktype", "紧急集合"));
        // An offline accept on task 1 must leave its stored status at "1".
        clickOffline(detail, R.id.accept_task);
        assertEquals("1", task("1").getString("status"));
    }

    // ---- helpers ----

    private MenuTaskList openTaskList() throws Exception {
        MainActivity main = logIn();
        GridView grid = (GridView) main.findViewById(R.id.menu_gv);
        // Grid position 3 opens MenuTaskList.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        final MenuTaskList list = open(shadowOf(main).getNextStartedActivity());
        // the three replies come in any order: wait until the tabs hold all tasks; tab 1 shown last
        waitUntil(() -> tab(list, R.id.tv_task2).size() + tab(list, R.id.tv_task3).size()
                + tab(list, R.id.tv_task1).size() == server.store.tasks.size());
        return list;
    }

    /**
     * Waits until tv_task_date has text, taken as the sign that the task's detail is shown.
     */
    private static TaskDetial openDetail(Intent intent) throws Exception {
        final TaskDetial detail = open(intent);
        waitUntil(() -> text(detail, R.id.tv_task_date).length() > 0);
        return detail;
    }

    /**
     * Clicking leaves that tab selected, so every call to tab changes what a later rows() call
     * reads.
     */
    private static List<String> tab(MenuTaskList list, int id) {
        click(list, id);
        return rows(list);
    }

    private static List<String> rows(MenuTaskList list) {
        ListView lv = (ListView) list.findViewById(R.id.task_list);
        List<String> rows = new ArrayList<>();
        // A null adapter, possible before any reply, yields an empty list instead of an exception.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            rows.add(after(row, R.id.task_title) + after(row, R.id.task_content));
        }
        return rows;
    }

    private static String after(View row, int id) {
        String text = ((TextView) row.findViewById(id)).getText().toString();
        // Keeps the text after the first full-width colon. With no colon, indexOf gives -1 and
        // substring(0) keeps the whole text.
        return text.substring(text.indexOf('：') + 1);
    }

    /**
     * Clicks by position with a null view and id 0, and returns the intent that click started, or
     * null if it started none.
     */
    private static Intent clickRow(MenuTaskList list, int position) {
        ((ListView) list.findViewById(R.id.task_list)).performItemClick(null, position, 0);
        return shadowOf(list).getNextStartedActivity();
    }

    /** The seed lists the tasks by id. */
    private JSONObject task(String id) {
        // Id "5" maps to index 4; an id that is not a number throws NumberFormatException.
        return server.store.tasks.get(Integer.parseInt(id) - 1);
    }

    private static Object mapHolds(Activity map, String name) throws Exception {
        // getDeclaredField finds only fields declared on MapView itself, such as markers and
        // polylines.
        Field field = MapView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(map.findViewById(R.id.map_task_mapview));
    }

    private String image(String name) throws Exception {
        // Creates the file in the temporary folder, passes it to the base class's image, and
        // returns the absolute path that the picker result carries.
        return image(folder.newFile(name)).getAbsolutePath();
    }
}
