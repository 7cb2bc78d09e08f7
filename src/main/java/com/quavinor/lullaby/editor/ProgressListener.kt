package com.quavinor.lullaby.editor

interface ProgressListener {

    /**
     * Reports the progress of an ongoing operation.
     *
     * @param fractionComplete the fraction (0.0 to 1.0) complete.
     */
    fun reportProgress(fractionComplete: Float): Boolean

}
