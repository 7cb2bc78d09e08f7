// Small stand-in for ZlwAudioRecorder's RecordHelper (com.zlw.main.recorderlib), written for this app:
// only the recorder states; RecordManager does the recording.
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {

    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }
}
