/*
 * Shows one test question as a list: a header row with the question text and optional image, one
 * row per answer, then a footer with a go-back button. The header shifts every answer down by one
 * position, so answer index is position minus one and the footer sits at answer count plus one.
 * Answer rows behave as a single-choice group by sharing a list of radio buttons that each click
 * clears before checking its own. Answer clicks and the footer button are passed to listeners
 * assigned from outside.
 */
package com.welreno.tests.answer

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.tests.R
import com.welreno.tests.base.MyBaseAdapter
import com.welreno.tests.detail.model.bean.TestAnswerItem
import com.welreno.tests.detail.model.bean.TestQuestionItem

class TestAnswerListAdapter(private val testQuestion: TestQuestionItem) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private var TYPE_NORMAL = 1
        private val TYPE_HEADER = 0
        private var TYPE_FOOTER = 2
    }

    /**
     * Gets the radio button of every answer row holder as it is created; entries are never
     * removed.
     */
    private val buttonList = mutableListOf<RadioButton>()
    /**
     * When true, binding the footer hides its go-back button; binding never makes it visible
     * again.
     */
    var isFirst = false
    var onGoBackBtnClickListener: View.OnClickListener? = null
    var onItemClickListener: MyBaseAdapter.OnItemClickListener<TestAnswerItem>? = null;

    // One header row and one footer row around the answers
    override fun getItemCount() = (testQuestion.testAnswerList?.size ?: 0) + 2;

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is NormalViewHolder) {
            holder.let {
                // Subtracting one skips the header; with three answers, positions 1 to 3 map to
                // indices 0 to 2.
                val testAnswerItem = testQuestion.testAnswerList!![position - 1]
                testAnswerItem?.let {
                    holder.tvAnswer.text = testAnswerItem.content
                    holder.tvNo.text = testAnswerItem.answerNo
                }
            }
        } else if (holder is HeaderViewHolder) {
            holder.tvQuestion.text = testQuestion.content;
            // The image view is only made visible when the question has a non-empty image value,
            // which is then loaded with Glide.
            if (!TextUtils.isEmpty(testQuestion.image)) {
                holder.ivImage.visibility = View.VISIBLE;
                GlideApp.with(holder.ivImage.context).load(testQuestion.image).into(holder.ivImage);
            }
        } else if (holder is FooterViewHolder) {
            if (isFirst) {
                holder.btnGoBefore.visibility = View.GONE
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With three answers the count is five: position 0 is the header, 4 is the footer, and 1
        // to 3 are answers.
        if (position == 0) return TYPE_HEADER;
        else if (position == testQuestion.testAnswerList!!.size + 1) return TYPE_FOOTER
        else return TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_NORMAL) {
            val view = LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.item_test_answer, parent, false)
            return NormalViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.item_test_answer_header, parent, false)
            return HeaderViewHolder(view);
        }
        // Any view type other than normal or header falls through to the footer layout.
        val view = LayoutInflater.from(parent!!.context)
                .inflate(R.layout.item_test_answer_footer, parent, false)
        return FooterViewHolder(view);
    }

    inner class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvAnswer = itemView.findViewById<TextView>(R.id.tvAnswer)!!
        val tvNo = itemView.findViewById<TextView>(R.id.tvNo)
        val radioButton = itemView.findViewById<RadioButton>(R.id.radioButton)

        init {
            buttonList.add(radioButton)
            itemView.setOnClickListener {
                // Every known radio button is unchecked first, so only the clicked row stays
                // checked.
                buttonList.forEach { rb ->
                    rb.isChecked = false
                }
                radioButton.isChecked = true
                // The adapter position minus one gives the answer index, matching the binding
                // offset.
                onItemClickListener?.onItemClickListener(itemView, adapterPosition, testQuestion.testAnswerList!![adapterPosition - 1])
            }
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvQuestion = itemView.findViewById<TextView>(R.id.tvQuestion)
        val ivImage = itemView.findViewById<ImageView>(R.id.ivImage)
    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnGoBefore = itemView.findViewById<Button>(R.id.btnGoBefore)

        init {
            btnGoBefore.setOnClickListener {
                // Does nothing unless a go-back listener has been set.
                onGoBackBtnClickListener?.onClick(it)
            }
        }
    }
}
