/*
 * Compound view made of a content TextView and a toggle TextView, inflated from a layout. setText
 * always resets to fully shown with the toggle hidden. applyText then waits for layout and, only
 * if the text needs more than six lines, shows the toggle and folds or unfolds it. expand and
 * collapse change only the line limit and the label, so the click listener has to know which state
 * it is in.
 */
package com.norronex.walker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norronex.walker.R;

/**
 * Text that folds to a few lines. applyText shows the "全文"/"收起" toggle (v_expansion) when the
 * text is longer than that; its clicks go to the listener set with setOnclickListener, which
 * calls expand or collapse. The toggle's tag holds this view.
 */
public class ExpandableTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 6;
    private final TextView contentView;
    private final TextView toggleView;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View.inflate(context, R.layout.view_expandable_text, this);
        contentView = findViewById(R.id.tv_expandable_content);
        toggleView = findViewById(R.id.v_expansion);
        // Keeping this view in the toggle's tag lets one shared click listener find which
        // ExpandableTextView was tapped.
        toggleView.setTag(this);
    }

    public void setOnclickListener(View.OnClickListener listener) {
        toggleView.setOnClickListener(listener);
    }

    public TextView getContentTextView() {
        return contentView;
    }

    public void setTextSize(float size) {
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Shows the text in full, without the toggle.
     */
    public void setText(CharSequence text) {
        toggleView.setVisibility(GONE);
        contentView.setMaxLines(Integer.MAX_VALUE);
        contentView.setText(text);
    }

    /**
     * Shows the text folded or unfolded; the toggle appears once the laid-out text turns out
     * longer than the folded height.
     */
    public void applyText(CharSequence text, boolean expanded) {
        setText(text);
        // Posted because the line count is known only after layout; setText has just removed the
        // line limit, so getLineCount gives the full count.
        contentView.post(() -> {
            // Six lines or fewer keep the toggle hidden, so 6 lines stay plain and 7 lines get the
            // toggle.
            if (contentView.getLineCount() > COLLAPSED_LINES) {
                toggleView.setVisibility(VISIBLE);
                if (expanded) {
                    expand();
                } else {
                    collapse();
                }
            }
        });
    }

    public void expand() {
        contentView.setMaxLines(Integer.MAX_VALUE);
        toggleView.setText("收起");
    }

    public void collapse() {
        contentView.setMaxLines(COLLAPSED_LINES);
        toggleView.setText("全文");
    }
}
