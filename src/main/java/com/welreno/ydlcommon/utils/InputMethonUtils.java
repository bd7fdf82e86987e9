/*
 * Gives an edit box focus and asks the input method service to show the soft keyboard for it.
 */
package com.welreno.ydlcommon.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Opens the soft keyboard on an edit box.
 */
public class InputMethonUtils {

    public static void showSoftInputFromWindow(Context context, EditText editText) {
        // The box is made focusable first because requestFocus does nothing on a view that cannot
        // take focus, and showSoftInput acts on the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the service is null, only the focus moves.
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
