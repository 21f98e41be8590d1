// PC debug server stand-in (`npm run debug`).
package debugserver;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;

public class DebugServer extends org.java_websocket.server.WebSocketServer {
    public DebugServer() {
        super(new java.net.InetSocketAddress(38989));
        setReuseAddr(true);
    }

    public static void main(String[] args) { new DebugServer().start(); }
    public void onStart() { }
    public void onOpen(WebSocket conn, ClientHandshake handshake) { }
    public void onMessage(WebSocket conn, String message) { }
    public void onClose(WebSocket conn, int code, String reason, boolean remote) { }
    public void onError(WebSocket conn, Exception ex) { }
}
