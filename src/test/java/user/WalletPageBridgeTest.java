/*
 * Drives WWebActivity the way the wallet opens a payment page, with the stub server started and
 * the router initialised first. Each test builds a plain Activity as the caller, lets
 * WWebActivity.start fire its intent from it, and builds WWebActivity from that intent. The first
 * test checks that the web view loaded the given URL, that a WalletJsInterface is registered under
 * the name KJPaymentJs, that its showTitle carries the JavascriptInterface annotation, and that
 * calling it sets the title view. The second recreates the screen and checks that the fragment
 * container then holds exactly one child.
 */
package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenlelia.vip.R;
import com.fenlelia.vip.user.ui.account.activity.WWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import router.Router;
import run.OnScreen;
import stubserver.StubServer;

/**
 * The wallet's recharge opens the payment page in WWebActivity; its web view carries the wallet bridge (KJPaymentJs,
 * found by its route), and the page's title call sets the screen's title.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletPageBridgeTest {

    @Test
    public void paymentPageTitleCallSetsTheScreensTitle() throws Exception {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        // The host part of the URL is read from the app.server.host system property, so the page
        // is requested from whatever host that property names.
        String url = "http://" + System.getProperty("app.server.host") + "/h5/pay/order-1.html";
        // as WalletTabFragment opens the order's payment page
        Activity wallet = Robolectric.buildActivity(Activity.class).setup().get();
        WWebActivity.start(wallet, url, "10", "order-1");
        // This is the intent that start fired from the caller; passing it to buildActivity gives
        // the page the same intent a real launch would.
        Intent started = shadowOf(wallet).getNextStartedActivity();
        WWebActivity page = Robolectric.buildActivity(WWebActivity.class, started).setup().get();
        // Runs any work posted to the main looper during setup before the web view is inspected.
        ShadowLooper.idleMainLooper();

        WebView web = page.findViewById(R.id.web_view);
        assertNotNull("no web view on the payment page", web);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertNotNull("the page was not loaded", loaded);
        // startsWith rather than equals, so a loaded URL that adds text after the given one, such
        // as a query string, still passes.
        assertTrue(loaded, loaded.startsWith(url));

        // the page's script calls window.KJPaymentJs.showTitle(...), which a page can reach only when annotated
        Object bridge = shadowOf(web).getJavascriptInterface("KJPaymentJs");
        // The object registered under that name is fetched from the shadow, and the check puts it
        // in the message when it is missing or of another type.
        assertTrue("no wallet bridge on the page: " + bridge, bridge instanceof WalletJsInterface);
        // The shadow lets Java call any method, so this reflection check is what proves the page's
        // script could reach showTitle.
        assertNotNull(WalletJsInterface.class.getMethod("showTitle", String.class).getAnnotation(JavascriptInterface.class));
        ((WalletJsInterface) bridge).showTitle("Cashier");
        // The title is read before the looper is idled, so showTitle must set the text within the
        // call; after idling, the same text is looked for again anywhere under the decor view.
        assertEquals("Cashier", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        ShadowLooper.idleMainLooper();
        OnScreen.assertTextOnScreen(page.getWindow().getDecorView(), "Cashier");
    }

    @Test
    public void turnedPaymentPageHoldsOnePage() throws Exception {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        Activity wallet = Robolectric.buildActivity(Activity.class).setup().get();
        WWebActivity.start(wallet, "http://" + System.getProperty("app.server.host") + "/h5/pay/order-2.html", "10", "order-2");
        // the screen is turned: the activity is made again from its saved state
        ActivityController<WWebActivity> page = Robolectric.buildActivity(WWebActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewGroup) page.get().findViewById(R.id.fragment_container)).getChildCount());
    }
}
