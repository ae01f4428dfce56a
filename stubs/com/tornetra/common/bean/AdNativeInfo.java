package com.tornetra.common.bean;

/**
 * Stand-in for the mediation SDK's native ad, as an ad source fills it in.
 */
public class AdNativeInfo extends TAdNativeInfo {
    public static class Image {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
