/*
 * Shows the answers of one test question as a vertical RecyclerView list and reports the user's
 * choice to the hosting activity. newInstance packs the question and the isFirst flag into the
 * arguments bundle, and onCreate unpacks them. onViewCreated then hands both to a
 * TestAnswerListAdapter whose answer clicks and back-button clicks are forwarded to the host. The
 * host must implement OnAnswerSelectedListener: onAttach enforces this, and onDetach drops the
 * reference.
 */
package com.welreno.tests.answer

import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welreno.tests.R
import com.welreno.tests.base.MyBaseAdapter
import com.welreno.tests.detail.model.bean.TestAnswerItem
import com.welreno.tests.detail.model.bean.TestQuestionItem
import com.welreno.ydlcommon.base.BaseFragment
import kotlin.properties.Delegates

/**
 * Use the [TestAnswerFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class TestAnswerFragment : BaseFragment(), MyBaseAdapter.OnItemClickListener<TestAnswerItem> {
    /**
     * Delegates.notNull throws IllegalStateException if read before onCreate assigns it, which
     * happens only when arguments is non-null; initViews reads it later, in onViewCreated.
     */
    private var testQuestion by Delegates.notNull<TestQuestionItem>()
    private var isFirst = false
    private var mListener : OnAnswerSelectedListener? = null

    companion object {
        private const val ARG_TEST_QUESTION = "arg_test_question"
        private const val ARG_IS_FIRST = "arg_is_first"
        /**
         * Values travel in the arguments bundle rather than as fields, so a fragment recreated by
         * the framework gets them back in onCreate.
         */
        fun newInstance(question : TestQuestionItem, isFirst : Boolean = false) : TestAnswerFragment {
            return TestAnswerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_TEST_QUESTION, question)
                    putBoolean(ARG_IS_FIRST, isFirst)
                }
            }
        }
    }

    /**
     * Adapter callback for a tapped answer; a null item throws at the !! before the listener is
     * called.
     */
    override fun onItemClickListener(v : View?, position : Int, data : TestAnswerItem?) {
        mListener?.onAnswerSelected(data!!)
    }

    override fun layoutResId() : Int {
        return R.layout.fragment_test_answer
    }

    override fun initDataAndEvent() {
    }

    override fun initDataAndEventLazy() {
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            testQuestion = it.getParcelable(ARG_TEST_QUESTION)
            isFirst = it.getBoolean(ARG_IS_FIRST)
        }
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    private fun initViews(view : View) {
        val rvAnswerList = view.findViewById(R.id.rvAnswerList) as RecyclerView
        val adapter = TestAnswerListAdapter(testQuestion)
        adapter.onItemClickListener = this
        // With ?. a back click that arrives after onDetach has cleared the listener does nothing.
        adapter.onGoBackBtnClickListener = (object : View.OnClickListener {
            override fun onClick(v : View) {
                mListener?.onBackBtnClicked(v)
            }
        })
        adapter.isFirst = isFirst
        rvAnswerList.adapter = adapter
        rvAnswerList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // Draws the divider drawable between answer rows.
        val decoration = TestDividerItemDecoration(activity, 1)
        decoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider))
        rvAnswerList.addItemDecoration(decoration)
    }

    /**
     * Inflates the same layout that layoutResId names, and this view is the one passed to
     * onViewCreated and initViews.
     */
    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {
        return inflater.inflate(R.layout.fragment_test_answer, container, false)
    }

    /**
     * Fails fast with a RuntimeException when the host does not implement the callback interface;
     * a null context throws at the !! instead.
     */
    override fun onAttach(context : Context?) {
        super.onAttach(context)
        if (context is OnAnswerSelectedListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnAnswerSelectedListener")
        }
    }

    /**
     * Cleared here so the fragment keeps no reference to the detached activity and later clicks
     * reach no one.
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnAnswerSelectedListener {
        fun onAnswerSelected(testAnswer : TestAnswerItem)
        fun onBackBtnClicked(v : View?)
    }
}
