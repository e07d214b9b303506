/*
 * Keeps one OkHttp WebSocket connection alive, with limited automatic reconnects, a periodic
 * heartbeat and a queue of outbound messages. It is built through Builder; callers set a
 * WebSocketCallback and call connect. Opening, sending and closing run on a single-thread
 * executor, so they happen in submission order. Listener events update the volatile flags and
 * forward to the callback through mainHandler, which also schedules heartbeats and reconnect
 * delays. Messages sent while offline, or refused, wait in messageQueue and are flushed on the
 * next onOpen.
 */
package com.evvalio.oa.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketManager {
    private static final String TAG = "WebSocketManager";

    // 私有成员变量
    private OkHttpClient client;
    /**
     * Replaced on each connect; heartbeat, send, flush and close all use the latest socket.
     */
    private WebSocket webSocket;
    private WebSocketCallback callback;
    private String wsUrl;
    private int maxReconnectCount;
    private long reconnectInterval;
    private long heartbeatInterval;
    private long heartbeatTimeout;
    /**
     * Counts reconnects scheduled since the last successful open, and onOpen resets it to 0.
     */
    private AtomicInteger reconnectCount = new AtomicInteger(0);
    /**
     * Stays true from connect until onOpen, onClosed or onFailure; together with isConnected it
     * makes a second connect a no-op.
     */
    private volatile boolean isConnecting = false;
    private volatile boolean isConnected = false;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private ConcurrentLinkedQueue<String> messageQueue = new ConcurrentLinkedQueue<>();
    /**
     * A single worker thread keeps network calls in the order they were submitted.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    // Builder 模式配置
    public static class Builder {
        private String wsUrl;
        /**
         * With the defaults, failures stop after 5 reconnects spaced 5000 ms apart.
         */
        private int maxReconnectCount = 5; // 默认最大重连次数
        private long reconnectInterval = 5000; // 默认重连间隔 5 秒
        private long heartbeatInterval = 30000; // 默认心跳间隔 30 秒
        private long heartbeatTimeout = 60000; // 默认心跳超时时间 60 秒

        public Builder(String wsUrl) {
            this.wsUrl = wsUrl;
        }

        public Builder setMaxReconnectCount(int maxReconnectCount) {
            this.maxReconnectCount = maxReconnectCount;
            return this;
        }

        public Builder setReconnectInterval(long reconnectInterval) {
            this.reconnectInterval = reconnectInterval;
            return this;
        }

        public Builder setHeartbeatInterval(long heartbeatInterval) {
            this.heartbeatInterval = heartbeatInterval;
            return this;
        }

        public Builder setHeartbeatTimeout(long heartbeatTimeout) {
            this.heartbeatTimeout = heartbeatTimeout;
            return this;
        }

        public WebSocketManager build() {
            return new WebSocketManager(this);
        }
    }

    // 私有构造函数
    private WebSocketManager(Builder builder) {
        this.wsUrl = builder.wsUrl;
        this.maxReconnectCount = builder.maxReconnectCount;
        this.reconnectInterval = builder.reconnectInterval;
        this.heartbeatInterval = builder.heartbeatInterval;
        this.heartbeatTimeout = builder.heartbeatTimeout;

        // 初始化 OkHttpClient
        this.client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    // WebSocket 回调接口
    public interface WebSocketCallback {
        void onConnected();
        void onMessage(String message);
        void onDisconnected();
        void onError(Throwable t);
    }

    // 设置回调
    public void setWebSocketCallback(WebSocketCallback callback) {
        this.callback = callback;
    }

    // 连接 WebSocket
    public void connect() {
        if (isConnecting || isConnected) {
            return;
        }

        isConnecting = true;
        // webSocketListener is a field initializer, so it is set before any constructor body runs
        // and is never null here.
        executorService.submit(() -> {
            Request request = new Request.Builder().url(wsUrl).build();
            webSocket = client.newWebSocket(request, webSocketListener);
        });
    }

    // 断开 WebSocket
    public void disconnect() {
        // The close task is submitted before releaseResources; shutdown still lets it run but
        // rejects later tasks. Clearing mainHandler then cancels pending heartbeats and
        // reconnects.
        if (webSocket != null) {
            executorService.submit(() -> {
                webSocket.close(1000, "Normal closure");
            });
        }
        releaseResources();
    }

    // 发送消息
    public void sendMessage(String message) {
        // OkHttp's send returns false when it refuses the message, and the message then waits in
        // the queue until the next onOpen.
        if (webSocket != null && isConnected) {
            executorService.submit(() -> {
                boolean success = webSocket.send(message);
                if (!success) {
                    messageQueue.offer(message); // 发送失败时将消息存入队列
                }
            });
        } else {
            messageQueue.offer(message); // 未连接时将消息存入队列
        }
    }

    // WebSocket 监听
    private WebSocketListener webSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Log.d(TAG, "WebSocket connected");
            // The flags are set before startHeartbeat, because the heartbeat only sends while
            // isConnected is true.
            isConnecting = false;
            isConnected = true;
            reconnectCount.set(0); // 重置重连次数
            startHeartbeat(); // 启动心跳
            sendQueuedMessages(); // 发送队列中的消息

            if (callback != null) {
                // Callbacks are posted to the main thread, and the callback is read when each
                // event fires.
                mainHandler.post(() -> callback.onConnected());
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Log.d(TAG, "Received message: " + text);
            if (callback != null) {
                mainHandler.post(() -> callback.onMessage(text));
            }
        }

        // A clean close does not reconnect; only onFailure calls reconnect.
        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            Log.d(TAG, "WebSocket closed: " + reason);
            isConnecting = false;
            isConnected = false;
            stopHeartbeat(); // 停止心跳

            if (callback != null) {
                mainHandler.post(() -> callback.onDisconnected());
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Log.e(TAG, "WebSocket failed: " + t.getMessage());
            isConnecting = false;
            isConnected = false;
            stopHeartbeat(); // 停止心跳

            if (callback != null) {
                mainHandler.post(() -> callback.onError(t));
            }

            reconnect(); // 尝试重连
        }
    };

    // 重连逻辑
    private void reconnect() {
        // Counts 1 to maxReconnectCount schedule a retry; with the default of 5, the sixth
        // consecutive failure logs the limit instead. The delay is always reconnectInterval.
        if (reconnectCount.get() < maxReconnectCount) {
            reconnectCount.incrementAndGet();
            mainHandler.postDelayed(() -> {
                // After disconnect the executor is shut down, so a retry that fires later does
                // nothing.
                if (executorService.isShutdown()) {
                    return;
                }
                Log.d(TAG, "Reconnecting... Attempt: " + reconnectCount.get());
                connect();
            }, reconnectInterval);
        } else {
            Log.e(TAG, "Max reconnection attempts reached");
        }
    }

    // 发送队列中的消息
    private void sendQueuedMessages() {
        // Runs on the executor, behind any earlier sends. It stops at the first refused message,
        // which goes back to the tail of the queue to wait for the next open.
        executorService.submit(() -> {
            while (!messageQueue.isEmpty()) {
                String message = messageQueue.poll();
                if (message != null) {
                    boolean success = webSocket.send(message);
                    if (!success) {
                        messageQueue.offer(message); // 发送失败时重新加入队列
                        break;
                    }
                }
            }
        });
    }

    // 启动心跳
    private Runnable heartbeatRunnable;
    private void startHeartbeat() {
        heartbeatRunnable = new Runnable() {
            @Override
            public void run() {
                // The first send happens at once through post, and later ones follow every
                // heartbeatInterval (0, 30 s, 60 s with the default) until isConnected turns
                // false.
                if (isConnected) {
                    webSocket.send("Heartbeat");
                    mainHandler.postDelayed(this, heartbeatInterval);
                }
            }
        };
        mainHandler.post(heartbeatRunnable);
    }

    // 停止心跳
    private void stopHeartbeat() {
        mainHandler.removeCallbacks(heartbeatRunnable);
    }

    // 释放资源
    private void releaseResources() {
        // Shutting down the executor and clearing mainHandler stops queued work, heartbeats and
        // pending reconnects.
        executorService.shutdown();
        mainHandler.removeCallbacksAndMessages(null);
    }
}
