/*
 * Stand-in for the product's servers: the data of the provider screens (provider detail, its search, its
 * recommendations "view all"). Their calls are the ECL content search ({eclUrl}/api/v3/content_items/
 * internal_contents_search, provider_name filter) and /api/v2/cards/card_by_ids, both answered by LxpSearchRoutes;
 * this adds the cards of seed-providers.json (one provider's learning, more than a page of it) to the cards those
 * routes search and serve, and its provider structures (discover's "Featured Providers" carousel, the structured items'
 * entities_data) to those they serve.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

final class ProviderRoutes {

    private ProviderRoutes() {
    }

    static void register(StubServer server, Store store) {
        JsonObject seed = JsonParser.parseString(readResource("/seed-providers.json").replace("{base}", store.baseUrl)).getAsJsonObject();
        LxpSearchRoutes search = LxpSearchRoutes.current;
        for (JsonElement e : seed.getAsJsonArray("cards")) {
            search.cards.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        // discover's custom provider carousel (a structured item of providers) that opens the provider detail
        for (JsonElement e : seed.getAsJsonArray("providerStructures")) {
            JsonObject s = e.getAsJsonObject();
            search.providerStructures.put(s.get("id").getAsString(), s.getAsJsonArray("providers"));
        }
    }

    private static String readResource(String name) {
        try (InputStream in = ProviderRoutes.class.getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException("Missing resource " + name);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
