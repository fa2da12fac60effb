/*
 * Android service that owns a local AndServer web server. onCreate builds the server on the
 * loopback address with a fixed port and a 10-second timeout, then starts it. onDestroy shuts it
 * down. onBind returns null, so the service can be started but not bound.
 */
package com.sylelio.doukou.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.Server;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

/**
 * 本地网页服务器，只监听本机回环地址
 */
public class ServerService extends Service {

    /**
     * Public so other code can build the local address. Changing this value moves every such
     * address.
     */
    public static final int PORT = 18089;

    private Server mServer;

    @Override
    public void onCreate() {
        super.onCreate();
        mServer = AndServer.webServer(this)
                .inetAddress(InetAddress.getLoopbackAddress())
                .port(PORT)
                .timeout(10, TimeUnit.SECONDS)
                .build();
        mServer.startup();
    }

    @Override
    public void onDestroy() {
        // Pairs with the startup in onCreate, so the port is released when the service ends.
        mServer.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
