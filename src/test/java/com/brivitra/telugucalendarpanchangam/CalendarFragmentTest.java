/*
 * Robolectric tests that drive the panchangam screen from a known day set by
 * MainActivityTest.start. They read results back from static fields, the grid adapter, the HTML
 * last loaded into the web view and the latest toast. Because calendar, month, dates and the
 * host's buttons and title are static, each test launches its own activity and clicks the static
 * buttons directly.
 */
package com.brivitra.telugucalendarpanchangam;

import static com.brivitra.telugucalendarpanchangam.MainActivityTest.choose;
import static com.brivitra.telugucalendarpanchangam.MainActivityTest.idle;
import static com.brivitra.telugucalendarpanchangam.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    /**
     * Toast text the tests expect when month navigation would leave the months that have data.
     */
    private static final String NO_DATA = "ప్రదర్శించడానికి డేటా లేదు";

    private static CalendarFragment calendarOf(MainActivity activity) {
        return (CalendarFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    private static String shownDay(MainActivity activity) {
        // The HTML most recently passed to loadDataWithBaseURL: the shown date in h3 and its tithi
        // in h2.
        return shadowOf(calendarOf(activity).webView).getLastLoadDataWithBaseURL().data;
    }

    private static void tap(MainActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.dateGrid);
        // Passes position as the id too, matching DateAdapter.getItemId.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void opensOnTheSetDayWithItsTithi() {
        MainActivity activity = start(2019, Calendar.MARCH, 7);
        GridView grid = activity.findViewById(R.id.dateGrid);
        // March has 31 days, so 31 cells; the header shows dayIndex + 1, i.e. 7, not the stored 6.
        assertEquals(31, grid.getAdapter().getCount());
        assertEquals("2019-03-07", CalendarFragment.selectedDate);
        assertEquals("మార్చి - 2019", MainActivity.monthText.getText().toString());
        assertTrue(shownDay(activity).contains("7 - మార్చి - 2019"));
        assertTrue(shownDay(activity).contains("పాడ్యమి"));
    }

    @Test
    public void tappingDatesShowsTheirTithiAcrossMonths() {
        MainActivity activity = start(2019, Calendar.MARCH, 7);
        // Position 20 holds 2019-03-21, so the header reads 21.
        tap(activity, 20);
        assertTrue(shownDay(activity).contains("21 - మార్చి - 2019"));
        assertTrue(shownDay(activity).contains("పౌర్ణమి"));

        MainActivity.nextButton.performClick();
        assertEquals("ఏప్రిల్ - 2019", MainActivity.monthText.getText().toString());
        // April has 30 days; after a tap the key names the new month's resource, apr_2019.
        assertEquals(30, DateAdapter.dates.size());
        tap(activity, 13);
        assertEquals("apr_2019", calendarOf(activity).currentKey);
        assertTrue(shownDay(activity).contains("14 - ఏప్రిల్ - 2019"));
        assertTrue(shownDay(activity).contains("నవమి"));
    }

    @Test
    public void monthNavigationStopsAtTheEndsOfTheData() {
        // Previous from August 2018 is refused with the toast and month stays put; next still
        // moves to September.
        start(2018, Calendar.AUGUST, 5);
        MainActivity.prevButton.performClick();
        assertEquals(NO_DATA, ShadowToast.getTextOfLatestToast());
        assertEquals(Calendar.AUGUST, CalendarFragment.month);
        MainActivity.nextButton.performClick();
        assertEquals(Calendar.SEPTEMBER, CalendarFragment.month);

        // Clears the first launch's toast so assertNull checks only what the second launch does.
        ShadowToast.reset();
        start(2020, Calendar.DECEMBER, 5);
        MainActivity.prevButton.performClick();
        assertEquals(Calendar.NOVEMBER, CalendarFragment.month);
        // Going back from December 2020 stays within the data, so no toast appears.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAsksForStorageThenSharesTheDaySnapshot() {
        MainActivity activity = start(2019, Calendar.MARCH, 7);
        // Robolectric's WebView has no engine and takes no size from layout: give it one a device would.
        calendarOf(activity).webView.setRight(320);
        calendarOf(activity).webView.setBottom(180);
        activity.findViewById(R.id.shareButton).performClick();
        // Without the permission the click only asks for it, so whatever activity it starts is not
        // a share chooser.
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        // With the permission granted, the same click shares a PNG stream inside a chooser, along
        // with a text extra.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        activity.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(shared);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("తెలుగు క్యాలెండర్ పంచాంగం"));

        // The media store fails to write the next snapshot: report it and share nothing.
        shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(shared) + 1), () -> {
                    throw new IllegalStateException("storage full");
                });
        // The failing uri is one id past the last share, where the next snapshot is expected to be
        // inserted; e.g. if .../5 was shared, the write to .../6 throws, so a toast appears and
        // nothing starts.
        activity.findViewById(R.id.shareButton).performClick();
        assertEquals("Could not save the image to share", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void festivalsFollowTheShownMonth() {
        MainActivity activity = start(2020, Calendar.NOVEMBER, 5);
        // The festival screen shows the string resource of the shown month, November_2020 here.
        choose(activity, R.id.nav_festival);
        assertEquals(activity.getString(R.string.November_2020), FestivalFragment.festivalText.getText().toString());

        MainActivity.nextButton.performClick();
        // Drains the main looper so anything the click queued has run before the asserts.
        idle();
        assertEquals(activity.getString(R.string.December_2020), FestivalFragment.festivalText.getText().toString());
        assertEquals("డిసెంబర్ - 2020", MainActivity.monthText.getText().toString());
        MainActivity.prevButton.performClick();
        idle();
        assertEquals("నవంబర్ - 2020", MainActivity.monthText.getText().toString());
        MainActivity.nextButton.performClick();
        idle();

        // A further next from December 2020 would pass the data, so the toast shows and both month
        // and festival text stay on December.
        MainActivity.nextButton.performClick();
        idle();
        assertEquals(NO_DATA, ShadowToast.getTextOfLatestToast());
        assertEquals(Calendar.DECEMBER, CalendarFragment.month);
        assertEquals(activity.getString(R.string.December_2020), FestivalFragment.festivalText.getText().toString());
    }
}
