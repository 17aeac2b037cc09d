/*
 * Shows a tabbed reading page: eight buttons act as tabs over one scrolling text view, with a
 * banner ad below. onCreateView inflates the layout, starts the ad request, applies the bundled
 * font and selects the stars tab by default. onClick resets every tab to its unselected look and
 * the scroll position to the top. It then highlights the tapped tab and loads that tab's string
 * resource into the shared text view. The fragment is set as the click listener of all eight
 * buttons, so every tap runs through the one switch.
 */
package com.brivitra.telugucalendarpanchangam;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class InfoFragment extends Fragment implements View.OnClickListener {

    /**
     * These are the tab buttons. Exactly one is shown white and underlined at a time; the others
     * are black with no paint flags.
     */
    Button starsButton, vasthuButton, homaButton, rudhraButton, jyothishButton, yanthraButton, lagnamButton, rathnaButton;
    TextView infoText;
    /**
     * This wraps infoText. It is reset to the top on every tab change so that a new topic does not
     * open partway down the page.
     */
    ScrollView infoScroll;
    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info_fragment, container, false);
        starsButton =  view.findViewById(R.id.starsB);
        vasthuButton =  view.findViewById(R.id.vasthuB);
        homaButton =  view.findViewById(R.id.homaB);
        rudhraButton =  view.findViewById(R.id.rudhraB);
        jyothishButton = view.findViewById(R.id.jyothishB);
        yanthraButton = view.findViewById(R.id.yanthraB);
        lagnamButton = view.findViewById(R.id.lagnamB);
        rathnaButton = view.findViewById(R.id.rathnaB);
        infoText = view.findViewById(R.id.infoText);
        infoScroll = view.findViewById(R.id.infoScroll);
        // Each view creation builds a fresh AdRequest, so recreating the fragment asks for a new
        // banner.
        adView = (AdView)view.findViewById(R.id.publisherAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Open the custom font file and set to the page elements
        Typeface customfont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/sree.ttf");
        starsButton.setTypeface(customfont);
        vasthuButton.setTypeface(customfont);
        homaButton.setTypeface(customfont);
        rudhraButton.setTypeface(customfont);
        jyothishButton.setTypeface(customfont);
        yanthraButton.setTypeface(customfont);
        lagnamButton.setTypeface(customfont);
        rathnaButton.setTypeface(customfont);
        // infoText gets the custom font as well, since every topic string is shown in it.
        infoText.setTypeface(customfont);
        // listen for button clicks
        starsButton.setOnClickListener(this);
        vasthuButton.setOnClickListener(this);
        homaButton.setOnClickListener(this);
        rudhraButton.setOnClickListener(this);
        jyothishButton.setOnClickListener(this);
        yanthraButton.setOnClickListener(this);
        lagnamButton.setOnClickListener(this);
        rathnaButton.setOnClickListener(this);
        // These lines mirror the starsB branch of onClick, so the page opens with the stars tab
        // already selected and its text loaded.
        starsButton.setTextColor(getResources().getColor(R.color.colorWhite));
        starsButton.setPaintFlags(starsButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Passing a resource id lets TextView look up the string itself.
        infoText.setText(R.string.stars);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Every tab is deselected first, so only the tapped one ends up highlighted, whatever was
        // selected before.
        starsButton.setTextColor(getResources().getColor(R.color.colorBlack));
        vasthuButton.setTextColor(getResources().getColor(R.color.colorBlack));
        homaButton.setTextColor(getResources().getColor(R.color.colorBlack));
        rudhraButton.setTextColor(getResources().getColor(R.color.colorBlack));
        jyothishButton.setTextColor(getResources().getColor(R.color.colorBlack));
        yanthraButton.setTextColor(getResources().getColor(R.color.colorBlack));
        lagnamButton.setTextColor(getResources().getColor(R.color.colorBlack));
        rathnaButton.setTextColor(getResources().getColor(R.color.colorBlack));
        // A value of 0 clears all paint flags, not only the underline, so each button loses any
        // flag it had.
        starsButton.setPaintFlags(0);
        vasthuButton.setPaintFlags(0);
        rudhraButton.setPaintFlags(0);
        jyothishButton.setPaintFlags(0);
        yanthraButton.setPaintFlags(0);
        homaButton.setPaintFlags(0);
        lagnamButton.setPaintFlags(0);
        rathnaButton.setPaintFlags(0);
        // Scroll and text are reset before the switch. If an id matched no case the page would
        // stay blank, but only the eight tab buttons register this listener.
        infoScroll.scrollTo(0, 0);
        infoText.setText("");
        // The id picks the tab. For example, tapping vasthuB turns it white, ORs
        // UNDERLINE_TEXT_FLAG onto its just-cleared flags and loads R.string.vasthu.
        switch (v.getId()){
            case R.id.starsB:
                starsButton.setTextColor(getResources().getColor(R.color.colorWhite));
                // After setPaintFlags(0) above, getPaintFlags() returns 0 here, so the result is
                // just the underline flag.
                starsButton.setPaintFlags(starsButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                infoText.setText(R.string.stars);
                break;
            case R.id.vasthuB:
                vasthuButton.setTextColor(getResources().getColor(R.color.colorWhite));
                vasthuButton.setPaintFlags(vasthuButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                infoText.setText(R.string.vasthu);
                break;
            case R.id.homaB:
                homaButton.setTextColor(getResources().getColor(R.color.colorWhite));
                homaButton.setPaintFlags(homaButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                infoText.setText(R.string.homalu);
                break;
            case R.id.rudhraB:
                rudhraButton.setTextColor(getResources().getColor(R.color.colorWhite));
                rudhraButton.setPaintFlags(rudhraButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                infoText.setText(R.string.rudhra);
                break;
            case R.id.jyothishB:
                jyothishButton.setTextColor(getResources().getColor(R.color.colorWhite));
                jyothishButton.setPaintFlags(jyothishButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                infoText.setText(R.string.jyothish);
                break;
            case R.id.yanthraB:
                yanthraButton.setTextColor(getResources().getColor(R.color.colorWhite));
                yanthraButton.setPaintFlags(yanthraButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                infoText.setText(R.string.yanthralu);
                break;
            case R.id.lagnamB:
                lagnamButton.setTextColor(getResources().getColor(R.color.colorWhite));
                lagnamButton.setPaintFlags(lagnamButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                infoText.setText(R.string.lagnamulu);
                break;
            case R.id.rathnaB:
                rathnaButton.setTextColor(getResources().getColor(R.color.colorWhite));
                rathnaButton.setPaintFlags(rathnaButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                infoText.setText(R.string.rathnalu);
                break;
        }
    }
}
