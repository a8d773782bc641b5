// Stand-in for the shop server: categories, goods lists (sort, search, paging), goods detail, merchant goods editing and shop templates.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static shopserver.ShopServer.dbl;
import static shopserver.ShopServer.empty;
import static shopserver.ShopServer.num;
import static shopserver.ShopServer.str;

/**
 * Goods rows hold the GoodBean fields plus brand, distributionrange, detail, fsgoodimages (URLs)
 * and fsgoodproperties [{id, price, properyvalue}]. isnew 1 is 新品, 2 二手.
 */
final class GoodsApi {

    private GoodsApi() {
    }

    static void register(ShopServer s) {
        s.on("fstopic/findParent_id", r -> {
            if (!empty(r.s("token"))) r.user(); // a sent token must still be valid (登录失效！ otherwise)
            JsonArray list = new JsonArray();
            for (JsonObject c : s.rows("classes")) if (num(c, "parent_id") == r.i("parent_id", 0)) list.add(c);
            return list;
        });
        s.on("fsgood/findAll", r -> list(s, r, g -> r.i("twoclassid", 0) <= 0 || num(g, "twoclassid") == r.i("twoclassid", 0)));
        s.on("fsgood/findByisnew", r -> list(s, r, g -> num(g, "isnew") == 1));
        s.on("fsgood/searchGoods", r -> list(s, r, g -> empty(r.s("name"))
                || String.valueOf(str(g, "name")).toLowerCase().contains(r.s("name").trim().toLowerCase())));
        s.on("fsgood/findOne", r -> {
            JsonObject g = s.byId("goods", r.i("id", 0));
            if (g == null) throw new ShopServer.Fail("商品不存在");
            g.addProperty("personcount", num(g, "personcount") + 1);
            JsonObject fsgood = view(s, g);
            JsonArray props = g.has("fsgoodproperties") ? g.getAsJsonArray("fsgoodproperties") : new JsonArray();
            if (props.size() > 0) {
                fsgood.addProperty("propertyid", str(props.get(0).getAsJsonObject(), "id"));
                fsgood.addProperty("properyvalue", str(props.get(0).getAsJsonObject(), "properyvalue"));
            }
            JsonArray images = new JsonArray();
            for (String url : images(g)) {
                JsonObject image = new JsonObject();
                image.addProperty("id", images.size() + 1);
                image.addProperty("type", 0);
                image.addProperty("fsgoodfilepath", url);
                image.addProperty("fsgoodid", num(g, "id"));
                images.add(image);
            }
            JsonObject detail = new JsonObject();
            detail.add("fsgood", fsgood);
            detail.add("fsgoodimageList", images);
            detail.add("fsgoodproperties", props);
            return detail;
        });
        s.on("fsgood/likeGoods", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : s.rows("goods")) {
                if (r.i("oneclassid", 0) <= 0 || num(g, "oneclassid") == r.i("oneclassid", 0)) list.add(g);
            }
            list.sort(Comparator.comparingInt((JsonObject g) -> -num(g, "total_sales")));
            JsonArray likeGoods = new JsonArray();
            for (JsonObject g : list.subList(0, Math.min(ShopServer.PAGE_SIZE, list.size()))) {
                JsonObject v = view(s, g);
                if (v.get("fsgoodshops").isJsonObject()) away(v.getAsJsonObject("fsgoodshops"), r.d("lat", Double.NaN), r.d("lng", Double.NaN));
                likeGoods.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("likeGoods", likeGoods);
            return o;
        });
        s.on("fsgood/updateOne", r -> {
            JsonObject shop = ownShop(s, r);
            JsonObject g = s.byId("goods", r.i("id", 0));
            if (r.i("id", 0) > 0 && (g == null || num(g, "shopsid") != num(shop, "id"))) throw new ShopServer.Fail("商品不存在");
            if (g == null) {
                g = s.insert("goods");
                g.addProperty("shopsid", num(shop, "id"));
                g.addProperty("status", 1);
            }
            ShopServer.copy(r, g, "name,goodimage,goodexplain,brand,distributionrange,detail", "fsgoodmoney,freight,stock,isnew,twoclassid");
            g.addProperty("oneclassid", num(s.byId("classes", num(g, "twoclassid")), "parent_id"));
            if (r.body.has("fsgoodimages")) g.add("fsgoodimages", r.body.get("fsgoodimages"));
            if (r.body.has("fsgoodproperties")) {
                JsonArray props = new JsonArray();
                for (JsonElement p : r.body.getAsJsonArray("fsgoodproperties")) {
                    JsonObject prop = p.getAsJsonObject().deepCopy();
                    prop.addProperty("id", s.nextId());
                    props.add(prop);
                }
                g.add("fsgoodproperties", props);
            }
            r.message = "保存成功";
            return null;
        });
        s.on("fsgood/deleteOne", r -> {
            JsonObject shop = ownShop(s, r);
            List<JsonObject> gone = new ArrayList<>();
            for (String id : String.valueOf(r.s("ids")).split(",")) {
                JsonObject g = s.byId("goods", (int) ShopServer.toDouble(id, 0));
                if (g != null && num(g, "shopsid") == num(shop, "id")) gone.add(g);
            }
            if (gone.isEmpty()) throw new ShopServer.Fail("商品不存在");
            s.rows("goods").removeAll(gone);
            s.rows("carts").removeIf(c -> s.byId("goods", num(c, "fsgoodid")) == null);
            r.message = "删除成功";
            return ShopServer.page(sorted(s, g -> num(g, "shopsid") == num(shop, "id"), null), 1, ShopServer.PAGE_SIZE);
        });
        s.on("manage/home/copyGoodsData", r -> {
            String type = r.need("shopType", "请选择开店类型");
            String target = r.need("goodshopid", "店铺不存在");
            JsonObject shop = null;
            for (JsonObject sh : s.rows("shops")) {
                if (target.equals(str(sh, "id")) || target.equals(str(sh, "shopsname"))) shop = sh;
            }
            if (shop == null) throw new ShopServer.Fail("店铺不存在");
            List<JsonObject> copies = new ArrayList<>();
            for (JsonObject g : s.rows("goods")) {
                JsonObject top = s.byId("classes", num(g, "oneclassid"));
                if (top != null && type.startsWith(str(top, "topic")) && num(g, "shopsid") != num(shop, "id")) {
                    JsonObject copy = g.deepCopy();
                    copy.addProperty("id", s.nextId());
                    copy.addProperty("shopsid", num(shop, "id"));
                    copy.addProperty("createtime", System.currentTimeMillis());
                    copy.addProperty("total_sales", 0);
                    copy.addProperty("personcount", 0);
                    copies.add(copy);
                }
            }
            s.rows("goods").addAll(copies);
            r.message = copies.isEmpty() ? "没有可复制的商品" : "开店成功";
            JsonObject o = new JsonObject();
            o.addProperty("count", copies.size());
            return o;
        });
    }

    /**
     * One page of goods for the list endpoints: state 2 by sales, 3 price rising, 4 price falling,
     * anything else newest first. roleid 2 with a merchant's token shows only that merchant's goods.
     */
    private static JsonObject list(ShopServer s, ShopServer.Req r, Predicate<JsonObject> keep) {
        JsonObject user = "2".equals(r.s("roleid")) ? r.userOrNull() : null;
        JsonObject own = s.shopOf(user);
        Predicate<JsonObject> filter = user == null ? keep : keep.and(g -> own != null && num(g, "shopsid") == num(own, "id"));
        List<JsonObject> list = sorted(s, filter, r.s("state"));
        List<JsonElement> views = new ArrayList<>();
        for (JsonObject g : list) views.add(view(s, g));
        return ShopServer.page(views, r.i("currentPage", 1), ShopServer.PAGE_SIZE);
    }

    private static List<JsonObject> sorted(ShopServer s, Predicate<JsonObject> keep, String state) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : s.rows("goods")) if (keep.test(g)) list.add(g);
        Comparator<JsonObject> order = "2".equals(state) ? Comparator.comparingDouble(g -> -dbl(g, "total_sales"))
                : "3".equals(state) ? Comparator.comparingDouble(g -> dbl(g, "fsgoodmoney"))
                : "4".equals(state) ? Comparator.comparingDouble(g -> -dbl(g, "fsgoodmoney"))
                : Comparator.comparingDouble(g -> -dbl(g, "id"));
        list.sort(order);
        return list;
    }

    /** A copy of the goods row with its shop (fsgoodshops) and category names. */
    static JsonObject view(ShopServer s, JsonObject g) {
        JsonObject v = g.deepCopy();
        JsonObject shop = s.byId("shops", num(g, "shopsid"));
        v.add("fsgoodshops", shop == null ? null : shop.deepCopy());
        v.addProperty("twoclassname", str(s.byId("classes", num(g, "twoclassid")), "topic"));
        v.addProperty("oneclassname", str(s.byId("classes", num(g, "oneclassid")), "topic"));
        return v;
    }

    /** The goods images: fsgoodimages, or goodimage alone when there are none. */
    static List<String> images(JsonObject g) {
        List<String> urls = new ArrayList<>();
        if (g.has("fsgoodimages") && g.get("fsgoodimages").isJsonArray()) {
            for (JsonElement e : g.getAsJsonArray("fsgoodimages")) urls.add(e.getAsString());
        }
        if (urls.isEmpty() && !empty(str(g, "goodimage"))) urls.add(str(g, "goodimage"));
        return urls;
    }

    /** The caller's own shop; goods editing needs one. */
    static JsonObject ownShop(ShopServer s, ShopServer.Req r) {
        JsonObject shop = s.shopOf(r.user());
        if (shop == null) throw new ShopServer.Fail("请先完善店铺信息");
        return shop;
    }

    /** Sets distance and hour (travel time at 6 minutes a km) from the sent lat/lng. */
    private static void away(JsonObject shop, double lat, double lng) {
        double lat2 = dbl(shop, "shoplatitude"), lng2 = dbl(shop, "shoplongitude");
        long metres = 0;
        if (!Double.isNaN(lat) && !Double.isNaN(lng) && shop.has("shoplatitude")) {
            double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat) / 2), 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng) / 2), 2);
            metres = Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
        }
        long minutes = Math.min(metres / 1000 * 6, 1440);
        shop.addProperty("distance", metres > 1000 ? metres / 1000 + "km" : metres + "m");
        shop.addProperty("hour", metres <= 1000 ? "6分钟" : minutes >= 60 ? minutes / 60 + "小时" : minutes + "分钟");
    }
}
