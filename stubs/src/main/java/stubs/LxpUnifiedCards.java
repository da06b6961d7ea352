/*
 * Stand-in for the product's servers: the LMS cards of the unified details, from
 * seed-lxpunified.json. They join seed-lxphome.json's cards (so the card routes, GET /api/v2/cards/{id}, answer them)
 * and its lists (Today's Learning), as one seed, where the home and detail routes read it.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class LxpUnifiedCards {

    private LxpUnifiedCards() {
    }

    /** [home] (seed-lxphome.json's object) with seed-lxpunified.json's cards and list entries added. */
    static JsonObject joinedTo(JsonObject home) {
        JsonObject part;
        try (InputStream in = LxpUnifiedCards.class.getResourceAsStream("/seed-lxpunified.json")) {
            if (in == null) return home;
            part = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<String, JsonElement> e : part.entrySet()) {
            if (e.getKey().startsWith("_") || !e.getValue().isJsonArray() || !home.has(e.getKey())) continue;
            home.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
        }
        return home;
    }
}
