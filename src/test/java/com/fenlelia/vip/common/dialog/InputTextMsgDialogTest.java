/*
 * Shows InputTextMsgDialog with showWithKeyboard(false) and checks that its window's soft-input
 * state ends up hidden.
 */
package com.fenlelia.vip.common.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InputTextMsgDialogTest {

    @Test
    public void firstShownForEmojiItKeepsTheKeyboardHidden() {
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        InputTextMsgDialog dialog = new InputTextMsgDialog(room);

        // as the live room's emoji button opens it
        dialog.showWithKeyboard(false);
        // Runs posted main-thread work so any deferred window setup from the show has happened
        // before the check.
        ShadowLooper.idleMainLooper();

        // Only the state bits of softInputMode are compared, masked by SOFT_INPUT_MASK_STATE, so
        // adjust flags set alongside them don't change the result.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN,
                dialog.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
    }
}
