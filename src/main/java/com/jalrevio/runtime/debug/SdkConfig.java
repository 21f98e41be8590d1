/*
 * Reads and writes the local debug server host in the app's private "sdk_config" preferences,
 * under the key "debug_server". Reading gives null until a host is set, and apply() writes the
 * value asynchronously.
 */
package com.jalrevio.runtime.debug;

import android.content.Context;

import eskit.sdk.core.internal.EsContext;

public class SdkConfig {
    public static SdkConfig get() { return new SdkConfig(); }

    public String getLocalDebugServer() {
        return EsContext.get().getContext().getSharedPreferences("sdk_config", Context.MODE_PRIVATE).getString("debug_server", null);
    }

    public void setLocalDebugServer(String host) {
        EsContext.get().getContext().getSharedPreferences("sdk_config", Context.MODE_PRIVATE).edit().putString("debug_server", host).apply();
    }
}
