/*
 * Stand-in backend (stubs/backend): plain placeholders. The image transcoder's answer: one solid
 * square whose colour follows the source URL, so that different covers tell apart. A catalog tone's
 * pre-listen: one second of a sine whose pitch follows the tone id, as a WAV file.
 */
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

final class Placeholder {
    static byte[] png(String source) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (source.hashCode() & 0x7f7f7f);
        for (int y = 0; y < 32; y++) for (int x = 0; x < 32; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** 44100 Hz mono 16-bit PCM, the rate the app's recorder and mixer work at. */
    static byte[] wav(String source) throws IOException {
        int rate = 44100;
        double hz = 220 + (source.hashCode() & 0xff);
        byte[] pcm = new byte[rate * 2];
        for (int i = 0; i < rate; i++) {
            short sample = (short) (8000 * Math.sin(2 * Math.PI * hz * i / rate));
            pcm[2 * i] = (byte) sample;
            pcm[2 * i + 1] = (byte) (sample >> 8);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), new AudioFormat(rate, 16, 1, true, false), rate),
                AudioFileFormat.Type.WAVE, out);
        return out.toByteArray();
    }
}
