/*
 * Shows a directory contact in a dialog and runs the actions offered from it. onCreateDialog
 * inflates the layout, fills the name, type, department and picture, wires the add-to-contacts and
 * bookmark buttons, and fills the list of phones, emails and the address. Taps on list rows go to
 * onEmailOrPhoneClick, which logs a statistic and opens a mail, dial or location action. The
 * bookmark state comes from the activity-scoped view model into isFav, which addToFavs reads to
 * choose between save and delete. onDismiss releases the bindings, so binding and bindingCard may
 * only be used between onCreateDialog and onDismiss.
 */
package com.melvonor.directory.presentation

import android.app.Dialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.melvonor.core.R
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.extensions.isNotNullOrEmpty
import com.melvonor.core.presentation.extensions.displayCircledImage
import com.melvonor.directory.databinding.DialogDetailDirectoryBinding
import com.melvonor.directory.databinding.DialogDetailDirectoryCardviewBinding
import com.melvonor.directory.presentation.adapter.EmailOrPhoneWithLocationAdapter
import com.melvonor.directory.presentation.adapter.EmailOrPhoneWithLocationAdapter.TypeItem
import com.melvonor.directory.presentation.models.DirectoryUi
import com.melvonor.directory.presentation.models.EmailOrPhoneUi
import com.melvonor.directory.presentation.viewmodels.DirectoryViewModel
import com.melvonor.directory.presentation.viewmodels.factories.DirectoryViewModelFactory
import com.melvonor.directory.utils.navargs.DirectoryDialogArgs
import com.melvonor.directory.utils.statistic.DirectoryAddKeyClickStatSender
import com.melvonor.directory.utils.statistic.DirectoryFavKeyClickStatSender
import com.melvonor.directory.utils.statistic.DirectoryLocateClickStatSender
import com.melvonor.directory.utils.statistic.DirectoryMailClickStatSender
import com.melvonor.directory.utils.statistic.DirectoryPhoneClickStatSender
import com.melvonor.login.data.repository.RepositoryProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder

open class DirectoryDialogBase : DialogFragment() {

    /**
     * Parsed from the fragment arguments on first access only, then reused.
     */
    val args: DirectoryDialogArgs by lazy { DirectoryDialogArgs.fromBundle(arguments) }

    /**
     * Scoped to the host activity, so the same instance is shared with its other fragments; the
     * factory runs only when no instance exists yet, using the remote config and login config
     * carried in args.
     */
    private val viewModel: DirectoryViewModel by activityViewModels {
        DirectoryViewModelFactory(
            requireContext(),
            args.remoteConfigObject,
            RepositoryProvider(
                requireContext(),
                args.loginConfig
            ).loginRefreshTokenRepository as RefreshTokenRepository
        )
    }

    private var _binding: DialogDetailDirectoryBinding? = null
    /**
     * Throws if read before onCreateDialog or after onDismiss has cleared the backing field.
     */
    private val binding get() = _binding!!

    private var _bindingCard: DialogDetailDirectoryCardviewBinding? = null
    private val bindingCard get() = _bindingCard!!

    private var isFav: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogDetailDirectoryBinding.inflate(layoutInflater)
        // The card binding is the included card layout inside the main binding, so both share one
        // view tree.
        _bindingCard = binding.cardViewContent

        // Fails with IllegalStateException when the fragment is not attached to an activity.
        activity ?: error("Activity cannot be null")
        val contact = args.contact

        // A contact with no picture shows the default profile drawable, which is also passed as
        // the second argument.
        binding.detailDirectoryPicture.displayCircledImage(
            contact.picture ?: R.drawable.profile_default,
            ContextCompat.getDrawable(requireContext(), R.drawable.profile_default),
        )

        bindingCard.detailDirectoryName.text = contact.name
        // Each group is shown only for non-blank text, so the divider check below reads the result
        // of these two calls.
        applyOrHideGroup(contact.type, bindingCard.detailDirectoryType, bindingCard.detailDirectoryTypeGroup)
        applyOrHideGroup(contact.department, bindingCard.detailDirectoryDepartement, bindingCard.detailDirectoryDepartementGroup)

        // the divider is only shown when both the type and the department are shown
        if (!bindingCard.detailDirectoryTypeGroup.isVisible ||
            !bindingCard.detailDirectoryDepartementGroup.isVisible
        ) {
            bindingCard.detailDirectoryDivider.isVisible = false
        }

        setupButtons(contact)

        val listOfEmailContact = contact.phone?.map { it } ?: listOf()
        val listOfPhoneContact = contact.email?.map { it } ?: listOf()

        // Holds the phone items first, then the email items, and is used only to collect labels
        // for the adapter check.
        val allContacts = mutableListOf<EmailOrPhoneUi>().apply {
            addAll(listOfEmailContact)
            addAll(listOfPhoneContact)
        }
        val labelList = allContacts.map { it.label }
        val detailDirectoryAdapter = bindingCard.detailDirectoryListContact.adapter as? ArrayAdapter<*>

        // With no ArrayAdapter set, the list is built. An existing adapter whose first item
        // matches one of the contact's labels is cleared instead of being rebuilt.
        if (detailDirectoryAdapter != null && labelList.contains(detailDirectoryAdapter.getItem(0))) {
            (bindingCard.detailDirectoryListContact.adapter as ArrayAdapter<*>).clear()
        } else {
            // apply returns the same item after generateValueWithLabel has run, so the adapter
            // gets the very objects stored on the contact, now changed.
            val phones = contact.phone?.map { phone ->
                phone.apply { generateValueWithLabel(requireContext()) }
            } ?: emptyList()

            val emails = contact.email?.map { email ->
                email.apply { generateValueWithLabel(requireContext()) }
            } ?: emptyList()

            // The address and its id travel as one pair, the location choice the adapter can show.
            val itemsChoice = contact.address to contact.addressId

            val emailOrPhoneWithLocationAdapter = EmailOrPhoneWithLocationAdapter(
                phones,
                emails,
                itemsChoice
            )

            bindingCard.detailDirectoryListContact.apply {
                // The adapter's item is a pair of row type and an EmailOrPhoneUi that may be null,
                // so position maps straight to the click action.
                setOnItemClickListener { _, _, position, _ ->
                    val item = emailOrPhoneWithLocationAdapter.getItem(position)
                    onEmailOrPhoneClick(
                        contact,
                        item.first,
                        item.second
                    )
                }
                setAdapter(emailOrPhoneWithLocationAdapter)
            }
        }

        // The dialog only hosts binding.root; its window background is set to transparent, so only
        // the inflated layout draws.
        return MaterialAlertDialogBuilder(requireContext()).apply {
            setView(binding.root)
        }.create().apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Clears the list adapter and both bindings before the framework dismisses, so a later dialog
     * inflates fresh views.
     */
    override fun onDismiss(dialog: DialogInterface) {
        _bindingCard?.detailDirectoryListContact?.adapter = null
        _bindingCard = null
        _binding = null

        super.onDismiss(dialog)
    }

    private fun setupButtons(contact: DirectoryUi) {
        bindingCard.detailDirectoryButtonAddToContact.setOnClickListener {
            openContactForm(contact)
        }

        bindingCard.detailDirectoryButtonBookmark.apply {
            // The observer follows this fragment's lifecycle. The filled icon needs both a
            // non-empty uid and true; a null value leaves the icon as it was but sets isFav to
            // false.
            viewModel.isDirectoryFav(contact.uid).observe(this@DirectoryDialogBase) {
                if (it != null) {
                    this.icon = ContextCompat.getDrawable(
                        this.context, if (contact.uid.isNotNullOrEmpty() && it) R.drawable.ic_bookmark
                        else R.drawable.ic_bookmark_outline
                    )
                }
                isFav = it ?: false
            }
            setOnClickListener {
                addToFavs(contact)
            }
        }
    }

    /**
     * Each tap first sends its statistic and then starts its action; NONE rows do nothing.
     */
    private fun onEmailOrPhoneClick(
        contact: DirectoryUi,
        itemType: TypeItem,
        item: EmailOrPhoneUi?,
    ) {
        when (itemType) {
            TypeItem.EMAIL -> {
                DirectoryMailClickStatSender().send(requireContext())
                // A null item becomes an empty mailto address rather than a crash.
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", item?.value.orEmpty(), null)))
            }
            TypeItem.PHONE -> {
                DirectoryPhoneClickStatSender().send(requireContext())
                startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", item?.value.orEmpty(), null)))
            }
            TypeItem.LOCATION -> {
                DirectoryLocateClickStatSender().send(requireContext())

                // Any non-null addressId is handed to redirectLocation, an empty one included; a
                // null one does nothing.
                if (contact.addressId.isNotNullOrEmpty()) {
                    redirectLocation(contact.addressId!!)
                } else contact.addressId?.let { redirectLocation(it) }
            }
            TypeItem.NONE -> {}
        }
    }

    /**
     * Builds an insert intent for the system contacts app, pre-filled with name, company,
     * department as job title, and one data row per phone and email.
     */
    private fun openContactForm(contact: DirectoryUi) {
        DirectoryAddKeyClickStatSender().send(requireContext())
        val intent = Intent(Intent.ACTION_INSERT).apply {
            type = ContactsContract.RawContacts.CONTENT_TYPE
        }
        intent.putExtra(ContactsContract.Intents.Insert.NAME, contact.name)
            .putExtra(ContactsContract.Intents.Insert.COMPANY, contact.company)
            .putExtra(ContactsContract.Intents.Insert.JOB_TITLE, contact.department)

        val data: ArrayList<ContentValues> = ArrayList()
        contact.phone?.forEach {
            val row = ContentValues().apply {
                put(
                    ContactsContract.Contacts.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                )
                // TYPE_CUSTOM makes the contacts app show the label put below instead of a
                // built-in type name.
                put(
                    ContactsContract.CommonDataKinds.Phone.TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM
                )
                put(
                    ContactsContract.CommonDataKinds.Phone.LABEL,
                    it.label
                )
                put(
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    it.value
                )
            }
            data.add(row)
        }
        contact.email?.forEach {
            val row = ContentValues().apply {
                put(
                    ContactsContract.Contacts.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
                )
                put(
                    ContactsContract.CommonDataKinds.Email.TYPE,
                    ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM
                )
                put(
                    ContactsContract.CommonDataKinds.Email.LABEL,
                    it.label
                )
                put(
                    ContactsContract.CommonDataKinds.Email.DATA,
                    it.value
                )
            }
            data.add(row)
        }

        // Every phone row comes before every email row; with no phones or emails the list is sent
        // empty.
        intent.putExtra(ContactsContract.Intents.Insert.DATA, data)
        startActivity(intent)
    }

    /**
     * Saves when isFav is false and deletes when true; isFav is changed only by the observer, so
     * the icon follows the view model and not the click.
     */
    private fun addToFavs(fav: DirectoryUi) {
        // The statistic is sent only when the navigation arguments allow it, while the save or
        // delete always happens.
        if (args.isAbleToSendDisplayEventStatus) {
            DirectoryFavKeyClickStatSender().send(requireContext())
        }
        if (isFav) viewModel.deleteDirectory(fav) else viewModel.saveDirectory(fav)
    }

    //little extract function to handle view when arrive empty or element
    private fun applyOrHideGroup(
        text: String?,
        textView: TextView,
        groupView: Group,
    ) {
        // Blank or null text hides the whole group, label included, and leaves the TextView's old
        // text in place.
        if (text.isNotNullOrBlank()) {
            textView.text = text
            groupView.visibility = View.VISIBLE
        } else {
            groupView.visibility = View.GONE
        }
    }

    /**
     * Hook for subclasses, which get the address id from a location tap; this class does nothing
     * with it.
     */
    open fun redirectLocation(data: String) {
        //do nothing
    }
}
