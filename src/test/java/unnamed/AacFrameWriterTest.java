/*
 * One Robolectric test passes two encoder buffers that share one ByteBuffer to AacFrameWriter and
 * reads the file back. It checks the header bytes, the copied payloads, and that the buffer's
 * position stays at the frame's offset.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.media.MediaCodec;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recording pipeline's last step: each encoded AAC buffer becomes one ADTS frame in the file. */
@RunWith(RobolectricTestRunner.class)
public class AacFrameWriterTest {

    @Test
    public void writesAdtsHeaderAndPayloadOfEachFrame() throws Exception {
        // 393 payload bytes plus the 7-byte header give a frame length of 400, since the length
        // counts the header too.
        byte[] payload = new byte[393];
        for (int i = 0; i < payload.length; i++) payload[i] = (byte) i;
        ByteBuffer codecBuffer = ByteBuffer.allocate(500);
        // The payload starts at offset 10, matching info's offset, so the writer must read from
        // info.offset and not from 0.
        codecBuffer.position(10);
        codecBuffer.put(payload);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.set(10, payload.length, 0, 0);

        File file = File.createTempFile("rec", ".aac");
        AacFrameWriter writer = new AacFrameWriter();
        try (FileOutputStream out = new FileOutputStream(file)) {
            writer.writeAdtsFrame(new ByteBuffer[] {codecBuffer}, 0, info, out);
            // The second frame holds 3 bytes, so it is 10 bytes with its header and the file
            // totals 410.
            info.set(10, 3, 0, 0);
            writer.writeAdtsFrame(new ByteBuffer[] {codecBuffer}, 0, info, out);
        }
        byte[] written = Files.readAllBytes(file.toPath());

        assertEquals(400 + 10, written.length);
        // 400 bytes in the 13-bit frame length: bits 0, 50 and 0 in bytes 3 to 5
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xF1, 0x50, 0x40, 50, 0x1F, (byte) 0xFC},
                java.util.Arrays.copyOfRange(written, 0, 7));
        assertArrayEquals(payload, java.util.Arrays.copyOfRange(written, 7, 400));
        // the second, smaller frame reuses the grown header buffer and writes only its own length
        assertEquals(10 >> 3, written[400 + 4]);
        assertArrayEquals(new byte[] {0, 1, 2}, java.util.Arrays.copyOfRange(written, 407, 410));
        // The position ends at the offset, 10, so the codec's buffer is handed back as it came.
        assertEquals(10, codecBuffer.position());
    }
}
