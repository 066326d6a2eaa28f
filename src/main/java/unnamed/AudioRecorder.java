/*
 * Records 16-bit mono PCM at 16 kHz from the microphone into a .pcm file in the app's files
 * directory, then turns it into a .wav file there and deletes the .pcm file. The calls must come
 * in order: setFileName creates the AudioRecord and sets READY, setRecordListener starts recording
 * on a new thread, and stopRecord ends it and writes the WAV. The status field is the shared state
 * that gates each step and stops the recording loop. After stopRecord, setFileName must be called
 * again before the next recording.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.live.jk.App;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records the microphone as 16 kHz mono 16-bit PCM and writes it as a WAV file named after the
 * given file name. setFileName readies the recorder, setRecordListener starts recording and
 * hands every chunk read to the listener, stopRecord ends it and writes the WAV file.
 */
public class AudioRecorder {
    /**
     * These three settings are also written into the WAV header as literal values (16000, 1
     * channel, 16 bits), so changing one means changing the header too.
     */
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    public enum RecordStatus {STATUS_NO_READY, STATUS_READY, STATUS_START, STATUS_PAUSE, STATUS_STOP}

    public interface RecordListener {
        void recordOfByte(byte[] data, int begin, int end);
    }

    private static AudioRecorder instance;
    private AudioRecord audioRecord;
    private int bufferSize;
    private String fileName;
    /**
     * Volatile because the recording thread loops on it while stopRecord changes it from another
     * thread.
     */
    private volatile RecordStatus status = RecordStatus.STATUS_NO_READY;
    private Thread recordThread;

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public RecordStatus getStatus() {
        return status;
    }

    public void setFileName(String fileName) {
        // Ignored while recording, so the file name and recorder cannot be swapped under the
        // running thread.
        if (status == RecordStatus.STATUS_START) {
            return;
        }
        this.fileName = fileName;
        // getMinBufferSize returns a negative error code for unsupported settings, and then 2048
        // bytes is used instead.
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        if (bufferSize <= 0) {
            bufferSize = 2048;
        }
        if (audioRecord != null) {
            // Releases the recorder of an earlier setFileName that was never recorded with.
            audioRecord.release();
        }
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        status = RecordStatus.STATUS_READY;
    }

    public void setRecordListener(final RecordListener listener) {
        // Works only right after setFileName; a second call while recording, or after a stop, does
        // nothing.
        if (status != RecordStatus.STATUS_READY) {
            return;
        }
        audioRecord.startRecording();
        status = RecordStatus.STATUS_START;
        // The .pcm file is named from the current file name before the thread starts, and
        // stopRecord derives the same name to convert it.
        final File pcm = getPcmFile(fileName);
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                writePcm(pcm, listener);
            }
        });
        recordThread.start();
    }

    public void stopRecord() {
        if (status != RecordStatus.STATUS_START) {
            return;
        }
        // Setting STOP ends the thread's loop, and join waits until the last chunk is written and
        // the file closed before the recorder is stopped and the PCM is read.
        status = RecordStatus.STATUS_STOP;
        try {
            recordThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        // The .pcm file is deleted even if the conversion failed, so a failed WAV leaves no
        // recording behind.
        File pcm = getPcmFile(fileName);
        try {
            pcmToWav(pcm, new File(getRecordFile(fileName)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        pcm.delete();
    }

    public static String getRecordFile(String fileName) {
        return new File(App.getFilesDirPath(), fileName + ".wav").getAbsolutePath();
    }

    private static File getPcmFile(String fileName) {
        return new File(App.getFilesDirPath(), fileName + ".pcm");
    }

    private void writePcm(File pcm, RecordListener listener) {
        // The same buffer is reused for every read, so a listener that keeps data past its call
        // must copy it.
        byte[] buffer = new byte[bufferSize];
        try (OutputStream out = new FileOutputStream(pcm)) {
            while (status == RecordStatus.STATUS_START) {
                int read = audioRecord.read(buffer, 0, bufferSize);
                // Reads returning 0 or a negative error code are skipped, and the loop keeps going
                // until the status changes.
                if (read > 0) {
                    out.write(buffer, 0, read);
                    if (listener != null) {
                        listener.recordOfByte(buffer, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void pcmToWav(File pcm, File wav) throws IOException {
        // The PCM length becomes the data size in the header; one second is 16000 x 2 = 32000
        // bytes.
        int dataLength = (int) pcm.length();
        // Bytes per second for one channel of 2-byte samples: 16000 x 2 = 32000.
        int byteRate = SAMPLE_RATE * 2;
        try (InputStream in = new FileInputStream(pcm);
             DataOutputStream out = new DataOutputStream(new FileOutputStream(wav))) {
            out.writeBytes("RIFF");
            // DataOutputStream writes big-endian, and WAV fields are little-endian, hence
            // reverseBytes. The RIFF size is the data plus the 36 header bytes after this field,
            // so one second gives 32036.
            out.writeInt(Integer.reverseBytes(36 + dataLength));
            out.writeBytes("WAVE");
            out.writeBytes("fmt ");
            // Format chunk: 16 bytes long, format 1 (plain PCM), 1 channel, the sample rate, the
            // byte rate, 2 bytes per sample frame and 16 bits per sample.
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            out.writeInt(Integer.reverseBytes(byteRate));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(dataLength));
            byte[] buffer = new byte[4096];
            int n;
            // The PCM bytes follow the 44-byte header unchanged.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
