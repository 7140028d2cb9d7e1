// Stands in for the app's API server (which cannot be had): in-memory state seeded from seed.json.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StubServer {
    private static final Map<String, String> CAPTCHAS = new HashMap<>(); // 手机号 -> 最近一次验证码
    private static final Map<String, String> PAGES = Map.of("YHXY", "用户协议", "YSZC", "隐私政策", "GYWM", "关于我们");
    private static final long DAY = 24L * 3600 * 1000;

    private final HttpServer server;
    private final List<JSONObject> collections = new ArrayList<>(); // 按 sort 排序
    private final Map<Long, JSONObject> byId = new HashMap<>();
    private final JSONArray tags = new JSONArray();
    private final JSONObject versions;
    private final Map<String, byte[]> oss = new HashMap<>();
    private final Map<String, String> ossTypes = new HashMap<>();
    private final Map<Long, JSONObject> users = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, List<JSONObject>> records = new HashMap<>(); // "uid/like|collect|browse" -> 记录，最新在前
    private final byte[] video, apk;
    private long nextId = 1;

    /** 测试用：某手机号最近一次收到的验证码。 */
    public static synchronized String captchaFor(String phone) {
        return CAPTCHAS.get(phone);
    }

    /** 测试用：改某类应用的最新版本号。 */
    public void setVersion(String category, String version) {
        versions.getJSONObject(category).put("version", version);
    }

    private StubServer(int port) throws IOException {
        JSONObject seed = JSON.parseObject(new String(read("seed.json"), StandardCharsets.UTF_8));
        video = read("video.mp4");
        apk = read("app.apk");
        String cover = store(read(seed.getString("cover")), "image/png");
        JSONArray ts = seed.getJSONArray("tags");
        for (int i = 0; i < ts.size(); i++) {
            JSONObject t = ts.getJSONObject(i);
            t.put("id", String.valueOf(i + 1));
            t.put("sort", i + 1);
            t.put("isTop", 0);
            t.put("state", "1");
            t.put("isDel", "0");
            tags.add(t);
        }
        versions = seed.getJSONObject("versions");
        long now = System.currentTimeMillis();
        JSONArray cs = seed.getJSONArray("collections");
        for (int i = 0; i < cs.size(); i++) {
            JSONObject c = cs.getJSONObject(i);
            long id = i + 1;
            c.put("id", id);
            c.put("sort", i + 1);
            c.put("cover", cover);
            c.put("releaseDate", now - c.getIntValue("days") * DAY);
            c.remove("days");
            c.put("isCompleted", c.getIntValue("episodesQuantity") == c.getIntValue("totalEpisodesQuantity") ? 1 : 0);
            c.put("isTop", c.containsKey("isTop") ? c.getIntValue("isTop") : 1);
            c.put("registration", "网络剧备案号：(2024)第" + (1000 + id) + "号");
            collections.add(c);
            byId.put(id, c);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub API server on http://127.0.0.1:" + s.port() + "/");
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/" + name)) {
            return in.readAllBytes();
        }
    }

    private String store(byte[] bytes, String type) {
        String id = String.valueOf(nextId++);
        oss.put(id, bytes);
        ossTypes.put(id, type);
        return id;
    }

    /** 二进制/HTML 应答。 */
    private record Raw(int status, String type, byte[] bytes) {
    }

    private static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        // 原样取请求目标：以 "//" 开头的路径不能交给 URI 解析（会被当成主机名）
        String path = ex.getRequestURI().toString().replaceFirst("^https?://[^/]*", "").split("\\?")[0]
                .replaceAll("/+", "/").replaceFirst("^/", "");
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
        Object out;
        synchronized (this) {
            try {
                out = route(ex, path, body, base);
            } catch (Fail f) {
                out = res(500, f.getMessage(), null);
            } catch (RuntimeException e) {
                out = res(500, "参数错误", null);
            }
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw(200, "application/json;charset=UTF-8", JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type());
        ex.sendResponseHeaders(raw.status(), raw.bytes().length == 0 ? -1 : raw.bytes().length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.bytes());
        }
    }

    private static JSONObject res(int code, String msg, Object data) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    private static JSONObject ok(Object data) {
        return res(200, "success", data);
    }

    private Object route(HttpExchange ex, String p, byte[] body, String base) {
        if (p.startsWith("oss/") && !p.equals("oss/upload")) {
            String id = p.substring(4);
            return oss.containsKey(id) ? new Raw(200, ossTypes.get(id), oss.get(id)) : notFound();
        }
        if (p.startsWith("media/")) return new Raw(200, "video/mp4", video);
        if (p.equals("files/app.apk")) return new Raw(200, "application/vnd.android.package-archive", apk);
        if (p.startsWith("member/sys-explains/getView/")) {
            String title = PAGES.get(p.substring(p.lastIndexOf('/') + 1));
            if (title == null) return notFound();
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3><p>本页面为" + title + "内容。</p></body></html>";
            return new Raw(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }
        Long uid = null;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.toLowerCase().startsWith("bearer ")) uid = tokens.get(auth.substring(7).trim());
        if ((p.startsWith("member/member") || p.equals("oauth/logOut") || p.equals("oss/upload")) && uid == null)
            return res(401, "登录已失效，请重新登录", null);
        if (p.equals("oss/upload")) return upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
        JSONObject q = body.length == 0 ? new JSONObject() : JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        if (p.startsWith("member/member-")) return record(p.substring(14), q, uid);
        switch (p) {
            case "oauth/checkToken":
                return ok(tokens.containsKey(q.getString("token")));
            case "oauth/getSmsCaptcha": {
                String phone = need(q, "phone", "手机号不能为空");
                String code = String.format("%04d", new Random().nextInt(10000));
                synchronized (StubServer.class) {
                    CAPTCHAS.put(phone, code);
                }
                System.out.println("[stub] SMS captcha for " + phone + ": " + code);
                return ok(null);
            }
            case "oauth/appAuthorize": {
                String phone = checkCaptcha(q);
                JSONObject u = users.values().stream().filter(x -> phone.equals(x.getString("phone"))).findFirst().orElse(null);
                if (u == null) {
                    u = new JSONObject();
                    u.put("id", nextId++);
                    u.put("phone", phone);
                    u.put("name", phone.substring(Math.max(0, phone.length() - 4)));
                    u.put("headImage", "");
                    u.put("teenMode", 0);
                    users.put(u.getLong("id"), u);
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u.getLong("id"));
                JSONObject d = new JSONObject();
                d.put("accessToken", token);
                d.put("phone", phone);
                return ok(d);
            }
            case "oauth/logOut":
                tokens.remove(auth.substring(7).trim());
                return ok(null);
            case "member/member/cancel": {
                long id = uid;
                users.remove(id);
                tokens.values().removeIf(v -> v == id);
                records.keySet().removeIf(k -> k.startsWith(id + "/"));
                return ok(null);
            }
            case "member/member/get": {
                JSONObject d = new JSONObject();
                d.putAll(users.get(uid));
                d.put("browseNum", recs(uid, "browse").size());
                d.put("collectNum", recs(uid, "collect").size());
                d.put("likeNum", recs(uid, "like").size());
                return ok(d);
            }
            case "member/member/updateName":
                users.get(uid).put("name", need(q, "name", "昵称不能为空"));
                return ok(null);
            case "member/member/updateHeadImage":
                users.get(uid).put("headImage", need(q, "headImage", "头像不能为空"));
                return ok(null);
            case "member/member/updateTeenMode":
                need(q, "teenMode", "参数错误");
                users.get(uid).put("teenMode", q.get("teenMode"));
                return ok(null);
            case "member/member/updatePhone": {
                String phone = checkCaptcha(q);
                Long owner = uid;
                if (users.values().stream().anyMatch(x -> phone.equals(x.getString("phone")) && !owner.equals(x.getLong("id"))))
                    throw new Fail("该手机号已被使用");
                users.get(uid).put("phone", phone);
                return ok(null);
            }
            case "member/tag/list":
                return ok(tags);
            case "member/collection/page": {
                String tag = q.getString("tag"), title = q.getString("title");
                return ok(page(q, filter(c -> (isEmpty(tag) || Arrays.asList(c.getString("tags").split(",")).contains(tag))
                        && (isEmpty(title) || c.getString("title").contains(title) || c.getString("tags").contains(title))), uid));
            }
            case "member/collection/pageTop":
                return ok(page(q, filter(c -> c.getIntValue("isTop") == 1), uid));
            case "member/collection/pageHot": {
                List<JSONObject> l = filter(c -> true);
                l.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("viewNum")).reversed());
                return ok(page(q, l, uid));
            }
            case "member/collection/pageNew": {
                List<JSONObject> l = filter(c -> true);
                l.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("releaseDate")).reversed());
                return ok(page(q, l, uid));
            }
            case "member/collection/get":
                return ok(detail(collection(q.getLong("id")), uid, base));
            case "app/app-version/getLast": {
                JSONObject v = versions.getJSONObject(q.getString("category"));
                if (v == null) throw new Fail("暂无版本信息");
                JSONObject d = new JSONObject();
                d.putAll(v);
                d.put("path", base + "files/app.apk");
                return ok(d);
            }
            default:
                return res(404, "接口不存在", null);
        }
    }

    private static Raw notFound() {
        return new Raw(404, "text/plain;charset=UTF-8", "Not Found".getBytes(StandardCharsets.UTF_8));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String need(JSONObject q, String key, String msg) {
        String v = q.getString(key);
        if (isEmpty(v)) throw new Fail(msg);
        return v;
    }

    private static String checkCaptcha(JSONObject q) {
        String phone = need(q, "phone", "手机号不能为空");
        String captcha = q.getString("captcha");
        synchronized (StubServer.class) {
            if (captcha == null || !captcha.equals(CAPTCHAS.get(phone))) throw new Fail("验证码错误");
            CAPTCHAS.remove(phone);
        }
        return phone;
    }

    private JSONObject upload(String type, byte[] body) {
        if (type == null || !type.contains("boundary=")) throw new Fail("请选择文件");
        String sep = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        String s = new String(body, StandardCharsets.ISO_8859_1); // 一字节一字符，下标与字节一致
        for (int i = s.indexOf(sep); i >= 0; ) {
            int next = s.indexOf(sep, i + sep.length());
            int head = s.indexOf("\r\n\r\n", i);
            if (next < 0 || head < 0 || head > next) break;
            String h = s.substring(i, head);
            if (h.contains("name=\"file\"")) {
                int ct = h.toLowerCase().indexOf("content-type:");
                String partType = ct < 0 ? "application/octet-stream" : h.substring(ct + 13).split("\r\n")[0].trim();
                JSONObject d = new JSONObject();
                d.put("id", store(Arrays.copyOfRange(body, head + 4, next - 2), partType));
                JSONArray a = new JSONArray();
                a.add(d);
                return ok(a);
            }
            i = next;
        }
        throw new Fail("请选择文件");
    }

    private List<JSONObject> filter(Predicate<JSONObject> p) {
        return collections.stream().filter(p).collect(Collectors.toList());
    }

    private JSONObject collection(Long id) {
        JSONObject c = id == null ? null : byId.get(id);
        if (c == null) throw new Fail("合集不存在");
        return c;
    }

    private List<JSONObject> recs(Long uid, String kind) {
        return records.computeIfAbsent(uid + "/" + kind, k -> new ArrayList<>());
    }

    private JSONObject browseOf(Long uid, long cid) {
        return uid == null ? null : recs(uid, "browse").stream().filter(r -> r.getLongValue("cid") == cid).findFirst().orElse(null);
    }

    private long count(String kind, long fid) {
        return records.entrySet().stream().filter(e -> e.getKey().endsWith("/" + kind))
                .flatMap(e -> e.getValue().stream()).filter(r -> r.getLongValue("fid") == fid).count();
    }

    private JSONObject item(JSONObject c, Long uid) {
        JSONObject o = new JSONObject();
        o.putAll(c);
        o.put("collectNum", count("collect", c.getLongValue("id")));
        JSONObject b = browseOf(uid, c.getLongValue("id"));
        if (b != null) o.put("lastBrowseEpisodeSort", b.getIntValue("sort"));
        return o;
    }

    private JSONObject page(JSONObject q, List<JSONObject> all, Long uid) {
        int num = Math.max(1, q.getIntValue("pageNum")), size = q.getIntValue("pageSize") > 0 ? q.getIntValue("pageSize") : 20;
        JSONArray list = new JSONArray();
        for (int i = (num - 1) * size; i < Math.min(num * size, all.size()); i++) list.add(item(all.get(i), uid));
        JSONObject d = new JSONObject();
        d.put("pageNum", num);
        d.put("pageSize", size);
        d.put("total", all.size());
        d.put("totalPage", (all.size() + size - 1) / size);
        d.put("list", list);
        return d;
    }

    private JSONObject detail(JSONObject c, Long uid, String base) {
        long cid = c.getLongValue("id");
        JSONObject d = item(c, uid);
        JSONArray eps = new JSONArray();
        for (int s = 1; s <= c.getIntValue("episodesQuantity"); s++) {
            long eid = cid * 1000 + s; // 剧集 id = 合集 id * 1000 + 集数
            JSONObject e = new JSONObject();
            e.put("id", eid);
            e.put("sort", s);
            e.put("collectionId", cid);
            e.put("cover", c.getString("cover"));
            e.put("video", base + "media/" + cid + "/" + s + ".mp4");
            e.put("likeNum", count("like", eid));
            e.put("isLike", uid != null && recs(uid, "like").stream().anyMatch(r -> r.getLongValue("fid") == eid) ? 1 : 0);
            eps.add(e);
        }
        d.put("episodeList", eps);
        List<String> own = Arrays.asList(c.getString("tags").split(","));
        JSONArray tagList = new JSONArray();
        for (String t : own) tagList.add(new JSONObject(Map.of("name", t)));
        d.put("tagList", tagList);
        JSONArray rec = new JSONArray();
        for (JSONObject o : filter(x -> x != c && Arrays.stream(x.getString("tags").split(",")).anyMatch(own::contains)))
            rec.add(item(o, uid));
        d.put("recommendList", new JSONObject(Map.of("list", rec)));
        d.put("isCollect", uid != null && recs(uid, "collect").stream().anyMatch(r -> r.getLongValue("fid") == cid) ? "1" : "0");
        d.put("lastBrowseEpisodeSort", d.getIntValue("lastBrowseEpisodeSort"));
        return d;
    }

    /** member/member-{like|collect|browse}/{add|has|remove|page|delete} */
    private JSONObject record(String op, JSONObject q, Long uid) {
        String kind = op.substring(0, op.indexOf('/'));
        if (!Set.of("like", "collect", "browse").contains(kind)) return res(404, "接口不存在", null);
        List<JSONObject> l = recs(uid, kind);
        Long fid = q.getLong("foreignId");
        switch (op.substring(op.indexOf('/') + 1)) {
            case "add": {
                if (fid == null) throw new Fail("参数错误");
                long cid = kind.equals("collect") ? fid : fid / 1000;
                int sort = kind.equals("collect") ? 0 : (int) (fid % 1000);
                JSONObject c = collection(cid);
                if (!kind.equals("collect") && (sort < 1 || sort > c.getIntValue("episodesQuantity"))) throw new Fail("剧集不存在");
                l.removeIf(r -> kind.equals("browse") ? r.getLongValue("cid") == cid : r.getLongValue("fid") == fid);
                JSONObject r = new JSONObject();
                r.put("fid", fid);
                r.put("cid", cid);
                r.put("sort", sort);
                l.add(0, r);
                if (kind.equals("browse")) c.put("viewNum", c.getLongValue("viewNum") + 1);
                return ok(null);
            }
            case "has":
                return ok(l.stream().anyMatch(r -> r.getLong("fid").equals(fid)));
            case "remove":
                l.removeIf(r -> r.getLong("fid").equals(fid));
                return ok(null);
            case "delete": {
                Set<Long> ids = new HashSet<>();
                JSONArray a = q.getJSONArray("ids");
                if (a == null || a.isEmpty()) throw new Fail("请选择要删除的记录");
                for (Object o : a) ids.add(Long.valueOf(String.valueOf(o)));
                l.removeIf(r -> ids.contains(r.getLong("cid")));
                return ok(null);
            }
            case "page": {
                JSONArray list = new JSONArray();
                Set<Long> seen = new HashSet<>();
                for (JSONObject r : l) {
                    long cid = r.getLongValue("cid");
                    if (!seen.add(cid)) continue;
                    JSONObject c = byId.get(cid), b = browseOf(uid, cid), o = new JSONObject();
                    o.put("collectionId", cid);
                    for (String k : List.of("title", "cover", "viewNum", "episodesQuantity", "totalEpisodesQuantity")) o.put(k, c.get(k));
                    o.put("lastBrowseEpisodeSort", b != null ? b.getIntValue("sort") : Math.max(1, r.getIntValue("sort")));
                    list.add(o);
                }
                JSONObject d = new JSONObject();
                d.put("total", list.size());
                d.put("list", list);
                return ok(d);
            }
            default:
                return res(404, "接口不存在", null);
        }
    }
}
