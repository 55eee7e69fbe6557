/*
 * Builds a static screen of nine download links, one per TextView in fragment_download. Each
 * TextView gets an HTML anchor whose shown text is its own address; Html.fromHtml turns that
 * anchor into a link span, and LinkMovementMethod makes taps on the span open the address. Nothing
 * is fetched and no state is kept, because all setup happens once in onCreateView.
 */
package com.gardanix.ncc.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardanix.ncc.main.R;

public class DownloafFragment extends Fragment {

    /**
     * Every row follows the same three steps; without setMovementMethod the link would still be
     * drawn but could not be tapped.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View   v = inflater.inflate(R.layout.fragment_download, container, false);
        // Each id must exist in fragment_download, or findViewById returns null and the next call
        // throws.
        TextView acr=(TextView)v.findViewById(R.id.acr);
        acr.setClickable(true);
        acr.setMovementMethod(LinkMovementMethod.getInstance());
        // The shown text starts with a space, so this row looks indented compared with the rows
        // without one.
        String acrHtml = "<a href='http://nccindia.nic.in/en/acr-form-anos'> http://nccindia.nic.in/en/acr-form-anos</a>";
        acr.setText(Html.fromHtml(acrHtml));
        TextView application=(TextView)v.findViewById(R.id.application);
        application.setClickable(true);
        application.setMovementMethod(LinkMovementMethod.getInstance());
        String applicationHtml = "<a href='http://nccindia.nic.in/en/application-appointment-ano'>http://nccindia.nic.in/en/application-appointment-ano</a>";
        application.setText(Html.fromHtml(applicationHtml));
        TextView enrolment=(TextView)v.findViewById(R.id.enrolment);
        enrolment.setClickable(true);
        enrolment.setMovementMethod(LinkMovementMethod.getInstance());
        // Like the first row, this anchor text begins with a space and is indented the same way.
        String enrolmentHtml = "<a href='http://nccindia.nic.in/en/cadets-enrolment-form-sdsw'> http://nccindia.nic.in/en/cadets-enrolment-form-sdsw</a>";
        enrolment.setText(Html.fromHtml(enrolmentHtml));
        TextView cadets=(TextView)v.findViewById(R.id.cadets);
        cadets.setClickable(true);
        cadets.setMovementMethod(LinkMovementMethod.getInstance());
        // This anchor text also starts with a space.
        String cadetsHtml = "<a href='http://nccindia.nic.in/en/cadets-enrolment-form-jdjw'> http://nccindia.nic.in/en/cadets-enrolment-form-jdjw</a>";
        cadets.setText(Html.fromHtml(cadetsHtml));
        TextView nicapplication=(TextView)v.findViewById(R.id.nicapplication);
        nicapplication.setClickable(true);
        nicapplication.setMovementMethod(LinkMovementMethod.getInstance());
        String nicapplicationHtml = "<a href='http://nccindia.nic.in/en/application-form-nic-e-mail'>http://nccindia.nic.in/en/application-form-nic-e-mail</a>";
        nicapplication.setText(Html.fromHtml(nicapplicationHtml));
        TextView institutes=(TextView)v.findViewById(R.id.institutes);
        institutes.setClickable(true);
        institutes.setMovementMethod(LinkMovementMethod.getInstance());
        String institutesHtml = "<a href='http://nccindia.nic.in/en/application-form-raising-ncc-institutes'>http://nccindia.nic.in/en/application-form-raising-ncc-institutes</a>";
        institutes.setText(Html.fromHtml(institutesHtml));
        TextView special=(TextView)v.findViewById(R.id.special);
        special.setClickable(true);
        special.setMovementMethod(LinkMovementMethod.getInstance());
        // This row points straight at a PDF file rather than a web page, so which app opens it
        // depends on the device.
        String specialHtml = "<a href='http://indianarmy.nic.in/writereaddata/documents/CommonAppform.pdf'>http://indianarmy.nic.in/writereaddata/documents/CommonAppform.pdf</a>";
        special.setText(Html.fromHtml(specialHtml));
        TextView exampaper=(TextView)v.findViewById(R.id.exampaper);
        exampaper.setClickable(true);
        exampaper.setMovementMethod(LinkMovementMethod.getInstance());
        String exampaperHtml = "<a href='http://nccindia.nic.in/en/sample-ldc-exam-papers'>http://nccindia.nic.in/en/sample-ldc-exam-papers</a>";
        exampaper.setText(Html.fromHtml(exampaperHtml));
        TextView allotment=(TextView)v.findViewById(R.id.allotment);
        allotment.setClickable(true);
        allotment.setMovementMethod(LinkMovementMethod.getInstance());
        String allotmentHtml = "<a href='http://nccindia.nic.in/en/form-allotment-ba-number'>http://nccindia.nic.in/en/form-allotment-ba-number</a>";
        allotment.setText(Html.fromHtml(allotmentHtml));
        // The TextViews are not kept in fields; nothing else in the class touches them after this.
        return v;
    }
}
