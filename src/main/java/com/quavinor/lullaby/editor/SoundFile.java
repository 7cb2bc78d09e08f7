/*
 * Decodes the first audio track of a file into one growing little-endian PCM buffer. Raw WAV
 * samples are copied straight from MediaExtractor, and other formats go through a MediaCodec
 * decoder. Progress is reported by whole percent of file bytes read. After decoding, the bytes are
 * viewed as shorts, the per-channel sample count and duration are derived, and a gain is computed
 * for each 1024-sample frame. Getters and writers read the fields that readFile fills, so they
 * work only on an instance returned by create. writeFile re-encodes a frame range to AAC through
 * MediaCodec and MediaMuxer, while writeWAVFile writes the same range behind a 44-byte RIFF
 * header.
 */
package com.quavinor.lullaby.editor;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.charset.StandardCharsets;

/**
 * An audio file decoded into 16-bit PCM (channels interleaved), with one gain per frame of
 * {@link #SAMPLES_PER_FRAME} samples for the wave views. Ranges of frames are written as M4A or WAV.
 */
public class SoundFile {

    /**
     * Frame f covers samples f*1024 up to (f+1)*1024 of each channel, so at 44100 Hz a frame lasts
     * about 23 ms.
     */
    private static final int SAMPLES_PER_FRAME = 1024;
    /**
     * Each dequeue waits at most 10 ms, so the codec loops keep switching between feeding input
     * and draining output instead of blocking on either one.
     */
    private static final long TIMEOUT_US = 10000;
    private static final String AAC_MIME = "audio/mp4a-latm";

    private ProgressListener mProgressListener;
    /**
     * Denominator for the progress percent; a length of 0 keeps every report at 0 percent.
     */
    private long mFileSize;
    /**
     * Starts at -1 so that the first report, even one of 0 percent, reaches the listener.
     */
    private int mLastPercent = -1;
    /**
     * Grows while decoding and is set to null once readFile has turned it into mDecodedSamples.
     */
    private ByteBuffer mDecodedBytes;
    /**
     * Its limit counts shorts across all channels, so a stereo file holds two entries per sample.
     */
    private ShortBuffer mDecodedSamples;
    private int mSampleRate;
    private int mChannels;
    // Samples per channel.
    private int mNumSamples;
    /**
     * Rounded up, so a partial last frame still gets a gain.
     */
    private int mNumFrames;
    /**
     * Holds one entry per frame, indexed by frame number.
     */
    private int[] mFrameGains;
    // Exact length in frames, the last frame counted by the part of it that holds samples.
    public float mNumFramesFloat;
    // Microseconds.
    private long mDuration;

    /**
     * Instances come only from create, which fills every field before returning one.
     */
    private SoundFile() {
    }

    /**
     * Decodes the file at path. Returns null when the listener cancels by returning false.
     */
    public static SoundFile create(String path, ProgressListener progressListener)
            throws IOException, InvalidInputException {
        SoundFile soundFile = new SoundFile();
        soundFile.mProgressListener = progressListener;
        // A false result from readFile means the listener cancelled, which gives null; I/O and
        // format errors propagate as exceptions instead.
        return soundFile.readFile(new File(path)) ? soundFile : null;
    }

    public int getNumFrames() {
        return mNumFrames;
    }

    public int[] getFrameGains() {
        return mFrameGains;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getChannels() {
        return mChannels;
    }

    public int getNumSamples() {
        return mNumSamples;
    }

    public long getDuration() {
        return mDuration;
    }

    /**
     * The decoded samples, channels interleaved; read them with absolute gets only.
     */
    public ShortBuffer getSamples() {
        return mDecodedSamples;
    }

    private boolean readFile(File inputFile) throws IOException, InvalidInputException {
        // The length is read up front to serve as the denominator for reportProgress.
        mFileSize = inputFile.length();
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(inputFile.getPath());
            MediaFormat format = null;
            // The format == null test ends the loop at the first audio track, so any later audio
            // tracks are ignored.
            for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                if (trackFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    // Selecting the track is what makes readSampleData return its samples.
                    extractor.selectTrack(i);
                    format = trackFormat;
                }
            }
            if (format == null) {
                throw new InvalidInputException("No audio track in " + inputFile);
            }
            // Both values can still be replaced by the decoder's output format in decode.
            mSampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            mChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            // Room for the whole track when its duration is known; append grows it otherwise.
            int capacity = format.containsKey(MediaFormat.KEY_DURATION)
                    ? (int) (format.getLong(MediaFormat.KEY_DURATION) * mSampleRate / 1000000 + 1) * mChannels * 2
                    : 1 << 20;
            // The buffer is little-endian, so the short view reads the PCM as stored. For example,
            // 10 s of 44100 Hz stereo gives (441000 + 1) * 2 * 2 = 1,764,004 bytes.
            mDecodedBytes = ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN);
            // WAV comes as "audio/raw": its samples already are the PCM, no codec needed.
            boolean finished = MediaFormat.MIMETYPE_AUDIO_RAW.equals(format.getString(MediaFormat.KEY_MIME))
                    ? readRaw(extractor) : decode(extractor, format);
            // On cancel, the finally block still releases the extractor before false is returned.
            if (!finished) {
                return false;
            }
        } finally {
            extractor.release();
        }
        // flip sets the limit to the bytes written and the position to 0, so the view covers
        // exactly the decoded data.
        mDecodedBytes.flip();
        // The view inherits the little-endian order and shares the bytes' content.
        mDecodedSamples = mDecodedBytes.asShortBuffer();
        // Only the short view keeps the data from here on.
        mDecodedBytes = null;
        // For example, 882,000 shorts over 2 channels give 441,000 samples.
        mNumSamples = mDecodedSamples.limit() / mChannels;
        // Without this check, an empty track would leave zero frames and a zero duration.
        if (mNumSamples == 0) {
            throw new InvalidInputException("No audio data in " + inputFile);
        }
        // The 1000000L keeps the product in long; 441,000 samples at 44100 Hz give 10,000,000 µs.
        mDuration = mNumSamples * 1000000L / mSampleRate;
        // Gains need the final mNumSamples and mChannels, so they are computed only after both are
        // known.
        computeFrameGains();
        // This final full report ignores the listener's return value, since decoding is already
        // done.
        mProgressListener.reportProgress(1f);
        return true;
    }

    private boolean readRaw(MediaExtractor extractor) {
        // A 256 KiB buffer is reused for every sample the extractor reads.
        ByteBuffer sample = ByteBuffer.allocate(1 << 18);
        long totalRead = 0;
        while (true) {
            sample.clear();
            int size = extractor.readSampleData(sample, 0);
            // readSampleData returns a negative size at the end of the track.
            if (size < 0) {
                return true;
            }
            // Position and limit are set explicitly so that append copies exactly the size bytes
            // just read.
            sample.position(0);
            sample.limit(size);
            append(sample);
            extractor.advance();
            totalRead += size;
            if (!reportProgress(totalRead)) {
                return false;
            }
        }
    }

    /**
     * Input feeding and output draining share one loop. Input stops once end-of-stream has been
     * queued, and output is drained until the end-of-stream flag comes back.
     */
    private boolean decode(MediaExtractor extractor, MediaFormat format) throws IOException {
        MediaCodec codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        try {
            codec.configure(format, null, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long totalRead = 0;
            boolean inputDone = false;
            while (true) {
                if (!inputDone) {
                    // A negative index means no buffer was free within the timeout, so this pass
                    // only drains output.
                    int inIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (inIndex >= 0) {
                        ByteBuffer input = codec.getInputBuffer(inIndex);
                        input.clear();
                        int size = extractor.readSampleData(input, 0);
                        if (size < 0) {
                            // An empty buffer flagged end-of-stream makes the codec flush whatever
                            // it still holds.
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                            totalRead += size;
                            // Cancelling returns straight away, and the finally block releases the
                            // codec.
                            if (!reportProgress(totalRead)) {
                                return false;
                            }
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                // The decoder's own rate and channel count describe the PCM it emits, so they
                // replace the track's values.
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat outputFormat = codec.getOutputFormat();
                    mSampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    mChannels = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                } else if (outIndex >= 0) {
                    ByteBuffer output = codec.getOutputBuffer(outIndex);
                    // clear followed by the offset and limit exposes only the valid bytes of this
                    // output buffer.
                    output.clear();
                    output.position(info.offset);
                    output.limit(info.offset + info.size);
                    append(output);
                    // The buffer goes back to the codec only after append has copied it.
                    codec.releaseOutputBuffer(outIndex, false);
                    // End-of-stream on the output side arrives after all queued input has been
                    // decoded.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        return true;
                    }
                }
            }
        } finally {
            // Runs on success, cancel and exception alike.
            codec.release();
        }
    }

    /**
     * Grows the buffer to the larger of double its capacity and exactly enough room. For example,
     * capacity 1,048,576 at position 1,000,000 with 100,000 incoming becomes 2,097,152.
     */
    private void append(ByteBuffer src) {
        if (mDecodedBytes.remaining() < src.remaining()) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(mDecodedBytes.capacity() * 2,
                    mDecodedBytes.position() + src.remaining())).order(ByteOrder.LITTLE_ENDIAN);
            // flip makes the put copy only the bytes written so far.
            mDecodedBytes.flip();
            bigger.put(mDecodedBytes);
            mDecodedBytes = bigger;
        }
        // put consumes src up to its limit.
        mDecodedBytes.put(src);
    }

    // Reports whole percents of the input file read.
    private boolean reportProgress(long bytesRead) {
        // For example, 512,000 of 2,048,000 bytes gives 25; the result is capped at 100.
        int percent = mFileSize > 0 ? (int) Math.min(100, bytesRead * 100 / mFileSize) : 0;
        // Repeated percents skip the listener, which is therefore asked only when the value
        // changes. A true result means keep going.
        if (percent == mLastPercent) {
            return true;
        }
        mLastPercent = percent;
        return mProgressListener.reportProgress(percent / 100f);
    }

    // Gain of a frame: square root of its loudest sample (channels averaged), so 0 to 181.
    private void computeFrameGains() {
        // For example, 441,000 samples give (441000 + 1023) / 1024 = 431 frames.
        mNumFrames = (mNumSamples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME;
        // The same 441,000 samples give 430.66 here.
        mNumFramesFloat = (float) mNumSamples / SAMPLES_PER_FRAME;
        mFrameGains = new int[mNumFrames];
        for (int frame = 0; frame < mNumFrames; frame++) {
            // The last frame stops at mNumSamples; in the example it holds 680 samples.
            int end = Math.min(mNumSamples, (frame + 1) * SAMPLES_PER_FRAME);
            int gain = 0;
            for (int i = frame * SAMPLES_PER_FRAME; i < end; i++) {
                int value = 0;
                for (int c = 0; c < mChannels; c++) {
                    // Math.abs works on the widened int, so -32768 becomes 32768.
                    value += Math.abs(mDecodedSamples.get(i * mChannels + c));
                }
                gain = Math.max(gain, value / mChannels);
            }
            // The square root compresses the range, so a peak of 10,000 gives 100 and 32,768 gives
            // 181.
            mFrameGains[frame] = (int) Math.sqrt(gain);
        }
    }

    /**
     * Writes numFrames frames from startFrame as AAC in an M4A file.
     */
    public void writeFile(File outputFile, int startFrame, int numFrames) throws IOException {
        int startSample = startFrame * SAMPLES_PER_FRAME;
        // The count is clamped to the samples left. For example, startFrame 430 and numFrames 5 on
        // 441,000 samples give startSample 440,320 and 680 samples, not 5,120.
        int numSamples = Math.min(numFrames * SAMPLES_PER_FRAME, mNumSamples - startSample);
        MediaFormat format = MediaFormat.createAudioFormat(AAC_MIME, mSampleRate, mChannels);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        // The bit rate scales with channels, so stereo gets 128,000 bit/s.
        format.setInteger(MediaFormat.KEY_BIT_RATE, 64000 * mChannels);
        MediaCodec codec = MediaCodec.createEncoderByType(AAC_MIME);
        MediaMuxer muxer = null;
        try {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            muxer = new MediaMuxer(outputFile.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Stays -1 until the encoder's output format is added to the muxer.
            int track = -1;
            int queued = 0;
            boolean inputDone = false;
            while (true) {
                if (!inputDone) {
                    int inIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (inIndex >= 0) {
                        ByteBuffer input = codec.getInputBuffer(inIndex);
                        input.clear();
                        input.order(ByteOrder.LITTLE_ENDIAN);
                        // Takes as many whole samples as fit; for example, an 8,192-byte buffer
                        // holds 2,048 stereo samples.
                        int count = Math.min(input.remaining() / (2 * mChannels), numSamples - queued);
                        // Index of the first interleaved short of the next sample to queue.
                        int from = (startSample + queued) * mChannels;
                        for (int i = from; i < from + count * mChannels; i++) {
                            input.putShort(mDecodedSamples.get(i));
                        }
                        // Timestamps run from the start of the range; 2,048 samples at 44100 Hz
                        // give 46,439 µs.
                        long timeUs = queued * 1000000L / mSampleRate;
                        queued += count;
                        // The end-of-stream flag rides on the last data buffer. When numSamples is
                        // 0, the first buffer is empty and carries the flag.
                        inputDone = queued == numSamples;
                        codec.queueInputBuffer(inIndex, 0, count * 2 * mChannels, timeUs,
                                inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // addTrack has to precede muxer.start, and samples can be written only after
                    // start, so the track is created at the format change.
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                } else if (outIndex >= 0) {
                    // The codec config is already in the track format.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                        ByteBuffer output = codec.getOutputBuffer(outIndex);
                        output.clear();
                        output.position(info.offset);
                        output.limit(info.offset + info.size);
                        muxer.writeSampleData(track, output, info);
                    }
                    // Every output buffer is released, including the skipped ones.
                    codec.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            // stop completes the MP4 file; the finally block then releases both the codec and the
            // muxer.
            muxer.stop();
        } finally {
            codec.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    /**
     * Writes numFrames frames from startFrame as a 16-bit PCM WAV file.
     */
    public void writeWAVFile(File outputFile, int startFrame, int numFrames) throws IOException {
        int startSample = startFrame * SAMPLES_PER_FRAME;
        int numSamples = Math.min(numFrames * SAMPLES_PER_FRAME, mNumSamples - startSample);
        // Size in bytes of the PCM data that follows the header.
        int dataSize = numSamples * mChannels * 2;
        // The canonical PCM WAV header is 44 bytes long.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is 36 plus the data size. The fmt chunk is 16 bytes with format 1 (PCM).
        // For 44100 Hz stereo, the byte rate is 176,400 and the block align is 4.
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) mChannels).putInt(mSampleRate)
                .putInt(mSampleRate * mChannels * 2).putShort((short) (mChannels * 2)).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        // try-with-resources closes the stream even if a write fails.
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            out.write(header.array());
            ByteBuffer chunk = ByteBuffer.allocate(1 << 16).order(ByteOrder.LITTLE_ENDIAN);
            int from = startSample * mChannels;
            for (int i = from; i < from + numSamples * mChannels; i++) {
                // The full check comes before the put, so the final partial chunk is left for the
                // write after the loop.
                if (!chunk.hasRemaining()) {
                    out.write(chunk.array(), 0, chunk.position());
                    chunk.clear();
                }
                chunk.putShort(mDecodedSamples.get(i));
            }
            // Writes the final partial chunk, or nothing when the range is empty.
            out.write(chunk.array(), 0, chunk.position());
        }
    }
}
