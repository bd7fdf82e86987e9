package com.welreno.user.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 短信验证码输入框：一个隐藏的输入框收数字，4 个格子显示；输满 4 位回调 listener
 */
class PhoneCode @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnMsgCodeInputCompleteListener {
        fun onMsgCodeInputComplete()
    }

    private val boxes = ArrayList<TextView>()
    private val editText = EditText(context)
    private var listener: OnMsgCodeInputCompleteListener? = null

    val phoneCode: String
        get() = editText.text.toString()

    init {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        for (i in 0 until CODE_LENGTH) {
            val box = TextView(context)
            box.gravity = Gravity.CENTER
            box.textSize = 24f
            box.setTextColor(Color.WHITE)
            box.setBackgroundColor(NORMAL_COLOR)
            val lp = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            lp.setMargins(8, 0, 8, 0)
            row.addView(box, lp)
            boxes.add(box)
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        editText.setTextColor(Color.TRANSPARENT)
        editText.background = null
        editText.isCursorVisible = false
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                for (i in boxes.indices) {
                    boxes[i].text = if (i < s.length) s[i].toString() else ""
                    boxes[i].setBackgroundColor(NORMAL_COLOR)
                }
                if (s.length == CODE_LENGTH) {
                    listener?.onMsgCodeInputComplete()
                }
            }
        })
    }

    fun setOnMsgCodeInputCompleteListener(listener: OnMsgCodeInputCompleteListener) {
        this.listener = listener
    }

    /**
     * 验证码错误：格子变红
     */
    fun setErrorColor() {
        for (box in boxes) {
            box.setBackgroundColor(ERROR_COLOR)
        }
    }

    companion object {
        private const val CODE_LENGTH = 4
        private val NORMAL_COLOR = Color.parseColor("#33FFFFFF")
        private val ERROR_COLOR = Color.parseColor("#FB6761")
    }
}
