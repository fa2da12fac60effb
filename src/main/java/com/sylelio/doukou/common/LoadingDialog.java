/*
 * A self-built progress dialog: a vertical box with a spinner and a white label on translucent
 * black. The window background is transparent, so only the box shows. Because it is not
 * cancelable, back does not close it, and the owner must dismiss it.
 */
package com.sylelio.doukou.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small progress box with an optional label, shown while a long request or an upload runs.
 */
public class LoadingDialog extends Dialog {

    private final TextView label;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // Padding is given in raw pixels, so the box's margins look smaller on denser screens.
        box.setPadding(48, 36, 48, 36);
        box.setBackgroundColor(Color.parseColor("#CC000000"));
        box.addView(new ProgressBar(context));
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        box.addView(label);
        setContentView(box);
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public LoadingDialog setLabel(String text) {
        label.setText(text);
        return this;
    }
}
