/*
 * Holds the rules text from the "rules" key with its id; getRules returns the string exactly as
 * received.
 */
package co.brivedex.synapps.models.rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RuleInfo {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("rules")
    @Expose
    private String rules;

    public String getRules() {
        return rules;
    }


}
