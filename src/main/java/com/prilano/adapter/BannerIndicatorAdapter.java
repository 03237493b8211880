/*
 * Builds one square dot per banner and colours it by whether its position equals the selected
 * index given at construction. mSelected is only set in the constructor, so the highlight stays on
 * that index for this adapter's life.
 */
package com.prilano.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ilovelibrary.v3.patch1.nr.R;
import com.prilano.services.model.Banner;

import java.util.ArrayList;

/**
 * A dot per banner; the selected banner's dot has the main colour, the others grey.
 */
public class BannerIndicatorAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<Banner> mBanners;
    private int mSelected;

    public BannerIndicatorAdapter(Context context, ArrayList<Banner> banners, int selected) {
        this.mContext = context;
        this.mBanners = banners;
        this.mSelected = selected;
    }

    @Override
    public ItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Eight density-independent pixels converted to pixels, e.g. 8 × 2.0 = 16 px on a
        // density-2 screen, with a margin of half that, 8 px, on each side.
        int size = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 2, size / 2, size / 2, size / 2);
        View dot = new View(mContext);
        dot.setLayoutParams(params);
        return new ItemAdapter.ViewHolder(dot);
    }

    @Override
    public void onBindViewHolder(ItemAdapter.ViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext,
                position == mSelected ? R.color.colorMain : R.color.colorDot));
    }

    @Override
    public int getItemCount() {
        // Reads the list on each call, so it must not be null.
        return mBanners.size();
    }
}
