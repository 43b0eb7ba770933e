package co.brivedex.synapps.models;

/**
 * A person picked for tagging in a post being created or edited: the user id that is sent and
 * the name shown in the list.
 */
public class TaggedPeopleModel {

    private int id;

    private String name;

    public TaggedPeopleModel() {
    }

    public TaggedPeopleModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
