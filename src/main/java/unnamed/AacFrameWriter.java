/*
 * Wraps each encoded AAC buffer from a MediaCodec output array in a 7-byte ADTS header and writes
 * the whole frame to a file stream. The header array is kept between calls and replaced only when
 * a frame no longer fits.
 */
package unnamed;

import android.media.MediaCodec;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class AacFrameWriter {

    public byte[] adtsHeader;

    public final void writeAdtsFrame(final ByteBuffer[] outputBuffers, int bufferIndex, final MediaCodec.BufferInfo bufferInfo, final FileOutputStream outputStream) throws IOException {
        // The frame length written into the header counts the 7 header bytes too, so a 200-byte
        // payload gives 207.
        int length = bufferInfo.size + 7;
        final ByteBuffer data = outputBuffers[bufferIndex];
        data.limit(bufferInfo.offset + bufferInfo.size);
        data.position(bufferInfo.offset);
        byte[] buffer = adtsHeader;
        if(buffer == null || buffer.length < length) {
            // Doubling leaves room, so later frames that are slightly larger reuse the same array.
            buffer = adtsHeader = new byte[length * 2];
        }
        buffer[0] = (byte) 0xFF;
        buffer[1] = (byte) 0xF1;
        buffer[2] = (byte) 0x50;
        // Bytes 3 to 5 carry the length as a 13-bit field: for 207, byte 3 is (207 >> 11) | 0x40 =
        // 0x40, byte 4 is (207 & 0x7FF) >> 3 = 25, and byte 5 is ((207 & 7) << 5) | 0x1F = 0xFF.
        buffer[3] = (byte) ((length >> 11) | 0x40);
        buffer[4] = (byte) ((length & 0x7FF) >> 3);
        buffer[5] = (byte) (((length & 0x7) << 5) | 0x1F);
        buffer[6] = (byte) 0xFC;
        data.get(buffer, 7, bufferInfo.size);
        // get advanced the position past the payload, so this moves it back to the payload start.
        data.position(bufferInfo.offset);
        outputStream.write(buffer, 0, length);
    }

}
