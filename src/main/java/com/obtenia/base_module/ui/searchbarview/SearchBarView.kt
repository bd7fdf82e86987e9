/*
 * Builds a white horizontal search bar from the common_search_bar layout and runs it in one of two
 * modes, chosen by barType. In the default mode (JUMP_TO_SEARCH_COURSE, value 0), tapping anywhere
 * on the bar opens the course search route through YDLRouterManager. Calling initBarType with
 * ENABLE_INPUT stores the SearchCallBack, asks for the soft keyboard and shows the edit box and
 * search button. The listeners on those two views send the typed text to the callback and then
 * hide the keyboard. They read the callback field each time they fire, so a later
 * setSearchCallBack takes effect without setting them up again.
 */
package com.obtenia.base_module.ui.searchbarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.obtenia.base_module.R
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.welreno.common.tools.RxImageTool

class SearchBarView : LinearLayout {
    private var searchCallBack: SearchCallBack? = null
    /**
     * Starts at 0, which equals JUMP_TO_SEARCH_COURSE, so a bar that never gets initBarType still
     * navigates when tapped.
     */
    private var barType: Int = 0

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    private fun initView() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        setPadding(0, RxImageTool.dp2px(5f), 0, RxImageTool.dp2px(5f))

        View.inflate(context, R.layout.common_search_bar, this)

        // This listener acts only in jump mode; after initBarType(ENABLE_INPUT) a tap on the bar
        // itself does nothing.
        setOnClickListener {
            when (barType) {
                JUMP_TO_SEARCH_COURSE -> {
                    YDLRouterManager.router("ydl-user://course/search")
                }
            }
        }

    }


    /**
     * Any type other than ENABLE_INPUT only records barType and clears focus, leaving the callback
     * and views as they were.
     */
    fun initBarType(type: Int, mSearchCallback: SearchCallBack?) {
        barType = type
        findViewById<EditText>(R.id.common_search_bar_edit_text).clearFocus()
        when (barType) {
            ENABLE_INPUT -> {
                setSearchCallBack(mSearchCallback)
                toggleKeyBoard(true)
                setEditTextVisibility(true)
            }
        }
    }

    /**
     * 设置自己的编辑框类型
     */
    private fun setEditTextVisibility(z: Boolean) {
        // Only true is handled; passing false changes neither visibility nor listeners.
        if (z) {
            findViewById<TextView>(R.id.common_search_bar_text).visibility = View.GONE
            findViewById<EditText>(R.id.common_search_bar_edit_text).visibility = View.VISIBLE

            findViewById<TextView>(R.id.common_search_bar_btn).visibility = View.VISIBLE
            // The action id and key event are ignored, so any editor action, such as the IME
            // search or enter key, submits the current text.
            findViewById<EditText>(R.id.common_search_bar_edit_text).setOnEditorActionListener { _, _, _ ->
                searchCallBack?.apply {
                    clickSearchBtn(findViewById<EditText>(R.id.common_search_bar_edit_text).text.toString())
                }
                // The keyboard is hidden even when no callback is set, because the null-safe apply
                // skips only the callback call.
                toggleKeyBoard(false)
                // Returning true consumes the action, so the IME does not go on to run its default
                // handling.
                return@setOnEditorActionListener true
            }

            findViewById<TextView>(R.id.common_search_bar_btn).setOnClickListener {
                searchCallBack?.apply {
                    clickSearchBtn(findViewById<EditText>(R.id.common_search_bar_edit_text).text.toString())
                }
                toggleKeyBoard(false)
            }

        }
    }

    /**
     * Only replaces the text; it does not trigger the callback.
     */
    fun setText(content: String) {
        findViewById<EditText>(R.id.common_search_bar_edit_text).setText(content, TextView.BufferType.EDITABLE)
    }

    fun toggleKeyBoard(type: Boolean) {

        // Focus is requested for both showing and hiding, and nothing happens if the edit box
        // cannot take focus, for example while it is not visible.
        if (findViewById<EditText>(R.id.common_search_bar_edit_text).requestFocus()) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (type)
                imm.showSoftInput(findViewById<EditText>(R.id.common_search_bar_edit_text), InputMethodManager.SHOW_IMPLICIT)
            else
                imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.common_search_bar_edit_text).windowToken, 0)
        }
    }


    /**
     * Receives the raw edit box text, which may be empty.
     */
    interface SearchCallBack {
        fun clickSearchBtn(str: String)
    }

    //设置搜索回调
    fun setSearchCallBack(mSearchCallback: SearchCallBack?) {
        searchCallBack = mSearchCallback
    }

    companion object {
        const val JUMP_TO_SEARCH_COURSE = 0
        const val ENABLE_INPUT = 1
    }
}
