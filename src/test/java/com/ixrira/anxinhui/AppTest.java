package com.ixrira.anxinhui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.ShopServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the stand-in backend, started once per JVM, is back at its seed for each test; screens the
 * test starts are closed after it, so none stays subscribed to EventBus for the next test.
 */
public abstract class AppTest {
    private static final ProxySelector NETWORK = ProxySelector.getDefault();
    /** No network: every connection goes to a proxy port where nothing listens, so each request fails. */
    private static final ProxySelector NO_NETWORK = new ProxySelector() {
        @Override
        public List<Proxy> select(URI uri) {
            return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    };
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void resetBackend() {
        ShopServer.start();
        ShopServer.reset();
    }

    @After
    public void closeScreens() {
        networkDown(false);
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).pause().stop().destroy();
            }
        }
    }

    /** Starts a screen as the system would, with the intent it was given (or none). */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Starts the screen that the given one asked for last. */
    protected Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Runs the main looper until the condition holds, as answers from the backend arrive; 10 s at most. */
    protected static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }

    /** Takes the network away from the app's requests, or gives it back; each test ends with it back. */
    protected static void networkDown(boolean down) {
        ProxySelector.setDefault(down ? NO_NETWORK : NETWORK);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
