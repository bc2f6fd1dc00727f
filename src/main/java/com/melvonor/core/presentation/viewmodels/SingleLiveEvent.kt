package com.melvonor.core.presentation.viewmodels

import android.util.Log

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData whose value reaches an observer at most once per set. The first delivery clears the
 * pending flag.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    internal val mPending = AtomicBoolean(false)

    @MainThread
    fun observe(observer: Observer<T>, owner: LifecycleOwner) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            if (mPending.compareAndSet(true, false)) {
                // compareAndSet lets only one wrapper deliver a given value. Null values are
                // delivered too.
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is set first because super.setValue notifies observers synchronously, and they
        // check it.
        mPending.set(true)
        super.setValue(value)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    fun call() {
        value = null
    }

    companion object {

        private const val TAG = "SingleLiveEvent"
    }
}
