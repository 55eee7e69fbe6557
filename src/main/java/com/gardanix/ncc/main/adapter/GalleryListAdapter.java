/*
 * Shows GalleryPojo items in RecyclerView rows inflated from layout_gallery, each row displaying
 * the gallery name and effective date. onBindViewHolder first attaches the click handler through
 * the holder's bind method and then sets the two text fields. Taps forward the bound item to the
 * listener given to the constructor.
 */
package com.gardanix.ncc.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardanix.ncc.main.R;
import com.gardanix.ncc.main.pojo.GalleryPojo;

import java.util.List;

public class GalleryListAdapter extends RecyclerView.Adapter<GalleryListAdapter.ViewHolder> {
    private List<GalleryPojo> galleryData;
    public final GalleryListAdapter.OnItemClickListener listener;
    private Context _context;

    public GalleryListAdapter(List<GalleryPojo> items, GalleryListAdapter.OnItemClickListener listener, Context context) {
        this.galleryData = items;
        this.listener = listener;
        _context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(GalleryPojo item);
    }

    @Override
    public GalleryListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_gallery, viewGroup, false);
        return new GalleryListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(GalleryListAdapter.ViewHolder viewHolder, final int position) {
        // Binding runs on every onBindViewHolder call, so a recycled holder forwards the item at
        // its newest position rather than the one it was first created for.
        GalleryPojo galleryObj = galleryData.get(position);
        viewHolder.bind(galleryObj, listener);
        viewHolder.galleryName.setText(galleryData.get(position).getGalleryname());
        viewHolder.cdate.setText(galleryData.get(position).getEffectivedate());

    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, which is kept by reference, so
        // changes made to it elsewhere appear once the adapter is notified.
        return galleryData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView galleryName, cdate;
        public GalleryPojo temItem;

        public ViewHolder(View itemView) {
            super(itemView);

            galleryName = itemView.findViewById(R.id.galleryItemName);
            cdate = itemView.findViewById(R.id.cdate);
        }

        /**
         * Each call replaces the row's click listener with a new one that reads temItem when
         * clicked; the listener argument is not checked, so a null listener fails only when a row
         * is tapped.
         */
        public void bind(final GalleryPojo item,final GalleryListAdapter.OnItemClickListener listener) {
            this.temItem = item;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(temItem);
                }
            });
        }
    }
}
