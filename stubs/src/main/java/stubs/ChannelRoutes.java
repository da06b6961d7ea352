package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Channel detail (issue 5, F3) stand-in data: the fixed carousels a channel's detail lists (its
 * first tab, About, all content) when its seed gives none. The detail, cards, pins and widgets
 * routes are in LxpSearchRoutes.
 */
final class ChannelRoutes {
    private ChannelRoutes() {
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
