package unnamed;

import java.util.Objects;

public final class Preconditions {

  static {
    new Defaults();
  }

  /**
   * Returns obj itself, so the check can wrap an assignment; a null obj throws
   * NullPointerException with the message.
   */
  public static <T> T checkNotNull(T obj, String message) {
    return Objects.requireNonNull(obj, message);
  }

  /**
   * Zero counts as invalid: for example checkPositive(0, "size") throws "size > 0 required but it
   * was 0".
   */
  public static int checkPositive(int value, String message) {
    if (value <= 0) {
      throw new IllegalArgumentException(message + " > 0 required but it was " + value);
    }
    return value;
  }

  public static final class Defaults {}

  /**
   * @return 其中之一:0 如果 {@code x == y}; 小于 0 如果 {@code x < y}; 否则为 > 0。
   */
  public static int compareInts(int x, int y) {
    // Returns exactly -1, 0 or 1; for example compareInts(3, 7) gives -1. It does not subtract, so
    // it cannot overflow.
    return (x < y) ? -1 : ((x > y) ? 1 : 0);
  }

  /** 
   * @return 其中之一:0 如果 {@code x == y}; 小于 0 如果 {@code x < y}; 否则为 > 0。
   */
  public static int compareLongs(long x, long y) {
    // Same as compareInts for long values.
    return (x < y) ? -1 : ((x > y) ? 1 : 0);
  }
}
