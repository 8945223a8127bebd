package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a BaseRecyclerAdapter row. Subclasses bind their item in bindData or bind.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    int itemPosition;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    protected void bindData(T data) {
        bind(data);
    }

    protected void bind(T data) {
    }

    /**
     * The adapter position of the item bound last.
     */
    public int getItemPosition() {
        return itemPosition;
    }
}
