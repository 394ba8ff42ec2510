/*
 * Serves an in-process HTTP backend whose data is built once in the constructor from classpath
 * resources and then changed only by requests. Each request goes through handle: /static/ paths go
 * to serveFile, /api/file/upload goes to upload, and other paths go to api with a form merged from
 * the query and the url-encoded body. Upload and api calls run under the server's own lock, so
 * they share the lists and counters one at a time. An IllegalArgumentException from them is
 * answered with status 200 and its message; a path api does not know gets 404.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (its API host): HTTP + JSON on loopback, with the endpoints the
 * presenters call. Every answer is {"code", "message", "data"}: code 1000 when done, 1001 with a
 * message for bad input (an unknown id, a missing field). Users, posts (each with its first image
 * and author, 25 comments each) and videos are made from seed.json: 160 users (eight pages of 20,
 * four of each sex), 200 posts and 200 videos (ten pages of 20), newest first. New posts,
 * comments, reports, feedback and uploads are kept in memory for the server's life; a device logs
 * in as the same user every time, unpaid.
 * Files under /static/ come from static/ beside this file (placeholder images, the location file,
 * a video) or from uploads.
 */
public class BackendServer {
    private static final int SUCCESS = 1000;
    private static final int ERROR = 1001;
    private static final long SEED_TIME = 1700000000000L;
    private static final long HOUR = 3600000L;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final String url;
    private final JsonObject seed;
    private final JsonArray locations;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> videos = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private long nextUserId = 1;
    private long nextPostId = 1;
    private long nextCommentId = 1;

    /**
     * Starts on 127.0.0.1 at port, or at a free port for 0.
     */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /**
     * Runs the backend for the app by hand: port from the first argument, 8090 by default.
     */
    public static void main(String[] args) throws IOException {
        System.out.println("backend at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8090).url());
    }

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        seed = JsonParser.parseReader(reader("seed.json")).getAsJsonObject();
        locations = JsonParser.parseReader(reader("static/location.json")).getAsJsonArray();
        seedData();
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * e.g. "http://127.0.0.1:PORT", without a trailing "/".
     */
    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Users in list order; each is also the userVo of its posts and comments.
     */
    public List<JsonObject> users() {
        return Collections.unmodifiableList(users);
    }

    /**
     * Posts newest first, each {userVo, circleVo, circleResourceVos}.
     */
    public List<JsonObject> posts() {
        return Collections.unmodifiableList(posts);
    }

    /**
     * Comments of every post, newest first, each {id, circleId, userId, toUserId, content, userVo}.
     */
    public List<JsonObject> comments() {
        return Collections.unmodifiableList(comments);
    }

    /**
     * Each {userId, toUserId, type, content}.
     */
    public List<JsonObject> reports() {
        return Collections.unmodifiableList(reports);
    }

    /**
     * Each {userId, phone, content}.
     */
    public List<JsonObject> feedback() {
        return Collections.unmodifiableList(feedback);
    }

    /**
     * Uploaded files by the name they are served under: url() + "/static/uploads/" + name.
     */
    public Map<String, byte[]> uploads() {
        return Collections.unmodifiableMap(uploads);
    }

    private void seedData() {
        JsonArray seedUsers = seed.getAsJsonArray("users");
        for (int i = 0; i < 160; i++) {
            JsonObject seedUser = seedUsers.get(i % seedUsers.size()).getAsJsonObject();
            int round = i / seedUsers.size();
            users.add(newUser(seedUser.get("nick").getAsString() + (round == 0 ? "" : String.valueOf(round + 1)), seedUser.get("sex").getAsInt(),
                    seedUser.get("age").getAsInt() + round % 3, seedUser.get("city").getAsString(), seedUser.get("sign").getAsString(), seedUser.get("hobby").getAsString()));
        }
        JsonArray texts = seed.getAsJsonArray("posts");
        JsonArray commentTexts = seed.getAsJsonArray("comments");
        for (int i = 0; i < 200; i++) {
            JsonObject resource = new JsonObject();
            resource.addProperty("url", url + "/static/post.png");
            JsonArray resources = new JsonArray();
            resources.add(resource);
            JsonObject post = newPost(users.get(i % users.size()), texts.get(i % texts.size()).getAsString(), 1, resources, SEED_TIME - i * HOUR);
            posts.add(post);
            long circleId = post.getAsJsonObject("circleVo").get("id").getAsLong();
            for (int k = 0; k < 25; k++) {
                comments.add(newComment(circleId, users.get((i + k + 1) % users.size()), post.getAsJsonObject("userVo").get("userId").getAsLong(),
                        commentTexts.get((i + k) % commentTexts.size()).getAsString(), SEED_TIME - i * HOUR + (25 - k) * 60000L));
            }
        }
        JsonArray titles = seed.getAsJsonArray("videos");
        for (int i = 0; i < 200; i++) {
            JsonObject video = new JsonObject();
            video.addProperty("id", i + 1);
            video.addProperty("title", titles.get(i % titles.size()).getAsString());
            video.addProperty("imageUrl", url + "/static/cover.png");
            video.addProperty("videoUrl", url + "/static/video.mp4");
            JsonObject entry = new JsonObject();
            entry.add("videoVo", video);
            videos.add(entry);
        }
    }

    private JsonObject newUser(String nick, int sex, int age, String city, String sign, String hobby) {
        JsonObject user = new JsonObject();
        long userId = nextUserId++;
        user.addProperty("userId", userId);
        user.addProperty("nick", nick);
        user.addProperty("face", url + (sex == 1 ? "/static/face_male.png" : "/static/face_female.png"));
        user.addProperty("sex", sex);
        user.addProperty("age", age);
        user.addProperty("city", city);
        user.addProperty("sign", sign);
        user.addProperty("hobby", hobby);
        user.addProperty("imId", "im" + userId);
        user.addProperty("vip", 0);
        return user;
    }

    private JsonObject newPost(JsonObject user, String content, int resourceType, JsonArray resources, long createTime) {
        JsonObject circle = new JsonObject();
        circle.addProperty("id", nextPostId++);
        circle.addProperty("userId", user.get("userId").getAsLong());
        circle.addProperty("content", content);
        circle.addProperty("resourceType", resourceType);
        circle.addProperty("createTime", createTime);
        JsonObject post = new JsonObject();
        post.add("userVo", user);
        post.add("circleVo", circle);
        post.add("circleResourceVos", resources);
        return post;
    }

    private JsonObject newComment(long circleId, JsonObject user, long toUserId, String content, long createTime) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextCommentId++);
        comment.addProperty("circleId", circleId);
        comment.addProperty("userId", user.get("userId").getAsLong());
        comment.addProperty("toUserId", toUserId);
        comment.addProperty("content", content);
        comment.addProperty("createTime", createTime);
        comment.add("userVo", user);
        return comment;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/static/")) {
                serveFile(exchange, path.substring("/static/".length()));
                return;
            }
            byte[] body = readAll(exchange.getRequestBody());
            JsonElement data;
            try {
                synchronized (this) {
                    data = path.equals("/api/file/upload") ? upload(exchange, body) : api(path, form(exchange, body));
                }
            } catch (IllegalArgumentException e) {
                send(exchange, 200, "application/json; charset=utf-8", answer(ERROR, e.getMessage(), null));
                return;
            }
            if (data == null) {
                send(exchange, 404, "application/json; charset=utf-8", answer(ERROR, "没有这个接口: " + path, null));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", answer(SUCCESS, "成功", data));
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The answer's data for path, or null for an unknown path. Bad input throws
     * IllegalArgumentException with the message to answer.
     */
    private JsonElement api(String path, Map<String, String> form) {
        switch (path) {
            case "/api/config": {
                JsonObject configVo = new JsonObject();
                configVo.addProperty("locationDataUrl", url + "/static/location.json");
                JsonObject initDataVo = new JsonObject();
                initDataVo.addProperty("staticUrl", url + "/static/");
                JsonObject config = new JsonObject();
                config.add("configVo", configVo);
                config.add("initDataVo", initDataVo);
                config.add("labelFemaleTypes", seed.get("labels"));
                return config;
            }
            case "/api/user/login": {
                String deviceId = need(form, "deviceId");
                JsonObject user = devices.get(deviceId);
                if (user == null) {
                    user = newUser("用户" + nextUserId, 1, 22, "北京市", "这个人很懒，什么也没写", "旅行");
                    users.add(user);
                    devices.put(deviceId, user);
                }
                JsonObject switchVo = new JsonObject();
                switchVo.addProperty("hasVipEntrance", false);
                JsonObject login = new JsonObject();
                login.add("userVo", user);
                login.add("switchVo", switchVo);
                return login;
            }
            case "/api/user/list": {
                long sex = form.containsKey("sex") ? number(form, "sex") : 0;
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject user : users) {
                    if (sex == 0 || user.get("sex").getAsInt() == sex) {
                        found.add(user);
                    }
                }
                return page(found, form);
            }
            case "/api/user/match": {
                // Past the last page it starts over, so a match always finds someone.
                long userId = number(form, "userId");
                List<JsonObject> others = new ArrayList<>();
                for (JsonObject user : users) {
                    if (user.get("userId").getAsLong() != userId) {
                        others.add(user);
                    }
                }
                int size = (int) number(form, "size");
                int from = (int) (number(form, "page") - 1) * size;
                JsonArray page = new JsonArray();
                for (int i = 0; i < size; i++) {
                    page.add(others.get(Math.floorMod(from + i, others.size())));
                }
                return page;
            }
            case "/api/user/get": {
                JsonObject detail = new JsonObject();
                detail.add("userVo", user(number(form, "toUserId")));
                return detail;
            }
            case "/api/user/update":
                return updateUser(user(number(form, "userId")), form);
            case "/api/circle/list":
                return page(posts, form);
            case "/api/circle/detail":
                return post(number(form, "circleId"));
            case "/api/circle/add": {
                JsonObject user = user(number(form, "userId"));
                String content = need(form, "content");
                JsonArray resources;
                try {
                    resources = JsonParser.parseString(need(form, "resources")).getAsJsonArray();
                } catch (RuntimeException e) {
                    throw new IllegalArgumentException("参数错误: resources");
                }
                if (resources.size() == 0) {
                    throw new IllegalArgumentException("缺少图片");
                }
                JsonObject post = newPost(user, content, (int) number(form, "resourceType"), resources, System.currentTimeMillis());
                posts.add(0, post);
                return post;
            }
            case "/api/comment/list": {
                long circleId = post(number(form, "circleId")).getAsJsonObject("circleVo").get("id").getAsLong();
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject comment : comments) {
                    if (comment.get("circleId").getAsLong() == circleId) {
                        found.add(comment);
                    }
                }
                return page(found, form);
            }
            case "/api/comment/add": {
                JsonObject user = user(number(form, "userId"));
                JsonObject post = post(number(form, "circleId"));
                JsonObject comment = newComment(post.getAsJsonObject("circleVo").get("id").getAsLong(), user,
                        number(form, "toUserId"), need(form, "content"), System.currentTimeMillis());
                comments.add(0, comment);
                return comment;
            }
            case "/api/report": {
                JsonObject report = new JsonObject();
                report.addProperty("userId", user(number(form, "userId")).get("userId").getAsLong());
                report.addProperty("toUserId", user(number(form, "toUserId")).get("userId").getAsLong());
                report.addProperty("type", number(form, "type"));
                report.addProperty("content", form.containsKey("content") ? form.get("content") : "");
                reports.add(report);
                return report;
            }
            case "/api/feedback": {
                JsonObject entry = new JsonObject();
                entry.addProperty("userId", user(number(form, "userId")).get("userId").getAsLong());
                entry.addProperty("phone", need(form, "phone"));
                entry.addProperty("content", need(form, "content"));
                feedback.add(entry);
                return entry;
            }
            case "/api/video/list":
                return page(videos, form);
            default:
                return null;
        }
    }

    /**
     * Applies the fields the form carries to the stored user, which every list, post and
     * comment shares, and answers it.
     */
    private JsonObject updateUser(JsonObject user, Map<String, String> form) {
        if (form.containsKey("userName")) {
            user.addProperty("nick", need(form, "userName"));
        }
        if (form.containsKey("sign")) {
            user.addProperty("sign", form.get("sign"));
        }
        if (form.containsKey("sex")) {
            user.addProperty("sex", number(form, "sex"));
        }
        if (form.containsKey("face")) {
            user.addProperty("face", need(form, "face"));
        }
        if (form.containsKey("hobbys")) {
            user.addProperty("hobby", form.get("hobbys"));
        }
        if (form.containsKey("birthTime")) {
            Calendar birth = Calendar.getInstance();
            birth.setTimeInMillis(number(form, "birthTime"));
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.MONTH) * 100 + birth.get(Calendar.DAY_OF_MONTH)) {
                age--;
            }
            user.addProperty("age", age);
        }
        if (form.containsKey("cityCode")) {
            long cityCode = number(form, "cityCode");
            user.addProperty("proCode", form.containsKey("proCode") ? number(form, "proCode") : 0);
            user.addProperty("cityCode", cityCode);
            for (JsonElement province : locations) {
                for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cityList")) {
                    if (city.getAsJsonObject().get("code").getAsLong() == cityCode) {
                        user.addProperty("city", city.getAsJsonObject().get("name").getAsString());
                    }
                }
            }
        }
        return user;
    }

    /**
     * Stores the multipart part "file" and answers the address it is served at.
     */
    private JsonElement upload(HttpExchange exchange, byte[] body) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
        if (!boundary.find()) {
            throw new IllegalArgumentException("不是文件上传");
        }
        byte[] start = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] end = ("\r\n--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int part = indexOf(body, start, 0);
        while (part >= 0) {
            int headersEnd = indexOf(body, blankLine, part);
            int contentEnd = headersEnd < 0 ? -1 : indexOf(body, end, headersEnd + 4);
            if (contentEnd < 0) {
                break;
            }
            String headers = new String(body, part, headersEnd - part, StandardCharsets.UTF_8);
            Matcher fileName = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(headers);
            if (fileName.find()) {
                String name = fileName.group(1);
                String stored = "u" + (uploads.size() + 1) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                uploads.put(stored, Arrays.copyOfRange(body, headersEnd + 4, contentEnd));
                return gson.toJsonTree(url + "/static/uploads/" + stored);
            }
            part = contentEnd + 2;
        }
        throw new IllegalArgumentException("缺少文件");
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes = null;
        if (name.startsWith("uploads/")) {
            synchronized (this) {
                bytes = uploads.get(name.substring("uploads/".length()));
            }
        } else if (!name.contains("..")) {
            InputStream in = BackendServer.class.getResourceAsStream("/backend/static/" + name);
            if (in != null) {
                bytes = readAll(in);
            }
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(exchange, 200, type, bytes);
    }

    private JsonArray page(List<JsonObject> all, Map<String, String> form) {
        int page = (int) number(form, "page");
        int size = (int) number(form, "size");
        if (page < 1 || size < 1) {
            throw new IllegalArgumentException("参数错误: page/size");
        }
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            answer.add(all.get(i));
        }
        return answer;
    }

    private JsonObject user(long userId) {
        for (JsonObject user : users) {
            if (user.get("userId").getAsLong() == userId) {
                return user;
            }
        }
        throw new IllegalArgumentException("用户不存在");
    }

    private JsonObject post(long circleId) {
        for (JsonObject post : posts) {
            if (post.getAsJsonObject("circleVo").get("id").getAsLong() == circleId) {
                return post;
            }
        }
        throw new IllegalArgumentException("动态不存在");
    }

    private static String need(Map<String, String> form, String key) {
        String value = form.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException("缺少参数: " + key);
        }
        return value;
    }

    private static long number(Map<String, String> form, String key) {
        try {
            return Long.parseLong(need(form, key));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("参数错误: " + key);
        }
    }

    /**
     * The query's and the url-encoded body's fields.
     */
    private static Map<String, String> form(HttpExchange exchange, byte[] body) {
        Map<String, String> form = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String text : new String[]{query, new String(body, StandardCharsets.UTF_8)}) {
            if (text == null || text.isEmpty()) {
                continue;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return form;
    }

    private byte[] answer(int code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("data", data);
        return gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static InputStreamReader reader(String name) {
        return new InputStreamReader(BackendServer.class.getResourceAsStream("/backend/" + name), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
