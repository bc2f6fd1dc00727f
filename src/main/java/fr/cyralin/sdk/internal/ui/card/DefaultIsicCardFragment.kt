/*
 * Shows a card in a fragment: it reads display settings from the arguments, authenticates once the
 * network is available, then fetches the card and lays it out in a pager sized to the card's 459 x
 * 729 shape. Network status, authorization result, card data and a timer text arrive as flows
 * collected in onCreate. The authorization success drives the card fetch, and the card result
 * drives the pager setup and the validity badge. Failed loads show a dialog that pops the fragment
 * off the back stack.
 */
package fr.cyralin.sdk.internal.ui.card

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import fr.cyralin.sdk.android.R
import fr.cyralin.sdk.constants.getAuthorizationBaseUrl
import fr.cyralin.sdk.domain.Status
import fr.cyralin.sdk.domain.DataState
import fr.cyralin.sdk.domain.local.ApiType
import fr.cyralin.sdk.domain.local.IsicLanguage
import fr.cyralin.sdk.domain.remote.provideAuthorizationApi
import fr.cyralin.sdk.domain.remote.provideIsicCardApi
import fr.cyralin.sdk.domain.remote.repository.AuthorizationRepositoryImp
import fr.cyralin.sdk.domain.remote.repository.IsicCardRepositoryImp
import fr.cyralin.sdk.internal.service.NetworkCallback
import fr.cyralin.sdk.internal.ui.uimodel.CardValidityUiModel
import fr.cyralin.sdk.ui.card.IsicCardModel
import fr.cyralin.sdk.ui.card.IsicCardPagerAdapter
import fr.cyralin.sdk.utils.getStringByLocal
import fr.cyralin.sdk.utils.launchWhenStarted
import fr.cyralin.sdk.utils.orDefault
import fr.cyralin.sdk.utils.showSnackBar
import fr.cyralin.sdk.utils.getValueFromDP
import fr.cyralin.sdk.viewmodel.AuthorizationViewModel
import fr.cyralin.sdk.viewmodel.AuthorizationViewModelFactory
import fr.cyralin.sdk.viewmodel.TimerViewModel
import fr.cyralin.sdk.viewmodel.TimerViewModelFactory

import kotlinx.coroutines.flow.onEach

internal class DefaultIsicCardFragment: Fragment(R.layout.isic_card_view) {

    /**
     * Lazy because requireContext() only works once the fragment is attached; its first use is in
     * setUpObservables during onCreate.
     */
    private val networkService by lazy { NetworkCallback(requireContext()) }
    private var authorizationViewModel: AuthorizationViewModel? = null
    private var timerViewModel: TimerViewModel? = null
    private var progressBar: ProgressBar? = null
    private var horizontalViewPagerAdapter: ViewPager? = null
    private var verticalViewPagerAdapter: ViewPager? = null
    private var cardValidityView: View? = null
    private var cardValidityTextView: TextView? = null
    private var timerTextView: TextView? = null
    private var barrier: View? = null
    /**
     * Fallback when the arguments are missing or name no known language; it is read by the timer
     * factory and by every localized string here.
     */
    private var language = IsicLanguage.FRENCH
    private var cardHeaderLayout: LinearLayout? = null
    private var apiType: ApiType? = null


    // Parcelize values
    private var isicCardId: String = ""
    private var baseUrl: String = ""
    private var allowBackPress: Boolean = true
    private var isLandscape = false
    /**
     * Set by the OK button of the error dialog so its dismiss listener does not pop the back stack
     * a second time.
     */
    private var isFragmentPopped = false


    /**
     * Order matters: the bundle must be parsed before createViewModels, because the timer factory
     * is built with language. The view models must exist before setUpObservables, whose safe calls
     * would otherwise skip every view-model flow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tryParcelizeBundleData()
        createViewModels()
        setUpObservables()
    }

    /**
     * findViews runs before the timer starts so timerTextView is set when the first time strings
     * arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews()
        timerViewModel?.startTimer()
        allowBackPress()
    }

    override fun onStart() {
        super.onStart()
        lifecycle.addObserver(networkService)
    }

    private fun tryAuthenticate(){
        // With no connection nothing is sent; the SUCCESS branch of the network flow calls back
        // here through onInternetConnectionRestored.
        if(networkService.isInternetConnectionEnabled())authorizationViewModel?.authenticate()
    }

    /**
     * An exception, such as the ApiType cast failing on a missing value, is only logged. Fields
     * assigned before the failing line keep their new values, and the rest keep their defaults.
     */
    private fun tryParcelizeBundleData(){
        try {
            val args: Bundle? = arguments
            if (args != null)run {
                language = IsicLanguage.values().find { it.language == args.getString("LANGUAGE_KEY") }
                    ?: IsicLanguage.FRENCH
                isicCardId = args.getString("ISIC_CARD_ID_KEY").orEmpty()
                baseUrl = args.getString("BASE_URL_KEY").orEmpty()
                allowBackPress = args.getBoolean("ALLOW_BACK_PRESS")
                apiType = args.getSerializable("API_TYPE") as ApiType
            }
        }catch (ex: Exception){
            Log.d("DefaultIsicCardFragment",ex.toString())
        }
    }

    /**
     * Registered here rather than in onCreate because viewLifecycleOwner exists only once the view
     * does; the callback goes away with the view. When allowBackPress is false, no callback is
     * added and back presses keep their default handling.
     */
    private fun allowBackPress(){
        if (allowBackPress) {
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStackImmediate()
                }
            })
        }
    }

    /**
     * Both repositories use the authorization base URL. The factories are only consulted when the
     * fragment's viewModelStore does not already hold these view models.
     */
    private fun createViewModels(){
        val authorizationRepository  = AuthorizationRepositoryImp(provideAuthorizationApi(getAuthorizationBaseUrl()))
        val isicCardIdRepository = IsicCardRepositoryImp(provideIsicCardApi(getAuthorizationBaseUrl()))
        authorizationViewModel = ViewModelProvider(viewModelStore, AuthorizationViewModelFactory(authorizationRepository, isicCardIdRepository)).get(AuthorizationViewModel::class.java)
        timerViewModel = ViewModelProvider(viewModelStore, TimerViewModelFactory(language)).get(TimerViewModel::class.java)
    }



    /**
     * Four chains: network status either reports the outage or resumes loading, timer strings go
     * to the timer label, auth SUCCESS starts the card fetch, and the card result fills the pager
     * and the badge or shows an error dialog.
     */
    private fun setUpObservables(){
        networkService.isInternetConnectedFlow.onEach {
            when(it){
                is Status.SUCCESS->{
                    onInternetConnectionRestored()
                }
                is Status.ERROR->{
                    val message = context?.getStringByLocal(R.string.no_internet_connection, language.language).orEmpty()
                    view?.showSnackBar(message)
                }
                else -> Unit
            }
        }.launchWhenStarted(lifecycleScope)

        timerViewModel?.timeFlow?.onEach {
            timerTextView?.text = it
        }?.launchWhenStarted(lifecycleScope)

        authorizationViewModel?.authFlow?.onEach {
            when(it){
                is Status.ERROR ->{
                    val message = context?.getStringByLocal(R.string.renew_isic_card_message, language.language).orEmpty()
                    showErrorDialog(message)
                }
                Status.SUCCESS->{
                    authorizationViewModel?.fetchIsicCardDataModel(isicCardId)
                }
                else -> Unit
            }
        }?.launchWhenStarted(lifecycleScope)

        authorizationViewModel?.isicCard?.onEach {
            when(it) {
                is DataState.Success -> {
                    // The card data is a pair: the first value is the model for the pager and the
                    // second is its validity.
                    setUpPagerByOrientation(it.data.first)
                    setCardValidity(it.data.second)
                    progressBar?.visibility = View.GONE
                }
                is DataState.Error -> {
                    val message = context?.getStringByLocal(R.string.renew_isic_card_message, language.language).orEmpty()
                    showErrorDialog(message)
                }

                else -> Unit
            }
        }?.launchWhenStarted(lifecycleScope)

    }

    /**
     * A valid card gets a black barrier and a green badge; any other card gets a red barrier, a
     * red badge and the expired dialog.
     */
    private fun setCardValidity(validityModel: CardValidityUiModel){
        if(validityModel.isValid){
            setValidCard()
        }else{
            showExpiredDialog()
        }
    }

    private fun setValidCard(){
        barrier?.setBackgroundColor(Color.BLACK)
        cardValidityTextView?.text = requireContext().getStringByLocal(R.string.is_valid, language.language)
        setCustomBackground(cardValidityView, ContextCompat.getColor(requireContext(), android.R.color.holo_green_dark), getValueFromDP(context, 8).toFloat())
    }

    private fun showExpiredDialog(){
        barrier?.setBackgroundColor(Color.RED)
        cardValidityTextView?.text = requireContext().getStringByLocal(R.string.is_expired, language.language)
        setCustomBackground(cardValidityView, Color.RED, getValueFromDP(context, 8).toFloat())
        // The OK button opens a web page in the browser; the fragment stays on screen.
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(requireContext().getStringByLocal(R.string.card_expired_message, language.language))
            setMessage(requireContext().getStringByLocal(R.string.renew_isic_card_message, language.language))
            setNeutralButton(getString(android.R.string.ok)) { _, _ ->
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://cardissuer.example/validite")
                })
            }
        }.create().show()
    }

    /**
     * Pressing OK also dismisses the dialog, so the flag makes sure only one of the two paths pops
     * the back stack. Dismissing any other way pops it through the listener.
     */
    private fun showErrorDialog(message: String){
        val title = context?.getStringByLocal(R.string.card_expired_message, language.language).orEmpty()
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(title)
            setPositiveButton(getString(android.R.string.ok)) { _, _ ->
                isFragmentPopped = true
                parentFragmentManager.popBackStackImmediate()
            }
            setOnDismissListener {
                if (!isFragmentPopped) {
                    parentFragmentManager.popBackStackImmediate()
                }
            }
            setMessage(message)
        }.create().show()
    }

    /**
     * Resumes from the first stage not done: it authenticates if the last auth state is not
     * SUCCESS, else it fetches the card if none has loaded yet. Once both have succeeded, a
     * reconnect does nothing.
     */
    private fun onInternetConnectionRestored(){
        if(authorizationViewModel?.authFlow?.value !is Status.SUCCESS){
            progressBar?.visibility = View.VISIBLE
            tryAuthenticate()
        }else if(authorizationViewModel?.isicCard?.value !is DataState.Success<*>){
            progressBar?.visibility = View.VISIBLE
            authorizationViewModel?.fetchIsicCardDataModel(isicCardId)
        }
    }

    private fun findViews(){
        view?.apply {
            timerTextView = findViewById(R.id.cardTimeTextView)
            cardValidityView = findViewById(R.id.cardValidityView)
            cardValidityTextView = findViewById(R.id.cardValidityTextView)
            progressBar = findViewById(R.id.cardLoader)
            horizontalViewPagerAdapter = findViewById(R.id.cardViewPager)
            verticalViewPagerAdapter = findViewById(R.id.cardVerticalViewPager)
            barrier = findViewById(R.id.barrier)
            cardHeaderLayout = findViewById(R.id.cardHeaderLayout)
        }
    }

    /**
     * Here the scale factor is always computed after the fit, unlike the portrait path, which only
     * recomputes it in its else branch.
     */
    private fun setUpLandscapeViewPager(model: IsicCardModel){
        var viewPageWidth = view?.width.orDefault()
        // The header row above the pager takes the same height, so it is removed from the room
        // left for the pager.
        var viewPagerHeight = view?.height.orDefault() - getValueFromDP(context, 35)
        val ratio = viewPagerHeight.toFloat() / viewPageWidth.toFloat()
        // Fit the pager to the card's 459 x 729 proportions
        if(ratio > 1.58){
            viewPagerHeight = viewPageWidth * 729 / 459
        }else{
            viewPageWidth = viewPagerHeight * 459 / 729
        }
        val compensatingFactor = viewPageWidth / 459.0
        // Scales a 16 base by the card width over 459 and divides by density: 1080 wide at density
        // 3 gives 2.353 * 16 / 3, about 12.5.
        timerTextView?.textSize = compensatingFactor.toFloat() * 16.0f / requireActivity().resources.displayMetrics.density
        cardHeaderLayout?.layoutParams = LinearLayout.LayoutParams(viewPageWidth, getValueFromDP(context, 35))
        cardHeaderLayout?.visibility = View.VISIBLE
        horizontalViewPagerAdapter?.visibility = View.GONE
        verticalViewPagerAdapter?.visibility = View.VISIBLE
        verticalViewPagerAdapter?.layoutParams = LinearLayout.LayoutParams(viewPageWidth, viewPagerHeight)
        verticalViewPagerAdapter?.adapter = IsicCardPagerAdapter(context, model, compensatingFactor, false, viewPageWidth, viewPagerHeight, true, getUserPhotoUrl(model), null)
    }

    /**
     * Same fit as the landscape path, but it shows the horizontal pager instead of the vertical
     * one and passes a different final string to the adapter.
     */
    private fun setUpPortraitViewPager(model: IsicCardModel){
        var viewPageWidth = view?.width.orDefault()
        var viewPagerHeight = view?.height.orDefault() - getValueFromDP(context, 35)
        var compensatingFactor = viewPageWidth / 459.0
        val ratio = viewPagerHeight.toFloat() / viewPageWidth.toFloat()
        // Fit the pager to the card's 459 x 729 proportions
        if(ratio > 1.58){
            viewPagerHeight = viewPageWidth * 729 / 459
        }else{
            viewPageWidth = viewPagerHeight * 459 / 729
            compensatingFactor = viewPageWidth / 459.0
        }
        timerTextView?.textSize = compensatingFactor.toFloat() * 16.0f / requireActivity().resources.displayMetrics.density
        cardHeaderLayout?.layoutParams = LinearLayout.LayoutParams(viewPageWidth, getValueFromDP(context, 35))
        cardHeaderLayout?.visibility = View.VISIBLE
        verticalViewPagerAdapter?.visibility = View.GONE
        horizontalViewPagerAdapter?.visibility = View.VISIBLE
        horizontalViewPagerAdapter?.layoutParams = LinearLayout.LayoutParams(viewPageWidth, viewPagerHeight)
        horizontalViewPagerAdapter?.adapter = IsicCardPagerAdapter(context, model, compensatingFactor, true, viewPageWidth, viewPagerHeight, true, concatUserCardId(model), null)
    }

    /**
     * When the root has no size yet, the sizing math would divide by zero. So it waits for one
     * layout pass, drops the one-shot listener and re-runs on the next frame with real dimensions.
     */
    private fun setUpPagerByOrientation(model: IsicCardModel){
        val root = view
        if (root != null && (root.width == 0 || root.height == 0)) {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    v.post { setUpPagerByOrientation(model) }
                }
            })
            return
        }
        // The card id from the arguments overwrites the one in the model before either pager is
        // built.
        model.idCard = isicCardId
        isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        if(isLandscape) setUpLandscapeViewPager(model)
        else setUpPortraitViewPager(model)
        // Only the horizontal pager is moved to page 1; in landscape it is hidden, so the call has
        // no visible effect.
        horizontalViewPagerAdapter?.setCurrentItem(1)
    }

    private fun setCustomBackground(view: View?, backgroundColor:Int, cornerRadius:Float) {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(backgroundColor)
        gradientDrawable.cornerRadius = cornerRadius
        view?.background = gradientDrawable
    }

    /**
     * A missing or non-String "PHOTO" value makes the cast throw, and the empty string is returned
     * instead.
     */
    private fun getUserPhotoUrl(model: IsicCardModel):String{
        return try {
            model.customValues["PHOTO"] as String
        }catch (ex: Exception){
            ""
        }
    }

    private fun concatUserCardId(cardModel: IsicCardModel?):String{
        cardModel?:return ""
        return ""
    }
}
