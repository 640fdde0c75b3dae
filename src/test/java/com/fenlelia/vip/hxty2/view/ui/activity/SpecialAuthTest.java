/*
 * Exercises the expert certification form against the stub server. openForm seeds one approved
 * review for user 2, signs in user 3 with a phone number and opens the form through its router
 * path. It then waits for the masked phone to fill in. The tests fill fields with type, attach an
 * ID photo through the permission notice and an answered picker, and read the outcome from toasts,
 * the status line and the store's reviews. signOut clears the captcha answer and the session after
 * each test.
 */
package com.fenlelia.vip.hxty2.view.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.geetest.captcha.GTCaptcha4Client;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.resources.IdRes2;
import app.resources.StringRes2;
import router.Router;
import run.OnScreen;
import run.Session;
import stubserver.StubServer;

/** The expert certification form, opened as the account tab opens it, is checked by the app and sent with the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class SpecialAuthTest {
    static final String PHONE = "13800000003";
    /**
     * An 18-character ID number whose last character, X, is its check character; the malformed
     * case swaps it for 1 so the check fails.
     */
    static final String ID_CARD = "11010519491231002X";

    StubServer server;
    SpecialAuthActivity form;

    @Before
    public void openForm() throws Exception {
        server = StubServer.start();
        // another user's approved review is on file
        JsonObject approved = new JsonObject();
        approved.addProperty("userId", 2);
        approved.addProperty("type", 2);
        approved.addProperty("reviewStatus", 1);
        // Clearing the reviews first leaves exactly one entry on file, so a size of 1 later proves
        // that a refused form stored nothing.
        server.store().all("reviews").clear();
        server.store().all("reviews").add(approved);
        // signed in as the login screen stores its result
        UserInfo user = new UserInfo();
        user.setUid(3L);
        user.setToken("token-3");
        user.setNickName("观众三号");
        user.setMobile(PHONE);
        // The phone is saved with the user so the form can prefill it; without it the masked-phone
        // wait below would time out.
        UserManager.saveUserInfo(user);
        Application app = RuntimeEnvironment.getApplication();
        Router.init(app);
        // as AccountRedSlipsHomeFragment.onExpertCertificationClick builds it
        Router.getInstance().build("/INFORMATION/BEF").navigation(app);
        Intent started = Session.started(app);
        assertEquals(SpecialAuthActivity.class.getName(), started.getComponent().getClassName());
        form = Robolectric.buildActivity(SpecialAuthActivity.class, started).setup().get();
        // the user's own review is asked for first; they have none, so the form opens with their phone
        TextView phone = form.findViewById(IdRes2.et_phone);
        // The phone fills in only after the review lookup answers. 13800000003 shows as
        // 138****0003, with the first three and last four digits kept.
        idleUntil(() -> phone.getText().length() > 0);
        assertEquals("138****0003", phone.getText().toString());
    }

    @After
    public void signOut() {
        // null removes any answer a test gave the captcha client, so it does not carry into other
        // tests.
        GTCaptcha4Client.answerForTest(null);
        UserSession.logout();
    }

    /**
     * Drains and sleeps 20 ms until done holds, for at most 300 rounds (about 6 s), then drains
     * once more. A timeout is silent and is left to the caller's assertion.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    void type(int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /**
     * Resets toasts, taps submit and waits for the next toast, returning its text. Local check
     * messages and server errors such as 验证码错误 both come back this way.
     */
    String submitShows() throws InterruptedException {
        ShadowToast.reset();
        form.findViewById(IdRes2.btn_submit).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The ID photo as the user takes it: the permission notice, then the system picker answers with a picture. */
    void pickIdPhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        form.findViewById(IdRes2.iv_id_photo).performClick();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no permission notice", notice);
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Robolectric records the startActivityForResult call, and the test answers that same
        // intent with a file Uri pointing to a three-byte file in the cache dir.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(form.getCacheDir(), "id.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // receiveResult delivers RESULT_OK to the form as the picker would, and the drain lets the
        // form take the photo in.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void formIsSentWithTheSmsCodeAndThenUnderReview() throws Exception {
        type(IdRes2.et_name, "Zhang San");
        type(IdRes2.et_id_card, ID_CARD);
        pickIdPhoto();
        type(IdRes2.et_phone, PHONE);
        // the captcha passes (the test's answer), then the server sends the code to the phone
        GTCaptcha4Client.answerForTest("{\"lot_number\":\"1\",\"captcha_output\":\"o\",\"pass_token\":\"t\",\"gen_time\":\"0\"}");
        ShadowToast.reset();
        form.findViewById(IdRes2.tv_send_code).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(form.getString(StringRes2.code_sent), ShadowToast.getTextOfLatestToast());

        // a code other than the one sent is refused by the server, and the form stays
        type(IdRes2.et_code, "000000");
        assertEquals("验证码错误", submitShows());
        // Still one review: the wrong code was refused before anything was stored.
        assertEquals(1, server.store().all("reviews").size());

        String sms = server.store().sendCode(PHONE); // the code the phone got (the same for the same phone)
        type(IdRes2.et_code, sms);
        form.findViewById(IdRes2.btn_submit).performClick();
        TextView status = form.findViewById(IdRes2.tv_status);
        // With the right code there is no toast to wait on, so the test polls the status line
        // until it reads review_in_progress.
        idleUntil(() -> form.getString(StringRes2.review_in_progress).equals(status.getText().toString()));
        assertEquals(form.getString(StringRes2.review_in_progress), status.getText().toString());
        OnScreen.assertOnScreen(status);
        JsonObject sent = server.store().all("reviews").get(0);
        assertEquals("Zhang San", sent.get("name").getAsString());
        assertEquals(PHONE, sent.get("phoneNum").getAsString());
        assertTrue("the ID photo was not uploaded first", sent.get("idUrl").getAsString().startsWith("http://"));
    }

    @Test
    public void eachEmptyOrMalformedFieldIsRefusedWithItsMessage() throws Exception {
        // Each submit with the next field missing or wrong must toast that field's message, in
        // form order: name, ID number, ID check, photo, phone, code, code format.
        assertEquals(form.getString(StringRes2.hint_name_empty), submitShows());
        type(IdRes2.et_name, "Zhang San");
        assertEquals(form.getString(StringRes2.hint_id_card_empty), submitShows());
        type(IdRes2.et_id_card, "110105194912310021"); // wrong check character
        assertEquals(form.getString(StringRes2.hint_id_card_invalid), submitShows());
        type(IdRes2.et_id_card, ID_CARD);
        assertEquals(form.getString(StringRes2.hint_id_photo_empty), submitShows());
        pickIdPhoto();
        // The phone was prefilled by openForm, so it is cleared to reach the empty-phone message.
        type(IdRes2.et_phone, "");
        assertEquals(form.getString(StringRes2.hint_phone_empty), submitShows());
        type(IdRes2.et_phone, PHONE);
        assertEquals(form.getString(StringRes2.hint_code_empty), submitShows());
        type(IdRes2.et_code, "12345");
        // A five-digit code fails the format check, and the field is expected to be emptied.
        assertEquals(form.getString(StringRes2.hint_code_invalid), submitShows());
        assertEquals("", ((TextView) form.findViewById(IdRes2.et_code)).getText().toString());
        assertEquals("a refused form reached the server", 1, server.store().all("reviews").size());

        // no code is asked for a number that is not a mainland mobile
        type(IdRes2.et_phone, "12345");
        ShadowToast.reset();
        form.findViewById(IdRes2.tv_send_code).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(form.getString(StringRes2.hint_phone_invalid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapOnTheAreaCodeOpensTheAreaPicker() {
        // The area picker is a PopupWindow, read as the application shadow's latest popup and
        // required to be showing.
        form.findViewById(IdRes2.tv_area_code).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the area code picker did not open", picker != null && picker.isShowing());
    }
}
