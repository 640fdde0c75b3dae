/*
 * Serializes an EventMessage into the byte layout that EventMessageDecoder reads: scheme, value,
 * two unsigned 32-bit integers, then the payload. One growable buffer is reset at the start of
 * each call and reused, so an instance handles one encode at a time.
 */
package app.emsg;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Encodes data that can be decoded by {@link EventMessageDecoder}. */
public final class EventMessageEncoder {

  private final ByteArrayOutputStream byteBuffer;
  private final DataOutputStream dataStream;

  public EventMessageEncoder() {
    byteBuffer = new ByteArrayOutputStream(/* size= */ 512);
    dataStream = new DataOutputStream(byteBuffer);
  }

  /** Encodes an {@link EventMessage}. */
  public byte[] encode(EventMessage eventMessage) {
    byteBuffer.reset();
    try {
      writeNullTerminatedString(dataStream, eventMessage.schemeIdUri);
      // A null value is written as an empty string, so decoding gives back "" rather than null.
      String value = eventMessage.value != null ? eventMessage.value : "";
      writeNullTerminatedString(dataStream, value);
      writeUnsignedInt(dataStream, eventMessage.durationMs);
      writeUnsignedInt(dataStream, eventMessage.id);
      dataStream.write(eventMessage.messageData);
      dataStream.flush();
      return byteBuffer.toByteArray();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  private static void writeNullTerminatedString(DataOutputStream output, String value)
      throws IOException {
    // writeBytes keeps only the low 8 bits of each char.
    output.writeBytes(value);
    output.writeByte(0);
  }

  private static void writeUnsignedInt(DataOutputStream output, long value) throws IOException {
    // Big-endian, low 32 bits only: 0x01020304 gives the bytes 01 02 03 04.
    output.writeByte(((int) (value >>> 24)) & 0xFF);
    output.writeByte(((int) (value >>> 16)) & 0xFF);
    output.writeByte(((int) (value >>> 8)) & 0xFF);
    output.writeByte(((int) value) & 0xFF);
  }
}
