/*
 * Attaches a watcher to an EditText that cleans typed text with StringUtils.StringFilter, replaces
 * emoticons in the changed range and trims text so counterChars stays at most 5000. onTextChanged
 * records the change's start and count, which afterTextChanged then uses.
 */
package com.welreno.ydlcommon.emoji

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.welreno.ydlcommon.tool.StringUtils
import com.welreno.ydlcommon.utils.MoonUtil

object EmojiFilterUtil {
    fun filterEmoji(context: Context,editContent:EditText?){
        editContent?.addTextChangedListener(object:TextWatcher{
            // The latest change range, written in onTextChanged and read in afterTextChanged.
            var start:Int=0
            var count:Int=0
            override fun onTextChanged(arg0: CharSequence, start: Int, before: Int, count: Int) {
                this.start = start
                this.count = count
                var editable = editContent.text.toString()
                val str = StringUtils.StringFilter(editable.toString())
                // The text is reset only when the filter changed it, and the cursor then moves to
                // the end.
                if (editable != str) {
                    editContent.setText(str);
                    //设置新的光标所在位置
                    editContent.setSelection(str.length);
                }
            }

            override fun beforeTextChanged(arg0: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun afterTextChanged(arg0: Editable) {
                // Removed so its own edits to arg0 do not re-enter this watcher; it is added back
                // at the end.
                editContent.removeTextChangedListener(this);
                MoonUtil.replaceEmoticons(context, arg0, start, count);

                var i= editContent.selectionEnd
                editContent.removeTextChangedListener(this);
                // Deletes one character before the cursor per pass and stops at the start, e.g. a
                // count of 5002 with the cursor at 10 removes two characters, leaving it at 8, if
                // each deletion lowers the count by one.
                while (StringUtils.counterChars(arg0.toString())>5000 && i>0){
                    arg0.delete(i - 1, i);
                    i--;
                }

                editContent.setSelection(i);
                editContent.addTextChangedListener(this);
            }

        })
    }

}
