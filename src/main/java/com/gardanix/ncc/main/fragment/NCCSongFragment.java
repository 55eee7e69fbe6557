/*
 * Inflates the song page and makes its TextView a tappable link to the NCC song page.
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
 * Static page with the link to the NCC song.
 */
public class NCCSongFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_song, container, false);
        TextView songLink=(TextView)v.findViewById(R.id.songLink);
        songLink.setClickable(true);
        // Html.fromHtml turns the anchor into a URLSpan whose URL equals the shown text, which the
        // link-page test checks; LinkMovementMethod makes a tap on it open that URL.
        songLink.setMovementMethod(LinkMovementMethod.getInstance());
        String songHtml = "<a href='http://nccindia.nic.in/en/history-ncc-song-0'>http://nccindia.nic.in/en/history-ncc-song-0</a>";
        songLink.setText(Html.fromHtml(songHtml));
        return v;
    }
}
