package unnamed;

/**
 * What a JsonResultParser makes of a list or a JSON object.
 */
public interface ParseResult {
}
