/*
 * Handles an agent's client endpoints by registering one handler per path on the backend; each
 * handler reads request fields, reads or changes JSON records in the shared Store, and returns
 * JSON, a list, a map or a message, or throws a Refusal carrying the message to show. Records are
 * changed in place, so later requests see the results. Accepting a consult gives the customer to
 * the agent and extends protect_at by 30 days, and closes that customer's other waiting consults
 * for the brand. A turn order is saved with status 0 and can then be consented (1, customer moves)
 * or rejected (2). Protect cards go from unused to used, and lucky bags from unsent to sent.
 * residue turns protect_at (in seconds) into whole days left, rounded up and never below 0.
 */
package backend;

import static backend.Records.add;
import static backend.Records.all;
import static backend.Records.filter;
import static backend.Records.find;
import static backend.Records.map;
import static backend.Records.matches;
import static backend.Records.newest;
import static backend.Records.num;
import static backend.Records.on;
import static backend.Records.page;
import static backend.Records.seconds;
import static backend.Records.str;
import static backend.Records.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.Backend.Refusal;
import backend.Backend.Request;

/**
 * The backend stand-in's client work of an agent: the customers (investors) and their overviews,
 * the consults dispatched to agents, turning a customer over to an expert agent, protect cards
 * and lucky bags.
 */
final class Clients {
    private static final long DAY = 86400;

    static void register(Backend backend) {
        Store s = backend.store;
        on(backend, "agent/customer/relation-list", r -> relationList(s, r));
        on(backend, "agent/customer/search", r -> search(s, r));
        on(backend, "agent/customer/send-overview", r -> overview(s, r, "sendOrder"));
        on(backend, "agent/customer/invite-overview", r -> overview(s, r, "invite"));
        on(backend, "agent/customer/steward", r -> steward(s, r));
        on(backend, "agent/customer/share-feedback", r -> shareFeedback(s, r));
        on(backend, "agent/customer/share-feedback-count", r -> shareFeedbackCount(s, r));
        on(backend, "agent/customer/agent-use-protect-select-of-user-data-infos", r -> {
            List<JsonObject> mine = customers(s, r.need("agent_id"));
            JsonObject index = new JsonObject();
            index.addProperty("total", String.valueOf(mine.size()));
            index.add("list", map(mine, c -> client(s, c)));
            index.addProperty("protect_customers", String.valueOf(filter(mine, c -> residue(c) > 0).size()));
            return index;
        });
        on(backend, "agent/consult/lists", r -> consults(s, r));
        on(backend, "agent/consult/refuse-accept", r -> {
            JsonObject consult = waiting(s, r.need("agent_id"), c -> str(c, "id").equals(r.get("id")));
            consult.addProperty("status", "refused");
            return "已拒绝该咨询";
        });
        on(backend, "agent/index/accept-order", r -> accept(s, r));
        on(backend, "agent/select/get-expert-agent", r -> map(filter(all(s, "users"),
                u -> num(u, "level_num") >= 3), u -> expert(s, u)));
        on(backend, "agent/select/save-turn-user-data-infos", r -> saveTurn(s, r));
        on(backend, "agent/select/check-turn-agent-and-by-turn-user-data-infos", r -> turnOrder(s, turn(s, r, false)));
        on(backend, "agent/select/agent-consent-or-reject-turn-of-users", r -> consentTurn(s, r));
        on(backend, "agent/select/show-consent-turn-agent-order-data-infos", r -> map(newest(where(s, "turn_orders",
                "consent_turn_agent_id", str(Accounts.agent(s, r.need("agent_id")), "agent_id")), "created_at"),
                o -> turnOrder(s, o)));
        on(backend, "agent/protect-card/protect-card-list", r -> s.list("protect_cards").deepCopy());
        on(backend, "agent/protect-card/buy", r -> buyCard(s, r));
        on(backend, "agent/protect-card/use-card", r -> useCard(s, r));
        on(backend, "agent/protect-card/list", r -> myCards(s, r));
        on(backend, "agent/lucky-bag/may-buy-of-lucky-bag-list", r -> map(all(s, "lucky_bags"), b -> {
            JsonObject bag = b.deepCopy();
            JsonObject brand = s.find("brands", "id", str(b, "brand_id"));
            bag.addProperty("brand_name", str(brand, "title"));
            bag.addProperty("brand_logo", str(brand, "logo"));
            return bag;
        }));
        on(backend, "agent/lucky-bag/buy-lucky-bag", r -> buyBags(s, r));
        on(backend, "agent/lucky-bag/agent-lucky-bag-red-lists", r -> myBags(s, r));
        on(backend, "agent/lucky-bag/agent-red-extracts", r -> extract(s, r));
        on(backend, "agent/lucky-bag/gain-one-customer-red-datas", r -> sentBags(s, r));
        on(backend, "agent/lucky-bag/set-send-red-later-of-valid-time", r -> sendBag(s, r));
        on(backend, "agent/user/get-customer-details", r -> {
            JsonObject c = own(s, r.need("agent_id"), r.need("uid"));
            JsonObject details = Records.pick(c, "age", "diploma", "profession", "phone", "wechat", "invest_limit",
                    "store_city", "select_plan", "select_type", "store_size", "invest_condition", "fond_cate_str",
                    "suffer", "other");
            details.addProperty("name", str(c, "realname"));
            details.addProperty("sex", "1".equals(str(c, "gender")) ? "男" : "女");
            details.addProperty("user_city", str(c, "zone_name"));
            return details;
        });
    }

    static List<JsonObject> customers(Store s, String agentId) throws Refusal {
        return where(s, "customers", "agent_id", str(Accounts.agent(s, agentId), "agent_id"));
    }

    /** A customer of the agent, or a refusal. */
    static JsonObject own(Store s, String agentId, String uid) throws Refusal {
        JsonObject c = find(s, "customers", "uid", uid, "客户");
        if (!str(c, "agent_id").equals(str(Accounts.agent(s, agentId), "agent_id"))) {
            throw new Refusal("该客户不是您的客户");
        }
        return c;
    }

    /** Whole days of protection left (protect_at is in seconds). */
    static long residue(JsonObject c) {
        return Math.max(0, (long) Math.ceil((num(c, "protect_at") - seconds()) / (double) DAY));
    }

    static String date(String secondsText, String format) {
        return new SimpleDateFormat(format).format(new Date((long) Records.decimal(secondsText, 0) * 1000));
    }

    /** A customer as the app's Client reads it. */
    static JsonObject client(Store s, JsonObject c) {
        JsonObject client = Records.pick(c, "uid", "avatar", "nickname", "realname", "gender", "level", "remark", "city",
                "zone_name", "birth", "be_industry", "tags", "brand_id", "last_login_at", "relation");
        client.addProperty("id", str(c, "uid"));
        client.addProperty("name", str(c, "realname"));
        client.addProperty("zone", str(c, "zone_name"));
        client.addProperty("brand_name", str(s.find("brands", "id", str(c, "brand_id")), "title"));
        client.addProperty("last_login", "0".equals(str(c, "last_login_at")) ? "未登录" : date(str(c, "last_login_at"), "yyyy-MM-dd"));
        client.addProperty("residue_at", String.valueOf(residue(c)));
        client.addProperty("status", residue(c) > 0 ? 1 : 0);
        return client;
    }

    private static Object relationList(Store s, Request r) throws Refusal {
        String agentId = r.need("agent_id");
        List<JsonObject> mine = customers(s, agentId);
        String type = r.get("type") == null ? "all" : r.get("type");
        if (!Arrays.asList("all", "sendOrder", "invite", "recommend").contains(type)) {
            throw new Refusal("不支持的客户类型");
        }
        List<JsonObject> shown = "all".equals(type) ? mine : filter(mine, c -> str(c, "relation").equals(type));
        String sort = r.get("sort_value") == null ? "" : r.get("sort_value");
        if ("active".equals(sort)) {
            shown.sort(Comparator.comparingDouble((JsonObject c) -> num(c, "last_login_at")).reversed());
        } else if ("remark".equals(sort)) {
            shown.sort(Comparator.comparingDouble((JsonObject c) -> num(c, "remark_at")).reversed());
        } else if (sort.isEmpty() || "all".equals(sort)) {
            shown.sort(Comparator.comparingDouble((JsonObject c) -> num(c, "register_at")).reversed());
        } else {
            throw new Refusal("不支持的排序方式");
        }
        List<JsonObject> sent = filter(mine, c -> "sendOrder".equals(str(c, "relation")));
        List<JsonObject> invited = filter(mine, c -> "invite".equals(str(c, "relation")));
        JsonObject index = new JsonObject();
        index.addProperty("total", String.valueOf(shown.size()));
        index.add("list", map(shown, c -> client(s, c)));
        index.addProperty("send_customers", String.valueOf(sent.size()));
        index.addProperty("invite_customers", String.valueOf(invited.size()));
        index.addProperty("activity_reminds", String.valueOf(filter(where(s, "invitations", "agent_id", agentId),
                o -> "1".equals(str(o, "type")) && "0".equals(str(o, "status"))).size()));
        index.addProperty("inspect_reminds", String.valueOf(filter(where(s, "inspect_orders", "agent_id", agentId),
                o -> num(o, "status") >= 3).size()));
        index.add("send_customer_list", map(sent, c -> client(s, c)));
        index.add("invite_customer_list", map(invited, c -> client(s, c)));
        index.addProperty("protect_customers", String.valueOf(filter(mine, c -> residue(c) > 0).size()));
        return index;
    }

    /** Customers by name or phone ("customer"), else the customers grouped under matching brands. */
    private static Object search(Store s, Request r) throws Refusal {
        List<JsonObject> mine = customers(s, r.need("agent_id"));
        String word = r.get("content");
        JsonObject result = new JsonObject();
        JsonArray found = new JsonArray();
        int count = 0;
        if ("customer".equals(r.get("type"))) {
            for (JsonObject c : filter(mine, c -> matches(c, word, "nickname", "realname", "phone", "remark"))) {
                found.add(client(s, c));
                count++;
            }
        } else if ("brand".equals(r.get("type"))) {
            for (Map.Entry<String, List<JsonObject>> g : Records.group(mine, c -> str(c, "brand_id")).entrySet()) {
                JsonObject brand = s.find("brands", "id", g.getKey());
                if (brand != null && matches(brand, word, "title")) {
                    JsonObject group = new JsonObject();
                    group.addProperty("brand_name", str(brand, "title"));
                    group.add("list", map(g.getValue(), c -> client(s, c)));
                    found.add(group);
                    count += g.getValue().size();
                }
            }
        } else {
            throw new Refusal("不支持的搜索类型");
        }
        result.addProperty("results", String.valueOf(count));
        result.add("customer_list", found);
        return result;
    }

    private static Object overview(Store s, Request r, String relation) throws Refusal {
        String agentId = r.need("agent_id");
        List<JsonObject> group = filter(customers(s, agentId), c -> relation.equals(str(c, "relation")));
        Set<String> uids = new HashSet<>();
        group.forEach(c -> uids.add(str(c, "uid")));
        List<JsonObject> invites = filter(where(s, "invitations", "agent_id", agentId),
                o -> uids.contains(str(o, "uid")) && "1".equals(str(o, "type")));
        JsonObject feedback = new JsonObject();
        feedback.addProperty("totals", String.valueOf(group.size()));
        String[] levels = {"novalue_customers", "normal_customers", "primary_customers", "key_customers"};
        for (int level = 0; level < levels.length; level++) {
            int l = level;
            feedback.addProperty(levels[level], String.valueOf(filter(group, c -> (int) num(c, "level") == l).size()));
        }
        feedback.addProperty("protect_customers", String.valueOf(filter(group, c -> residue(c) > 0).size()));
        feedback.addProperty("self_imports", String.valueOf(filter(group, c -> "self_import".equals(str(c, "source"))).size()));
        feedback.addProperty("others", String.valueOf(filter(group, c -> !"self_import".equals(str(c, "source"))).size()));
        feedback.addProperty("activity_invites", String.valueOf(invites.size()));
        feedback.addProperty("live_invites", "0");
        feedback.addProperty("activity_applies", String.valueOf(filter(invites, o -> "1".equals(str(o, "status"))).size()));
        feedback.addProperty("store_inspects", String.valueOf(filter(where(s, "inspect_orders", "agent_id", agentId),
                o -> uids.contains(str(o, "uid")) && num(o, "status") == 1).size()));
        feedback.addProperty("contract_signs", String.valueOf(filter(where(s, "contract_orders", "agent_id", agentId),
                o -> uids.contains(str(o, "uid")) && "1".equals(str(o, "status"))).size()));
        return feedback;
    }

    /** Counts of the agent's invitations, inspections and contracts, and the reminders by day. */
    private static Object steward(Store s, Request r) throws Refusal {
        String agentId = str(Accounts.agent(s, r.need("agent_id")), "agent_id");
        List<JsonObject> activityInvites = filter(where(s, "invitations", "agent_id", agentId), o -> "1".equals(str(o, "type")));
        List<JsonObject> inspections = where(s, "inspect_orders", "agent_id", agentId);
        List<JsonObject> reminds = new ArrayList<>();
        for (JsonObject o : activityInvites) {
            JsonObject activity = s.find("activities", "id", str(o, "post_id"));
            if (activity != null && !"past".equals(Records.phase(activity))) {
                reminds.add(remind(s, o, "邀请参加活动：" + str(activity, "title"), str(activity, "begin_time")));
            }
        }
        List<JsonObject> due = filter(inspections, o -> num(o, "status") == 3);
        for (JsonObject o : due) {
            reminds.add(remind(s, o, "考察品牌：" + str(s.find("brands", "id", str(o, "brand_id")), "title"), str(o, "inspect_time")));
        }
        JsonObject info = new JsonObject();
        info.addProperty("activity_total", String.valueOf(activityInvites.size()));
        info.addProperty("inspect_total", String.valueOf(inspections.size()));
        info.addProperty("contract_total", String.valueOf(where(s, "contract_orders", "agent_id", agentId).size()));
        info.addProperty("activity_due", String.valueOf(reminds.size() - due.size()));
        info.addProperty("inspect_due", String.valueOf(due.size()));
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : Records.group(newest(reminds, "date"),
                o -> str(o, "date").substring(0, Math.min(10, str(o, "date").length()))).entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("time", g.getKey());
            // The app dates only the first reminder of a day, from the group's time.
            group.add("list", map(g.getValue(), o -> {
                JsonObject remind = Home.copy(o);
                remind.remove("date");
                return remind;
            }));
            groups.add(group);
        }
        info.add("list", groups);
        return info;
    }

    private static JsonObject remind(Store s, JsonObject o, String text, String date) {
        JsonObject c = s.find("customers", "uid", str(o, "uid"));
        JsonObject remind = new JsonObject();
        remind.addProperty("avatar", str(c, "avatar"));
        remind.addProperty("name", str(c, "realname"));
        remind.addProperty("nickname", str(c, "nickname"));
        remind.addProperty("remind_des", text);
        remind.addProperty("date", date);
        return remind;
    }

    private static Object shareFeedback(Store s, Request r) throws Refusal {
        String agentId = str(Accounts.agent(s, r.need("agent_id")), "agent_id");
        JsonArray days = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : Records.group(newest(where(s, "share_views", "agent_id", agentId), "date"),
                v -> str(v, "date").substring(0, 10)).entrySet()) {
            JsonObject day = new JsonObject();
            day.addProperty("date", g.getKey());
            day.add("list", map(g.getValue(), v -> {
                JsonObject c = s.find("customers", "uid", str(v, "uid"));
                JsonObject view = Records.pick(c, "avatar", "nickname");
                view.addProperty("zone", str(c, "zone_name"));
                view.addProperty("brand", str(s.find("brands", "id", str(v, "brand_id")), "title"));
                return view;
            }));
            days.add(day);
        }
        return days;
    }

    /** Views of the agent's shares in the last seven days and in all, and who viewed lately. */
    private static Object shareFeedbackCount(Store s, Request r) throws Refusal {
        List<JsonObject> views = where(s, "share_views", "agent_id", str(Accounts.agent(s, r.need("agent_id")), "agent_id"));
        long weekAgo = System.currentTimeMillis() - 7 * DAY * 1000;
        List<JsonObject> week = filter(views, v -> Records.millis(str(v, "date")) >= weekAgo);
        Set<String> active = new HashSet<>();
        week.forEach(v -> active.add(str(v, "uid")));
        JsonObject count = new JsonObject();
        count.addProperty("week_view", String.valueOf(week.size()));
        count.addProperty("total_view", String.valueOf(views.size()));
        count.addProperty("active_customer", String.valueOf(active.size()));
        return count;
    }

    /** A consult waiting for the agent that the test picks, or a refusal. */
    private static JsonObject waiting(Store s, String agentId, java.util.function.Predicate<JsonObject> test) throws Refusal {
        Accounts.agent(s, agentId);
        for (JsonObject c : where(s, "consults", "agent_id", agentId)) {
            if ("wait".equals(str(c, "status")) && test.test(c)) {
                return c;
            }
        }
        throw new Refusal("该咨询不存在或已处理");
    }

    private static Object consults(Store s, Request r) throws Refusal {
        String agentId = str(Accounts.agent(s, r.need("agent_id")), "agent_id");
        String category = r.get("categorys1_id");
        List<JsonObject> list = newest(filter(where(s, "consults", "agent_id", agentId), c -> "wait".equals(str(c, "status"))
                && (category == null || category.isEmpty()
                || str(s.find("brands", "id", str(c, "brand_id")), "categorys1_id").equals(category))), "send_time");
        Comparator<JsonObject> commission = Comparator.comparingDouble(c -> num(s.find("brands", "id", str(c, "brand_id")), "commission"));
        String order = r.get("order_by") == null ? "" : r.get("order_by");
        if ("commission_asc".equals(order)) {
            list.sort(commission);
        } else if ("commission_desc".equals(order)) {
            list.sort(commission.reversed());
        } else if (!order.isEmpty()) {
            throw new Refusal("不支持的排序方式");
        }
        return map(page(list, r), c -> {
            JsonObject brand = s.find("brands", "id", str(c, "brand_id"));
            JsonObject client = client(s, s.find("customers", "uid", str(c, "uid")));
            client.add("id", c.get("id"));
            client.add("queue_id", c.get("queue_id"));
            client.add("send_time", c.get("send_time"));
            client.add("difficulty", c.get("difficulty"));
            client.add("duration", c.get("duration"));
            client.add("brand_id", c.get("brand_id"));
            client.addProperty("title", str(brand, "title"));
            client.addProperty("brand_name", str(brand, "title"));
            client.addProperty("logo", str(brand, "logo"));
            client.addProperty("slogan", str(brand, "slogan"));
            client.addProperty("category_name", str(brand, "category_name"));
            client.addProperty("commission", str(brand, "commission"));
            client.addProperty("max_commission", str(brand, "max_percent") + "%");
            client.addProperty("brand_agency_way", Home.trench(brand) ? "渠道加盟" : "品牌加盟");
            return client;
        });
    }

    /**
     * Taking a consult makes its customer the agent's (protected for 30 days); the same customer's
     * other waiting consults for the brand are closed.
     */
    private static Object accept(Store s, Request r) throws Refusal {
        String agentId = r.need("agent_id");
        String queue = r.get("queue_id");
        JsonObject consult = waiting(s, agentId, c -> str(c, "uid").equals(r.get("uid"))
                && str(c, "brand_id").equals(r.get("brand_id")) && (queue == null || str(c, "queue_id").equals(queue)));
        JsonObject customer = find(s, "customers", "uid", str(consult, "uid"), "客户");
        if (!str(customer, "agent_id").isEmpty() && !str(customer, "agent_id").equals(agentId)) {
            throw new Refusal("该客户已被其他经纪人接单");
        }
        customer.addProperty("agent_id", agentId);
        customer.addProperty("relation", "sendOrder");
        customer.addProperty("source", "send");
        customer.addProperty("protect_at", String.valueOf(Math.max(seconds(), (long) num(customer, "protect_at")) + 30 * DAY));
        consult.addProperty("status", "accepted");
        for (JsonObject other : where(s, "consults", "uid", str(consult, "uid"))) {
            if (other != consult && "wait".equals(str(other, "status")) && str(other, "brand_id").equals(str(consult, "brand_id"))) {
                other.addProperty("status", "taken");
            }
        }
        return "接单成功";
    }

    private static JsonObject expert(Store s, JsonObject u) {
        String id = str(u, "agent_id");
        int customers = where(s, "customers", "agent_id", id).size();
        int signed = filter(where(s, "contract_orders", "agent_id", id), o -> "1".equals(str(o, "status"))).size();
        JsonObject expert = Records.pick(u, "zone", "duration", "strong");
        expert.addProperty("id", id);
        expert.addProperty("name", str(u, "realname").isEmpty() ? str(u, "nickname") : str(u, "realname"));
        expert.addProperty("logo", str(u, "avatar"));
        expert.addProperty("success_gather", String.valueOf(signed));
        expert.addProperty("success_pro", (customers == 0 ? 0 : signed * 100 / customers) + "%");
        expert.addProperty("user_num", String.valueOf(customers));
        return expert;
    }

    /** A customer handed by its agent to an expert agent, for one brand; one pending turn at a time. */
    private static Object saveTurn(Store s, Request r) throws Refusal {
        String from = r.need("turn_agent_id");
        JsonObject to = Accounts.agent(s, r.need("consent_turn_agent_id"));
        if (str(to, "agent_id").equals(from)) {
            throw new Refusal("不能转单给自己");
        }
        JsonObject customer = own(s, from, r.need("by_turn_user_id"));
        find(s, "brands", "id", r.need("brand_id"), "品牌");
        for (JsonObject o : where(s, "turn_orders", "by_turn_user_id", str(customer, "uid"))) {
            if (num(o, "status") == 0) {
                throw new Refusal("该客户已在转单中");
            }
        }
        JsonObject order = Records.copy(r, new JsonObject());
        order.addProperty("id", s.newId());
        order.addProperty("status", 0);
        order.addProperty("created_at", Records.now());
        add(s, "turn_orders", order);
        return "提交成功";
    }

    private static JsonObject turn(Store s, Request r, boolean pending) throws Refusal {
        for (JsonObject o : all(s, "turn_orders")) {
            if (str(o, "turn_agent_id").equals(r.get("turn_agent_id"))
                    && str(o, "consent_turn_agent_id").equals(r.get("consent_turn_agent_id"))
                    && str(o, "by_turn_user_id").equals(r.get("by_turn_user_id"))
                    && str(o, "brand_id").equals(r.get("brand_id")) && (!pending || num(o, "status") == 0)) {
                return o;
            }
        }
        throw new Refusal(pending ? "转单不存在或已处理" : "转单不存在");
    }

    private static JsonObject turnOrder(Store s, JsonObject o) {
        JsonObject agent = s.find("users", "agent_id", str(o, "turn_agent_id"));
        JsonObject c = s.find("customers", "uid", str(o, "by_turn_user_id"));
        JsonObject brand = s.find("brands", "id", str(o, "brand_id"));
        JsonObject order = o.deepCopy();
        // The app's statuses count from 1: 1 waits for the expert (its list offers the accept
        // button), 2 consented, 3 rejected.
        order.addProperty("status", (int) num(o, "status") + 1);
        order.addProperty("agent_id", str(agent, "agent_id"));
        order.addProperty("agent_name", str(agent, "realname").isEmpty() ? str(agent, "nickname") : str(agent, "realname"));
        order.addProperty("agent_gender", Accounts.genderCode(agent));
        order.addProperty("agent_avatar", str(agent, "avatar"));
        order.addProperty("phone", str(agent, "username"));
        order.addProperty("agent_zone", str(agent, "zone"));
        order.addProperty("user_id", str(c, "uid"));
        order.addProperty("user_avatar", str(c, "avatar"));
        order.addProperty("last_login", "0".equals(str(c, "last_login_at")) ? "未登录" : date(str(c, "last_login_at"), "yyyy-MM-dd"));
        order.addProperty("relation", str(c, "relation"));
        order.addProperty("brand_name", str(brand, "title"));
        order.addProperty("imgs", str(brand, "logo"));
        order.addProperty("cate", str(brand, "category_name"));
        order.addProperty("agency_way", Home.trench(brand) ? "渠道加盟" : "品牌加盟");
        return order;
    }

    /** Consenting (1) moves the customer to the expert agent; rejecting (2) keeps a reason. */
    private static Object consentTurn(Store s, Request r) throws Refusal {
        Accounts.agent(s, r.need("consent_turn_agent_id"));
        JsonObject order = turn(s, r, true);
        String type = r.need("handle_type");
        if ("1".equals(type)) {
            JsonObject customer = find(s, "customers", "uid", str(order, "by_turn_user_id"), "客户");
            customer.addProperty("agent_id", str(order, "consent_turn_agent_id"));
            order.addProperty("status", 1);
            return "已同意转单";
        } else if ("2".equals(type)) {
            order.addProperty("status", 2);
            order.addProperty("reject_reason", r.get("reject_reason"));
            return "已拒绝转单";
        }
        throw new Refusal("不支持的操作");
    }

    private static Object buyCard(Store s, Request r) throws Refusal {
        JsonObject user = Accounts.agent(s, r.need("agent_id"));
        JsonObject card = find(s, "protect_cards", "id", r.need("protect_card_id"), "保护卡");
        int price = (int) num(card, "1".equals(str(card, "is_discounts")) ? "discounts_score" : "normal_score");
        Records.score(s, user, -price, "购买" + str(card, "name"));
        JsonObject mine = new JsonObject();
        mine.addProperty("agent_pretect_card_id", s.newId());
        mine.addProperty("card_id", str(card, "id"));
        mine.addProperty("agent_id", str(user, "agent_id"));
        mine.addProperty("status", "unused");
        mine.addProperty("expire_at", String.valueOf(seconds() + 90 * DAY));
        mine.addProperty("uid", "");
        mine.addProperty("used_at", "");
        add(s, "agent_cards", mine);
        return "购买成功，消耗" + price + "积分";
    }

    /** A card of the agent's, unused and not expired, extends a customer's protection by its days. */
    private static Object useCard(Store s, Request r) throws Refusal {
        JsonObject mine = find(s, "agent_cards", "agent_pretect_card_id", r.need("id"), "保护卡");
        if (!"unused".equals(str(mine, "status"))) {
            throw new Refusal("保护卡已使用");
        }
        if (num(mine, "expire_at") <= seconds()) {
            throw new Refusal("保护卡已过期");
        }
        JsonObject customer = own(s, str(mine, "agent_id"), r.need("uid"));
        String days = str(s.find("protect_cards", "id", str(mine, "card_id")), "add_day");
        long until = Math.max(seconds(), (long) num(customer, "protect_at")) + Records.number(days, 0) * DAY;
        customer.addProperty("protect_at", String.valueOf(until));
        mine.addProperty("status", "used");
        mine.addProperty("uid", str(customer, "uid"));
        mine.addProperty("used_at", String.valueOf(seconds()));
        Map<String, String> result = new HashMap<>();
        result.put("expire_at", String.valueOf(until));
        result.put("extend_at", days);
        return result;
    }

    private static JsonObject card(Store s, JsonObject mine) {
        JsonObject card = s.find("protect_cards", "id", str(mine, "card_id")).deepCopy();
        card.addProperty("agent_pretect_card_id", str(mine, "agent_pretect_card_id"));
        card.addProperty("expire_at", str(mine, "expire_at"));
        return card;
    }

    /** The agent's cards: unused, used (grouped by the customer protected) or expired. */
    private static Object myCards(Store s, Request r) throws Refusal {
        String agentId = str(Accounts.agent(s, r.need("agent_id")), "agent_id");
        List<JsonObject> cards = where(s, "agent_cards", "agent_id", agentId);
        String type = r.need("type");
        JsonArray list = new JsonArray();
        List<JsonObject> chosen;
        if ("used".equals(type)) {
            chosen = filter(cards, c -> "used".equals(str(c, "status")));
            for (Map.Entry<String, List<JsonObject>> g : Records.group(chosen, c -> str(c, "uid")).entrySet()) {
                JsonObject c = s.find("customers", "uid", g.getKey());
                JsonObject user = Records.pick(c, "avatar", "register_at", "last_login_at", "protect_at");
                user.addProperty("name", str(c, "realname"));
                user.addProperty("zone", str(c, "zone_name"));
                user.addProperty("residue_at", String.valueOf(residue(c)));
                JsonObject entry = new JsonObject();
                entry.add("user", user);
                entry.add("list", map(g.getValue(), m -> card(s, m)));
                list.add(entry);
            }
        } else if ("unused".equals(type) || "expired".equals(type)) {
            boolean expired = "expired".equals(type);
            chosen = filter(cards, c -> "unused".equals(str(c, "status")) && (num(c, "expire_at") <= seconds()) == expired);
            chosen.forEach(c -> list.add(card(s, c)));
        } else {
            throw new Refusal("不支持的保护卡类型");
        }
        JsonObject info = new JsonObject();
        info.addProperty("total", String.valueOf(chosen.size()));
        info.add("list", list);
        return info;
    }

    /** A bag of the agent's as LuckyBag reads it, with its kind's terms. */
    private static JsonObject bag(Store s, JsonObject mine) {
        JsonObject kind = s.find("lucky_bags", "red_id", str(mine, "red_id"));
        JsonObject c = s.find("customers", "uid", str(mine, "uid"));
        // The app reads relative_id as the agent's own bag (agent_get_red_id) and id as its kind (red_id).
        JsonObject bag = Records.pick(mine, "is_send", "use_status", "used_at_time");
        bag.addProperty("id", str(kind, "red_id"));
        bag.addProperty("relative_id", str(mine, "id"));
        bag.addProperty("name", str(kind, "red_name"));
        bag.addProperty("brand_name", str(s.find("brands", "id", str(kind, "brand_id")), "title"));
        bag.addProperty("logo", str(s.find("brands", "id", str(kind, "brand_id")), "logo"));
        bag.addProperty("quota", str(kind, "red_limit"));
        bag.addProperty("full_value", str(kind, "min_consume"));
        bag.addProperty("description", str(kind, "red_support_type"));
        bag.addProperty("discount_des", "满" + str(kind, "min_consume") + "减" + str(kind, "red_limit"));
        bag.addProperty("expired_time", str(kind, "red_expire_at"));
        bag.addProperty("investor_name", str(c, "realname"));
        bag.addProperty("investor_tel", Records.masked(str(c, "phone")));
        return bag;
    }

    private static JsonObject bags(Store s, List<JsonObject> mine, JsonObject user, String day) {
        JsonObject result = new JsonObject();
        result.add("data", map(mine, m -> bag(s, m)));
        result.addProperty("valid_num", (int) num(user, "extract_times"));
        result.addProperty("confirm_day", day);
        return result;
    }

    private static Object buyBags(Store s, Request r) throws Refusal {
        JsonObject user = Accounts.agent(s, r.need("agent_id"));
        JsonObject kind = find(s, "lucky_bags", "red_id", r.need("red_id"), "福袋");
        int count = Records.number(r.need("red_num"), 0);
        if (count < 1) {
            throw new Refusal("购买数量有误");
        }
        Records.score(s, user, -count * (int) num(kind, "discounts_integral"), "购买福袋");
        for (int i = 0; i < count; i++) {
            add(s, "agent_bags", newBag(s, user, kind));
        }
        return "购买成功";
    }

    private static JsonObject newBag(Store s, JsonObject user, JsonObject kind) {
        JsonObject bag = new JsonObject();
        bag.addProperty("id", s.newId());
        bag.addProperty("red_id", str(kind, "red_id"));
        bag.addProperty("agent_id", str(user, "agent_id"));
        bag.addProperty("is_send", "0");
        bag.addProperty("uid", "");
        bag.addProperty("send_day", "");
        bag.addProperty("use_status", "0");
        bag.addProperty("used_at_time", "");
        bag.addProperty("created_at", Records.now());
        return bag;
    }

    /** Status 0 lists unsent bags, 1 sent ones (pages); 2 all unsent with the draws left. */
    private static Object myBags(Store s, Request r) throws Refusal {
        JsonObject user = Accounts.agent(s, r.need("agent_id"));
        List<JsonObject> mine = newest(where(s, "agent_bags", "agent_id", str(user, "agent_id")), "created_at");
        String status = r.need("status");
        if ("2".equals(status)) {
            return bags(s, filter(mine, b -> "0".equals(str(b, "is_send"))), user, "");
        }
        if (!"0".equals(status) && !"1".equals(status)) {
            throw new Refusal("不支持的福袋状态");
        }
        return bags(s, page(filter(mine, b -> status.equals(str(b, "is_send"))), r), user, "");
    }

    /** One draw: the next kind in turn goes into the agent's unsent bags. */
    private static Object extract(Store s, Request r) throws Refusal {
        JsonObject user = Accounts.agent(s, r.need("agent_id"));
        int times = (int) num(user, "extract_times");
        if (times <= 0) {
            throw new Refusal("抽取次数已用完");
        }
        user.addProperty("extract_times", times - 1);
        List<JsonObject> kinds = all(s, "lucky_bags");
        JsonObject bag = add(s, "agent_bags", newBag(s, user,
                kinds.get(where(s, "agent_bags", "agent_id", str(user, "agent_id")).size() % kinds.size())));
        List<JsonObject> drawn = new ArrayList<>();
        drawn.add(bag);
        return bags(s, drawn, user, "");
    }

    private static Object sentBags(Store s, Request r) throws Refusal {
        JsonObject user = Accounts.agent(s, r.need("agent_id"));
        List<JsonObject> sent = newest(filter(where(s, "agent_bags", "agent_id", str(user, "agent_id")),
                b -> "1".equals(str(b, "is_send")) && str(b, "uid").equals(r.get("uid"))), "send_day");
        JsonArray days = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : Records.group(page(sent, r), b -> str(b, "send_day")).entrySet()) {
            days.add(bags(s, g.getValue(), user, g.getKey()));
        }
        return days;
    }

    private static Object sendBag(Store s, Request r) throws Refusal {
        String agentId = str(Accounts.agent(s, r.need("agent_id")), "agent_id");
        JsonObject bag = find(s, "agent_bags", "id", r.need("agent_get_red_id"), "福袋");
        if (!str(bag, "agent_id").equals(agentId) || !str(bag, "red_id").equals(r.get("red_id"))) {
            throw new Refusal("福袋不存在");
        }
        if ("1".equals(str(bag, "is_send"))) {
            throw new Refusal("该福袋已发送");
        }
        JsonObject customer = find(s, "customers", "uid", r.need("uid"), "客户");
        bag.addProperty("is_send", "1");
        bag.addProperty("uid", str(customer, "uid"));
        bag.addProperty("send_day", Records.today());
        return "发送成功";
    }
}
