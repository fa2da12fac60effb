package com.sylelio.doukou;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stand-in backend once per test class loader and points the app's settings at it. */
public final class Backend {
    public static final StubServer server = StubServer.start(0);

    static {
        String url = "http://127.0.0.1:" + server.getPort() + "/";
        System.setProperty("doukou.api.url", url);
        System.setProperty("doukou.update.url", url);
        System.setProperty("doukou.oss.url", url);
        System.setProperty("doukou.img.url", url);
    }

    private Backend() {}

    public static void start() {
        // loading the class starts the server
    }

    /** Runs the main looper until cond holds (network replies arrive on other threads), at most 10 s. */
    public static void idleUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    /** Lets pending replies arrive for a while, for checks that something does NOT happen. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
