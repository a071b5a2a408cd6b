package backend;

import static backend.Records.add;
import static backend.Records.all;
import static backend.Records.decimal;
import static backend.Records.filter;
import static backend.Records.find;
import static backend.Records.map;
import static backend.Records.newest;
import static backend.Records.num;
import static backend.Records.on;
import static backend.Records.page;
import static backend.Records.seconds;
import static backend.Records.str;
import static backend.Records.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Backend.Refusal;
import backend.Backend.Request;

/**
 * The backend stand-in's "mine" pages of an agent: the overview, tickets, red packages, bank cards
 * and withdrawals, score and experience records, orders (inspection, contract, write-off), tasks,
 * responsible brands, feedback and inviting phone contacts. Like the ID cards of Uploads, a bank
 * card photo stands for a card reading service, which cannot be had: any photo reads as the card
 * of seed.json's setting "bank_card_reading".
 */
final class Mine {
    static void register(Backend backend) {
        Store s = backend.store;
        on(backend, "agent/user/index", r -> index(s, r));
        on(backend, "agent/user/userticketlist", r -> tickets(s, r));
        on(backend, "agent/user/package-list", r -> map(page(newest(filter(where(s, "red_packages", "agent_id",
                agentId(s, r)), p -> str(p, "type").equals(r.get("type"))), "active_time"), r), Home::copy));
        on(backend, "agent/user/agent-delete-banks", r -> banks(s, r));
        on(backend, "agent/user/add-bankcard", r -> addCard(s, r));
        on(backend, "agent/user/gain-bankcard", r -> {
            if (r.need("bank_img").isEmpty()) {
                throw new Refusal("未能识别银行卡，请重新拍摄");
            }
            return s.data.getAsJsonObject("bank_card_reading").deepCopy();
        });
        on(backend, "agent/user/withdraw", r -> withdraw(s, r));
        on(backend, "agent/user/inspect-audit", r -> audit(s, r));
        on(backend, "agent/user/share-get-score", r -> shareScore(s, r));
        on(backend, "agent/user/person-list", r -> persons(s, r));
        on(backend, "agent/user/score-list", r -> {
            int sign = Records.number(r.need("operation"), 0);
            return map(page(filter(newest(where(s, "score_records", "agent_id", agentId(s, r)), "created_at"),
                    o -> sign * num(o, "num") >= 0), r), o -> {
                JsonObject detail = Records.pick(o, "created_at");
                detail.addProperty("num_des", (num(o, "num") > 0 ? "+" : "") + str(o, "num"));
                detail.addProperty("type", str(o, "title"));
                return detail;
            });
        });
        on(backend, "agent/user/screen-capture", r -> {
            Accounts.agent(s, r.need("agent_id")).addProperty("screen_capture", r.need("url"));
            return "上传成功";
        });
        on(backend, "agent/user/contract", r -> {
            List<JsonObject> orders = where(s, "contract_orders", "agent_id", agentId(s, r));
            JsonObject count = new JsonObject();
            count.addProperty("waits", String.valueOf(filter(orders, o -> "0".equals(str(o, "status"))).size()));
            count.addProperty("completes", String.valueOf(filter(orders, o -> "1".equals(str(o, "status"))).size()));
            count.addProperty("cancels", String.valueOf(filter(orders, o -> "-1".equals(str(o, "status"))).size()));
            return count;
        });
        on(backend, "agent/user/inspect-order", r -> {
            String type = r.need("type");
            return map(page(filter(newest(where(s, "inspect_orders", "agent_id", agentId(s, r)), "inspect_time"),
                    o -> "0".equals(type) || num(o, "status") == 4), r), o -> inspection(s, o));
        });
        on(backend, "agent/user/league-order", r -> {
            String type = r.need("type");
            return map(page(filter(newest(where(s, "contract_orders", "agent_id", agentId(s, r)), "produce_time"),
                    o -> "1".equals(type) == "1".equals(str(o, "status"))), r), o -> order(s, o));
        });
        on(backend, "agent/user/task", r -> task(s, r));
        on(backend, "agent/user/exp-list", r -> experience(s, r));
        on(backend, "agent/user/photo-album-upload", r -> {
            JsonObject user = Accounts.agent(s, r.need("agent_id"));
            if (!user.has("album")) {
                user.add("album", new JsonArray());
            }
            user.getAsJsonArray("album").add(r.need("photo"));
            return "上传成功";
        });
        on(backend, "agent/user/business-brand", r -> businessBrands(s, r));
        on(backend, "agent/user/write-off-orders", r -> writeOffOrders(s, r));
        on(backend, "agent/user/ticket-center", r -> {
            String id = agentId(s, r);
            JsonObject center = new JsonObject();
            center.addProperty("ticket", String.valueOf(where(s, "red_packages", "agent_id", id).size()));
            center.addProperty("protected_card", String.valueOf(validCards(s, id).size()));
            center.addProperty("lucky_bag", String.valueOf(filter(where(s, "agent_bags", "agent_id", id),
                    b -> "0".equals(str(b, "is_send"))).size()));
            return center;
        });
        on(backend, "agent/customer/order-write-off", r -> {
            String id = agentId(s, r);
            JsonObject order = null;
            for (JsonObject o : where(s, "contract_orders", "code", r.need("code"))) {
                order = str(o, "agent_id").equals(id) && "1".equals(str(o, "status")) ? o : order;
            }
            if (order == null) {
                throw new Refusal("核销码无效");
            }
            if ("1".equals(str(order, "write_off"))) {
                throw new Refusal("该订单已核销");
            }
            order.addProperty("write_off", "1");
            return "核销成功";
        });
        on(backend, "agent/user/agent-feedback", r -> {
            Accounts.agent(s, r.need("agent_id"));
            r.need("content");
            JsonObject feedback = Records.copy(r, new JsonObject());
            feedback.addProperty("created_at", Records.now());
            add(s, "feedbacks", feedback);
            return "感谢您的反馈";
        });
        on(backend, "agent/user/can-invite", r -> {
            String phone = phone(r.need("mobile"));
            boolean taken = "1".equals(r.get("type")) ? !str(s.find("customers", "phone", phone), "agent_id").isEmpty()
                    : s.user(phone) != null;
            JsonObject contact = new JsonObject();
            contact.addProperty("phone", phone);
            contact.addProperty("can_invite", taken ? "0" : "1");
            JsonArray list = new JsonArray();
            list.add(contact);
            return list;
        });
        on(backend, "agent/user/phone-invite", r -> phoneInvite(s, r));
    }

    static String agentId(Store s, Request r) throws Refusal {
        return str(Accounts.agent(s, r.need("agent_id")), "agent_id");
    }

    private static String phone(String phone) throws Refusal {
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal("手机号格式有误");
        }
        return phone;
    }

    /** The agents the agent invited (their inviter_phone is the agent's number). */
    static List<JsonObject> underlings(Store s, JsonObject user) {
        return where(s, "users", "inviter_phone", str(user, "username"));
    }

    private static List<JsonObject> validCards(Store s, String agentId) {
        return filter(where(s, "agent_cards", "agent_id", agentId),
                c -> "unused".equals(str(c, "status")) && num(c, "expire_at") > seconds());
    }

    private static JsonObject level(Store s, int offset, JsonObject user) {
        JsonArray levels = s.data.getAsJsonObject("settings").getAsJsonArray("levels");
        int index = Math.min(levels.size() - 1, Math.max(0, (int) num(user, "level_num") - 1 + offset));
        return levels.get(index).getAsJsonObject();
    }

    private static Object index(Store s, Request r) throws Refusal {
        JsonObject user = Accounts.agent(s, r.need("agent_id"));
        String id = str(user, "agent_id");
        List<JsonObject> team = underlings(s, user);
        List<JsonObject> downlines = new ArrayList<>(team);
        team.forEach(u -> downlines.addAll(underlings(s, u)));
        List<JsonObject> orders = where(s, "contract_orders", "agent_id", id);
        int teamOrders = 0;
        for (JsonObject u : team) {
            teamOrders += filter(where(s, "contract_orders", "agent_id", str(u, "agent_id")), o -> "1".equals(str(o, "status"))).size();
        }
        JsonObject index = Records.pick(user, "realname", "avatar", "com_name", "nickname", "auth_status", "currency",
                "frozen_currency", "exp");
        index.addProperty("is_have_active", filter(where(s, "enrollments", "agent_id", id),
                e -> !"past".equals(Records.phase(s.find("activities", "id", str(e, "activity_id"))))).isEmpty() ? "0" : "1");
        index.addProperty("my_agents", String.valueOf(team.size()));
        index.addProperty("my_achieve", String.valueOf(filter(orders, o -> "1".equals(str(o, "status"))).size()));
        index.addProperty("team_achieve", String.valueOf(teamOrders));
        index.addProperty("apply_agents", String.valueOf(Home.agentBrands(s, user, "0").size()));
        index.addProperty("contracts", String.valueOf(filter(orders, o -> "0".equals(str(o, "status"))).size()));
        index.addProperty("customers", String.valueOf(where(s, "customers", "agent_id", id).size()));
        index.addProperty("downlines", String.valueOf(downlines.size()));
        index.addProperty("level", str(level(s, 0, user), "name"));
        index.addProperty("level_id", str(level(s, 0, user), "level_id"));
        index.addProperty("score", (int) num(user, "score"));
        index.addProperty("is_contactor", Home.agentBrands(s, user, "1").isEmpty() ? 0 : 1);
        index.addProperty("charge_brands", String.valueOf(Home.agentBrands(s, user, "1").size()));
        index.addProperty("next_level", (int) num(level(s, 1, user), "exp"));
        index.addProperty("card_num", validCards(s, id).size());
        return index;
    }

    /** The agent's activity tickets: page 1 has the running and coming ones; all pages the used. */
    private static Object tickets(Store s, Request r) throws Refusal {
        JsonObject user = Accounts.agent(s, r.need("id"));
        JsonObject tickets = new JsonObject();
        tickets.add("starting", new JsonArray());
        tickets.add("no_start", new JsonArray());
        List<JsonObject> ended = new ArrayList<>();
        for (JsonObject e : newest(where(s, "enrollments", "agent_id", str(user, "agent_id")), "created_at")) {
            JsonObject activity = s.find("activities", "id", str(e, "activity_id"));
            String phase = Records.phase(activity);
            JsonObject ticket = new JsonObject();
            ticket.addProperty("activity_id", str(activity, "id"));
            ticket.addProperty("video_id", "");
            ticket.addProperty("title", str(activity, "title"));
            ticket.addProperty("time", str(activity, "begin_time"));
            ticket.addProperty("status", "processing".equals(phase) ? "进行中" : "future".equals(phase) ? "未开始" : "已结束");
            ticket.addProperty("ticket_type", "活动门票");
            ticket.addProperty("can_sign", "processing".equals(phase));
            ticket.addProperty("over", "past".equals(phase));
            if ("past".equals(phase)) {
                ended.add(ticket);
            } else if (Records.number(r.get("page"), 1) == 1) {
                tickets.getAsJsonArray("processing".equals(phase) ? "starting" : "no_start").add(ticket);
            }
        }
        tickets.add("end", map(page(ended, r), Home::copy));
        return tickets;
    }

    private static Object banks(Store s, Request r) throws Refusal {
        String id = agentId(s, r);
        List<JsonObject> cards = where(s, "bank_cards", "agent_id", id);
        String type = r.need("type");
        if ("list".equals(type)) {
            return map(cards, Home::copy);
        }
        if (!"delete".equals(type)) {
            throw new Refusal("不支持的操作");
        }
        List<String> ids = r.arrays.getOrDefault("bank_id", new ArrayList<>());
        if (ids.isEmpty()) {
            throw new Refusal("请选择要删除的银行卡");
        }
        List<JsonObject> gone = new ArrayList<>();
        for (String bank : ids) {
            JsonObject card = find(s, "bank_cards", "id", bank, "银行卡");
            if (!cards.contains(card)) {
                throw new Refusal("银行卡不存在");
            }
            gone.add(card);
        }
        gone.forEach(card -> Records.remove(s, "bank_cards", card));
        return "删除成功";
    }

    private static Object addCard(Store s, Request r) throws Refusal {
        String id = agentId(s, r);
        String number = r.need("card_no").replace(" ", "");
        if (!number.matches("\\d{12,19}")) {
            throw new Refusal("银行卡号有误");
        }
        for (String field : Arrays.asList("card", "bank_name", "card_type", "bank_subname")) {
            r.need(field);
        }
        if (!filter(where(s, "bank_cards", "agent_id", id), c -> str(c, "card_no").equals(number)).isEmpty()) {
            throw new Refusal("该银行卡已添加");
        }
        JsonObject card = Records.copy(r, new JsonObject());
        card.addProperty("id", s.newId());
        card.addProperty("card_no", number);
        add(s, "bank_cards", card);
        return "添加成功";
    }

    /** Moves the amount from the balance to the frozen balance, to one of the agent's cards. */
    private static Object withdraw(Store s, Request r) throws Refusal {
        JsonObject user = Accounts.agent(s, r.need("agent_id"));
        String account = r.need("account");
        if (filter(where(s, "bank_cards", "agent_id", str(user, "agent_id")),
                c -> str(c, "card_no").equals(account) && str(c, "bank_name").equals(r.get("bank_name"))).isEmpty()) {
            throw new Refusal("银行卡不存在");
        }
        double amount = decimal(r.need("currency").replace(",", ""), 0);
        if (amount <= 0) {
            throw new Refusal("提现金额有误");
        }
        if (amount > num(user, "currency") + 1e-9) {
            throw new Refusal("余额不足");
        }
        user.addProperty("currency", Records.money(num(user, "currency") - amount));
        user.addProperty("frozen_currency", Records.money(num(user, "frozen_currency") + amount));
        JsonObject withdrawal = Records.copy(r, new JsonObject());
        withdrawal.addProperty("created_at", Records.now());
        add(s, "withdrawals", withdrawal);
        return "提现申请已提交";
    }

    /** The agent confirms (1) or denies (-1) that an invited customer came to inspect. */
    private static Object audit(Store s, Request r) throws Refusal {
        String id = str(Accounts.agent(s, r.need("auditor_id")), "agent_id");
        JsonObject order = null;
        for (JsonObject o : where(s, "inspect_orders", "invitation_id", r.need("invitation_id"))) {
            order = str(o, "agent_id").equals(id) ? o : order;
        }
        if (order == null) {
            throw new Refusal("考察订单不存在");
        }
        if (num(order, "status") != 4) {
            throw new Refusal("该订单无需确认");
        }
        String status = r.need("status");
        if (!"1".equals(status) && !"-1".equals(status)) {
            throw new Refusal("不支持的操作");
        }
        order.addProperty("status", "1".equals(status) ? 1 : 2);
        return "确认成功";
    }

    /** Score for a share, once a day per post: a scored headline (type 10) gives its own points. */
    private static Object shareScore(Store s, Request r) throws Refusal {
        JsonObject user = Accounts.agent(s, r.need("agent_id"));
        String type = r.need("type");
        String post = r.get("post_id") == null ? "" : r.get("post_id");
        int points = s.data.getAsJsonObject("settings").get("share_score").getAsInt();
        if ("10".equals(type)) {
            points = (int) num(find(s, "news", "id", post, "资讯"), "share_get_score");
        }
        for (JsonObject o : where(s, "shares", "agent_id", str(user, "agent_id"))) {
            if (str(o, "type").equals(type) && str(o, "post_id").equals(post) && str(o, "day").equals(Records.today())) {
                throw new Refusal("今日已获得该分享积分");
            }
        }
        JsonObject share = new JsonObject();
        share.addProperty("agent_id", str(user, "agent_id"));
        share.addProperty("type", type);
        share.addProperty("post_id", post);
        share.addProperty("day", Records.today());
        add(s, "shares", share);
        Records.score(s, user, points, "分享奖励");
        return "分享成功，获得" + points + "积分";
    }

    /** Agents (type 1) or customers (type 2) by id, grouped by their names' first letters. */
    private static Object persons(Store s, Request r) throws Refusal {
        String type = r.need("type");
        List<JsonObject> contacts = new ArrayList<>();
        for (String id : r.need("person_ids").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            if ("1".equals(type)) {
                contacts.add(Messages.contact(Accounts.agent(s, id.trim()), 1));
            } else if ("2".equals(type)) {
                JsonObject c = find(s, "customers", "uid", id.trim(), "客户");
                contacts.add(Messages.contact(c, Messages.customerType(c)));
            } else {
                throw new Refusal("不支持的类型");
            }
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : Messages.byLetter(contacts).entrySet()) {
            JsonObject group = new JsonObject();
            group.add("list", map(g.getValue(), Home::copy));
            groups.add(group);
        }
        return groups;
    }

    static JsonObject inspection(Store s, JsonObject o) {
        JsonObject c = s.find("customers", "uid", str(o, "uid"));
        JsonObject agent = s.find("users", "agent_id", str(o, "agent_id"));
        JsonObject store = null;
        JsonObject brand = s.find("brands", "id", str(o, "brand_id"));
        for (JsonElement e : brand.getAsJsonArray("stores_gather")) {
            store = str(e.getAsJsonObject(), "id").equals(str(o, "store_id")) ? e.getAsJsonObject() : store;
        }
        JsonObject order = Records.pick(o, "order_no", "payment", "pay_way", "inspect_time", "status");
        order.addProperty("id", str(o, "invitation_id"));
        order.addProperty("non_reversible", Records.phoneToken(str(c, "phone")));
        order.addProperty("brand_name", str(brand, "title"));
        order.addProperty("user_name", str(c, "realname"));
        order.addProperty("user_phone", Records.masked(str(c, "phone")));
        order.addProperty("agent_name", str(agent, "realname"));
        order.addProperty("agent_phone", str(agent, "username"));
        order.addProperty("store_name", str(store, "name"));
        order.addProperty("store_addr", str(store, "address"));
        long left = Records.millis(str(o, "inspect_time")) - System.currentTimeMillis();
        order.addProperty("remain_time", String.valueOf(Math.max(0, left / 1000)));
        return order;
    }

    static JsonObject order(Store s, JsonObject o) {
        JsonObject c = s.find("customers", "uid", str(o, "uid"));
        JsonObject agent = s.find("users", "agent_id", str(o, "agent_id"));
        JsonObject order = Records.pick(o, "order_no", "contract_no", "brand_name", "league_type_name", "total_amount",
                "total_pay", "discounts", "residual", "status", "produce_time", "settle_time");
        order.addProperty("user_name", str(c, "realname"));
        order.addProperty("user_phone", Records.masked(str(c, "phone")));
        order.addProperty("agent_name", str(agent, "realname"));
        order.addProperty("agent_phone", str(agent, "username"));
        order.addProperty("status_text", "1".equals(str(o, "status")) ? "已付款" : "-1".equals(str(o, "status")) ? "已取消" : "待付款");
        return order;
    }

    /** Which first tasks the agent has done, "1" each, computed from the store. */
    private static Object task(Store s, Request r) throws Refusal {
        JsonObject user = Accounts.agent(s, r.need("agent_id"));
        String id = str(user, "agent_id");
        List<JsonObject> customers = where(s, "customers", "agent_id", id);
        List<JsonObject> invites = where(s, "invitations", "agent_id", id);
        JsonObject done = new JsonObject();
        done.addProperty("complete_info", flag(!str(user, "realname").isEmpty() && !str(user, "zone").isEmpty()));
        done.addProperty("verified", flag("1".equals(str(user, "auth_status")) || !str(user, "identity_card").isEmpty()));
        done.addProperty("brand_agent", flag(!Home.agentBrands(s, user, "1").isEmpty()));
        done.addProperty("invite_user", flag(!filter(customers, c -> "invite".equals(str(c, "relation"))).isEmpty()));
        done.addProperty("develop_team", flag(!underlings(s, user).isEmpty()));
        done.addProperty("ovo_apply", flag(!where(s, "enrollments", "agent_id", id).isEmpty()));
        done.addProperty("consult", flag(!filter(where(s, "consults", "agent_id", id), c -> "accepted".equals(str(c, "status"))).isEmpty()));
        done.addProperty("activity_invitation", flag(!filter(invites, o -> "1".equals(str(o, "type"))).isEmpty()));
        done.addProperty("inspect_invitation", flag(!filter(invites, o -> "2".equals(str(o, "type"))).isEmpty()));
        done.addProperty("contract", flag(!where(s, "contract_orders", "agent_id", id).isEmpty()));
        JsonObject task = new JsonObject();
        task.addProperty("total_score", str(user, "score"));
        task.add("task_complete", done);
        return task;
    }

    private static String flag(boolean done) {
        return done ? "1" : "0";
    }

    /** A page of the agent's experience records, grouped by month. */
    private static Object experience(Store s, Request r) throws Refusal {
        JsonObject user = Accounts.agent(s, r.need("agent_id"));
        List<JsonObject> records = newest(where(s, "exp_records", "agent_id", str(user, "agent_id")), "created_at");
        JsonArray months = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : Records.group(page(records, r), o -> str(o, "created_at").substring(0, 7)).entrySet()) {
            int total = 0;
            for (JsonObject o : filter(records, o -> str(o, "created_at").startsWith(g.getKey()))) {
                total += (int) num(o, "num");
            }
            JsonObject month = new JsonObject();
            month.addProperty("month", g.getKey());
            month.addProperty("total", String.valueOf(total));
            month.add("list", map(g.getValue(), o -> {
                JsonObject entry = Records.pick(o, "created_at", "title");
                entry.addProperty("num", str(o, "num"));
                return entry;
            }));
            months.add(month);
        }
        JsonObject experience = new JsonObject();
        experience.addProperty("total", str(user, "exp"));
        experience.add("list", months);
        return experience;
    }

    /** The brands the agent represents, each with its agents, customers and contracts. */
    private static Object businessBrands(Store s, Request r) throws Refusal {
        JsonObject user = Accounts.agent(s, r.need("agent_id"));
        String id = str(user, "agent_id");
        JsonArray brands = new JsonArray();
        for (JsonObject b : Home.agentBrands(s, user, "1")) {
            String brandId = str(b, "id");
            List<JsonObject> agents = filter(all(s, "users"), u -> Home.agentBrands(s, u, "1").contains(b));
            List<JsonObject> learning = filter(all(s, "users"), u -> Home.agentBrands(s, u, "0").contains(b));
            List<JsonObject> inspected = filter(where(s, "inspect_orders", "brand_id", brandId), o -> num(o, "status") == 1);
            List<JsonObject> joined = filter(where(s, "contract_orders", "brand_id", brandId), o -> "1".equals(str(o, "status")));
            List<JsonObject> asked = where(s, "consults", "brand_id", brandId);
            long monthAgo = System.currentTimeMillis() - 30L * 86400000;
            JsonObject base = new JsonObject();
            base.addProperty("brand_name", str(b, "title"));
            base.addProperty("brand_id", brandId);
            base.addProperty("brand_img", str(b, "logo"));
            base.addProperty("brand_categorys", str(b, "category_name"));
            List<String> zones = new ArrayList<>();
            b.getAsJsonArray("stores_gather").forEach(e -> zones.add(str(e.getAsJsonObject(), "zone")));
            base.addProperty("brand_area", String.join("、", zones));
            base.addProperty("brand_channel", Home.trench(b) ? "渠道加盟" : "品牌加盟");
            base.addProperty("brand_slogan", str(b, "slogan"));
            JsonObject agent = new JsonObject();
            agent.addProperty("passing_rate", String.valueOf(agents.size() / (double) Math.max(1, agents.size() + learning.size())));
            agent.addProperty("inner_agents", String.valueOf(filter(agents, u -> str(u, "zone").equals(str(user, "zone"))).size()));
            agent.addProperty("brand_agents", String.valueOf(agents.size()));
            agent.addProperty("brand_agent_ids", Records.join(agents, "agent_id"));
            agent.addProperty("brand_studys", String.valueOf(learning.size()));
            agent.addProperty("brand_study_ids", Records.join(learning, "agent_id"));
            JsonObject customer = new JsonObject();
            customer.addProperty("confirm_invites", String.valueOf(inspected.size()));
            customer.addProperty("confirm_invite_ids", Records.join(inspected, "uid"));
            customer.addProperty("success_joins", String.valueOf(joined.size()));
            customer.addProperty("success_join_ids", Records.join(joined, "uid"));
            customer.addProperty("accumulative_inquiries_num", String.valueOf(asked.size()));
            customer.addProperty("accumulative_inquiries_ids", Records.join(asked, "uid"));
            customer.addProperty("lately_inquiries_num", String.valueOf(filter(asked,
                    o -> Records.millis(str(o, "send_time")) >= monthAgo).size()));
            JsonObject contract = new JsonObject();
            contract.addProperty("area_contracts", String.valueOf(filter(joined, o -> !Home.trench(b)).size()));
            contract.addProperty("channel_contracts", String.valueOf(filter(joined, o -> Home.trench(b)).size()));
            JsonObject brand = new JsonObject();
            brand.add("base_info", base);
            brand.add("agent", agent);
            brand.add("customer", customer);
            brand.add("contract", contract);
            brands.add(brand);
        }
        List<JsonObject> invites = where(s, "invitations", "agent_id", id);
        List<JsonObject> orders = where(s, "contract_orders", "agent_id", id);
        JsonObject info = new JsonObject();
        info.addProperty("no_confirm_invites", String.valueOf(filter(invites, o -> "0".equals(str(o, "status"))).size()));
        info.addProperty("no_complete_orders", String.valueOf(filter(orders, o -> "0".equals(str(o, "status"))).size()));
        info.addProperty("complete_orders", String.valueOf(filter(orders, o -> "1".equals(str(o, "status"))).size()));
        info.add("brands", brands);
        return info;
    }

    /** The agent's paid contract orders, written off or still to write off with their code. */
    private static Object writeOffOrders(Store s, Request r) throws Refusal {
        String id = agentId(s, r);
        if (!Arrays.asList("pay", "npay").contains(r.need("type"))) {
            throw new Refusal("不支持的订单类型");
        }
        List<JsonObject> paid = filter(where(s, "contract_orders", "agent_id", id), o -> "1".equals(str(o, "status")));
        List<JsonObject> done = filter(paid, o -> "1".equals(str(o, "write_off")));
        List<JsonObject> open = filter(paid, o -> !"1".equals(str(o, "write_off")));
        JsonObject lists = new JsonObject();
        lists.add("write_off", map(done, o -> order(s, o)));
        lists.add("n_write_off", map(open, o -> order(s, o)));
        JsonObject result = new JsonObject();
        result.addProperty("pay_count", String.valueOf(done.size()));
        result.addProperty("npay_count", String.valueOf(open.size()));
        result.add("list", lists);
        return result;
    }

    /**
     * Each number of the address book: 1 not registered (invite by SMS), 2 registered but not a
     * friend (add), 3 already a friend or the agent's own customer or team.
     */
    private static Object phoneInvite(Store s, Request r) throws Refusal {
        JsonObject user = Accounts.agent(s, r.need("agent_id"));
        boolean customers = "1".equals(r.get("type"));
        List<JsonObject> known = Messages.contacts(s, user);
        JsonArray list = new JsonArray();
        for (String phone : r.need("mobile").split(",")) {
            if (phone.trim().isEmpty()) {
                continue;
            }
            JsonObject found = customers ? s.find("customers", "phone", phone.trim()) : s.user(phone.trim());
            String id = found == null ? "" : customers ? str(found, "uid") : "agent" + str(found, "agent_id");
            JsonObject contact = new JsonObject();
            contact.addProperty("phone", phone.trim());
            contact.addProperty("ID", id);
            contact.addProperty("name", found == null ? "" : str(found, "realname"));
            int type = found == null ? 1 : 2;
            for (JsonObject c : known) {
                type = str(c, "id").equals(id) || id.equals("agent" + str(user, "agent_id")) ? 3 : type;
            }
            contact.addProperty("type", type);
            list.add(contact);
        }
        return list;
    }
}
