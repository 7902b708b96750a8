// Stands in for the app's backend (the ReaderService API), which can't be had: a small local HTTP server
// over stubs/backend/catalog.json, with users, coins, shelves and comments kept in memory.
package backend;

import com.eltavia.everyday.reader.utils.AesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.*;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {
    public static final String OK = "00000", SIGNED = "A0002", NO_COINS = "A0003", BOUGHT = "B0002";
    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static String base;
    private static Catalog cat;
    private static final Map<String, User> users = new HashMap<>();
    private static final Map<String, String> tokenByGaid = new HashMap<>();
    private static final Map<String, Deque<int[]>> grants = new HashMap<>();
    private static final List<Comment> comments = new ArrayList<>();
    private static final Map<String, Integer> clicks = new HashMap<>(), reads = new HashMap<>(), searchHits = new HashMap<>();

    static final class Chap {
        String id, ownerId, name, text;
        int price, pages;
    }

    static final class Book {
        String id, name, author, gender, typeId, tags, intro, updated;
        boolean finished, banner, editor, limitFree, comic;
        int clicks, stars, channel;
        List<Chap> chapters = new ArrayList<>();
    }

    static final class Comment {
        int pk;
        String bookId, userId, userName, time, content;
        Set<String> likes = new HashSet<>();
        int baseLikes;
    }

    static final class User {
        String token, id, gaid, nick, status = "VISITOR", sku = "";
        int coins, vip, gender, streak, lastGift;
        long vipExpire;
        LocalDate lastSign, doubled;
        Set<String> fav = new LinkedHashSet<>(), star = new HashSet<>(), bought = new HashSet<>(),
                unlocked = new HashSet<>(), readChapters = new HashSet<>(), readDaily = new HashSet<>(), gifted = new HashSet<>(), stamps = new HashSet<>();
        LinkedList<String> recent = new LinkedList<>();
        Map<String, Integer> daily = new HashMap<>();
        Map<String, Set<String>> comicActions = new HashMap<>();

        Set<String> comicSet(String actionType) { return comicActions.computeIfAbsent(String.valueOf(actionType), k -> new LinkedHashSet<>()); }

        int today(String kind) { return daily.getOrDefault(LocalDate.now() + kind, 0); }
        void count(String kind) { daily.merge(LocalDate.now() + kind, 1, Integer::sum); }
    }

    static final class Catalog {
        JsonObject raw, config;
        List<Book> books = new ArrayList<>(), comics = new ArrayList<>();
        Map<String, Chap> chapters = new HashMap<>();
        String source;
    }

    /** Starts on a free port of 127.0.0.1, sets System property api.base.url and returns that URL. */
    public static synchronized String start() { return start(0); }

    public static synchronized String start(int port) {
        if (server != null) return base;
        try {
            cat = load(Files.newBufferedReader(Paths.get(System.getProperty("backend.catalog", "stubs/backend/catalog.json")), StandardCharsets.UTF_8));
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        users.clear();
        tokenByGaid.clear();
        grants.clear();
        clicks.clear();
        reads.clear();
        searchHits.clear();
        comments.clear();
        for (JsonElement e : cat.raw.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = new Comment();
            c.pk = comments.size() + 1;
            c.bookId = s(o, "bookId");
            c.userId = "";
            c.userName = s(o, "userName");
            c.time = s(o, "time");
            c.content = s(o, "content");
            c.baseLikes = o.get("likes").getAsInt();
            comments.add(c);
        }
        server.createContext("/", BackendServer::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("api.base.url", base);
        return base;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** A test's own call: the drainage campaign that /guide/new/gp answers (null: none). */
    public static synchronized void setGuide(String explanation, String gpUrl) {
        JsonObject g = new JsonObject();
        g.addProperty("isSpring", explanation != null);
        g.addProperty("isRequire", false);
        g.addProperty("explanation", explanation == null ? "" : explanation);
        g.addProperty("gpUrl", gpUrl == null ? "" : gpUrl);
        cat.raw.add("guide", g);
    }

    /** A test's own grant: the next /auth/bill/verifyProduct of this token adds the coins (and VIP) instead of refusing. */
    public static synchronized void grantPurchase(String token, String skuId, int coins, boolean vip) {
        grants.computeIfAbsent(token, k -> new ArrayDeque<>()).add(new int[]{coins, vip ? 1 : 0});
        if (vip && users.containsKey(token)) users.get(token).sku = skuId;
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    private static Catalog load(Reader in) {
        Catalog c = new Catalog();
        c.raw = GSON.fromJson(in, JsonObject.class);
        c.config = c.raw.getAsJsonObject("config");
        c.source = s(c.raw, "source");
        for (String kind : new String[]{"books", "comics"}) {
            for (JsonElement e : c.raw.getAsJsonArray(kind)) {
                JsonObject o = e.getAsJsonObject();
                Book b = new Book();
                b.comic = kind.equals("comics");
                b.id = s(o, b.comic ? "comicsId" : "bookId");
                b.name = s(o, b.comic ? "name" : "bookName");
                b.author = s(o, b.comic ? "author" : "authorName");
                b.gender = s(o, "gender");
                b.typeId = s(o, "typeId");
                b.tags = s(o, b.comic ? "label" : "tags");
                b.intro = s(o, "intro");
                b.updated = s(o, "updated");
                b.finished = bool(o, "finished");
                b.banner = bool(o, "banner");
                b.editor = bool(o, "editor");
                b.limitFree = bool(o, "limitFree");
                b.clicks = o.get("clicks").getAsInt();
                b.stars = o.has("stars") ? o.get("stars").getAsInt() : 0;
                b.channel = o.has("bookChannel") ? o.get("bookChannel").getAsInt() : 0;
                for (JsonElement ce : o.getAsJsonArray("chapters")) {
                    JsonObject co = ce.getAsJsonObject();
                    Chap ch = new Chap();
                    ch.id = b.id + "-" + (b.chapters.size() + 1);
                    ch.ownerId = b.id;
                    ch.name = s(co, "name");
                    ch.text = s(co, "text");
                    ch.price = co.get("price").getAsInt();
                    ch.pages = co.has("pages") ? co.get("pages").getAsInt() : 0;
                    b.chapters.add(ch);
                    c.chapters.put(ch.id, ch);
                }
                (b.comic ? c.comics : c.books).add(b);
            }
        }
        return c;
    }

    // ---- HTTP plumbing ----

    private static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().trim();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            JsonObject body = raw.length > 0 && raw[0] == '{' ? GSON.fromJson(new String(raw, StandardCharsets.UTF_8), JsonObject.class) : new JsonObject();
            JsonObject out;
            synchronized (BackendServer.class) {
                User u = null;
                if (path.startsWith("/auth/")) {
                    String auth = ex.getRequestHeaders().getFirst("Authorization");
                    u = auth != null && auth.startsWith("Bearer ") ? users.get(auth.substring(7).trim()) : null;
                    if (u == null) {
                        send(ex, 401, "application/json", env("A0401", "unauthorized", null).toString().getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                }
                out = route(path, q, body, u);
            }
            if (out == null) out = env("C0404", "no such endpoint", null);
            send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "application/json", env("C0500", String.valueOf(e), null).toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(data); }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    private static Map<String, String> query(String raw) throws Exception {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static JsonObject env(String code, String msg, Object model) {
        JsonObject o = new JsonObject();
        o.addProperty("ok", OK.equals(code));
        o.addProperty("msg", msg);
        o.addProperty("rCode", code);
        o.addProperty("timestamp", System.currentTimeMillis());
        o.add("model", model instanceof JsonElement ? (JsonElement) model : GSON.toJsonTree(model));
        return o;
    }

    private static JsonObject ok(Object model) { return env(OK, "success", model); }

    // ---- routes ----

    private static JsonObject route(String p, Map<String, String> q, JsonObject body, User u) throws Exception {
        if (p.startsWith("/userInfo/")) return ok(userJson(login(p.substring("/userInfo/".length()))));
        if (p.startsWith("/auth/gift/list/")) return giftList(p.substring("/auth/gift/list/".length()), u);
        String g = q.get("gender");
        int page = num(q.get("pageNum"), 1), size = num(q.get("pageSize"), 0);
        switch (p) {
            case "/guide/new/gp": return ok(cat.raw.get("guide"));
            case "/auth/cc": return ok(cat.config);
            case "/auth/user/gender": {
                u.gender = num(q.get("gender"), 0);
                return ok(0);
            }
            case "/auth/user/deviceInfo": return ok(null);
            case "/auth/library/top/label": return ok(cat.raw.get("topLabels"));
            case "/auth/login/situation": return ok("VISITOR".equals(u.status) ? 0 : 1);
            case "/auth/oAuth/login": {
                u.status = q.getOrDefault("oauthProvider", "FACEBOOK");
                return ok(userJson(u));
            }
            case "/auth/bill/verifyProduct": {
                Deque<int[]> d = grants.get(u.token);
                int[] gr = d == null ? null : d.poll();
                if (gr == null) return env("B0001", "purchase could not be verified", null);
                u.coins += gr[0];
                if (gr[1] == 1) {
                    u.vip = 1;
                    u.vipExpire = System.currentTimeMillis() + 30L * 86400000L;
                }
                return ok(userJson(u));
            }
            case "/auth/bill/subscribed": return ok(u.vip == 1 ? u.sku : "");
            // catalogue
            case "/auth/library/banner": return ok(books(filter(b -> b.banner && (!isGender(q.get("label")) || b.gender.equalsIgnoreCase(q.get("label")))), null, 1, 0));
            case "/auth/library/labelBook": return ok(topics(byLabel(q.get("label"))));
            case "/auth/library/label/allBook": return ok(books(byLabel(q.get("label")), BackendServer::newest, 1, 0));
            case "/auth/book/dayHot": return ok(books(gender(g), rank("ranking_day"), page, size));
            case "/auth/book/weekHot": return ok(books(gender(g), rank("ranking_week"), page, size));
            case "/auth/book/mostStar": return ok(books(gender(g), rank("ranking_star"), page, size));
            case "/auth/book/editorPick": return ok(books(gender(g).stream().filter(b -> b.editor).collect(Collectors.toList()), BackendServer::newest, page, size));
            case "/auth/book/stream": return ok(books(gender(g), BackendServer::newest, page, size));
            case "/auth/book/sort": return ok(books(gender(g), rank(q.getOrDefault("rankingType", "ranking_day")), page, size));
            case "/auth/book/bookStatus": {
                boolean end = Boolean.parseBoolean(q.get("endStatus"));
                return ok(books(ofType(cat.books, q.get("typeId")).stream().filter(b -> b.finished == end).collect(Collectors.toList()), rank("ranking_day"), page, size));
            }
            case "/auth/book/free": return ok(books(ofType(gender(g), q.get("typeId")).stream().filter(b -> free(b)).collect(Collectors.toList()), rank("ranking_day"), page, size));
            case "/auth/book/freeLimit": return ok(books(filter(b -> b.limitFree && (!isGender(g) || b.gender.equalsIgnoreCase(g))), rank("ranking_day"), page, size));
            case "/auth/book/recommendByTypeId": return ok(books(ofType(cat.books, q.get("typeId")), rank("ranking_day"), page, size));
            case "/auth/book/classified/list": {
                int end = num(q.get("endBook"), -1);
                List<Book> l = ofType(cat.books, q.get("typeId")).stream().filter(b -> end < 0 || b.finished == (end == 1)).collect(Collectors.toList());
                return ok(books(l, orderBy(q.get("orderBy")), page, size));
            }
            case "/auth/book/byAuthor": return ok(books(filter(b -> b.author.equals(q.get("authorName")) && !b.name.equals(q.get("bookName"))), BackendServer::newest, page, size));
            case "/auth/bookType/freeNavigator": return ok(types(null));
            case "/auth/bookType/gender": return ok(types(g));
            case "/auth/book/search": {
                String k = q.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
                List<Book> l = filter(b -> !k.isEmpty() && (b.name.toLowerCase(Locale.ROOT).contains(k) || b.author.toLowerCase(Locale.ROOT).contains(k)));
                l.forEach(b -> searchHits.merge(b.id, 1, Integer::sum));
                return ok(books(l, rank("ranking_day"), page, size));
            }
            case "/auth/search/hotSearchWord": return ok(cat.raw.get("hotWords"));
            case "/auth/book/hot/search": return ok(books(cat.books, b -> searchHits.getOrDefault(b.id, 0) * 1000 + score(b, "ranking_day"), 1, 6));
            case "/auth/book/recentRead": return ok(books(u.recent.stream().map(BackendServer::book).filter(Objects::nonNull).collect(Collectors.toList()), null, page, size));
            case "/auth/book/userActionList": {
                Set<String> set = "STAR".equals(q.get("userAction")) ? u.star : u.fav;
                return ok(books(set.stream().map(BackendServer::book).filter(Objects::nonNull).collect(Collectors.toList()), null, page, size));
            }
            // book and reading
            case "/auth/book/singleBook": {
                Book b = book(q.get("bookId"));
                return b == null ? env("B0001", "no such book", null) : ok(bookJson(b));
            }
            case "/auth/chapter/allchapter": {
                Book b = book(q.get("bookId"));
                JsonArray a = new JsonArray();
                if (b != null) for (Chap c : b.chapters) a.add(chapterJson(b, c, u));
                return ok(a);
            }
            case "/auth/chapter/content": return content(q.get("bookId"), q.get("chapterId"), u);
            case "/auth/consume/buy/single": return buy(s(body, "bookId"), s(body, "chapterId"), u, true);
            case "/auth/chapter/unlock/video": return unlockByVideo(s(body, "bookId"), s(body, "chapterId"), u);
            case "/auth/userAction/operate": {
                Set<String> set = userSet(q.get("userAction"), u);
                if (set == null || book(q.get("bookIdStr")) == null) return env("B0001", "unknown book or action", false);
                if ("CANCEL".equals(q.get("operate"))) {
                    set.remove(q.get("bookIdStr"));
                } else {
                    set.add(q.get("bookIdStr"));
                }
                return ok(true);
            }
            case "/auth/userAction/getStatus": {
                Set<String> set = userSet(q.get("userAction"), u);
                return ok(set != null && set.contains(q.get("bookIdStr")));
            }
            case "/auth/statistic/bookClick": {
                clicks.merge(q.get("bookId"), 1, Integer::sum);
                return ok(true);
            }
            case "/auth/statistic/chapterRead": {
                Chap c = cat.chapters.get(q.get("chapterId"));
                if (c == null) return env("B0001", "no such chapter", false);
                reads.merge(c.ownerId, 1, Integer::sum);
                u.readChapters.add(c.id);
                if (u.readDaily.add(LocalDate.now() + c.id)) u.count("read");
                u.recent.remove(c.ownerId);
                u.recent.addFirst(c.ownerId);
                return ok(true);
            }
            // comments
            case "/auth/comment/list": {
                String bookId = s(body, "bookId");
                Comparator<Comment> cmp = "hot".equals(q.get("orderBy"))
                        ? Comparator.comparingInt((Comment c) -> c.baseLikes + c.likes.size()).reversed()
                        : Comparator.comparing((Comment c) -> c.time).reversed();
                List<Comment> l = comments.stream().filter(c -> c.bookId.equals(bookId)).sorted(cmp).collect(Collectors.toList());
                JsonArray a = new JsonArray();
                for (Comment c : page(l, num(s(body, "pageNum"), 1), num(s(body, "pageSize"), 0))) a.add(commentJson(c, u));
                return ok(a);
            }
            case "/auth/comment/insert": {
                String text = s(body, "commentContent");
                if (book(s(body, "bookId")) == null || text == null || text.trim().isEmpty()) return env("B0001", "empty comment", 0);
                Comment c = new Comment();
                c.pk = comments.size() + 1;
                c.bookId = s(body, "bookId");
                c.userId = u.id;
                c.userName = u.nick;
                c.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
                c.content = text.trim();
                comments.add(c);
                return ok(c.pk);
            }
            case "/auth/comment/like": {
                int pk = num(q.get("bookCommentPk"), 0);
                if (pk < 1 || pk > comments.size()) return env("B0001", "no such comment", 0);
                Comment c = comments.get(pk - 1);
                if (!c.likes.add(u.id)) return env(BOUGHT, "already liked", c.baseLikes + c.likes.size());
                return ok(c.baseLikes + c.likes.size());
            }
            // comics
            case "/auth/comics/list/city": {
                JsonArray a = new JsonArray();
                List<List<Book>> parts = Arrays.asList(cat.comics.stream().filter(b -> b.banner).collect(Collectors.toList()),
                        sorted(cat.comics, b -> score(b, "ranking_day")), sorted(cat.comics, b -> favCount(b)), sorted(cat.comics, b -> score(b, "ranking_week")));
                for (List<Book> l : parts) {
                    JsonObject o = new JsonObject();
                    o.add("comicsList", comics(l));
                    a.add(o);
                }
                return ok(a);
            }
            case "/auth/comics/type": return ok(cat.raw.get("comicTypes"));
            case "/auth/comics/typed/list": {
                int type = num(q.get("typeId"), 0);
                boolean freeOnly = Boolean.parseBoolean(q.get("freeComics"));
                return ok(comics(page(cat.comics.stream().filter(b -> (type <= 0 || b.typeId.equals("" + type)) && (!freeOnly || free(b))).collect(Collectors.toList()), page, size)));
            }
            case "/auth/comics/search": {
                String k = q.getOrDefault("input", "").trim().toLowerCase(Locale.ROOT);
                return ok(comics(page(cat.comics.stream().filter(b -> !k.isEmpty() && (b.name.toLowerCase(Locale.ROOT).contains(k) || b.author.toLowerCase(Locale.ROOT).contains(k))).collect(Collectors.toList()), page, size)));
            }
            case "/auth/comics/single": {
                Book b = comic(q.get("comicsId"));
                return b == null ? env("B0001", "no such comic", null) : ok(comicJson(b));
            }
            case "/auth/comics/chapter/list": {
                Book b = comic(q.get("comicsId"));
                JsonArray a = new JsonArray();
                if (b != null) for (Chap c : b.chapters) a.add(comicChapterJson(b, c, u));
                return ok(a);
            }
            case "/auth/comics/chapter/img": {
                Chap c = cat.chapters.get(q.get("chapterId"));
                JsonArray a = new JsonArray();
                if (c == null || comic(c.ownerId) == null) return env("B0001", "no such chapter", a);
                if (!readable(comic(c.ownerId), c, u)) return env("B0003", "chapter locked", a);
                for (int i = 1; i <= c.pages; i++) {
                    JsonObject o = new JsonObject();
                    o.addProperty("imgUrl", base + "/img/page/" + c.id + "-" + i + ".png");
                    a.add(o);
                }
                return ok(a);
            }
            case "/auth/comics/chapter/purchase": return buy(q.get("comicsId"), q.get("chapterId"), u, false);
            case "/auth/comics/user/action": {
                if (comic(q.get("comicsId")) == null) return env("B0001", "no such comic", 0);
                Set<String> set = u.comicSet(q.get("actionType"));
                if (Boolean.parseBoolean(q.get("notCancel"))) {
                    set.add(q.get("comicsId"));
                } else {
                    set.remove(q.get("comicsId"));
                }
                return ok(1);
            }
            case "/auth/comics/user/action/status": return ok(u.comicSet(q.get("actionType")).contains(q.get("comicsId")) ? 1 : 0);
            case "/auth/comics/user/action/list": return ok(comics(page(u.comicSet(q.get("actionType")).stream().map(BackendServer::comic).filter(Objects::nonNull).collect(Collectors.toList()), page, size)));
            // welfare and coins
            case "/auth/gift/check/todaySign": return LocalDate.now().equals(u.lastSign) ? env(SIGNED, "already signed today", false) : ok(true);
            case "/auth/gift/reward/sign": {
                LocalDate today = LocalDate.now();
                if (today.equals(u.lastSign)) return env(SIGNED, "already signed today", null);
                u.streak = today.minusDays(1).equals(u.lastSign) ? u.streak % 7 + 1 : 1;
                u.lastSign = today;
                u.lastGift = cat.raw.getAsJsonArray("sign").get(u.streak - 1).getAsJsonObject().get("gift").getAsInt();
                u.coins += u.lastGift;
                return ok(userJson(u));
            }
            case "/auth/gift/reward/sign/double": {
                if (!LocalDate.now().equals(u.lastSign)) return env("A0001", "not signed today", null);
                if (LocalDate.now().equals(u.doubled)) return env(SIGNED, "already doubled today", null);
                u.doubled = LocalDate.now();
                u.coins += u.lastGift;
                return ok(userJson(u));
            }
            case "/auth/gift/reward/task": {
                JsonObject t = task(q.get("giftId"));
                if (t == null) return env("B0001", "no such task", null);
                if (progress(t, u) < t.get("total").getAsInt()) return env("A0001", "task not finished", null);
                if (!u.gifted.add(LocalDate.now() + t.get("giftId").getAsString())) return env(SIGNED, "already rewarded today", null);
                u.coins += t.get("giftQuantity").getAsInt();
                return ok(userJson(u));
            }
            case "/auth/gift/reward/ad": return fresh(q.get("a"), u) ? videoReward("ad", "adReward", u) : env("B0202", "check the device clock", 0);
            case "/auth/gift/reward/video": return fresh(q.get("a"), u) ? videoReward("video", "videoReward", u) : env("B0202", "check the device clock", 0);
            case "/auth/gift/report/share": {
                if (!fresh(q.get("a"), u)) return env("B0202", "check the device clock", 0);
                if (u.today("share") >= cat.config.get("maxShareTimes").getAsInt()) return env("A0004", "share limit reached today", u.today("share"));
                u.count("share");
                return ok(u.today("share"));
            }
            default: return null;
        }
    }

    // ---- welfare ----

    private static JsonObject giftList(String type, User u) {
        JsonArray a = new JsonArray();
        if (type.equals("sign")) {
            LocalDate today = LocalDate.now();
            int shown = today.equals(u.lastSign) || (today.minusDays(1).equals(u.lastSign) && u.streak < 7) ? u.streak : 0;
            int i = 0;
            for (JsonElement e : cat.raw.getAsJsonArray("sign")) {
                JsonObject o = new JsonObject();
                o.addProperty("gifted", i++ < shown);
                o.addProperty("giftQuantity", e.getAsJsonObject().get("gift").getAsInt());
                o.addProperty("signExtraGift", e.getAsJsonObject().get("extra").getAsString());
                a.add(o);
            }
        } else if (type.equals("dailyTask") || type.equals("task")) {
            for (JsonElement e : cat.raw.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject(), o = new JsonObject();
                int total = t.get("total").getAsInt(), done = Math.min(progress(t, u), total);
                o.addProperty("giftId", s(t, "giftId"));
                o.addProperty("giftName", s(t, "giftName"));
                o.addProperty("giftQuantity", t.get("giftQuantity").getAsInt());
                o.addProperty("taskProgress", done);
                o.addProperty("taskTotal", total);
                o.addProperty("gifted", u.gifted.contains(LocalDate.now() + s(t, "giftId")));
                o.addProperty("taskFinish", done >= total);
                a.add(o);
            }
        }
        return ok(a);
    }

    /** The AES(aesKey, millis) stamp of reward/ad, reward/video and report/share: near the server clock and not used before. */
    private static boolean fresh(String a, User u) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AesUtils.aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
            long ms = Long.parseLong(new String(c.doFinal(Base64.getDecoder().decode(a)), StandardCharsets.UTF_8).trim());
            return Math.abs(System.currentTimeMillis() - ms) < 600000L && u.stamps.add(a);
        } catch (Exception e) {
            return false;
        }
    }

    private static JsonObject task(String giftId) {
        for (JsonElement e : cat.raw.getAsJsonArray("tasks")) if (s(e.getAsJsonObject(), "giftId").equals(giftId)) return e.getAsJsonObject();
        return null;
    }

    private static int progress(JsonObject t, User u) {
        switch (s(t, "kind")) {
            case "read": return u.today("read");
            case "share": return u.today("share");
            default: return u.today("ad") + u.today("video");
        }
    }

    private static JsonObject videoReward(String kind, String amountKey, User u) {
        if (u.today(kind) >= cat.config.get("maxRewardVideoAdTimes").getAsInt()) return env("A0004", "video reward limit reached today", 0);
        int amount = cat.config.get(amountKey).getAsInt();
        u.count(kind);
        u.coins += amount;
        return ok(amount);
    }

    // ---- chapters, purchase, unlock ----

    private static boolean readable(Book b, Chap c, User u) {
        return c.price == 0 || b.limitFree || u.bought.contains(c.id) || u.unlocked.contains(c.id);
    }

    private static JsonObject content(String bookId, String chapterId, User u) throws Exception {
        Chap c = cat.chapters.get(chapterId);
        Book b = book(bookId);
        if (b == null || c == null || !c.ownerId.equals(b.id)) return env("B0001", "no such chapter", null);
        JsonObject o = new JsonObject();
        o.addProperty("bookId", b.id);
        o.addProperty("chapterId", c.id);
        o.addProperty("chapterName", c.name);
        if (!readable(b, c, u)) return env("B0003", "chapter locked", o);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AesUtils.aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
        o.addProperty("content", Base64.getEncoder().encodeToString(cipher.doFinal(c.text.getBytes(StandardCharsets.UTF_8))));
        return ok(o);
    }

    /** Books answer a boolean model, comics an int (1 = bought). */
    private static JsonObject buy(String ownerId, String chapterId, User u, boolean isBook) {
        Book b = isBook ? book(ownerId) : comic(ownerId);
        Chap c = cat.chapters.get(chapterId);
        Object no = isBook ? (Object) false : (Object) 0;
        if (b == null || c == null || !c.ownerId.equals(b.id)) return env("B0001", "no such chapter", no);
        if (readable(b, c, u)) return env(BOUGHT, "already bought", no);
        if (u.coins < c.price) return env(NO_COINS, "not enough coins", no);
        u.coins -= c.price;
        u.bought.add(c.id);
        return ok(isBook ? (Object) true : (Object) 1);
    }

    private static JsonObject unlockByVideo(String bookId, String chapterId, User u) {
        Book b = book(bookId);
        Chap c = cat.chapters.get(chapterId);
        if (b == null || c == null || !c.ownerId.equals(b.id)) return env("B0001", "no such chapter", false);
        if (readable(b, c, u)) return env(BOUGHT, "already unlocked", false);
        if (u.today("unlock") >= cat.config.get("videoUnlockTimes").getAsInt()) return env("A0004", "video unlock limit reached today", false);
        u.count("unlock");
        int n = cat.config.get("rewardVideoUnlockChapterNum").getAsInt();
        for (int i = b.chapters.indexOf(c); i < b.chapters.size() && n > 0; i++)
            if (!readable(b, b.chapters.get(i), u)) {
                u.unlocked.add(b.chapters.get(i).id);
                n--;
            }
        return ok(true);
    }

    // ---- users ----

    private static User login(String gaid) {
        String t = tokenByGaid.get(gaid);
        if (t != null) return users.get(t);
        User u = new User();
        u.gaid = gaid;
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.id = String.valueOf(100000 + users.size() + 1);
        u.nick = "Reader" + u.id;
        u.coins = cat.config.get("newUserCoins").getAsInt();
        users.put(u.token, u);
        tokenByGaid.put(gaid, u.token);
        return u;
    }

    private static JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("token", u.token);
        o.addProperty("userId", u.id);
        o.addProperty("userStatus", u.status);
        o.addProperty("disable", 0);
        o.addProperty("nickName", u.nick);
        o.addProperty("userCover", base + "/img/user/" + u.id + ".png");
        o.addProperty("vip", u.vip);
        o.addProperty("platinumVip", u.vip);
        o.addProperty("platinumVipExpireDateTime", u.vipExpire);
        o.addProperty("readChapterNum", u.readChapters.size());
        o.addProperty("favoriteBookNum", u.fav.size());
        o.addProperty("starBookNum", u.star.size());
        o.addProperty("currency", u.coins);
        o.addProperty("lotteryNum", 0);
        o.addProperty("param", "");
        return o;
    }

    private static Set<String> userSet(String action, User u) {
        return "FAVORITE".equals(action) ? u.fav : "STAR".equals(action) ? u.star : null;
    }

    // ---- catalogue helpers ----

    private static Book book(String id) { return cat.books.stream().filter(b -> b.id.equals(id)).findFirst().orElse(null); }

    private static Book comic(String id) { return cat.comics.stream().filter(b -> b.id.equals(id)).findFirst().orElse(null); }

    private static List<Book> filter(java.util.function.Predicate<Book> p) { return cat.books.stream().filter(p).collect(Collectors.toList()); }

    private static boolean isGender(String g) { return "MALE".equalsIgnoreCase(g) || "FEMALE".equalsIgnoreCase(g); }

    private static List<Book> gender(String g) { return filter(b -> !isGender(g) || b.gender.equalsIgnoreCase(g)); }

    private static List<Book> ofType(List<Book> l, String typeId) {
        boolean all = typeId == null || typeId.isEmpty() || num(typeId, 0) <= 0;
        return l.stream().filter(b -> all || b.typeId.equals(typeId)).collect(Collectors.toList());
    }

    private static boolean free(Book b) { return b.limitFree || b.chapters.stream().allMatch(c -> c.price == 0); }

    /** A gender, a type name or a tag; a label nothing carries gives all books. */
    private static List<Book> byLabel(String label) {
        if (label == null || label.trim().isEmpty()) return new ArrayList<>(cat.books);
        if (isGender(label)) return gender(label);
        String l = label.trim().toLowerCase(Locale.ROOT);
        List<Book> r = filter(b -> typeName(b.typeId).toLowerCase(Locale.ROOT).equals(l) || Arrays.stream(b.tags.split("\\|")).anyMatch(t -> t.toLowerCase(Locale.ROOT).equals(l)));
        return r.isEmpty() ? new ArrayList<>(cat.books) : r;
    }

    private static JsonArray topics(List<Book> pool) {
        String[] names = {"Hot Now", "New Arrivals", "Completed", "Editor's Pick", "Free to Read"};
        List<List<Book>> sets = Arrays.asList(sorted(pool, rank("ranking_day")), sorted(pool, BackendServer::newest),
                pool.stream().filter(b -> b.finished).collect(Collectors.toList()), pool.stream().filter(b -> b.editor).collect(Collectors.toList()),
                pool.stream().filter(BackendServer::free).collect(Collectors.toList()));
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("topicName", names[i]);
            o.add("bookSet", books(sets.get(i), null, 1, 0));
            a.add(o);
        }
        return a;
    }

    private static JsonArray types(String gender) {
        JsonArray a = new JsonArray();
        for (JsonElement e : cat.raw.getAsJsonArray("types")) {
            JsonObject t = e.getAsJsonObject();
            String id = s(t, "typeId");
            List<Book> l = filter(b -> b.typeId.equals(id) && (gender != null || free(b)));
            if (gender == null ? l.isEmpty() : isGender(gender) && !s(t, "gender").equalsIgnoreCase(gender)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("typeId", id);
            o.addProperty("name", s(t, "name"));
            o.addProperty("imageUrl", base + "/img/type/" + id + ".png");
            o.addProperty("checked", false);
            a.add(o);
        }
        return a;
    }

    private static String typeName(String typeId) {
        for (JsonElement e : cat.raw.getAsJsonArray("types")) if (s(e.getAsJsonObject(), "typeId").equals(typeId)) return s(e.getAsJsonObject(), "name");
        return "";
    }

    private static int favCount(Book b) {
        return (int) users.values().stream().filter(u -> (b.comic ? u.comicSet("1") : u.fav).contains(b.id)).count();
    }

    private static int score(Book b, String ranking) {
        int click = b.clicks + clicks.getOrDefault(b.id, 0) + reads.getOrDefault(b.id, 0);
        int stars = b.stars + (int) users.values().stream().filter(u -> u.star.contains(b.id)).count();
        int buys = (int) users.values().stream().flatMap(u -> u.bought.stream()).filter(id -> id.startsWith(b.id + "-")).count();
        switch (ranking) {
            case "ranking_star": return stars;
            case "ranking_week": return click + 10 * favCount(b);
            case "ranking_month": return click + 10 * favCount(b) + 5 * buys;
            default: return click;
        }
    }

    private static ToIntFunction<Book> rank(String ranking) { return b -> score(b, ranking); }

    private static ToIntFunction<Book> orderBy(String by) {
        switch (by == null ? "" : by) {
            case "star": return rank("ranking_star");
            case "favorite": return BackendServer::favCount;
            case "buy": return b -> (int) users.values().stream().flatMap(u -> u.bought.stream()).filter(id -> id.startsWith(b.id + "-")).count();
            case "read": return b -> reads.getOrDefault(b.id, 0);
            default: return BackendServer::newest;
        }
    }

    private static int newest(Book b) { return (int) LocalDate.parse(b.updated).toEpochDay(); }

    private static List<Book> sorted(List<Book> l, ToIntFunction<Book> key) {
        List<Book> r = new ArrayList<>(l);
        r.sort(Comparator.comparingInt(key).reversed());
        return r;
    }

    private static <T> List<T> page(List<T> l, int page, int size) {
        if (size <= 0) return l;
        int from = Math.max(0, page - 1) * size;
        return from >= l.size() ? new ArrayList<>() : l.subList(from, Math.min(l.size(), from + size));
    }

    private static JsonArray books(List<Book> l, ToIntFunction<Book> order, int page, int size) {
        JsonArray a = new JsonArray();
        for (Book b : page(order == null ? l : sorted(l, order), page, size)) a.add(bookJson(b));
        return a;
    }

    private static JsonArray comics(List<Book> l) {
        JsonArray a = new JsonArray();
        for (Book b : l) a.add(comicJson(b));
        return a;
    }

    private static JsonObject bookJson(Book b) {
        JsonObject o = new JsonObject();
        Chap last = b.chapters.get(b.chapters.size() - 1);
        o.addProperty("bookId", b.id);
        o.addProperty("bookName", b.name);
        o.addProperty("bookStatus", b.finished ? "Completed" : "Serializing");
        o.addProperty("bookLabel", b.tags);
        o.addProperty("bookIntro", b.intro);
        o.addProperty("bookType", typeName(b.typeId));
        o.addProperty("authorName", b.author);
        o.addProperty("bookCover", base + "/img/cover/" + b.id + ".png");
        o.addProperty("lastChapterTitle", last.name);
        o.addProperty("lastChapterAt", LocalDate.parse(b.updated).toEpochDay() * 86400000L);
        o.addProperty("bookWords", b.chapters.stream().mapToLong(c -> c.text.split("\\s+").length).sum());
        o.addProperty("chapterCount", b.chapters.size());
        o.addProperty("chaptersCount", b.chapters.size());
        o.addProperty("lastChapter", last.name);
        o.addProperty("source", cat.source);
        o.addProperty("typeId", b.typeId);
        o.addProperty("isVip", b.chapters.stream().anyMatch(c -> c.price > 0) ? 1 : 0);
        o.addProperty("clickNum", score(b, "ranking_day"));
        o.addProperty("isRechargeNext", false);
        o.addProperty("bookChannel", b.channel);
        o.addProperty("updated", b.updated);
        o.addProperty("hasCp", false);
        return o;
    }

    private static JsonObject chapterJson(Book b, Chap c, User u) {
        JsonObject o = new JsonObject();
        boolean can = readable(b, c, u);
        o.addProperty("chapterId", c.id);
        o.addProperty("link", "");
        o.addProperty("chapterName", c.name);
        o.addProperty("unreadble", !can);
        o.addProperty("vip", c.price > 0 ? 1 : 0);
        o.addProperty("price", (double) c.price);
        o.addProperty("readAble", can);
        o.addProperty("chapterWords", c.text.split("\\s+").length);
        o.addProperty("source", cat.source);
        o.addProperty("bookId", b.id);
        o.addProperty("start", 0);
        o.addProperty("end", 0);
        return o;
    }

    private static JsonObject comicJson(Book b) {
        JsonObject o = new JsonObject();
        o.addProperty("comicsId", b.id);
        o.addProperty("source", cat.source);
        o.addProperty("name", b.name);
        o.addProperty("status", b.finished);
        o.addProperty("vip", b.chapters.stream().anyMatch(c -> c.price > 0));
        o.addProperty("author", b.author);
        for (JsonElement e : cat.raw.getAsJsonArray("comicTypes"))
            if (e.getAsJsonObject().get("id").getAsString().equals(b.typeId)) o.addProperty("type", s(e.getAsJsonObject(), "name"));
        o.addProperty("label", b.tags);
        o.addProperty("intro", b.intro);
        o.addProperty("cover", base + "/img/cover/" + b.id + ".png");
        o.addProperty("typeId", Integer.parseInt(b.typeId));
        o.addProperty("updated", b.updated);
        o.addProperty("chaptersCount", b.chapters.size());
        o.addProperty("lastChapter", b.chapters.get(b.chapters.size() - 1).name);
        o.addProperty("hasCp", false);
        return o;
    }

    private static JsonObject comicChapterJson(Book b, Chap c, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("chapterId", c.id);
        o.addProperty("source", cat.source);
        o.addProperty("name", c.name);
        o.addProperty("vip", c.price > 0);
        o.addProperty("price", c.price);
        o.addProperty("readAble", readable(b, c, u));
        o.addProperty("start", 0);
        o.addProperty("end", 0);
        o.addProperty("comicsId", b.id);
        return o;
    }

    private static JsonObject commentJson(Comment c, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("bookCommentPrimaryKey", c.pk);
        o.addProperty("userName", c.userName);
        o.addProperty("commentTime", c.time);
        o.addProperty("commentContent", c.content);
        o.addProperty("likeNum", c.baseLikes + c.likes.size());
        o.addProperty("liked", c.likes.contains(u.id));
        return o;
    }

    private static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static boolean bool(JsonObject o, String k) { return o.has(k) && o.get(k).getAsBoolean(); }

    private static int num(String v, int dflt) {
        try {
            return v == null ? dflt : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** A plain PNG whose colour and size follow the path: covers 150x200, comic pages 360x540, others 96x96. */
    private static byte[] png(String path) throws Exception {
        int w = path.startsWith("/img/page/") ? 360 : path.startsWith("/img/cover/") ? 150 : 96, h = w == 360 ? 540 : w == 150 ? 200 : 96;
        int rgb = (path.hashCode() & 0x7f7f7f) + 0x404040;
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            rows.write(0);
            int c = y % 40 < 4 ? rgb - 0x202020 : rgb;
            for (int x = 0; x < w; x++) {
                rows.write(c >> 16);
                rows.write(c >> 8);
                rows.write(c);
            }
        }
        Deflater d = new Deflater();
        d.setInput(rows.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int n = data.length;
        long c = crc.getValue();
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.write(t);
        out.write(data);
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
