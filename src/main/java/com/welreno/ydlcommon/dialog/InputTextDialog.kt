/*
 * Shows a full-width text-entry dialog at the bottom of the screen with cancel and confirm
 * buttons, and hands the result to a CallBack. onCreate sets the layout and runs initView, which
 * finds the views, applies any stored hint, adds the emoji filter and wires both clicks.
 * setHintText and setCallBackListener return the dialog so calls can be chained, and a hint set
 * before onCreate is kept in a field until initView applies it. The window flags are cleared so
 * the field can take focus and the keyboard opens. show does nothing when the activity is null or
 * finishing.
 */
package com.welreno.ydlcommon.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.welreno.common.tools.RxDeviceTool
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.emoji.EmojiFilterUtil
import com.welreno.ydlcommon.utils.InputMethonUtils

class InputTextDialog(context: Activity?) : Dialog(context, R.style.commonDialog) {
    private var activity = context
    private var text_cancel: TextView? = null
    private var text_sure: TextView? = null
    private var edit_content: EditText? = null
    private var call: CallBack? = null
    /**
     * Holds the hint until initView runs, because the EditText does not exist before onCreate.
     */
    private var hintText: String = ""
    interface CallBack {
        fun cancel(dia: Dialog)
        fun commit(dia: Dialog, content: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_input_text)
        initView()

        window?.apply {
            attributes.width = RxDeviceTool.getScreenWidth(context)
            setGravity(Gravity.BOTTOM)
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)//让输入框可以获得焦点并弹出软键盘
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    fun initView() {
        text_cancel = findViewById(R.id.text_cancel)
        text_sure = findViewById(R.id.text_sure)
        edit_content = findViewById(R.id.edit_content)
        edit_content?.hint = hintText
        EmojiFilterUtil.filterEmoji(context, edit_content)
        text_cancel?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Neither button dismisses the dialog itself; the callback gets the dialog so it
                // can close it.
                call?.cancel(this@InputTextDialog)
            }
        })

        text_sure?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                call?.commit(this@InputTextDialog, edit_content?.text.toString())
            }
        })
    }

    fun setCallBackListener(call: CallBack): InputTextDialog {
        this.call = call
        return this
    }

    fun setHintText(hint: String): InputTextDialog {
        this.hintText = hint
        // Before onCreate edit_content is still null, so the hint is only stored here and applied
        // later by initView.
        edit_content?.hint = hintText
        return this
    }


    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        super.setOnShowListener(listener)
        // The keyboard request runs when a listener is registered, not when the dialog appears.
        InputMethonUtils.showSoftInputFromWindow(context, edit_content)
    }

    override fun show() {
        // Skips showing over a missing or finishing activity, whose window can no longer host a
        // dialog.
        if (activity != null && !activity!!.isFinishing) {
            super.show()
        }
    }
}
