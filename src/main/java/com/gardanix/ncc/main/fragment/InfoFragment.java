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
 * Static page of external information links with no network loading.
 */
public class InfoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_help, container, false);
        TextView txtMainWebsite=(TextView)v.findViewById(R.id.mainwebsiteLink);
        // Clickable plus LinkMovementMethod are both required for the anchor spans to open on tap.
        txtMainWebsite.setClickable(true);
        txtMainWebsite.setMovementMethod(LinkMovementMethod.getInstance());
        String text31 = "<a href='http://nccindia.nic.in'>http://nccindia.nic.in</a>";
        // Html.fromHtml turns the anchor tag into a tappable URLSpan.
        txtMainWebsite.setText(Html.fromHtml(text31));
        TextView txtAim=(TextView)v.findViewById(R.id.aimLink);
        txtAim.setClickable(true);
        txtAim.setMovementMethod(LinkMovementMethod.getInstance());
        String text = "<a href='http://nccindia.nic.in/en/node/141'>http://nccindia.nic.in/en/node/141</a>";
        txtAim.setText(Html.fromHtml(text));
        TextView genesis=(TextView)v.findViewById(R.id.genesis);
        genesis.setClickable(true);
        genesis.setMovementMethod(LinkMovementMethod.getInstance());
        String text1 = "<a href='http://nccindia.nic.in/en/genesis'>http://nccindia.nic.in/en/genesis</a>";
        genesis.setText(Html.fromHtml(text1));
        TextView motto=(TextView)v.findViewById(R.id.motto);
        motto.setClickable(true);
        motto.setMovementMethod(LinkMovementMethod.getInstance());
        String text2 = "<a href='http://nccindia.nic.in/en/motto-ncc'>http://nccindia.nic.in/en/motto-ncc</a>";
        motto.setText(Html.fromHtml(text2));
        TextView corevalues=(TextView)v.findViewById(R.id.corevalues);
        corevalues.setClickable(true);
        corevalues.setMovementMethod(LinkMovementMethod.getInstance());
        // The displayed text here starts with a space, unlike the other rows, so it renders
        // slightly indented.
        String text3 = "<a href='http://nccindia.nic.in/en/core-value'> http://nccindia.nic.in/en/core-value</a>";
        corevalues.setText(Html.fromHtml(text3));
        TextView pledge=(TextView)v.findViewById(R.id.pledge);
        pledge.setClickable(true);
        pledge.setMovementMethod(LinkMovementMethod.getInstance());
        String text4 = "<a href='http://nccindia.nic.in/en/pledge'>http://nccindia.nic.in/en/pledge</a>";
        pledge.setText(Html.fromHtml(text4));
        TextView nccflag=(TextView)v.findViewById(R.id.nccflag);
        nccflag.setClickable(true);
        nccflag.setMovementMethod(LinkMovementMethod.getInstance());
        String text5 = "<a href='http://nccindia.nic.in/en/ncc-flag'>http://nccindia.nic.in/en/ncc-flag</a>";
        nccflag.setText(Html.fromHtml(text5));
        TextView historysong=(TextView)v.findViewById(R.id.historysong);
        historysong.setClickable(true);
        historysong.setMovementMethod(LinkMovementMethod.getInstance());
        String text6 = "<a href='http://nccindia.nic.in/en/history-ncc-song-0'>http://nccindia.nic.in/en/history-ncc-song-0</a>";
        historysong.setText(Html.fromHtml(text6));
        // Each row follows the same find, clickable, movement method, set-HTML sequence. A new
        // link needs all four steps.
        return v;
    }
}
