/*
 * Builds a static page of reference links: each of ten TextViews gets one HTML anchor whose
 * visible text is its own target address. Html.fromHtml turns the anchor markup into a link span,
 * and LinkMovementMethod lets a tap on that span open the address through the system's view
 * handling. No state is kept, and all the work runs in onCreateView each time the view is built.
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

public class RanksFragment extends Fragment {

    /**
     * Each link block below repeats the same steps on its own TextView, so the order of the blocks
     * does not affect the result.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_ranks, container, false);
        TextView joinncc = (TextView) v.findViewById(R.id.joinncc);
        joinncc.setClickable(true);
        // Without a movement method the span is drawn as a link, but taps on it are not handled.
        joinncc.setMovementMethod(LinkMovementMethod.getInstance());
        String joinnccHtml="<a href='http://nccindia.nic.in/en/content/cadets-corner-1'>http://nccindia.nic.in/en/content/cadets-corner-1</a>";
        // The single-argument fromHtml parses the anchor into a clickable URL span with the
        // address as its text.
        joinncc.setText(Html.fromHtml(joinnccHtml));

        // A new link needs a TextView id in fragment_ranks plus all three steps here; without the
        // movement method it shows but does not respond to taps.
        TextView allowances = (TextView) v.findViewById(R.id.allowances);
        allowances.setClickable(true);
        allowances.setMovementMethod(LinkMovementMethod.getInstance());
        String allowancesHtml="<a href='http://nccindia.nic.in/en/cadets/cadets-corner-3'>http://nccindia.nic.in/en/cadets/cadets-corner-3</a>";
        allowances.setText(Html.fromHtml(allowancesHtml));

        TextView exchangeprogram = (TextView) v.findViewById(R.id.exchangeprogram);
        exchangeprogram.setClickable(true);
        exchangeprogram.setMovementMethod(LinkMovementMethod.getInstance());
        String exchangeprogramHtml="<a href='http://nccindia.nic.in/en/cadets/youth-exchange-programme'>http://nccindia.nic.in/en/cadets/youth-exchange-programme</a>";
        exchangeprogram.setText(Html.fromHtml(exchangeprogramHtml));

        TextView benefits = (TextView) v.findViewById(R.id.benefits);
        benefits.setClickable(true);
        benefits.setMovementMethod(LinkMovementMethod.getInstance());
        String benefitsHtml="<a href='http://nccindia.nic.in/en/cadets/benefits-ncc'>http://nccindia.nic.in/en/cadets/benefits-ncc</a>";
        benefits.setText(Html.fromHtml(benefitsHtml));

        TextView commandments = (TextView) v.findViewById(R.id.commandments);
        commandments.setClickable(true);
        commandments.setMovementMethod(LinkMovementMethod.getInstance());
        String commandmentsHtml="<a href='http://nccindia.nic.in/en/cadets/cadets-commandments'>http://nccindia.nic.in/en/cadets/cadets-commandments</a>";
        commandments.setText(Html.fromHtml(commandmentsHtml));

        TextView handbook = (TextView) v.findViewById(R.id.handbook);
        handbook.setClickable(true);
        handbook.setMovementMethod(LinkMovementMethod.getInstance());
        // The handbook lives in a Drive folder, not under the first site's path.
        String handbookHtml="<a href='https://drive.google.com/drive/folders/0B3O_LnY5DmsjdjJrR0tSSnVpdjg'>https://drive.google.com/drive/folders/0B3O_LnY5DmsjdjJrR0tSSnVpdjg</a>";
        handbook.setText(Html.fromHtml(handbookHtml));

        TextView society = (TextView) v.findViewById(R.id.society);
        society.setClickable(true);
        society.setMovementMethod(LinkMovementMethod.getInstance());
        String societyHtml="<a href='http://nccindia.nic.in/en/content/cadets-corner-2'>http://nccindia.nic.in/en/content/cadets-corner-2</a>";
        society.setText(Html.fromHtml(societyHtml));

        TextView training = (TextView) v.findViewById(R.id.training);
        training.setClickable(true);
        training.setMovementMethod(LinkMovementMethod.getInstance());
        String trainingHtml="<a href='http://nccindia.nic.in/en/cadets/attachment-training'>http://nccindia.nic.in/en/cadets/attachment-training</a>";
        training.setText(Html.fromHtml(trainingHtml));

        TextView certificate = (TextView) v.findViewById(R.id.certificate);
        certificate.setClickable(true);
        certificate.setMovementMethod(LinkMovementMethod.getInstance());
        String certificateHtml="<a href='http://nccindia.nic.in/en/cadets/eligibility-certificate-exams'>http://nccindia.nic.in/en/cadets/eligibility-certificate-exams</a>";
        certificate.setText(Html.fromHtml(certificateHtml));

        TextView syllabus = (TextView) v.findViewById(R.id.syllabus);
        syllabus.setClickable(true);
        syllabus.setMovementMethod(LinkMovementMethod.getInstance());
        String syllabusHtml="<a href='http://nccindia.nic.in/en/cadets/revised-trg-syllabus-2017'>http://nccindia.nic.in/en/cadets/revised-trg-syllabus-2017</a>";
        syllabus.setText(Html.fromHtml(syllabusHtml));

        // No arguments or saved state are read, so every creation produces the same page.
        return v;

    }

}
