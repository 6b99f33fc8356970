package com.calnelin.keyboard.utils;

/**
 * Where an emoticon image lives. Its uri is the scheme's prefix and a path:
 * "assets://emoticon/emoji_0x1f604.png" is a file in the app's assets, "drawable://icon_del" a
 * drawable resource by name.
 */
public class EmoticonBase {

    public enum Scheme {
        ASSETS("assets"),
        DRAWABLE("drawable");

        private final String uriPrefix;

        Scheme(String scheme) {
            uriPrefix = scheme + "://";
        }

        /** The uri of path under this scheme. */
        public String toUri(String path) {
            return uriPrefix + path;
        }

        /** The path of a uri of this scheme. */
        public String crop(String uri) {
            return uri.substring(uriPrefix.length());
        }

        /** The scheme a uri starts with, or null when none does. */
        public static Scheme ofUri(String uri) {
            if (uri != null) {
                for (Scheme scheme : values()) {
                    if (uri.startsWith(scheme.uriPrefix)) {
                        return scheme;
                    }
                }
            }
            return null;
        }
    }
}
