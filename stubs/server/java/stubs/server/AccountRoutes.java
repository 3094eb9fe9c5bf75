// Part of the server stand-in: the account endpoints.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Locale;

/**
 * Accounts, data in stubs/data/account.json; the accounts kept there are the ones
 * StartRoutes' login checks, so an account registered here logs in (and is refused the licence)
 * there.
 * <ul>
 * <li>"SendSms" (mobile, type "reg" or "reset_pass"): issues a verification code for the number
 * (sms.code when the data sets one, else a random one), printed as the SMS gateway would send it.
 * "reg" is refused for a number already registered, "reset_pass" for an unknown one.</li>
 * <li>"Register" (nickname, username, userpwd, code): adds the account when the code is the one
 * sent to that number for "reg" and the name is free.</li>
 * <li>"ResetPassword" (username, userpwd, userpwdold): changes the password when the old one is
 * right.</li>
 * <li>"Reg.aspx" (AreaID, and from the settings page RealName and Address): registers the device
 * in a known area; JSON Status (1 ok), UserID, Msg.</li>
 * <li>"files/contact_way.txt": the customer-service text.</li>
 * <li>"/": the server's front page, which the server-address setting checks an address with.</li>
 * </ul>
 * The first three answer {"code":0} with HTTP 200, or an error status with the JSON {"code", "ErrMsg"}.
 */
final class AccountRoutes implements StubServer.Routes {

    private final SecureRandom random = new SecureRandom();
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.on("SendSms", this::sendSms);
        server.on("Register", this::registerAccount);
        server.on("ResetPassword", this::resetPassword);
        server.on("Reg.aspx", this::registerArea);
        // the server's front page: what the server-address setting checks the address with
        server.on("", request -> "/".equals(request.path()) ? Reply.text("ViviTV server")
                : Reply.status(404, "no route for " + request.path()));
        server.on("files/contact_way.txt", request -> {
            JsonObject data = account();
            synchronized (data) {
                return Reply.text(data.get("contactWay").getAsString());
            }
        });
    }

    private JsonObject account() throws IOException {
        return server.data("account");
    }

    private Reply sendSms(Request request) throws IOException {
        String mobile = request.paramOr("mobile", "").trim();
        String type = request.paramOr("type", "");
        if (!mobile.matches("\\d{5,15}")) {
            return error(400, "Enter a valid mobile number");
        }
        JsonObject data = account();
        synchronized (data) {
            boolean known = find(data, mobile) != null;
            if ("reg".equals(type) && known) {
                return error(409, "This number is already registered");
            }
            if ("reset_pass".equals(type) && !known) {
                return error(404, "No account has this number");
            }
            if (!"reg".equals(type) && !"reset_pass".equals(type)) {
                return error(400, "Unknown code type: " + type);
            }
            JsonObject sms = data.getAsJsonObject("sms");
            String code = sms != null && sms.has("code") ? sms.get("code").getAsString()
                    : String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
            data.getAsJsonObject("smsCodes").addProperty(type + ":" + mobile, code);
            System.out.println("[stub server] SMS to " + mobile + ": verification code " + code);
        }
        return ok();
    }

    private Reply registerAccount(Request request) throws IOException {
        String nickname = request.paramOr("nickname", "").trim();
        String username = request.paramOr("username", "").trim();
        String password = request.paramOr("userpwd", "");
        String code = request.paramOr("code", "").trim();
        if (nickname.isEmpty() || username.isEmpty() || password.isEmpty() || code.isEmpty()) {
            return error(400, "Nickname, number, password and code are all needed");
        }
        if (password.length() < 6) {
            return error(400, "The password needs at least 6 characters");
        }
        JsonObject data = account();
        synchronized (data) {
            if (find(data, username) != null) {
                return error(409, "This number is already registered");
            }
            JsonObject codes = data.getAsJsonObject("smsCodes");
            JsonElement sent = codes.get("reg:" + username);
            if (sent == null || !sent.getAsString().equals(code)) {
                return error(400, "The verification code is wrong");
            }
            codes.remove("reg:" + username);
            JsonObject added = new JsonObject();
            added.addProperty("username", username);
            added.addProperty("password", password);
            added.addProperty("nickname", nickname);
            added.addProperty("mobile", username);
            data.getAsJsonArray("accounts").add(added);
        }
        return ok();
    }

    private Reply resetPassword(Request request) throws IOException {
        String username = request.paramOr("username", "").trim();
        String password = request.paramOr("userpwd", "");
        String old = request.paramOr("userpwdold", "");
        // the screen sends the saved account's name: none is saved until a login is accepted
        if (username.isEmpty()) {
            return error(400, "No account is logged in on this device");
        }
        if (password.isEmpty()) {
            return error(400, "A new password is needed");
        }
        JsonObject data = account();
        synchronized (data) {
            JsonObject found = find(data, username);
            if (found == null) {
                return error(404, "No such user");
            }
            if (!found.get("password").getAsString().equals(old)) {
                return error(403, "The current password is wrong");
            }
            found.addProperty("password", password);
        }
        return ok();
    }

    private Reply registerArea(Request request) throws IOException {
        String area = request.paramOr("AreaID", "");
        JsonObject out = new JsonObject();
        JsonObject data = account();
        synchronized (data) {
            boolean known = false;
            for (JsonElement e : data.getAsJsonArray("areas")) {
                known |= e.getAsString().equals(area);
            }
            if (!known) {
                out.addProperty("Status", 0);
                out.addProperty("Msg", "Unknown area: " + area);
                return Reply.json(out);
            }
            JsonArray users = data.getAsJsonArray("areaUsers");
            String userId = "U" + (data.get("firstUserId").getAsInt() + users.size());
            JsonObject user = new JsonObject();
            user.addProperty("UserID", userId);
            user.addProperty("AreaID", area);
            user.addProperty("RealName", request.paramOr("RealName", ""));
            user.addProperty("Address", request.paramOr("Address", ""));
            users.add(user);
            out.addProperty("Status", 1);
            out.addProperty("UserID", userId);
            out.addProperty("Msg", "Registered");
        }
        return Reply.json(out);
    }

    /** The account with this user name or mobile number, or null; the caller holds the data's lock. */
    private static JsonObject find(JsonObject data, String name) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (name.equals(a.get("username").getAsString())
                    || (a.has("mobile") && name.equals(a.get("mobile").getAsString()))) {
                return a;
            }
        }
        return null;
    }

    private static Reply ok() {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        return Reply.json(out);
    }

    private static Reply error(int status, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 1);
        out.addProperty("ErrMsg", message);
        return Reply.status(status, out.toString());
    }
}
