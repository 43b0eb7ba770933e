/*
 * Carries a single int volume, set at construction and read through getVolume.
 */
package co.brivedex.synapps.events;

public class VolumeEvent {
    private int volume;

    public VolumeEvent(int volume) {
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }
}
