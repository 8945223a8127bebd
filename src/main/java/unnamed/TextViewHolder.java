/*
 * A BaseViewHolder for CommentResp rows that only keeps its CommentAdapter and the row view; it
 * adds no binding code of its own.
 */
package unnamed;

import android.view.View;

import cn.zz.facade.resp.CommentResp;

/**
 * The single text row CommentAdapter shows in place of comments; its text is in the layout.
 */
class TextViewHolder extends BaseViewHolder<CommentResp> {
    final CommentAdapter adapter;

    TextViewHolder(CommentAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
