package androidx.core.app;

import androidx.fragment.app.DialogFragment;

/** The app's own base for its dialog fragments. */
public class CustomDialogFragment extends DialogFragment {
}
