package com.gardanix.ncc.main.pojo;

/**
 * One event of the army, navy, airforce or NCC list. type is "pdf", "doc", "ppt", or anything
 * else for an image; eventimg is the file under uploads/img/.
 */
public class EventPojo {
    /**
     * Gson fills these fields from the JSON keys with the same names, so renaming a field breaks
     * the mapping.
     */
    private String eventname;
    private String effectivedate;
    private String eventdesc;
    private String type;
    private String eventimg;

    public String getEventname() {
        return eventname;
    }

    public String getEffectivedate() {
        return effectivedate;
    }

    public String getEventdesc() {
        return eventdesc;
    }

    public String getType() {
        return type;
    }

    public String getEventimg() {
        return eventimg;
    }
}
