/*
 * Fills the help screen with eight clickable web links, one per TextView in fragment_help. Each
 * link is written as an HTML anchor, turned into a link span by Html.fromHtml, and made tappable
 * by LinkMovementMethod so that a tap opens the address. Nothing is loaded from the network and no
 * state is kept; all setup happens once in onCreateView.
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

public class InfoFragment extends Fragment {
    /**
     * Every row repeats the same steps: find the view, make it clickable, attach the movement
     * method, then set the parsed anchor.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_help, container, false);
        // Each id must exist in fragment_help, or findViewById returns null and the next call
        // throws.
        TextView txtMainWebsite=(TextView)v.findViewById(R.id.mainwebsiteLink);
        txtMainWebsite.setClickable(true);
        // Without this movement method the link is drawn but a tap does nothing.
        txtMainWebsite.setMovementMethod(LinkMovementMethod.getInstance());
        String mainWebsiteHtml = "<a href='http://nccindia.nic.in'>http://nccindia.nic.in</a>";
        txtMainWebsite.setText(Html.fromHtml(mainWebsiteHtml));
        TextView txtAim=(TextView)v.findViewById(R.id.aimLink);
        txtAim.setClickable(true);
        txtAim.setMovementMethod(LinkMovementMethod.getInstance());
        String aimHtml = "<a href='http://nccindia.nic.in/en/node/141'>http://nccindia.nic.in/en/node/141</a>";
        txtAim.setText(Html.fromHtml(aimHtml));
        TextView genesis=(TextView)v.findViewById(R.id.genesis);
        genesis.setClickable(true);
        genesis.setMovementMethod(LinkMovementMethod.getInstance());
        String genesisHtml = "<a href='http://nccindia.nic.in/en/genesis'>http://nccindia.nic.in/en/genesis</a>";
        genesis.setText(Html.fromHtml(genesisHtml));
        TextView motto=(TextView)v.findViewById(R.id.motto);
        motto.setClickable(true);
        motto.setMovementMethod(LinkMovementMethod.getInstance());
        String mottoHtml = "<a href='http://nccindia.nic.in/en/motto-ncc'>http://nccindia.nic.in/en/motto-ncc</a>";
        motto.setText(Html.fromHtml(mottoHtml));
        TextView corevalues=(TextView)v.findViewById(R.id.corevalues);
        corevalues.setClickable(true);
        corevalues.setMovementMethod(LinkMovementMethod.getInstance());
        // Unlike the other rows, this anchor's shown text begins with a space.
        String corevaluesHtml = "<a href='http://nccindia.nic.in/en/core-value'> http://nccindia.nic.in/en/core-value</a>";
        corevalues.setText(Html.fromHtml(corevaluesHtml));
        TextView pledge=(TextView)v.findViewById(R.id.pledge);
        pledge.setClickable(true);
        pledge.setMovementMethod(LinkMovementMethod.getInstance());
        String pledgeHtml = "<a href='http://nccindia.nic.in/en/pledge'>http://nccindia.nic.in/en/pledge</a>";
        pledge.setText(Html.fromHtml(pledgeHtml));
        TextView nccflag=(TextView)v.findViewById(R.id.nccflag);
        nccflag.setClickable(true);
        nccflag.setMovementMethod(LinkMovementMethod.getInstance());
        String nccflagHtml = "<a href='http://nccindia.nic.in/en/ncc-flag'>http://nccindia.nic.in/en/ncc-flag</a>";
        nccflag.setText(Html.fromHtml(nccflagHtml));
        TextView historysong=(TextView)v.findViewById(R.id.historysong);
        historysong.setClickable(true);
        historysong.setMovementMethod(LinkMovementMethod.getInstance());
        String historysongHtml = "<a href='http://nccindia.nic.in/en/history-ncc-song-0'>http://nccindia.nic.in/en/history-ncc-song-0</a>";
        historysong.setText(Html.fromHtml(historysongHtml));
        // The TextViews are not stored in fields, since nothing else in the class uses them after
        // this point.
        return v;
    }
}
