package com.welreno.ydlcommon.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for an amount of money: digits with at most one point and two decimals; a leading
 * point becomes "0.".
 */
public class MoneyValueFilter implements InputFilter {

    private static final int DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (".".equals(result)) {
            return dstart == 0 && source.length() > 0 ? "0." : "";
        }
        if (!result.matches("\\d*(\\.\\d{0," + DECIMALS + "})?")) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
