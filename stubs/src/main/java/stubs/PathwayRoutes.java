/*
 * Stand-in for the product's servers: the pathways and journeys of seed-pathways.json. Their
 * cards join the LXP card store of LxpDetailRoutes, which answers the pathway detail (PathwayApi), a journey's detail
 * (its sections, each a pathway with its cards) and a journey section's cards (JourneyApi) from them, with what the
 * user did to each card (start, complete, uncomplete, like, bookmark) kept while the server runs. The cards its
 * "search" names (the audio card) the LXP search finds too.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

final class PathwayRoutes {

    private PathwayRoutes() {
    }

    /** Adds seed-pathways.json's cards, pathways and journeys to the LXP detail's store. */
    static void seed(LxpDetailRoutes detail, Store store) {
        JsonObject seed = JsonParser.parseString(read("/seed-pathways.json").replace("{base}", store.baseUrl)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            detail.cards.put(card.get("id").getAsString(), card);
        }
        seed.getAsJsonObject("pathways").entrySet().forEach(p -> detail.pathways.add(p.getKey(), p.getValue()));
        seed.getAsJsonObject("journeys").entrySet().forEach(j -> detail.journeys.add(j.getKey(), j.getValue()));
        // The cards the LXP search finds too (its card store, registered before this one).
        for (JsonElement id : seed.getAsJsonArray("search")) {
            LxpSearchRoutes.current.cards.put(id.getAsString(), detail.cards.get(id.getAsString()));
        }
    }

    private static String read(String resource) {
        try (InputStream in = PathwayRoutes.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException(resource + " is not on the class path");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
