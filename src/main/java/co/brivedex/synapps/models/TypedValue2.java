/*
 * Pairs an arbitrary value with an int type tag in public, mutable fields; nothing checks that the
 * tag matches the value, so readers cast value according to type themselves.
 */
package co.brivedex.synapps.models;

public class TypedValue2 {
    public Object value;
    public int type;

    public TypedValue2(Object value, int type) {
        this.value = value;
        this.type = type;
    }
}
