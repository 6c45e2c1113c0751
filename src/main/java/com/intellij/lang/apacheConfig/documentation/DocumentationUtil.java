package com.intellij.lang.apacheConfig.documentation;

import java.util.Locale;

public class DocumentationUtil {
    public static String getURL(String section, String directive) {
        // Both parts are lowercased in the root locale, so directive "SSLEngine" becomes anchor "#sslengine".
        return "https://httpd.apache.org/docs/current/mod/" + section.toLowerCase(Locale.ROOT) + ".html#" + directive.toLowerCase(Locale.ROOT);
    }
}
