/*
 * Builds six equal-width numeric boxes, each holding one character. Typing into a box moves focus
 * to the next one. Once all six are filled, their contents are joined in order and passed to the
 * listener. Pressing delete in an empty box clears the previous box and moves focus back to it.
 */
package com.sylelio.doukou.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sylelio.doukou.util.DimensionUtil;

/**
 * 验证码输入：一排6个单字符输入框，输满后回调
 */
public class VerificationCodeInput extends LinearLayout {

    private static final int BOX_COUNT = 6;

    private Listener listener;

    public interface Listener {
        void onComplete(String content);
    }

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int margin = DimensionUtil.dp2pxInt(5);
        for (int i = 0; i < BOX_COUNT; i++) {
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The length filter caps each box at one character, so a full box accepts no more
            // input.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            final int index = i;
            box.addTextChangedListener(new TextWatcherImpl() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box with setText("") also fires this callback with empty text;
                    // ignoring that case stops clearText and back-deletion from moving focus or
                    // checking completion.
                    if (s.length() > 0) {
                        onBoxFilled(index);
                    }
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                // Handled on ACTION_DOWN only, so one press acts once even though a key-up
                // follows. Handled only when this box is already empty, since otherwise the
                // default delete removes its own digit. The first box has no previous box to
                // clear.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && box.getText().length() == 0 && index > 0) {
                    EditText previous = getBox(index - 1);
                    previous.setText("");
                    previous.requestFocus();
                    // Consuming the event stops the default delete handling from also running on
                    // this empty box.
                    return true;
                }
                return false;
            });
            // Width 0 with weight 1 splits the row's width evenly among the six boxes.
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            addView(box, lp);
        }
    }

    private EditText getBox(int index) {
        return (EditText) getChildAt(index);
    }

    /**
     * Runs whenever a box gains a character. It moves focus onward, except from the last box, then
     * reads all six boxes.
     */
    private void onBoxFilled(int index) {
        if (index < BOX_COUNT - 1) {
            getBox(index + 1).requestFocus();
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < BOX_COUNT; i++) {
            Editable text = getBox(i).getText();
            // Stops at the first empty box, so the listener fires only when every box holds a
            // character; filling 1, 2, 3, 4, 5, 6 in turn reports "123456" on the sixth.
            if (text.length() == 0) {
                return;
            }
            code.append(text);
        }
        if (listener != null) {
            listener.onComplete(code.toString());
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    public void clearText() {
        // Each cleared box fires afterTextChanged with empty text, which is ignored, so clearing
        // neither moves focus nor calls the listener.
        for (int i = BOX_COUNT - 1; i >= 0; i--) {
            getBox(i).setText("");
        }
        getBox(0).requestFocus();
    }
}
