/*
 * Robolectric tests of the host activity, plus the helpers start, idle and choose that the other
 * test classes import. start writes the static calendar, month and MainActivity.festivalMode
 * before each launch, so every launch begins from known state. The tests check the first screen,
 * the daily alarm, the drawer items and links, the daily notification, the interstitial countdown
 * and CustomTypefaceSpan.
 */
package com.brivitra.telugucalendarpanchangam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextPaint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Launches the app with the calendar set to the given day. */
    static MainActivity start(int year, int month, int day) {
        // set keeps the current time of day; month is written separately because CalendarFragment
        // derives it from calendar only when the class loads.
        CalendarFragment.calendar.set(year, month, day);
        CalendarFragment.month = month;
        MainActivity.festivalMode = false;
        // setup takes the activity through create, start, resume and visible; idle then runs what
        // the launch posted, such as the stub InterstitialAd's load report.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs every task already due on the main looper without moving the clock, so delayed
        // posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void choose(MainActivity activity, int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Selects the item as a tap would; idle lets the posted fragment transaction commit before
        // the caller inspects main_content.
        nav.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    @Test
    public void startShowsCalendarMonthClockAndSetsDailyAlarm() {
        MainActivity activity = start(2019, Calendar.MARCH, 7);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof CalendarFragment);
        assertEquals("మార్చి - 2019", MainActivity.monthText.getText().toString());
        assertTrue(activity.timeDisplay.getText().toString().matches("[01]\\d:[0-5]\\d"));

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The alarm repeats daily at 07:00 and first fires within the coming 24 hours; e.g. at
        // 09:30 it is set for 07:00 the next morning, 21.5 hours later.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        long now = at.getTimeInMillis();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + AlarmManager.INTERVAL_DAY);
        assertEquals(Notification_Reciver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void drawerItemsLoadScreensAndOpenLinks() {
        MainActivity activity = start(2019, Calendar.MARCH, 7);
        // Each row holds a drawer item, the fragment class expected in main_content, and the title
        // text, or null when titleText must be hidden.
        Object[][] screens = {
                {R.id.nav_festival, FestivalFragment.class, null},
                {R.id.nav_horoscope, HoroscopeFragment.class, "2019 - రాశి ఫలాలు"},
                {R.id.nav_muhurth, MuhurthFragment.class, "2019 - ముహుర్తములు"},
                {R.id.nav_numerology, NumerologyFragment.class, "న్యూమరాలజీ"},
                {R.id.nav_info, InfoFragment.class, "భక్తి సమాచారం"},
                {R.id.nav_panchang, CalendarFragment.class, null},
        };
        for (Object[] screen : screens) {
            choose(activity, (Integer) screen[0]);
            assertEquals(screen[1], activity.getSupportFragmentManager().findFragmentById(R.id.main_content).getClass());
            assertEquals(screen[2] == null ? View.GONE : View.VISIBLE, activity.titleText.getVisibility());
            if (screen[2] != null) {
                assertEquals(screen[2], activity.titleText.getText().toString());
            }
        }

        // Share, rate and more start activities instead of swapping screens: a chooser with the
        // store link in its text, then two store page links.
        choose(activity, R.id.nav_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.brivitra.telugucalendarpanchangam"));
        choose(activity, R.id.nav_rate);
        assertEquals("https://play.google.com/store/apps/details?id=com.brivitra.telugucalendarpanchangam",
                shadowOf(activity).getNextStartedActivity().getDataString());
        choose(activity, R.id.nav_more);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/dev?id="));

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opened without animation; back must then close the drawer instead of finishing the
        // activity.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // No frames are drawn here, so the close animation is stepped by hand: 20 steps of 50 ms,
        // one second in all, each followed by computeScroll.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void dailyNotificationOpensTheApp() {
        Context context = RuntimeEnvironment.getApplication();
        // Called directly with an empty intent; the notification is then looked up by id 100.
        new Notification_Reciver().onReceive(context, new Intent());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(100);
        assertEquals("\u2721 \u0c08\u0c30\u0c4b\u0c1c\u0c41 \u0c2a\u0c02\u0c1a\u0c3e\u0c02\u0c17\u0c02 \u2721",
                notification.extras.getString(Notification.EXTRA_TITLE));
        assertFalse(notification.extras.getString(Notification.EXTRA_TEXT).isEmpty());
        assertEquals(R.drawable.notifi_icon, notification.getSmallIcon().getResId());
        assertEquals("android.resource://com.brivitra.telugucalendarpanchangam/raw/alert_tone", notification.sound.toString());
        // Auto-cancel, so tapping the notification also removes it; the tap opens MainActivity.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void interstitialLoadsShowsAndClosesAfterCountdown() {
        MainActivity activity = start(2019, Calendar.MARCH, 7);
        int ticks = 0;
        // Advances the clock one second per step, up to 110 steps, until requestCode exceeds 100;
        // the asserts need more than 95 steps and a final value of 180.
        while (activity.requestCode <= 100 && ticks++ < 110) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(180, activity.requestCode);
        assertTrue(ticks > 95);
        // With the stub InterstitialAd, the load is reported on the next idle and show reports a
        // close at once, so adLoaded ends false.
        assertFalse(activity.adLoaded);
    }

    /**
     * Native graphics, so Typeface styles and TextPaint flags behave as on a device.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void typefaceSpanFakesOnlyMissingStyles() {
        TextPaint paint = new TextPaint();
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
        // The paint asks for bold italic but the span's typeface has neither style, so the span
        // must fake both, bold by flag and italic by a -0.25 skew, and swap in its typeface.
        new CustomTypefaceSpan("", Typeface.DEFAULT).updateDrawState(paint);
        assertTrue(paint.isFakeBoldText());
        assertEquals(-0.25f, paint.getTextSkewX(), 0f);
        assertEquals(Typeface.DEFAULT, paint.getTypeface());

        TextPaint bold = new TextPaint();
        bold.setTypeface(Typeface.DEFAULT_BOLD);
        // Bold paint and a bold typeface: no style is missing, so nothing is faked.
        new CustomTypefaceSpan("", Typeface.DEFAULT_BOLD).updateMeasureState(bold);
        assertFalse(bold.isFakeBoldText());
        assertEquals(0f, bold.getTextSkewX(), 0f);
    }
}
