/*
 * Plain mutable holder of a chosen id and name, filled only through its setters rather than by
 * Gson; until set, the id is 0 and the name null.
 */
package co.brivedex.synapps.models.subcategory;

public class Selection {

    private int selectedId;
    private String selectedName;

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    public String getSelectedName() {
        return selectedName;
    }
}
