// Toolkit stand-in.
package com.sunrain.toolkit.utils;

import static android.app.ActivityThread.currentApplication;

import android.os.*;
import android.widget.Toast;

public final class ToastUtils {
    public static void showLong(CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(currentApplication(), text, Toast.LENGTH_LONG).show());
    }
}
