/*
 * Robolectric checks of the drawer's other screens (horoscope, muhurtham, numerology and info),
 * each launched on 7 March 2019 and opened through MainActivityTest.choose. Selection is read from
 * the state each screen leaves: the resource a background was loaded from, a button's text colour
 * and underline flag, and the string in its text view. Each check runs before and after one click.
 */
package com.brivitra.telugucalendarpanchangam;

import static com.brivitra.telugucalendarpanchangam.MainActivityTest.choose;
import static com.brivitra.telugucalendarpanchangam.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static int background(View view) {
        // The resource id the background drawable was loaded from, so selection is checked by
        // resource rather than by pixels.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The selected button is white and underlined, the others black without flags. */
    private static void assertSelected(Button selected, Button other) {
        assertEquals(Color.WHITE, selected.getCurrentTextColor());
        // Masks out all other paint flags so that only the underline bit is compared.
        assertEquals(Paint.UNDERLINE_TEXT_FLAG, selected.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        assertEquals(Color.BLACK, other.getCurrentTextColor());
        assertEquals(0, other.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
    }

    @Test
    public void horoscopeSelectsOneRasiAndShowsItsForecast() {
        MainActivity activity = start(2019, Calendar.MARCH, 7);
        choose(activity, R.id.nav_horoscope);
        View mesha = activity.findViewById(R.id.meshaRasi);
        View karka = activity.findViewById(R.id.karkaRasi);
        // Mesha starts selected, with its highlighted _c drawable and its forecast text.
        assertEquals(R.drawable.mesha_c, background(mesha));
        assertEquals(activity.getString(R.string.MeshaRasi), text(activity, R.id.rasipalText));

        karka.performClick();
        // Clicking Karka moves the highlight: Karka gets its _c drawable, Mesha reverts to plain,
        // and the text follows.
        assertEquals(R.drawable.karka_c, background(karka));
        assertEquals(R.drawable.mesha, background(mesha));
        assertEquals(activity.getString(R.string.karkaRasi), text(activity, R.id.rasipalText));
    }

    @Test
    public void muhurthamButtonsMoveTheHighlightAndImage() {
        MainActivity activity = start(2019, Calendar.MARCH, 7);
        choose(activity, R.id.nav_muhurth);
        Button vivah = activity.findViewById(R.id.vivahtime);
        Button property = activity.findViewById(R.id.property);
        View image = activity.findViewById(R.id.muhuthImage);
        assertSelected(vivah, property);
        // Vivah starts selected and the image shows its drawable; clicking property moves both.
        assertEquals(R.drawable.vivah_2019, background(image));

        property.performClick();
        assertSelected(property, vivah);
        assertEquals(R.drawable.property_2019, background(image));
    }

    @Test
    public void numerologyShowsItsText() {
        MainActivity activity = start(2019, Calendar.MARCH, 7);
        choose(activity, R.id.nav_numerology);
        assertEquals(activity.getString(R.string.Numerology), text(activity, R.id.numerologyText));
    }

    @Test
    public void infoTopicsMoveTheHighlightAndText() {
        MainActivity activity = start(2019, Calendar.MARCH, 7);
        choose(activity, R.id.nav_info);
        Button stars = activity.findViewById(R.id.starsB);
        Button homa = activity.findViewById(R.id.homaB);
        // Stars starts selected; clicking homa moves the highlight and swaps the text.
        assertSelected(stars, homa);
        assertEquals(activity.getString(R.string.stars), text(activity, R.id.infoText));

        homa.performClick();
        assertSelected(homa, stars);
        assertEquals(activity.getString(R.string.homalu), text(activity, R.id.infoText));
    }
}
