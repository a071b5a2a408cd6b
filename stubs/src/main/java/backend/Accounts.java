package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.Backend.Refusal;
import backend.Backend.Request;
import io.rong.imlib.RongIMClient;

/**
 * The backend stand-in's accounts: SMS codes, picture captchas, login in its three ways,
 * registration, password recovery, profile edits and the real-name data.
 */
final class Accounts {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("api/identify/sendcode", r -> sendCode(store, r));
        backend.on("api/identify/checkidentify", r -> checkCode(store, r));
        backend.on("identify/piccaptcha", r -> captcha(store, r));
        backend.on("agent/inspector/login", r -> login(store, r));
        backend.on("agent/inspector/register", r -> registerUser(store, r));
        backend.on("agent/inspector/retrieve", r -> resetPassword(store, r));
        backend.on("agent/inspector/save-auth-info", r -> {
            update(store, agent(store, r.need("agent_id")), r);
            return "认证信息已提交";
        });
        backend.on("agent/inspector/outlogin", r -> "已退出登录");
        backend.on("agent/user/edit", r -> {
            update(store, agent(store, r.need("agent_id")), r);
            return "修改成功";
        });
        backend.on("agent/user/detail", r -> reply(agent(store, r.need("agent_id"))));
    }

    private static Object sendCode(Store store, Request r) throws Refusal {
        String phone = r.need("username");
        String type = r.need("type");
        boolean known = store.user(phone) != null;
        if ("agent_register".equals(type) && known) {
            throw new Refusal("该手机号已注册");
        }
        if (!"agent_register".equals(type) && !known) {
            throw new Refusal("该手机号尚未注册");
        }
        synchronized (store) {
            store.smsCodes.put(type + ":" + phone, String.format("%06d", RANDOM.nextInt(1000000)));
        }
        return "验证码已发送";
    }

    private static Object checkCode(Store store, Request r) throws Refusal {
        String phone = r.need("username");
        expectCode(store, r.need("type"), phone, r.get("code"));
        synchronized (store) {
            store.verified.put(phone, r.get("type"));
        }
        return "验证成功";
    }

    private static void expectCode(Store store, String type, String phone, String code) throws Refusal {
        String issued = store.smsCode(type, phone);
        if (issued == null || !issued.equals(code)) {
            throw new Refusal("验证码错误");
        }
    }

    /** Draws a new four-letter captcha for the number as a PNG. */
    private static Object captcha(Store store, Request r) throws Refusal {
        String phone = r.need("username");
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(letters.charAt(RANDOM.nextInt(letters.length())));
        }
        synchronized (store) {
            store.captchas.put(phone, code.toString());
        }
        int width = Math.max(40, parse(r.get("width"), 120));
        int height = Math.max(20, parse(r.get("height"), 50));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(new Color(0x1565C0));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, height * 2 / 3));
        g.drawString(code.toString(), width / 10, height * 3 / 4);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    private static Object login(Store store, Request r) throws Refusal {
        String phone = r.need("username");
        JsonObject user = store.user(phone);
        if (user == null) {
            throw new Refusal("该手机号尚未注册");
        }
        String way = r.need("login_way");
        if ("pwd_login".equals(way)) {
            int failed;
            synchronized (store) {
                failed = store.failures.getOrDefault(phone, 0);
            }
            if (failed >= 3) {
                String captcha = store.captcha(phone);
                if (!"1".equals(r.get("type")) || captcha == null || !captcha.equalsIgnoreCase(r.get("code"))) {
                    throw new Refusal("图形验证码错误");
                }
            }
            if (!user.get("password").getAsString().equals(r.get("password"))) {
                synchronized (store) {
                    store.failures.put(phone, failed + 1);
                }
                throw new Refusal("账号或密码错误");
            }
            synchronized (store) {
                store.failures.remove(phone);
            }
        } else if ("note_login".equals(way)) {
            expectCode(store, "agent_sms_login", phone, r.get("code"));
        } else if (!"fast_login".equals(way)) {
            throw new Refusal("不支持的登录方式");
        }
        return withToken(user);
    }

    /**
     * submit_flag "first" creates the account from the registration form; "end" completes an
     * account with the real-name step (or its skip) and answers as a login does.
     */
    private static Object registerUser(Store store, Request r) throws Refusal {
        if ("end".equals(r.get("submit_flag"))) {
            JsonObject user = agent(store, r.need("agent_id"));
            update(store, user, r);
            return withToken(user);
        }
        String phone = r.need("username");
        if (store.user(phone) != null) {
            throw new Refusal("该手机号已注册");
        }
        expectCode(store, "agent_register", phone, r.get("code"));
        JsonObject user = new JsonObject();
        user.addProperty("agent_id", store.newId());
        user.addProperty("username", phone);
        user.addProperty("password", r.need("password"));
        user.addProperty("nickname", "经纪人" + phone.substring(Math.max(0, phone.length() - 4)));
        user.addProperty("avatar", "");
        user.addProperty("zone_id", "0");
        user.addProperty("inviter_phone", r.get("inviter_phone"));
        store.list("users").add(user);
        return withToken(user);
    }

    private static Object resetPassword(Store store, Request r) throws Refusal {
        String phone = r.need("username");
        JsonObject user = store.user(phone);
        if (user == null) {
            throw new Refusal("该手机号尚未注册");
        }
        synchronized (store) {
            if ("find".equals(r.get("type"))) {
                if (!"agent_get_password".equals(store.verified.remove(phone))) {
                    throw new Refusal("请先验证手机号");
                }
            } else if (!store.smsCodes.containsValue(r.get("old_password"))
                    && !user.get("password").getAsString().equals(r.get("old_password"))) {
                throw new Refusal("验证码错误");
            }
        }
        user.addProperty("password", r.need("password"));
        return "密码已重置";
    }

    static JsonObject agent(Store store, String agentId) throws Refusal {
        JsonObject user = store.find("users", "agent_id", agentId);
        if (user == null) {
            throw new Refusal("用户不存在");
        }
        return user;
    }

    /**
     * Copies the request's fields onto the record; the account's keys stay. The profile holds what
     * it shows: the zone's name for zone_id, the industries of industryIds, the gender's label.
     */
    private static void update(Store store, JsonObject user, Request r) {
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().equals("agent_id") && !e.getKey().equals("username") && !e.getKey().equals("submit_flag")) {
                user.addProperty(e.getKey(), e.getValue());
            }
        }
        JsonObject zone = r.get("zone_id") == null ? null : named(store.list("zones"), "cityList", r.get("zone_id"));
        if (zone != null) {
            user.addProperty("zone", zone.get("name").getAsString());
        }
        if (r.get("industryIds") != null) {
            JsonArray industry = new JsonArray();
            for (String id : r.get("industryIds").split(",")) {
                JsonObject found = named(store.list("categories"), "children", id);
                if (found != null) {
                    industry.add(Records.pick(found, "id", "name"));
                }
            }
            user.add("industry", industry);
        }
        if (r.get("gender") != null) {
            user.addProperty("gender", "1".equals(r.get("gender")) ? "男" : "0".equals(r.get("gender")) ? "女" : "保密");
        }
    }

    /** The gender's code, as the app's lists read it, for the label a profile holds. */
    static String genderCode(JsonObject user) {
        String label = Records.str(user, "gender");
        return "男".equals(label) ? "1" : "女".equals(label) ? "0" : "-1";
    }

    /** The record with the id in a list or in one of its records' sublists, or null. */
    private static JsonObject named(JsonArray list, String sublist, String id) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            JsonObject found = id.equals(Records.str(o, "id")) ? o
                    : o.has(sublist) ? named(o.getAsJsonArray(sublist), sublist, id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JsonObject withToken(JsonObject user) {
        JsonObject reply = reply(user);
        reply.addProperty("token", RongIMClient.issueToken("agent" + user.get("agent_id").getAsString()));
        return reply;
    }

    /** The account as the app reads it: everything but the password. */
    static JsonObject reply(JsonObject user) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (!e.getKey().equals("password")) {
                copy.add(e.getKey(), e.getValue());
            }
        }
        return copy;
    }

    private static int parse(String number, int fallback) {
        try {
            return Integer.parseInt(number);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
