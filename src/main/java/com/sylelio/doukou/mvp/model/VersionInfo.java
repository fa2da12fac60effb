/*
 * Version-check payload with getters only. The Android entry holds a version string, a force flag
 * and a download URL.
 */
package com.sylelio.doukou.mvp.model;

public class VersionInfo {

    /**
     * Null when the data has no Android entry, so callers must check it before reading the nested
     * fields.
     */
    private AndroidBean android;

    public AndroidBean getAndroid() {
        return android;
    }

    public static class AndroidBean {

        private String version;
        /**
         * Reads false when the value is absent.
         */
        private boolean force;
        private String url;

        public String getVersion() {
            return version;
        }

        public boolean isForce() {
            return force;
        }

        public String getUrl() {
            return url;
        }
    }
}
