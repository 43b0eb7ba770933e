package co.brivedex.synapps.events;

/**
 * The pet type picked in the pet type sheet: its title, its position in the sheet's list and its
 * id.
 */
public class PetTypeEvent {
    public final String title;
    public final int position;
    public final int id;

    public PetTypeEvent(String title, int position, int id) {
        this.title = title;
        this.position = position;
        this.id = id;
    }
}
