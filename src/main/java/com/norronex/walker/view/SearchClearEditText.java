/*
 * ClearEditText set up for search: single line and a search action key, set after the parent
 * constructor so they override the same XML attributes.
 */
package com.norronex.walker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

/**
 * Single-line search box with the clear button of ClearEditText; the keyboard shows a search key,
 * whose press reaches the OnEditorActionListener.
 */
public class SearchClearEditText extends ClearEditText {

    public SearchClearEditText(Context context) {
        this(context, null);
    }

    public SearchClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
