package com.gardanix.ncc.main.pojo;

/**
 * One video of the YouTube list; imagepath is its banner under uploads/img/.
 */
public class youtubepojo {
    /**
     * Gson fills these by field name, so each one must match its JSON key exactly.
     */
    private String youtubename;
    private String effectivedate;
    private String imagepath;
    private String youtubeurl;

    public String getYoutubename() {
        return youtubename;
    }

    public String getEffectivedate() {
        return effectivedate;
    }

    public String getImagepath() {
        return imagepath;
    }

    public String getYoutubeurl() {
        return youtubeurl;
    }
}
