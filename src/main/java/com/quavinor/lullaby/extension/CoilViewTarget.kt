/*
 * Shows Coil request results as a view's background instead of image content, and ties an
 * animatable background to a lifecycle. The Coil callbacks for placeholder, error and success all
 * go through setDrawable. It stops the outgoing animatable, swaps the background, then re-checks
 * animation. Lifecycle onStart and onStop flip isStarted and re-check as well. An animation runs
 * only while isStarted is true, so it never starts unless the target observes a lifecycle. Targets
 * on the same view compare equal.
 */
package com.quavinor.lullaby.extension

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.target.Target
import coil.transition.TransitionTarget

class CoilViewTarget(override val view: View): Target, TransitionTarget, DefaultLifecycleObserver {

    /**
     * Tracks whether the observed lifecycle is between ON_START and ON_STOP; it starts false.
     */
    private var isStarted = false

    override val drawable: Drawable?
        get() = view.background

    override fun onStart(placeholder: Drawable?) {
        setDrawable(placeholder)
    }

    override fun onError(error: Drawable?) {
        setDrawable(error)
    }

    override fun onSuccess(result: Drawable) {
        setDrawable(result)
    }

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    protected fun setDrawable(drawable: Drawable?) {
        (view.background as? Animatable)?.stop()
        view.background = drawable
        updateAnimation()
    }

    /** Start or stop the drawables [Animatable] based on the view's lifecycle state. */
    protected fun updateAnimation() {
        val animatable = view.background as? Animatable ?: return
        if (isStarted) animatable.start() else animatable.stop()
    }

    override fun equals(other: Any?) = this === other || other is CoilViewTarget && view == other.view

    override fun hashCode() = view.hashCode()

    override fun toString() = "CoilViewTarget(view=$view)"
}
