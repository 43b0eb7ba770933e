/*
 * Prefixes relativeUrl with the base taken from system property synapps.media.url, or with a
 * built-in default.
 */
package co.brivedex.synapps.base;

public class UrlHelper {

    public static String toPublicUrl(String relativeUrl) {
        return System.getProperty("synapps.media.url", "http://app-host.example/public/") + relativeUrl;
    }

}
