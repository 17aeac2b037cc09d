/*
 * Shows one full-page image per category, chosen by four tab-like buttons, with a banner ad below.
 * onCreateView inflates the layout, shows the vivah image, requests the ad, applies the bundled
 * font and marks the vivah button selected. onClick clears every button's highlight and scrolls
 * back to the top. It then highlights the tapped button and swaps the image view's background
 * drawable.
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
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MuhurthFragment extends Fragment implements View.OnClickListener {

    /**
     * Exactly one button at a time is white and underlined, and it names the image currently
     * shown.
     */
    Button vivahButton, vehicleButton, propertyButton, housewarmingButton;
    /**
     * The picture is set as this view's background rather than its image source, so it is
     * stretched to the view's bounds.
     */
    ImageView imageView;
    ScrollView muhurthScroll;
    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.muhurth_fragment, container, false);
        imageView = view.findViewById(R.id.muhuthImage);
        // The default image matches the button highlighted at the end of this method, which keeps
        // tab and picture in step on first display.
        imageView.setBackgroundResource(R.drawable.vivah_2019);
        vivahButton =  view.findViewById(R.id.vivahtime);
        vehicleButton =  view.findViewById(R.id.vehical);
        propertyButton =  view.findViewById(R.id.property);
        housewarmingButton = view.findViewById(R.id.housewarming);
        muhurthScroll = view.findViewById(R.id.muhurthScroll);
        adView = (AdView) view.findViewById(R.id.publisherAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The font is read from assets each time the view is created.
        Typeface customfont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/sree.ttf");
        vivahButton.setTypeface(customfont);
        vehicleButton.setTypeface(customfont);
        propertyButton.setTypeface(customfont);
        housewarmingButton.setTypeface(customfont);
        vivahButton.setOnClickListener(this);
        vehicleButton.setOnClickListener(this);
        propertyButton.setOnClickListener(this);
        housewarmingButton.setOnClickListener(this);
        vivahButton.setTextColor(getResources().getColor(R.color.colorWhite));
        vivahButton.setPaintFlags(vivahButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        return view;
    }

    @Override
    public void onClick(View v) {
        // No image reset happens here. The previous picture stays until a case below replaces it.
        vivahButton.setTextColor(getResources().getColor(R.color.colorBlack));
        vehicleButton.setTextColor(getResources().getColor(R.color.colorBlack));
        propertyButton.setTextColor(getResources().getColor(R.color.colorBlack));
        housewarmingButton.setTextColor(getResources().getColor(R.color.colorBlack));
        // Zero wipes all paint flags, so the underline added on selection is removed from every
        // button.
        vivahButton.setPaintFlags(0);
        vehicleButton.setPaintFlags(0);
        propertyButton.setPaintFlags(0);
        housewarmingButton.setPaintFlags(0);
        muhurthScroll.scrollTo(0, 0);
        // For example, tapping the button with id housewarming whitens and underlines it and shows
        // the gruha_2019 drawable.
        switch (v.getId()){
            case R.id.vivahtime:
                vivahButton.setTextColor(getResources().getColor(R.color.colorWhite));
                vivahButton.setPaintFlags(vivahButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                imageView.setBackgroundResource(R.drawable.vivah_2019);
                break;
            case R.id.vehical:
                vehicleButton.setTextColor(getResources().getColor(R.color.colorWhite));
                vehicleButton.setPaintFlags(vehicleButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                imageView.setBackgroundResource(R.drawable.vehical_2019);
                break;
            case R.id.property:
                propertyButton.setTextColor(getResources().getColor(R.color.colorWhite));
                propertyButton.setPaintFlags(propertyButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                imageView.setBackgroundResource(R.drawable.property_2019);
                break;
            case R.id.housewarming:
                housewarmingButton.setTextColor(getResources().getColor(R.color.colorWhite));
                housewarmingButton.setPaintFlags(housewarmingButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                imageView.setBackgroundResource(R.drawable.gruha_2019);
                break;
        }
    }
}
