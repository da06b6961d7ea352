/*
 * Turns a JSONObject, given a PairBinder, into a MetricsSnapshot, or throws JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResponseParser {
    MetricsSnapshot parse(PairBinder pairBinder, JSONObject json) throws JSONException;
}
