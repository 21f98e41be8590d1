/*
 * Drives a debug-launcher screen: it keeps a debug host address, shows device and connection
 * details through a MainContract.View, and launches the configured ES app pointed at that host.
 * onCreate registers this object as a broadcast receiver and loads the saved host, and onReceive
 * replaces and saves it; both then rebuild the info text, which also probes the host over a
 * WebSocket on a worker thread. mHost is the shared state read by the info builder, the probe and
 * the launch. onDestroy unregisters and drops the view, after which pending callbacks skip view
 * updates.
 */
package com.jalrevio.runtime.contract;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Html;
import android.text.TextUtils;

import com.jalrevio.runtime.BuildConfig;
import com.jalrevio.runtime.debug.SdkConfig;
import com.sunrain.toolkit.utils.AppUtils;
import com.sunrain.toolkit.utils.NetworkUtils;
import com.sunrain.toolkit.utils.ToastUtils;
import com.sunrain.toolkit.utils.log.L;
import com.sunrain.toolkit.utils.thread.Executors;

import eskit.sdk.core.EsData;
import eskit.sdk.core.EsManager;
import eskit.sdk.core.internal.EsContext;
import eskit.sdk.support.args.EsMap;
import eskit.sdk.support.websocket.IEsWebSocketModule;
import eskit.sdk.support.websocket.WebSocketImpl;

import java.util.Locale;
import java.util.UUID;

public class MainActivityModel extends BroadcastReceiver implements MainContract.Model {
    private MainContract.View mView;
    private String mHost;

    public MainActivityModel(MainContract.View view) {
        mView = view;
    }

    @Override
    public void onCreate(Context context) {
        // The action is built from the package name, so package p listens for
        // "p.ACTION_CHANGE_DEBUG_SERVER", and only senders holding android.permission.DUMP can
        // deliver it, which is why the adb shell command in the tip is used.
        context.registerReceiver(this, new IntentFilter(context.getPackageName() + ".ACTION_CHANGE_DEBUG_SERVER"), "android.permission.DUMP", null);
        mHost = SdkConfig.get().getLocalDebugServer();
        mView.updateInfoTitle(AppUtils.getAppName());
        updateInfoContent();
    }

    /**
     * Receives the debug server address:
     * adb shell am broadcast -a &lt;package name&gt;.ACTION_CHANGE_DEBUG_SERVER --es ip xxxx
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the ip extra yields null, which clears the host and switches the
        // screen to the red setup tip instead of a probe.
        mHost = intent.getStringExtra("ip");
        SdkConfig.get().setLocalDebugServer(mHost);
        updateInfoContent();
    }

    private void updateInfoContent() {
        if (mView == null) return;
        // Polls every 200 ms until the client id is set, with no retry limit; once onDestroy nulls
        // the view the next pass returns early and the loop ends.
        if (TextUtils.isEmpty(EsContext.get().getClientId())) {
            // 客户端ID尚未就绪，稍后重试
            EsContext.get().postDelay(this::updateInfoContent, 200);
            return;
        }

        StringBuilder text = new StringBuilder();
        text.append("容器版本：").append(AppUtils.getAppVersionName()).append("\n");
        text.append("设备名称：").append(EsContext.get().getDeviceName()).append("\n");
        final String ip = NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI ?
                NetworkUtils.getIpAddressByWifi() : NetworkUtils.getIPAddress(true);
        if (!TextUtils.isEmpty(ip)) {
            text.append("IP地址：").append(ip).append("\n");
        }

        if (!TextUtils.isEmpty(mHost)) {
            text.append("电脑调试地址：").append(mHost).append("\n");
            // Every refresh starts a fresh probe, so each broadcast causes another connection
            // attempt and toast.
            checkHostAvailable();
        } else {
            final String tipMsg = getTipMessage();
            mView.updateErrorText(Html.fromHtml("<font color= #FF0000>" + tipMsg + "</font>"));
            L.logEF(tipMsg);
        }

        text.append("\n").append("\n")
                .append("*本APP仅用开发调试，点击右侧按钮加载测试代码").append("\n");
        mView.updateInfoText(text.toString());
    }

    private void checkHostAvailable() {
        Executors.get().execute(() -> {
            String url = String.format(Locale.US, "ws://%s:38989/debugger-proxy?role=android_client&clientId=%s", mHost, UUID.randomUUID());
            final WebSocketImpl wsc = new WebSocketImpl();
            wsc.connect(url, new IEsWebSocketModule.EventListener() {
                @Override
                public void onConnect(int id) {
                    // Only reachability matters, so the socket is closed at once and any earlier
                    // error text is cleared.
                    wsc.destroy(id);
                    ToastUtils.showLong("服务可用");
                    if (mView != null) mView.updateErrorText("");
                }

                @Override
                public void onDisconnect(int id) {
                }

                @Override
                public void onConnectError(int id, String msg) {
                    wsc.destroy(id);
                    showErrorMessage(msg);
                }

                @Override
                public void onMessage(int id, String text) {
                }

                // The message mixes plain text with br tags because it is rendered through
                // Html.fromHtml in yellow, unlike the red missing-host tip.
                private void showErrorMessage(String msg) {
                    ToastUtils.showLong("服务不可用:" + msg);
                    StringBuilder message = new StringBuilder();
                    message.append("服务不可用 ").append(msg).append("<br><br>");
                    message.append("请确认npm run debug已运行或者<br>");
                    message.append(getTipMessage());
                    // These callbacks can arrive after onDestroy, so the view is null-checked
                    // again here.
                    if (mView != null) mView.updateErrorText(Html.fromHtml("<font color= #ECE270>" + message + "</font>"));
                }
            });
        });
    }

    private String getTipMessage() {
        StringBuilder message = new StringBuilder();
        message.append("请使用如下命令设置调试地址: adb shell am broadcast -a ")
                .append(EsContext.get().getContext().getPackageName()).append(".ACTION_CHANGE_DEBUG_SERVER")
                .append(" --es ip 192.168.x.x(电脑端服务地址)");
        return message.toString();
    }

    @Override
    public void startDebugActivity() {
        EsData esData = new EsData()
                .setAppPackage(BuildConfig.ES_APP_PKG);

        // The EsData object is built first but discarded when no host is set; the user only sees a
        // toast.
        if (TextUtils.isEmpty(mHost)) {
            ToastUtils.showLong("未设置调试服务地址");
            return;
        }

        // Uses the same host and port as the probe, with no scheme, as the app download address.
        esData.setAppDownloadUrl(mHost + ":38989");

        // The exp map carries a "from" entry naming this package and DebugActivity as the referrer
        // of the launch.
        EsMap exp = new EsMap();
        EsMap from = new EsMap();
        from.pushObject("es_referer", 1);
        from.pushObject("es_refererex1", EsContext.get().getContext().getPackageName());
        from.pushObject("es_refererex2", "DebugActivity");
        exp.pushMap("from", from);
        esData.setExp(exp);

        EsManager.get().start(esData);
    }

    @Override
    public void onDestroy(Context context) {
        // Must pair with the registration in onCreate; calling it twice makes the second
        // unregisterReceiver throw IllegalArgumentException.
        context.unregisterReceiver(this);
        mView = null;
    }
}
