/*
 * Immutable wrapper for one string that prints as the bare text.
 */
package co.brivedex.synapps.models;

public class Label {
    private String value;

    public Label(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns a null reference, not the text "null", when built with null.
     */
    @Override
    public String toString() {
        return value;
    }
}
