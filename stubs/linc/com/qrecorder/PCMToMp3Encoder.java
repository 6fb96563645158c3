package linc.com.qrecorder;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.sound.sampled.AudioFormat;

// Replacement of the QRecorder library's encoder, which no registry serves: encodes a 16-bit
// little-endian PCM file to MP3 with the Java LAME port jump3r.
public class PCMToMp3Encoder {
    private static String inPath, outPath;
    private static LameEncoder encoder;

    public static void init(String inPath, int channels, int bitRate, int sampleRate, String outPath) {
        PCMToMp3Encoder.inPath = inPath;
        PCMToMp3Encoder.outPath = outPath;
        encoder = new LameEncoder(new AudioFormat(sampleRate, 16, channels, true, false), bitRate / 1000,
                channels == 1 ? LameEncoder.CHANNEL_MODE_MONO : LameEncoder.CHANNEL_MODE_STEREO,
                LameEncoder.QUALITY_MIDDLE, false);
    }

    public static void encode() {
        byte[] pcm = new byte[encoder.getPCMBufferSize()];
        byte[] mp3 = new byte[encoder.getMP3BufferSize()];
        try (InputStream in = new FileInputStream(inPath); OutputStream out = new FileOutputStream(outPath)) {
            int n;
            while ((n = in.read(pcm)) > 0) {
                out.write(mp3, 0, encoder.encodeBuffer(pcm, 0, n, mp3));
            }
            out.write(mp3, 0, encoder.encodeFinish(mp3));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void destroy() {
        encoder.close();
    }
}
