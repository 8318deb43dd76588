// Stand-in of the app's server for local runs and tests: the shop host (goods, likes, footprints,
// compare sets, customers, guide records, notices, store counts, upgrade info). State is in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Serves the shop's JSON calls from seed data held in memory: the constructor reads it with Gson,
 * indexes categories (with parent links) and goods, turns each day and minute offset into epoch
 * seconds before now, and expands every guide record's viewed goods into timed View entries. The
 * call method picks a handler by name and returns null when the name is unknown or its membership
 * in FORAPP differs from the forapp flag. Handlers change the shared lists in place and reply
 * through ok or fail, so likes, views, compare entries, customers and records persist only for the
 * life of this object. New ids count up from 10001.
 */
class Shop {

    static class Category {
        String id;
        String name;
        String img;
        List<Category> son_c = new ArrayList<>();
    }

    static class Param {
        String name;
        String value;
    }

    static class SpecRow {
        String name;
        List<String> options = new ArrayList<>();
    }

    static class Sku {
        String goods_no;
        String img;
        double price;
        List<String> spec = new ArrayList<>();
        Map<String, Integer> stock = new HashMap<>();
    }

    static class Goods {
        String id;
        String category_id;
        String title;
        String subtitle;
        String content;
        List<String> shops = new ArrayList<>();
        List<String> imgs = new ArrayList<>();
        double price;
        double market_price;
        int popularity;
        int sales;
        int likes;
        int added_days_ago;
        List<Param> params = new ArrayList<>();
        List<SpecRow> spec_rows = new ArrayList<>();
        List<Sku> skus = new ArrayList<>();
    }

    static class Tag {
        String id;
        String title;
    }

    static class Customer {
        String id;
        String shopno;
        String name;
        String phone;
        String sex;
        String height;
        String weight;
        String remark = "";
        int created_days_ago;
        Integer pinned_days_ago;
        List<String> tags = new ArrayList<>();
        // kept at run time
        long createtime;
        long topTime;
        boolean deleted;
        List<Tag> tagList = new ArrayList<>();
    }

    /** A guide record: one guided visit, maybe linked to a customer (userid). */
    static class Record {
        String id;
        String shopno;
        String userid = "";
        String name = "";
        String phone = "";
        String sex = "";
        String height = "";
        String weight = "";
        int days_ago;
        int minutes_ago;
        int duration_minutes;
        List<String> views = new ArrayList<>();
        // kept at run time
        long start;
        long end;
    }

    /** One goods view; guideId is "" for a view in normal mode. */
    static class View {
        String goods_id;
        String shopno;
        int days_ago;
        int minutes_ago;
        String guideId = "";
        long time;
        int seq;
    }

    static class Notice {
        String id;
        String shopno;
        String title;
        String content;
        int days_ago;
    }

    static class CompareEntry {
        String id;
        String set;
        String goodsId;
    }

    static class Upgrade {
        String version;
        String log;
    }

    static class Data {
        List<Category> categories;
        List<Goods> goods;
        List<Customer> customers;
        List<Record> guide_records;
        List<View> shop_views;
        List<Notice> notices;
        Upgrade upgrade;
    }

    private static final Set<String> FORAPP = new HashSet<>(Arrays.asList(
            "goods_category", "goods_lists", "goods_info", "goods_spec", "get_sku_stock"));
    private static final int GOODS_PAGE_SIZE = 10;

    private final String base;
    private final Data data;
    private final Map<String, Category> categories = new HashMap<>();
    private final Map<String, String> parents = new HashMap<>();
    private final Map<String, Goods> goods = new HashMap<>();
    private final List<Record> records;
    private final List<View> views = new ArrayList<>();
    private final List<CompareEntry> compares = new ArrayList<>();
    private int nextId = 10000;
    private int nextSeq = 0;

    Shop(JsonObject json, String base) {
        this.base = base;
        data = StubServer.GSON.fromJson(json, Data.class);
        long now = now();
        for (Category top : data.categories) {
            indexCategory(top, null);
        }
        for (Goods g : data.goods) {
            goods.put(g.id, g);
        }
        for (Customer c : data.customers) {
            c.createtime = now - c.created_days_ago * 86400L;
            if (c.pinned_days_ago != null) {
                c.topTime = now - c.pinned_days_ago * 86400L;
            }
            for (String title : c.tags) {
                addTag(c, title);
            }
        }
        records = data.guide_records;
        for (Record r : records) {
            r.start = Math.max(now - r.days_ago * 86400L - r.minutes_ago * 60L,
                    r.days_ago == 0 ? todayStart() : 0);
            r.end = r.start + r.duration_minutes * 60L;
            for (int i = 0; i < r.views.size(); i++) {
                View v = new View();
                v.goods_id = r.views.get(i);
                v.shopno = r.shopno;
                v.guideId = r.id;
                v.time = Math.min(r.start + 60L * (i + 1), r.end);
                addView(v);
            }
        }
        for (View v : data.shop_views) {
            v.time = now - v.days_ago * 86400L - v.minutes_ago * 60L;
            addView(v);
        }
    }

    /** Runs one call of the shop host; null when there is no such call. */
    JsonObject call(boolean forapp, String name, Map<String, String> p) {
        if (forapp != FORAPP.contains(name)) {
            return null;
        }
        switch (name) {
            case "goods_category": return goodsCategory();
            case "goods_lists": return goodsLists(p);
            case "goods_info": return goodsInfo(p);
            case "goods_spec": return goodsSpec(p);
            case "get_sku_stock": return skuStock(p);
            case "add_goods_zan": return addLike(p);
            case "goods_zan_num": return likeCount(p);
            case "user_trace_log": return traceLog(p);
            case "user_goods_trace": return goodsTrace(p);
            case "add_compare": return addCompare(p);
            case "compare_goods_lists": return compareLists(p);
            case "del_app_compare_goods": return deleteCompare(p);
            case "get_compare_count": return compareCount(p);
            case "app_user_check": return userCheck(p);
            case "guide_mode_logout": return guideLogout(p);
            case "user_lists": return userLists(p);
            case "delete_user": return deleteUser(p);
            case "add_new_user": return addUser(p);
            case "edit_user_info": return editUser(p);
            case "get_user_detail": return userDetail(p);
            case "istop_user": return pinUser(p);
            case "add_user_tag": return addUserTag(p);
            case "user_shopping_guide": return shoppingGuide(p);
            case "app_news": return news(p);
            case "my_store": return myStore(p);
            case "shop_download": return unlinkedRecords(p);
            case "upgrade": return upgrade(p);
            default: return null;
        }
    }

    // ---- goods

    private JsonObject goodsCategory() {
        JsonArray list = new JsonArray();
        for (Category c : data.categories) {
            list.add(categoryJson(c));
        }
        return ok("ok", list);
    }

    private JsonObject categoryJson(Category c) {
        JsonArray sons = new JsonArray();
        for (Category son : c.son_c) {
            sons.add(categoryJson(son));
        }
        JsonObject o = obj("id", c.id, "name", c.name, "img", base + c.img);
        o.add("son_c", sons);
        return o;
    }

    private JsonObject goodsLists(Map<String, String> p) {
        String shopno = str(p, "shopno");
        String keyword = str(p, "keyword").trim().toLowerCase(Locale.ROOT);
        String categoryId = str(p, "category_id");
        Set<String> cats = new HashSet<>();
        if (!categoryId.isEmpty()) {
            for (String id : categories.keySet()) {
                if (isUnder(id, categoryId)) {
                    cats.add(id);
                }
            }
        }
        double min = num(p, "min_price", Double.NEGATIVE_INFINITY);
        double max = num(p, "max_price", Double.POSITIVE_INFINITY);
        List<Goods> list = new ArrayList<>();
        for (Goods g : data.goods) {
            if (!g.shops.contains(shopno)) continue;
            if (!keyword.isEmpty() && !(g.title + "\n" + g.subtitle).toLowerCase(Locale.ROOT).contains(keyword)) continue;
            if (!categoryId.isEmpty() && !cats.contains(g.category_id)) continue;
            if (g.price < min || g.price > max) continue;
            list.add(g);
        }
        Comparator<Goods> order;
        switch (str(p, "sort")) {
            case "1": order = Comparator.comparingInt((Goods g) -> -g.sales); break;
            case "2": order = Comparator.comparingInt((Goods g) -> g.added_days_ago); break;
            case "3": order = Comparator.comparingDouble((Goods g) -> g.price); break;
            case "4": order = Comparator.comparingDouble((Goods g) -> -g.price); break;
            default: order = Comparator.comparingInt((Goods g) -> -popularity(g, shopno)); break;
        }
        list.sort(order.thenComparingLong(g -> Long.parseLong(g.id)));
        JsonArray items = new JsonArray();
        for (Goods g : page(list, integer(p, "page", 1), GOODS_PAGE_SIZE)) {
            items.add(obj("goods_id", g.id, "title", g.title, "subtitle", g.subtitle,
                    "cover", base + g.imgs.get(0), "sell_price", money(g.price)));
        }
        return ok("ok", items);
    }

    private int popularity(Goods g, String shopno) {
        int viewed = 0;
        for (View v : views) {
            if (v.goods_id.equals(g.id) && v.shopno.equals(shopno)) viewed++;
        }
        return g.popularity + g.likes + viewed;
    }

    private JsonObject goodsInfo(Map<String, String> p) {
        Goods g = goods.get(str(p, "goods_id"));
        if (g == null) return fail("商品不存在");
        JsonArray imgs = new JsonArray();
        for (String img : g.imgs) {
            imgs.add(base + img);
        }
        JsonArray args = new JsonArray();
        for (Param param : g.params) {
            args.add(obj("config_item_name", param.name, "content", param.value));
        }
        JsonObject o = obj("id", g.id, "name", g.title, "subtitle", g.subtitle, "sell_price", money(g.price),
                "market_price", money(g.market_price), "img", base + g.imgs.get(0), "content", g.content,
                "category_name", categories.get(g.category_id).name);
        o.add("imgs", imgs);
        o.add("goods_argument", args);
        return ok("ok", o);
    }

    private JsonObject goodsSpec(Map<String, String> p) {
        Goods g = goods.get(str(p, "goods_id"));
        if (g == null) return fail("商品不存在");
        JsonArray skus = new JsonArray();
        for (Sku sku : g.skus) {
            int stock = stock(sku, str(p, "shopno"));
            JsonArray spec = new JsonArray();
            for (int i = 0; i < g.spec_rows.size(); i++) {
                SpecRow row = g.spec_rows.get(i);
                String text = sku.spec.get(i);
                spec.add(obj("name", row.name, "id", String.valueOf((i + 1) * 100 + row.options.indexOf(text) + 1),
                        "spectext", text));
            }
            JsonObject o = obj("goods_no", sku.goods_no, "img", base + sku.img, "price", money(sku.price),
                    "aa", money(g.market_price), "stock", stock, "is_have", stock > 0 ? 1 : 0);
            o.add("spec", spec);
            skus.add(o);
        }
        return ok("ok", obj("sku_json", StubServer.GSON.toJson(skus)));
    }

    private JsonObject skuStock(Map<String, String> p) {
        Goods g = goods.get(str(p, "goods_id"));
        if (g != null) {
            for (Sku sku : g.skus) {
                if (sku.goods_no.equals(str(p, "goods_no"))) {
                    return ok("ok", obj("stock", stock(sku, str(p, "shopno"))));
                }
            }
        }
        return fail("规格不存在");
    }

    private static int stock(Sku sku, String shopno) {
        Integer n = sku.stock.get(shopno);
        return n == null ? 0 : n;
    }

    private JsonObject addLike(Map<String, String> p) {
        Goods g = goods.get(str(p, "goods_id"));
        if (g == null) return fail("商品不存在");
        g.likes++;
        return ok("点赞成功", null);
    }

    private JsonObject likeCount(Map<String, String> p) {
        Goods g = goods.get(str(p, "goods_id"));
        if (g == null) return fail("商品不存在");
        return ok("ok", obj("num", g.likes));
    }

    // ---- footprints

    private JsonObject traceLog(Map<String, String> p) {
        Goods g = goods.get(str(p, "goods_id"));
        if (g == null) return fail("商品不存在");
        View v = new View();
        v.goods_id = g.id;
        v.shopno = str(p, "shopno");
        if ("1".equals(str(p, "type"))) {
            Record r = record(str(p, "guide_id"));
            if (r == null) return fail("导购记录不存在");
            v.guideId = r.id;
            v.shopno = r.shopno;
        }
        v.time = now();
        addView(v);
        return ok("ok", null);
    }

    private JsonObject goodsTrace(Map<String, String> p) {
        List<View> list = new ArrayList<>();
        String guideId = str(p, "guide_id");
        String userid = str(p, "userid");
        for (View v : views) {
            boolean match;
            if ("1".equals(str(p, "type"))) {
                if (!guideId.isEmpty()) {
                    match = v.guideId.equals(guideId);
                } else {
                    Record r = record(v.guideId);
                    match = r != null && !userid.isEmpty() && r.userid.equals(userid);
                }
            } else {
                match = v.guideId.isEmpty() && v.shopno.equals(str(p, "shopno"));
            }
            if (match) list.add(v);
        }
        list.sort(Comparator.comparingLong((View v) -> -v.time).thenComparingInt(v -> -v.seq));
        JsonArray items = new JsonArray();
        for (View v : page(list, integer(p, "page", 1), integer(p, "offset", 20))) {
            Goods g = goods.get(v.goods_id);
            items.add(obj("goods_id", g.id, "name", g.title, "img", base + g.imgs.get(0), "subtitle", g.subtitle,
                    "market_price", money(g.market_price), "create_time", v.time));
        }
        return ok("ok", items);
    }

    private void addView(View v) {
        v.seq = nextSeq++;
        views.add(v);
    }

    // ---- compare sets: one per shop (u_type 1) or per guide record (u_type 2)

    private String compareSet(Map<String, String> p) {
        if ("2".equals(str(p, "u_type"))) {
            Record r = record(str(p, "guide_id"));
            return r == null ? null : "guide:" + r.id;
        }
        return "shop:" + str(p, "shopno");
    }

    /** 1 for e-bikes, 0 for bikes (by top-level category). */
    private int compareType(Goods g) {
        String c = g.category_id;
        while (parents.get(c) != null) {
            c = parents.get(c);
        }
        return c.equals(data.categories.get(0).id) ? 0 : 1;
    }

    private JsonObject addCompare(Map<String, String> p) {
        Goods g = goods.get(str(p, "goods_id"));
        String set = compareSet(p);
        if (g == null) return fail("商品不存在");
        if (set == null) return fail("导购记录不存在");
        boolean present = false;
        for (CompareEntry e : compares) {
            present |= e.set.equals(set) && e.goodsId.equals(g.id);
        }
        if (!present) {
            CompareEntry e = new CompareEntry();
            e.id = newId();
            e.set = set;
            e.goodsId = g.id;
            compares.add(e);
        }
        JsonObject reply = ok("已放入对比", null);
        reply.addProperty("type", compareType(g));
        return reply;
    }

    private JsonObject compareLists(Map<String, String> p) {
        String set = compareSet(p);
        if (set == null) return fail("导购记录不存在");
        int type = "2".equals(str(p, "type")) ? 1 : 0;
        List<CompareEntry> entries = new ArrayList<>();
        for (CompareEntry e : compares) {
            if (e.set.equals(set) && compareType(goods.get(e.goodsId)) == type) entries.add(e);
        }
        // A type with nothing to compare fails: the app then treats that type as absent.
        if (entries.isEmpty()) return fail("暂无对比商品");
        Set<String> keys = new LinkedHashSet<>();
        for (CompareEntry e : entries) {
            for (Param param : goods.get(e.goodsId).params) keys.add(param.name);
        }
        JsonArray ids = new JsonArray();
        JsonArray goodsList = new JsonArray();
        for (CompareEntry e : entries) {
            Goods g = goods.get(e.goodsId);
            ids.add(obj("id", e.id));
            goodsList.add(obj("id", g.id, "img", base + g.imgs.get(0), "name", g.title, "subtitle", g.subtitle,
                    "sell_price", money(g.price)));
        }
        JsonArray rows = new JsonArray();
        JsonArray keyList = new JsonArray();
        for (String key : keys) {
            keyList.add(key);
            JsonArray row = new JsonArray();
            for (CompareEntry e : entries) {
                String value = "-";
                for (Param param : goods.get(e.goodsId).params) {
                    if (param.name.equals(key)) value = param.value;
                }
                row.add(value);
            }
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("compare_goods", ids);
        o.add("goods", goodsList);
        o.add("list", rows);
        o.add("keys", keyList);
        return ok("ok", o);
    }

    private JsonObject deleteCompare(Map<String, String> p) {
        boolean removed = compares.removeIf(e -> e.id.equals(str(p, "id")));
        return removed ? ok("删除成功", null) : fail("对比记录不存在");
    }

    private JsonObject compareCount(Map<String, String> p) {
        String set = compareSet(p);
        if (set == null) return fail("导购记录不存在");
        return ok("ok", obj("num", compares.stream().filter(e -> e.set.equals(set)).count()));
    }

    // ---- guide records

    private JsonObject userCheck(Map<String, String> p) {
        Record r = new Record();
        r.id = newId();
        r.shopno = str(p, "shopno");
        r.name = str(p, "name");
        r.phone = str(p, "phone");
        r.sex = str(p, "sex");
        r.height = str(p, "height");
        r.weight = str(p, "weight");
        r.start = now();
        Customer c = r.phone.isEmpty() ? null : customerByPhone(r.shopno, r.phone);
        if (c != null) r.userid = c.id;
        records.add(r);
        return ok("ok", obj("id", r.id, "userid", r.userid, "name", c == null ? "" : c.name));
    }

    private JsonObject guideLogout(Map<String, String> p) {
        Record r = record(str(p, "guide_id"));
        if (r == null) return fail("导购记录不存在");
        if (r.end == 0) r.end = now();
        return ok("ok", null);
    }

    private JsonObject shoppingGuide(Map<String, String> p) {
        List<Record> list = new ArrayList<>();
        for (Record r : records) {
            if (!r.userid.isEmpty() && r.userid.equals(str(p, "userid"))) list.add(r);
        }
        list.sort(Comparator.comparingLong((Record r) -> -r.start).thenComparingLong(r -> -Long.parseLong(r.id)));
        JsonArray items = new JsonArray();
        for (Record r : page(list, integer(p, "page", 1), integer(p, "offset", 20))) {
            JsonObject o = obj("id", r.id, "starttime", r.start);
            if (r.end == 0) o.addProperty("endtime", "");
            else o.addProperty("endtime", r.end);
            items.add(o);
        }
        return ok("ok", items);
    }

    private JsonObject unlinkedRecords(Map<String, String> p) {
        List<Record> list = unlinked(str(p, "shopno"));
        list.sort(Comparator.comparingLong((Record r) -> -r.start).thenComparingLong(r -> -Long.parseLong(r.id)));
        JsonArray items = new JsonArray();
        for (Record r : page(list, integer(p, "page", 1), integer(p, "offset", 20))) {
            Set<String> seen = new HashSet<>();
            View last = null;
            for (View v : views) {
                if (v.guideId.equals(r.id)) {
                    seen.add(v.goods_id);
                    if (last == null || v.time > last.time || (v.time == last.time && v.seq > last.seq)) last = v;
                }
            }
            items.add(obj("id", r.id, "starttime", r.start, "num", seen.size(),
                    "goods_name", last == null ? "" : goods.get(last.goods_id).title));
        }
        return ok("ok", items);
    }

    private List<Record> unlinked(String shopno) {
        return records.stream().filter(r -> r.shopno.equals(shopno) && r.userid.isEmpty())
                .collect(Collectors.toList());
    }

    private JsonObject myStore(Map<String, String> p) {
        String shopno = str(p, "shopno");
        long today = todayStart();
        long started = records.stream().filter(r -> r.shopno.equals(shopno) && r.start >= today).count();
        long customers = data.customers.stream().filter(c -> c.shopno.equals(shopno) && !c.deleted).count();
        return ok("ok", obj("g_num", started, "u_num", customers, "n_num", unlinked(shopno).size()));
    }

    // ---- customers

    private JsonObject userLists(Map<String, String> p) {
        String shopno = str(p, "shopno");
        String keywords = str(p, "keywords").trim();
        long since;
        switch (str(p, "t_type")) {
            case "4": since = todayStart(); break;
            case "1": since = now() - 3 * 86400L; break;
            case "3": since = now() - 30 * 86400L; break;
            default: since = Long.MIN_VALUE; break;
        }
        List<Customer> list = new ArrayList<>();
        for (Customer c : data.customers) {
            if (!c.shopno.equals(shopno) || c.deleted) continue;
            if (!keywords.isEmpty() && !c.name.contains(keywords) && !c.phone.contains(keywords)) continue;
            if (lastVisit(c) < since) continue;
            list.add(c);
        }
        list.sort(Comparator.comparingLong((Customer c) -> -c.topTime)
                .thenComparingLong(c -> -c.createtime)
                .thenComparingLong(c -> -Long.parseLong(c.id)));
        JsonArray items = new JsonArray();
        for (Customer c : page(list, integer(p, "page", 1), integer(p, "offset", 20))) {
            int visits = (int) records.stream().filter(r -> r.userid.equals(c.id)).count();
            JsonObject o = obj("id", c.id, "shopno", c.shopno, "name", c.name, "phone", c.phone, "sex", c.sex,
                    "height", c.height, "weight", c.weight, "is_top", c.topTime > 0 ? "1" : "0",
                    "createtime", c.createtime, "isdel", "0", "num", visits, "recently_time", lastVisit(c));
            if (c.topTime > 0) o.addProperty("top_time", c.topTime);
            else o.addProperty("top_time", "");
            o.add("tag", tags(c));
            items.add(o);
        }
        JsonObject o = obj("count", list.size());
        o.add("lists", items);
        return ok("ok", o);
    }

    /** Start of the customer's latest guide record, else the time the customer was added. */
    private long lastVisit(Customer c) {
        long last = c.createtime;
        for (Record r : records) {
            if (r.userid.equals(c.id)) last = Math.max(last, r.start);
        }
        return last;
    }

    private JsonObject addUser(Map<String, String> p) {
        String type = str(p, "type");
        String shopno = str(p, "shopno");
        Record r = null;
        if (type.equals("2") || type.equals("3")) {
            r = record(str(p, "guide_id"));
            if (r == null) return fail("导购记录不存在");
        }
        if (type.equals("3")) {
            Customer c = customer(str(p, "userid"));
            if (c == null) return fail("用户不存在");
            r.userid = c.id;
            return ok("关联成功", obj("userid", c.id));
        }
        if (!type.equals("1") && !type.equals("2")) return fail("参数错误");
        if (!str(p, "phone").isEmpty() && customerByPhone(shopno, str(p, "phone")) != null) {
            return fail("该手机号已存在");
        }
        Customer c = new Customer();
        c.id = newId();
        c.shopno = shopno;
        c.name = str(p, "name");
        c.phone = str(p, "phone");
        c.sex = str(p, "sex");
        c.height = str(p, "height");
        c.weight = str(p, "weight");
        c.remark = str(p, "remark");
        c.createtime = now();
        data.customers.add(c);
        if (r != null) r.userid = c.id;
        return ok("添加成功", obj("userid", c.id));
    }

    private JsonObject editUser(Map<String, String> p) {
        Customer c = customer(str(p, "userid"));
        if (c == null) return fail("用户不存在");
        if (p.containsKey("name")) c.name = p.get("name");
        if (p.containsKey("phone")) c.phone = p.get("phone");
        if (p.containsKey("sex")) c.sex = p.get("sex");
        if (p.containsKey("height")) c.height = p.get("height");
        if (p.containsKey("weight")) c.weight = p.get("weight");
        if (p.containsKey("remark")) c.remark = p.get("remark");
        return ok("修改成功", null);
    }

    private JsonObject userDetail(Map<String, String> p) {
        if ("2".equals(str(p, "type"))) {
            Record r = record(str(p, "guide_id"));
            if (r == null) return fail("导购记录不存在");
            JsonObject o = obj("id", r.userid, "name", r.name, "phone", r.phone, "sex", r.sex, "height", r.height,
                    "weight", r.weight, "remark", "", "is_top", "0");
            o.add("tag", new JsonArray());
            return ok("ok", o);
        }
        Customer c = customer(str(p, "userid"));
        if (c == null) return fail("用户不存在");
        JsonObject o = obj("id", c.id, "name", c.name, "phone", c.phone, "sex", c.sex, "height", c.height,
                "weight", c.weight, "remark", c.remark, "is_top", c.topTime > 0 ? "1" : "0");
        o.add("tag", tags(c));
        return ok("ok", o);
    }

    private JsonObject deleteUser(Map<String, String> p) {
        Customer c = customer(str(p, "userid"));
        if (c == null) return fail("用户不存在");
        c.deleted = true;
        return ok("删除成功", null);
    }

    private JsonObject pinUser(Map<String, String> p) {
        Customer c = customer(str(p, "userid"));
        if (c == null) return fail("用户不存在");
        c.topTime = "1".equals(str(p, "type")) ? now() : 0;
        return ok(c.topTime > 0 ? "置顶成功" : "取消置顶成功", null);
    }

    private JsonObject addUserTag(Map<String, String> p) {
        Customer c = customer(str(p, "userid"));
        if (c == null) return fail("用户不存在");
        addTag(c, str(p, "title"));
        return ok("用户标签保存成功", null);
    }

    private void addTag(Customer c, String title) {
        Tag t = new Tag();
        t.id = newId();
        t.title = title;
        c.tagList.add(t);
    }

    private static JsonArray tags(Customer c) {
        JsonArray list = new JsonArray();
        for (Tag t : c.tagList) {
            list.add(obj("id", t.id, "title", t.title));
        }
        return list;
    }

    private Customer customer(String id) {
        for (Customer c : data.customers) {
            if (c.id.equals(id) && !c.deleted) return c;
        }
        return null;
    }

    private Customer customerByPhone(String shopno, String phone) {
        for (Customer c : data.customers) {
            if (c.shopno.equals(shopno) && c.phone.equals(phone) && !c.deleted) return c;
        }
        return null;
    }

    // ---- notices and upgrade

    private JsonObject news(Map<String, String> p) {
        long now = now();
        List<Notice> list = data.notices.stream().filter(n -> n.shopno.equals(str(p, "shopno")))
                .sorted(Comparator.comparingInt((Notice n) -> n.days_ago).thenComparingLong(n -> -Long.parseLong(n.id)))
                .collect(Collectors.toList());
        JsonArray items = new JsonArray();
        for (Notice n : page(list, integer(p, "page", 1), integer(p, "offset", 20))) {
            items.add(obj("id", n.id, "title", n.title, "content", n.content,
                    "createtime", String.valueOf(now - n.days_ago * 86400L)));
        }
        JsonObject o = new JsonObject();
        o.add("lists", items);
        return ok("ok", o);
    }

    private JsonObject upgrade(Map<String, String> p) {
        String latest = data.upgrade.version;
        JsonObject reply = ok("ok", null);
        reply.addProperty("success", true);
        reply.addProperty("isNew", compareVersions(latest, str(p, "version")) > 0 ? 1 : 0);
        reply.addProperty("log", data.upgrade.log);
        reply.addProperty("url", base + "apk/app-" + latest + ".apk");
        return reply;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? parseInt(x[i]) : 0, v = i < y.length ? parseInt(y[i]) : 0;
            if (u != v) return Integer.compare(u, v);
        }
        return 0;
    }

    // ---- helpers

    private void indexCategory(Category c, String parent) {
        categories.put(c.id, c);
        parents.put(c.id, parent);
        for (Category son : c.son_c) {
            indexCategory(son, c.id);
        }
    }

    private boolean isUnder(String id, String ancestor) {
        for (String c = id; c != null; c = parents.get(c)) {
            if (c.equals(ancestor)) return true;
        }
        return false;
    }

    private Record record(String id) {
        for (Record r : records) {
            if (r.id.equals(id)) return r;
        }
        return null;
    }

    private String newId() {
        return String.valueOf(++nextId);
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() || size <= 0 ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long todayStart() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static int integer(Map<String, String> p, String key, int fallback) {
        int v = parseInt(str(p, key));
        return v == Integer.MIN_VALUE ? fallback : v;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }

    private static double num(Map<String, String> p, String key, double fallback) {
        try {
            return Double.parseDouble(str(p, key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A JSON object from key/value pairs (String, Number or Boolean values). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], (String) v);
        }
        return o;
    }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = obj("status", 1, "msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject fail(String msg) {
        return obj("status", 0, "msg", msg);
    }
}
