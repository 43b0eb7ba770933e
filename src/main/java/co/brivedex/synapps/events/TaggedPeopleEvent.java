/*
 * Holds the list reference it is given, and getTaggedPeople returns that same list, so later
 * changes to it show through.
 */
package co.brivedex.synapps.events;

import co.brivedex.synapps.models.TaggedPeopleModel;

import java.util.List;

public class TaggedPeopleEvent {
    private List<TaggedPeopleModel> taggedPeople;

    public TaggedPeopleEvent(List<TaggedPeopleModel> taggedPeople) {
        this.taggedPeople = taggedPeople;
    }

    public List<TaggedPeopleModel> getTaggedPeople() {
        return taggedPeople;
    }
}
