/*
 * Pairs an app id with a configuration kept as a raw JSON string, and nothing here parses or
 * validates that string.
 */
package com.solvalor.base.api.response;

public class ConfigInfo {
    private Long appId;
    private String jsonConfig;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getJsonConfig() {
        return jsonConfig;
    }

    public void setJsonConfig(String jsonConfig) {
        this.jsonConfig = jsonConfig;
    }
}
