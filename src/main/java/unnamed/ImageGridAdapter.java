/*
 * Keeps a mixed list of picture paths and one drawable id for the add tile, and onBindViewHolder
 * tells them apart by type. Insert and remove each notify their single position. After a removal,
 * the delete handler puts the add tile back at the end whenever the last item is not an Integer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norronex.walker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures picked for a post. Items are file paths (String) and the "add" tile (an
 * Integer drawable id): tapping the tile opens the picker, "删除" takes a picture out again and
 * brings the tile back when it was gone.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageHolder> {
    private final Context context;
    /**
     * Holds String paths and Integer drawable ids. getItems returns this list itself, so changes a
     * caller makes through it skip the notifications.
     */
    private final List<Object> items = new ArrayList<>();

    public ImageGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * The number of tiles, the "add" tile included.
     */
    public int getImageCount() {
        return items.size();
    }

    public List<Object> getItems() {
        return items;
    }

    public void addItem(Object item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof Integer) {
            holder.image.setImageResource((Integer) item);
            holder.deleteView.setVisibility(View.GONE);
            // The add tile opens PhotoPickerDialog on the activity; the context must be an
            // Activity for this cast.
            holder.image.setOnClickListener(v -> new PhotoPickerDialog((Activity) context).show());
        } else {
            Glide.with(holder.image).load(new File((String) item)).into(holder.image);
            holder.deleteView.setVisibility(View.VISIBLE);
            // Clears the tile's click listener, since this holder may have been bound to the add
            // tile before.
            holder.image.setOnClickListener(null);
            holder.deleteView.setOnClickListener(v -> {
                // getAdapterPosition reads the holder's position at click time; the bind-time
                // position goes stale once earlier items are removed.
                removeItem(holder.getAdapterPosition());
                // For example, with paths A, B and C and no add tile, removing B leaves A and C,
                // and the tile is appended after C.
                if (!(items.get(items.size() - 1) instanceof Integer)) {
                    addItem(R.mipmap.ic_feed_add);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View deleteView;

        ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_grid_image);
            deleteView = itemView.findViewById(R.id.tv_grid_delete);
        }
    }
}
