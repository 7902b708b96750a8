/*
 * Dialog pinned to the bottom at full width with the keyboard shown; a send tap trims the text,
 * ignores it when blank, otherwise passes it to the TextCallback, clears the field and dismisses.
 */
package com.eltavia.everyday.reader.widget.fineinput;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.eltavia.everyday.reader.callback.TextCallback;
import com.pridario.book.reader.free.R;

/** Bottom input box: the send button hands the typed text to the listener and closes the box. */
public class FineInput extends Dialog {
    private TextCallback mOnFineInputListener;
    private final EditText mEtInput;

    public FineInput(Context context) {
        super(context);
        setContentView(R.layout.dialog_fine_input);
        mEtInput = findViewById(R.id.fine_input_et);
        findViewById(R.id.fine_input_btn_send).setOnClickListener(v -> {
            String text = mEtInput.getText().toString().trim();
            // Blank or whitespace-only input keeps the dialog open and calls nothing.
            if (text.isEmpty()) return;
            if (mOnFineInputListener != null) mOnFineInputListener.onText(text);
            // Cleared so the next showInput starts empty; dismiss keeps the instance reusable.
            mEtInput.setText("");
            dismiss();
        });
        // getWindow can return null, hence the guard around the window settings.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public void setmOnFineInputListener(TextCallback listener) {
        mOnFineInputListener = listener;
    }

    public void showInput() {
        show();
        // Focus goes to the field after show, so the visible soft input state opens the keyboard
        // on it.
        mEtInput.requestFocus();
    }
}
