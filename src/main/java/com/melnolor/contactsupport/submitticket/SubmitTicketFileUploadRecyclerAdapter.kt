/*
 * Lists a ticket's attached files, each row showing its name plus either a loader while uploading
 * or a remove icon once complete. ListAdapter diffs each submitted list with the callback below.
 * Each holder gets the shared remove callback, and bind wires the icon to the item bound there
 * last.
 */
package com.melnolor.contactsupport.submitticket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.databinding.ItemSubmitTicketFileUploadBinding

class SubmitTicketFileUploadRecyclerAdapter(
    private val itemRemoveClickedCallback: (SubmitTicketFileUpload) -> Unit,
) :
    ListAdapter<SubmitTicketFileUpload, SubmitTicketFileUploadRecyclerAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<SubmitTicketFileUpload>() {
            override fun areItemsTheSame(
                oldItem: SubmitTicketFileUpload,
                newItem: SubmitTicketFileUpload
            ): Boolean {
                // Rows match only by state type, never by name. Any two Loading entries count as
                // the same item, but Loading("a.pdf") against Complete("a.pdf", url) does not, so
                // that change is a remove plus an insert.
                return oldItem::class.java == newItem::class.java
            }

            override fun areContentsTheSame(
                oldItem: SubmitTicketFileUpload,
                newItem: SubmitTicketFileUpload
            ): Boolean {
                // Matched rows are equal when the name is unchanged; the Complete url is not
                // compared, so a new url under the same name causes no rebind.
                return when (oldItem) {
                    is SubmitTicketFileUpload.Loading -> newItem is SubmitTicketFileUpload.Loading && newItem.fileName == oldItem.fileName

                    is SubmitTicketFileUpload.Complete -> newItem is SubmitTicketFileUpload.Complete && newItem.fileName == oldItem.fileName
                }
            }
        }
    ) {

    companion object {}

    class ViewHolder(
        private val binding: ItemSubmitTicketFileUploadBinding,
        private val itemRemoveClickedCallback: (SubmitTicketFileUpload) -> Unit,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private var lastItem: SubmitTicketFileUpload? = null

        fun bind(item: SubmitTicketFileUpload) {
            lastItem = item
            binding.tvFileName.text = item.fileName
            // The remove icon appears only for finished uploads and the loader only while loading,
            // so a row never shows both.
            binding.ivRemove.visibility = when (item) {
                is SubmitTicketFileUpload.Complete -> View.VISIBLE

                is SubmitTicketFileUpload.Loading -> View.GONE
            }
            binding.vwLoader.visibility = when (item) {
                is SubmitTicketFileUpload.Loading -> View.VISIBLE

                is SubmitTicketFileUpload.Complete -> View.GONE
            }
            binding.ivRemove.setOnClickListener {
                // lastItem is read at click time, so the callback gets the item last bound to this
                // recycled holder.
                lastItem?.let { itemNonNull -> itemRemoveClickedCallback.invoke(itemNonNull) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSubmitTicketFileUploadBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, itemRemoveClickedCallback)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
