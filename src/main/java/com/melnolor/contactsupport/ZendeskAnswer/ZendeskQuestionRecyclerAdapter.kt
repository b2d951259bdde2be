/*
 * Shows a list of answers as rows of their title text and hands a tapped row's answer to the
 * callback given at construction. ListAdapter diffs each submitted list with the item callback
 * below, creates holders that all share that one callback, and binds each position's item into a
 * holder.
 */
package com.melnolor.contactsupport.ZendeskAnswer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.databinding.ItemZendeskAnswerBinding
import com.norvotec.refactormodel.RefactorZendeskAnswer

class ZendeskQuestionRecyclerAdapter(
    private val itemClickedCallback: (RefactorZendeskAnswer) -> Unit
) : ListAdapter<RefactorZendeskAnswer, ZendeskQuestionRecyclerAdapter.ViewHolder> (
    object : DiffUtil.ItemCallback<RefactorZendeskAnswer>() {
        /**
         * Rows count as the same item when their titles match, so two answers with equal titles
         * share one identity in the diff.
         */
        override fun areItemsTheSame(
            oldItem: RefactorZendeskAnswer,
            newItem: RefactorZendeskAnswer
        ) = oldItem.title == newItem.title

        /**
         * Uses the answer type's equals; when this is false for matching titles, the row is
         * rebound in place rather than moved.
         */
        override fun areContentsTheSame(
            oldItem: RefactorZendeskAnswer,
            newItem: RefactorZendeskAnswer
        ) = oldItem == newItem
    }
) {
    companion object {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemZendeskAnswerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, itemClickedCallback)
    }

    class ViewHolder(
        private val binding: ItemZendeskAnswerBinding,
        private val itemClickedCallback: (RefactorZendeskAnswer) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Keeps the answer bound most recently, so that after recycling a click reports the answer
         * the row now shows.
         */
        private var lastItem: RefactorZendeskAnswer? = null
        fun bind(answer: RefactorZendeskAnswer) {
            lastItem = answer

            binding.tvAnswer.text = answer.title
            binding.root.setOnClickListener {
                lastItem?.let {
                    itemClickedCallback.invoke(it)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
