// Toolkit stand-in.
package com.sunrain.toolkit.utils.log;

public final class L {
    public static void logEF(String msg) { android.util.Log.e("L", msg); }
}
