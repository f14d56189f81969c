/*
 * 后台替身：App 后台服务器（server.example:8808）的替身，不是原服务器。
 * 在 127.0.0.1:8808 上用 nanohttpd 以 HTTPS 提供与 App 相同的接口 /?g=api&m=模块&a=动作（POST 表单，带文件时为 multipart），
 * 数据放在内存里的 store 中，由 resources/backend/seed.json 装入；App 新增或修改的内容就是以后列表和详情里看到的内容。
 * 证书是 server.example 的自签名证书 resources/backend/server.p12（口令 changeit），测试 JVM 由 pom 的 javax.net.ssl.trustStore 信任它。
 * 成功回复 {"code":2000,"msg":"..","data":..}，失败回复 {"code":1000,"msg":"原因"}。
 * 上传的文件保存在 store.files 中，按回复里的地址 https://server.example:8808/files/<name> 用 GET 取回。
 * 测试和 App 的启动在同一进程内运行它：BackendServer.start() 每个 JVM 只启动一次，reset() 从种子重新装入数据。
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import fi.iki.elonen.NanoHTTPD;

public class BackendServer {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 8808;
    /** App 访问服务器用的地址；上传文件的地址以它开头 */
    public static final String BASE_URL = "https://server.example:8808";

    private static BackendServer instance;

    /** 内存中的数据，测试可以直接读写 */
    public final Store store = new Store();
    private int fileSeq;

    private final NanoHTTPD http = new NanoHTTPD(HOST, PORT) {
        @Override
        public Response serve(IHTTPSession session) {
            try {
                return BackendServer.this.serve(session);
            } catch (IOException | ResponseException e) {
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.toString());
            }
        }
    };

    /** 内存数据：每条记录是一个 JSONObject，键名与接口的字段名相同 */
    public static class Store {
        public final List<JSONObject> users = new ArrayList<>();
        public final List<JSONObject> slides = new ArrayList<>();
        public final JSONObject version = new JSONObject(true);
        public final List<JSONObject> notices = new ArrayList<>();
        public final List<JSONObject> tasks = new ArrayList<>();
        public final List<JSONObject> appointments = new ArrayList<>();
        public final List<JSONObject> feedbacks = new ArrayList<>();
        public final List<JSONObject> buildings = new ArrayList<>();
        public final List<JSONObject> households = new ArrayList<>();
        public final List<JSONObject> members = new ArrayList<>();
        /** 文件名 -> 内容，按 BASE_URL + "/files/" + 文件名 提供下载 */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
    }

    private BackendServer() {
    }

    /** 启动服务器（每个 JVM 一次），返回同一个实例 */
    public static synchronized BackendServer start() {
        if (instance == null) {
            BackendServer server = new BackendServer();
            server.reset();
            try {
                server.http.makeSecure(NanoHTTPD.makeSSLSocketFactory("/backend/server.p12", "changeit".toCharArray()), null);
                server.http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
            } catch (IOException e) {
                throw new UncheckedIOException("无法监听 " + HOST + ":" + PORT, e);
            }
            instance = server;
        }
        return instance;
    }

    /** 丢弃所有改动，从 seed.json 重新装入数据 */
    public synchronized void reset() {
        JSONObject seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            seed = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
            store.files.clear();
            // 种子里的轮播图和头像：resources/backend/files/ 下的纯色 PNG
            for (Object o : seed.getJSONArray("pictures")) {
                String name = (String) o;
                try (InputStream pic = BackendServer.class.getResourceAsStream("/backend/files/" + name)) {
                    store.files.put(name, readAll(pic));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        fill(store.users, seed.getJSONArray("users"));
        fill(store.slides, seed.getJSONArray("slides"));
        store.version.clear();
        store.version.putAll(seed.getJSONObject("version"));
        fill(store.notices, seed.getJSONArray("notices"));
        fill(store.tasks, seed.getJSONArray("tasks"));
        fill(store.appointments, seed.getJSONArray("appointments"));
        fill(store.feedbacks, seed.getJSONArray("feedbacks"));
        fill(store.buildings, seed.getJSONArray("buildings"));
        fill(store.households, seed.getJSONArray("households"));
        fill(store.members, seed.getJSONArray("members"));
        fileSeq = 0;
    }

    private NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session) throws IOException, NanoHTTPD.ResponseException {
        String uri = session.getUri();
        if (session.getMethod() == NanoHTTPD.Method.GET && uri.startsWith("/files/")) {
            String name = uri.substring("/files/".length());
            byte[] bytes;
            synchronized (this) {
                bytes = store.files.get(name);
            }
            if (bytes == null) {
                return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "没有这个文件");
            }
            String mime = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, mime, new ByteArrayInputStream(bytes), bytes.length);
        }
        // multipart 的文字字段按请求头的字符集解码，App 不写字符集，发来的是 UTF-8
        String contentType = session.getHeaders().get("content-type");
        if (contentType != null && contentType.startsWith("multipart/") && !contentType.contains("charset")) {
            session.getHeaders().put("content-type", contentType + "; charset=UTF-8");
        }
        Map<String, String> files = new HashMap<>();
        session.parseBody(files);
        Map<String, String> p = new HashMap<>();
        for (Map.Entry<String, List<String>> e : session.getParameters().entrySet()) {
            p.put(e.getKey(), e.getValue().isEmpty() ? null : e.getValue().get(0));
        }
        JSONObject reply;
        synchronized (this) {
            reply = handle(p.get("m") + "/" + p.get("a"), p, files);
        }
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json; charset=UTF-8",
                JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect));
    }

    /** 按 模块/动作 分派；files 是 multipart 上传的字段名 -> 临时文件路径 */
    private JSONObject handle(String action, Map<String, String> p, Map<String, String> files) throws IOException {
        switch (action) {
            case "user/login": {
                JSONObject user = findBy(store.users, "username", p.get("username"));
                if (user == null) {
                    return fail("账号不存在");
                }
                if (!same(user.get("pwd"), p.get("pwd"))) {
                    return fail("密码错误");
                }
                user.put("token", UUID.randomUUID().toString().replace("-", ""));
                return ok(pick(user, "id", "token"));
            }
            case "user/slide": {
                JSONArray list = new JSONArray();
                for (JSONObject slide : store.slides) {
                    list.add(pick(slide, "slide_pic"));
                }
                return ok(list);
            }
            case "user/up":
                return ok(pick(store.version, "version", "description", "url"));
        }

        JSONObject user = find(store.users, p.get("uid"));
        if (user == null) {
            return fail("用户不存在，请重新登录");
        }
        String uid = user.getString("id");
        switch (action) {
            // ---------- 用户 ----------
            case "user/userinfo":
                return ok(pick(user, "name", "mobile", "job", "area", "area_id", "avatar"));
            case "user/nlist": {
                // 发到本辖区的通知，新的在前
                JSONArray list = new JSONArray();
                for (int i = store.notices.size() - 1; i >= 0; i--) {
                    JSONObject notice = store.notices.get(i);
                    if (same(notice.get("area_id"), user.get("area_id"))) {
                        list.add(pick(notice, "id", "name", "avatar", "content", "addtime", "area"));
                    }
                }
                return ok(list);
            }
            case "user/del_info": {
                JSONObject notice = find(store.notices, p.get("notice_id"));
                if (notice == null) {
                    return fail("消息不存在");
                }
                store.notices.remove(notice);
                return ok(new JSONObject());
            }
            case "user/notice": {
                JSONObject notice = new JSONObject(true);
                notice.put("id", nextId(store.notices));
                notice.put("uid", uid);
                notice.put("name", user.get("name"));
                notice.put("avatar", user.get("avatar"));
                notice.put("type", p.get("type"));
                notice.put("content", p.get("content"));
                notice.put("addtime", now());
                notice.put("area", user.get("area"));
                notice.put("area_id", user.get("area_id"));
                store.notices.add(notice);
                return ok(pick(notice, "id"));
            }
            case "user/addgb": {
                JSONObject feedback = new JSONObject(true);
                feedback.put("id", nextId(store.feedbacks));
                feedback.put("uid", uid);
                feedback.put("msg", p.get("msg"));
                feedback.put("addtime", now());
                store.feedbacks.add(feedback);
                return ok(pick(feedback, "id"));
            }
            case "user/modify": {
                if (files.containsKey("avatar")) {
                    user.put("avatar", saveUpload(files, p, "avatar"));
                }
                if (p.get("pwd") != null) {
                    user.put("pwd", p.get("pwd"));
                }
                return ok(pick(user, "avatar"));
            }

            // ---------- 任务 ----------
            case "task/call": {
                // 一键报警：本辖区新的报警任务，待接受
                JSONObject task = new JSONObject(true);
                String id = nextId(store.tasks);
                task.put("id", id);
                task.put("type", "报警任务");
                task.put("status", "1");
                task.put("area_id", user.get("area_id"));
                task.put("uid", uid);
                task.put("pnumber", "BJ" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", Integer.parseInt(id)));
                task.put("time", System.currentTimeMillis() / 1000);
                task.put("address", p.get("address"));
                task.put("nature", "一键报警");
                task.put("wperson", p.get("wperson"));
                task.put("tel", p.get("tel"));
                task.put("description", p.get("description"));
                store.tasks.add(task);
                return ok(pick(task, "id"));
            }
            case "task/lists": {
                // type 即状态：1 待接受，2 待完成，3 已完成；limit 为 "起始,条数"；新的在前
                List<JSONObject> hits = new ArrayList<>();
                for (JSONObject task : store.tasks) {
                    if (same(task.get("area_id"), user.get("area_id")) && same(task.get("status"), p.get("type"))) {
                        hits.add(task);
                    }
                }
                Collections.sort(hits, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        return Long.compare(b.getLongValue("time"), a.getLongValue("time"));
                    }
                });
                int start = 0;
                int count = hits.size();
                if (p.get("limit") != null) {
                    String[] limit = p.get("limit").split(",");
                    start = Integer.parseInt(limit[0].trim());
                    count = Integer.parseInt(limit[1].trim());
                }
                JSONArray list = new JSONArray();
                for (int i = start; i < hits.size() && i < start + count; i++) {
                    list.add(pick(hits.get(i), "id", "type", "address", "time"));
                }
                JSONObject data = new JSONObject(true);
                data.put("list", list);
                return ok(data);
            }
            case "task/detail": {
                JSONObject task = find(store.tasks, p.get("taskid"));
                if (task == null) {
                    return fail("任务不存在");
                }
                return ok(pick(task, "pnumber", "time", "address", "nature", "wperson", "tel", "description", "status"));
            }
            case "task/update": {
                // status 为 App 看到的状态：1 接受任务（-> 2），2 完成任务（-> 3，带处理结果和照片）
                JSONObject task = find(store.tasks, p.get("taskid"));
                if (task == null) {
                    return fail("任务不存在");
                }
                if ("1".equals(p.get("status"))) {
                    task.put("status", "2");
                    task.put("accept_uid", uid);
                } else if ("2".equals(p.get("status"))) {
                    task.put("status", "3");
                    if (p.get("result") != null) {
                        task.put("result", p.get("result"));
                    }
                    if (files.containsKey("pic")) {
                        array(task, "pics").add(saveUpload(files, p, "pic"));
                    }
                } else {
                    return fail("任务状态错误");
                }
                return ok(pick(task, "id", "status"));
            }
            case "task/appadd": {
                JSONObject appointment = new JSONObject(true);
                appointment.put("id", nextId(store.appointments));
                appointment.put("uid", uid);
                for (String key : new String[]{"time", "name", "idcard", "contact", "content", "mark"}) {
                    appointment.put(key, p.get(key));
                }
                appointment.put("addtime", now());
                store.appointments.add(appointment);
                return ok(pick(appointment, "id"));
            }
            case "task/trajectory": {
                JSONObject task = find(store.tasks, p.get("taskid"));
                if (task == null) {
                    return fail("任务不存在");
                }
                JSONObject point = new JSONObject(true);
                point.put("longitude", Double.parseDouble(p.get("longitude")));
                point.put("latitude", Double.parseDouble(p.get("latitude")));
                array(task, "trajectory").add(point);
                return ok(new JSONObject());
            }
            case "task/get_trajectory": {
                JSONObject task = find(store.tasks, p.get("taskid"));
                if (task == null) {
                    return fail("任务不存在");
                }
                JSONArray list = new JSONArray();
                for (Object point : array(task, "trajectory")) {
                    list.add(pick((JSONObject) point, "longitude", "latitude"));
                }
                return ok(list);
            }

            // ---------- 楼宇、住户、人员 ----------
            case "building/lists": {
                JSONArray list = new JSONArray();
                for (JSONObject building : store.buildings) {
                    if (same(building.get("area_id"), user.get("area_id"))) {
                        list.add(pick(building, "id", "name", "address"));
                    }
                }
                JSONObject data = new JSONObject(true);
                data.put("list", list);
                return ok(data);
            }
            case "building/update": {
                // 带文件 pic：给楼宇 id 加一张照片；否则新增（无 id）或修改（有 id）基本信息
                JSONObject building;
                if (p.get("id") != null) {
                    building = find(store.buildings, p.get("id"));
                    if (building == null) {
                        return fail("建筑物不存在");
                    }
                } else if (files.containsKey("pic")) {
                    return fail("缺少建筑物 id");
                } else {
                    building = new JSONObject(true);
                    building.put("id", nextId(store.buildings));
                    building.put("uid", uid);
                    building.put("area_id", user.get("area_id"));
                    building.put("longitude", "");
                    building.put("latitude", "");
                    store.buildings.add(building);
                }
                if (files.containsKey("pic")) {
                    array(building, "pics").add(saveUpload(files, p, "pic"));
                } else {
                    for (String key : new String[]{"name", "address", "attr", "useage", "structure", "longitude", "latitude"}) {
                        if (p.containsKey(key)) {
                            building.put(key, p.get(key));
                        }
                    }
                }
                return ok(pick(building, "id"));
            }
            case "building/detail": {
                JSONObject building = find(store.buildings, p.get("id"));
                if (building == null) {
                    return fail("建筑物不存在");
                }
                array(building, "pics");
                return ok(pick(building, "name", "address", "attr", "useage", "structure", "longitude", "latitude", "pics"));
            }
            case "building/flists": {
                if (find(store.buildings, p.get("build_id")) == null) {
                    return fail("建筑物不存在");
                }
                JSONArray list = new JSONArray();
                for (JSONObject house : store.households) {
                    if (same(house.get("build_id"), p.get("build_id"))) {
                        list.add(pick(house, "id", "building", "unit", "door"));
                    }
                }
                JSONObject data = new JSONObject(true);
                data.put("list", list);
                return ok(data);
            }
            case "building/fdetail": {
                JSONObject house = find(store.households, p.get("id"));
                if (house == null) {
                    return fail("住户不存在");
                }
                JSONArray holders = new JSONArray();
                JSONArray others = new JSONArray();
                for (JSONObject member : store.members) {
                    if (same(member.get("hid"), house.get("id"))) {
                        ("1".equals(member.getString("isholder")) ? holders : others)
                                .add(pick(member, "id", "name", "relationship"));
                    }
                }
                JSONObject data = pick(house, "building", "unit", "door");
                data.put("householder", holders);
                data.put("member", others);
                return ok(data);
            }
            case "building/hupdate": {
                // 参数名 buiding_id 按 App 的拼写
                JSONObject house;
                if (p.get("id") != null) {
                    house = find(store.households, p.get("id"));
                    if (house == null) {
                        return fail("住户不存在");
                    }
                } else {
                    if (find(store.buildings, p.get("buiding_id")) == null) {
                        return fail("建筑物不存在");
                    }
                    house = new JSONObject(true);
                    house.put("id", nextId(store.households));
                    house.put("build_id", p.get("buiding_id"));
                    store.households.add(house);
                }
                for (String key : new String[]{"building", "unit", "door"}) {
                    house.put(key, p.get(key));
                }
                return ok(pick(house, "id"));
            }
            case "building/mdetail": {
                JSONObject member = find(store.members, p.get("id"));
                if (member == null) {
                    return fail("人员不存在");
                }
                array(member, "pics");
                return ok(pick(member, "name", "sex", "nation", "idno", "origin", "job", "company",
                        "relationship", "mobile", "driving", "pics"));
            }
            case "building/mupdate": {
                // 带文件 pic：给人员 id 加一张照片；否则在住户 hid 下新增（无 id）或修改（有 id）人员
                JSONObject member;
                if (p.get("id") != null) {
                    member = find(store.members, p.get("id"));
                    if (member == null) {
                        return fail("人员不存在");
                    }
                } else if (files.containsKey("pic")) {
                    return fail("缺少人员 id");
                } else {
                    if (find(store.households, p.get("hid")) == null) {
                        return fail("住户不存在");
                    }
                    member = new JSONObject(true);
                    member.put("id", nextId(store.members));
                    member.put("hid", p.get("hid"));
                    store.members.add(member);
                }
                if (files.containsKey("pic")) {
                    array(member, "pics").add(saveUpload(files, p, "pic"));
                } else {
                    for (String key : new String[]{"name", "sex", "nation", "idno", "origin", "job", "company",
                            "relationship", "mobile", "driving", "isholder"}) {
                        member.put(key, p.get(key));
                    }
                }
                return ok(pick(member, "id"));
            }
            default:
                return fail("接口不存在");
        }
    }

    private static JSONObject ok(Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", 2000);
        reply.put("msg", "操作成功");
        reply.put("data", data);
        return reply;
    }

    private static JSONObject fail(String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", 1000);
        reply.put("msg", msg);
        return reply;
    }

    /** 复制记录中给定的字段，没有值的写成 "" */
    private static JSONObject pick(JSONObject source, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String key : keys) {
            Object value = source.get(key);
            out.put(key, value == null ? "" : value);
        }
        return out;
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    private static JSONObject findBy(List<JSONObject> list, String key, String value) {
        for (JSONObject item : list) {
            if (same(item.get(key), value)) {
                return item;
            }
        }
        return null;
    }

    private static JSONObject find(List<JSONObject> list, String id) {
        return findBy(list, "id", id);
    }

    private static String nextId(List<JSONObject> list) {
        int max = 0;
        for (JSONObject item : list) {
            max = Math.max(max, item.getIntValue("id"));
        }
        return String.valueOf(max + 1);
    }

    /** 记录中的列表字段，没有时新建 */
    private static JSONArray array(JSONObject item, String key) {
        JSONArray array = item.getJSONArray(key);
        if (array == null) {
            array = new JSONArray();
            item.put(key, array);
        }
        return array;
    }

    private static void fill(List<JSONObject> list, JSONArray items) {
        list.clear();
        for (Object item : items) {
            list.add((JSONObject) item);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** 保存上传的文件（字段 field），返回它的下载地址；扩展名取自上传的文件名 */
    private String saveUpload(Map<String, String> files, Map<String, String> p, String field) throws IOException {
        String original = p.get(field);
        int dot = original == null ? -1 : original.lastIndexOf('.');
        String name = field + (++fileSeq) + (dot < 0 ? "" : original.substring(dot));
        store.files.put(name, Files.readAllBytes(Paths.get(files.get(field))));
        return BASE_URL + "/files/" + name;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
