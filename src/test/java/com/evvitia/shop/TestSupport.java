package com.evvitia.shop;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the stand-in server (one per JVM, the app pointed at it) and waiting for answers.
 */
public final class TestSupport {
    private static ShopServer server;

    private TestSupport() {
    }

    /** Starts the stand-in server once and sets the server-address setting; call it in @BeforeClass. */
    public static synchronized ShopServer server() {
        if (server == null) {
            server = new ShopServer();
            server.start(0);
            System.setProperty("shop.server", server.getBaseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds: answers come from the io threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // the main looper's clock moves on too, for what the screens post with a delay
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }

    /** Calls the stand-in server directly (to set up data a test starts from); returns the whole answer. */
    public static JsonObject post(String path, Map<String, ?> body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().getBaseUrl() + "/frshop/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return new Gson().fromJson(s.hasNext() ? s.next() : "{}", JsonObject.class);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
