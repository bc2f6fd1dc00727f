/*
 * Creates a TimerViewModel with the given language for any requested class. The cast is unchecked,
 * so asking for another class fails only where the result is used.
 */
package fr.cyralin.sdk.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import fr.cyralin.sdk.domain.local.IsicLanguage

internal class TimerViewModelFactory(private val language: IsicLanguage) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>) = TimerViewModel(language) as T
}
