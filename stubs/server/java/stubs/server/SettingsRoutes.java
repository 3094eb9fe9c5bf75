// Part of the server stand-in: the settings and purchase endpoints.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Settings, data in stubs/data/settings.json:
 * <ul>
 * <li>"Content/AboutUs": the about-us introduction and logo.</li>
 * <li>"GetVipPackageList" (langid): the packages, each named in the asked language (English when
 * the package has no name in it).</li>
 * <li>"GetOrderList.aspx" (userid, targettype, pagesize, pagenum): the user's orders, newest first,
 * one page; Status "1", Total, List.</li>
 * <li>"pay/weixin/GetQRcode.aspx", "pay/alipay/GetQRcode.aspx" (purchaseID, payType, userid): a new,
 * unpaid order for the package at the server's price, and the address its QR code shows.</li>
 * <li>"pay/BuyGoldOrderQuery.aspx" (OrderNo): whether the order is paid; billing never is.</li>
 * <li>"version_check" and "update.aspx": the newest version and its APK (served from
 * stubs/data/www), with the APK's MD5 computed from the file.</li>
 * <li>"users/login" (username, password) and "v1/book/upload" (multipart "file", header
 * Authorization "time&amp;&amp;token"): the log upload's account and the upload itself, kept in
 * the data's uploads.</li>
 * </ul>
 */
final class SettingsRoutes implements StubServer.Routes {

    private static final String ENGLISH = "3";

    private final SecureRandom random = new SecureRandom();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private StubServer server;
    private File dataDir;

    @Override
    public void register(StubServer server) {
        this.server = server;
        this.dataDir = new File(System.getProperty("stubs.dir", "stubs"), "data");
        server.on("Content/AboutUs", request -> Reply.json(settings().get("aboutUs")));
        server.on("GetVipPackageList", this::packages);
        server.on("GetOrderList.aspx", this::orders);
        server.on("pay/weixin/GetQRcode.aspx", request -> newOrder(request, "WeChat"));
        server.on("pay/alipay/GetQRcode.aspx", request -> newOrder(request, "Alipay"));
        server.on("pay/BuyGoldOrderQuery.aspx", this::queryOrder);
        server.on("version_check", this::versionCheck);
        server.on("update.aspx", this::updateInfo);
        server.on("users/login", this::uploadLogin);
        server.on("v1/book/upload", this::upload);
    }

    private JsonObject settings() throws IOException {
        return server.data("settings");
    }

    private Reply packages(Request request) throws IOException {
        String lang = request.paramOr("langid", ENGLISH);
        JsonArray out = new JsonArray();
        JsonObject data = settings();
        synchronized (data) {
            for (JsonElement e : data.getAsJsonArray("packages")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("Id", p.get("Id"));
                item.addProperty("Name", name(p, lang));
                item.add("Price", p.get("Price"));
                item.add("IsRecommend", p.get("IsRecommend"));
                out.add(item);
            }
        }
        return Reply.json(out);
    }

    private static String name(JsonObject pack, String lang) {
        JsonObject names = pack.getAsJsonObject("Names");
        return names.has(lang) ? names.get(lang).getAsString() : names.get(ENGLISH).getAsString();
    }

    private Reply orders(Request request) throws IOException {
        String user = request.paramOr("userid", "");
        String target = request.paramOr("targettype", "");
        int pageSize = request.intParam("pagesize", 10);
        int page = request.intParam("pagenum", 1);
        JsonObject out = new JsonObject();
        if (user.isEmpty()) {
            out.addProperty("Status", "0");
            out.addProperty("Msg", "Log in to see your orders");
            return Reply.json(out);
        }
        List<JsonObject> mine = new ArrayList<>();
        JsonObject data = settings();
        synchronized (data) {
            for (JsonElement e : data.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (user.equals(o.get("UserID").getAsString())
                        && (target.isEmpty() || target.equals(o.get("TargetType").getAsString()))) {
                    mine.add(o.deepCopy());
                }
            }
        }
        // newest first; an order not paid yet has no pay time and comes first
        mine.sort((a, b) -> sortKey(b).compareTo(sortKey(a)));
        JsonArray list = new JsonArray();
        for (JsonObject o : Paging.page(mine, page, pageSize)) {
            list.add(o);
        }
        out.addProperty("Status", "1");
        out.addProperty("Total", mine.size());
        out.add("List", list);
        return Reply.json(out);
    }

    private static String sortKey(JsonObject order) {
        String time = order.get("PayTime").getAsString();
        return (time.isEmpty() ? "9" : time) + order.get("OrderNo").getAsString();
    }

    private Reply newOrder(Request request, String payType) throws IOException {
        String packageId = request.paramOr("purchaseID", "");
        JsonObject out = new JsonObject();
        JsonObject data = settings();
        synchronized (data) {
            JsonObject pack = null;
            for (JsonElement e : data.getAsJsonArray("packages")) {
                if (packageId.equals(e.getAsJsonObject().get("Id").getAsString())) {
                    pack = e.getAsJsonObject();
                }
            }
            if (pack == null) {
                out.addProperty("code", 1);
                out.addProperty("msg", "No such package: " + packageId);
                return Reply.json(out);
            }
            int next = data.get("nextOrder").getAsInt();
            data.addProperty("nextOrder", next + 1);
            String orderNo = String.format(Locale.ROOT, "N%08d", next);
            JsonObject order = new JsonObject();
            order.addProperty("OrderNo", orderNo);
            order.addProperty("UserID", request.paramOr("userid", ""));
            order.addProperty("PackageId", packageId);
            order.addProperty("Name", name(pack, ENGLISH));
            order.add("Amount", pack.get("Price"));
            order.addProperty("PayTime", "");
            order.addProperty("PayType", payType);
            order.addProperty("ProductType", request.paramOr("payType", "VipPackage"));
            order.addProperty("TargetType", "");
            order.addProperty("Status", "unpaid");
            data.getAsJsonArray("orders").add(order);
            out.addProperty("code", 0);
            out.addProperty("OrderNo", orderNo);
            out.addProperty("QRCode", "{base}/pay/order/" + orderNo);
        }
        return Reply.json(out);
    }

    /** Billing never takes a payment here: every order stays unpaid. */
    private Reply queryOrder(Request request) throws IOException {
        String orderNo = request.paramOr("OrderNo", "");
        JsonObject out = new JsonObject();
        JsonObject data = settings();
        synchronized (data) {
            for (JsonElement e : data.getAsJsonArray("orders")) {
                if (orderNo.equals(e.getAsJsonObject().get("OrderNo").getAsString())) {
                    out.addProperty("code", 0);
                    out.addProperty("OrderNo", orderNo);
                    out.addProperty("Status", "unpaid");
                    out.addProperty("Paid", false);
                    return Reply.json(out);
                }
            }
        }
        out.addProperty("code", 1);
        out.addProperty("msg", "No such order: " + orderNo);
        return Reply.json(out);
    }

    private JsonObject update() throws IOException {
        JsonObject data = settings();
        synchronized (data) {
            return data.getAsJsonObject("update").deepCopy();
        }
    }

    private String apkMd5(String path) throws IOException, NoSuchAlgorithmException {
        byte[] apk = Files.readAllBytes(new File(new File(dataDir, "www"), path).toPath());
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
    }

    private Reply versionCheck(Request request) throws Exception {
        JsonObject update = update();
        String path = update.get("apkPath").getAsString();
        JsonObject data = new JsonObject();
        data.add("verCode", update.get("versionCode"));
        data.add("verName", update.get("versionName"));
        data.add("instruction", update.get("instruction"));
        data.addProperty("apkurl", "{base}/" + path);
        data.addProperty("apkmd5", apkMd5(path));
        data.add("type", update.get("type"));
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.add("data", data);
        return Reply.json(out);
    }

    private Reply updateInfo(Request request) throws Exception {
        JsonObject update = update();
        String path = update.get("apkPath").getAsString();
        JsonObject out = new JsonObject();
        out.add("appname", update.get("appName"));
        out.add("instruction", update.get("instruction"));
        out.addProperty("apkurl", "{base}/" + path);
        out.addProperty("apkpath", path);
        out.add("verCode", update.get("versionCode"));
        out.add("verName", update.get("versionName"));
        out.add("type", update.get("type"));
        out.addProperty("apkmd5", apkMd5(path));
        return Reply.json(out);
    }

    private Reply uploadLogin(Request request) throws IOException {
        String user = request.paramOr("username", "");
        String password = request.paramOr("password", "");
        JsonObject data = settings();
        boolean known = false;
        synchronized (data) {
            for (JsonElement e : data.getAsJsonArray("uploadUsers")) {
                JsonObject u = e.getAsJsonObject();
                known |= u.get("username").getAsString().equals(user) && u.get("password").getAsString().equals(password);
            }
        }
        JsonObject out = new JsonObject();
        if (!known) {
            out.addProperty("code", 401);
            out.addProperty("msg", "Wrong user name or password");
            return Reply.status(401, out.toString());
        }
        String token = new BigInteger(128, random).toString(16);
        tokens.add(token);
        JsonObject tokenData = new JsonObject();
        tokenData.addProperty("token", token);
        out.addProperty("code", 0);
        out.add("data", tokenData);
        return Reply.json(out);
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern FILE_PART = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"");

    private Reply upload(Request request) throws IOException {
        String auth = String.valueOf(request.header("Authorization"));
        int sep = auth.indexOf("&&");
        JsonObject out = new JsonObject();
        if (sep < 0 || !tokens.contains(auth.substring(sep + 2))) {
            out.addProperty("code", 401);
            out.addProperty("msg", "Log in first");
            return Reply.status(401, out.toString());
        }
        Matcher boundary = BOUNDARY.matcher(String.valueOf(request.header("Content-Type")));
        String name = null;
        String content = null;
        if (boundary.find()) {
            for (String part : request.body().split(Pattern.quote("--" + boundary.group(1)))) {
                Matcher file = FILE_PART.matcher(part);
                int start = part.indexOf("\r\n\r\n");
                if (file.find() && start >= 0) {
                    name = file.group(1);
                    content = part.substring(start + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                }
            }
        }
        if (name == null) {
            out.addProperty("code", 400);
            out.addProperty("msg", "No file part");
            return Reply.json(out);
        }
        String stored = System.currentTimeMillis() + "-" + name;
        JsonObject entry = new JsonObject();
        entry.addProperty("name", stored);
        entry.addProperty("size", content.getBytes(StandardCharsets.UTF_8).length);
        entry.addProperty("content", content);
        JsonObject data = settings();
        synchronized (data) {
            data.getAsJsonArray("uploads").add(entry);
        }
        System.out.println("[stub server] log report kept: " + stored + " (" + entry.get("size") + " bytes)");
        JsonObject urlData = new JsonObject();
        urlData.addProperty("url", "{base}/files/uploads/" + stored);
        out.addProperty("code", 200);
        out.add("data", urlData);
        return Reply.json(out);
    }
}
