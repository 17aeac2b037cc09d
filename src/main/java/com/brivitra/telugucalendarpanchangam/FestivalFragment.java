/*
 * Shows one festival text page in the custom font, with a banner ad below it. onCreateView reads
 * the static festivalKey, finds the string resource with that exact name and puts it into
 * festivalText. The key must be set before the view is created, because it is read only there.
 */
package com.brivitra.telugucalendarpanchangam;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FestivalFragment extends Fragment {

    private Context context;
    private AdView adView;

    /**
     * Reassigned on every onCreateView, so it always refers to the most recently created page's
     * view.
     */
    public static TextView festivalText;
    TextView headerText;
    public static String festivalKey;

    public FestivalFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.festival_fragment, container, false);
        context = container.getContext();
        festivalText = (TextView) rootView.findViewById(R.id.festivalText);
        headerText = (TextView) rootView.findViewById(R.id.festTextHeader);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/sree.ttf");
        festivalText.setTypeface(font);
        headerText.setTypeface(font);
        // The name is resolved at runtime, e.g. "May_2019" looks up a string named May_2019 in
        // this package; a name with no matching resource yields 0.
        int resId = getResources().getIdentifier(festivalKey, "string", getActivity().getPackageName());
        festivalText.setText(resId);

        adView = (AdView) rootView.findViewById(R.id.publisherAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        return rootView;
    }

}
