/*
 * Displays one contact: a darkened header image, the campus as title, a list of contact rows and,
 * when coordinates exist, a static map with a marker. All input comes from intent extras parsed
 * into QuickAccessContactDetailsActivityArgs, which also supply the theme and the toolbar title.
 * onCreate inflates the binding, wires the toolbar and calls initUi, which requests the map
 * asynchronously. The map callback later stores the map and places the marker and camera. A
 * display statistic is sent on each onCreate when the args allow it.
 */
package com.melvonor.quickaccess.presentation

import android.os.Bundle
import android.widget.ImageView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvonor.core.presentation.CoreActivity
import com.melvonor.core.presentation.extensions.displayDarkenedImage
import com.melvonor.quickaccess.R
import com.melvonor.quickaccess.databinding.QuickAccessContactDetailsLayoutBinding
import com.melvonor.quickaccess.presentation.adapter.QuickAccessContactDetailsAdapter
import com.melvonor.quickaccess.utils.navargs.QuickAccessContactDetailsActivityArgs
import com.melvonor.quickaccess.utils.statistic.ContactDetailContactStatSender
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MarkerOptions

class QuickAccessContactDetailsActivity : CoreActivity() {

    /**
     * Lazy because intent extras are read only on first use; themeId and initUi both depend on it.
     */
    private val args: QuickAccessContactDetailsActivityArgs by lazy {
        QuickAccessContactDetailsActivityArgs.fromBundle(intent.extras)
    }

    /**
     * The theme comes from the caller, which passes the host's theme or R.style.AppTheme.
     */
    override val themeId: Int by lazy {
        args.themeId
    }

    private val detailsAdapter by lazy {
        QuickAccessContactDetailsAdapter()
    }
    override lateinit var binding: QuickAccessContactDetailsLayoutBinding

    /**
     * Set only when the map callback fires; it stays null if the map is never requested.
     */
    private var googleMap: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QuickAccessContactDetailsLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.apply {
            title = args.titleWindow
            setNavigationOnClickListener {
                // Finishes the activity, running any shared-element return transition.
                supportFinishAfterTransition()
            }
        }
        initUi()
        if (args.isAbleToSendDisplayEventStatus) {
            ContactDetailContactStatSender().send(this)
        }
    }

    /**
     * Pads the root by the system bars' top and bottom insets and returns the insets unconsumed,
     * so child views still receive them.
     */
    override val onApplyWindowInsetsListener: OnApplyWindowInsetsListener
        get() = OnApplyWindowInsetsListener { _, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            binding.root.apply {
                updatePadding(bottom = systemInsets.bottom, top = systemInsets.top)
            }
            insets
        }

    private fun initUi() {
        // Image priority is the contact's img, then imageUri, then image; if loading fails, the
        // view switches to center crop.
        binding.imageView.displayDarkenedImage(args.contact?.img ?: args.imageUri ?: args.image, onError = {
            binding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        })

        binding.title.text = args.contact?.campus

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@QuickAccessContactDetailsActivity)
            adapter = detailsAdapter
        }
        detailsAdapter.submitList(args.contact?.contactRows)
        // When the map fragment is missing, the safe calls give null, so the elvis branch also
        // runs. The card is therefore hidden both without coordinates and without a
        // SupportMapFragment.
        args.contact?.latLng?.let { latLng ->
            (supportFragmentManager.findFragmentById(R.id.mapView) as? SupportMapFragment)?.getMapAsync(onMapReadyCallback)
        } ?: run {
            binding.mapCardView.isVisible = false
        }
    }

    private val onMapReadyCallback = OnMapReadyCallback { googleMap ->
        this.googleMap = googleMap
        googleMap?.run {
            // The map is static: gestures are off, and only the map toolbar stays enabled.
            uiSettings.run {
                isMapToolbarEnabled = true
                isRotateGesturesEnabled = false
                isTiltGesturesEnabled = false
                isScrollGesturesEnabled = false
                isZoomGesturesEnabled = false
            }
            isBuildingsEnabled = false

            // Coordinates are read again here; without them, no marker or camera move happens.
            val latLng = args.contact?.latLng ?: return@run
            // Updates the location and zoom of the MapView
            addMarker(MarkerOptions().position(latLng).title(args.contact?.campus.toString()))
            // Example: a contact at any latLng gets a camera centred there at zoom level 17.
            moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(latLng).zoom(17f).build()))
        }
    }
}
