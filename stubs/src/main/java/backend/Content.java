package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import backend.Backend.Refusal;

/**
 * The backend stand-in's published content: the app's latest version, ads, zones, brand
 * categories and the push registrations, from backend/seed.json; short links, mini-program page
 * QR codes (drawn as PNGs served under files/) and the phone numbers behind en_tel tokens.
 */
final class Content {
    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("agent/version/new", r -> {
            JsonObject latest = store.data.getAsJsonObject("version").deepCopy();
            boolean newer = latest.get("number").getAsInt() > Integer.parseInt(r.need("number"));
            latest.addProperty("upgrade", String.valueOf(newer));
            if (!newer) {
                latest.addProperty("force", "false");
            }
            return latest;
        });
        backend.on("agent/ad/list", r -> {
            JsonObject ads = store.data.getAsJsonObject("ads");
            JsonElement ofType = ads.get(r.need("type"));
            return ofType == null ? new JsonArray() : ofType;
        });
        backend.on("api/zone/ajaxallzones", r -> store.list("zones"));
        backend.on("api/brand/categories", r -> store.list("categories"));
        backend.on("agent/push/receive", r -> {
            JsonObject user = Accounts.agent(store, r.need("agent_id"));
            user.addProperty("push_identifier", r.need("identifier"));
            return "已登记";
        });
        Records.on(backend, "api/share/short-url", r -> {
            String url = r.need("url");
            if (!url.matches("https?://.+")) {
                throw new Refusal("链接格式有误");
            }
            String code = Backend.md5(url).substring(0, 8);
            if (!store.data.has("short_urls")) {
                store.data.add("short_urls", new JsonObject());
            }
            store.data.getAsJsonObject("short_urls").addProperty(code, url);
            return backend.url() + "s/" + code;
        });
        Records.on(backend, "api/weixin/page-qrcode", r -> {
            String text = r.need("page") + "?scene=" + r.need("scene");
            String name = "qr-" + Backend.md5(text + r.get("width")) + ".png";
            store.files.put(name, qrCode(text, Math.max(64, Records.number(r.get("width"), 280))));
            return backend.url() + "files/" + name;
        });
        Records.on(backend, "data-center/decrypt", r -> {
            JsonObject requester = Accounts.agent(store, r.need("requester_id"));
            String token = r.need("en_tel");
            for (JsonObject known : Messages.contacts(store, requester)) {
                JsonObject person = known.get("id").getAsString().startsWith("agent")
                        ? store.find("users", "agent_id", known.get("id").getAsString().substring(5))
                        : store.find("customers", "uid", known.get("id").getAsString());
                String phone = Records.str(person, person.has("uid") ? "phone" : "username");
                if (Records.phoneToken(phone).equals(token)) {
                    return phone;
                }
            }
            throw new Refusal("无权查看该号码");
        });
    }

    private static byte[] qrCode(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
