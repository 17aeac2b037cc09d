/*
 * Hosts the app's screens under a toolbar and a navigation drawer. Each drawer item either swaps
 * the fragment in main_content or starts an outside activity, such as a share chooser or a web
 * link. onCreate makes the window full screen and schedules a daily broadcast to
 * Notification_Reciver. It also sets a custom action-bar view, starts a clock tick, applies the
 * asset font to every drawer entry and, on a fresh start, loads CalendarFragment. The festival
 * item builds FestivalFragment's key from CalendarFragment's current month and year before
 * creating that fragment.
 */
package com.brivitra.telugucalendarpanchangam;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener {

    private InterstitialAd interstitialAd;
    /**
     * Only the calendar item (false) and the festival item (true) change it; every other item
     * leaves it as it was.
     */
    public static Boolean festivalMode = false;
    /**
     * Set true as soon as loading is requested, not when the ad has actually finished loading.
     */
    Boolean adLoaded = false;
    Toolbar toolbar;
    TextView titleText;
    public static TextView monthText;
    public static ImageButton prevButton, nextButton;
    TextView timeDisplay;
    DateFormat timeFormat;
    Date currentDate;
    String dateText;
    NavigationView navigationView;
    /**
     * With FLAG_UPDATE_CURRENT, this fixed code makes each onCreate reuse the same pending
     * broadcast instead of adding another.
     */
    int requestCode = 100;
    /**
     * Indexed 0 to 11 by CalendarFragment.month. Entries go verbatim into festival resource
     * keys, so each must match the string resource names exactly.
     */
    String[] monthNames = {"January" , "February" , "March" , "Aprial", "May", "June", "July", "August", "September", "October", "November", "December"};


    /**
     * Replaces whatever is in main_content with fragment, tags it with key so it can be found by
     * tag, and records the change on the back stack.
     */
    private void loadFragment(Fragment fragment,String key){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_content, fragment, key);
        transaction.addToBackStack(null);
        transaction.commit();
        transaction.addToBackStack(null);
    }

    /**
     * Spans 0 to length with SPAN_INCLUSIVE_INCLUSIVE so every character of the title gets the
     * font; the font is loaded from assets again on every call.
     */
    private void applyFont(final MenuItem item) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/sree.ttf");
        SpannableString mNewTitle = new SpannableString(item.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("" , font), 0 , mNewTitle.length() , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(mNewTitle);
    }


    /**
     * Builds a new interstitial on each call and starts loading it; loading is asynchronous, and
     * AdEventListener gets this activity to receive the ad's events.
     */
    final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdEventListener(this));
        adLoaded = true;
    }

    /**
     * Does nothing unless loading has finished. loadInterstitialAd must have run first, since
     * interstitialAd starts out null.
     */
    final void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * KK:mm gives hours 00 to 11 with no AM/PM marker, in the Asia/Calcutta zone whatever the
     * device's zone; e.g. 15:05 there shows as 03:05. The first ClockTicker run is posted to a
     * Handler on the calling thread, and ClockTicker receives both this activity and that handler.
     */
    private void startTimeUpdates() {
        timeFormat = new SimpleDateFormat("KK:mm");
        TimeZone tf = TimeZone.getTimeZone("Asia/Calcutta");
        timeFormat.setTimeZone(tf);
        Handler handler = new Handler();
        handler.post(new ClockTicker(this, handler));
    }

    /**
     * Fragment items show the custom action-bar view (calendar, festival) or the plain titleText
     * with a fixed header (other screens). Link items start activities and keep the current
     * fragment. Every path closes the drawer and returns true so the item is shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        String headerText = null;
        Intent intent;
        Fragment fragment = null;
        String key = null;

        int iD = item.getItemId();


        if (iD == R.id.nav_panchang) {

            festivalMode = false;
            fragment = new CalendarFragment();
            key = "PanchangamFragment";
            loadFragment(fragment,key);
            titleText.setVisibility(View.GONE);
            getSupportActionBar().setDisplayShowCustomEnabled(true);


        } else if (iD == R.id.nav_festival) {

            festivalMode = true;
            // The key joins month name, an underscore and the year, e.g. month 4 in 2019 gives
            // "May_2019". It must be set before the new fragment's view is created, because
            // FestivalFragment reads it then.
            FestivalFragment.festivalKey = monthNames[CalendarFragment.month] +"_"+ CalendarFragment.calendar.get(Calendar.YEAR);
            fragment = new FestivalFragment();
            key = "FestivalFragment";
            loadFragment(fragment ,key);
            titleText.setVisibility(View.GONE);
            getSupportActionBar().setDisplayShowCustomEnabled(true);


        } else if (iD == R.id.nav_horoscope) {

            key = "HoroscopeFragment";
            fragment = new HoroscopeFragment();
            loadFragment(fragment , key);
            getSupportActionBar().setDisplayShowCustomEnabled(false);
            titleText.setVisibility(View.VISIBLE);
            headerText = "2019 - రాశి ఫలాలు";
            titleText.setText(headerText);

        } else if (iD == R.id.nav_muhurth) {

            fragment = new MuhurthFragment();
            key = "MuhurthFragment";
            loadFragment(fragment ,key);
            getSupportActionBar().setDisplayShowCustomEnabled(false);
            titleText.setVisibility(View.VISIBLE);
            headerText = "2019 - ముహుర్తములు";
            titleText.setText(headerText);

        } else if (iD == R.id.nav_numerology) {

            key = "NumerologyFragment";
            fragment = new NumerologyFragment();
            loadFragment(fragment ,key);
            getSupportActionBar().setDisplayShowCustomEnabled(false);
            titleText.setVisibility(View.VISIBLE);
            headerText = "న్యూమరాలజీ";
            titleText.setText(headerText);

        } else if (iD == R.id.nav_info) {

            key = "InfoFragment";
            fragment = new InfoFragment();
            loadFragment(fragment ,key);
            getSupportActionBar().setDisplayShowCustomEnabled(false);
            titleText.setVisibility(View.VISIBLE);
            headerText = "భక్తి సమాచారం";
            titleText.setText(headerText);

        } else if (iD == R.id.nav_share) {

            // Plain text sent through a chooser lets the user pick any app that accepts it; the
            // flag drops that activity from this task when the task is reset.
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            String shareText = "Download తెలుగు క్యాలెండర్ పంచాంగం App. I use it regularly and love it Please download the app from here--https://play.google.com/store/apps/details?id=com.brivitra.telugucalendarpanchangam";
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share App");
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            intent = Intent.createChooser(intent, "Share link!");
            startActivity(intent);

        } else if (iD == R.id.nav_rate) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW , Uri.parse("https://play.google.com/store/apps/details?id=com.brivitra.telugucalendarpanchangam"));
            startActivity(rateIntent);
        } else if (iD == R.id.nav_more) {

            Intent moreIntent = new Intent(Intent.ACTION_VIEW , Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
            startActivity(moreIntent);
        }


        // Runs for every item, including the share and link items after their activities start.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);


        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; otherwise it finishes and exits the process instead of
        // popping the fragment back stack.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            finish();
            System.exit(0);

        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen flag hides the status bar and is set before the content view is
        // inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // titleText sits inside the toolbar and starts hidden; only the non-calendar screens show
        // it.
        titleText = (TextView) toolbar.findViewById(R.id.setingTitle);
        titleText.setVisibility(View.GONE);

        setSupportActionBar(toolbar);


        // Picks the first alarm at 07:00:00 local time. If now is already past that, one day is
        // added, e.g. at 09:30 it becomes 07:00 tomorrow, while at 06:45 it stays today.
        // Milliseconds keep their current value.
        int hour = 7, minute = 0,second = 0;
        Calendar sunriseCalendar = Calendar.getInstance(), presentCalendar = Calendar.getInstance();


        sunriseCalendar.set(Calendar.HOUR_OF_DAY, hour);
        sunriseCalendar.set(Calendar.MINUTE, minute);
        sunriseCalendar.set(Calendar.SECOND, second);


        if (presentCalendar.after(sunriseCalendar))
            sunriseCalendar.add(Calendar.DATE, 1);

        Intent notificationIntent = new Intent(this, Notification_Reciver.class);

        PendingIntent alarmIntent = PendingIntent.getBroadcast(getApplicationContext(), requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Repeats every 86,400,000 ms (24 h) and wakes the device to deliver. Because the same
        // PendingIntent is used on every launch, each onCreate replaces the earlier alarm rather
        // than adding one.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, sunriseCalendar.getTimeInMillis(), 24 * 60 * 60 * 1000L, alarmIntent);


        // The custom view is set before the findViewById calls below, which search the window's
        // views after it is added.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);

        // The first tick is posted, not run at once, so it runs after onCreate returns and after
        // timeDisplay is assigned below.
        startTimeUpdates();


        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/sree.ttf");
        titleText.setTypeface(font);
        monthText = (TextView) findViewById(R.id.tv_month);
        monthText.setTypeface(font);
        prevButton = (ImageButton) findViewById(R.id.ib_prev);
        nextButton = (ImageButton) findViewById(R.id.Ib_next);
        timeDisplay = (TextView) findViewById(R.id.timeDisplay);


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();


        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Fonts go to each top-level item and, one level down, to each item of its submenu; deeper
        // levels are not visited.
        Menu m = navigationView.getMenu();
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);

            //for applying a font to subMenu ...
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyFont(subMenuItem);

                }
            }

            //apply the font to the item itself
            applyFont(mi);
        }

        //set navig default highlight
        if (savedInstanceState == null) {

            // Only on a fresh start, because after recreation the fragment manager restores the
            // previous fragment itself and loading again would add a duplicate.
            loadFragment(new CalendarFragment() , "PanchangamFragment");
            navigationView.setCheckedItem(R.id.nav_panchang);
        }


    }



}
