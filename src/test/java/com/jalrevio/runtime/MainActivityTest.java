/*
 * Runs MainActivity under Robolectric and checks what the screen shows by polling. expect joins
 * the title, info and error texts and the latest toast with "|" and retries until the result
 * matches a pattern. The second test follows the debug server broadcast: it is ignored without the
 * DUMP permission, reports the server unreachable until a local DebugServer runs, and keeps the
 * first address after the activity is recreated.
 */
package com.jalrevio.runtime;

import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> mController = Robolectric.buildActivity(MainActivity.class).setup();

    private void expect(String regex) throws InterruptedException {
        // Each try checks and then sleeps 100 ms. Once i reaches 100 the assertion fails with the
        // last screen as its message, so about 101 tries, or roughly 10 seconds, are allowed.
        for (int i = 0; ; i++, Thread.sleep(100)) {
            // Runs tasks posted to the main thread, such as runOnUiThread and toast posts, so that
            // work done by background threads becomes visible.
            ShadowLooper.idleMainLooper();
            MainActivity a = mController.get();
            String screen = a.mTitleView.getText() + "|" + a.mInfoView.getText() + "|" + a.mErrorView.getText() + "|"
                    + ShadowToast.getTextOfLatestToast();
            // (?s) lets "." match newlines, because the info text spans several lines.
            if (screen.matches("(?s)" + regex)) {
                return;
            }
            assertTrue(screen, i < 100);
        }
    }

    @Test
    public void startShowsInfoAndTip() throws Exception {
        expect("调试容器\\|容器版本：2.1.617\n设备名称：robolectric\n.*\\|.* -a tv.huan.aliyunpan.ACTION_CHANGE_DEBUG_SERVER .*");
        assertEquals(1, ShadowLog.getLogsForTag("L").size());
    }

    @Test
    public void debugServerIsSetCheckedLoadedAndKept() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("tv.huan.aliyunpan.ACTION_CHANGE_DEBUG_SERVER").putExtra("ip", "127.0.0.1");
        app.sendBroadcast(intent);
        // Matches at once and only serves to idle the looper, so the broadcast is delivered.
        expect(".*");
        mController.get().mStartButton.performClick();
        expect(".*\\|未设置调试服务地址");
        Shadows.shadowOf(app).grantPermissions("android.permission.DUMP");
        app.sendBroadcast(intent);
        // No server listens on port 38989 yet, so the check reports the connection as refused.
        expect(".*电脑调试地址：127.0.0.1\n.*\\|服务不可用 .*refused.*npm run debug.*\\|服务不可用:.*");
        mController.get().mStartButton.performClick();
        assertEquals("{package=es.com.aliyunpan.tv, url=127.0.0.1:38989, exp={from={es_referer=1, es_refererex1="
                + "tv.huan.aliyunpan, es_refererex2=DebugActivity}}}", ShadowLog.getLogsForTag("EsManager").get(0).msg);
        debugserver.DebugServer server = new debugserver.DebugServer();
        server.start();
        // Gives the server time to bind its port before the activity is torn down.
        Thread.sleep(1000);
        mController.destroy();
        app.sendBroadcast(intent.putExtra("ip", "127.0.0.2"));
        expect(".*");
        // The new activity is destroyed right away, yet the check still expects its texts and the
        // "available" toast to appear.
        mController = Robolectric.buildActivity(MainActivity.class).create().destroy();
        expect(".*电脑调试地址：127.0.0.1\n.*\\|\\|服务可用");
        server.stop();
    }
}
