/*
 * Keeps a phone field grouped 3-4-4. A TextWatcher strips non-digits, trims to 11 digits and
 * reinserts the spaces. When that result differs from the text, it rewrites the text and puts the
 * cursor back after the same number of digits. The formatting flag stops the rewrite from
 * reformatting itself, so the listener hears each edit once.
 */
package com.welreno.ydlcommon.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * A phone number field that shows the digits grouped as "138 1234 5678" (at most 11 digits);
 * getTextContent() gives the digits without spaces. The listener hears every change after the
 * grouping.
 */
public class PhoneEditText extends AppCompatEditText {

    public interface OnAfterTextChangedListener {
        void setOnTextChangedListener(Editable editable);
    }

    private static final int MAX_DIGITS = 11;
    private OnAfterTextChangedListener listener;
    /**
     * True only while afterTextChanged rewrites the text; the replace call fires the watcher
     * again, and this flag makes that nested call return at once, skipping the listener too.
     */
    private boolean formatting;

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String formatted = format(s.toString());
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    // Counts the digits before the cursor in the old text, taking the end when
                    // there is no selection; e.g. typing '1' after '138' gives '1381' with the
                    // cursor at 4, so 4 digits.
                    int digitsBefore = digits(s.subSequence(0, Math.min(getSelectionEnd() < 0 ? s.length() : getSelectionEnd(), s.length())).toString()).length();
                    s.replace(0, s.length(), formatted);
                    // Continuing the example, cursorFor("138 1", 4) skips the space and returns 5,
                    // putting the cursor after the new '1' instead of before it.
                    setSelection(cursorFor(formatted, digitsBefore));
                    formatting = false;
                }
                if (listener != null) {
                    listener.setOnTextChangedListener(s);
                }
            }
        });
    }

    public void setListener(OnAfterTextChangedListener listener) {
        this.listener = listener;
    }

    /** Puts a number in the field, grouped. */
    public void setPhoneText(String phone) {
        setText(format(phone == null ? "" : phone));
    }

    /** The digits typed, without the grouping spaces. */
    public String getTextContent() {
        return getText() == null ? "" : digits(getText().toString());
    }

    private static String digits(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String format(String s) {
        String d = digits(s);
        // Digits past the eleventh are dropped, so pasting a longer number keeps its first 11.
        if (d.length() > MAX_DIGITS) {
            d = d.substring(0, MAX_DIGITS);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < d.length(); i++) {
            // A space goes before the 4th and 8th digits: "13812345678" becomes "138 1234 5678".
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(d.charAt(i));
        }
        return sb.toString();
    }

    private static int cursorFor(String formatted, int digitCount) {
        // Zero digits before the cursor puts it at the start; when the text has fewer digits than
        // asked for, the cursor goes to the end.
        if (digitCount <= 0) {
            return 0;
        }
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (formatted.charAt(i) != ' ' && ++seen == digitCount) {
                return i + 1;
            }
        }
        return formatted.length();
    }
}
