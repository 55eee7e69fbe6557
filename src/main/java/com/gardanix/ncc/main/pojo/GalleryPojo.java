/*
 * Holds one gallery's id, name, status and effective date (the date is kept as a raw string)
 * together with its list of images. Gson reads the list from the JSON key "imageslist", and the
 * other fields use their field names as keys.
 */
package com.gardanix.ncc.main.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, with its GalleryImagesPojo elements, so it can be passed whole, for example in an
 * Intent.
 */
public class GalleryPojo implements Serializable{
    private int id;
    private String galleryname;
    private String effectivedate;
    private String status;
    @Expose
    @SerializedName("imageslist")
    private ArrayList<GalleryImagesPojo> imageslist;

    /**
     * Keeps the given list reference as it is, so later changes made through that reference show
     * up in this gallery.
     */
    public GalleryPojo(int id, String galleryname, String effectivedate, String status, ArrayList<GalleryImagesPojo> imageslist) {
        this.id = id;
        this.galleryname = galleryname;
        this.effectivedate = effectivedate;
        this.status = status;
        this.imageslist = imageslist;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGalleryname() {
        return galleryname;
    }

    public void setGalleryname(String galleryname) {
        this.galleryname = galleryname;
    }

    public String getEffectivedate() {
        return effectivedate;
    }

    public void setEffectivedate(String effectivedate) {
        this.effectivedate = effectivedate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself rather than a copy, so callers that add or remove images
     * change this gallery.
     */
    public ArrayList<GalleryImagesPojo> getGalleryimage() {
        return imageslist;
    }

    public void setGalleryimage(ArrayList<GalleryImagesPojo> imageslist) {
        this.imageslist = imageslist;
    }
}
