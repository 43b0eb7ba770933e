/*
 * Holds the status fields shared by response bodies that Gson fills from JSON: a message, a
 * numeric code and an error flag. The list response types extend it.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponseModel {
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("error")
    private boolean error;


    public String getMessage() {
        return message;
    }

    public boolean isError() {
        return error;
    }
}
