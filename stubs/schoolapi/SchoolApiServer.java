// Stand-in for the school's HTTP API: a small working replacement server for every endpoint of
// HttpService and LiveService (POST, parameters in the query or a form body, answers {"code",
// "message", "items"} with code "1" for success). It works from its own data file /schoolapi/school-data.json and the
// state it keeps in memory (students, identify codes, sign-ups, orders, room members); identify
// codes are "sent" as log records "SMS <phone> <code>" on the logger "schoolapi". It also answers
// the orders' notify_url (/pay/notify?out_trade_no=..., which marks an order paid) and serves the
// files under /pic/ (the app's apk and a generated PNG for every image the data names).
package schoolapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.logging.Logger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class SchoolApiServer {

    static final Logger LOG = Logger.getLogger("schoolapi");

    private static final String OK = "1";
    private static final String FAIL = "0";
    private static final String BAD_PARAM = "-1";

    private static final List<String> API_PATHS = Arrays.asList(
            "/student/api/apkVersion", "/student/api/loginByCode", "/student/api/getIdentifyCode",
            "/student/api/regStudent", "/student/api/login", "/student/api/getStudentById",
            "/student/api/getTeacherMsg", "/live/api/getFirstPageLiveRev", "/student/api/getAllGrade",
            "/student/api/getSubjectList", "/live/api/getLiveRev", "/live/api/liveRegCourse",
            "/live/api/playback", "/live/api/playLecture", "/live/api/getCourseByIdNew",
            "/live/api/getPlayBackUrl", "/vip/api/myVip", "/vip/api/getVipList", "/vip/api/createVipOrder",
            "/live/package/getMyPackage", "/live/package/getPackageDetail", "/live/api/dealLeatureRoomSize",
            "/buyCourse/addGroupMember", "/live/api/freeBuy", "/buyCourse/buy", "/api/student/loginNew",
            "/pay/notify");

    private final HttpServer server;
    private final JsonObject data;
    private final Random random = new Random();
    private final byte[] png = makePng(24, 24, 0x3a, 0x8e, 0xe6);

    // state
    private final Map<Integer, JsonObject> students = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Integer, Set<Integer>> signUps = new HashMap<>();
    private final Map<Integer, Set<Integer>> packageOwners = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, Set<Integer>> roomMembers = new HashMap<>();
    private final Map<String, Set<Integer>> roomOnline = new HashMap<>();
    private final Map<String, Integer> plays = new HashMap<>();
    private int orderSeq;

    private SchoolApiServer(HttpServer server) throws IOException {
        this.server = server;
        InputStream in = SchoolApiServer.class.getResourceAsStream("/schoolapi/school-data.json");
        if (in == null) {
            throw new IOException("/schoolapi/school-data.json is not on the class path");
        }
        try {
            data = new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
        } finally {
            in.close();
        }
        for (JsonElement e : data.getAsJsonArray("students")) {
            JsonObject s = copy(e.getAsJsonObject());
            students.put(s.get("ID").getAsInt(), s);
        }
        for (JsonElement e : data.getAsJsonArray("courses")) {
            signUps.put(e.getAsJsonObject().get("ID").getAsInt(), ids(e.getAsJsonObject().getAsJsonArray("students")));
        }
        for (JsonElement e : data.getAsJsonArray("packages")) {
            packageOwners.put(e.getAsJsonObject().get("id").getAsInt(), ids(e.getAsJsonObject().getAsJsonArray("students")));
        }
    }

    public static SchoolApiServer start(String host, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        final SchoolApiServer api = new SchoolApiServer(http);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                api.handle(exchange);
            }
        });
        http.start();
        LOG.info("school API listening on " + host + ":" + port);
        return api;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        String host = args.length > 0 ? args[0] : "host.example";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        start(host, port);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            LOG.info(method + " " + ex.getRequestURI().getRawPath()
                    + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery())
                    + " " + ex.getProtocol());
            if (path.startsWith("/pic/")) {
                servePic(ex, path.substring("/pic/".length()));
                return;
            }
            if (!API_PATHS.contains(path)) {
                send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes("UTF-8"));
                return;
            }
            if (!"POST".equals(method)) {
                send(ex, 405, "text/plain; charset=utf-8", "Method Not Allowed".getBytes("UTF-8"));
                return;
            }
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            q.putAll(parseQuery(body.toString("UTF-8")));
            JsonObject answer;
            synchronized (this) {
                answer = route(path, q);
            }
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes("UTF-8"));
        } finally {
            ex.close();
        }
    }

    private void servePic(HttpExchange ex, String name) throws IOException {
        for (JsonElement v : data.getAsJsonArray("versions")) {
            if (name.equals(v.getAsJsonObject().get("DIR").getAsString())) {
                send(ex, 200, "application/vnd.android.package-archive", apkBytes(name));
                return;
            }
        }
        for (JsonElement e : data.getAsJsonArray("images")) {
            if (name.equals(e.getAsString())) {
                send(ex, 200, "image/png", png);
                return;
            }
        }
        send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes("UTF-8"));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            q.put(k, v);
        }
        return q;
    }

    private JsonObject route(String path, Map<String, String> q) {
        switch (path) {
            case "/student/api/getIdentifyCode": return identifyCode(q.get("phone"));
            case "/student/api/regStudent": return register(q.get("phone"), q.get("pwd"), q.get("identifyCode"));
            case "/student/api/login": return login(q.get("nickName"), q.get("pwd"));
            case "/student/api/loginByCode": return loginByCode(q.get("phone"), q.get("identifyCode"));
            case "/student/api/getStudentById": return studentById(q.get("studentId"));
            case "/student/api/getTeacherMsg": return teacherMsg(q.get("teacherId"));
            case "/student/api/getAllGrade": return schoolList(q.get("school_Id"), "grades");
            case "/student/api/getSubjectList": return schoolList(q.get("school_Id"), "subjects");
            case "/student/api/apkVersion": return apkVersion(q.get("plat_type"));
            case "/live/api/getFirstPageLiveRev": return courses(q.get("school_Id"), null, null, true, q.get("pageNo"), q.get("rowCount"));
            case "/live/api/getLiveRev": return courses(q.get("school_Id"), q.get("gradeId"), q.get("subjectId"), false, q.get("pageNo"), q.get("rowCount"));
            case "/live/api/liveRegCourse": return myCourses(q.get("studentId"));
            case "/live/api/getCourseByIdNew": return courseDetail(q.get("studentId"), q.get("courseId"));
            case "/live/api/getPlayBackUrl": return playBackUrl(q.get("lectureId"), q.get("courseId"));
            case "/live/api/playback": return play(q.get("studentId"), "playback");
            case "/live/api/playLecture": return play(q.get("studentId"), "playLecture");
            case "/live/api/freeBuy": return signUp(q, false);
            case "/buyCourse/buy": return signUp(q, true);
            case "/live/package/getMyPackage": return myPackages(q.get("studentId"));
            case "/live/package/getPackageDetail": return packageDetail(q.get("packageId"));
            case "/vip/api/myVip": return myVip(q.get("studentId"));
            case "/vip/api/getVipList": return answer(OK, "获取成功", data.getAsJsonArray("vipCards"));
            case "/vip/api/createVipOrder": return vipOrder(q.get("studentId"), q.get("vipId"), q.get("payWay"));
            case "/pay/notify": return payNotify(q.get("out_trade_no"));
            case "/api/student/loginNew": return liveLogin(q.get("username"), q.get("password"));
            case "/buyCourse/addGroupMember": return addGroupMember(q.get("studentId"), q.get("roomId"));
            case "/live/api/dealLeatureRoomSize": return roomSize(q.get("studentId"), q.get("roomId"), q.get("flag"));
            default: return answer(FAIL, "未知接口", null);
        }
    }

    // ---------------------------------------------------------------- students

    private JsonObject identifyCode(String phone) {
        if (!isPhone(phone)) {
            return answer(BAD_PARAM, "请输入正确的手机号", null);
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        LOG.info("SMS " + phone + " " + code);
        return answer(OK, "验证码已发送", null);
    }

    /** Checks the code sent to this phone; a matching code is used up. Null when it matches. */
    private String checkCode(String phone, String code) {
        if (isEmpty(code)) {
            return "请输入验证码";
        }
        String sent = codes.get(phone);
        if (sent == null || !sent.equals(code)) {
            return "验证码错误";
        }
        codes.remove(phone);
        return null;
    }

    private JsonObject register(String phone, String pwd, String code) {
        if (!isPhone(phone)) {
            return answer(BAD_PARAM, "请输入正确的手机号", null);
        }
        if (isEmpty(pwd)) {
            return answer(BAD_PARAM, "请输入密码", null);
        }
        if (studentByPhone(phone) != null) {
            return answer(FAIL, "该手机号已注册", null);
        }
        String wrong = checkCode(phone, code);
        if (wrong != null) {
            return answer(FAIL, wrong, null);
        }
        int id = 1;
        for (int known : students.keySet()) {
            id = Math.max(id, known + 1);
        }
        JsonObject school = data.getAsJsonArray("schools").get(0).getAsJsonObject();
        JsonObject s = new JsonObject();
        s.addProperty("ID", id);
        s.addProperty("STU_NUM", String.valueOf(100000 + id));
        s.addProperty("USERNAME", phone);
        s.addProperty("NAME", phone);
        s.addProperty("NICKNAME", phone);
        s.addProperty("PHONE", phone);
        s.addProperty("PASSWORD", pwd);
        s.addProperty("SCHOOL_ID", school.get("ID").getAsInt());
        s.addProperty("schoolName", school.get("NAME").getAsString());
        s.addProperty("GRADE_ID", 0);
        s.addProperty("STATUS", 1);
        s.addProperty("HEAD_IMG", data.get("defaultAvatar").getAsString());
        s.addProperty("avatar", data.get("defaultAvatar").getAsString());
        s.addProperty("CREATE_TIME", format(new Date()));
        s.addProperty("vipId", 0);
        s.addProperty("VIP_START_TIME", "");
        s.addProperty("VIP_END_TIME", "");
        students.put(id, s);
        return answer(OK, "注册成功", userJson(s));
    }

    private JsonObject login(String account, String pwd) {
        if (isEmpty(account) || isEmpty(pwd)) {
            return answer(BAD_PARAM, "请输入用户名和密码", null);
        }
        JsonObject s = studentByAccount(account);
        if (s == null || !pwd.equals(str(s, "PASSWORD"))) {
            return answer(FAIL, "用户名或密码错误", null);
        }
        return answer(OK, "登录成功", userJson(s));
    }

    private JsonObject loginByCode(String phone, String code) {
        JsonObject s = isEmpty(phone) ? null : studentByPhone(phone);
        if (s == null) {
            return answer(FAIL, "该手机号未注册", null);
        }
        String wrong = checkCode(phone, code);
        if (wrong != null) {
            return answer(FAIL, wrong, null);
        }
        return answer(OK, "登录成功", userJson(s));
    }

    private JsonObject studentById(String id) {
        JsonObject s = student(id);
        return s == null ? answer(FAIL, "学生不存在", null) : answer(OK, "获取成功", userJson(s));
    }

    private JsonObject liveLogin(String account, String pwd) {
        JsonObject s = isEmpty(account) ? null : studentByAccount(account);
        if (s == null || pwd == null || !pwd.equals(str(s, "PASSWORD"))) {
            return answer(FAIL, "用户名或密码错误", null);
        }
        String sig = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        JsonObject items = new JsonObject();
        items.addProperty("id", str(s, "ID"));
        items.addProperty("sig", sig);
        return answer(OK, "登录成功", items);
    }

    private JsonObject play(String studentId, String kind) {
        JsonObject s = student(studentId);
        if (s == null) {
            return answer(FAIL, "学生不存在", null);
        }
        String key = kind + ":" + s.get("ID").getAsInt();
        int count = (plays.containsKey(key) ? plays.get(key) : 0) + 1;
        plays.put(key, count);
        JsonObject items = new JsonObject();
        items.addProperty("count", count);
        return answer(OK, "记录成功", items);
    }

    private JsonObject userJson(JsonObject s) {
        JsonObject u = copy(s);
        u.addProperty("IS_VIP", isVip(s) ? 1 : 0);
        return u;
    }

    private boolean isVip(JsonObject s) {
        Date end = parse(str(s, "VIP_END_TIME"));
        return s.get("vipId").getAsInt() > 0 && end != null && end.after(new Date());
    }

    private JsonObject student(String id) {
        Integer i = toInt(id);
        return i == null ? null : students.get(i);
    }

    private JsonObject studentByPhone(String phone) {
        for (JsonObject s : students.values()) {
            if (phone.equals(str(s, "PHONE"))) {
                return s;
            }
        }
        return null;
    }

    private JsonObject studentByAccount(String account) {
        for (JsonObject s : students.values()) {
            if (account.equals(str(s, "STU_NUM")) || account.equals(str(s, "PHONE")) || account.equals(str(s, "USERNAME"))) {
                return s;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- school, teachers, version

    private JsonObject schoolList(String schoolId, String key) {
        JsonObject school = school(schoolId);
        return school == null ? answer(FAIL, "学校不存在", null) : answer(OK, "获取成功", school.getAsJsonArray(key));
    }

    private JsonObject school(String id) {
        Integer i = toInt(id);
        for (JsonElement e : data.getAsJsonArray("schools")) {
            if (i != null && e.getAsJsonObject().get("ID").getAsInt() == i) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject teacher(int id) {
        for (JsonElement e : data.getAsJsonArray("teachers")) {
            if (e.getAsJsonObject().get("ID").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** teacherId may list several ids ("1,2"); the page of the first known one is answered. */
    private JsonObject teacherMsg(String teacherIds) {
        if (teacherIds != null) {
            for (String part : teacherIds.split(",")) {
                Integer id = toInt(part.trim());
                JsonObject t = id == null ? null : teacher(id);
                if (t != null) {
                    return answer(OK, "获取成功", t.get("PAGE_IMG"));
                }
            }
        }
        return answer(FAIL, "教师不存在", null);
    }

    private JsonObject apkVersion(String platType) {
        JsonObject newest = null;
        Integer plat = toInt(platType);
        for (JsonElement e : data.getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            if (plat != null && v.get("PLAT_TYPE").getAsInt() == plat && v.get("STATUS").getAsInt() == 1
                    && (newest == null || v.get("VERSION_CODE").getAsInt() > newest.get("VERSION_CODE").getAsInt())) {
                newest = v;
            }
        }
        return newest == null ? answer(FAIL, "暂无版本信息", null) : answer(OK, "获取成功", newest);
    }

    // ---------------------------------------------------------------- courses

    private JsonObject course(Integer id) {
        for (JsonElement e : data.getAsJsonArray("courses")) {
            if (id != null && e.getAsJsonObject().get("ID").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A course as the lists show it: data fields, teacher names and sign-up numbers. */
    private JsonObject courseJson(JsonObject c) {
        JsonObject o = copy(c);
        o.remove("students");
        o.remove("lectures");
        Set<Integer> signed = signUps.get(c.get("ID").getAsInt());
        int limit = c.get("LIMIT_NUM").getAsInt();
        StringBuilder names = new StringBuilder();
        for (String part : str(c, "TEACHERIDS").split(",")) {
            Integer tid = toInt(part.trim());
            JsonObject t = tid == null ? null : teacher(tid);
            if (t != null) {
                names.append(names.length() == 0 ? "" : ",").append(str(t, "NAME"));
            }
        }
        o.addProperty("TEACHER_NAME", names.toString());
        o.addProperty("signup_num", signed.size());
        o.addProperty("is_full", limit > 0 && signed.size() >= limit ? 1 : 0);
        o.addProperty("lectureCount", c.getAsJsonArray("lectures").size());
        return o;
    }

    private JsonArray lecturesJson(JsonObject c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("lectures")) {
            JsonObject l = copy(e.getAsJsonObject());
            String replay = str(l, "replayUrl");
            l.remove("replayUrl");
            JsonObject t = teacher(l.get("teracherId").getAsInt());
            l.addProperty("courseId", c.get("ID").getAsInt());
            l.addProperty("COURSE_ID", c.get("ID").getAsInt());
            l.addProperty("COURSE_NAME", str(c, "NAME"));
            l.addProperty("teacherName", t == null ? "" : str(t, "NAME"));
            if (!l.has("playBackKey")) { // a lecture may offer a replay whose address is not there yet
                l.addProperty("playBackKey", l.get("type").getAsInt() == 2 && !replay.isEmpty() ? "1" : "0");
            }
            list.add(l);
        }
        return list;
    }

    private JsonObject courses(String schoolId, String gradeId, String subjectId, boolean home, String pageNo, String rowCount) {
        JsonObject school = school(schoolId);
        if (school == null) {
            return answer(FAIL, "学校不存在", null);
        }
        Integer page = toInt(pageNo);
        Integer rows = toInt(rowCount);
        if (page == null || rows == null || page < 1 || rows < 1) {
            return answer(BAD_PARAM, "分页参数错误", null);
        }
        JsonArray all = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("SCHOOL_ID").getAsInt() != school.get("ID").getAsInt() || c.get("IS_PUBLISH").getAsInt() != 1
                    || (home && c.get("IS_RECOMMEND").getAsInt() != 1)
                    || (!isEmpty(gradeId) && !gradeId.equals(str(c, "GRADE_ID")))
                    || (!isEmpty(subjectId) && !subjectId.equals(str(c, "SUBJECT_ID")))) {
                continue;
            }
            all.add(courseJson(c));
        }
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * rows; i < all.size() && i < page * rows; i++) {
            pageItems.add(all.get(i));
        }
        return answer(OK, "获取成功", pageItems);
    }

    private JsonObject myCourses(String studentId) {
        JsonObject s = student(studentId);
        if (s == null) {
            return answer(FAIL, "学生不存在", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("courses")) {
            if (signUps.get(e.getAsJsonObject().get("ID").getAsInt()).contains(s.get("ID").getAsInt())) {
                JsonObject o = courseJson(e.getAsJsonObject());
                o.addProperty("sign_up", 1);
                list.add(o);
            }
        }
        return answer(OK, "获取成功", list);
    }

    /** studentId 0 (not logged in) gets the course with sign_up 0. */
    private JsonObject courseDetail(String studentId, String courseId) {
        JsonObject c = course(toInt(courseId));
        if (c == null) {
            return answer(FAIL, "课程不存在", null);
        }
        Integer sid = toInt(studentId);
        JsonObject o = courseJson(c);
        o.addProperty("sign_up", sid != null && signUps.get(c.get("ID").getAsInt()).contains(sid) ? 1 : 0);
        o.addProperty("studentId", sid == null ? 0 : sid);
        o.add("listLecture", lecturesJson(c));
        JsonArray teachers = new JsonArray();
        for (String part : str(c, "TEACHERIDS").split(",")) {
            Integer tid = toInt(part.trim());
            JsonObject t = tid == null ? null : teacher(tid);
            if (t != null) {
                JsonObject to = copy(t);
                to.addProperty("COURSE_ID", c.get("ID").getAsInt());
                teachers.add(to);
            }
        }
        o.add("listTeacher", teachers);
        return answer(OK, "获取成功", o);
    }

    private JsonObject lecture(String lectureId, String roomId) {
        for (JsonElement ce : data.getAsJsonArray("courses")) {
            for (JsonElement le : ce.getAsJsonObject().getAsJsonArray("lectures")) {
                JsonObject l = le.getAsJsonObject();
                if ((lectureId != null && lectureId.equals(str(l, "ID"))) || (roomId != null && roomId.equals(str(l, "ROOM_ID")))) {
                    return l;
                }
            }
        }
        return null;
    }

    private JsonObject playBackUrl(String lectureId, String courseId) {
        JsonObject c = course(toInt(courseId));
        JsonObject l = lecture(lectureId, null);
        if (c == null || l == null || !c.getAsJsonArray("lectures").contains(l)) {
            return answer(FAIL, "课节不存在", null);
        }
        JsonObject items = new JsonObject();
        items.addProperty("url", l.get("type").getAsInt() == 2 ? str(l, "replayUrl") : "");
        return answer(OK, "获取成功", items);
    }

    // ---------------------------------------------------------------- sign-up, orders, VIP

    /** freeBuy (paid == false) signs up at once; buy makes an order that signs up when paid. */
    private JsonObject signUp(Map<String, String> q, boolean paid) {
        JsonObject c = course(toInt(q.get("cid")));
        if (c == null) {
            return answer(FAIL, "课程不存在", null);
        }
        JsonObject s = student(q.get("studentId"));
        if (s == null) {
            return answer(FAIL, "学生不存在", null);
        }
        int sid = s.get("ID").getAsInt();
        Set<Integer> signed = signUps.get(c.get("ID").getAsInt());
        int limit = c.get("LIMIT_NUM").getAsInt();
        if (signed.contains(sid)) {
            return answer(FAIL, "您已报名该课程", null);
        }
        if (limit > 0 && signed.size() >= limit) {
            return answer(FAIL, "该课程已报满", null);
        }
        String promote = q.get("promote");
        if (c.get("IS_PROMOTE").getAsInt() == 1 && !isEmpty(promote) && !promote.equals(str(c, "QR_CODE"))) {
            return answer(FAIL, "推广码无效", null);
        }
        double fee = c.get("price").getAsDouble();
        if (isVip(s) && Arrays.asList(str(c, "buy_vip").split(",")).contains(str(s, "vipId"))) {
            fee = 0;
        }
        if (!paid && fee > 0) {
            return answer(FAIL, "该课程为付费课程，请购买后学习", null);
        }
        if (paid && fee <= 0) {
            return answer(FAIL, "该课程可免费报名", null);
        }
        JsonObject order = newOrder("C", sid, fee, q.get("payType"));
        order.addProperty("courseId", c.get("ID").getAsInt());
        order.addProperty("promote", promote == null ? "" : promote);
        if (!paid) {
            order.addProperty("paid", true);
            signed.add(sid);
        }
        JsonObject items = new JsonObject();
        items.addProperty("out_trade_no", str(order, "order_num"));
        items.addProperty("total_fee", fee);
        items.addProperty("notify_url", data.get("notify_url").getAsString());
        return answer(OK, paid ? "下单成功" : "报名成功", items);
    }

    private JsonObject newOrder(String kind, int studentId, double fee, String payType) {
        String no = kind + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++orderSeq);
        JsonObject order = new JsonObject();
        order.addProperty("order_num", no);
        order.addProperty("studentId", studentId);
        order.addProperty("price", fee);
        order.addProperty("payType", payType == null ? "" : payType);
        order.addProperty("paid", false);
        orders.put(no, order);
        return order;
    }

    private JsonObject vipCard(Integer id) {
        for (JsonElement e : data.getAsJsonArray("vipCards")) {
            if (id != null && e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject vipOrder(String studentId, String vipId, String payWay) {
        JsonObject s = student(studentId);
        if (s == null) {
            return answer(FAIL, "学生不存在", null);
        }
        JsonObject card = vipCard(toInt(vipId));
        if (card == null) {
            return answer(FAIL, "会员卡不存在", null);
        }
        JsonObject order = newOrder("V", s.get("ID").getAsInt(), card.get("fee").getAsDouble(), payWay);
        order.addProperty("vipId", card.get("id").getAsInt());
        JsonObject items = new JsonObject();
        items.addProperty("order_num", str(order, "order_num"));
        items.addProperty("price", card.get("fee").getAsDouble());
        items.addProperty("notify_url", data.get("notify_url").getAsString());
        return answer(OK, "下单成功", items);
    }

    /** The notify_url handed out with orders: marks the order paid and grants what it bought. */
    private JsonObject payNotify(String orderNo) {
        JsonObject order = orderNo == null ? null : orders.get(orderNo);
        if (order == null) {
            return answer(FAIL, "订单不存在", null);
        }
        if (order.get("paid").getAsBoolean()) {
            return answer(OK, "订单已支付", null);
        }
        order.addProperty("paid", true);
        JsonObject s = students.get(order.get("studentId").getAsInt());
        if (order.has("courseId")) {
            signUps.get(order.get("courseId").getAsInt()).add(s.get("ID").getAsInt());
        } else {
            JsonObject card = vipCard(order.get("vipId").getAsInt());
            Date from = isVip(s) ? parse(str(s, "VIP_END_TIME")) : new Date();
            if (!isVip(s)) {
                s.addProperty("VIP_START_TIME", format(from));
            }
            s.addProperty("vipId", card.get("id").getAsInt());
            s.addProperty("VIP_END_TIME", format(new Date(from.getTime() + card.get("days").getAsLong() * 24 * 3600 * 1000)));
        }
        return answer(OK, "支付成功", null);
    }

    private JsonObject myVip(String studentId) {
        JsonObject s = student(studentId);
        if (s == null) {
            return answer(FAIL, "学生不存在", null);
        }
        JsonObject items = new JsonObject();
        if (!isVip(s)) {
            // no card: an empty card state that ends now
            items.addProperty("vipId", 0);
            items.addProperty("vipName", "");
            items.addProperty("info", "");
            items.addProperty("endTimeL", System.currentTimeMillis());
            return answer(OK, "获取成功", items);
        }
        JsonObject card = vipCard(s.get("vipId").getAsInt());
        items.addProperty("vipId", card.get("id").getAsInt());
        items.addProperty("vipName", str(card, "name"));
        items.addProperty("info", str(card, "info"));
        items.addProperty("startTime", str(s, "VIP_START_TIME"));
        items.addProperty("endTime", str(s, "VIP_END_TIME"));
        items.addProperty("endTimeL", parse(str(s, "VIP_END_TIME")).getTime());
        return answer(OK, "获取成功", items);
    }

    // ---------------------------------------------------------------- packages

    private JsonObject pkg(Integer id) {
        for (JsonElement e : data.getAsJsonArray("packages")) {
            if (id != null && e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject packageJson(JsonObject p) {
        JsonObject o = copy(p);
        o.remove("courseIds");
        o.remove("students");
        return o;
    }

    private JsonObject myPackages(String studentId) {
        JsonObject s = student(studentId);
        if (s == null) {
            return answer(FAIL, "学生不存在", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            if (packageOwners.get(p.get("id").getAsInt()).contains(s.get("ID").getAsInt())) {
                list.add(packageJson(p));
            }
        }
        return answer(OK, "获取成功", list);
    }

    private JsonObject packageDetail(String packageId) {
        JsonObject p = pkg(toInt(packageId));
        if (p == null) {
            return answer(FAIL, "课程包不存在", null);
        }
        JsonObject o = packageJson(p);
        JsonArray lectures = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("courseIds")) {
            lectures.addAll(lecturesJson(course(id.getAsInt())));
        }
        o.add("listLecture", lectures);
        return answer(OK, "获取成功", o);
    }

    // ---------------------------------------------------------------- live rooms

    private JsonObject addGroupMember(String studentId, String roomId) {
        JsonObject s = student(studentId);
        if (s == null) {
            return answer(FAIL, "学生不存在", null);
        }
        if (isEmpty(roomId) || lecture(null, roomId) == null) {
            return answer(FAIL, "直播间不存在", null);
        }
        if (!roomMembers.containsKey(roomId)) {
            roomMembers.put(roomId, new LinkedHashSet<Integer>());
        }
        boolean added = roomMembers.get(roomId).add(s.get("ID").getAsInt());
        return answer(OK, added ? "加入成功" : "已是群成员", null);
    }

    /** flag 1 joins the room's online list, 0 leaves it; answers the room's online count. */
    private JsonObject roomSize(String studentId, String roomId, String flag) {
        JsonObject s = student(studentId);
        if (s == null) {
            return answer(FAIL, "学生不存在", null);
        }
        if (isEmpty(roomId) || lecture(null, roomId) == null) {
            return answer(FAIL, "直播间不存在", null);
        }
        Integer f = toInt(flag);
        if (f == null || (f != 0 && f != 1)) {
            return answer(BAD_PARAM, "参数错误", null);
        }
        if (!roomOnline.containsKey(roomId)) {
            roomOnline.put(roomId, new LinkedHashSet<Integer>());
        }
        Set<Integer> online = roomOnline.get(roomId);
        if (f == 1) {
            online.add(s.get("ID").getAsInt());
        } else {
            online.remove(s.get("ID").getAsInt());
        }
        JsonObject items = new JsonObject();
        items.addProperty("roomId", roomId);
        items.addProperty("onlineCount", online.size());
        return answer(OK, "获取成功", items);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject answer(String code, String message, JsonElement items) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("items", items == null ? JsonNull.INSTANCE : items);
        return o;
    }

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private static Set<Integer> ids(JsonArray a) {
        Set<Integer> set = new HashSet<>();
        for (JsonElement e : a) {
            set.add(e.getAsInt());
        }
        return set;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Integer toInt(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    private static String format(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    private static Date parse(String s) {
        try {
            return s == null || s.isEmpty() ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The served apk: a small file of bytes named after the version. */
    private static byte[] apkBytes(String name) throws UnsupportedEncodingException {
        byte[] head = ("stand-in apk " + name + "\n").getBytes("UTF-8");
        byte[] body = new byte[2048];
        System.arraycopy(head, 0, body, 0, Math.min(head.length, body.length));
        return body;
    }

    /** A solid-colour RGB PNG of the given size. */
    private static byte[] makePng(int w, int h, int r, int g, int b) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(raw);
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(r);
                    z.write(g);
                    z.write(b);
                }
            }
            z.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[] {8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes("US-ASCII");
        d.writeInt(body.length);
        d.write(t);
        d.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        d.writeInt((int) crc.getValue());
    }
}
