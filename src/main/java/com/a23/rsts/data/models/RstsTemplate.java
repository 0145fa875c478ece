package com.a23.rsts.data.models;

/**
 * A new-style campaign template (Gson): its settings and the body of components it shows.
 */
public class RstsTemplate {
    private Settings settings = new Settings();
    private RstsBody body;

    public Settings getSettings() {
        return settings;
    }

    public RstsBody getBody() {
        return body;
    }

    /** How the template is drawn ("divkit", "inhouse"), whether it can be cancelled and whether it fills the screen. */
    public static class Settings {
        private String type;
        private Boolean cancelable;
        private boolean fullScreen;

        public String getType() {
            return type;
        }

        public Boolean getCancelable() {
            return cancelable;
        }

        public boolean isFullScreen() {
            return fullScreen;
        }
    }
}
