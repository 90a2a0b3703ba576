/*
 * Stand-in for the app's REST backend (under /api/v1/) and for WeChat's web API (under /weixin/),
 * for running and testing the app on this machine. It serves the paths of network/api/* in the
 * ApiResult envelope, works on the accounts, shops, orders and adverts it holds in memory, and
 * loads its shops, adverts, banners, documents and demo account from stubs/server/data.json.
 * Captchas are "mailed" by printing them. It also stands in for Qiniu's form upload (under
 * /qiniu/) and serves the uploaded files back under /files/. Start: java server.BackendServer [port]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {

    private static final String DATA_FILE = "stubs/server/data.json";
    private static final int CODE_FAILED = 1;
    private static final int CODE_NOT_AUTHORISED = 401;
    private static final double EARTH_RADIUS_METRES = 6371000;

    private final HttpServer http;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new SecureRandom();
    private final JsonObject data;
    private final List<JsonObject> stores = new ArrayList<>();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Set<String> verifiedEmails = new HashSet<>();
    private final Map<String, String> wechatTokens = new HashMap<>();
    private final List<JsonObject> clicks = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int orderCount;

    private static class Account {
        final JsonObject user = new JsonObject();
        String password;
        final List<JsonObject> orders = new ArrayList<>();
        /** Where the app last asked from (latitude, longitude), for the distance on a shop's page. */
        double[] location;
    }

    /** A failed request: its code and user-facing message go into the envelope. */
    private static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }

        Failure(String message) {
            this(CODE_FAILED, message);
        }
    }

    private BackendServer(int port) throws IOException {
        String text = readData();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        data = new JsonParser().parse(text.replace("{host}", "http://localhost:" + port())).getAsJsonObject();
        for (JsonElement store : data.getAsJsonArray("stores")) {
            stores.add(store.getAsJsonObject());
        }
        for (JsonElement seed : data.getAsJsonArray("accounts")) {
            JsonObject fields = seed.getAsJsonObject();
            Account account = newAccount(fields);
            account.user.addProperty("email", key(fields.get("email").getAsString()));
            account.user.addProperty("invite_code", fields.get("invite_code").getAsString());
            account.password = fields.get("password").getAsString();
        }
        http.createContext("/", this::handle);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in could not start", e);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in: " + server.apiUrl());
        System.out.println("WeChat stand-in: " + server.weixinUrl());
        System.out.println("Upload stand-in: " + server.uploadUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String apiUrl() {
        return "http://localhost:" + port() + "/api/v1/";
    }

    public String weixinUrl() {
        return "http://localhost:" + port() + "/weixin/";
    }

    /** The up host of Qiniu's form upload, for the app's debonus.upload.url. */
    public String uploadUrl() {
        return "http://localhost:" + port() + "/qiniu/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last captcha "mailed" to this e-mail, or null. */
    public synchronized String captchaFor(String email) {
        return captchas.get(key(email));
    }

    /** The orders of the account with this e-mail, newest first; empty when there is none. */
    public synchronized List<JsonObject> ordersOf(String email) {
        Account account = byEmail(email);
        return account == null ? new ArrayList<JsonObject>() : new ArrayList<>(account.orders);
    }

    /** Each click record: storeAd_id, type. */
    public synchronized List<JsonObject> clicks() {
        return new ArrayList<>(clicks);
    }

    /** Each feedback: content, contact. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    private static String readData() throws IOException {
        Path file = Paths.get(DATA_FILE);
        if (!Files.exists(file)) {
            throw new IOException(DATA_FILE + " not found: run from the project root");
        }
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            byte[] raw = readAll(exchange.getRequestBody());
            String body = new String(raw, StandardCharsets.UTF_8);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject json = null;
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parseForm(body));
            } else if (contentType != null && contentType.contains("json") && !body.trim().isEmpty()) {
                json = new JsonParser().parse(body).getAsJsonObject();
            }
            String token = exchange.getRequestHeaders().getFirst("token");
            if (path.startsWith("/api/v1/storeAd/detail")) {
                JsonObject ad = find(data.getAsJsonArray("store_ads"), params.get("id"));
                respondPage(exchange, ad == null ? null : ad.get("name").getAsString(), ad == null ? null : ad.get("content").getAsString());
            } else if (path.startsWith("/api/v1/")) {
                respondJson(exchange, api(path.substring("/api/v1/".length()), params, json, token));
            } else if (path.startsWith("/weixin/")) {
                respondJson(exchange, weixin(path.substring("/weixin/".length()), params));
            } else if (path.startsWith("/pages/")) {
                JsonObject document = data.getAsJsonObject("documents").getAsJsonObject(path.substring("/pages/".length()));
                respondPage(exchange, document == null ? null : document.get("title").getAsString(),
                        document == null ? null : document.get("document_content").getAsString());
            } else if (path.equals("/qiniu/")) {
                upload(exchange, raw, contentType);
            } else if (path.startsWith("/files/") && uploaded(path.substring("/files/".length())) != null) {
                respond(exchange, 200, "image/jpeg", uploaded(path.substring("/files/".length())));
            } else if (path.startsWith("/files/") && path.endsWith(".png")) {
                respondImage(exchange, path);
            } else {
                respond(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            respond(exchange, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized byte[] uploaded(String key) {
        return uploads.get(key);
    }

    /**
     * Qiniu's form upload: a multipart POST of token, key and file, under the token that
     * system/initialize hands out; answers {"hash", "key"}, or an error with status 401.
     */
    private synchronized void upload(HttpExchange exchange, byte[] raw, String contentType) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        // ISO-8859-1 keeps each byte as one char, so the file's bytes come back unchanged.
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int name = part.indexOf("name=\"") + "name=\"".length();
            int content = part.indexOf("\r\n\r\n") + 4;
            if (name > 5 && content > name) {
                fields.put(part.substring(name, part.indexOf('"', name)), part.substring(content, part.length() - 2));
            }
        }
        String key = fields.get("key");
        JsonObject answer = new JsonObject();
        // Unlike Qiniu, whose upload token is a signed policy checked for scope and deadline, and
        // whose key may be left out, this accepts only the exact up_token string from
        // system/initialize. It also refuses any form without a key.
        if (key == null || !fields.containsKey("file")
                || !data.getAsJsonObject("initialize").get("up_token").getAsString().equals(fields.get("token"))) {
            answer.addProperty("error", "bad token, key or file");
            respond(exchange, 401, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] file = fields.get("file").getBytes(StandardCharsets.ISO_8859_1);
        uploads.put(key, file);
        // Identical bytes give the identical hash, since it is a name-based UUID of the file. Its
        // form is not that of Qiniu's etag hash.
        answer.addProperty("hash", UUID.nameUUIDFromBytes(file).toString());
        answer.addProperty("key", key);
        respond(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void respondJson(HttpExchange exchange, String json) throws IOException {
        if (json == null) {
            respond(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            respond(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void respondPage(HttpExchange exchange, String title, String content) throws IOException {
        if (title == null) {
            respondJson(exchange, null);
            return;
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + content + "</body></html>";
        respond(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Every image is a plain placeholder: one solid colour, picked from the file name. */
    private void respondImage(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        respond(exchange, 200, "image/png", png.toByteArray());
    }

    private static void respond(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        try {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }

    // ---- backend API: the ApiResult envelope ----

    private synchronized String api(String endpoint, Map<String, String> p, JsonObject body, String token) {
        JsonObject result = new JsonObject();
        try {
            JsonElement payload = route(endpoint, p, body, token);
            if (payload == JsonNull.INSTANCE) {
                return null;
            }
            result.addProperty("code", 0);
            result.addProperty("msg", "OK");
            result.add("data", payload);
        } catch (Failure failure) {
            result.addProperty("code", failure.code);
            result.addProperty("msg", failure.getMessage());
            result.add("data", null);
        }
        return gson.toJson(result);
    }

    /** Returns the data; Java null for a null data, JsonNull for an unknown endpoint. */
    private JsonElement route(String endpoint, Map<String, String> p, JsonObject body, String token) {
        Account caller = token == null ? null : sessions.get(token);
        if (caller != null && p.containsKey("latitude") && p.containsKey("longitude")) {
            caller.location = new double[]{coordinate(p, "latitude", 0), coordinate(p, "longitude", 0)};
        }
        switch (endpoint) {
            case "system/initialize":
                return data.get("initialize");
            case "system/feedback":
                return addFeedback(p);
            case "account/detail":
                return withToken(signedIn(token), token);
            case "account/update":
                return update(signedIn(token), body, token);
            case "account/signUp":
                return signUp(body);
            case "account/wechatLogin":
                return wechatLogin(body);
            case "account/captcha":
                return sendCaptcha(p.get("email"));
            case "account/login":
                return login(p.get("email"), p.get("password"));
            case "account/resetPassword":
                return resetPassword(p);
            case "account/check":
                return checkCaptcha(p.get("email"), p.get("captcha"));
            case "account/updatePassword":
                return updatePassword(signedIn(token), p, token);
            case "account/rebateList":
                return page(signedIn(token).orders, p);
            case "advertisement/list":
                return data.get("banners");
            case "click/addRecord":
                return addClick(p);
            case "storeAd/list":
                return storeAds(p);
            case "store/list":
                return page(storesNear(p, store -> true), p);
            case "store/type":
                return page(storesNear(p, ofType(p)), p);
            case "store/recommend":
                return toArray(storesNear(p, ofType(p).and(store -> store.has("recommended")
                        && store.get("recommended").getAsBoolean())));
            case "store/mapList":
                return mapList(p);
            case "store/detail":
                JsonObject store = findStore(p.get("store_id"));
                return store == null ? null : withDistance(publicStore(store), caller == null ? null : caller.location);
            case "store/search":
                return search(p);
            case "store/pinSubmit":
                return submitPin(signedIn(token), p);
            default:
                if (endpoint.startsWith("document/")) {
                    return document(endpoint.substring("document/".length()));
                }
                return JsonNull.INSTANCE;
        }
    }

    // ---- accounts ----

    private Account signedIn(String token) {
        Account account = token == null ? null : sessions.get(token);
        if (account == null) {
            throw new Failure(CODE_NOT_AUTHORISED, "Please log in again");
        }
        return account;
    }

    private Account byEmail(String email) {
        for (Account account : accounts) {
            JsonElement value = account.user.get("email");
            if (value != null && !value.isJsonNull() && value.getAsString().equals(key(email))) {
                return account;
            }
        }
        return null;
    }

    private Account byOpenId(String openId) {
        for (Account account : accounts) {
            JsonElement value = account.user.get("open_id");
            if (value != null && !value.isJsonNull() && value.getAsString().equals(openId)) {
                return account;
            }
        }
        return null;
    }

    private static String key(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }

    /** A new account with the profile fields of a sign-up body, its own invite code and no rebate yet. */
    private Account newAccount(JsonObject fields) {
        Account account = new Account();
        account.user.addProperty("id", String.valueOf(accounts.size() + 1));
        applyProfile(account.user, fields);
        account.user.addProperty("invite_code", newInviteCode());
        account.user.addProperty("sum_rebate", 0L);
        accounts.add(account);
        return account;
    }

    private String newInviteCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                code.append(alphabet.charAt(random.nextInt(alphabet.length())));
            }
            if (accountWithInviteCode(code.toString()) == null) {
                return code.toString();
            }
        }
    }

    private Account accountWithInviteCode(String code) {
        for (Account account : accounts) {
            if (account.user.get("invite_code").getAsString().equalsIgnoreCase(code)) {
                return account;
            }
        }
        return null;
    }

    /** A sign-up needs the invite code of an existing account (6 to 10 letters or digits). */
    private void checkInviteCode(String code) {
        if (code == null || !code.matches("[0-9A-Za-z]{6,10}")) {
            throw new Failure("Please enter a valid invite code");
        }
        if (accountWithInviteCode(code) == null) {
            throw new Failure("This invite code does not exist");
        }
    }

    /** Copies the body's non-null profile fields; gender 0/1 becomes "0"/"1", birthday 0 means unset. */
    private static void applyProfile(JsonObject user, JsonObject body) {
        String[] keys = {"avatar", "realname", "gender", "birthday", "passport_no", "province_name", "city_name"};
        for (String name : keys) {
            JsonElement value = body.get(name);
            if (value == null || value.isJsonNull()) {
                continue;
            }
            if ("gender".equals(name)) {
                String gender = value.getAsString();
                if (!"0".equals(gender) && !"1".equals(gender)) {
                    throw new Failure("Please choose a gender");
                }
                user.addProperty(name, gender);
            } else if ("birthday".equals(name)) {
                if (value.getAsLong() != 0) {
                    user.addProperty(name, value.getAsLong());
                }
            } else {
                user.addProperty(name, value.getAsString());
            }
        }
    }

    private String startSession(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);
        return token;
    }

    private static JsonObject withToken(Account account, String token) {
        JsonObject user = copy(account.user);
        user.addProperty("token", token);
        return user;
    }

    private static String required(String value, String message) {
        if (value == null || value.trim().isEmpty()) {
            throw new Failure(message);
        }
        return value;
    }

    private static String string(JsonObject body, String name) {
        JsonElement value = body == null ? null : body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static void checkEmail(String email) {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Failure("Please enter a valid e-mail address");
        }
    }

    private static void checkNewPassword(String password) {
        if (password == null || password.trim().length() < 6) {
            throw new Failure("The password needs at least 6 characters");
        }
    }

    private JsonElement sendCaptcha(String email) {
        checkEmail(email);
        String captcha = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        captchas.put(key(email), captcha);
        System.out.println("[backend stand-in] captcha for " + key(email) + ": " + captcha);
        return null;
    }

    private void verifyCaptcha(String email, String captcha) {
        checkEmail(email);
        if (captcha == null || !captcha.equals(captchas.get(key(email)))) {
            throw new Failure("The verification code is wrong");
        }
    }

    private JsonElement checkCaptcha(String email, String captcha) {
        verifyCaptcha(email, captcha);
        verifiedEmails.add(key(email));
        return null;
    }

    /** Needs the e-mail verified by account/check first. */
    private JsonElement signUp(JsonObject body) {
        String email = string(body, "email");
        checkEmail(email);
        if (byEmail(email) != null) {
            throw new Failure("This e-mail is already registered");
        }
        if (!verifiedEmails.contains(key(email))) {
            throw new Failure("Please verify your e-mail first");
        }
        String password = string(body, "password");
        checkNewPassword(password);
        checkInviteCode(string(body, "invite_code"));
        Account account = newAccount(body);
        account.user.addProperty("email", key(email));
        account.password = password;
        verifiedEmails.remove(key(email));
        captchas.remove(key(email));
        return withToken(account, startSession(account));
    }

    /** Known open_id: signed in; unknown: null, unless the body carries the sign-up's invite code. */
    private JsonElement wechatLogin(JsonObject body) {
        String openId = required(string(body, "open_id"), "WeChat sign-in failed");
        Account account = byOpenId(openId);
        if (account == null) {
            String inviteCode = string(body, "invite_code");
            if (inviteCode == null || inviteCode.isEmpty()) {
                return null;
            }
            checkInviteCode(inviteCode);
            account = newAccount(body);
            account.user.addProperty("open_id", openId);
        }
        return withToken(account, startSession(account));
    }

    private JsonElement login(String email, String password) {
        checkEmail(email);
        Account account = byEmail(email);
        if (account == null) {
            throw new Failure("This e-mail is not registered");
        }
        if (account.password == null || !account.password.equals(password)) {
            throw new Failure("Wrong password");
        }
        return withToken(account, startSession(account));
    }

    private JsonElement resetPassword(Map<String, String> p) {
        String email = p.get("email");
        checkEmail(email);
        Account account = byEmail(email);
        if (account == null) {
            throw new Failure("This e-mail is not registered");
        }
        verifyCaptcha(email, p.get("captcha"));
        checkNewPassword(p.get("password"));
        account.password = p.get("password");
        captchas.remove(key(email));
        verifiedEmails.remove(key(email));
        return withToken(account, startSession(account));
    }

    private JsonElement updatePassword(Account account, Map<String, String> p, String token) {
        if (account.password == null || !account.password.equals(p.get("old_password"))) {
            throw new Failure("The old password is wrong");
        }
        checkNewPassword(p.get("password"));
        account.password = p.get("password");
        return withToken(account, token);
    }

    /** An avatar given as the key of an upload is kept as that file's address. */
    private JsonElement update(Account account, JsonObject body, String token) {
        if (body == null) {
            throw new Failure("Nothing to update");
        }
        String avatar = string(body, "avatar");
        if (avatar != null && !avatar.startsWith("http")) {
            required(uploads.containsKey(avatar) ? avatar : null, "The image was not uploaded");
            body.addProperty("avatar", "http://localhost:" + port() + "/files/" + avatar);
        }
        applyProfile(account.user, body);
        return withToken(account, token);
    }

    // ---- shops and orders ----

    private static JsonObject copy(JsonObject source, String... skipped) {
        JsonObject copy = new JsonObject();
        outer:
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            for (String skip : skipped) {
                if (skip.equals(entry.getKey())) {
                    continue outer;
                }
            }
            copy.add(entry.getKey(), entry.getValue());
        }
        return copy;
    }

    /** A shop as the app sees it: without its PIN and recommendation flag. */
    private static JsonObject publicStore(JsonObject store) {
        return copy(store, "pin", "recommended");
    }

    private JsonObject findStore(String id) {
        for (JsonObject store : stores) {
            if (store.get("id").getAsString().equals(id)) {
                return store;
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static int number(Map<String, String> p, String name, int fallback) {
        String value = p.get(name);
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Failure("Invalid " + name);
        }
    }

    private static double coordinate(Map<String, String> p, String name, double fallback) {
        String value = p.get(name);
        try {
            return value == null || value.isEmpty() ? fallback : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new Failure("Invalid " + name);
        }
    }

    private static JsonArray page(List<JsonObject> items, Map<String, String> p) {
        int page = number(p, "page", 1);
        int size = number(p, "page_size", 10);
        if (page < 1 || size < 1) {
            throw new Failure("Invalid page");
        }
        long from = (long) (page - 1) * size;
        return toArray(from >= items.size() ? new ArrayList<JsonObject>()
                : items.subList((int) from, (int) Math.min(items.size(), from + size)));
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    private JsonObject defaultLocation() {
        return data.getAsJsonObject("initialize").getAsJsonObject("custom_data");
    }

    private static Predicate<JsonObject> ofType(Map<String, String> p) {
        String type = String.valueOf(number(p, "type", -1));
        return store -> store.get("type").getAsString().equals(type);
    }

    /** Haversine distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METRES * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The matching shops, nearest first, each with its distance in metres from the query point. */
    private List<JsonObject> storesNear(Map<String, String> p, Predicate<JsonObject> filter) {
        double[] from = {coordinate(p, "latitude", defaultLocation().get("latitude").getAsDouble()),
                coordinate(p, "longitude", defaultLocation().get("longitude").getAsDouble())};
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject store : stores) {
            if (filter.test(store)) {
                found.add(withDistance(publicStore(store), from));
            }
        }
        found.sort(Comparator.comparingLong(store -> Long.parseLong(store.get("distance").getAsString())));
        return found;
    }

    /** The shop with its distance in metres from the point, when there is one. */
    private static JsonObject withDistance(JsonObject shown, double[] from) {
        if (from != null) {
            double metres = distance(from[0], from[1], shown.get("latitude").getAsDouble(), shown.get("longitude").getAsDouble());
            shown.addProperty("distance", String.valueOf(Math.round(metres)));
        }
        return shown;
    }

    private JsonElement mapList(Map<String, String> p) {
        int radius = number(p, "distance", defaultLocation().get("distance").getAsInt());
        JsonObject result = new JsonObject();
        List<JsonObject> within = new ArrayList<>();
        for (JsonObject store : storesNear(p, store -> true)) {
            if (Long.parseLong(store.get("distance").getAsString()) <= radius) {
                within.add(store);
            }
        }
        result.add("store", toArray(within));
        result.addProperty("distance", (double) radius);
        return result;
    }

    private JsonElement search(Map<String, String> p) {
        String name = required(p.get("name"), "Please enter a shop name").trim().toLowerCase(Locale.ROOT);
        return toArray(storesNear(p, store -> store.get("name").getAsString().toLowerCase(Locale.ROOT).contains(name)
                || store.get("western_name").getAsString().toLowerCase(Locale.ROOT).contains(name)));
    }

    /** Checks the shop's PIN, records the order with the shop's discount as rebate, adds it to the user's sum. */
    private JsonElement submitPin(Account account, Map<String, String> p) {
        JsonObject store = findStore(p.get("id"));
        if (store == null) {
            throw new Failure("This shop does not exist");
        }
        long amount;
        try {
            amount = Long.parseLong(required(p.get("product_amount"), "Please enter the amount").trim());
        } catch (NumberFormatException e) {
            throw new Failure("Invalid amount");
        }
        if (amount <= 0) {
            throw new Failure("Please enter the amount");
        }
        if (!store.get("pin").getAsString().equals(p.get("pin"))) {
            throw new Failure("Wrong PIN, please try again");
        }
        String discount = store.has("discount") ? store.get("discount").getAsString() : "";
        long rebate = Math.round(amount * (discount.isEmpty() ? 0 : Double.parseDouble(discount)) / 100);
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(++orderCount));
        order.addProperty("rebate_amount", rebate);
        order.addProperty("product_amount", amount);
        order.addProperty("created_at", System.currentTimeMillis() / 1000);
        order.add("store", publicStore(store));
        account.orders.add(0, order);
        account.user.addProperty("sum_rebate", account.user.get("sum_rebate").getAsLong() + rebate);
        return order;
    }

    // ---- adverts, clicks, documents, feedback ----

    private JsonElement storeAds(Map<String, String> p) {
        String type = String.valueOf(number(p, "type", -1));
        List<JsonObject> ads = new ArrayList<>();
        for (JsonElement ad : data.getAsJsonArray("store_ads")) {
            if (ad.getAsJsonObject().get("type").getAsString().equals(type)) {
                ads.add(ad.getAsJsonObject());
            }
        }
        ads.sort(Comparator.comparingInt(ad -> ad.get("sort").getAsInt()));
        return page(ads, p);
    }

    /** type 0 is a banner, 1 an advert. */
    private JsonElement addClick(Map<String, String> p) {
        int type = number(p, "type", -1);
        String list = type == 0 ? "banners" : type == 1 ? "store_ads" : null;
        if (list == null || find(data.getAsJsonArray(list), p.get("storeAd_id")) == null) {
            throw new Failure("Unknown advert");
        }
        JsonObject click = new JsonObject();
        click.addProperty("storeAd_id", p.get("storeAd_id"));
        click.addProperty("type", type);
        clicks.add(click);
        return null;
    }

    private JsonElement document(String key) {
        JsonObject document = data.getAsJsonObject("documents").getAsJsonObject(key);
        if (document == null) {
            throw new Failure("This document does not exist");
        }
        return document;
    }

    private JsonElement addFeedback(Map<String, String> p) {
        JsonObject entry = new JsonObject();
        entry.addProperty("content", required(p.get("content"), "Please write your feedback"));
        entry.addProperty("contact", p.get("contact"));
        feedback.add(entry);
        return null;
    }

    // ---- WeChat: plain JSON, errors as errcode/errmsg ----

    private synchronized String weixin(String endpoint, Map<String, String> p) {
        JsonObject out = new JsonObject();
        // Unlike WeChat's endpoint, this one never checks an appid or secret, since it reads
        // neither parameter. It also takes a code any number of times, where WeChat accepts each
        // code only once. Only the code and grant_type decide the answer.
        if ("sns/oauth2/access_token".equals(endpoint)) {
            String code = p.get("code");
            if (code == null || code.trim().isEmpty()) {
                return wechatError(40029, "invalid code");
            }
            if (!"authorization_code".equals(p.get("grant_type"))) {
                return wechatError(40002, "invalid grant_type");
            }
            // The same code always stands for the same WeChat user.
            String openId = "o" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            String accessToken = UUID.randomUUID().toString().replace("-", "");
            wechatTokens.put(accessToken, openId);
            out.addProperty("access_token", accessToken);
            // The token is reported as lasting 7200 seconds, but here it never expires. It stays
            // in wechatTokens, and keeps working for sns/userinfo, until the server stops.
            out.addProperty("expires_in", 7200);
            // The refresh token is random and not stored, and no refresh endpoint is served. So,
            // unlike WeChat's, it can never renew an access token here.
            out.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            out.addProperty("openid", openId);
            out.addProperty("scope", "snsapi_userinfo");
            out.addProperty("unionid", "u" + openId.substring(1));
        } else if ("sns/userinfo".equals(endpoint)) {
            String openId = wechatTokens.get(p.get("access_token"));
            if (openId == null) {
                return wechatError(40001, "invalid credential, access_token is invalid or not latest");
            }
            if (!openId.equals(p.get("openid"))) {
                return wechatError(40003, "invalid openid");
            }
            // Every user gets the same fixed sex, language, city, province and country, where
            // WeChat returns the user's own profile. The nickname is built from the openid: for an
            // openid "o3f2a9c1…" it is "WeChat 3f2a9c", the six characters after the leading "o".
            out.addProperty("openid", openId);
            out.addProperty("nickname", "WeChat " + openId.substring(1, 7));
            out.addProperty("sex", 1);
            out.addProperty("language", "zh_CN");
            out.addProperty("city", "Frankfurt");
            out.addProperty("province", "Hessen");
            out.addProperty("country", "DE");
            // The avatar address points back at this server rather than WeChat's image host. That
            // path ends in .png and is not an upload, so handle answers it with respondImage's
            // one-colour placeholder.
            out.addProperty("headimgurl", "http://localhost:" + port() + "/files/wechat-" + openId + ".png");
            out.add("privilege", new JsonArray());
            out.addProperty("unionid", "u" + openId.substring(1));
        } else {
            return null;
        }
        return gson.toJson(out);
    }

    private String wechatError(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errcode", code);
        error.addProperty("errmsg", message);
        return gson.toJson(error);
    }
}
