package backend;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import backend.Backend.Refusal;
import backend.Backend.Request;

/**
 * The backend stand-in's file service, which FileUploader calls without the API's signing: an
 * upload is stored and served back under files/. The identity endpoint stands for an ID card
 * reading service, which cannot be had: any photo reads as the card that backend/seed.json's
 * setting "id_card_reading" gives (store().data() can change it); an empty upload is refused.
 */
final class Uploads {
    static final Set<String> PATHS = new HashSet<>(Arrays.asList(
            "api/upload/up", "agent/inspector/identity"));

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("api/upload/up", r -> {
            String name = sha1(r) + "." + (r.get("filetype") == null ? "jpg" : r.get("filetype"));
            synchronized (store) {
                store.files.put(name, r.body);
            }
            JsonObject file = new JsonObject();
            file.addProperty("url", backend.url() + "files/" + name);
            file.addProperty("path", "files/" + name);
            return file.toString();
        });
        backend.on("agent/inspector/identity", r -> {
            if (r.body.length == 0) {
                throw new Refusal("未能识别身份证，请重新拍摄");
            }
            return store.data.getAsJsonObject("id_card_reading").toString();
        });
        backend.on("files", r -> {
            byte[] data;
            synchronized (store) {
                data = store.files.get(r.path.substring("files/".length()));
            }
            if (data == null) {
                throw new Refusal("文件不存在");
            }
            return data;
        });
    }

    static String sha1(Request r) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(r.body)) {
                hex.append(String.format("%02x", b & 255));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
