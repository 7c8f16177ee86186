/*
 * Stand-in for the app's backend (BuildConfig.API_HOST), which can't be had here: a small working
 * server on 127.0.0.1 for every ApiService endpoint, with its data in stub-data.json. It pages the
 * lists, generates and checks SMS codes (printed, since no SMS can be sent), creates and finds
 * users by mobile, QQ openid or WeChat code, issues tokens and checks them through the
 * "authentication" header, and records orders, which stay unpaid: VIP is set only by a test's
 * own call on this object (setVip), never over HTTP.
 */
package com.rallalio.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class StubServer {
    private static StubServer shared;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final HttpServer server;
    private final String base;
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final List<User> users = new CopyOnWriteArrayList<>();
    /** Every order as the pay endpoint recorded it; none is ever paid. */
    public final List<Map<String, String>> orders = new CopyOnWriteArrayList<>();
    /** The form of every advertising-statistical report. */
    public final List<Map<String, String>> adReports = new CopyOnWriteArrayList<>();
    /** The "authentication" header of the last request to each path ("null" when it had none). */
    public final Map<String, String> authHeaders = new ConcurrentHashMap<>();
    /** The path of every request, in order. */
    public final List<String> paths = new CopyOnWriteArrayList<>();

    public static class User {
        public int uid;
        public String username;
        public String avatar = "";
        public String mobile;
        public String openid;
        public String wxCode;
        public String token;
        /** Seconds since the epoch; 0 is never VIP. */
        public long vipDue;

        boolean isVip() {
            return vipDue * 1000 > System.currentTimeMillis();
        }
    }

    /** The one server of this JVM (of this sandbox), started on first use; api.host points at it. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = new StubServer(0);
            System.setProperty("api.host", shared.base);
        }
        return shared;
    }

    public StubServer(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                StubServer.class.getResourceAsStream("/stub-data.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String getBase() {
        return base;
    }

    /** The last code sent to this mobile, as the SMS would carry it. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public User findUser(int uid) {
        for (User user : users) {
            if (user.uid == uid) {
                return user;
            }
        }
        return null;
    }

    /** For a test only: makes the user VIP for the given days (0 ends it). */
    public void setVip(int uid, int days) {
        findUser(uid).vipDue = days == 0 ? 0 : System.currentTimeMillis() / 1000 + days * 86400L;
    }

    /** For a test only: switches a pay way on (1) or off (0). */
    public void setPayTypeStatus(String payType, int status) {
        for (JsonElement type : data.getAsJsonArray("pay_type")) {
            if (type.getAsJsonObject().get("pay_type").getAsString().equals(payType)) {
                type.getAsJsonObject().addProperty("status", status);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        authHeaders.put(path, String.valueOf(exchange.getRequestHeaders().getFirst("authentication")));
        paths.add(path);
        if (path.startsWith("/img/")) {
            sendImage(exchange);
            return;
        }
        Map<String, String> form = readForm(exchange);
        JsonObject answer;
        try {
            answer = ok(route(path, form, currentUser(exchange)));
        } catch (ApiError e) {
            answer = new JsonObject();
            answer.addProperty("code", e.code);
            answer.addProperty("msg", e.getMessage());
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Every image is a plain gray square: the data names no real art. */
    private void sendImage(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(0xCCCCCC));
        graphics.fillRect(0, 0, 64, 48);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private JsonElement route(String path, Map<String, String> form, User user) {
        switch (path) {
            case "/api/v1/get-agreement":
                return absolute(data.getAsJsonObject("agreement"));
            case "/api/v1/get-customer-service": {
                JsonObject info = new JsonObject();
                info.addProperty("info", data.get("customer_service").getAsString());
                return info;
            }
            case "/api/v1/hulusi-class":
                return page(filter("classes", "pid", form.get("pid")), intOf(form.get("page")));
            case "/api/v1/hulusi-list": {
                JsonObject info = new JsonObject();
                info.add("info", page(filter("videos", "class_id", form.get("class_id")), intOf(form.get("page"))));
                return info;
            }
            case "/api/v1/sms":
                return sms(form.get("mobile"));
            case "/api/v1/mobile-login":
                return mobileLogin(form.get("mobile"), form.get("code"));
            case "/api/v1/qq-login":
                return qqLogin(form.get("username"), form.get("avatar"), form.get("openid"));
            case "/api/v1/wx-login":
                return wxLogin(form.get("code"));
            case "/api/v1/user-info":
                return userInfo(requireUser(user));
            case "/api/v1/get-pay-config": {
                JsonObject config = new JsonObject();
                config.add("list", data.get("pay_config"));
                return config;
            }
            case "/api/v1/get-pay-type":
                return data.get("pay_type");
            case "/api/v1/pay":
                return pay(requireUser(user), form);
            case "/api/v1/advertising":
                return absolute(data.getAsJsonObject("advertising"));
            case "/api/v1/advertising-statistical":
                adReports.add(form);
                return new JsonArray();
            default:
                throw new ApiError(404, "没有这个接口: " + path);
        }
    }

    private JsonElement sms(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new ApiError(400, "手机号格式不正确");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[stub-backend] sms code for " + mobile + ": " + code);
        return new JsonArray();
    }

    private JsonElement mobileLogin(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            throw new ApiError(400, "验证码错误");
        }
        smsCodes.remove(mobile);
        User user = find(u -> mobile.equals(u.mobile));
        if (user == null) {
            user = newUser("用户" + mobile.substring(7));
            user.mobile = mobile;
        }
        return login(user);
    }

    private JsonElement qqLogin(String username, String avatar, String openid) {
        if (openid == null || openid.isEmpty()) {
            throw new ApiError(400, "缺少openid");
        }
        User user = find(u -> openid.equals(u.openid));
        if (user == null) {
            user = newUser(username);
            user.openid = openid;
        }
        user.avatar = avatar == null ? "" : avatar;
        return login(user);
    }

    private JsonElement wxLogin(String code) {
        if (code == null || code.isEmpty()) {
            throw new ApiError(400, "缺少code");
        }
        User user = find(u -> code.equals(u.wxCode));
        if (user == null) {
            user = newUser("微信用户" + (users.size() + 1));
            user.wxCode = code;
        }
        return login(user);
    }

    private JsonElement userInfo(User user) {
        JsonObject info = new JsonObject();
        info.addProperty("username", user.username);
        info.addProperty("avatar", user.avatar);
        info.addProperty("is_vip", user.isVip() ? 1 : 0);
        info.addProperty("vip_due_time", user.isVip() ? user.vipDue : 0);
        info.addProperty("vip_due_time_text", user.isVip()
                ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(user.vipDue * 1000)) : "");
        info.addProperty("customer_service", data.get("customer_service").getAsString());
        return info;
    }

    private JsonElement pay(User user, Map<String, String> form) {
        String payType = form.get("pay_type");
        boolean open = false;
        for (JsonElement type : data.getAsJsonArray("pay_type")) {
            open |= type.getAsJsonObject().get("pay_type").getAsString().equals(payType)
                    && type.getAsJsonObject().get("status").getAsInt() == 1;
        }
        if (!open) {
            throw new ApiError(400, "不支持的支付方式");
        }
        boolean planFound = false;
        for (JsonElement plan : data.getAsJsonArray("pay_config")) {
            JsonObject p = plan.getAsJsonObject();
            planFound |= p.get("amount").getAsString().equals(form.get("amount"))
                    && p.get("vip").getAsString().equals(form.get("vip"));
        }
        if (!planFound) {
            throw new ApiError(400, "没有这个套餐");
        }
        String orderNo = String.valueOf(System.currentTimeMillis()) + random.nextInt(1000);
        Map<String, String> order = new HashMap<>(form);
        order.put("order_no", orderNo);
        order.put("uid", String.valueOf(user.uid));
        order.put("paid", "0");
        orders.add(order);
        JsonObject answer = new JsonObject();
        // WeChat Pay and Alipay accept only parameters signed with the merchant's key. Here the
        // appid is fixed, the sign is random hex and the Alipay order string has no signature, so
        // neither SDK can complete a payment with this answer.
        if ("wechat".equals(payType)) {
            answer.addProperty("appid", "YOUR_WX_APP_ID");
            answer.addProperty("partnerid", "stub-merchant");
            answer.addProperty("prepayid", "wx" + orderNo);
            answer.addProperty("package", "Sign=WXPay");
            answer.addProperty("noncestr", token().substring(0, 16));
            answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            answer.addProperty("sign", token());
        } else {
            answer.addProperty("order_info", "out_trade_no=" + orderNo + "&total_amount=" + form.get("amount"));
        }
        return answer;
    }

    private User newUser(String username) {
        User user = new User();
        user.uid = users.size() + 1;
        user.username = username;
        users.add(user);
        return user;
    }

    private JsonElement login(User user) {
        user.token = token();
        JsonObject login = new JsonObject();
        login.addProperty("uid", user.uid);
        login.addProperty("access_token", user.token);
        login.addProperty("username", user.username);
        login.addProperty("avatar", user.avatar);
        login.addProperty("is_vip", user.isVip() ? 1 : 0);
        return login;
    }

    /** The user whose uid and token the header carries: "user " + Base64("appId-channel-hulusi-uid-token"). */
    private User currentUser(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("authentication");
        if (header == null || !header.startsWith("user ")) {
            return null;
        }
        String[] parts = new String(Base64.getDecoder().decode(header.substring(5).trim()), StandardCharsets.UTF_8).split("-");
        if (parts.length != 5) {
            return null;
        }
        User user = find(u -> String.valueOf(u.uid).equals(parts[3]));
        return user != null && parts[4].equals(user.token) ? user : null;
    }

    private User requireUser(User user) {
        if (user == null) {
            throw new ApiError(401, "请先登录");
        }
        return user;
    }

    private User find(java.util.function.Predicate<User> test) {
        for (User user : users) {
            if (test.test(user)) {
                return user;
            }
        }
        return null;
    }

    private List<JsonObject> filter(String list, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                found.add(absolute(item.getAsJsonObject()));
            }
        }
        return found;
    }

    private JsonObject page(List<JsonObject> items, int page) {
        int size = data.get("page_size").getAsInt();
        int lastPage = Math.max(1, (items.size() + size - 1) / size);
        int current = Math.min(Math.max(page, 1), lastPage);
        JsonArray pageItems = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(items.size(), current * size); i++) {
            pageItems.add(items.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("current_page", current);
        result.addProperty("last_page", lastPage);
        result.add("data", pageItems);
        return result;
    }

    /** A copy whose "/..." links point at this server. */
    private JsonObject absolute(JsonObject item) {
        JsonObject copy = item.deepCopy();
        for (String key : item.keySet()) {
            JsonElement value = item.get(key);
            if (value.isJsonPrimitive() && value.getAsString().startsWith("/")) {
                copy.addProperty(key, base + value.getAsString());
            }
        }
        return copy;
    }

    private JsonObject ok(JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "ok");
        answer.add("data", payload);
        return answer;
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    private static int intOf(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
