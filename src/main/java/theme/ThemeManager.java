/*
 * Each instance owns at most one running countdown and one shown toast, and starting a new one
 * cancels the old one first. Holder shares one instance across screens, while Toaster wraps a
 * separate instance of its own, so Toaster's toasts and Holder's countdown never cancel each
 * other. Each of the startCountdown-style methods leads to the same 60-second countdown.
 */
package theme;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The verification-code countdown of the send-code buttons and the icon toasts of the account screens.
 * A countdown disables its button for 60 seconds and shows the seconds left; when it ends the button
 * gets back its own text and is enabled again if the input beside it (when given) is not empty.
 */
public class ThemeManager {
    /**
     * Sixty seconds, ticked once a second.
     */
    private static final long COUNTDOWN_MILLIS = 60_000L;

    /**
     * Null when no countdown is running; onFinish and stopCountdown both clear it.
     */
    private CountDownTimer timer;
    private Toast popup;

    public ThemeManager() {
    }

    /** The shared helper of the screens that hold one as a field. */
    public static final class Holder {
        private static final ThemeManager INSTANCE = new ThemeManager();

        private Holder() {
        }

        public static ThemeManager getInstance() {
            return INSTANCE;
        }

        public static ThemeManager get() {
            return INSTANCE;
        }
    }

    /** Shows a toast with an icon beside its text. */
    public static final class Toaster {
        private static final Toaster INSTANCE = new Toaster();
        /**
         * Its own ThemeManager, not Holder's, so its toast state is kept apart.
         */
        private final ThemeManager helper = new ThemeManager();

        public static Toaster getInstance() {
            return INSTANCE;
        }

        public void show(LayoutInflater inflater, String text, int iconRes) {
            helper.showPopup(inflater, text, iconRes);
        }
    }

    public void startCountdown(TextView button, TextView input, Resources resources) {
        // Cancels any countdown already running on this instance, even one on a different button,
        // so only one counts down at a time.
        stopCountdown();
        // The label is saved before the first tick overwrites it, so onFinish can put it back.
        final CharSequence label = button.getText();
        button.setEnabled(false);
        timer = new CountDownTimer(COUNTDOWN_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: (59001 + 999) / 1000 = 60, so the label reads 60s
                // until a full second has passed.
                button.setText((millisUntilFinished + 999L) / 1000L + "s");
            }

            @Override
            public void onFinish() {
                button.setText(label);
                // With no input given, the button always comes back enabled; with an empty input,
                // it stays disabled.
                button.setEnabled(input == null || input.length() > 0);
                // Clearing the field marks that no countdown is running.
                timer = null;
            }
        };
        timer.start();
    }

    public void startCountdown(TextView button, TextView input, Resources resources, boolean flag) {
        startCountdown(button, input, resources);
    }

    public void startCountDown(TextView button, TextView input, Resources resources) {
        startCountdown(button, input, resources);
    }

    public void startCountDown(TextView button, TextView input, Resources resources, boolean flag) {
        startCountdown(button, input, resources);
    }

    public void start(TextView button, TextView input, Resources resources) {
        startCountdown(button, input, resources);
    }

    public void refreshView(TextView button, TextView input, Resources resources, boolean flag) {
        startCountdown(button, input, resources);
    }

    public void applyTheme(TextView button, TextView input, Resources resources) {
        startCountdown(button, input, resources);
    }

    public void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void showPopup(LayoutInflater inflater, String text, int iconRes) {
        // The previous toast is cancelled first, so quick repeated messages replace each other
        // instead of queuing.
        dismissPopup();
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(inflater.getContext());
        icon.setImageResource(iconRes);
        TextView message = new TextView(inflater.getContext());
        message.setText(text);
        layout.addView(icon);
        layout.addView(message);
        // A custom-view toast with the text under the icon, centred on the screen.
        popup = new Toast(inflater.getContext());
        popup.setView(layout);
        popup.setGravity(Gravity.CENTER, 0, 0);
        popup.setDuration(Toast.LENGTH_SHORT);
        popup.show();
    }

    public void showToast(LayoutInflater inflater, String text, int iconRes) {
        showPopup(inflater, text, iconRes);
    }

    public void dismissPopup() {
        if (popup != null) {
            popup.cancel();
            popup = null;
        }
    }
}
