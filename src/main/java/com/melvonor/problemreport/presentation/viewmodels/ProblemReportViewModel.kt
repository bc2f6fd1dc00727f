/*
 * Holds the problem report being composed on screen and sends it through the use case. Setters
 * write into the one ProblemReportUi held by _problemReport. postProblemReport maps that object to
 * the domain model, runs the request on the IO scheduler and delivers the result on the main
 * thread into onProblemReportResponse and onProblemReportFail. Timer and dialog state are read
 * from and written to the use case directly.
 */
package com.melvonor.problemreport.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel

import com.melvonor.core.data.dataremote.exceptions.HttpCodeException
import com.melvonor.problemreport.domain.usecases.ProblemReportUseCase
import com.melvonor.problemreport.presentation.mappers.ProblemReportDomainMapper
import com.melvonor.problemreport.presentation.models.ProblemReportUi
import com.melvonor.problemreport.presentation.models.ProblemReportResponseUi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ProblemReportViewModel(private val useCase: ProblemReportUseCase, private val timeBeforeRecall: Long) :
    ViewModel() {
    companion object {
        private const val TAG = "ProblemReportViewModel"
    }

    /**
     * Collects each post subscription so that onCleared can dispose of them together.
     */
    private val disposables = CompositeDisposable()

    val timerReport = useCase.getTimerReport()
    val dialogState = useCase.getDialogState()

    private val _problemReport = MutableLiveData(ProblemReportUi())
    val problemReport: LiveData<ProblemReportUi>
        get() = _problemReport

    private val _onProblemReportFail = MutableLiveData<Pair<Int, String>>()
    val onProblemReportFail: LiveData<Pair<Int, String>>
        get() = _onProblemReportFail

    private val _onProblemReportResponse = MutableLiveData<HttpCodeException>()
    val onProblemReportResponse: LiveData<HttpCodeException>
        get() = _onProblemReportResponse.distinctUntilChanged()

    fun postProblemReport() {
        // Nothing is sent while the value is null; otherwise the object is mapped as it stands at
        // this moment.
        problemReport.value?.let { problemReportUi ->
            disposables.add(useCase.postProblemReport(ProblemReportDomainMapper.mapToDomain(problemReportUi))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Success is reported as an HttpCodeException carrying SUCCESS_CODE, so
                        // observers handle a single type for both outcomes.
                        _onProblemReportResponse.value = HttpCodeException(ProblemReportResponseUi.SUCCESS_CODE)
                    },
                    {
                        // HTTP errors also reach onProblemReportResponse; any other error gives
                        // code -1 and leaves that LiveData unchanged.
                        val errorCode = if (it is HttpCodeException) {
                            _onProblemReportResponse.value = it
                            it.code()
                        } else {
                            -1
                        }
                        _onProblemReportFail.value = Pair(errorCode, it.message.toString())
                    }
                ))
        }
    }

    fun setTitle(title: String) {
        // Setters edit the held object in place without reassigning value, so they trigger no
        // observer notification.
        _problemReport.value?.let { it.title = title }
    }

    fun setType(type: String) {
        _problemReport.value?.let { it.kind = type }
    }

    fun setDescription(description: String) {
        _problemReport.value?.let { it.description = description }
    }

    fun setLocation(location: String) {
        _problemReport.value?.let { it.location = location }
    }

    fun setLatLng(latitude: String?, longitude: String?) {
        _problemReport.value?.let {
            it.latitude = latitude
            it.longitude = longitude
        }
    }

    fun setPictures(pictures: List<String>) {
        _problemReport.value?.let { problemReportUi ->
            val list = arrayListOf<String>()
            // Copying into a new list keeps later changes to the caller's list out of the report.
            list.addAll(pictures)
            problemReportUi.pictures = list
        }
    }

    fun updateTimerReport() {
        // Stores an absolute deadline: with now = 1000 ms and timeBeforeRecall = 60000, the use
        // case receives 61000.
        useCase.setTimerReport(System.currentTimeMillis() + timeBeforeRecall)
    }

    fun resetProblemReport() {
        _problemReport.value = ProblemReportUi()
    }

    fun resetProblemReportResponse() {
        _onProblemReportResponse.value = null
    }

    fun setDialogState(state: Boolean) {
        useCase.setDialogState(state)
    }

    override fun onCleared() {
        // Disposing pending requests stops their callbacks from writing into LiveData after the
        // ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }
}
