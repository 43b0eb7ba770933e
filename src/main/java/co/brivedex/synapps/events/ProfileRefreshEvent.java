/*
 * An empty marker event; the type itself is the whole message.
 */
package co.brivedex.synapps.events;

public class ProfileRefreshEvent {
}
