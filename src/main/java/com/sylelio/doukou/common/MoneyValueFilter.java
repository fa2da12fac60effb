/*
 * Input filter for amounts. The digits listener first limits input to unsigned decimal characters.
 * The text the edit would produce is then rebuilt and checked.
 */
package com.sylelio.doukou.common;

import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * Lets an amount be typed with at most two decimals, never as a lone dot.
 */
public class MoneyValueFilter extends DigitsKeyListener {

    public MoneyValueFilter() {
        super(false, true);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        // If the whole field would become just ".", the replaced text is returned, so the edit is
        // refused.
        if (result.equals(".")) {
            return dest.subSequence(dstart, dend);
        }
        int dot = result.indexOf('.');
        // Counts the characters after the dot: "12.345" has 3 and is rejected by returning an
        // empty string, while "12.34" passes.
        if (dot >= 0 && result.length() - dot - 1 > 2) {
            return "";
        }
        return out;
    }
}
