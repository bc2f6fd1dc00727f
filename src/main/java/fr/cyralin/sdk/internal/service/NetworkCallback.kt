/*
 * Tracks internet connectivity as a StateFlow of Status driven by ConnectivityManager callbacks.
 * The lifecycle owner must add this object as an observer. ON_START then registers it as the
 * default-network callback, and ON_STOP unregisters it. Between those events, onAvailable and
 * onLost write SUCCESS or a new ERROR value into the shared flow, which collectors and
 * isInternetConnectionEnabled read.
 */
package fr.cyralin.sdk.internal.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import fr.cyralin.sdk.domain.Status
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

public class NetworkCallback(private val context: Context) : ConnectivityManager.NetworkCallback(),
    LifecycleObserver {

    /**
     * The flow starts from the active-network check. A connected device starts at LOADING, not
     * SUCCESS, so isInternetConnectionEnabled returns false until onAvailable fires after
     * ON_START.
     */
    private val _isInternetConnectedFlow: MutableStateFlow<Status> = MutableStateFlow(
        if (isInternetEnabled()) {
            Status.LOADING
        } else {
            Status.ERROR()
        }
    )
    public val isInternetConnectedFlow: StateFlow<Status> = _isInternetConnectedFlow.asStateFlow()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public fun connectListener(): Unit = registerNetworkCallback()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public fun disconnectListener(): Unit = removeNetworkCallback()

    public fun isInternetConnectionEnabled(): Boolean = _isInternetConnectedFlow.value == Status.SUCCESS

    override fun onAvailable(network: Network) {
        _isInternetConnectedFlow.value = Status.SUCCESS
    }

    override fun onLost(network: Network) {
        _isInternetConnectedFlow.value = Status.ERROR()
    }

    private fun registerNApiLevelNetworkCallback() {
        val request = NetworkRequest.Builder().build()
        connectivityManager.registerNetworkCallback(request, this)
    }

    private fun registerNetworkCallback() {
        connectivityManager.registerDefaultNetworkCallback(this)
    }

    /**
     * The platform throws IllegalArgumentException when unregistering a callback that is not
     * registered, so ON_STOP depends on a prior ON_START.
     */
    private fun removeNetworkCallback() {
        connectivityManager.unregisterNetworkCallback(this)
    }

    private fun isInternetEnabled(): Boolean {
        return connectivityManager.activeNetworkInfo != null &&
                connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * The manager is looked up from the context on every access, not cached.
     */
    private val connectivityManager: ConnectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
