/*
 * Turns a metadata input buffer into an EventMessage by reading two null-terminated strings, then
 * two unsigned 32-bit integers, then the remaining bytes as the message payload. Malformed input
 * gives null rather than an exception.
 */
package app.emsg;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import com.google.android.exoplayer2.metadata.MetadataDecoder;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.ByteBuffer;
import java.util.Arrays;

/** Decodes data encoded by {@link EventMessageEncoder}. */
public final class EventMessageDecoder implements MetadataDecoder {

  @Override
  @Nullable
  public Metadata decode(MetadataInputBuffer inputBuffer) {
    ByteBuffer buffer = inputBuffer.data;
    byte[] data = buffer.array();
    // Only bytes up to the limit are parsed, so data past it in the backing array is ignored.
    int size = buffer.limit();
    ParsableByteArray emsgData = new ParsableByteArray(data, size);
    EventMessage eventMessage = decodeEventMessage(emsgData);
    if (eventMessage == null) {
      return null;
    } else {
      return new Metadata(eventMessage);
    }
  }

  @Nullable
  public EventMessage decodeEventMessage(ParsableByteArray emsgData) {
    try {
      String schemeIdUri = Assertions.checkNotNull(emsgData.readNullTerminatedString());
      String value = Assertions.checkNotNull(emsgData.readNullTerminatedString());
      long timescale = emsgData.readUnsignedInt();
      long durationMs = emsgData.readUnsignedInt();
      int messageDataOffset = emsgData.getPosition();
      int messageDataSize = emsgData.limit();
      // The payload runs from just after the two integers to the limit: after "a", "b" and the two
      // integers (12 bytes), a 15-byte buffer leaves 3 payload bytes.
      byte[] messageData = Arrays.copyOfRange(emsgData.getData(), messageDataOffset, messageDataSize);

      return new EventMessage(schemeIdUri, value, timescale, durationMs, messageData);
    } catch (RuntimeException ignored) {
      // If the buffer doesn't contain the expected amount of data or the strings are not valid, then
      // ignore the message.
      return null;
    }
  }
}
