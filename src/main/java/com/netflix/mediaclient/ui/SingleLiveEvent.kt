/*
 * LiveData that delivers each set value at most once. setValue raises a pending flag, and the
 * wrapping observer clears it atomically before forwarding. A value is therefore not redelivered
 * when an observer resubscribes, for example after a configuration change.
 */
package com.netflix.mediaclient.ui

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.netflix.mediaclient.Log
import java.util.concurrent.atomic.AtomicBoolean

/**
 * SingleLiveEvent exposes a Mutable LiveData that allows for us to send LiveData that only sends the event once.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // With several observers, the first wrapper to clear the flag gets the value and the rest
        // get nothing.
        if (hasActiveObservers()) {
            Log.w(
                TAG,
                "Multiple observers registered but only one will be notified of changes."
            )
        }

        super.observe(owner) { t ->
            notifyObserver(observer, t)
        }
    }

    private fun notifyObserver(observer: Observer<in T>, t: T) {
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(t)
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    @MainThread
    fun call() {
        // Fires observers with null, for events that carry no data.
        @Suppress("UNCHECKED_CAST")
        setValue(null as T)
    }
}
