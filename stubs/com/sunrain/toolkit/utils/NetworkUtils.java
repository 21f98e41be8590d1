// Toolkit stand-in.
package com.sunrain.toolkit.utils;

import static android.app.ActivityThread.currentApplication;

import android.net.*;

import java.net.*;
import java.util.Collections;

public final class NetworkUtils {
    public enum NetworkType { NETWORK_WIFI, NETWORK_OTHER }

    public static NetworkType getNetworkType() {
        NetworkInfo info = currentApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.NETWORK_WIFI : NetworkType.NETWORK_OTHER;
    }

    public static String getIpAddressByWifi() { return getIPAddress(true); }

    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address == useIPv4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        return "";
    }
}
