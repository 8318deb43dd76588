// Stand-in of the app's server for local runs and tests: staff accounts, login, WeChat login and
// account removal (org and service hosts, plus the WeChat token call).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Org {

    private final String base;
    private final List<JsonObject> accounts = new ArrayList<>();
    private final List<JsonObject> orgs = new ArrayList<>();
    private final JsonObject wechatCodes;

    Org(JsonObject data, String base) {
        this.base = base;
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject account = e.getAsJsonObject();
            account.addProperty("md5", md5(account.get("password").getAsString()));
            accounts.add(account);
        }
        for (JsonElement e : data.getAsJsonArray("orgs")) {
            orgs.add(e.getAsJsonObject());
        }
        wechatCodes = data.getAsJsonObject("wechat_codes");
    }

    /** doLogin: username + md5 of the password. */
    JsonObject login(Map<String, String> p) {
        JsonObject account = find("username", p.get("username"));
        if (account == null || !account.get("md5").getAsString().equals(p.get("password"))) {
            return Shop.fail("用户名或密码错误");
        }
        return loginReply(account);
    }

    /** OPOAPPthirdLogin: type=1 and the WeChat unionId bound to an account. */
    JsonObject thirdLogin(Map<String, String> p) {
        JsonObject account = find("unionid", p.get("unionId"));
        if (!"1".equals(p.get("type")) || account == null) {
            return Shop.fail("该微信未绑定账号");
        }
        return loginReply(account);
    }

    /** sns/oauth2/access_token: a known auth code gives its unionid. */
    JsonObject wxAccessToken(Map<String, String> p) {
        // Unlike WeChat's access_token endpoint, this ignores appid, secret and grant_type, and
        // its reply leaves out refresh_token and scope.
        JsonObject reply = new JsonObject();
        String code = p.get("code");
        if (code == null || !wechatCodes.has(code)) {
            reply.addProperty("errcode", 40029);
            reply.addProperty("errmsg", "invalid code");
            return reply;
        }
        String unionid = wechatCodes.get(code).getAsString();
        reply.addProperty("access_token", "token-" + UUID.randomUUID());
        reply.addProperty("expires_in", 7200);
        reply.addProperty("openid", "openid-" + unionid);
        reply.addProperty("unionid", unionid);
        return reply;
    }

    /** cancelUser: removes the account with that user id. */
    JsonObject cancelUser(Map<String, String> p) {
        JsonObject account = find("id", p.get("userId"));
        if (account == null) {
            return Shop.fail("用户不存在");
        }
        accounts.remove(account);
        return Shop.ok("注销成功", null);
    }

    private JsonObject find(String key, String value) {
        for (JsonObject account : accounts) {
            if (account.has(key) && account.get(key).getAsString().equals(value)) {
                return account;
            }
        }
        return null;
    }

    private JsonObject loginReply(JsonObject account) {
        JsonArray orgList = new JsonArray();
        String shopNo = "";
        for (JsonElement id : account.getAsJsonArray("orgs")) {
            for (JsonObject org : orgs) {
                if (org.get("id").getAsInt() == id.getAsInt()) {
                    JsonObject o = org.deepCopy();
                    o.addProperty("userImage", base + org.get("userImage").getAsString());
                    orgList.add(o);
                    if (shopNo.isEmpty() && "store".equals(org.get("natureCode").getAsString())) {
                        shopNo = org.get("code").getAsString();
                    }
                }
            }
        }
        JsonObject user = new JsonObject();
        user.add("id", account.get("id"));
        user.addProperty("bindShopNo", shopNo);
        user.add("bindDealerCode", account.get("dealer_code"));
        user.add("bindSbuCode", account.get("sbu_code"));
        user.add("nickname", account.get("nickname"));
        user.add("phone_number", account.get("phone"));
        user.add("email", account.get("email"));
        user.add("sex", account.get("sex"));
        user.add("username", account.get("username"));
        user.addProperty("user_img", base + account.get("user_img").getAsString());
        user.add("user_source", account.get("user_source"));
        user.add("province_id", account.get("province_id"));
        user.add("city_id", account.get("city_id"));
        user.add("name", account.get("name"));

        JsonArray auth = new JsonArray();
        for (JsonElement e : account.getAsJsonArray("auth")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.add("user_id", account.get("id"));
            auth.add(o);
        }
        JsonObject staff = new JsonObject();
        staff.add("id", account.get("staff_id"));
        staff.add("mobile", account.get("phone"));
        staff.addProperty("status", 1);

        JsonObject data = new JsonObject();
        data.addProperty("sessionKey", UUID.randomUUID().toString().replace("-", ""));
        data.add("_user", user);
        data.add("_auth", auth);
        data.add("_org", orgList);
        data.add("_staff", staff);
        return Shop.ok("登录成功", data);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
