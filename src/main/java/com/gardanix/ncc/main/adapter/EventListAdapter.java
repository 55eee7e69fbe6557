/*
 * Binds a list of EventPojo items to RecyclerView rows inflated from layout_eventadapter.
 * onCreateViewHolder inflates a row and caches its views in a ViewHolder; onBindViewHolder fills
 * the text fields, picks an icon by the item's type and, for any type other than the three
 * document types, loads the event image with Picasso. Clicks go through the listener passed to the
 * constructor, which receives the item last bound to the tapped row.
 */
package com.gardanix.ncc.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardanix.ncc.main.R;
import com.gardanix.ncc.main.pojo.EventPojo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.ViewHolder> {
    private List<EventPojo> eventData;
    public final EventListAdapter.OnItemClickListener listener;
    private Context _context;

    public EventListAdapter(List<EventPojo> items, EventListAdapter.OnItemClickListener listener, Context context) {
        this.eventData = items;
        this.listener = listener;
        _context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(EventPojo item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_eventadapter, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        EventPojo eObj = eventData.get(position);
        viewHolder.bind(eObj, listener);
        viewHolder.eventName.setText(eventData.get(position).getEventname());
        viewHolder.eventDate.setText(eventData.get(position).getEffectivedate());
        viewHolder.eventDesc.setText(eventData.get(position).getEventdesc());
        // The image URL is the mainUrl string resource plus "uploads/img/" plus the item's
        // eventimg; with eventimg "a.jpg" the request goes to mainUrl followed by
        // "uploads/img/a.jpg".
        String mainUrl = _context.getResources().getString(R.string.mainUrl) + "uploads/img/";
        // Type matching is exact and case-sensitive: only "pdf", "doc" and "ppt" select a document
        // icon, and any other value, such as "PDF", falls through to the image branch.
        if(eventData.get(position).getType().equals("pdf")){
            viewHolder.ico.setImageResource(R.drawable.pdf_ico);
            // The image view is hidden here and made visible again in the last branch because rows
            // are recycled; without the second call a row reused from a document item would keep
            // its image hidden.
            viewHolder.img.setVisibility(View.GONE);
        }else if(eventData.get(position).getType().equals("doc")){
            viewHolder.ico.setImageResource(R.drawable.doc_icon);
            viewHolder.img.setVisibility(View.GONE);
        }else if(eventData.get(position).getType().equals("ppt")){
            viewHolder.ico.setImageResource(R.drawable.ppt_icon);
            viewHolder.img.setVisibility(View.GONE);
        }else {
            viewHolder.ico.setImageResource(R.drawable.eventtab_icon);
            Log.i("Full Path", mainUrl+eventData.get(position).getEventimg());
            viewHolder.img.setVisibility(View.VISIBLE);
            Picasso.with(_context).load(mainUrl+eventData.get(position).getEventimg()).into(viewHolder.img);
        }
    }

    @Override
    public int getItemCount() {
        return eventData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView eventName, eventDate, eventDesc;
        private ImageView img, ico;
        public EventPojo temItem;

        public ViewHolder(View itemView) {
            super(itemView);

            eventName = itemView.findViewById(R.id.title);
            eventDate = itemView.findViewById(R.id.date);
            eventDesc = itemView.findViewById(R.id.desc);
            img = itemView.findViewById(R.id.img);
            ico = itemView.findViewById(R.id.ico);

        }

        public void bind(final EventPojo item, final EventListAdapter.OnItemClickListener listener) {
            this.temItem = item;
            // The click handler reads temItem when tapped rather than a value fixed at creation,
            // so it reports whatever item was bound last to this holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(temItem);
                }
            });
        }
    }
}
