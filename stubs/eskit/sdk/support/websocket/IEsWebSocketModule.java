// ES runtime SDK stand-in.
package eskit.sdk.support.websocket;

public interface IEsWebSocketModule {
    interface EventListener {
        void onConnect(int id);
        void onDisconnect(int id);
        void onConnectError(int id, String msg);
        void onMessage(int id, String text);
    }
}
