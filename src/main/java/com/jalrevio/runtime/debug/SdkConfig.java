package com.jalrevio.runtime.debug;

import eskit.sdk.core.internal.EsContext;

public class SdkConfig {
    public static SdkConfig get() { return new SdkConfig(); }

    public String getLocalDebugServer() {
        return EsContext.get().getContext().getSharedPreferences("sdk_config", 0).getString("debug_server", null);
    }

    public void setLocalDebugServer(String host) {
        EsContext.get().getContext().getSharedPreferences("sdk_config", 0).edit().putString("debug_server", host).apply();
    }
}
