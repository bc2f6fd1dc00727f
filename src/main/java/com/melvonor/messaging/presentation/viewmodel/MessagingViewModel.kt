/*
 * Exposes messaging lists to the UI as LiveData and sends read receipts and answers through
 * MessagingUseCase with RxJava. The list streams come from the use case and are mapped item by
 * item to MessagingUi. The send methods convert a MessagingUi back to a domain object, run the
 * call on the io scheduler and, except for read receipts, report the outcome through two LiveData
 * fields. Every subscription passes through the disposable setter into one CompositeDisposable
 * that onCleared disposes.
 */
package com.melvonor.messaging.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.melvonor.messaging.R
import com.melvonor.messaging.domain.usecase.MessagingUseCase
import com.melvonor.messaging.presentation.mapper.MessagingDomainMapper
import com.melvonor.messaging.presentation.model.MessagingUi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MessagingViewModel(private val useCase: MessagingUseCase) : ViewModel() {

    /**
     * The LiveData map runs again on every list the use case emits, turning each domain message
     * into a MessagingUi.
     */
    val onMessaging = useCase.getMessagingSortedByAnswerAndDate().map { messagings ->
        messagings.map(MessagingDomainMapper::mapMessagingToUi)
    }

    val onDashboardMessaging = useCase.getUnreadMessaging().map { messagings ->
        messagings.map(MessagingDomainMapper::mapMessagingToUi)
    }

    /**
     * Unlike onDashboardMessaging, this exposes the unread list unmapped, as domain objects.
     */
    val badgeCountMessaging = useCase.getUnreadMessaging()

    /**
     * Holds a string resource id to show after an answer is saved; null means nothing is pending.
     */
    private val _onMessagingSuccess = MutableLiveData<Int?>()
    val onMessagingSuccess: LiveData<Int?> get() = _onMessagingSuccess

    private val _onMessagingError = MutableLiveData<String?>()
    val onMessagingError: LiveData<String?> get() = _onMessagingError

    private val disposables = CompositeDisposable()

    /**
     * Holds the latest subscription; each one set here is also added to disposables, and
     * onCleared disposes them all.
     */
    private var disposable: Disposable? = null
        set(value) {
            field = value
            value?.let { disposables.add(it) }
        }

    fun sendReadConfirmation(messagingUi: MessagingUi) {
        Log.d("TAG", "sendReadConfirmation: ")
        // Messages already marked read are skipped. The result is not observed, so no success or
        // error is posted: a read that fails is kept for the read worker.
        if (!messagingUi.read) {
            // onErrorComplete turns any failure into completion, so this subscribe() without an
            // error handler never receives an error.
            disposable = useCase.sendRead(MessagingDomainMapper.mapMessagingToDomain(messagingUi))
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe()

        }

    }

    fun sendSimpleMessageAnswer(messagingUi: MessagingUi) {
        // Setting LiveData.value must happen on the main thread, hence observeOn; all three answer
        // methods post the same thanks string on success.
        disposable = useCase.saveMessagingSimpleMessageAnswer(MessagingDomainMapper.mapMessagingToDomain(messagingUi))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _onMessagingSuccess.value = R.string.messaging_thanks_content_label
            }, {
                // A throwable without a message posts the text "null", because toString is called
                // on the nullable message.
                _onMessagingError.value = it.message.toString()
            })
    }

    fun sendMultipleChoiceResponse(messagingUi: MessagingUi, choiceId: Int) {
        disposable = useCase.sendMultipleChoiceResponse(MessagingDomainMapper.mapMessagingToDomain(messagingUi), choiceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _onMessagingSuccess.value = R.string.messaging_thanks_content_label
            }, {
                _onMessagingError.value = it.message.toString()
            })
    }

    fun sendOpenQuestionResponse(messagingUi: MessagingUi, response: String) {
        disposable = useCase.sendOpenQuestionResponse(MessagingDomainMapper.mapMessagingToDomain(messagingUi), response)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _onMessagingSuccess.value = R.string.messaging_thanks_content_label
            }, {
                _onMessagingError.value = it.message.toString()
            })
    }


    /**
     * LiveData hands its latest value to each new observer, so resetting to null keeps a
     * re-attached screen from showing the thanks message again.
     */
    fun onMessagingSuccess() {
        _onMessagingSuccess.value = null
    }

    override fun onCleared() {
        // Disposing the composite stops any pending send; a disposed CompositeDisposable also
        // disposes anything added afterwards.
        disposables.dispose()
        super.onCleared()
    }

}
