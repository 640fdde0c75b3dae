package app.background;

import static org.junit.Assert.assertEquals;

import app.domain2.DomainManager;
import app.domain2.DomainService;
import app.state.AppGlobals;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The ticker, with the app in front, checks the domains at its first tick and again every eight minutes. */
@RunWith(RobolectricTestRunner.class)
// the ticker's clock is the looper's, so that minutes pass in the test
@Config(instrumentedPackages = "app.background")
public class AppLifecycleTimerTest {

    @Test
    public void inFrontTheDomainsAreCheckedAgainAfterEightMinutes() throws Exception {
        AtomicInteger pings = new AtomicInteger();
        Field service = DomainManager.class.getDeclaredField("service");
        service.setAccessible(true);
        Object old = service.get(null);
        service.set(null, Proxy.newProxyInstance(DomainService.class.getClassLoader(), new Class<?>[]{DomainService.class}, (proxy, method, args) -> {
            if (method.getName().equals("ping")) pings.incrementAndGet();
            return null;
        }));
        Field instance = AppLifecycleTimer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // the heartbeat's background work runs at once, as it does between ticks
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        AppGlobals.setFrontFlag(true);
        try {
            AppLifecycleTimer.getInstance(RuntimeEnvironment.getApplication()).restartTicker();
            // ten minutes in front, one tick every ten seconds
            for (int i = 0; i < 60; i++) ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            assertEquals("checks at the first tick and eight minutes later", 2, pings.get());
        } finally {
            AppGlobals.setFrontFlag(false);
            RxJavaPlugins.reset();
            instance.set(null, null);
            service.set(null, old);
        }
    }
}
