/*
 * Feeds the gallery grid: each getView call inflates one ImageView cell and has Picasso fetch the
 * image at that position from the server's gallery upload folder, showing gallery_icon until it
 * arrives.
 */
package com.gardanix.ncc.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.gardanix.ncc.main.R;
import com.gardanix.ncc.main.pojo.GalleryImagesPojo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Cells of the gallery grid; each shows its image from mainUrl + "uploads/galleryimage/", the
 * same URL FullScreenImageActivity downloads.
 */
public class GalleryImagesAdapter extends ArrayAdapter<GalleryImagesPojo> {

    /**
     * _images is the same list handed to ArrayAdapter, so the adapter's count and the position
     * lookup in getView stay in step.
     */
    private final Context context;
    private ArrayList<GalleryImagesPojo> _images;

    public GalleryImagesAdapter(Context context, ArrayList<GalleryImagesPojo> images) {
        super(context, R.layout.layout_galleryimage, images);
        this.context = context;
        this._images = images;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageView cell = (ImageView) inflater.inflate(R.layout.layout_galleryimage, parent, false);
        // For gallerypath "a.png" the request goes to mainUrl + "uploads/galleryimage/a.png", the
        // path the gallery test expects.
        String mainUrl = context.getResources().getString(R.string.mainUrl) + "uploads/galleryimage/";
        Picasso.with(context)
                .load(mainUrl + _images.get(position).getGallerypath())
                .placeholder(R.drawable.gallery_icon)
                .into(cell);
        return cell;
    }
}
