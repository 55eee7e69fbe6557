/*
 * Holds a PDF entry's id, display name and URL. The fields are public and also have getters and
 * setters, so both paths read and write the same values.
 */
package com.gardanix.ncc.main.pojo;

public class Pdfpojo {
    public int id;
    public String pdfname;
    public String pdfURL;

    public Pdfpojo(int id,String pdfname,String pdfURL){
        this.id = id;
        this.pdfname = pdfname;
        this.pdfURL = pdfURL;


    }
    public int getId(){
        return id;
    }
    public void setId(int id){
        this.id = id;
    }

    public String getPdfName(){
        return pdfname;
    }
    public void setPdfName(String pdfName){
        this.pdfname = pdfName;
    }

    public String getPdfURL(){
        return pdfURL;
    }
    public void setPdfURL(String pdfURL){
        this.pdfURL = pdfURL;
    }
}
