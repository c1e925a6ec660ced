package com.ironsource.adqualitysdk.sdk.bridge;

/** The app run's page-script settings: the script that the page script wraps, from the remote config. */
final class AppSession {
    /** The config's key of that script: a hidden string, blanked as the code's own literals are. */
    private static final String SCRIPT = "";
    private static final AppSession INSTANCE = new AppSession();

    static AppSession getInstance() {
        return INSTANCE;
    }

    ScriptSource getScriptSource() {
        org.json.JSONObject settings = ConfigManager.getInstance().getSettings();
        return new ScriptSource(settings != null ? settings.optString(SCRIPT) : "");
    }

    static final class ScriptSource {
        private final String script;

        ScriptSource(String script) {
            this.script = script;
        }

        String getScript() {
            return script;
        }
    }
}
