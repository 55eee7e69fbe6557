/*
 * Holds one image record of a gallery: its own id, a gallery id, a path and a title, with plain
 * getters and setters. It is Serializable so it can travel inside a serialized GalleryPojo.
 */
package com.gardanix.ncc.main.pojo;

import java.io.Serializable;

public class GalleryImagesPojo implements Serializable {
    private int id;
    private int galleryid;
    private String gallerypath;
    private String title;

    public GalleryImagesPojo(int id, int galleryid, String gallerypath, String title) {
        this.id = id;
        this.galleryid = galleryid;
        this.gallerypath = gallerypath;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGalleryid() {
        return galleryid;
    }

    public void setGalleryid(int galleryid) {
        this.galleryid = galleryid;
    }

    public String getGallerypath() {
        return gallerypath;
    }

    public void setGallerypath(String gallerypath) {
        this.gallerypath = gallerypath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
