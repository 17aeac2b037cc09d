/*
 * Shows twelve sign buttons and one scrolling text area, where the selected button shows its
 * highlighted drawable and the text shows that sign's string. onCreateView binds the views,
 * requests a banner ad, sets the font, makes this fragment the click listener for every button and
 * starts with meshaRasi selected. Each click first resets all twelve backgrounds, scrolls to the
 * top and clears the text, then the switch highlights only the tapped button. This keeps exactly
 * one button highlighted at a time.
 */
package com.brivitra.telugucalendarpanchangam;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HoroscopeFragment extends Fragment implements View.OnClickListener{


    private AdView adView;
    /**
     * Each button uses a plain drawable and a highlighted one whose name adds a _c suffix; both
     * are set in onClick.
     */
    ImageButton meshaButton, vrushabaButton, midhunaButton, karkaButton, simhaButton, kanyaButton,
            thulaButton, vruchikaButton, dhanuButton, makaraButton, kumbaButton, minaButton;

    /**
     * Scrolled back to the top on every click, so a newly chosen sign's text is read from its
     * start.
     */
    ScrollView rasiScroll;


    /**
     * Set once when the view is created and again on each click, always from a string resource.
     */
    TextView rasiText;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.horoscope_fragment, container, false);
        meshaButton = (ImageButton) rootView.findViewById(R.id.meshaRasi);
        vrushabaButton = (ImageButton) rootView.findViewById(R.id.vrushabaRasi);
        midhunaButton = (ImageButton) rootView.findViewById(R.id.midhunaRasi);
        karkaButton = (ImageButton) rootView.findViewById(R.id.karkaRasi);
        simhaButton = (ImageButton) rootView.findViewById(R.id.simhaRasi);
        kanyaButton = (ImageButton) rootView.findViewById(R.id.kanyaRasi);
        thulaButton = (ImageButton) rootView.findViewById(R.id.thulaRasi);
        vruchikaButton = (ImageButton) rootView.findViewById(R.id.vruchiRasi);
        dhanuButton = (ImageButton) rootView.findViewById(R.id.dhanuRasi);
        makaraButton = (ImageButton) rootView.findViewById(R.id.makaraRasi);
        kumbaButton = (ImageButton) rootView.findViewById(R.id.kumbaRasi);
        minaButton = (ImageButton) rootView.findViewById(R.id.minaRasi);

        rasiScroll = (ScrollView) rootView.findViewById(R.id.rasiScroll);

        // A default ad request is made each time the view is created.
        adView = (AdView) rootView.findViewById(R.id.publisherAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);




        rasiText = (TextView) rootView.findViewById(R.id.rasipalText);

        // The asset font is loaded on each view creation and given only to rasiText, not to the
        // buttons.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/sree.ttf");
        rasiText.setTypeface(font);

        // Registering this fragment for all twelve buttons sends every tap to onClick, which tells
        // them apart by view id.
        meshaButton.setOnClickListener(this);
        vrushabaButton.setOnClickListener(this);
        midhunaButton.setOnClickListener(this);
        karkaButton.setOnClickListener(this);
        simhaButton.setOnClickListener(this);
        kanyaButton.setOnClickListener(this);
        thulaButton.setOnClickListener(this);
        vruchikaButton.setOnClickListener(this);
        dhanuButton.setOnClickListener(this);
        makaraButton.setOnClickListener(this);
        kumbaButton.setOnClickListener(this);
        minaButton.setOnClickListener(this);
        // The opening state matches a tap on meshaRasi, so the screen opens with a sign already
        // chosen and its text shown.
        meshaButton.setBackgroundResource(R.drawable.mesha_c);
        rasiText.setText(R.string.MeshaRasi);
        return rootView;
    }


    /**
     * Resets all twelve buttons before the switch runs; without the reset, the previously tapped
     * button would stay highlighted beside the new one. E.g. tapping simhaRasi after meshaRasi
     * turns mesha back to R.drawable.mesha, then sets simha_c and R.string.simhaRasi. An id that
     * no case matches leaves every button plain and the text empty.
     */
    @Override
    public void onClick(View view) {
        meshaButton.setBackgroundResource(R.drawable.mesha);
        vrushabaButton.setBackgroundResource(R.drawable.vrusha);
        midhunaButton.setBackgroundResource(R.drawable.mithun);
        karkaButton.setBackgroundResource(R.drawable.karka);
        simhaButton.setBackgroundResource(R.drawable.simha);
        kanyaButton.setBackgroundResource(R.drawable.kanya);
        thulaButton.setBackgroundResource(R.drawable.thula);
        vruchikaButton.setBackgroundResource(R.drawable.vruchika);
        dhanuButton.setBackgroundResource(R.drawable.dhanu);
        makaraButton.setBackgroundResource(R.drawable.makara);
        kumbaButton.setBackgroundResource(R.drawable.kumba);
        minaButton.setBackgroundResource(R.drawable.mina);
        rasiScroll.scrollTo(0, 0);
        rasiText.setText("");


        switch (view.getId()) {
            case R.id.meshaRasi:
                meshaButton.setBackgroundResource(R.drawable.mesha_c);
                rasiText.setText(R.string.MeshaRasi);
                break;
            case R.id.vrushabaRasi:
                vrushabaButton.setBackgroundResource(R.drawable.vrusha_c);
                rasiText.setText(R.string.vrushabaRasi);
                break;
            case R.id.midhunaRasi:
                midhunaButton.setBackgroundResource(R.drawable.mithun_c);
                rasiText.setText(R.string.midhunaRasi);
                break;
            case R.id.karkaRasi:
                karkaButton.setBackgroundResource(R.drawable.karka_c);
                rasiText.setText(R.string.karkaRasi);
                break;
            case R.id.simhaRasi:
                simhaButton.setBackgroundResource(R.drawable.simha_c);
                rasiText.setText(R.string.simhaRasi);
                break;
            case R.id.kanyaRasi:
                kanyaButton.setBackgroundResource(R.drawable.kanya_c);
                rasiText.setText(R.string.kanyaRasi);
                break;
            case R.id.thulaRasi:
                thulaButton.setBackgroundResource(R.drawable.thula_c);
                rasiText.setText(R.string.thulaRasi);
                break;
            // The view id vruchiRasi pairs with the field vruchikaButton and the string vruchika,
            // so a case's id, field and string need not share one stem; keep all three in step
            // when editing.
            case R.id.vruchiRasi:
                vruchikaButton.setBackgroundResource(R.drawable.vruchika_c);
                rasiText.setText(R.string.vruchika);
                break;
            case R.id.dhanuRasi:
                dhanuButton.setBackgroundResource(R.drawable.dhanu_c);
                rasiText.setText(R.string.dhanuRasi);
                break;
            case R.id.makaraRasi:
                makaraButton.setBackgroundResource(R.drawable.makara_c);
                rasiText.setText(R.string.makaraRasi);
                break;
            case R.id.kumbaRasi:
                kumbaButton.setBackgroundResource(R.drawable.kumba_c);
                rasiText.setText(R.string.kumbaRasi);
                break;
            // The id minaRasi pairs with the string meenaRasi, not a mina-named string.
            case R.id.minaRasi:
                minaButton.setBackgroundResource(R.drawable.mina_c);
                rasiText.setText(R.string.meenaRasi);
                break;

        }


    }
}
