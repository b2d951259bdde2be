/*
 * Shows a support-ticket form for one order item and one question. It passes clicks, permission
 * results and picked files to the view model, and turns the view model's events into navigation, a
 * storage permission request or a file picker. Four Parcelable arguments stored by getBundleArgs
 * are read back under the same keys and handed to the Koin-built view model. The view model's
 * LiveData values drive visibility, backgrounds and the attachment list. Permission and picker
 * results come back through the deprecated callbacks, matched by the two request codes in the
 * companion.
 */
package com.melnolor.contactsupport.submitticket

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.common.base.BaseEventFragment as BaseFragment
import com.melnolor.common.utils.BindingAdapters
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.contactsupport.submitticketsuccess.SubmitTicketSuccessFragment
import com.melnolor.databinding.FragmentSubmitTicketBinding
import com.melnolor.views.NavigationSelfManaged
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import com.norvotec.refactormodel.RefactorZendeskQuestion
import java.io.File
import kotlin.io.copyTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

// Uses the type-safe getParcelable on Android 13+ and the legacy one below it.
private inline fun <reified T : Parcelable> Bundle.getCompatParcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key) as T?
    }

class SubmitTicketFragment : BaseFragment<SubmitTicketEvent>() {

    private lateinit var adapter: SubmitTicketFileUploadRecyclerAdapter
    private lateinit var binding: FragmentSubmitTicketBinding

    override val viewModel: SubmitTicketViewModel by viewModel {
        // parametersOf passes these values by position, so their order is part of the contract
        // with the view model's definition. Any of them is null when the arguments are missing or
        // the key is absent.
        parametersOf(
            arguments?.getCompatParcelable<RefactorCustomer>(EXTRA_CUSTOMER),
            arguments?.getCompatParcelable<RefactorOrderHistory>(EXTRA_ORDER_HISTORY),
            arguments?.getCompatParcelable<RefactorOrderHistoryItem>(EXTRA_ORDER_HISTORY_ITEM),
            arguments?.getCompatParcelable<RefactorZendeskQuestion>(EXTRA_QUESTION)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        binding = FragmentSubmitTicketBinding.inflate(inflater, container, false)

        binding.fragmentSubmitTicketToolbar.setContent(
            title = getString(R.string.title_contact_support),
            navigationIcon = NavigationIcons.Arrow,
            navigationTarget = NavigationSelfManaged {
                // The back arrow does not pop directly. The view model decides and answers with a
                // GoBack or GoBackToOrderHistoryDetail event.
                viewModel.backClicked()
            },
        )

        binding.btnSubmit.setOnClickListener {
            // The message text is read when the button is clicked, so the view model always gets
            // the text as it was at that moment.
            viewModel.submitClicked(binding.etMessage.text.toString())
        }

        // Row remove clicks go back to the view model, and the changed list returns through the
        // attachments observer below.
        adapter = SubmitTicketFileUploadRecyclerAdapter(viewModel::uploadRemoveClicked)
        binding.rvAttachments.adapter = adapter

        viewModel.attachments.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is SubmitTicketEvent.GoBack -> findNavController().popBackStack()
                is SubmitTicketEvent.GoBackToOrderHistoryDetail -> {
                    // Inclusive pop: the help center destination is removed as well, leaving
                    // whatever sat below it on the back stack.
                    findNavController().popBackStack(R.id.fragment_help_center, true)
                }
                is SubmitTicketEvent.RequestStoragePermission -> {
                    // The answer arrives in onRequestPermissionsResult under
                    // REQUEST_CODE_PERMISSION_STORAGE.
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        REQUEST_CODE_PERMISSION_STORAGE
                    )
                }
                is SubmitTicketEvent.OpenFileChooser -> {
                    val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                        type = "*/*"
                        // The broad type together with EXTRA_MIME_TYPES limits the picker to
                        // images and videos.
                        putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                    }
                    // The chosen file comes back in onActivityResult under
                    // REQUEST_CODE_FILE_PICKER.
                    startActivityForResult(intent, REQUEST_CODE_FILE_PICKER)
                }
                is SubmitTicketEvent.GoToUrl -> {
                    (activity as MainActivity).navigationManager.openLink(it.url)
                }
                is SubmitTicketEvent.GoToSubmitTicketSuccess -> {
                    findNavController().navigate(
                        R.id.action_fragment_submit_ticket_to_fragment_submit_ticket_success,
                        SubmitTicketSuccessFragment.getBundleArgs(
                            ticketId = it.ticketId,
                            customer = it.customer
                        )
                    )
                }
            }
        }

        // These values are read once when the view is created and are not observed, so later
        // changes in the view model do not reach these views.
        binding.ivItemImage.setImageURI(viewModel.orderHistoryItem.previewImage?.toUri())
        binding.tvItemName.text = viewModel.orderHistoryItem.title
        binding.tvMarketplaceSoldBy.text = viewModel.soldByText
        binding.tvMarketplaceSoldBy.visibility = viewModel.soldByVisibility
        binding.tvItemPrice.text = viewModel.formattedPrice
        binding.tvSubtitle.text = viewModel.question.title

        viewModel.inputFieldBackground.observe(viewLifecycleOwner) {
            binding.etMessage.background = ContextCompat.getDrawable(requireContext(), it)
        }
        viewModel.inputErrorVisibility.observe(viewLifecycleOwner) {
            binding.tvMessageError.visibility = it
        }
        binding.tvAttachmentLabel.setOnClickListener { viewModel.attachClicked() }
        viewModel.inputStateVisibility.observe(viewLifecycleOwner) {
            binding.groupInputState.visibility = it
        }
        viewModel.loadingStateVisibility.observe(viewLifecycleOwner) {
            binding.vwLoader.visibility = it
        }
        viewModel.offlineVisibility.observe(viewLifecycleOwner) {
            binding.tvOffline.visibility = it
        }

        // Makes links in the sold-by text clickable.
        BindingAdapters.bindLinkMovementMethod(binding.tvMarketplaceSoldBy, true)

        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_PERMISSION_STORAGE -> {
                // An empty result array, as happens when the request is cancelled, is treated as a
                // denial.
                if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                    viewModel.storagePermissionGranted()
                } else {
                    viewModel.storagePermissionDenied()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code is not checked. A cancelled picker gives no data, so it stops at the uri
        // line.
        if (requestCode == REQUEST_CODE_FILE_PICKER) {
            Timber.d("")

            val uri = data?.data ?: return
            val activity = activity ?: return

            val contentResolver = activity.contentResolver ?: return
            val inputStream = contentResolver.openInputStream(uri) ?: return

            val tmpDirectory = activity.filesDir ?: return
            val fileName = getFileName(uri)
            val file = File(tmpDirectory, fileName)
            // The file is only written when its canonical parent is filesDir itself. For example,
            // a name of ".." resolves to the parent of filesDir, so the method closes the stream
            // and returns.
            if (file.canonicalFile.parentFile != tmpDirectory.canonicalFile) {
                inputStream.close()
                return
            }

            // A file with the same name already in filesDir is overwritten; use closes the output
            // stream, and the input stream is closed by hand after the copy. The copy runs on the
            // IO dispatcher, so a large file does not hold up the main thread.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    file.outputStream().use {
                        inputStream.copyTo(it)
                    }
                    inputStream.close()
                }
                // This runs back on the main thread after the IO block, so the view model is only
                // told once the copy has finished.
                viewModel.fileChosen(file.absolutePath, fileName)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * For content URIs it takes DISPLAY_NAME from the resolver. Otherwise, or when that column or
     * row is missing, it falls back to the URI path. Either way only the part after the last '/'
     * is kept: "/a/b/photo.jpg" becomes "photo.jpg". It returns null if the query gives no cursor
     * (without trying the path) or if the path is null.
     */
    private fun getFileName(uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == "content") {
            val cursor = activity?.contentResolver?.query(uri, null, null, null, null) ?: return null
            cursor.use { cursor ->
                val columnIndex = if (cursor.moveToFirst()) {
                    cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                } else -1

                if (columnIndex >= 0) {
                    result = cursor.getString(columnIndex)
                }
            }
        }
        if (result == null) {
            result = uri.path ?: return null
        }
        // lastIndexOf gives -1 when there is no '/', and the name is then kept whole.
        val cut = result?.lastIndexOf('/') ?: return null
        if (cut != -1) {
            result = result?.substring(cut + 1)
        }
        return result
    }

    companion object {
        private const val EXTRA_CUSTOMER = "_EXTRA_CUSTOMER"
        private const val EXTRA_ORDER_HISTORY = "_EXTRA_ORDER_HISTORY"
        private const val EXTRA_ORDER_HISTORY_ITEM = "_EXTRA_ORDER_HISTORY_ITEM"
        private const val EXTRA_QUESTION = "_EXTRA_QUESTION"

        /**
         * The two codes only need to differ from each other so that each callback can tell its own
         * result apart.
         */
        private const val REQUEST_CODE_PERMISSION_STORAGE = 123
        private const val REQUEST_CODE_FILE_PICKER = 124

        @JvmStatic
        fun getBundleArgs(
            customer: RefactorCustomer,
            orderHistory: RefactorOrderHistory,
            orderHistoryItem: RefactorOrderHistoryItem,
            question: RefactorZendeskQuestion
        ): Bundle {
            // These keys are the same ones the viewModel delegate reads back, so any change must
            // be made in both places.
            return Bundle().apply {
                putParcelable(EXTRA_CUSTOMER, customer)
                putParcelable(EXTRA_ORDER_HISTORY, orderHistory)
                putParcelable(EXTRA_ORDER_HISTORY_ITEM, orderHistoryItem)
                putParcelable(EXTRA_QUESTION, question)
            }
        }

        /**
         * This creates the fragment without arguments, so all four view-model parameters are null.
         */
        fun newInstance() = SubmitTicketFragment()
    }
}
