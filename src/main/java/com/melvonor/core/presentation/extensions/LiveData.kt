package com.melvonor.core.presentation.extensions

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/**
 * Hands each error (HTTP code or -1, message) that the view model publishes to [onError], while
 * [owner] is active.
 */
fun LiveData<out Pair<Int, String>?>.observeError(
    activity: Activity,
    owner: LifecycleOwner,
    onError: (Pair<Int, String>) -> Unit
) = observe(owner) { error -> error?.let(onError) }
