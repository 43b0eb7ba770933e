/*
 * Holds the City object passed in and returns that same reference from getSettings.
 */
package co.brivedex.synapps.events;

import co.brivedex.synapps.models.city.City;

public class SettingsEvent {
    private City settings;

    public SettingsEvent(City settings) {
        this.settings = settings;
    }

    public City getSettings() {
        return settings;
    }
}
