/*
 * Mirrors the text of a VerifyCodeView's input field into its per-character boxes after every
 * edit, and tells the owner's listener, if one is set, whether enough characters are present.
 */
package com.norronex.walker.view;

import android.text.Editable;
import android.text.TextWatcher;

class CodeTextWatcher implements TextWatcher {

    final VerifyCodeView owner;

    CodeTextWatcher(VerifyCodeView view){
        this.owner = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field itself rather than s; both hold the same text, and this copy is what
        // getEditContent returns.
        owner.editContent = owner.editText.getText().toString();
        if(owner.inputCompleteListener != null){
            // Fires on every edit, not only when the length first reaches codeLength, so typing a
            // fifth character calls onInputComplete again.
            if (owner.editContent.length() >= VerifyCodeView.codeLength){
                owner.inputCompleteListener.onInputComplete();
            }else{
                owner.inputCompleteListener.onInputIncomplete();
            }

        }

        // Example: text "12" gives boxes "1", "2", "", ""; characters past codeLength stay in
        // editContent but appear in no box.
        for (int i = 0; i < VerifyCodeView.codeLength; i++) {
            if (i < owner.editContent.length()) {
                owner.codeViews[i].setText(String.valueOf(owner.editContent.charAt(i)));
            } else {
                owner.codeViews[i].setText("");
            }
        }
    }
}
