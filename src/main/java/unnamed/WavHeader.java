/*
 * Holds the fields of a 44-byte PCM WAV header and writes them in RIFF order through toByteArray.
 * Nothing is computed here: callers must fill in riffSize, byteRate, blockAlign, dataSize and the
 * other values first. The four-character ids are written as single bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WavHeader {
    public final char riffId[] = {'R', 'I', 'F', 'F'};
    public int riffSize;
    public char waveId[] = {'W', 'A', 'V', 'E'};
    public char fmtId[] = {'f', 'm', 't', ' '};
    public int fmtSize;
    public short audioFormat;
    public short numChannels;
    public int sampleRate;
    public int byteRate;
    public short blockAlign;
    public short bitsPerSample;
    public char dataId[] = {'d', 'a', 't', 'a'};
    public int dataSize;

    /**
     * Output is 44 bytes: four ids and five ints of 4 bytes each, plus four shorts of 2 bytes
     * each.
     */
    public byte[] toByteArray() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeChars(out, riffId);
        writeInt(out, riffSize);
        writeChars(out, waveId);
        writeChars(out, fmtId);
        writeInt(out, fmtSize);
        writeShort(out, audioFormat);
        writeShort(out, numChannels);
        writeInt(out, sampleRate);
        writeInt(out, byteRate);
        writeShort(out, blockAlign);
        writeShort(out, bitsPerSample);
        writeChars(out, dataId);
        writeInt(out, dataSize);
        out.flush();
        byte[] b = out.toByteArray();
        out.close();
        return b;
    }

    // Writes the low 16 bits in little-endian order
    private void writeShort(ByteArrayOutputStream out, int value) throws IOException {
        byte[] b = new byte[2];
        // Shifting left and then arithmetically right isolates one byte. For 0x1234, bits 8–15
        // give 0x12 here and bits 0–7 give 0x34 below.
        b[1] = (byte) (value << 16 >> 24);
        b[0] = (byte) (value << 24 >> 24);
        out.write(b);
    }

    // Writes all 32 bits in little-endian order
    private void writeInt(ByteArrayOutputStream out, int value) throws IOException {
        byte[] b = new byte[4];
        b[3] = (byte) (value >> 24);
        b[2] = (byte) (value << 8 >> 24);
        b[1] = (byte) (value << 16 >> 24);
        b[0] = (byte) (value << 24 >> 24);
        out.write(b);
    }

    private void writeChars(ByteArrayOutputStream out, char[] value) {
        for (int i = 0; i < value.length; i++) {
            // write(int) keeps only the low 8 bits of each char, which is enough for these ASCII
            // ids.
            out.write(value[i]);
        }
    }


}
