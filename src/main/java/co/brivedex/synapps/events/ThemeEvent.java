/*
 * Carries one int theme index, set once and read through getThemeIndex.
 */
package co.brivedex.synapps.events;

public class ThemeEvent {
    private int themeIndex;

    public ThemeEvent(int themeIndex) {
        this.themeIndex = themeIndex;
    }

    public int getThemeIndex() {
        return themeIndex;
    }
}
