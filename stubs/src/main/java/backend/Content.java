package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The backend stand-in's published content: the app's latest version, ads, zones, brand
 * categories and the push registrations, from backend/seed.json.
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
    }
}
