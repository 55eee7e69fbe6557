/*
 * Binds youtubepojo items to RecyclerView rows from layout_youtubeadapter, each showing a name, an
 * effective date and a banner image fetched by Picasso. The holder looks up those three views once
 * per row; onBindViewHolder sets the click target, the texts and the image URL for the current
 * position. Taps reach the constructor's listener with the item last bound to that row.
 */
package com.gardanix.ncc.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardanix.ncc.main.R;
import com.gardanix.ncc.main.pojo.youtubepojo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class YoutubeListAdapter extends RecyclerView.Adapter<YoutubeListAdapter.ViewHolder> {
    private List<youtubepojo> youtubeData;
    public final YoutubeListAdapter.OnItemClickListener listener;
    public Context _context;

    public YoutubeListAdapter(List<youtubepojo> items, YoutubeListAdapter.OnItemClickListener listener, Context context) {
        this.youtubeData = items;
        this.listener = listener;
        _context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(youtubepojo item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_youtubeadapter, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        youtubepojo objItem = youtubeData.get(position);
        // Because bind runs on every bind pass, a recycled holder's click reports the item now
        // shown, not one from an earlier position.
        viewHolder.bind(objItem, listener);
        viewHolder.youtubeName.setText(youtubeData.get(position).getYoutubename());
        viewHolder.effectiveDate.setText(youtubeData.get(position).getEffectivedate());
        // The banner URL joins the mainUrl string resource, "uploads/img/" and the item's
        // imagepath; an imagepath of "b.png" loads mainUrl followed by "uploads/img/b.png". Unlike
        // the event list, every row here loads an image with no type check.
        String mainUrl = _context.getResources().getString(R.string.mainUrl) + "uploads/img/";
        Picasso.with(_context)
                .load(mainUrl + objItem.getImagepath()).into(viewHolder.imgView);
    }

    @Override
    public int getItemCount() {
        return youtubeData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private youtubepojo temItem;
        private TextView youtubeName, effectiveDate, status;
        private ImageView imgView;

        public ViewHolder(View itemView) {
            super(itemView);

            youtubeName = itemView.findViewById(R.id.youName);
            effectiveDate = itemView.findViewById(R.id.effectivedate);
            imgView = itemView.findViewById(R.id.imgBanner);
        }

        public void bind(final youtubepojo item, final YoutubeListAdapter.OnItemClickListener listener) {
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
