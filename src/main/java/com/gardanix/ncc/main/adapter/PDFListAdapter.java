/*
 * Shows a RecyclerView list of PDFs. Each row's holder shows the PDF name, and through bind a tap
 * opens the PDF's URL with an ACTION_VIEW intent, letting the system pick the app that opens it.
 */
package com.gardanix.ncc.main.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardanix.ncc.main.R;
import com.gardanix.ncc.main.pojo.Pdfpojo;

import java.util.List;

/**
 * Binds PDF rows; a tap opens the PDF's URL, as the video rows open theirs.
 */
public class PDFListAdapter extends RecyclerView.Adapter<PDFListAdapter.ViewHolder> {
    private List<Pdfpojo> pdfData;

    public PDFListAdapter(List<Pdfpojo> items) {
        this.pdfData = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_pdfadapter, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // bind runs on every bind and replaces the click target, so a recycled holder opens the
        // PDF now at its position rather than the one it first showed.
        viewHolder.bind(pdfData.get(position));
        viewHolder.pdfName.setText(pdfData.get(position).getPdfName());
    }

    @Override
    public int getItemCount() {
        return pdfData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Last item given to bind; the listener reads it when tapped, not when the listener is
         * created.
         */
        private Pdfpojo temItem;
        private TextView pdfName;

        public ViewHolder(View itemView) {
            super(itemView);

            pdfName = itemView.findViewById(R.id.pdfName);
        }

        public void bind(final Pdfpojo item) {
            this.temItem = item;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(temItem.getPdfURL())));
                }
            });
        }
    }
}
