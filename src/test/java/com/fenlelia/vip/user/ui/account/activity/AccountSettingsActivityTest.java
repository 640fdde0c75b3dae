package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenlelia.vip.common.manager.levitation.FloatWindowManager;

import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.resources2.IdRes2;
import res.R;
import stubserver.StubServer;
import run.OnScreen;
import run.Session;

/**
 * Settings, opened as the 'me' tab opens them: the cache size shows and clearing empties it; log out ends the
 * session; the floating-window prompt asks for the overlay permission until it is granted, and the switch decides
 * whether the floating player may show; a skin chosen in the skin settings is downloaded and applied.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsActivityTest {

    @After
    public void signOut() {
        UserSession.logout();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static AccountSettingsActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        // as AccountRedSlipsHomeFragment.openSetting builds it
        Intent intent = new Intent();
        intent.setClass(app, AccountSettingsActivity.class);
        return Robolectric.buildActivity(AccountSettingsActivity.class, intent).setup().get();
    }

    /** Taps the confirm button of the dialog the screen opened. */
    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        dialog.findViewById(IdRes2.gp).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The update row asks the server; with no version newer than the app's it says the app is up to date. */
    @Test
    public void updateRowSaysUpToDateWhenNoVersionIsNewer() throws Exception {
        StubServer.start().store().all("versions").clear();
        AccountSettingsActivity settings = open();
        View row = settings.findViewById(R.id.check_update_row);
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        ShadowLooper.idleMainLooper();
        OnScreen.assertOnScreen(row);
        row.performClick();
        idleUntil(row::isEnabled);
        assertEquals(settings.getString(R.string.update_check_tip), ShadowToast.getTextOfLatestToast());
    }

    /** A skin chosen in the skin settings (reached from the agreement row) is downloaded and put in force. */
    @Test
    public void aChosenSkinIsDownloadedAndApplied() throws Exception {
        StubServer.start().store().all("skins").add(com.google.gson.JsonParser.parseString("{\"id\":7,\"showName\":\"绿茵\","
                + "\"skinName\":\"green\",\"skinUrl\":\"http://{host}/h5/skins/green.skin\",\"skinType\":\"1\",\"sortOrder\":1}").getAsJsonObject());
        try {
            AccountSettingsActivity settings = open();
            // on the default day skin, as the splash leaves it (applySkin -> clearSkin), 后台播放 can be tapped
            app.config3.SkinManager.getInstance().clearSkin();
            CheckBox music = settings.findViewById(R.id.background_music_switch);
            music.performClick();
            assertTrue(music.isChecked());
            settings.findViewById(R.id.agreement_row).performClick();
            Intent started = shadowOf(settings).getNextStartedActivity();
            assertEquals(SkinSettingActivity.class.getName(), started.getComponent().getClassName());
            View green = skinRow(Robolectric.buildActivity(SkinSettingActivity.class, started).setup().get(), "绿茵");
            green.performClick();
            idleUntil(() -> "green.skin".equals(skinpref.SkinRuntime.getInstance().getSkinName()));
            assertEquals("green.skin", skinpref.SkinRuntime.getInstance().getSkinName());
            // opened again, the skin settings mark the skin in force
            View again = skinRow(Robolectric.buildActivity(SkinSettingActivity.class, started).setup().get(), "绿茵");
            assertTrue(again.findViewById(app.res3.ViewIds.tv_skin_name).isSelected());
        } finally {
            StubServer.start().store().all("skins").clear();
            app.config3.SkinManager.getInstance().clearSkin();
        }
    }

    /** The row of the skin list that shows the name, once the list has come, on screen. */
    private static View skinRow(SkinSettingActivity skins, String name) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView list = skins.findViewById(res.R.id.j7a);
        idleUntil(() -> list.getAdapter().getItemCount() > 1);
        ShadowLooper.idleMainLooper();
        View row = OnScreen.assertTextOnScreen(list, name);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        StubServer.start();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        AccountSettingsActivity settings = open();
        TextView size = settings.findViewById(R.id.cache_size_text);
        idleUntil(() -> size.getText().toString().endsWith("B"));
        assertEquals("4.00KB", size.getText().toString());
        // the row lies below the fold of the settings list: scrolled to, as a user would
        View row = settings.findViewById(R.id.clear_cache_row);
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        ShadowLooper.idleMainLooper();
        OnScreen.assertOnScreen(size);

        settings.findViewById(R.id.clear_cache_row).performClick();
        confirmDialog();
        idleUntil(() -> "0.00K".contentEquals(size.getText()));
        assertEquals("0.00K", size.getText().toString());
        assertFalse(cached.exists());
        assertEquals(settings.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        StubServer.start();
        // signed in as the login screen stores its result (LoginRegisterActivity.handleLoginUser)
        Session.signIn(3);
        AccountSettingsActivity settings = open();
        View logout = settings.findViewById(R.id.logout_button);
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        confirmDialog();
        assertFalse(UserManager.isLoggedIn());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void floatWindowPromptAndSwitch() {
        ShadowSettings.setCanDrawOverlays(false);
        AccountSettingsActivity settings = open();
        View prompt = settings.findViewById(R.id.float_window_container);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        settings.findViewById(R.id.float_window_button).performClick();
        Intent asked = shadowOf(settings).getNextStartedActivity();
        assertNotNull("the prompt asked for nothing", asked);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());

        // granted in the system settings: back on the screen, the prompt is gone and the player may float
        ShadowSettings.setCanDrawOverlays(true);
        settings.findViewById(R.id.float_window_button).performClick();
        assertEquals(View.GONE, prompt.getVisibility());
        assertTrue(FloatWindowManager.getInstance().shouldShow(settings));

        CheckBox floatSwitch = settings.findViewById(R.id.float_window_switch);
        assertTrue(floatSwitch.isChecked());
        floatSwitch.performClick();
        assertFalse(FloatWindowManager.getInstance().shouldShow(settings));
        floatSwitch.performClick();
        assertTrue(FloatWindowManager.getInstance().shouldShow(settings));
    }
}
