package at.kdv.ptwplant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes a tap on a row of a RecyclerView to a listener, with the row's adapter position. There is
 * one instance per RecyclerView, kept in the view's tag R.id.item_click_support, so rows of later
 * adapters are covered too.
 */
public class ItemClickSupport
{
    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (mOnItemClickListener != null)
            {
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
                mOnItemClickListener.onItemClicked(mRecyclerView, holder.getBindingAdapterPosition(), v);
            }
        }
    };

    // Jede Zeile bekommt den Klick-Listener, sobald sie angezeigt wird
    private final RecyclerView.OnChildAttachStateChangeListener mAttachListener = new RecyclerView.OnChildAttachStateChangeListener()
    {
        @Override
        public void onChildViewAttachedToWindow(View view)
        {
            view.setOnClickListener(mOnClickListener);
        }

        @Override
        public void onChildViewDetachedFromWindow(View view)
        {
        }
    };

    private ItemClickSupport(RecyclerView recyclerView)
    {
        mRecyclerView = recyclerView;
        mRecyclerView.setTag(R.id.item_click_support, this);
        mRecyclerView.addOnChildAttachStateChangeListener(mAttachListener);
    }

    public static ItemClickSupport addTo(RecyclerView view)
    {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support == null)
        {
            support = new ItemClickSupport(view);
        }
        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener)
    {
        mOnItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener
    {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
