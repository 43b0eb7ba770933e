/*
 * Carries a token string in a public field that is read or reassigned directly.
 */
package co.brivedex.synapps.events;

public class TokenEvent {
    public String token;

    public TokenEvent(String token) {
        this.token = token;
    }
}
