package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Base64;

/**
 * Channel detail stand-in data: the fixed carousels a channel's detail lists (its
 * first tab, About, all content) when its seed gives none. The detail, cards, pins and widgets
 * routes are in LxpSearchRoutes. Its cover image: a plain placeholder image, served here.
 */
final class ChannelRoutes {
    /** A plain grey 16x9 PNG. */
    private static final byte[] COVER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAJCAIAAAC0SDtlAAAAFElEQVR42mOYt3wzSYhhVMOg0AAAM/UbkD/2locAAAAASUVORK5CYII=");

    private ChannelRoutes() {
    }

    static void register(StubServer server) {
        // The image loader sends no session, as for any image URL.
        server.route("GET", "/images/channels/{id}/cover.png", req -> StubServer.Reply.bytes("image/png", COVER));
    }

    /** The detail's cover image URLs (relative: the app puts its host before them). */
    static JsonObject coverImageUrls(JsonObject channel) {
        JsonObject o = new JsonObject();
        o.addProperty("mediumUrl", "/images/channels/" + channel.get("id").getAsLong() + "/cover.png");
        return o;
    }

    static JsonArray fixedCarousels() {
        JsonArray carousels = new JsonArray();
        String[] labels = {"Home", "About", "All Content"};
        for (int i = 0; i < labels.length; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", i + 1);
            c.addProperty("custom_carousel", false);
            c.addProperty("default_label", labels[i]);
            c.addProperty("index", i);
            c.addProperty("visible", true);
            carousels.add(c);
        }
        return carousels;
    }
}
