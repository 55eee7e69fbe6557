/*
 * Shows one gallery image full screen and lets the user save it to the public Pictures folder.
 * onCreate decodes a cached file at the "imgPath" extra when it exists, with pinch zoom. Otherwise
 * it downloads "imgName" from the server through the Target built by getTarget. That Target stores
 * the bitmap in myBitmap, writes a JPEG copy into imagePath on a worker thread, and later
 * redisplays that copy. The download dialog reads myBitmap, so it saves only after one of those
 * paths has produced a bitmap, and isWithinDirectory guards both file writes.
 */
package com.gardanix.ncc.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import uk.co.senab.photoview.PhotoViewAttacher;

public class FullScreenImageActivity extends Activity {
    ImageView fullScreenImageView;
    File imgFile;
    Intent callingActivityIntent;
    PhotoViewAttacher photoAttacher;
    ImageView imgView;
    Bitmap myBitmap;
    String imagePath;
    String imageName;
    TextView titletx;
    // Picasso holds a Target only weakly, so the download's Target is kept here until it loads.
    Target imageTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        // This is the same prefix GalleryImageActivity puts in front of the name it sends as
        // imgPath, so a file cached by getTarget here is found on the next visit.
        imagePath = "/data/data/"+getPackageName()+"/imageDir/";


        fullScreenImageView = (ImageView)findViewById(R.id.fullScreenImageView);
        callingActivityIntent = getIntent();
        titletx = (TextView) findViewById(R.id.titlext);
        titletx.setText(callingActivityIntent.getStringExtra("Galleryname"));

        imageName = callingActivityIntent.getStringExtra("imgName");
        imgView = (ImageView) findViewById(R.id.downBtn);

        // Without an imgPath extra nothing is loaded and myBitmap stays null, so answering Yes in
        // the download dialog then does nothing.
        if (callingActivityIntent.getStringExtra("imgPath") != null) {
            imgFile = new File(callingActivityIntent.getStringExtra("imgPath"));
            // The parts are joined with no separator, so the mainUrl resource must end in one. For
            // example, an image named a.jpg is fetched from that resource's value followed by
            // uploads/galleryimage/a.jpg.
            String mainUrl=getResources().getString(R.string.mainUrl)+"uploads/galleryimage/";


            if (!imgFile.exists()) {

                // The Target returned by getTarget keeps the downloaded bitmap for the download
                // button, saves it to disk and then redisplays it from the file.
                imageTarget = getTarget(this,fullScreenImageView,imageName);
                Picasso.with(this)
                        .load(mainUrl+imageName)
                        .placeholder(R.drawable.gallery_icon)
                        .error(R.drawable.gallery_icon)
                        .into(imageTarget);

            }else {
                // BitmapFactory returns null for a file it cannot decode, which leaves myBitmap
                // null and the view empty.
                myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                fullScreenImageView.setImageBitmap(myBitmap);
                // Zoom is attached only on this cached path. An image that was just downloaded
                // gets none until the screen is reopened and its cached file is found.
                photoAttacher = new PhotoViewAttacher(fullScreenImageView);
                photoAttacher.update();
            }

        }

        imgView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(FullScreenImageActivity.this);
                builder.setMessage("Do you want to download this image ?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // A null bitmap means nothing has loaded or decoded yet. The
                                // dialog then closes silently with no toast.
                                if (myBitmap != null){
                                    // The directory is not created here. If it is missing, the
                                    // FileOutputStream constructor throws and the user sees the
                                    // error toast.
                                    File picturesDir=new File( Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_PICTURES).getAbsolutePath());

                                    File destination = new File(picturesDir, imageName);
                                    FileOutputStream fOut = null;
                                    boolean saved = false;
                                    try {
                                        try{
                                            // For example, an imageName of ../a.png resolves
                                            // outside Pictures. That name fails this check, and
                                            // the thrown IOException is caught just below and
                                            // shown as the error toast.
                                            if (!isWithinDirectory(picturesDir, destination)) {
                                                throw new IOException("Invalid image name: " + imageName);
                                            }
                                            fOut = new FileOutputStream(destination);
                                            // PNG is lossless, so the quality value has no effect.
                                            // The file is PNG whatever extension imageName
                                            // carries.
                                            saved = myBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                                        }catch (Exception e) {
                                            e.printStackTrace();
                                            Toast.makeText(FullScreenImageActivity.this, "Eror", Toast.LENGTH_LONG).show();
                                        } finally {
                                            // The success toast shows only when compress wrote the
                                            // whole image and the stream closed.
                                            if (fOut != null) {
                                                // If close throws, the outer catch only logs the
                                                // error and the success toast is skipped.
                                                fOut.close();
                                                if (saved) {
                                                    Toast.makeText(FullScreenImageActivity.this, "Image was successfully download", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }


                                }
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.setTitle("Download Image");
                alert.show();


            }
        });
        ImageView imgBackBtn =(ImageView) findViewById(R.id.backBtn);
        imgBackBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ends only this screen, returning to whatever started it, such as the gallery
                // grid.
                finish();
            }
        });
    }

    /**
     * fileName is the image's file name, appended to imagePath to form the cache file.
     */
    public Target getTarget(final Context context, final ImageView imageview,final String fileName) {
        // The anonymous Target's file field is written by the worker thread and read by the
        // delayed runnable. The join in that runnable orders the read after the write.
        return new Target() {
            File file;
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Picasso delivers this on the main thread. From here on, the download dialog has
                // a bitmap to save.
                myBitmap = bitmap;

                // The disk write runs off the main thread. The delayed reload below joins it before
                // it reads the file field and the file.
                final Thread t1 = new Thread(new Runnable() {
                    public void run()
                    {
                        // The worker assigns file as its first step, so after the join it is never
                        // null, even when the write below fails.
                        file=new File(imagePath+fileName);
                        File f = new File(imagePath);

                        try {
                            // The result of mkdir is ignored. If the directory still cannot be
                            // made, createNewFile throws and the error is only logged.
                            if(!f.exists()){
                                f.mkdir();
                            }
                            if (!isWithinDirectory(f, file)) {
                                throw new IOException("Invalid image name: " + fileName);
                            }
                            file.createNewFile();
                            FileOutputStream ostream = new FileOutputStream(file);
                            try {
                                // The cached copy is re-encoded as JPEG at quality 80, so the
                                // image shown after the reload is this copy and not the downloaded
                                // bitmap itself.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, ostream);
                                ostream.flush();
                            } finally {
                                ostream.close();
                            }
                        } catch (IOException e) {
                            Log.e("IOException", e.getLocalizedMessage());
                        }

                    }
                });
                t1.start();

                // Created here on the main thread, the Handler runs the delayed reload on the main
                // thread, which Picasso's into(ImageView) requires.
                final Handler h = new Handler();
                // The write usually finishes within 2000 ms; the join waits for the rest, so Picasso
                // reads the file only once its write has ended.
                int delay = 2000; //milliseconds

                // Shows the cached copy once the background write has finished
                h.postDelayed(new Runnable(){
                    public void run(){
                        try {
                            // If the write is still running after the delay, this blocks the main
                            // thread until the write ends.
                            t1.join();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // A failed or empty write leaves a file Picasso cannot decode, so the
                        // left_gallery error drawable is shown instead.
                        Picasso.with(FullScreenImageActivity.this)
                                .load(file)
                                .placeholder(R.drawable.left_gallery)
                                .error(R.drawable.left_gallery)
                                .into(imageview);
                    }
                }, delay);




            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

    }

    /**
     * Canonical paths resolve .. segments and links, and the trailing separator stops sibling
     * prefixes from matching. For example, /x/Pictures2/a does not start with /x/Pictures/. A file
     * equal to the directory itself also fails, and IOException from path resolution goes to the
     * caller.
     */
    private static boolean isWithinDirectory(File directory, File file) throws IOException {
        String directoryPath = directory.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(directoryPath);
    }



}
