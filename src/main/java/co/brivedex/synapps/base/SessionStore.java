/*
 * Keeps the session and registration data as key/value pairs in the SharedPreferences returned by
 * App.getInstance().getPreferences(), looked up again on every call. Each setter opens an editor,
 * writes its keys and ends with apply(). Each getter reads the same key back and falls back to an
 * empty string or false when the key is absent. A setter and its getter only work together while
 * their key strings match exactly.
 */
package co.brivedex.synapps.base;

import android.content.SharedPreferences;

import co.brivedex.synapps.App;

public class SessionStore {

    public static void setEmail(String email) {
        SharedPreferences.Editor edit = App.getInstance().getPreferences().edit();
        edit.putString("Email", email);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        edit.apply();
    }

    /**
     * Photo and username are staged on one editor, so a single apply() stores both together.
     */
    public static void setProfile(String photo, String username) {
        SharedPreferences.Editor edit = App.getInstance().getPreferences().edit();
        edit.putString("ProfilePhoto", photo);
        edit.putString("ProfileUsername", username);
        edit.apply();
    }

    /**
     * The confirmation key is lower-case "confirmPassword", and getConfirmPassword() and
     * clearPassword() must spell it the same way or they miss the stored value.
     */
    public static void setCredentials(String username, String fullname, String password, String confirmPassword) {
        SharedPreferences.Editor edit = App.getInstance().getPreferences().edit();
        edit.putString("Username", username);
        edit.putString("FullName", fullname);
        edit.putString("Password", password);
        edit.putString("confirmPassword", confirmPassword);
        edit.apply();
    }

    /**
     * The password is kept only until the registration call has sent it.
     */
    public static void clearPassword() {
        SharedPreferences.Editor edit = App.getInstance().getPreferences().edit();
        // Removes the same two keys setCredentials() wrote, after which getPassword() and
        // getConfirmPassword() fall back to empty strings.
        edit.remove("Password");
        edit.remove("confirmPassword");
        edit.apply();
    }

    public static void setFirstGoMain(boolean value) {
        SharedPreferences.Editor edit = App.getInstance().getPreferences().edit();
        edit.putBoolean("FirstGoMain", value);
        edit.apply();
    }

    public static String getEmail() {
        return App.getInstance().getPreferences().getString("Email", "");
    }

    public static void setPage(String page) {
        SharedPreferences.Editor edit = App.getInstance().getPreferences().edit();
        edit.putString("Page", page);
        edit.apply();
    }

    public static void setPhone(String phone) {

        SharedPreferences.Editor edit = App.getInstance().getPreferences().edit();
        edit.putString("Phone", phone);
        edit.apply();
    }

    public static boolean getFirstGoMain() {
        // Stays false until setFirstGoMain() has written a value.
        return App.getInstance().getPreferences().getBoolean("FirstGoMain", false);
    }

    public static String getFullName() {
        return App.getInstance().getPreferences().getString("FullName", "");
    }

    public static void setToken(String token) {

        SharedPreferences.Editor edit = App.getInstance().getPreferences().edit();
        // The stored value already carries the scheme: setToken("abc") saves "Bearer abc". Callers
        // therefore pass the raw token, since a prefixed one would be stored with the prefix
        // twice.
        edit.putString("Token", "Bearer " + token);
        edit.apply();
    }

    public static String getPage() {
        return App.getInstance().getPreferences().getString("Page", "");
    }

    public static String getPassword() {
        return App.getInstance().getPreferences().getString("Password", "");
    }

    public static String getPhone() {
        return App.getInstance().getPreferences().getString("Phone", "");
    }

    public static String getProfilePhoto() {
        return App.getInstance().getPreferences().getString("ProfilePhoto", "");
    }

    public static String getConfirmPassword() {
        return App.getInstance().getPreferences().getString("confirmPassword", "");
    }

    public static String getProfileUsername() {
        return App.getInstance().getPreferences().getString("ProfileUsername", "");
    }

    public static String getToken() {
        // Returns the prefixed string saved by setToken(), or an empty string if no token was ever
        // stored.
        return App.getInstance().getPreferences().getString("Token", "");
    }

    public static String getUsername() {
        return App.getInstance().getPreferences().getString("Username", "");
    }
}
