/*
 * An empty marker; posting one on EventBus ticks the dialog's terms checkbox.
 */
package co.brivedex.synapps.events;

public class AcceptedTermsEvent {
}
