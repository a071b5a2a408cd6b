package backend;

import static backend.Records.add;
import static backend.Records.all;
import static backend.Records.contains;
import static backend.Records.decimal;
import static backend.Records.filter;
import static backend.Records.find;
import static backend.Records.map;
import static backend.Records.matches;
import static backend.Records.newest;
import static backend.Records.num;
import static backend.Records.on;
import static backend.Records.opt;
import static backend.Records.page;
import static backend.Records.str;
import static backend.Records.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend.Refusal;
import backend.Backend.Request;

/**
 * The backend stand-in's published content for agents: the home page, news, videos, lives,
 * activities and sign-ups, search, the college, brand lists, brand recommendations, comments and
 * the poster workspace.
 */
final class Home {
    private static final Map<String, String> COMMENTED = new HashMap<>();

    static {
        COMMENTED.put("news", "news");
        COMMENTED.put("video", "videos");
        COMMENTED.put("live", "lives");
        COMMENTED.put("activity", "activities");
        COMMENTED.put("brand", "brands");
    }

    static void register(Backend backend) {
        Store s = backend.store;
        on(backend, "agent/index/index", r -> homeInfo(s, r));
        on(backend, "agent/index/assign-tag-id-get-data-infos", r -> tagItems(s, r));
        on(backend, "agent/index/agent-index-rand-brand-data", r -> randomBrands(s, r, false));
        on(backend, "agent/index/agent-index-rand-trench-brand-data", r -> randomBrands(s, r, true));
        on(backend, "agent/index/search", r -> search(s, r));
        on(backend, "agent/agent-redpacket/receive-open-redpacket", r -> openRedPacket(s, r));
        on(backend, "agent/news/list", r -> map(page(newest(all(s, "news"), "publish_time"), r), Home::copy));
        on(backend, "agent/video/list", r -> videoMsg(s, all(s, "videos"), r));
        on(backend, "agent/live/list", r -> liveHall(s, r));
        on(backend, "agent/activity/list", r -> map(page(byPhase(all(s, "activities")), r), o -> activity(s, o)));
        on(backend, "agent/activity/enroll-infos", r -> enrollInfo(s, r));
        on(backend, "agent/activity/apply", r -> apply(s, r));
        on(backend, "agent/academy/index", r -> academy(s, r));
        on(backend, "agent/college/index", r -> college(s, r));
        on(backend, "agent/college/course-list", r -> courses(s, r));
        on(backend, "agent/college/study-score", r -> studyScore(s, r));
        on(backend, "api/brand/trench-cate", r -> trenchCategories(s));
        on(backend, "agent/brand/list", r -> brandList(s, r));
        on(backend, "agent/brand/trench-list", r -> trenchList(s, r));
        on(backend, "agent/brand/agent-turn-before-select-brand-datas", r -> map(filter(
                agentBrands(s, Accounts.agent(s, r.need("agent_id")), "1"),
                b -> matches(b, r.get("brand_name"), "title")), b -> brand(s, b)));
        on(backend, "agent/recommend_brand/commit", r -> recommendBrand(s, r));
        on(backend, "agent/recommend_brand/record", r -> map(page(newest(
                where(s, "recommend_brands", "uid", r.need("agent_id")), "commit_time"), r), Home::copy));
        on(backend, "agent/comment/news-add-comment", r -> comment(s, r, "news"));
        on(backend, "agent/comment/add-comment", r -> comment(s, r, r.need("type")));
        on(backend, "agent/workspace/index", r -> {
            JsonObject folder = new JsonObject();
            folder.addProperty("date", String.valueOf(Records.seconds()));
            folder.addProperty("img_url", str(Accounts.agent(s, r.need("agent_id")), "avatar"));
            folder.add("posters", map(all(s, "posters"), Home::copy));
            return folder;
        });
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /** A brand with the number of times agents' shares of it were viewed (transmit_num). */
    static JsonObject brand(Store s, JsonObject b) {
        JsonObject brand = b.deepCopy();
        brand.addProperty("transmit_num", String.valueOf(where(s, "share_views", "brand_id", str(b, "id")).size()));
        return brand;
    }

    /** The brands an agent represents ("1") or applies for ("0"), from the user's brand_name. */
    static List<JsonObject> agentBrands(Store s, JsonObject user, String status) {
        List<JsonObject> brands = new ArrayList<>();
        JsonElement links = user.get("brand_name");
        if (links != null && links.isJsonArray()) {
            for (JsonElement e : links.getAsJsonArray()) {
                JsonObject brand = s.find("brands", "id", str(e.getAsJsonObject(), "brand_id"));
                if (brand != null && str(e.getAsJsonObject(), "status").equals(status)) {
                    brands.add(brand);
                }
            }
        }
        return brands;
    }

    /** Channel ("trench") brands are agency types 4 and 6; plain brand agency is 2 and 6. */
    static boolean trench(JsonObject brand) {
        return Arrays.asList("4", "6").contains(str(brand, "agency_type"));
    }

    static boolean plain(JsonObject brand) {
        return Arrays.asList("2", "6").contains(str(brand, "agency_type"));
    }

    private static Object homeInfo(Store s, Request r) throws Refusal {
        JsonObject user = Accounts.agent(s, r.need("agent_id"));
        JsonObject info = new JsonObject();
        boolean first = Records.number(r.get("page"), 1) == 1;
        String today = Records.today();
        boolean firstToday = first && !today.equals(str(user, "last_login_day"));
        JsonObject settings = s.data.getAsJsonObject("settings");
        if (firstToday) {
            user.addProperty("last_login_day", today);
            Records.score(s, user, settings.get("first_login_score").getAsInt(), "每日登录");
        }
        info.add("agent_header_info", Accounts.reply(user));
        info.add("agent_agency_brand", map(agentBrands(s, user, "1"), b -> brand(s, b)));
        info.add("agent_apply_brand", map(agentBrands(s, user, "0"), b -> brand(s, b)));
        info.add("rand_recommend_brand", map(random(s, user, false), b -> brand(s, b)));
        info.add("new_list", map(page(newest(all(s, "news"), "publish_time"), r), Home::copy));
        info.add("new_agent_area", s.list("novice_area").deepCopy());
        info.add("hot_video", map(where(s, "videos", "is_recommend", "1"), o -> video(s, o)));
        info.addProperty("is_first_login_today", firstToday ? "1" : "0");
        info.addProperty("first_login_score", settings.get("first_login_score").getAsString());
        info.addProperty("is_first_enter", user.has("entered") ? "0" : "1");
        user.addProperty("entered", "1");
        info.addProperty("is_alter_nickname", str(user, "nickname").startsWith("经纪人") ? "0" : "1");
        info.addProperty("is_receive_open_redpacket", "1".equals(str(user, "is_receive_open_redpacket")) ? "1" : "0");
        info.add("news_tag_lists", s.list("news_tags").deepCopy());
        info.addProperty("agent_pay", str(user, "agent_pay").isEmpty() ? "0" : str(user, "agent_pay"));
        return info;
    }

    private static Object openRedPacket(Store s, Request r) throws Refusal {
        JsonObject user = Accounts.agent(s, r.need("agent_id"));
        if ("1".equals(str(user, "is_receive_open_redpacket"))) {
            throw new Refusal("红包已领取");
        }
        String amount = s.data.getAsJsonObject("settings").get("open_redpacket_amount").getAsString();
        user.addProperty("currency", Records.money(num(user, "currency") + decimal(amount, 0)));
        user.addProperty("is_receive_open_redpacket", "1");
        Map<String, String> reply = new HashMap<>();
        reply.put("amount", amount);
        return reply;
    }

    /** Up to four brands of the kind, in a random order, that the agent does not represent yet. */
    private static List<JsonObject> random(Store s, JsonObject user, boolean trench) {
        List<JsonObject> mine = agentBrands(s, user, "1");
        List<JsonObject> brands = filter(all(s, "brands"), b -> (trench ? trench(b) : plain(b)) && !mine.contains(b));
        Collections.shuffle(brands);
        return page(brands, 1, 4);
    }

    private static Object randomBrands(Store s, Request r, boolean trench) throws Refusal {
        return map(random(s, Accounts.agent(s, r.need("agent_id")), trench), b -> brand(s, b));
    }

    /** Brands (1), videos (2) and headlines (3) under a home tag, newest first. */
    private static Object tagItems(Store s, Request r) throws Refusal {
        String tag = r.need("tag_id");
        find(s, "news_tags", "id", tag, "标签");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject b : filter(all(s, "brands"), o -> contains(o, "tag_ids", tag))) {
            items.add(item(b, "1", "title", "category_name", "views", "logo", "created_at"));
        }
        for (JsonObject v : filter(all(s, "videos"), o -> contains(o, "tag_ids", tag))) {
            JsonObject item = item(v, "2", "title", "summary", "views", "list_img", "created_at");
            item.addProperty("author", str(s.find("brands", "id", str(v, "brand_id")), "title"));
            items.add(item);
        }
        for (JsonObject n : filter(all(s, "news"), o -> contains(o, "tag_ids", tag))) {
            JsonObject item = item(n, "3", "title", "author", "views", "list_img", "publish_time");
            item.addProperty("comments", str(n, "comments"));
            item.addProperty("share_get_score", str(n, "share_get_score"));
            items.add(item);
        }
        return page(newest(items, "publish_time"), r);
    }

    private static JsonObject item(JsonObject o, String type, String title, String author, String hot, String img,
                                   String time) {
        JsonObject item = new JsonObject();
        item.addProperty("id", str(o, "id"));
        item.addProperty("news_id", str(o, "id"));
        item.addProperty("type", type);
        item.addProperty("title", str(o, title));
        item.addProperty("author", str(o, author));
        item.addProperty("comments", "0");
        item.addProperty("hot", str(o, hot));
        item.add("data", str(o, img).isEmpty() ? new JsonArray() : Records.texts(Collections.singletonList(str(o, img))));
        item.addProperty("list_img", str(o, img));
        item.addProperty("publish_time", str(o, time));
        item.addProperty("share_get_score", "0");
        return item;
    }

    static JsonObject video(Store s, JsonObject v) {
        JsonObject video = v.deepCopy();
        video.addProperty("name", str(s.find("brands", "id", str(v, "brand_id")), "title"));
        video.addProperty("created_at", String.valueOf(Records.millis(str(v, "created_at")) / 1000));
        return video;
    }

    /** A page of videos, newest first, grouped by brand as VideoMsg reads them. */
    private static JsonObject videoMsg(Store s, List<JsonObject> videos, Request r) {
        JsonObject msg = new JsonObject();
        msg.addProperty("count", String.valueOf(videos.size()));
        JsonArray groups = new JsonArray();
        for (List<JsonObject> group : Records.group(page(newest(videos, "created_at"), r),
                v -> str(v, "brand_id")).values()) {
            JsonObject list = new JsonObject();
            list.addProperty("name", str(s.find("brands", "id", str(group.get(0), "brand_id")), "title"));
            list.add("videos", map(group, v -> video(s, v)));
            groups.add(list);
        }
        if (groups.size() > 0) {
            groups.get(0).getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject()
                    .addProperty("dataCount", String.valueOf(videos.size()));
        }
        msg.add("brand", groups);
        return msg;
    }

    /** Running first, then coming, then past; within each the latest start first. */
    private static List<JsonObject> byPhase(List<JsonObject> records) {
        List<String> order = Arrays.asList("processing", "future", "past");
        List<JsonObject> sorted = newest(records, "begin_time");
        sorted.sort(Comparator.comparing(o -> order.indexOf(Records.phase(o))));
        return sorted;
    }

    private static Object liveHall(Store s, Request r) {
        JsonObject hall = new JsonObject();
        hall.add("future", new JsonArray());
        hall.add("progress", new JsonArray());
        hall.add("past", new JsonArray());
        for (JsonObject live : page(byPhase(all(s, "lives")), r)) {
            String phase = Records.phase(live);
            JsonObject row = live.deepCopy();
            row.addProperty("begin_time", String.valueOf(Records.millis(str(live, "begin_time")) / 1000));
            hall.getAsJsonArray("processing".equals(phase) ? "progress" : phase).add(row);
        }
        return hall;
    }

    static JsonObject activity(Store s, JsonObject o) {
        JsonObject activity = o.deepCopy();
        activity.remove("makers");
        activity.addProperty("type", Records.phase(o));
        activity.addProperty("signs", String.valueOf(where(s, "enrollments", "activity_id", str(o, "id")).size()));
        return activity;
    }

    private static Object enrollInfo(Store s, Request r) throws Refusal {
        JsonObject activity = find(s, "activities", "id", r.need("id"), "活动");
        JsonObject signUp = new JsonObject();
        signUp.addProperty("activity_id", str(activity, "id"));
        signUp.add("activity", activity(s, activity));
        signUp.add("makers", activity.get("makers").deepCopy());
        return signUp;
    }

    /**
     * A sign-up (id is the agent) for an activity not yet over, at one of its venues, once; the
     * answer is its order number, which the app hands to the sign-up success page.
     */
    private static Object apply(Store s, Request r) throws Refusal {
        JsonObject user = Accounts.agent(s, r.need("id"));
        JsonObject activity = find(s, "activities", "id", r.need("activity_id"), "活动");
        if ("past".equals(Records.phase(activity))) {
            throw new Refusal("活动已结束");
        }
        boolean venue = false;
        for (JsonElement maker : activity.getAsJsonArray("makers")) {
            venue |= str(maker.getAsJsonObject(), "id").equals(r.get("maker_id"));
        }
        if (!venue) {
            throw new Refusal("会场不存在");
        }
        r.need("name");
        r.need("tel");
        for (JsonObject e : where(s, "enrollments", "activity_id", str(activity, "id"))) {
            if (str(e, "agent_id").equals(str(user, "agent_id"))) {
                throw new Refusal("您已报名该活动");
            }
        }
        JsonObject enrollment = Records.copy(r, new JsonObject(), "id", "activity", "makers");
        enrollment.addProperty("id", s.newId());
        enrollment.addProperty("agent_id", str(user, "agent_id"));
        enrollment.addProperty("created_at", Records.now());
        enrollment.addProperty("order_no", "BM" + str(enrollment, "id"));
        add(s, "enrollments", enrollment);
        return str(enrollment, "order_no");
    }

    /** Search by kind (activity, brand, trench, video, news), or of all kinds with no type. */
    private static Object search(Store s, Request r) throws Refusal {
        Accounts.agent(s, r.need("agent_id"));
        String type = r.get("type") == null ? "" : r.get("type");
        String word = r.get("hotwords");
        List<JsonObject> activities = filter(byPhase(all(s, "activities")),
                o -> matches(o, word, "title", "cities", "related_brand", "keywords"));
        List<JsonObject> brands = filter(all(s, "brands"), o -> matches(o, word, "title", "slogan", "category_name", "keywords"));
        List<JsonObject> videos = filter(all(s, "videos"), o -> matches(o, word, "title", "summary"));
        List<JsonObject> news = filter(newest(all(s, "news"), "publish_time"), o -> matches(o, word, "title", "summary", "author"));
        switch (type) {
            case "":
                JsonObject all = new JsonObject();
                all.add("activity", counted(activities, r, o -> activity(s, o)));
                all.add("brand", counted(filter(brands, Home::plain), r, b -> brand(s, b)));
                all.add("trench", counted(filter(brands, Home::trench), r, b -> brand(s, b)));
                all.add("video", videoMsg(s, videos, r));
                all.add("news", counted(news, r, Home::copy));
                return all;
            case "activity":
                return counted(activities, r, o -> activity(s, o));
            case "brand":
                return counted(filter(brands, Home::plain), r, b -> brand(s, b));
            case "trench":
                return counted(filter(brands, Home::trench), r, b -> brand(s, b));
            case "video":
                return videoMsg(s, videos, r);
            case "news":
                return counted(news, r, Home::copy);
            default:
                throw new Refusal("不支持的搜索类型");
        }
    }

    /** A page of results whose first item carries the number of all matches (dataCount). */
    private static JsonArray counted(List<JsonObject> found, Request r, java.util.function.Function<JsonObject, JsonElement> f) {
        JsonArray items = map(page(found, r), f);
        if (items.size() > 0) {
            items.get(0).getAsJsonObject().addProperty("dataCount", String.valueOf(found.size()));
        }
        return items;
    }

    private static Object academy(Store s, Request r) throws Refusal {
        Accounts.agent(s, r.need("agent_id"));
        JsonObject academy = s.data.getAsJsonObject("academy");
        JsonArray mottos = academy.getAsJsonArray("mottos");
        JsonObject home = new JsonObject();
        home.addProperty("date", String.valueOf(Records.seconds()));
        home.add("expostulation", mottos.get(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % mottos.size()));
        home.add("recommend", academy.get("recommend").deepCopy());
        home.add("column", academy.get("column").deepCopy());
        home.add("lesson", academy.get("lesson").deepCopy());
        return home;
    }

    /** A course with whether the agent has studied it and its expected study time. */
    private static JsonObject course(Store s, JsonObject course, String agentId) {
        JsonObject c = course.deepCopy();
        c.addProperty("course_id", str(course, "id"));
        JsonObject study = null;
        for (JsonObject o : where(s, "studies", "course_id", str(course, "id"))) {
            study = str(o, "agent_id").equals(agentId) ? o : study;
        }
        c.addProperty("study_status", study == null ? "0" : "1");
        c.addProperty("study_time", str(course, "study_time"));
        return c;
    }

    private static Object college(Store s, Request r) throws Refusal {
        String agentId = str(Accounts.agent(s, r.need("agent_id")), "agent_id");
        JsonArray groups = new JsonArray();
        for (JsonObject g : all(s, "course_groups")) {
            JsonObject group = g.deepCopy();
            // An entry opens its collection's course list by id and its own lesson by course_id.
            group.add("list", map(where(s, "courses", "type", str(g, "type")), c -> {
                JsonObject entry = course(s, c, agentId);
                entry.addProperty("id", str(c, "collection_id"));
                return entry;
            }));
            groups.add(group);
        }
        return groups;
    }

    private static Object courses(Store s, Request r) throws Refusal {
        String agentId = str(Accounts.agent(s, r.need("agent_id")), "agent_id");
        String key = r.get("course_collection_id");
        return map(filter(all(s, "courses"), c -> str(c, "collection_id").equals(key) || matches(c, key, "title", "description")),
                c -> course(s, c, agentId));
    }

    /** Ten points per course studied, and the share of the other agents who studied fewer. */
    private static Object studyScore(Store s, Request r) throws Refusal {
        String agentId = str(Accounts.agent(s, r.need("agent_id")), "agent_id");
        int mine = where(s, "studies", "agent_id", agentId).size();
        int others = 0;
        int beaten = 0;
        for (JsonObject u : all(s, "users")) {
            if (!str(u, "agent_id").equals(agentId)) {
                others++;
                beaten += where(s, "studies", "agent_id", str(u, "agent_id")).size() < mine ? 1 : 0;
            }
        }
        Map<String, String> score = new HashMap<>();
        score.put("study_score", String.valueOf(mine * 10));
        score.put("beat", "击败了" + (others == 0 ? 100 : beaten * 100 / others) + "%的经纪人");
        return score;
    }

    /** The brand categories (and subcategories) that hold channel brands. */
    private static Object trenchCategories(Store s) {
        List<JsonObject> channel = filter(all(s, "brands"), Home::trench);
        JsonArray categories = new JsonArray();
        for (JsonObject c : all(s, "categories")) {
            if (!filter(channel, b -> str(b, "categorys1_id").equals(str(c, "id"))).isEmpty()) {
                JsonObject category = c.deepCopy();
                JsonArray children = new JsonArray();
                for (JsonElement child : c.getAsJsonArray("children")) {
                    String id = str(child.getAsJsonObject(), "id");
                    if (!filter(channel, b -> str(b, "categorys2_id").equals(id)).isEmpty()) {
                        children.add(child.deepCopy());
                    }
                }
                category.add("children", children);
                categories.add(category);
            }
        }
        return categories;
    }

    private static boolean within(JsonObject o, String field, String min, String max) {
        double value = num(o, field);
        return (min == null || value >= decimal(min, 0)) && (max == null || value <= decimal(max, Double.MAX_VALUE));
    }

    private static Comparator<JsonObject> by(String field) {
        return Comparator.comparingDouble(o -> num(o, field));
    }

    /** The brand list's filters (agency way, categories, investment, commission %) and sorts. */
    private static Object brandList(Store s, Request r) throws Refusal {
        String way = opt(r, "agency_way");
        List<JsonObject> brands = filter(all(s, "brands"), b -> (way == null || "0".equals(way)
                || ("4".equals(way) ? trench(b) : plain(b)))
                && (opt(r, "categorys1_id") == null || str(b, "categorys1_id").equals(opt(r, "categorys1_id")))
                && (opt(r, "categorys2_id") == null || str(b, "categorys2_id").equals(opt(r, "categorys2_id")))
                && within(b, "investment_min", r.get("investment_min"), r.get("investment_max"))
                && within(b, "max_percent", r.get("percent_min"), r.get("percent_max")));
        String order = opt(r, "orderby") == null ? "" : opt(r, "orderby");
        switch (order) {
            case "":
                break;
            case "commission_desc":
                brands.sort(by("commission").reversed());
                break;
            case "commission_asc":
                brands.sort(by("commission"));
                break;
            case "host":
                brands.sort(by("views").reversed());
                break;
            case "new":
                brands = newest(brands, "created_at");
                break;
            case "investment_desc":
                brands.sort(by("investment_min").reversed());
                break;
            case "investment_asc":
                brands.sort(by("investment_min"));
                break;
            case "joined":
                brands = filter(brands, b -> "1".equals(str(b, "meeting")));
                break;
            case "join_num_desc":
                brands.sort(by("join_num").reversed());
                break;
            case "join_num_asc":
                brands.sort(by("join_num"));
                break;
            default:
                throw new Refusal("不支持的排序方式");
        }
        return map(page(brands, r), b -> brand(s, b));
    }

    private static Object trenchList(Store s, Request r) throws Refusal {
        List<JsonObject> brands = filter(all(s, "brands"), b -> trench(b)
                && (opt(r, "categorys1_id") == null || str(b, "categorys1_id").equals(opt(r, "categorys1_id")))
                && within(b, "first_stock_price", r.get("first_stock_price_min"), r.get("first_stock_price_max")));
        String order = opt(r, "orderby") == null ? "" : opt(r, "orderby");
        if ("hot".equals(order)) {
            brands.sort(by("views").reversed());
        } else if ("new".equals(order)) {
            brands = newest(brands, "created_at");
        } else if (!order.isEmpty()) {
            throw new Refusal("不支持的排序方式");
        }
        return map(page(brands, r), b -> brand(s, b));
    }

    private static Object recommendBrand(Store s, Request r) throws Refusal {
        String agentId = str(Accounts.agent(s, r.need("uid")), "agent_id");
        String name = r.need("brand_name");
        r.need("mobile");
        for (JsonObject o : where(s, "recommend_brands", "uid", agentId)) {
            if (str(o, "brand_name").equals(name)) {
                throw new Refusal("该品牌已推荐过");
            }
        }
        JsonObject commit = Records.copy(r, new JsonObject());
        commit.addProperty("category", str(s.find("categories", "id", r.get("categorys1_id")), "name"));
        commit.addProperty("commit_time", Records.now());
        add(s, "recommend_brands", commit);
        return "提交成功";
    }

    /** A comment (or a reply, upid) by an agent on a post of a known kind; the post counts it. A comment with pictures may have no text. */
    private static Object comment(Store s, Request r, String type) throws Refusal {
        Accounts.agent(s, r.need("uid"));
        String list = COMMENTED.get(type);
        if (list == null) {
            throw new Refusal("不支持的评论类型");
        }
        JsonObject post = find(s, list, "id", r.need("post_id"), "评论对象");
        List<String> images = r.arrays.getOrDefault("images", new ArrayList<>());
        String content = images.isEmpty() ? r.need("content") : r.get("content");
        String upid = r.get("upid");
        if (upid != null && !upid.isEmpty() && s.find("comments", "id", upid) == null) {
            throw new Refusal("回复的评论不存在");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", s.newId());
        comment.addProperty("uid", r.get("uid"));
        comment.addProperty("type", type);
        comment.addProperty("post_id", str(post, "id"));
        comment.addProperty("content", content == null ? "" : content);
        comment.add("images", Records.texts(images));
        comment.addProperty("upid", upid == null ? "" : upid);
        comment.addProperty("created_at", Records.now());
        add(s, "comments", comment);
        post.addProperty("comments", String.valueOf((int) num(post, "comments") + 1));
        return "评论成功";
    }
}
