package backend;

import static backend.Records.add;
import static backend.Records.all;
import static backend.Records.filter;
import static backend.Records.find;
import static backend.Records.map;
import static backend.Records.matches;
import static backend.Records.on;
import static backend.Records.str;
import static backend.Records.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import backend.Backend.Refusal;
import backend.Backend.Request;

/**
 * The backend stand-in's messaging side: an agent's contacts (team, friends and customers) by
 * letter, finding and adding friends, brands and activities to send in a chat, invitations,
 * contracts sent to customers and inspection vouchers.
 */
final class Messages {
    static void register(Backend backend) {
        Store s = backend.store;
        on(backend, "agent/message/activities", r -> map(filter(all(s, "activities"),
                a -> !"past".equals(Records.phase(a))), a -> Home.activity(s, a)));
        on(backend, "agent/message/contact-list", r -> {
            String type = r.get("type") == null ? "0" : r.get("type");
            List<JsonObject> contacts = filter(contacts(s, Accounts.agent(s, r.need("agent_id"))),
                    c -> "0".equals(type) || str(c, "type").equals(type));
            JsonObject grouped = new JsonObject();
            for (Map.Entry<String, List<JsonObject>> g : byLetter(contacts).entrySet()) {
                grouped.add(g.getKey(), map(g.getValue(), Home::copy));
            }
            return grouped;
        });
        on(backend, "agent/message/brands", r -> brands(s, r));
        on(backend, "agent/message/add-friends", r -> friends(s, r));
        on(backend, "agent/message/get-inspect-voucher", r -> {
            JsonObject order = s.find("inspect_orders", "id", r.need("inspect_id"));
            order = order == null ? find(s, "inspect_orders", "invitation_id", r.get("inspect_id"), "考察订单") : order;
            if (Records.num(order, "status") != 3) {
                throw new Refusal("该订单不能上传凭证");
            }
            order.addProperty("voucher", r.need("img"));
            order.addProperty("status", 4);
            return "上传成功";
        });
        on(backend, "agent/contract/send", r -> sendContract(s, r));
        on(backend, "agent/user/create-invitation", r -> invite(s, r));
    }

    static int customerType(JsonObject c) {
        switch (str(c, "relation")) {
            case "invite":
                return 2;
            case "recommend":
                return 4;
            default:
                return 3;
        }
    }

    /** An agent (users) or a customer (customers, with uid) as the app's Contact reads it. */
    static JsonObject contact(JsonObject o, int type) {
        boolean customer = o.has("uid");
        String phone = str(o, customer ? "phone" : "username");
        JsonObject contact = new JsonObject();
        contact.addProperty("id", customer ? str(o, "uid") : "agent" + str(o, "agent_id"));
        contact.addProperty("type", type);
        contact.addProperty("nickname", str(o, "nickname"));
        contact.addProperty("realname", str(o, "realname"));
        contact.addProperty("name", customer || "1".equals(str(o, "is_public_realname")) ? str(o, "realname") : "");
        contact.addProperty("avatar", str(o, "avatar"));
        contact.addProperty("zone", str(o, customer ? "zone_name" : "zone"));
        contact.addProperty("username", Records.masked(phone));
        contact.addProperty("is_public_tel", "0");
        contact.addProperty("non_reversible", Records.phoneToken(phone));
        contact.addProperty("letter", letter(str(o, "nickname")));
        return contact;
    }

    /** The upper-case first letter of a name's pinyin, or "#". */
    static String letter(String name) {
        if (name.isEmpty()) {
            return "#";
        }
        char first = name.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        char letter = Character.toUpperCase(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : first);
        return letter >= 'A' && letter <= 'Z' ? String.valueOf(letter) : "#";
    }

    static Map<String, List<JsonObject>> byLetter(List<JsonObject> contacts) {
        Map<String, List<JsonObject>> groups = new TreeMap<>();
        for (JsonObject c : contacts) {
            groups.computeIfAbsent(str(c, "letter"), k -> new ArrayList<>()).add(c);
        }
        return groups;
    }

    /**
     * An agent's contacts: the agents invited (1) and the inviter (5), agent friends (6), the
     * customers (2 invited, 3 from consults, 4 recommended) and customer friends (7).
     */
    static List<JsonObject> contacts(Store s, JsonObject user) {
        List<JsonObject> contacts = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (JsonObject u : Mine.underlings(s, user)) {
            contacts.add(contact(u, 1));
        }
        JsonObject inviter = s.user(str(user, "inviter_phone"));
        if (inviter != null) {
            contacts.add(contact(inviter, 5));
        }
        for (JsonObject c : where(s, "customers", "agent_id", str(user, "agent_id"))) {
            contacts.add(contact(c, customerType(c)));
        }
        contacts.forEach(c -> ids.add(str(c, "id")));
        for (JsonObject f : where(s, "friends", "agent_id", str(user, "agent_id"))) {
            String id = str(f, "friend_id");
            JsonObject friend = "agent".equals(str(f, "kind"))
                    ? s.find("users", "agent_id", id.replaceFirst("^agent", "")) : s.find("customers", "uid", id);
            if (friend != null && !ids.contains(id)) {
                contacts.add(contact(friend, "agent".equals(str(f, "kind")) ? 6 : 7));
                ids.add(id);
            }
        }
        return contacts;
    }

    /** The agent's channel ("trench") or other brands, marking those the receiver represents. */
    private static Object brands(Store s, Request r) throws Refusal {
        JsonObject user = Accounts.agent(s, r.need("agent_id"));
        String receiver = r.get("receive_agent_id");
        List<JsonObject> theirs = receiver == null || receiver.isEmpty() ? new ArrayList<>()
                : Home.agentBrands(s, Accounts.agent(s, receiver.replaceFirst("^agent", "")), "1");
        boolean trench = "trench".equals(r.get("type"));
        return map(filter(Home.agentBrands(s, user, "1"), b -> Home.trench(b) == trench), b -> {
            JsonObject brand = Home.brand(s, b);
            brand.addProperty("is_agent", theirs.contains(b) ? "1" : "0");
            return brand;
        });
    }

    private static JsonObject newFriend(JsonObject o, boolean friend) {
        boolean customer = o.has("uid");
        JsonObject found = new JsonObject();
        found.addProperty("id", customer ? str(o, "uid") : "agent" + str(o, "agent_id"));
        found.addProperty("name", str(o, "nickname"));
        found.addProperty("logo", str(o, "avatar"));
        found.addProperty("gender", customer ? str(o, "gender") : Accounts.genderCode(o));
        found.addProperty("zone", str(o, customer ? "zone_name" : "zone"));
        found.addProperty("type", customer ? "user" : "agent");
        found.addProperty("relation", friend ? "1" : "0");
        return found;
    }

    /** "query" finds agents and customers by phone; "add_friends" makes a friend of each side. */
    private static Object friends(Store s, Request r) throws Refusal {
        JsonObject user = Accounts.agent(s, r.need("agent_id"));
        String me = str(user, "agent_id");
        List<String> known = new ArrayList<>();
        contacts(s, user).forEach(c -> known.add(str(c, "id")));
        if ("query".equals(r.get("type"))) {
            String phone = r.need("phone");
            JsonArray found = new JsonArray();
            for (JsonObject u : filter(all(s, "users"), u -> matches(u, phone, "username") && !str(u, "agent_id").equals(me))) {
                found.add(newFriend(u, known.contains("agent" + str(u, "agent_id"))));
            }
            for (JsonObject c : filter(all(s, "customers"), c -> matches(c, phone, "phone"))) {
                found.add(newFriend(c, known.contains(str(c, "uid"))));
            }
            return found;
        }
        if (!"add_friends".equals(r.get("type"))) {
            throw new Refusal("不支持的操作");
        }
        String id = r.need("friends_id");
        boolean agent = "agent".equals(r.get("friends_type"));
        JsonObject friend = agent ? Accounts.agent(s, id.replaceFirst("^agent", "")) : find(s, "customers", "uid", id, "用户");
        String friendId = agent ? "agent" + str(friend, "agent_id") : str(friend, "uid");
        if (friendId.equals("agent" + me)) {
            throw new Refusal("不能添加自己为好友");
        }
        if (known.contains(friendId)) {
            throw new Refusal("已是好友");
        }
        add(s, "friends", edge(me, friendId, agent ? "agent" : "user"));
        if (agent) {
            add(s, "friends", edge(str(friend, "agent_id"), "agent" + me, "agent"));
        }
        return "添加成功";
    }

    private static JsonObject edge(String agentId, String friendId, String kind) {
        JsonObject edge = new JsonObject();
        edge.addProperty("agent_id", agentId);
        edge.addProperty("friend_id", friendId);
        edge.addProperty("kind", kind);
        return edge;
    }

    /** A brand contract of a brand the agent represents, sent to a customer: an unpaid order. */
    private static Object sendContract(Store s, Request r) throws Refusal {
        String agentId = r.need("agent_id");
        JsonObject customer = Clients.own(s, agentId, r.need("uid"));
        JsonObject contract = find(s, "brand_contracts", "id", r.need("brand_contract_id"), "合同");
        JsonObject brand = s.find("brands", "id", str(contract, "brand_id"));
        if (!Home.agentBrands(s, Accounts.agent(s, agentId), "1").contains(brand)) {
            throw new Refusal("您不是该品牌的代理经纪人");
        }
        String id = s.newId();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("agent_id", agentId);
        order.addProperty("order_no", "DD" + Records.today().replace("-", "") + id);
        order.addProperty("contract_no", str(contract, "contract_no"));
        order.addProperty("brand_id", str(brand, "id"));
        order.addProperty("brand_name", str(brand, "title"));
        order.addProperty("league_type_name", str(contract, "contract_name"));
        order.addProperty("uid", str(customer, "uid"));
        order.addProperty("total_amount", str(contract, "amount"));
        order.addProperty("total_pay", "0");
        order.addProperty("discounts", "0");
        order.addProperty("residual", str(contract, "amount"));
        order.addProperty("status", "0");
        order.addProperty("produce_time", Records.now());
        order.addProperty("settle_time", "");
        order.addProperty("code", String.format("%06d", Math.abs(Backend.md5(id).hashCode()) % 1000000));
        order.addProperty("write_off", "0");
        add(s, "contract_orders", order);
        return id;
    }

    /**
     * An invitation of a customer to an activity not over (type 1) or to inspect a brand's store
     * at a time (type 2, which opens an inspection order).
     */
    private static Object invite(Store s, Request r) throws Refusal {
        String agentId = str(Accounts.agent(s, r.need("agent_id")), "agent_id");
        JsonObject customer = find(s, "customers", "uid", r.need("uid"), "客户");
        String type = r.need("type");
        String post = r.need("post_id");
        JsonObject brand = null;
        if ("1".equals(type)) {
            if ("past".equals(Records.phase(find(s, "activities", "id", post, "活动")))) {
                throw new Refusal("活动已结束");
            }
        } else if ("2".equals(type)) {
            r.need("inspect_time");
            for (JsonObject b : all(s, "brands")) {
                for (JsonElement store : b.getAsJsonArray("stores_gather")) {
                    brand = str(store.getAsJsonObject(), "id").equals(post) ? b : brand;
                }
            }
            if (brand == null) {
                throw new Refusal("门店不存在");
            }
        } else {
            throw new Refusal("不支持的邀请类型");
        }
        for (JsonObject o : where(s, "invitations", "uid", str(customer, "uid"))) {
            if (str(o, "type").equals(type) && str(o, "post_id").equals(post) && "0".equals(str(o, "status"))) {
                throw new Refusal("已邀请过该客户");
            }
        }
        JsonObject invitation = Records.copy(r, new JsonObject());
        invitation.addProperty("agent_id", agentId);
        invitation.addProperty("invite_id", s.newId());
        invitation.addProperty("status", "0");
        invitation.addProperty("created_at", Records.now());
        add(s, "invitations", invitation);
        if (brand != null) {
            JsonObject order = new JsonObject();
            order.addProperty("id", s.newId());
            order.addProperty("invitation_id", str(invitation, "invite_id"));
            order.addProperty("agent_id", agentId);
            order.addProperty("uid", str(customer, "uid"));
            order.addProperty("brand_id", str(brand, "id"));
            order.addProperty("store_id", post);
            order.addProperty("order_no", "KC" + Records.today().replace("-", "") + str(order, "id"));
            order.addProperty("payment", "0");
            order.addProperty("pay_way", "");
            order.addProperty("inspect_time", r.get("inspect_time"));
            order.addProperty("status", 3);
            order.addProperty("voucher", "");
            add(s, "inspect_orders", order);
        }
        return Records.pick(invitation, "agent_id", "uid", "type", "post_id", "status", "inspect_time", "invite_id");
    }
}
