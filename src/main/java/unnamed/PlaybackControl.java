/*
 * The playback operations a player offers: pause, seeking in milliseconds, mute control and state
 * queries.
 */
package unnamed;

public interface PlaybackControl {

  void pause();

  void seekTo(int timeMs);

  void setMuted(boolean muted);

  boolean isMuted();

  boolean isPlaying();
}
