/*
 * Mutable holder for one float volume, reachable through the public field or the accessors.
 */
package unnamed;

// 这个类用于保存音量的状态
public class VolumeState {
    public float volume;

    
    public float getVolume() {
        return volume;
    }
    
    public void setVolume(float volume) {
        this.volume = volume;
    }
}
