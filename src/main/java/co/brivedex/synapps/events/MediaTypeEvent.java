/*
 * Wraps one StatsResponse.StatsData.UserStats value passed to the constructor and returns it
 * unchanged from getMediaType.
 */
package co.brivedex.synapps.events;

import co.brivedex.synapps.models.StatsResponse;

public class MediaTypeEvent {
    private StatsResponse.StatsData.UserStats mediaType;

    public MediaTypeEvent(StatsResponse.StatsData.UserStats mediaType) {
        this.mediaType = mediaType;
    }

    public StatsResponse.StatsData.UserStats getMediaType() {
        return mediaType;
    }
}
