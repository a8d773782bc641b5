// Stand-in for the shop server: accounts (codes, register, login, profile), agents, bills, version check and location reports.
package shopserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static shopserver.ShopServer.empty;
import static shopserver.ShopServer.num;
import static shopserver.ShopServer.str;

/**
 * Users carry roleid 1 (user) or 2 (merchant). A merchant's isreview is "0" until shop data is
 * sent, "1" while the shop waits for review, "2" once passed ("0" again when rejected).
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(ShopServer s) {
        s.on("fsuser/validCode", r -> {
            String username = r.need("username", "请输入手机号");
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.codes.put(username, code);
            r.message = "验证码已发送";
            return new JsonPrimitive(code);
        });
        s.on("fsuser/userlogin", r -> {
            for (JsonObject u : accounts(s, r)) {
                if (u.get("password").getAsString().equals(r.s("password"))) {
                    r.message = "登录成功";
                    return s.session(u);
                }
            }
            throw new ShopServer.Fail("账号或密码错误");
        });
        s.on("fsuser/userloginForRegister", r -> {
            String username = r.need("username", "请输入手机号");
            String password = r.need("password", "请输入密码");
            checkCode(s, r, username);
            int roleid = r.i("roleid", 1);
            if (!accounts(s, r).isEmpty()) throw new ShopServer.Fail("该手机号已注册");
            JsonObject u = s.insert("users");
            u.addProperty("username", username);
            u.addProperty("password", password);
            u.addProperty("roleid", roleid);
            u.addProperty("sex", 0);
            u.addProperty("isreview", roleid == 2 ? "0" : "");
            r.message = "注册成功";
            return s.session(u);
        });
        s.on("fsuser/forget", r -> {
            String username = r.need("username", "请输入手机号");
            String password = r.need("password", "请输入密码");
            List<JsonObject> found = accounts(s, r);
            if (found.isEmpty()) throw new ShopServer.Fail("该手机号未注册");
            checkCode(s, r, username);
            for (JsonObject u : found) u.addProperty("password", password);
            r.message = "密码修改成功";
            return s.session(found.get(0));
        });
        s.on("fsuser/findOne", ShopServer.Req::user);
        s.on("fsuser/changePassword", r -> {
            JsonObject u = r.user();
            if (!u.get("password").getAsString().equals(r.s("password"))) throw new ShopServer.Fail("原密码错误");
            u.addProperty("password", r.need("newpasssword", "请输入新密码"));
            r.message = "密码修改成功";
            return null;
        });
        s.on("fsuser/updateOne", r -> {
            ShopServer.copy(r, r.user(), "name,headimage,merchantname,merchantHeadimage", "sex");
            r.message = "修改成功";
            return null;
        });
        s.on("fsuser/deleteOne", r -> {
            JsonObject u = r.user();
            if (r.i("id", num(u, "id")) != num(u, "id")) throw new ShopServer.Fail("无权限");
            s.rows("users").remove(u);
            s.tokens.values().removeIf(id -> id == num(u, "id"));
            r.message = "注销成功";
            return null;
        });

        s.on("frs_fsagent/findfsagentOne", r -> agentOf(s, r.user()));
        s.on("frs_fsagent/savefsshopagent", r -> {
            JsonObject u = r.user();
            String number = r.need("agentnumber", "请输入代理工号");
            if (agentOf(s, u) != null) throw new ShopServer.Fail("已绑定代理");
            JsonObject agent = s.insert("agents");
            agent.addProperty("agentnumber", number);
            agent.addProperty("fsuserid", num(u, "id"));
            r.message = "绑定成功";
            return null;
        });
        s.on("frs_fsagent/deleteOne", r -> {
            if (!s.rows("agents").remove(agentOf(s, r.user()))) throw new ShopServer.Fail("未绑定代理");
            r.message = "解绑成功";
            return null;
        });

        s.on("fstempCost/insertOne", r -> {
            JsonObject u = r.user();
            JsonObject bill = s.insert("bills");
            bill.addProperty("fsuserid", num(u, "id"));
            ShopServer.copy(r, bill, "shopname,merchantname,phonenum,address,recodeimg", "");
            r.message = "添加成功";
            return bill;
        });
        s.on("fstempCost/findAll", r -> {
            int id = num(r.user(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject bill : s.rows("bills")) if (num(bill, "fsuserid") == id) list.add(0, bill);
            int page = r.i("currentPage", 0);
            return ShopServer.page(list, Math.max(page, 1), page > 0 ? ShopServer.PAGE_SIZE : Math.max(list.size(), 1));
        });

        s.on("fsorder/updateOrderBlh", r -> {
            JsonObject u = r.user();
            ShopServer.copy(r, u, "lat,lng,address", "");
            JsonObject at = new JsonObject();
            at.addProperty("lat", str(u, "lat"));
            at.addProperty("lng", str(u, "lng"));
            return at;
        });
    }

    /** The accounts with the sent username, narrowed to the sent roleid when there is one. */
    private static List<JsonObject> accounts(ShopServer s, ShopServer.Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : s.rows("users")) {
            if (u.get("username").getAsString().equals(r.s("username"))
                    && (empty(r.s("roleid")) || num(u, "roleid") == r.i("roleid", 0))) found.add(u);
        }
        return found;
    }

    private static void checkCode(ShopServer s, ShopServer.Req r, String username) {
        String code = s.codes.get(username);
        if (code == null || !code.equals(r.s("validCode"))) throw new ShopServer.Fail("验证码错误");
        s.codes.remove(username);
    }

    private static JsonObject agentOf(ShopServer s, JsonObject user) {
        for (JsonObject a : s.rows("agents")) if (num(a, "fsuserid") == num(user, "id")) return a;
        return null;
    }
}
