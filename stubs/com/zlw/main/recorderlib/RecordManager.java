// Small stand-in for ZlwAudioRecorder's RecordManager (com.zlw.main.recorderlib), written for this app:
// records from the microphone on a background thread and saves the take as a WAV file.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One take: start, then pause/resume any number of times (the samples keep adding up in a PCM file), then stop,
 * which writes the WAV into the record dir. Listeners are called on the main thread.
 */
public class RecordManager {

    private static final String TAG = "RecordManager";
    // 20 * log10(32768): the level of a full-scale 16-bit signal
    private static final double MAX_DB = 90.31;
    private static final RecordManager INSTANCE = new RecordManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Runs recording segments and the WAV writing one after another
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final RecordConfig config = new RecordConfig();
    private volatile RecordState state = RecordState.IDLE;
    private boolean showLog;
    private File pcmFile;

    private RecordStateListener recordStateListener;
    private RecordResultListener recordResultListener;
    private RecordSoundSizeListener recordSoundSizeListener;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean showLog) {
        this.showLog = showLog;
        pcmFile = new File(application.getCacheDir(), "record.pcm");
    }

    public RecordState getState() {
        return state;
    }

    /**
     * Only WAV can be chosen in this stub, so this changes nothing but the file extension, while
     * the library also offers MP3 and PCM and encodes the take to match.
     */
    public void changeFormat(RecordConfig.RecordFormat format) {
        config.setFormat(format);
    }

    public void changeRecordDir(String recordDir) {
        config.setRecordDir(recordDir);
    }

    public void setRecordStateListener(RecordStateListener listener) {
        recordStateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        recordResultListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        recordSoundSizeListener = listener;
    }

    public void start() {
        setState(RecordState.RECORDING);
        worker.execute(() -> {
            pcmFile.delete();
            record();
        });
    }

    public void pause() {
        setState(RecordState.PAUSE);
    }

    public void resume() {
        setState(RecordState.RECORDING);
        worker.execute(this::record);
    }

    public void stop() {
        setState(RecordState.STOP);
        worker.execute(this::makeFile);
    }

    private void setState(RecordState newState) {
        state = newState;
        if (showLog) {
            Log.d(TAG, "state: " + newState);
        }
        mainHandler.post(() -> {
            if (recordStateListener != null) {
                recordStateListener.onStateChange(newState);
            }
        });
    }

    /**
     * Appends samples to the PCM file until the state leaves RECORDING.
     */
    private void record() {
        // Rate, channels and encoding are fixed constants in this stub, whereas the library reads
        // them from a RecordConfig whose values can be set.
        int bufferSize = AudioRecord.getMinBufferSize(RecordConfig.SAMPLE_RATE, RecordConfig.CHANNEL_CONFIG, RecordConfig.ENCODING);
        AudioRecord audioRecord = null;
        try (OutputStream out = new FileOutputStream(pcmFile, true)) {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, RecordConfig.SAMPLE_RATE,
                    RecordConfig.CHANNEL_CONFIG, RecordConfig.ENCODING, bufferSize);
            audioRecord.startRecording();
            short[] samples = new short[bufferSize / 2];
            ByteBuffer bytes = ByteBuffer.allocate(bufferSize).order(ByteOrder.LITTLE_ENDIAN);
            while (state == RecordState.RECORDING) {
                int read = audioRecord.read(samples, 0, samples.length);
                if (read < 0) {
                    throw new IOException("AudioRecord.read returned " + read);
                }
                bytes.clear();
                bytes.asShortBuffer().put(samples, 0, read);
                out.write(bytes.array(), 0, read * 2);
                int soundSize = soundSize(samples, read);
                mainHandler.post(() -> {
                    if (recordSoundSizeListener != null) {
                        recordSoundSizeListener.onSoundSize(soundSize);
                    }
                });
            }
        } catch (Exception e) {
            fail(e);
        } finally {
            if (audioRecord != null) {
                audioRecord.release();
            }
        }
    }

    /**
     * The RMS level in dB, scaled to 0..100.
     */
    private static int soundSize(short[] samples, int count) {
        if (count == 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < count; i++) {
            sum += samples[i] * samples[i];
        }
        double rms = Math.sqrt(sum / count);
        return rms < 1 ? 0 : (int) (20 * Math.log10(rms) * 100 / MAX_DB);
    }

    /**
     * Writes the PCM file as a timestamp-named WAV into the record dir, reports it, then FINISH.
     */
    private void makeFile() {
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date())
                + config.getFormat().getExtension();
        File dir = new File(config.getRecordDir());
        dir.mkdirs();
        File result = new File(dir, name);
        try (InputStream in = new FileInputStream(pcmFile); OutputStream out = new FileOutputStream(result)) {
            out.write(wavHeader(pcmFile.length()));
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            fail(e);
            return;
        }
        pcmFile.delete();
        mainHandler.post(() -> {
            if (recordResultListener != null) {
                recordResultListener.onResult(result);
            }
        });
        setState(RecordState.FINISH);
    }

    private static byte[] wavHeader(long dataLength) {
        int channels = 1;
        int bitsPerSample = 16;
        int byteRate = RecordConfig.SAMPLE_RATE * channels * bitsPerSample / 8;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt((int) (dataLength + 36)).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(RecordConfig.SAMPLE_RATE).putInt(byteRate)
                .putShort((short) (channels * bitsPerSample / 8)).putShort((short) bitsPerSample);
        header.put("data".getBytes()).putInt((int) dataLength);
        return header.array();
    }

    private void fail(Exception e) {
        Log.e(TAG, "record failed", e);
        setState(RecordState.IDLE);
        mainHandler.post(() -> {
            if (recordStateListener != null) {
                recordStateListener.onError(e.getMessage());
            }
        });
    }
}
