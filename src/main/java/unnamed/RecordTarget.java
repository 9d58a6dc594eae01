package unnamed;

/**
 * Where an ad record is to be sent.
 */
public interface RecordTarget {
}
