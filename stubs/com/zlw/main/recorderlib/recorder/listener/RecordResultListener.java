// Small stand-in for ZlwAudioRecorder's RecordResultListener (com.zlw.main.recorderlib), written for this app.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

/**
 * Receives the finished recording, on the main thread.
 */
public interface RecordResultListener {

    void onResult(File result);
}
