// ES runtime SDK stand-in.
package eskit.sdk.core.internal;

import android.content.Context;
import android.os.*;

public final class EsContext {
    private static final String CLIENT_ID = java.util.UUID.randomUUID().toString();

    public static EsContext get() { return new EsContext(); }
    public Context getContext() { return android.app.ActivityThread.currentApplication(); }
    public String getClientId() { return CLIENT_ID; }
    public String getDeviceName() { return Build.MODEL; }
    public void postDelay(Runnable task, long delayMillis) { new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis); }
}
