/*
 * Application subclass holding one GalleryPojo for the process; setGallery overwrites it, and
 * getGallery returns null until the first set.
 */
package com.gardanix.ncc.main.application;

import android.app.Application;

import com.gardanix.ncc.main.pojo.GalleryPojo;

public class GlobalObject extends Application {

    private GalleryPojo _gallerydata;

    public GalleryPojo getGallery() {
        return _gallerydata;
    }

    public void setGallery(GalleryPojo galleryObj) {
        this._gallerydata = galleryObj;
    }

}
