/*
 * Seeds the stub server's versions collection with one record, runs UpdateManager's check and
 * inspects the intent it starts on the application to see whether the update prompt opens and how.
 * clearVersions runs before each case, so exactly one record is present. check waits on the main
 * looper for the callback's answer, then takes the next started activity, which is null when no
 * prompt opens. The download case goes further: it builds UpdateActivity from that intent,
 * confirms the prompt, waits for the progress dialog to finish and reads the installer intent.
 */
package app.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fenlelia.vip.R;

import com.fenlelia.vip.common.activity.UpdateActivity;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import callback2.OwnerResultCallback;
import run.OnScreen;
import stubserver.StubServer;

/**
 * The home screen's update check asks the server and opens the update prompt by the latest version's status; the
 * prompt downloads the package that the version announces, hands it to the installer and offers to install it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Before
    public void clearVersions() {
        // Empties the collection so a record left by an earlier case cannot become the latest
        // here.
        StubServer.start().store().all("versions").clear();
    }

    private static void serverHasLatest(String version, String status) {
        JsonObject latest = new JsonObject();
        latest.addProperty("version", version);
        latest.addProperty("status", status);
        // The package URL points at the host given by the app.server.host system property, with
        // one APK name per version.
        latest.addProperty("path", "http://" + System.getProperty("app.server.host") + "/apk/app-" + version + ".apk");
        latest.addProperty("msg", "what is new in " + version);
        JsonObject info = new JsonObject();
        // The info block stays 1.0 available in every case; only latest changes, so a latest of
        // 1.0 equals it and 2.0.0 is newer.
        info.addProperty("version", "1.0");
        info.addProperty("status", "available");
        JsonObject record = new JsonObject();
        record.add("info", info);
        record.add("latest", latest);
        StubServer.start().store().all("versions").add(record);
    }

    /** Runs the check as HomeActivity does (from 0) and hands back the activity it started, if any. */
    private static Intent check() throws InterruptedException {
        // The anonymous callback writes the answer here and the wait loop reads it; null means no
        // answer yet.
        AtomicReference<Boolean> upToDate = new AtomicReference<>();
        UpdateManager.getInstance().checkUpdateWithCallback(0, new OwnerResultCallback<Boolean>(null) {
            @Override
            public void onSuccess(Boolean result) {
                upToDate.set(result);
            }

            @Override
            public void onFailed(int code, String message) {
                upToDate.set(null);
                throw new AssertionError("update check failed: " + code + " " + message);
            }
        });
        // Up to 250 idles of 20 ms, about five seconds, for the callback to run.
        for (int i = 0; i < 250 && upToDate.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull("no answer to the update check", upToDate.get());
        // Null when the check started nothing, as in the case where the latest is not newer.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void newerAvailableVersionForcesTheUpdatePrompt() throws Exception {
        serverHasLatest("2.0.0", "available");
        Intent started = check();
        assertNotNull(started);
        assertEquals(UpdateActivity.class.getName(), started.getComponent().getClassName());
        // The default is false, so only an explicit true extra passes.
        assertTrue(started.getBooleanExtra("isForceUpdate", false));
        VersionInfo2 info = (VersionInfo2) started.getSerializableExtra("pkgInfo");
        assertEquals("2.0.0", info.getVersion());
        assertEquals("what is new in 2.0.0", info.getMsg());
    }

    @Test
    public void theForcedPromptDownloadsTheAnnouncedPackageAndOffersToInstallIt() throws Exception {
        serverHasLatest("2.0.0", "available");
        Intent started = check();
        // setup runs the activity up to resume; the prompt it shows is then taken as the latest
        // dialog.
        Robolectric.buildActivity(UpdateActivity.class, started).setup();
        Dialog prompt = ShadowDialog.getLatestDialog();
        OnScreen.assertTextOnScreen(prompt.getWindow().getDecorView(), "what is new in 2.0.0");
        prompt.findViewById(R.id.tv_confirm).performClick();
        // After confirming, the latest dialog is the progress one, whose button is also found by
        // tv_confirm.
        Dialog progress = ShadowDialog.getLatestDialog();
        TextView confirm = progress.findViewById(R.id.tv_confirm);
        // Polls until the button shows the install label, then checks that 100% is on screen too.
        for (int i = 0; i < 250 && !"立即安装".contentEquals(confirm.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        OnScreen.assertTextOnScreen(progress.getWindow().getDecorView(), "100%");
        assertEquals("立即安装", OnScreen.assertTextOnScreen(progress.getWindow().getDecorView(), "立即安装").getText().toString());
        // the downloaded package goes to the system installer through the app's file provider
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no installer opened", installer);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The data URI's authority is the app's file provider, so the installer receives a content
        // URI rather than a file path.
        assertEquals("com.fenlelia.vip.fileProvider", installer.getData().getAuthority());
    }

    @Test
    public void deprecatedLatestOffersAnUpdateWithoutForcing() throws Exception {
        serverHasLatest("2.0.0", "deprecated");
        Intent started = check();
        assertNotNull(started);
        // The default here is true, so the extra must be present and false.
        assertFalse(started.getBooleanExtra("isForceUpdate", true));
    }

    @Test
    public void noPromptWhenTheLatestIsNotNewer() throws Exception {
        serverHasLatest("1.0", "available");
        assertNull(check());
    }
}
