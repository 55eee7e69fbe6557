/*
 * Declares the app's read-only HTTP endpoints for Retrofit; each method returns an unexecuted Call
 * that a caller runs with execute or enqueue, and the relative paths resolve against the base URL
 * set on the Retrofit instance that builds this interface.
 */
package com.gardanix.ncc.main.Retrofitinterface;

import com.gardanix.ncc.main.pojo.EventPojo;
import com.gardanix.ncc.main.pojo.GalleryImagesPojo;
import com.gardanix.ncc.main.pojo.GalleryPojo;
import com.gardanix.ncc.main.pojo.Pdfpojo;
import com.gardanix.ncc.main.pojo.youtubepojo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {

    /**
     * The four event-list endpoints share one response type and differ only in the final path
     * segment.
     */
    @GET("api/ncc/get_eventlist/army")
    Call<List<EventPojo>> doGetArmyList();

    @GET("api/ncc/get_eventlist/navy")
    Call<List<EventPojo>> doGetNavyList();

    @GET("api/ncc/get_eventlist/airforce")
    Call<List<EventPojo>> doGetAirforceList();

    @GET("api/ncc/get_eventlist/ncc")
    Call<List<EventPojo>> doGetNCCList();

    @GET("api/ncc/get_youtubelist")
    Call<List<youtubepojo>> doGetYoutubeList();

    @GET("api/ncc/get_gallerylist")
    Call<List<GalleryPojo>> doGetGalleryList();

    @GET("api/ncc/get_galleryImages/")
    Call<List<GalleryImagesPojo>> doGetGalleryImages();

    @GET("api/ncc/get_pdflist")
    Call<List<Pdfpojo>> doGetPDFList();

}
