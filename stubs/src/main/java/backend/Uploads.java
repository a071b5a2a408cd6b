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
 * upload is stored and served back under files/; the identity endpoint reads an ID card photo.
 * The stand-in cannot read a photo: it knows the cards of backend/seed.json's "id_cards" by the
 * SHA-1 of the photo's bytes and refuses any other.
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
            JsonObject cards = store.data.getAsJsonObject("id_cards");
            String key = sha1(r);
            if (r.body.length == 0 || cards == null || !cards.has(key)) {
                throw new Refusal("未能识别身份证，请重新拍摄");
            }
            return cards.getAsJsonObject(key).toString();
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
