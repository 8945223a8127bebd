/*
 * Adapts a plain view click listener to the item event interface, forwarding each event's holder
 * view and ignoring the item.
 */
package unnamed;

import android.view.View;

public class ListenerAdapter<R> implements OnItemEventListener<R>
{

    private final ClickListener listener;

    public ListenerAdapter(ClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public boolean onEvent(R item, OnItemEventListener.ItemHolder holder)
    {
        if (holder.getView() != null)
        {
            listener.onClick(holder.getView());
        }

        // Returns false whether or not a click was forwarded.
        return false;
    }

    public interface ClickListener
    {
        void onClick(View view);
    }

}
