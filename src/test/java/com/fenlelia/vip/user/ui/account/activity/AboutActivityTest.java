package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.res3.ViewIds;
import app.util.MmkvUtils;
import stubserver.StubServer;
import run.OnScreen;

/**
 * The about page from the settings' row: it shows the version; the customer-service QQ shows a prompt until a
 * number is known (the config request's path is hidden in the code, so the server refuses it and the prompt stays),
 * and a known number (kept from an earlier load) is copied on a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private static AboutActivity open() {
        StubServer.start();
        Intent intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), AccountSettingsActivity.class);
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class, intent).setup().get();
        settings.findViewById(resources.R.id.feedback_row).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertNotNull("the row opened nothing", next);
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AboutActivity.class, next).setup().get();
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void qqShowsAPromptUntilANumberIsKnown() throws Exception {
        MmkvUtils.putString("CUSTOMER_CONTRACT_QQ", ""); // none kept (the store outlives a test)
        AboutActivity about = open();
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("V " + (version == null ? "" : version), ((TextView) about.findViewById(ViewIds.jm1)).getText().toString());
        TextView qq = about.findViewById(ViewIds.jm9);
        assertEquals("点击获取QQ号", qq.getText().toString());
        OnScreen.assertOnScreen(about.findViewById(ViewIds.jm1));
        OnScreen.assertOnScreen(qq);

        qq.performClick(); // asks again; the server refuses the hidden path
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("点击获取QQ号", qq.getText().toString());
        assertFalse(clipboard().hasPrimaryClip());
    }

    @Test
    public void knownNumberIsCopied() {
        MmkvUtils.putString("CUSTOMER_CONTRACT_QQ", "800123 ");
        AboutActivity about = open();
        TextView qq = about.findViewById(ViewIds.jm9);
        assertEquals("800123 ", qq.getText().toString());
        qq.performClick();
        assertEquals("800123", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已经复制", ShadowToast.getTextOfLatestToast());
    }
}
