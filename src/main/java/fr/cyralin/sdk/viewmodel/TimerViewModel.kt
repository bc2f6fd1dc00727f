/*
 * Publishes the current local date and time as text through timeFlow, which starts empty. A lazily
 * built CountDownTimer ticks every SECOND, and on each tick it reads a fresh Calendar and formats
 * it for the language. French gets day-month-year with a 24-hour clock and colons, and other
 * languages get month-day-year with a 12-hour clock, dots and am/pm. startTimer starts the timer,
 * stopTimer cancels it, and onCleared cancels it only if it was ever created.
 */
package fr.cyralin.sdk.viewmodel

import android.os.CountDownTimer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import fr.cyralin.sdk.domain.local.IsicLanguage

import java.util.Calendar

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class TimerViewModel(private val language: IsicLanguage) : ViewModel() {
    private val _timeFlow = MutableStateFlow("")
    val timeFlow: Flow<String> = _timeFlow.asStateFlow()

    private var job: Job? = null

    /**
     * Lazy, so onCleared can test isInitialized and never builds a timer just to cancel it.
     */
    private val timer: Lazy<CountDownTimer> = lazy {
        // A Long.MAX_VALUE duration means the countdown in practice never reaches onFinish.
        object : CountDownTimer(Long.MAX_VALUE, SECOND) {
            override fun onTick(millisUntilFinished: Long) {
                val instance = Calendar.getInstance()
                // Pads to two digits, so 5 becomes "05".
                val date = instance.get(Calendar.DAY_OF_MONTH).toString().let {
                    if (it.length == 1) "0$it"
                    else it
                }
                // Calendar.MONTH counts from zero, so the raw value 2 becomes "03".
                val month = (instance.get(Calendar.MONTH) + 1).toString().let {
                    if (it.length == 1) "0$it"
                    else it
                }
                val minute = instance.get(Calendar.MINUTE).toString().let {
                    if (it.length == 1) "0$it"
                    else it
                }
                val second = instance.get(Calendar.SECOND).toString().let {
                    if (it.length == 1) "0$it"
                    else it
                }

                // For example, 14:05:09 appears as "14:05:09" in French and as "2.05.09 pm"
                // otherwise.
                val frTime: String =
                    if (language.language == IsicLanguage.FRENCH.language) {
                        val hour = instance.get(Calendar.HOUR_OF_DAY).toString().let {
                            if (it.length == 1) "0$it"
                            else it
                        }
                        "$date-$month-${instance.get(Calendar.YEAR)} $hour:$minute:$second"
                    } else {
                        // HOUR is 0 at noon and midnight, so it is shown as 12. It is not padded,
                        // so nine o'clock shows as "9".
                        val hour = instance.get(Calendar.HOUR).let { if (it == 0) 12 else it }.toString()
                        // AM_PM is 1 after noon.
                        val am = (instance.get(Calendar.AM_PM) == 1).let { isPm ->
                            if (isPm) "pm" else "am"
                        }
                        "$month-$date-${instance.get(Calendar.YEAR)} $hour.$minute.$second $am"
                    }

                _timeFlow.value = frTime
            }

            override fun onFinish() = Unit
        }
    }

    fun startTimer() {
        job = viewModelScope.launch {
            timer.value.start()
        }
    }

    fun stopTimer() {
        job?.cancel()
        // Calling this before startTimer still creates the timer and then cancels it.
        timer.value.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        if (timer.isInitialized()) timer.value.cancel()
    }
}
