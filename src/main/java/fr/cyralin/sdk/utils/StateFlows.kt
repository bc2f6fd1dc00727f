/*
 * Collects a flow only once the lifecycle scope reaches started, discarding the emitted values so
 * only the flow's side effects run.
 */
package fr.cyralin.sdk.utils

import androidx.lifecycle.LifecycleCoroutineScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

fun <T> Flow<T>.launchWhenStarted(lifecycleCoroutineScope: LifecycleCoroutineScope) {
    lifecycleCoroutineScope.launchWhenStarted started@{
        this@launchWhenStarted
            .collect()
    }
}
