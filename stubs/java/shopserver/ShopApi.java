// Stand-in for the shop server: merchant shops (detail, edit or register, review list, pass/reject).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static shopserver.ShopServer.num;

/**
 * Shop rows hold the ShopsBean fields plus shopsimage (URLs). Shop status 0 waits for review,
 * 1 passed, 2 rejected; the review also sets the merchant's isreview ("2" passed, "0" rejected).
 */
final class ShopApi {

    private ShopApi() {
    }

    static void register(ShopServer s) {
        s.on("frs_fsgoodshops/findOne", r -> {
            JsonObject shop = r.i("id", 0) == 0 ? s.shopOf(r.user()) : s.byId("shops", r.i("id", 0));
            if (shop == null) throw new ShopServer.Fail("店铺不存在");
            return view(shop);
        });
        s.on("frs_fsgoodshops/updateFsgoodshops", r -> {
            JsonObject u = r.user();
            JsonObject shop = s.shopOf(u);
            if (r.i("id", 0) > 0 && (shop == null || num(shop, "id") != r.i("id", 0))) throw new ShopServer.Fail("无权限");
            if (shop == null || num(shop, "status") == 2) {
                if (shop == null) shop = s.insert("shops");
                shop.addProperty("fsuserid", num(u, "id"));
                shop.addProperty("status", 0);
                u.addProperty("isreview", "1");
            }
            ShopServer.copy(r, shop, "shopsname,shopimg,shopsexplain,address,phone,shoplongitude,shoplatitude,wechatqrcode,alipayqrcode", "chargingfee");
            if (r.body.has("shopsimage")) shop.add("shopsimage", r.body.get("shopsimage"));
            if (r.s("shopsname") != null) u.addProperty("merchantname", r.s("shopsname"));
            r.message = "保存成功";
            return null;
        });
        s.on("frs_fsgoodshops/findAll", r -> {
            r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject shop : s.rows("shops")) if (num(shop, "status") == r.i("status", 0)) list.add(shop);
            return ShopServer.page(list, r.i("currentPage", 1), ShopServer.PAGE_SIZE);
        });
        s.on("frs_fsgoodshops/reviewUser", r -> {
            r.user();
            JsonObject shop = s.byId("shops", r.i("id", 0));
            if (shop == null) throw new ShopServer.Fail("店铺不存在");
            int type = r.i("reviewtype", 0);
            if (type != 1 && type != 2) throw new ShopServer.Fail("审核类型错误");
            shop.addProperty("status", type);
            JsonObject owner = s.byId("users", num(shop, "fsuserid"));
            if (owner != null) owner.addProperty("isreview", type == 1 ? "2" : "0");
            r.message = type == 1 ? "审核通过" : "已驳回";
            return view(shop);
        });
    }

    /** The ShopsBean form: {fsgoodshops, fsgoodshopsimageList [{id, shopsid, shopsfilepath, type}]}. */
    private static JsonObject view(JsonObject shop) {
        JsonArray images = new JsonArray();
        if (shop.has("shopsimage") && shop.get("shopsimage").isJsonArray()) {
            for (JsonElement url : shop.getAsJsonArray("shopsimage")) {
                JsonObject image = new JsonObject();
                image.addProperty("id", images.size() + 1);
                image.addProperty("shopsid", num(shop, "id"));
                image.addProperty("shopsfilepath", url.getAsString());
                image.add("createtime", shop.get("createtime"));
                image.addProperty("type", 0);
                images.add(image);
            }
        }
        JsonObject o = new JsonObject();
        o.add("fsgoodshops", shop);
        o.add("fsgoodshopsimageList", images);
        return o;
    }
}
