/*
 * Empty interface that declares no members, so implementing it adds no methods.
 */
package co.brivedex.synapps.base;

public interface Marker {
}
