// Part of the server stand-in: the splash's endpoints.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The splash (and the licence side of the device authorisation page), data in stubs/data/start.json:
 * <ul>
 * <li>M+"get_starting_view" (app_type): UseType 0 with ImageUrls and DisplayTimeImage, or VideoUrl
 * and DisplayTimeVideo; code 0.</li>
 * <li>"files/app_global_config.json": the AppConfig2 object, serverAddr and streamServer being this
 * server.</li>
 * <li>"get_app_config" and "get_app_decode_config": the RemoteConfig object.</li>
 * <li>"get_theme_menu_settopbox_version" and "get_theme_menu_mobile_version": the home menus, a
 * CustomizedResult: code, Version (changes with the menus), Title, Description, Clusters (Key,
 * Type, Title, IconUrl) and Categories (Id, ClusterKey, Name, Title, Subtitle, Type, LayoutType,
 * DisplayMode, IconUrl, TitleImageUrl, Items).</li>
 * <li>M+"certify" and M+"login" (device certify, or with username and userpwd), "logged_in" and
 * "UserTick" (login status): the UserInfo record with a status. The device licence is always
 * refused: no signature, hash id or dates, RemainDays 0, status never "certified".</li>
 * <li>"trial_account": the TrialAccount answer, always refused (code -1; the page shows msg
 * followed by the code, so msg ends in "code ").</li>
 * <li>"report/ReportOnLine.aspx" (the app in use, from a page): acknowledged with the page it
 * names, code 1 without one.</li>
 * </ul>
 */
final class StartRoutes implements StubServer.Routes {

    // Statuses as the app's status texts read them.
    static final int STATUS_NO_USER = 0;
    static final int STATUS_WRONG_PASSWORD = 1;
    static final int STATUS_MISSING_CREDENTIALS = 7;
    static final int STATUS_NOT_PAID = 8;

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.on("get_starting_view", this::startingView);
        server.on("files/app_global_config.json", this::appGlobalConfig);
        server.on("get_app_config", request -> Reply.json(start().get("remoteConfig")));
        server.on("get_app_decode_config", request -> Reply.json(start().get("remoteConfig")));
        server.on("get_theme_menu_settopbox_version", request -> menus("settopbox"));
        server.on("get_theme_menu_mobile_version", request -> menus("mobile"));
        server.on("certify", this::certify);
        server.on("login", this::certify);
        server.on("logged_in", this::certify);
        server.on("UserTick", this::certify);
        server.on("trial_account", this::trialAccount);
        server.on("report/ReportOnLine.aspx", this::onlineReport);
    }

    private JsonObject start() throws IOException {
        return server.data("start");
    }

    /** The entry for the request's app_type, else the "default" one. */
    private Reply startingView(Request request) throws IOException {
        String appType = request.paramOr("app_type", "default");
        JsonObject chosen = null;
        for (JsonElement e : start().getAsJsonArray("startingViews")) {
            String type = e.getAsJsonObject().get("appType").getAsString();
            if (type.equals(appType) || (chosen == null && type.equals("default"))) {
                chosen = e.getAsJsonObject();
            }
        }
        if (chosen == null) {
            return Reply.json(reply(1, "no starting view"));
        }
        JsonObject out = chosen.deepCopy();
        out.remove("appType");
        out.addProperty("code", 0);
        return Reply.json(out);
    }

    private Reply appGlobalConfig(Request request) throws IOException {
        JsonObject out = start().getAsJsonObject("appGlobalConfig").deepCopy();
        String self = "http://" + request.header("Host") + "/";
        out.addProperty("serverAddr", self);
        out.addProperty("streamServer", self);
        return Reply.json(out);
    }

    private Reply menus(String platform) throws IOException, NoSuchAlgorithmException {
        JsonObject out = start().getAsJsonObject("menus").getAsJsonObject(platform).deepCopy();
        for (JsonElement category : out.getAsJsonArray("Categories")) {
            JsonObject c = category.getAsJsonObject();
            c.add("Items", HomeRoutes.page(server.data("home"), c.get("Id").getAsString(), 1));
        }
        byte[] digest = MessageDigest.getInstance("MD5").digest(out.toString().getBytes(StandardCharsets.UTF_8));
        out.addProperty("code", 0);
        out.addProperty("Version", String.format("%032x", new BigInteger(1, digest)));
        return Reply.json(out);
    }

    /**
     * Checks the name and password against stubs/data/account.json as a server would, and then
     * refuses the licence whatever the outcome: a right password gets "not paid".
     */
    private Reply certify(Request request) throws IOException {
        String user = request.param("username", "user", "name");
        String password = request.param("userpwd", "password", "pwd");
        boolean noUser = user == null || user.isEmpty();
        boolean noPassword = password == null || password.isEmpty();
        int status;
        String msg;
        JsonObject account = null;
        if (noUser && noPassword) {
            status = STATUS_NO_USER;
            msg = "This device has no licence";
        } else if (noUser || noPassword) {
            status = STATUS_MISSING_CREDENTIALS;
            msg = "Name or password missing";
        } else if ((account = findAccount(user)) == null) {
            status = STATUS_NO_USER;
            msg = "No such user";
        } else if (!password.equals(account.get("password").getAsString())) {
            status = STATUS_WRONG_PASSWORD;
            msg = "Wrong password";
        } else {
            status = STATUS_NOT_PAID;
            msg = "The account has no paid licence";
        }
        JsonObject out = reply(0, msg);
        out.addProperty("status", status);
        out.addProperty("UserName", noUser ? "" : user);
        out.addProperty("Nickname", account == null ? "" : account.get("nickname").getAsString());
        out.addProperty("UserPwd", "");
        out.addProperty("UserType", "0");
        out.addProperty("AccountType", "0");
        out.addProperty("HashID", "");
        out.addProperty("StartDate", "");
        out.addProperty("EndDate", "");
        out.addProperty("RemainDays", 0);
        out.addProperty("ChineseLandIPLimit", "1");
        out.addProperty("Record", "0");
        out.addProperty("AdType", "0");
        out.addProperty("MacType", "0");
        out.addProperty("EncStr", "");
        out.addProperty("LoginSessionId", "");
        out.addProperty("MqttGroup", "");
        out.addProperty("Avatar", "");
        out.addProperty("LogEnabled", 0);
        out.addProperty("isLogin", false);
        out.addProperty("isUpdatePwd", false);
        out.addProperty("isOperator", false);
        return Reply.json(out);
    }

    private JsonObject findAccount(String user) throws IOException {
        JsonObject data = server.data("account");
        synchronized (data) {
            for (JsonElement e : data.getAsJsonArray("accounts")) {
                if (user.equals(e.getAsJsonObject().get("username").getAsString())) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    private Reply trialAccount(Request request) {
        JsonObject out = new JsonObject();
        out.addProperty("errorCode", -1);
        out.addProperty("msg", "No trial account is available for this device; code ");
        out.addProperty("userName", "");
        out.addProperty("password", "");
        return Reply.json(out);
    }

    private Reply onlineReport(Request request) {
        String page = request.param("page");
        JsonObject out = reply(page == null || page.isEmpty() ? 1 : 0, page == null ? "no page" : "ok");
        out.addProperty("page", page == null ? "" : page);
        return Reply.json(out);
    }

    private static JsonObject reply(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        return out;
    }
}
