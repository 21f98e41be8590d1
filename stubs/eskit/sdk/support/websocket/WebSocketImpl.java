// ES runtime SDK stand-in.
package eskit.sdk.support.websocket;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class WebSocketImpl {
    private WebSocketClient mClient;

    public void connect(String url, IEsWebSocketModule.EventListener listener) {
        mClient = new WebSocketClient(java.net.URI.create(url)) {
            public void onOpen(ServerHandshake handshake) { listener.onConnect(0); }
            public void onMessage(String message) { }
            public void onClose(int code, String reason, boolean remote) { }
            public void onError(Exception ex) { listener.onConnectError(0, ex.getMessage()); }
        };
        mClient.connect();
    }

    public void destroy(int id) { mClient.close(); }
}
