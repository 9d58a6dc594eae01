/*
 * Converts a typed list or a JSON object into a ParseResult.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public interface JsonResultParser<T> {

    ParseResult parseList(List<T> list);

    ParseResult parseJson(JSONObject jsonObject);
}
