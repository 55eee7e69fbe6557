/*
 * Inflates the contact page and turns its link TextView into a tappable link to the NCC website.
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

/**
 * Static page with the link to the NCC website.
 */
public class ContactusFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_contactus, container, false);
        TextView websiteLink=(TextView)v.findViewById(R.id.websiteLink);
        websiteLink.setClickable(true);
        // LinkMovementMethod lets taps on the URLSpan that Html.fromHtml builds from the anchor
        // open the address; without it the link shows but does nothing.
        websiteLink.setMovementMethod(LinkMovementMethod.getInstance());
        String websiteHtml = "<a href='http://nccindia.nic.in'>http://nccindia.nic.in</a>";
        websiteLink.setText(Html.fromHtml(websiteHtml));
        return v;
    }
}
