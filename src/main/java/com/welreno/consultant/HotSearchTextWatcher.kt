package com.welreno.consultant

import android.text.Editable
import android.text.TextWatcher

/**
 * The search field's watcher: the search starts from the keyboard's search action, so typing alone does nothing.
 */
class HotSearchTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
