/*
 * Gson model holding a single URL string taken from the "bank_url" key; the getter returns null
 * when the key is absent.
 */
package co.brivedex.synapps.models.bank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankInfo {

    @SerializedName("bank_url")
    @Expose
    private String bankUrl;

    public String getBankUrl() {
        return bankUrl;
    }



}
