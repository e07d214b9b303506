/*
 * Wraps the editor's input connection so backspace treats a mention range as one unit. On a delete
 * key-down, if getRangeOfClosestMentionString finds a range for the selection, the whole range
 * text is removed and the key consumed. The key instead passes on as a normal delete when the view
 * reports selected or the cursor sits at the range start. A one-character deleteSurroundingText
 * becomes key events so it follows the same path.
 */
package com.evvalio.oa.utils.aitEditText;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import java.util.List;

public class MentionInputConnection extends InputConnectionWrapper {

    private final AitEditText mEditText;
    /**
     * Same list object as the edit text's mRangeManager, captured once at construction.
     */
    private final List<FormatRangBean> mRangeManager;

    public MentionInputConnection(InputConnection target, boolean mutable, AitEditText editText) {
        super(target, mutable);
        this.mEditText = editText;
        this.mRangeManager = editText.mRangeManager;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (mRangeManager != null) {
                int selectionStart = mEditText.getSelectionStart();
                int selectionEnd = mEditText.getSelectionEnd();
                RangBean rangeOfClosestMentionString = mEditText.getRangeOfClosestMentionString(selectionStart, selectionEnd);
                if (rangeOfClosestMentionString != null) {
                    // Removing the whole range returns true so the key goes no further; the
                    // removal goes through the Editable, not the wrapped connection.
                    if (mEditText.isSelected() || rangeOfClosestMentionString.getFrom() == selectionStart) {
                        mEditText.setSelected(false);
                        return super.sendKeyEvent(event);
                    } else {
                        mEditText.setSelected(true);
                        // When the range end lies past the text length and the text is non-empty,
                        // the range is offset by -1 before its bounds go to Editable.delete.
                        if (rangeOfClosestMentionString.getTo()>mEditText.getText().length()
                                &&mEditText.getText().length()>0){
                            rangeOfClosestMentionString.setOffset(-1);
                        }
                        mEditText.getText()
                                .delete(rangeOfClosestMentionString.getFrom(),
                                        rangeOfClosestMentionString.getTo());
                        return true;
                    }

                } else {
                    mEditText.setSelected(false);
                    return super.sendKeyEvent(event);
                }
            }
        }
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Exactly one character before the cursor becomes a DEL down and up pair; the up event is
        // sent only if the down returned true. Other lengths go straight to the wrapped
        // connection.
        if (beforeLength == 1 && afterLength == 0) {
            return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                    sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
