package unnamed;

/** 声音静音接口 */
public interface MuteControl {

  /**
   * 设置静音状态
   *
   * @param isSoundMute true 为静音，false 为开启声音
   */
  void setSoundMute(boolean isSoundMute);
}
