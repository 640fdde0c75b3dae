// Stand-in for Android-PickerView's R (not served): the picker's two layouts. The app ships no
// picker layouts, so these ids name none (0).
package com.bigkoo.pickerview;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int pickerview_options = 0;
        public static final int pickerview_time = 0;

        private layout() {
        }
    }
}
