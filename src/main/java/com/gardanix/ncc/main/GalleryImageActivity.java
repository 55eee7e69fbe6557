/*
 * Lists the images of the gallery currently held in the application object as a grid, or shows an
 * empty-state layout when there are none. A tap on a grid cell sends that image's cache path, file
 * name and gallery name to FullScreenImageActivity, which either uses the cached file or downloads
 * it. showNoData switches which layout is visible.
 */
package com.gardanix.ncc.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardanix.ncc.main.Retrofitinterface.APIInterface;
import com.gardanix.ncc.main.adapter.GalleryImagesAdapter;
import com.gardanix.ncc.main.application.GlobalObject;
import com.gardanix.ncc.main.pojo.GalleryImagesPojo;
import com.gardanix.ncc.main.pojo.GalleryPojo;

import java.util.ArrayList;

public class GalleryImageActivity extends Activity {

    GridView gridView;
    ProgressDialog progressBar;
    LinearLayout liNoNetwork;
    LinearLayout noData;
    String imagePath;
    ArrayList<GalleryImagesPojo> galleryImages;
    APIInterface apiInterface;
    GlobalObject globalVariable;
    TextView titletx;
    String gName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galleryimage);

        imagePath = "/data/data/" + getPackageName() + "/imageDir/";

        // The gallery is read from the shared application object, so the caller must store it
        // there before starting this screen.
        globalVariable = (GlobalObject) getApplicationContext();
        GalleryPojo gPojo = globalVariable.getGallery();

        titletx = (TextView) findViewById(R.id.titlext);
        gridView = (GridView) findViewById(R.id.galleryView);
        // The dialog is created but never shown in this class. showNoData only cancels it.
        progressBar = new ProgressDialog(this);
        liNoNetwork = (LinearLayout) findViewById(R.id.noNetwork);
        noData = (LinearLayout) findViewById(R.id.noData);

        titletx.setText(gPojo.getGalleryname());


        galleryImages = gPojo.getGalleryimage();

        gName = gPojo.getGalleryname();
             // With images present the grid is shown and filled. With an empty list only the
             // noData layout is visible, and the item listener never fires.
             if (galleryImages.size() > 0 ){
                 showNoData(false);
                 GalleryImagesAdapter  imgAdapter = new GalleryImagesAdapter(this, galleryImages);
                 gridView.setAdapter(imgAdapter);
             }else {
                 showNoData(true);
             }

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    GalleryImagesPojo  gallImage = galleryImages.get(position);
                    // For example, a gallerypath of a.jpg gives the cache file a.jpg under
                    // imageDir in the app's data folder. FullScreenImageActivity checks whether
                    // that file exists before downloading a.jpg by name.
                    String imgPath = imagePath+gallImage.getGallerypath();

                    Intent fullScreenIntent = new Intent(GalleryImageActivity.this, FullScreenImageActivity.class);

                    fullScreenIntent.putExtra("imgPath", imgPath);
                    fullScreenIntent.putExtra("Galleryname", gName);
                    fullScreenIntent.putExtra("imgName",gallImage.getGallerypath());

                    startActivity(fullScreenIntent);


                }
            });

        ImageView imgBackBtn =(ImageView) findViewById(R.id.backBtn);
        imgBackBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * true shows only the noData layout and cancels the dialog. false shows only the grid. The
     * no-network layout stays hidden in both cases.
     */
    public void showNoData(boolean stateChange) {
        if(stateChange) {
            liNoNetwork.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            progressBar.cancel();
        } else {
            liNoNetwork.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);

        }
    }
}
