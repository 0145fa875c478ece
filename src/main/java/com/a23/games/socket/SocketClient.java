package com.a23.games.socket;

import android.os.Handler;
import android.os.Looper;

import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The app's connection to the game server (AppSession.getSocketClient(), also getSocket()): a
 * WebSocket carrying text messages of the form NAME#json both ways. Messages sent before the
 * connection is open wait for it; messages sent with no connection are dropped. Incoming messages
 * reach the message listener (the app's SocketMessageDispatcher unless another is set) on the main thread.
 */
public class SocketClient {

    /** Receives each message the server sends. */
    public interface MessageListener {
        void onMessage(String message);
    }

    private final OkHttpClient httpClient = new OkHttpClient();
    private WebSocket webSocket;
    private volatile boolean connected;
    private MessageListener messageListener = new SocketMessageDispatcher();

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    /** Opens the connection to url (ws://...), closing the one before. */
    public synchronized void connect(String url) {
        if (webSocket != null) {
            webSocket.close(1000, "reconnect");
        }
        webSocket = httpClient.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                connected = true;
            }

            @Override
            public void onMessage(WebSocket socket, final String text) {
                int separator = text.indexOf('#');
                AppSession.getInstance().setPlLatestProtocol(separator < 0 ? text : text.substring(0, separator), System.currentTimeMillis());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (messageListener != null) {
                            messageListener.onMessage(text);
                        }
                    }
                });
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                connected = false;
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                connected = false;
                AppLogger.getInstance().logWithTag("SocketClient", "connection failed: " + t);
            }
        });
    }

    /** Whether the connection is open. */
    public boolean isConnected() {
        return connected;
    }

    /** Sends message; false when there is no connection or it is closing. */
    public synchronized boolean send(String message) {
        return webSocket != null && webSocket.send(message);
    }
}
