package com.intellij.lang.apacheConfig.documentation;

public class DocumentationUtil {
    public static String getURL(String section, String directive) {
        // Both parts are lowercased, so directive "SSLEngine" becomes anchor "#sslengine".
        return "https://httpd.apache.org/docs/current/mod/" + section.toLowerCase() + ".html#" + directive.toLowerCase();
    }
}
