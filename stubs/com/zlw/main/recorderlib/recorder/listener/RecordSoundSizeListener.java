// Small stand-in for ZlwAudioRecorder's RecordSoundSizeListener (com.zlw.main.recorderlib), written for this app.
package com.zlw.main.recorderlib.recorder.listener;

/**
 * Receives the volume (0..100) while recording, on the main thread.
 */
public interface RecordSoundSizeListener {

    void onSoundSize(int soundSize);
}
