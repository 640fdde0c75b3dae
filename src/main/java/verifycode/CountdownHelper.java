package verifycode;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * The 60-second wait before a verification code may be sent again: the send button shows the
 * seconds left and takes no taps, the phone field is locked; at the end (or on cancel) both are
 * given back with the button's own text.
 */
public class CountdownHelper {
    private static final long TOTAL_MS = 60_000L;

    public static final class Companion {
        public static CountdownHelper getInstance() {
            return new CountdownHelper();
        }
    }

    private CountDownTimer timer;
    private TextView button;
    private View phoneField;
    private CharSequence label;

    public void start(TextView sendButton, View phoneEdit, Resources resources) {
        cancel();
        button = sendButton;
        phoneField = phoneEdit;
        label = sendButton.getText();
        sendButton.setEnabled(false);
        if (phoneEdit != null) {
            phoneEdit.setEnabled(false);
        }
        timer = new CountDownTimer(TOTAL_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                restore();
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            restore();
        }
    }

    public void stop() {
        cancel();
    }

    private void restore() {
        if (button != null) {
            button.setText(label);
            button.setEnabled(true);
        }
        if (phoneField != null) {
            phoneField.setEnabled(true);
        }
    }
}
