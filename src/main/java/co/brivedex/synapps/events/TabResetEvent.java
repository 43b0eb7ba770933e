package co.brivedex.synapps.events;

/**
 * Asks the home tabs to go back to their first screen; it carries no data.
 */
public class TabResetEvent {
}
