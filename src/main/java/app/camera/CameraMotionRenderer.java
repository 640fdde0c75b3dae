/*
 * Feeds camera motion samples from the media source to a listener as angular velocity. Each render
 * call reads samples until the stream ends or the newest timestamp is 100 ms past the playback
 * position. Each 16-byte sample becomes three floats, sent with the stream offset taken off its
 * time. The listener arrives through handleMessage, and position resets and disabling zero the
 * read point and tell any listener to reset.
 */
package app.camera;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.video.spherical.CameraMotionListener;

import java.nio.ByteBuffer;

/** A renderer to decode camera motion format. */
public class CameraMotionRenderer extends BaseRenderer {
  private final ParsableByteArray scratch;
  private final FormatHolder formatHolder;
  private final DecoderInputBuffer inputBuffer;

  /**
   * Newest sample time read, in microseconds; with a position of 1,000,000, reading goes on until
   * a sample at or past 1,100,000 has been read.
   */
  private long lastTimestampUs;
  private long streamOffsetUs;
  @Nullable private CameraMotionListener listener;

  public CameraMotionRenderer() {
    super(5);
    scratch = new ParsableByteArray();
    formatHolder = new FormatHolder();
    inputBuffer = new DecoderInputBuffer(1);
  }

  @Override
  public String getName() {
    return "CameraMotionRenderer";
  }

  @Override
  public int supportsFormat(Format format) {
    // Returns 4 for the camera motion MIME type and 0 otherwise; a null sampleMimeType gives 0
    // because equals is called on the literal.
    return "application/x-camera-motion".equals(format.sampleMimeType)
        ? 4
        : 0;
  }

  @Override
  public boolean isEnded() {
    return hasReadStreamToEnd();
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
    // Reads samples up to 100 ms ahead of the playback position.
    while (!hasReadStreamToEnd() && lastTimestampUs < positionUs + 100000L) {
      inputBuffer.clear();
      int result = readSource(formatHolder, inputBuffer, /* readFlags= */ 0);
      // -4: a buffer was read.
      if (result == -4 && !inputBuffer.isEndOfStream()) {
        // Flip sets the limit to the bytes just written, which is what the 16-byte check in
        // parseAngularVelocity measures.
        inputBuffer.flip();
        lastTimestampUs = inputBuffer.timeUs;
        if (listener != null) {
          float[] rotation = parseAngularVelocity(inputBuffer.data);
          if (rotation != null) {
            // A sample at 5,200,000 µs with an offset of 5,000,000 is reported at 200,000.
            Assertions.checkNotNull(listener).onCameraMotion(lastTimestampUs - streamOffsetUs, rotation);
          }
        }
      } else {
        break;
      }
    }
  }

  @Override
  public void handleMessage(int messageType, @Nullable Object message)
      throws ExoPlaybackException {
    // Message 7 carries the camera motion listener.
    if (messageType == 7) {
      listener = (CameraMotionListener) message;
    } else {
      super.handleMessage(messageType, message);
    }
  }

  @Override
  protected void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException {
    resetState();
  }

  @Override
  protected void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs) throws ExoPlaybackException {
    streamOffsetUs = offsetUs;
  }

  @Override
  protected void onDisabled() {
    resetState();
  }

  private void resetState() {
    lastTimestampUs = 0;
    if (listener != null) {
      listener.onCameraMotionReset();
    }
  }

  /** Returns an array with 3 values for the x, y and z axis respectively. */
  @Nullable
  private float[] parseAngularVelocity(ByteBuffer byteBuffer) {
    // Any other size yields null, so render skips the listener for that sample.
    if (byteBuffer.remaining() != 16) {
      return null;
    }

    scratch.reset(byteBuffer.array(), byteBuffer.limit());
    // Reads angular velocity fields and sets to rotation.
    scratch.setPosition(byteBuffer.arrayOffset() + 4);
    float[] motion = new float[3];
    for (int i = 0; i < 3; ++i) {
      motion[i] = Float.intBitsToFloat(scratch.readLittleEndianInt());
    }
    return motion;
  }
}
