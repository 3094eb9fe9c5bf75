/*
 * Re-indents JSON text by four spaces. When the text is neither an object nor an array, or fails
 * to parse, it logs and returns the input unchanged; blank input yields an empty string.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonPrettyPrinter implements FormatStrategy {
    public static final int INDENT_SPACES = 4;
    @Override
    public String format(String json) {
        if (json == null || json.trim().length() == 0) {
            FormatLogger.getInstance().log("JSON empty.");
            return "";
        }

        try {
            // The prefix test runs on the untrimmed text, so leading whitespace skips formatting.
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                return jsonObject.toString(INDENT_SPACES);
            }
            if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                return jsonArray.toString(INDENT_SPACES);
            }
            FormatLogger.getInstance().log("JSON should start with { or [");
        } catch (Exception e) {
            FormatLogger.getInstance().log(e.getMessage());
        }
        return json;
    }
}
