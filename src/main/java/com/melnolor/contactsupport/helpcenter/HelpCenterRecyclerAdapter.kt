/*
 * Shows help-center questions as a list of rows, each displaying the question's title, and passes
 * the tapped row's question to the callback given to the adapter. ListAdapter compares old and new
 * lists with the DiffUtil callback below, so only rows that changed are rebound. The adapter hands
 * its callback to each ViewHolder it creates, and each bind records which question that holder
 * currently shows.
 */
package com.melnolor.contactsupport.helpcenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.databinding.ItemZendeskQuestionBinding
import com.norvotec.refactormodel.RefactorZendeskQuestion

class HelpCenterRecyclerAdapter(private val itemClickedCallback: (RefactorZendeskQuestion) -> Unit) :
  ListAdapter<RefactorZendeskQuestion, HelpCenterRecyclerAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<RefactorZendeskQuestion>() {
      /**
       * Two questions with the same zendeskTag count as the same row, so the row is updated in
       * place rather than removed and re-added.
       */
      override fun areItemsTheSame(
        oldItem: RefactorZendeskQuestion,
        newItem: RefactorZendeskQuestion
      ) = oldItem.zendeskTag == newItem.zendeskTag

      /**
       * == calls equals, so any difference in content makes the row rebind.
       */
      override fun areContentsTheSame(
        oldItem: RefactorZendeskQuestion,
        newItem: RefactorZendeskQuestion
      ) = oldItem == newItem
    }
  ) {

  companion object

  class ViewHolder(
    private val binding: ItemZendeskQuestionBinding,
    private val itemClickedCallback: (RefactorZendeskQuestion) -> Unit
  ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The click listener reads this field when the row is tapped, so a recycled holder reports the
     * question it was bound to most recently.
     */
    private var lastItem: RefactorZendeskQuestion? = null

    fun bind(question: RefactorZendeskQuestion) {
      lastItem = question
      binding.tvQuestion.text = question.title
      binding.root.setOnClickListener {
        lastItem?.let(itemClickedCallback)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding =
      ItemZendeskQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding, itemClickedCallback)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(getItem(position))
  }
}
