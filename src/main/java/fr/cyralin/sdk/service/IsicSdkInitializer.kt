/*
 * Checks an API key against a remote check service, and only after a positive answer builds the
 * discount service and the card fragment manager. checkSdk launches a coroutine on the given
 * dispatcher that sends the Base64-encoded key and publishes LOADING, SUCCESS or ERROR through
 * checkSdkStatus. The base URL set by the secondary constructor selects the ApiType that both
 * services use. On ON_STOP, closeResources cancels the job and drops both services.
 */
package fr.cyralin.sdk.service

import android.content.Context
import android.util.Base64
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import fr.cyralin.sdk.constants.getCheckUserSdkBaseUrl
import fr.cyralin.sdk.constants.getDiscountBaseUrl
import fr.cyralin.sdk.domain.Status
import fr.cyralin.sdk.domain.local.ApiType
import fr.cyralin.sdk.domain.local.Default
import fr.cyralin.sdk.domain.local.Isic
import fr.cyralin.sdk.domain.local.TooEnjoy
import fr.cyralin.sdk.domain.remote.provideCheckSdkApi
import fr.cyralin.sdk.domain.remote.provideDiscountApi
import fr.cyralin.sdk.domain.remote.repository.CheckSdkRepository
import fr.cyralin.sdk.domain.remote.repository.DiscountRemoteRepositoryImp
import fr.cyralin.sdk.ui.card.DefaultIsicCardFragmentManager
import fr.cyralin.sdk.ui.card.IsicCardFragmentManager
import fr.cyralin.sdk.utils.isTrue
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

private const val ISIC_SDK_INITIALIZER_TAG = "IsicSdkInitializer"

/**
 * apiKey and the context's package name together form the key that checkSdk sends, and dispatcher
 * both runs the check and is handed to DefaultIsicService.
 */
class IsicSdkInitializer  constructor(
    private val apiKey: String,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    context: Context?
) : LifecycleObserver {


    /**
     * constructor with apiBaseUrl
     */
    constructor(
        apiKey: String,
        apiBaseUrl: String,
        context: Context,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) : this(apiKey = apiKey, context = context, dispatcher = dispatcher) {
        // This body runs after the property initializers, so this value replaces the default
        // apiBaseUrl.
        this.apiBaseUrl = apiBaseUrl
    }

    private var apiBaseUrl: String = "https://sdk-api.example/"

    private var job: Job? = null
    /**
     * Built on first use in checkSdk, with the fixed check base URL rather than apiBaseUrl.
     */
    private val checkSdkRepository by lazy {
        CheckSdkRepository(provideCheckSdkApi(getCheckUserSdkBaseUrl()))
    }

    var isicService: IsicService? = null
        private set
    var isicCardService: IsicCardFragmentManager? = null
        private set
    
    /**
     * A null context leaves this blank, which makes checkSdk fail at once.
     */
    private var packageName: String = context?.packageName ?: ""

    /**
     * Starts as LOADING, so isChecked stays false until a check reports success.
     */
    private val _checkSdkStatus = MutableStateFlow<Status>(Status.LOADING)
    val checkSdkStatus = _checkSdkStatus.asStateFlow()

    fun isChecked(): Boolean {
        return _checkSdkStatus.value == Status.SUCCESS
    }

    fun checkSdk() {
        // A blank key or package name gives ERROR with no network call.
        if (apiKey.isBlank() || packageName.isBlank()) {
            _checkSdkStatus.value = Status.ERROR(IllegalStateException())
            return
        }
        // Cancels an earlier check that is still running before starting a new one.
        job?.cancel()
        job = CoroutineScope(dispatcher).launch {
            try {
                _checkSdkStatus.value = Status.LOADING
                checkSdkRepository.checkSdk(getEncodedKey()).collect {
                    // A null response and a false isChecked both give ERROR; on success the
                    // services are created before SUCCESS is published, so they exist when
                    // observers see it.
                    _checkSdkStatus.value = if (it?.isChecked.isTrue()) {
                        createServices()
                        Status.SUCCESS
                    } else {
                        Status.ERROR(IllegalStateException())
                    }
                }
            } catch (e: Exception) {
                // Any exception from the request or from createServices ends as ERROR carrying
                // that exception.
                Log.e("$ISIC_SDK_INITIALIZER_TAG ", e.toString())
                _checkSdkStatus.value = Status.ERROR(e)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun closeResources() {
        dispatcher.cancel()
        job?.cancel()
        // After a stop both services are null until a later checkSdk succeeds again.
        isicService = null
        isicCardService = null
    }

    internal fun createServices(){
        val discountRemoteRepositoryImp =
            DiscountRemoteRepositoryImp(provideDiscountApi(getDiscountBaseUrl(checkApi(apiBaseUrl).url)))
        isicService = DefaultIsicService(
            discountRemoteRepositoryImp = discountRemoteRepositoryImp,
            dispatcher = dispatcher
        )
        this.isicCardService = DefaultIsicCardFragmentManager(baseUrlType = apiBaseUrl, apiType = checkApi(apiBaseUrl))
    }

    /** Base64 of "apiKey:packageName", sent to the sdk check api */
    private fun getEncodedKey(): String {
        // With Base64.DEFAULT the encoded output ends in a line break, and that line break is part
        // of the key sent.
        val string = "$apiKey:$packageName"
        return Base64.encodeToString(
            string.toByteArray(StandardCharsets.UTF_8),
            Base64.DEFAULT
        )
    }

    /**
     * Case-insensitive substring checks run in order, so a URL containing both markers maps to
     * TooEnjoy, and a URL containing neither, such as the default, maps to Default.
     */
    private fun checkApi(apiBaseUrl:String): ApiType {
        return when {
            apiBaseUrl.contains("2enjoy", true) -> TooEnjoy()
            apiBaseUrl.contains("newxt", true) -> Isic()
            else -> Default()
        }
    }
}
