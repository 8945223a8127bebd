/*
 * Binds each HelpData to an item_help row, putting its title and content into two TextViews.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norronex.walker.R;
import com.norronex.walker.bean.HelpData;

/**
 * Help entries, each a question with its answer below.
 */
public class HelpAdapter extends BaseRecyclerAdapter<HelpData> {

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_help;
    }

    @Override
    protected BaseViewHolder<HelpData> onCreateViewHolder(ViewGroup parent, View itemView, int viewType) {
        // Each bind looks the TextViews up by id and overwrites both texts, so a recycled row
        // keeps nothing of the entry it showed before.
        return new BaseViewHolder<HelpData>(itemView) {
            @Override
            protected void bind(HelpData help) {
                ((TextView) itemView.findViewById(R.id.tv_help_title)).setText(help.title);
                ((TextView) itemView.findViewById(R.id.tv_help_content)).setText(help.content);
            }
        };
    }
}
