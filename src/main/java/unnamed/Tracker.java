package unnamed;

public interface Tracker {
    Reporter getReporter();

    /**
     * Records one event with its id, kind and url.
     */
    void logEvent(long eventId, TrackingConfig.Kind kind, String url);

    void flush();
}
