/*
 * Displays one fixed numerology text in the bundled font above a banner ad, with no interaction.
 * All the work happens when the view is created.
 */
package com.brivitra.telugucalendarpanchangam;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class NumerologyFragment extends Fragment {
    TextView numerologyText;
    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.numerology_fragment, container, false);
        numerologyText = view.findViewById(R.id.numerologyText);
        // Open the custom font file and set to the page elements
        Typeface customfont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/sree.ttf");
        numerologyText.setTypeface(customfont);
        // The body comes from R.string.Numerology, so changing the page means editing that
        // resource, not this class.
        numerologyText.setText(R.string.Numerology);
        adView = (AdView)view.findViewById(R.id.publisherAdView);
        // A new AdRequest is built every time the view is created, so recreating the fragment
        // requests a fresh banner.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        return view;
    }
}
