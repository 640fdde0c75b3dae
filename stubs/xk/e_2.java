// Stand-in for the video compressor that the app calls under the obfuscated name xk.e_2 (its library
// is not served): a builder, b(context).r(input).s(output)...t(), whose t() writes the output file.
// Re-encoding needs the device's media codecs, which the JVM host lacks; at the speed the caller asks
// for (1.0) this stand-in writes the input video to the output path unchanged.
package xk;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class e_2 {

    private e_2() {
    }

    public static Builder b(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private String input;
        private String output;
        private int bitrate;
        private int durationMs;
        private float speed = 1.0F;
        private boolean changeAudioSpeed;

        /** The source video path. */
        public Builder r(String input) {
            this.input = input;
            return this;
        }

        /** The output video path. */
        public Builder s(String output) {
            this.output = output;
            return this;
        }

        /** Output bitrate; 0 keeps the source's. */
        public Builder v(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        /** Length of the source in ms. */
        public Builder q(int durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        /** Playback speed of the output. */
        public Builder u(float speed) {
            this.speed = speed;
            return this;
        }

        /** Whether the audio follows the speed change. */
        public Builder p(boolean changeAudioSpeed) {
            this.changeAudioSpeed = changeAudioSpeed;
            return this;
        }

        /** Writes the output; fails when the source is missing or a speed other than 1.0 is asked. */
        public void t() throws IOException {
            if (input == null || output == null || !new File(input).isFile()) {
                throw new IOException("no source video: " + input);
            }
            if (speed != 1.0F) {
                throw new IOException("speed change needs a video encoder: " + speed);
            }
            Files.copy(new File(input).toPath(), new File(output).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
