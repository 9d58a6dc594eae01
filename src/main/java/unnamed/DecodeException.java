/*
 * A checked exception that carries a text reason for a failed decode.
 */
package unnamed;

public class DecodeException extends Exception {

  public DecodeException(String reason) {
    super(reason);
  }
}
