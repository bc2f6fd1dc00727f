/*
 * Runs a problem-report form that collects a title, a type from a dropdown, a typed location, an
 * optional comment, photos and device coordinates, and copies every edit into an activity-scoped
 * ProblemReportViewModel. Navigation arguments decide which parts exist: the photo slot count,
 * whether the location button appears, the report types and their ids, and whether statistic
 * events are sent. Photos go from a camera permission check to a temporary file, then to the
 * camera, then get resized and encoded as PNG base64 data URIs for the adapter and the view model.
 * Coordinates go from a permission check to a settings check, a brief location request and a read
 * of the last known location. Submitting checks the view model's wait timer and the field rules,
 * posts the report, and the response observer shows a message and resets the form on success.
 */
package com.melvonor.problemreport.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.data.dataremote.exceptions.NotValidCodeException
import com.melvonor.core.data.dataremote.exceptions.OnWaitCodeException
import com.melvonor.core.data.dataremote.exceptions.UnKnowCodeException
import com.melvonor.core.extensions.empty
import com.melvonor.core.permissions.PermissionsHelper
import com.melvonor.core.presentation.TakePictureManager
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.core.presentation.extensions.resize
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.problemreport.R
import com.melvonor.problemreport.databinding.FormDialogWarningBinding
import com.melvonor.problemreport.databinding.FragmentProblemReportStaticBinding
import com.melvonor.problemreport.presentation.adapter.PictureAdapter
import com.melvonor.problemreport.presentation.models.ProblemReportResponseUi
import com.melvonor.problemreport.presentation.viewmodels.ProblemReportViewModel
import com.melvonor.problemreport.presentation.viewmodels.factories.ProblemReportViewModelFactory
import com.melvonor.problemreport.utils.navargs.ProblemReportStaticFragmentArgs
import com.melvonor.problemreport.utils.statistic.ReportProblemClickStatSender
import com.melvonor.problemreport.utils.statistic.ReportProblemGetLocationStatSender
import com.melvonor.problemreport.utils.statistic.ReportProblemOnSendStatSender
import com.melvonor.problemreport.utils.statistic.ReportProblemTakePictureStatSender
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

class ProblemReportStaticFragment : Fragment() {

    /**
     * Both bindings are set in onCreateView and cleared in onDestroyView, so location callbacks
     * that finish later check _binding for null before touching views.
     */
    private var _binding: FragmentProblemReportStaticBinding? = null
    private var _dialogBinding: FormDialogWarningBinding? = null

    /**
     * Reading args needs a navigation controller holding these arguments, so onCreate and
     * onCreateView test ProblemReportStaticFragmentArgs first and skip all setup when it fails.
     */
    private val args: ProblemReportStaticFragmentArgs by lazy {
        ProblemReportStaticFragmentArgs.fromNavController(findNavController())
    }
    /**
     * The labels keep the order of args.reportTypes, and a dropdown position is used as an index
     * into args.reportTypeIds, so both argument lists must have the same length and order.
     */
    private val reportType: List<String> by lazy {
        args.reportTypes.map {
            getString(it)
        }
    }
    /**
     * Used both as the visible counter limit and as the default maximum length in the validators,
     * so changing it moves both together.
     */
    private val counterMaxCharacter = 150

    private val pictureManager by lazy { TakePictureManager(requireContext()) }
    private val pictureAdapter: PictureAdapter by lazy {
        // The callback gets the adapter's new count and resends the adapter's whole base64 list,
        // so the view model holds exactly the pictures still shown.
        PictureAdapter(args.pictureCount) { count ->
            // A removed picture leaves the report as well as the list.
            setPictureCounter(count)
            viewModel.setPictures(pictureAdapter.getBase64())
        }
    }

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val dialogBinding get() = _dialogBinding!!

    /**
     * Holds the temporary file URI from takePicture until the camera result arrives, because the
     * TakePicture contract only reports success or failure.
     */
    private var currentTmpUri: Uri? = null

    /**
     * This is a fragment field and not part of the view, so it survives view recreation and keeps
     * the warning from showing again even when dialogState emits false once more.
     */
    private var warningDialogShown = false
    private val warningDialog by lazy {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.report_popup_warning_label)
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.report_warning_confirm) { _, _ ->
                // Remember the choice only when the switch is checked
                if (dialogBinding.formWarningDialogSwitch.isChecked) {
                    // Nothing is stored when the switch is off, so dialogState keeps its value and
                    // only this flag keeps the dialog from reappearing in this fragment instance.
                    viewModel.setDialogState(true)
                }
            }
            .setCancelable(false)
    }

    private val dropDownTypeAdapter by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.form_dropdown_item,
            reportType
        )
    }

    /**
     * The factory runs only on first access and the view model is scoped to the activity, so the
     * first fragment that touches it fixes the config, repository and recall delay for every later
     * user.
     */
    private val viewModel: ProblemReportViewModel by activityViewModels {
        ProblemReportViewModelFactory(
            requireContext(),
            args.remoteConfigObject,
            RepositoryProvider(
                requireContext(),
                args.loginConfig
            ).loginRefreshTokenRepository,
            args.timeBeforeRecall
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The click statistic is sent once per fragment creation, and only when arguments are
        // present and allow statistics.
        if (ProblemReportStaticFragmentArgs.isInstanceOf(findNavController()) && args.isAbleToSendDisplayEventStatus) {
            ReportProblemClickStatSender().send()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProblemReportStaticBinding.inflate(inflater, container, false)
        // Both layouts are inflated before the arguments check, so binding.root can be returned
        // even when no setup follows.
        _dialogBinding = FormDialogWarningBinding.inflate(inflater, container, false)

        // Without arguments the bare layout is returned with no listeners, observers or menu
        // items.
        if (ProblemReportStaticFragmentArgs.isNotInstanceOf(findNavController())) return binding.root

        initBottomBar()
        initTitle()
        initTypeDropDown()
        initLocation()
        initComment()
        initPicture()
        initSubmitButton()
        initPopup()
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the bindings before calling super makes sure no view reference outlives the
        // view.
        _dialogBinding = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The temporary picture file is removed only when the fragment itself is destroyed, so a
        // capture in progress survives view recreation.
        pictureManager.cleanTmpFile()
        super.onDestroy()
    }


    /**
     * Adds the photo item first and the location item second, because addLocationToData updates
     * the last menu item's icon.
     */
    private fun initBottomBar() {
        with(binding.formBottomAppBar) {
            if (args.pictureCount > 0) {
                with(menu.add("photo")) {
                    icon = ContextCompat.getDrawable(context, R.drawable.ic_add_a_photo)
                    setOnMenuItemClickListener {
                        if (PermissionsHelper(requireContext()).hasCameraPermission()) {
                            takePicture()
                        } else {
                            requestCameraPermission.launch(Manifest.permission.CAMERA)
                        }
                        true
                    }
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
            }
            if(args.enableLocationButton) {
                with(menu.add("location")) {
                    icon =
                        ContextCompat.getDrawable(context, com.melvonor.core.R.drawable.ic_location_off)
                    setOnMenuItemClickListener {
                        // Acts as a toggle: if either coordinate is missing it fetches a location,
                        // after checking or requesting permission, otherwise it clears the stored
                        // coordinates.
                        if (viewModel.problemReport.value?.latitude == null || viewModel.problemReport.value?.longitude == null) {
                            if (PermissionsHelper(requireContext()).hasAccessFineLocationPermission()) {
                                takeLastLocation()
                            } else {
                                requestLocationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                            }
                        } else {
                            addLocationToData(null)
                        }

                        true
                    }
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
            }
        }
    }

    private fun initTitle() {
        with(binding.titleInputText) {
            initCounter(this)
            editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Each edit is sent to the view model right away, so canSubmit validates the
                    // view model's copy and not the widget text.
                    viewModel.setTitle(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // NOOP
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // NOOP
                }
            })
        }
    }

    /**
     * If the type field's editText is not an AutoCompleteTextView, no adapter or listener is
     * attached.
     */
    private fun initTypeDropDown() {
        (binding.typeInputText.editText as? AutoCompleteTextView)?.apply {
            setAdapter(dropDownTypeAdapter)
            onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                viewModel.setType(args.reportTypeIds[position])
            }
        }
    }

    private fun initLocation() {
        with(binding.locationInputText) {
            initCounter(this)
            editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.setLocation(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // NOOP
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // NOOP
                }
            })
        }
    }

    private fun initComment() {
        with(binding.commentInputText) {
            initCounter(this)
            editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.setDescription(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // NOOP
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // NOOP
                }
            })
        }

    }

    private fun initSubmitButton() {
        // Each timer emission installs a new click listener, so a click always compares against
        // the latest timer, read as the epoch millisecond until which sending is blocked.
        viewModel.timerReport.observe(viewLifecycleOwner) { timer ->
            with(binding.formFabSubmit) {
                setOnClickListener {
                    // For example, a timer set 90000 ms ahead shows a wait message of one minute
                    // instead of posting.
                    if (timer != null && timer >= System.currentTimeMillis()) {
                        showWaitSnackBar(timer - System.currentTimeMillis())
                    } else {
                        // Statistic and post happen only after every field check passes.
                        if (canSubmit()) {
                            if (args.isAbleToSendDisplayEventStatus) ReportProblemOnSendStatSender().send()
                            viewModel.postProblemReport()
                        }
                    }
                }
            }
        }

        // A null that arrives right after a handled response only clears this flag. Any other
        // null, such as one delivered when the observer first attaches, clears the report data
        // through resetProblemReport.
        var responseHandled = false
        viewModel.onProblemReportResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                // Success clears the form and restarts the wait timer. A wait-code response also
                // refreshes the timer, while an invalid-code response keeps the form so it can be
                // corrected.
                if (it.code() == ProblemReportResponseUi.SUCCESS_CODE) {
                    snackBar(R.string.report_submit_success)
                    resetForm()
                    viewModel.updateTimerReport()
                } else if (it is NotValidCodeException) snackBar(R.string.report_submit_not_valid)
                else if (it is OnWaitCodeException) {
                    snackBar("${getString(R.string.report_label)}\n${getString(R.string.report_wait_generic_label)}")
                    viewModel.updateTimerReport()
                } else if (it is UnKnowCodeException) snackBar(R.string.report_submit_failure)
                responseHandled = true
                // Resetting the response keeps one result from being shown again.
                viewModel.resetProblemReportResponse()
            } else if (responseHandled)
                responseHandled = false
            else
                viewModel.resetProblemReport()
        }
        // Errors are only logged under TAG, with the message taken from the pair's second value.
        viewModel.onProblemReportFail.observeError(requireActivity(), viewLifecycleOwner) {
            Log.w(TAG, it.second)
        }
    }

    private fun initPicture() {
        // With zero picture slots the photo section is hidden, which matches initBottomBar
        // skipping the camera item.
        if (args.pictureCount > 0) {
            with(binding.pictureRecyclerView) {
                adapter = pictureAdapter
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            }
            setPictureCounter()
        } else {
            binding.pictureTextView.visibility = View.GONE
            binding.pictureContainer.visibility = View.GONE
        }
    }

    private fun setPictureCounter(currentValue: Int = 0) {
        with(binding.formPhotosCounter) {
            // For example, two pictures out of three slots shows "2/3".
            text = "$currentValue/${args.pictureCount}"
        }
    }

    private fun initCounter(inputText: TextInputLayout) {
        with(inputText) {
            // The counter is shown only for a positive limit, but the limit is still applied as
            // the maximum length.
            isCounterEnabled = counterMaxCharacter > 0
            counterMaxLength = counterMaxCharacter
        }
    }

    // Take picture control
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess ->
        if (isSuccess) {
            // If no temporary URI was recorded, a successful capture is ignored.
            currentTmpUri?.let {
                // Resize image
                val bitmap = ImageDecoder.decodeBitmap(
                    ImageDecoder.createSource(requireContext().contentResolver, it)
                ).resize(800)

                // Prepare base 64 string
                val outputStream = ByteArrayOutputStream()
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

                val base64 = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
                // The data URI prefix is added here, so each adapter entry is a complete image/png
                // data URI.
                val imageBase64String = "data:image/png;base64,$base64"
                // addItem returns the new picture count, which updates the counter before the full
                // list is sent to the view model.
                setPictureCounter(pictureAdapter.addItem(it, imageBase64String))

                viewModel.setPictures(pictureAdapter.getBase64())
            }
        }
    }

    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                takePicture()
            } else {
                // A denial shows a snackbar that stays until dismissed and links to the app's
                // system settings.
                snackBarWithRedirect(R.string.report_camera_permission_declined)
            }
        }

    private fun takePicture() {
        // launchWhenStarted waits until the fragment is at least STARTED before creating the file
        // and opening the camera, since launching the camera needs an active lifecycle.
        lifecycleScope.launchWhenStarted {
            // Generate a tmp file
            val uri = pictureManager.generateTmpFile()
            // Stored before launching so the result callback can decode this exact file.
            currentTmpUri = uri

            if (args.isAbleToSendDisplayEventStatus) ReportProblemTakePictureStatSender().send()
            takePictureLauncher.launch(uri)
        }
    }

    // Location control
    private val requestLocationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                takeLastLocation()
            } else {
                snackBarWithRedirect(R.string.report_location_permission_declined)
            }
        }

    private fun takeLastLocation() {
        try {
            // Fetches only when both coordinates are null. If either one is set, the stored
            // coordinates are cleared.
            if (viewModel.problemReport.value?.latitude == null && viewModel.problemReport.value?.longitude == null) {
                // The request asks for high accuracy with a five-second interval and a one-second
                // minimum interval, and ends after one second.
                val locationRequestBuilder = LocationRequest.Builder(locationIntervalDuration)

                if (args.isAbleToSendDisplayEventStatus) ReportProblemGetLocationStatSender().send()

                locationRequestBuilder.apply {
                    setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                    setDurationMillis(TimeUnit.SECONDS.toMillis(1))
                    setMinUpdateIntervalMillis(TimeUnit.SECONDS.toMillis(1))
                }

                locationRequestBuilder.build().let { locationRequest ->
                    val locationCallback = object : LocationCallback() {}
                    LocationServices.getSettingsClient(requireActivity())
                        .checkLocationSettings(
                            LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
                                .build()
                        )
                        .addOnSuccessListener {
                            // The settings check finishes later, so the view may be gone by then;
                            // in that case the request is dropped.
                            if (_binding != null) onLocationServicesSuccess(
                                locationRequest,
                                locationCallback
                            )
                        }
                        .addOnFailureListener { onLocationServicesFailure(it) }
                        .addOnCompleteListener { }
                }
            } else {
                addLocationToData(null)
            }
        } catch (ex: SecurityException) {
            // A missing location permission surfaces here and is only printed, so the form stays
            // as it was.
            ex.printStackTrace()
        }
    }

    /**
     * Every path to this method first confirms fine location permission, either by a check or by a
     * granted request.
     */
    @SuppressLint("MissingPermission")
    private fun onLocationServicesSuccess(
        locationRequest: LocationRequest,
        locationCallBack: LocationCallback
    ) {
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest, locationCallBack, Looper.getMainLooper()
        )
            .addOnCompleteListener {
                // Stop the current location request, to only have one single result
                fusedLocationProviderClient.removeLocationUpdates(
                    locationCallBack
                )
            }
            .addOnSuccessListener {
                fusedLocationProviderClient.lastLocation
                    .addOnCompleteListener { }
                    .addOnSuccessListener {
                        // If lastLocation yields null, the null path of addLocationToData runs and
                        // clears the coordinates.
                        if (_binding != null) addLocationToData(it)
                    }
                    .addOnFailureListener { }
            }
            .addOnFailureListener {
            }

    }

    private fun onLocationServicesFailure(it: Exception) {
        // Only resolvable settings failures show a message, and the popup only informs without
        // starting a resolution. Any other failure is ignored without notice.
        if (it is ResolvableApiException) {
            // Ask the user to fix the location settings through a popup
            try {
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setCancelable(false)
                    setMessage(R.string.report_popup_playservices_label)
                    setNeutralButton(com.melvonor.core.R.string.generic_ok) { dialog, _ ->
                        dialog.cancel()
                    }
                }.show()
            } catch (sendEx: IntentSender.SendIntentException) {
                // Ignore the error.
            }
        }
    }

    /**
     * Updates the last menu item's icon, optionally shows a message, and stores the coordinates as
     * strings, or clears both with nulls. resetForm passes false to stay silent.
     */
    private fun addLocationToData(location: Location?, hasToShowSnackBar: Boolean = true) {
        if (location != null) {
            with(binding.formBottomAppBar.menu) {
                getItem(size() - 1).icon = ContextCompat.getDrawable(
                    requireContext(),
                    com.melvonor.core.R.drawable.ic_location_on
                )
            }
            if (hasToShowSnackBar) snackBar(R.string.report_location_added)
            viewModel.setLatLng(location.latitude.toString(), location.longitude.toString())
        } else {
            with(binding.formBottomAppBar.menu) {
                getItem(size() - 1).icon = ContextCompat.getDrawable(
                    requireContext(),
                    com.melvonor.core.R.drawable.ic_location_off
                )
            }
            if (hasToShowSnackBar) snackBar(R.string.report_location_removed)
            viewModel.setLatLng(null, null)
        }
    }

    private fun showWaitSnackBar(remaining: Long) {
        // Minutes are rounded down and zero becomes one, so 150000 ms shows 2 minutes and 30000 ms
        // shows 1.
        val remainingMinutes = (remaining / 1000 / 60).toInt().let {
            if (it == 0) 1
            else it
        }

        snackBar(
            "${getString(R.string.report_label)}\n${resources.getQuantityString(
                com.melvonor.problemreport.R.plurals.report_wait_label,
                remainingMinutes,
                remainingMinutes
            )}"
        )
    }

    /**
     * Used for messages built from text that can run several lines, so the text view allows up to
     * five lines and the default duration is long.
     */
    private fun snackBar(text: String, duration: Int = Snackbar.LENGTH_LONG) {
        with(binding.formFabSubmit) {
            val snackbar = Snackbar.make(
                this,
                text,
                duration
            )
            val layout: View = snackbar.view
            layout.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).setMaxLines(
                5
            )
            // Anchoring to the submit button keeps the snackbar above the button instead of
            // covering it.
            snackbar.setAnchorView(this).show()
        }
    }

    /**
     * Same layout as the text version, but the default duration is short.
     */
    private fun snackBar(@StringRes text: Int, duration: Int = Snackbar.LENGTH_SHORT) {
        with(binding.formFabSubmit) {
            val snackbar = Snackbar.make(
                this,
                text,
                duration
            )
            val layout: View = snackbar.view
            layout.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).setMaxLines(
                5
            )
            snackbar.setAnchorView(this).show()
        }
    }

    private fun snackBarWithRedirect(@StringRes text: Int) {
        with(binding.formFabSubmit) {
            Snackbar.make(
                this,
                text,
                Snackbar.LENGTH_INDEFINITE
            )
                .setAnchorView(this)
                .setAction(R.string.report_settings_label) {
                    // Opens this app's system settings page so a denied permission can be granted
                    // by hand.
                    val myAppSettings = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireActivity().packageName, null)
                    )
                    startActivity(myAppSettings)
                }
                .show()
        }
    }

    private fun resetForm() {
        // setText runs the text watchers, which push empty strings into the view model before the
        // final reset.
        binding.titleInputText.editText?.setText(String.empty)
        binding.typeInputText.editText?.setText(String.empty)
        binding.locationInputText.editText?.setText(String.empty)
        binding.commentInputText.editText?.setText(String.empty)
        // Coordinates are cleared without a snackbar so only the success message shows.
        if (viewModel.problemReport.value?.latitude != null || viewModel.problemReport.value?.longitude != null) {
            addLocationToData(null, false)
        }
        pictureAdapter.clearItems()
        setPictureCounter()

        // Runs last so the reset is not overwritten by values pushed from the watchers above.
        viewModel.resetProblemReport()
    }

    private fun canSubmit(): Boolean {
        // All four checks run without short-circuiting, so every invalid field shows its error at
        // the same time.
        val title = checkRequireValueFromEditText(
            binding.titleInputText,
            viewModel.problemReport.value?.title
        )

        // The type is checked from the dropdown text, not from the stored id.
        val type = checkRequireValueFromDropdown(binding.typeInputText)

        val location = checkRequireValueFromEditText(
            binding.locationInputText,
            viewModel.problemReport.value?.location
        )

        // The comment is optional and only fails when longer than the limit.
        val comment = checkValueFromEditText(
            binding.commentInputText,
            viewModel.problemReport.value?.description
        )
        return title != null && type != null && location != null && comment != null
    }

    /**
     * Returns the dropdown's Editable when it holds text, and otherwise sets the required error
     * and returns null.
     */
    private fun checkRequireValueFromDropdown(formTextInputLayout: TextInputLayout): Editable? {
        var userInput: Editable? = null
        val hasValue =
            (formTextInputLayout.editText as? AutoCompleteTextView)?.text?.let {
                return@let (it.isNotEmpty())
            } ?: false

        // First check
        if (!hasValue) {
            formTextInputLayout.error =
                formTextInputLayout.context.getString(R.string.report_warning_required_label)
        } else {
            userInput = formTextInputLayout.editText?.text
            formTextInputLayout.error = null
        }

        return userInput
    }

    private fun checkValueFromEditText(
        formTextInputLayout: TextInputLayout, userInput: String?, lengthMax: Int = counterMaxCharacter
    ): String? {
        var inputString = userInput
        // An empty or null comment passes as an empty string. For example, 151 characters with the
        // limit of 150 returns null and leaves any error text as it was.
        if ((userInput?.length ?: 0) > lengthMax) {
            inputString = null
        } else {
            formTextInputLayout.error = null
            if(inputString == null) inputString = String.empty
        }
        return inputString
    }

    private fun checkRequireValueFromEditText(
        formTextInputLayout: TextInputLayout, userInput: String?, lengthMax: Int = counterMaxCharacter
    ): String? {
        var inputString: String? = null

        when {
            // Null, empty or whitespace-only input fails with the required error.
            userInput.isNullOrBlank() -> {
                formTextInputLayout.error =
                    formTextInputLayout.context.getString(R.string.report_warning_required_label)
            }
            // Too-long input returns null without setting an error, leaving the visible counter to
            // show the overflow.
            userInput.length > lengthMax -> {
            }
            else -> {
                formTextInputLayout.error = null
                inputString = userInput
            }
        }

        return inputString
    }

    private fun initPopup() {
        viewModel.dialogState.observe(viewLifecycleOwner) {
            // A null dialogState shows nothing. Only an explicit false shows the warning, and only
            // once per fragment instance.
            if (it == false && !warningDialogShown) {
                warningDialog.show()
                warningDialogShown = true
            }
        }
    }

    companion object {
        const val TAG = "ProblemReportFragment"
        /**
         * Interval in milliseconds for the location request builder, here 5000.
         */
        private val locationIntervalDuration = TimeUnit.SECONDS.toMillis(5)
    }
}
