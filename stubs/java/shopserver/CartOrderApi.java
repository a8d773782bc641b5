// Stand-in for the shop server: shopping cart, delivery addresses and orders (place, list, detail, cancel/ship/complete).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static shopserver.ShopServer.dbl;
import static shopserver.ShopServer.num;
import static shopserver.ShopServer.str;

/**
 * Cart lines {id, fsuserid, fsgoodid, count, propertyid, price, specifyDesc} are answered grouped
 * by shop, 15 groups a page. Orders are kept in the OrderBean.FsorderVoListBean form, one per shop;
 * status 1 待发货, 2 已发货, 3 已完成, 4 已取消. The buyer may cancel (1→4), the shop's merchant
 * ships (1→2) and completes (2→3). Addresses with status 1 are the default.
 */
final class CartOrderApi {

    /** The cart and order screens take a page of 15 as full. */
    private static final int PAGE = 15;

    private CartOrderApi() {
    }

    static void register(ShopServer s) {
        s.on("fsshopping/saveOne", r -> {
            JsonObject u = r.user();
            JsonObject g = good(s, r.i("fsgoodid", 0));
            JsonObject prop = property(g, r.s("propertyid"));
            JsonObject line = null;
            for (JsonObject c : mine(s, "carts", u)) {
                if (num(c, "fsgoodid") == num(g, "id") && Objects.equals(str(c, "propertyid"), str(prop, "id"))) line = c;
            }
            if (line == null) {
                line = s.insert("carts");
                line.addProperty("fsuserid", num(u, "id"));
                line.addProperty("fsgoodid", num(g, "id"));
                if (prop != null) {
                    line.addProperty("propertyid", str(prop, "id"));
                    line.addProperty("price", str(prop, "price"));
                    line.addProperty("specifyDesc", str(prop, "properyvalue"));
                }
            }
            line.addProperty("count", num(line, "count") + Math.max(r.i("count", 1), 1));
            r.message = "加入购物车成功";
            return null;
        });
        s.on("fsshopping/findAll", r -> {
            Map<Integer, JsonArray> byShop = new LinkedHashMap<>();
            List<JsonObject> lines = mine(s, "carts", r.user());
            for (int i = lines.size() - 1; i >= 0; i--) {
                JsonObject g = s.byId("goods", num(lines.get(i), "fsgoodid"));
                if (g == null) continue;
                JsonObject item = lines.get(i).deepCopy();
                item.addProperty("id", str(item, "id"));
                item.add("fsgood", g.deepCopy());
                byShop.computeIfAbsent(num(g, "shopsid"), k -> new JsonArray()).add(item);
            }
            List<JsonObject> groups = new ArrayList<>();
            for (Map.Entry<Integer, JsonArray> e : byShop.entrySet()) {
                JsonObject group = new JsonObject();
                group.add("fsgoodshops", shopLite(s, e.getKey()));
                group.add("fsshoppingList", e.getValue());
                groups.add(group);
            }
            return ShopServer.page(groups, r.i("currentPage", 1), PAGE);
        });
        s.on("fsshopping/updateOne", r -> {
            JsonObject line = own(s, "carts", r.user(), r.i("id", 0), "购物车商品不存在");
            if (r.i("count", 0) < 1) throw new ShopServer.Fail("商品数量不能小于1");
            line.addProperty("count", r.i("count", 0));
            return null;
        });
        s.on("fsshopping/deleteOne", r -> {
            JsonObject u = r.user();
            List<String> ids = Arrays.asList(String.valueOf(r.s("ids")).replace(" ", "").split(","));
            if (!s.rows("carts").removeIf(c -> num(c, "fsuserid") == num(u, "id") && ids.contains(str(c, "id")))) {
                throw new ShopServer.Fail("购物车商品不存在");
            }
            r.message = "删除成功";
            return null;
        });

        s.on("fsaddress/findAll", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : mine(s, "addresses", r.user())) list.add(a);
            return list;
        });
        s.on("fsaddress/saveOne", r -> {
            JsonObject u = r.user();
            JsonObject a = r.i("id", 0) > 0 ? own(s, "addresses", u, r.i("id", 0), "地址不存在") : null;
            r.message = a == null ? "添加成功" : "修改成功";
            if (a == null) {
                a = s.insert("addresses");
                a.addProperty("fsuserid", num(u, "id"));
                a.addProperty("status", 0);
            }
            ShopServer.copy(r, a, "name,phone,province,city,district,address", "status");
            if (num(a, "status") == 1) {
                for (JsonObject other : mine(s, "addresses", u)) if (other != a) other.addProperty("status", 0);
            }
            return null;
        });
        s.on("fsaddress/deleteOne", r -> {
            s.rows("addresses").remove(own(s, "addresses", r.user(), r.i("id", 0), "地址不存在"));
            r.message = "删除成功";
            return null;
        });
        s.on("fsaddress/findstatus", r -> {
            for (JsonObject a : mine(s, "addresses", r.user())) if (num(a, "status") == 1) return a;
            return null;
        });

        s.on("fsorder/saveOrderOne", r -> {
            JsonObject u = r.user();
            JsonObject address = own(s, "addresses", u, r.i("fsaddressid", 0), "请选择收货地址");
            JsonObject g = good(s, r.i("fsgoodid", 0));
            JsonArray items = new JsonArray();
            items.add(item(g, r.i("count", 1), property(g, r.s("propertyid"))));
            place(s, u, address, num(g, "shopsid"), items, r.s("fsuserremark"));
            r.message = "下单成功";
            return null;
        });
        s.on("fsorder/saveOne", r -> {
            JsonObject u = r.user();
            JsonObject address = own(s, "addresses", u, r.i("fsaddressid", 0), "请选择收货地址");
            Map<Integer, JsonArray> byShop = new LinkedHashMap<>();
            Map<Integer, String> remarks = new LinkedHashMap<>();
            List<JsonObject> used = new ArrayList<>();
            JsonElement groups = r.body.get("shoppingCartBeanList");
            for (JsonElement group : groups == null || !groups.isJsonArray() ? new JsonArray() : groups.getAsJsonArray()) {
                JsonElement lines = group.getAsJsonObject().get("fsshoppingList");
                for (JsonElement line : lines == null || !lines.isJsonArray() ? new JsonArray() : lines.getAsJsonArray()) {
                    JsonObject c = own(s, "carts", u, num(line.getAsJsonObject(), "id"), "购物车商品不存在");
                    JsonObject g = good(s, num(c, "fsgoodid"));
                    byShop.computeIfAbsent(num(g, "shopsid"), k -> new JsonArray())
                            .add(item(g, num(c, "count"), property(g, str(c, "propertyid"))));
                    remarks.put(num(g, "shopsid"), str(group.getAsJsonObject(), "fsuserremark"));
                    used.add(c);
                }
            }
            if (used.isEmpty()) throw new ShopServer.Fail("请选择商品");
            for (Map.Entry<Integer, JsonArray> e : byShop.entrySet()) place(s, u, address, e.getKey(), e.getValue(), remarks.get(e.getKey()));
            s.rows("carts").removeAll(used);
            r.message = "下单成功";
            return null;
        });
        s.on("fsorder/findAll", r -> {
            JsonObject u = r.user();
            JsonObject shop = r.i("roleid", num(u, "roleid")) == 2 ? s.shopOf(u) : null;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : s.rows("orders")) {
                JsonObject f = o.getAsJsonObject("fsorder");
                boolean mine = shop != null ? num(f, "shopsid") == num(shop, "id")
                        : r.i("roleid", num(u, "roleid")) != 2 && num(f, "fsuserid") == num(u, "id");
                if (mine && (r.i("status", 0) <= 0 || num(f, "status") == r.i("status", 0))) list.add(0, o);
            }
            JsonObject page = ShopServer.page(list, r.i("currentPage", 1), PAGE);
            page.add("fsorderVoList", page.remove("data"));
            return page;
        });
        s.on("fsorder/findOne", r -> order(s, r.user(), r.i("id", 0)));
        s.on("fsorder/updateStatus", r -> {
            JsonObject u = r.user();
            JsonObject o = order(s, u, r.i("id", 0));
            JsonObject f = o.getAsJsonObject("fsorder");
            int from = num(f, "status"), to = r.i("status", -1);
            boolean buyer = num(f, "fsuserid") == num(u, "id");
            boolean seller = s.shopOf(u) != null && num(s.shopOf(u), "id") == num(f, "shopsid");
            if (!(buyer && from == 1 && to == 4 || seller && (from == 1 && to == 2 || from == 2 && to == 3))) {
                throw new ShopServer.Fail("订单状态不可修改");
            }
            f.addProperty("status", to);
            if (to == 4) for (JsonElement it : o.getAsJsonArray("fsgoodVoList")) stock(s, it.getAsJsonObject(), 1);
            r.message = to == 2 ? "发货成功" : to == 3 ? "订单已完成" : "订单已取消";
            return null;
        });
    }

    private static List<JsonObject> mine(ShopServer s, String table, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : s.rows(table)) if (num(o, "fsuserid") == num(user, "id")) list.add(o);
        return list;
    }

    private static JsonObject own(ShopServer s, String table, JsonObject user, int id, String missing) {
        JsonObject o = s.byId(table, id);
        if (o == null || num(o, "fsuserid") != num(user, "id")) throw new ShopServer.Fail(missing);
        return o;
    }

    private static JsonObject good(ShopServer s, int id) {
        JsonObject g = s.byId("goods", id);
        if (g == null) throw new ShopServer.Fail("商品不存在");
        return g;
    }

    /** The goods spec with this id, or null for the default spec. */
    private static JsonObject property(JsonObject g, String id) {
        if (id != null && g.has("fsgoodproperties")) {
            for (JsonElement p : g.getAsJsonArray("fsgoodproperties")) if (id.equals(str(p.getAsJsonObject(), "id"))) return p.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject shopLite(ShopServer s, int id) {
        JsonObject shop = s.byId("shops", id), lite = new JsonObject();
        lite.addProperty("id", String.valueOf(id));
        lite.addProperty("shopsname", str(shop, "shopsname"));
        lite.addProperty("shopimg", str(shop, "shopimg"));
        return lite;
    }

    /** One order line at the spec's price (else the goods price); more than the stock fails. */
    private static JsonObject item(JsonObject g, int count, JsonObject prop) {
        if (count < 1) throw new ShopServer.Fail("商品数量不能小于1");
        if (count > num(g, "stock")) throw new ShopServer.Fail(str(g, "name") + "库存不足");
        List<String> images = GoodsApi.images(g);
        JsonObject it = new JsonObject();
        it.addProperty("fsgoodid", num(g, "id"));
        it.addProperty("name", str(g, "name"));
        it.addProperty("fsgoodfilepath", images.isEmpty() ? null : images.get(0));
        ShopServer.put(it, "fsgoodmoney", prop != null ? dbl(prop, "price") : dbl(g, "fsgoodmoney"));
        it.addProperty("count", count);
        it.addProperty("specifyDesc", str(prop, "properyvalue"));
        return it;
    }

    private static void place(ShopServer s, JsonObject u, JsonObject address, int shopId, JsonArray items, String remark) {
        JsonObject f = new JsonObject();
        int id = s.nextId();
        double money = 0;
        for (JsonElement it : items) {
            money += dbl(it.getAsJsonObject(), "fsgoodmoney") * num(it.getAsJsonObject(), "count");
            stock(s, it.getAsJsonObject(), -1);
        }
        f.addProperty("id", id);
        f.addProperty("ordernum", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        f.addProperty("status", 1);
        ShopServer.put(f, "money", Math.round(money * 100) / 100.0);
        f.addProperty("createtime", System.currentTimeMillis());
        f.addProperty("addressname", str(address, "name"));
        f.addProperty("addressphone", str(address, "phone"));
        f.addProperty("address", str(address, "province") + str(address, "city") + str(address, "district") + str(address, "address"));
        f.addProperty("fsuserremark", remark);
        f.addProperty("fsuserid", num(u, "id"));
        f.addProperty("shopsid", shopId);
        JsonObject shop = shopLite(s, shopId);
        shop.addProperty("id", shopId);
        f.add("fsgoodshops", shop);
        JsonObject order = new JsonObject();
        order.add("fsorder", f);
        order.add("fsgoodVoList", items);
        s.rows("orders").add(order);
    }

    /** Takes the line's count off the stock and onto the sales (sign -1), or puts it back (sign 1). */
    private static void stock(ShopServer s, JsonObject item, int sign) {
        JsonObject g = s.byId("goods", num(item, "fsgoodid"));
        if (g == null) return;
        g.addProperty("stock", num(g, "stock") + sign * num(item, "count"));
        g.addProperty("total_sales", num(g, "total_sales") - sign * num(item, "count"));
    }

    /** The order, if the user bought it or owns its shop. */
    private static JsonObject order(ShopServer s, JsonObject u, int id) {
        JsonObject shop = s.shopOf(u);
        for (JsonObject o : s.rows("orders")) {
            JsonObject f = o.getAsJsonObject("fsorder");
            if (num(f, "id") == id && (num(f, "fsuserid") == num(u, "id") || shop != null && num(f, "shopsid") == num(shop, "id"))) return o;
        }
        throw new ShopServer.Fail("订单不存在");
    }
}
