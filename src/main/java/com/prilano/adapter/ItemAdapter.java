package com.prilano.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ilovelibrary.v3.patch1.nr.R;
import com.prilano.services.model.Item;

import java.util.ArrayList;

/**
 * Rows of the home screen's lists: each row shows its item's title, and a tap on it calls what
 * setItemClickListener gave with the row's index and item.
 */
public class ItemAdapter<T extends Item> extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    /**
     * index is the position the row had when it was bound.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int index, T item);
    }

    private Context mContext;
    private ArrayList<T> mItems;
    private OnItemClickListener<T> mListener;

    // type: the row style; the home screen's lists all use 0, the only one there is
    public ItemAdapter(Context context, ArrayList<T> items, int type) {
        this.mContext = context;
        this.mItems = items;
    }

    public void setItemClickListener(OnItemClickListener<T> listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView add the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_content, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // item_content's root must be a TextView, since the row is cast to one.
        T item = mItems.get(position);
        ((TextView) holder.itemView).setText(item.getTitle());
        // mListener is read at tap time, so a listener set after binding still gets taps. With
        // none set, a tap does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onItemClick(position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
