/*
 * Runs the panchangam screen: a date grid for the shown month and a web view with one day's date
 * and tithi. The static calendar and month hold the shown month for the whole process. The two go
 * methods move both together, and updateCalendar rebuilds DateAdapter.dates and the month title
 * from them. loadCalendar then reads the comma-separated tithi string named by currentKey, and
 * refreshCurrent shows the entry at dayIndex. onCreateView sets dayIndex, dateText and currentKey
 * before it fills the grid and loads the day, because those steps read them.
 */
package com.brivitra.telugucalendarpanchangam;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ScrollView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Panchangam screen: a grid of the shown month's dates over the selected day's tithi. The shown
 * month is static, so the day listeners and the festival screen share it.
 */
public class CalendarFragment extends Fragment {

    /**
     * Starts on today. The day data ends with December 2020, so a later today starts on the same
     * day of December 2020.
     */
    public static Calendar calendar = Calendar.getInstance();
    static {
        if (calendar.get(Calendar.YEAR) > 2020) {
            // Keeps the day of the month; December has 31 days, so every day fits, e.g. 15 March
            // 2023 becomes 15 December 2020.
            calendar.set(2020, Calendar.DECEMBER, calendar.get(Calendar.DAY_OF_MONTH));
        }
    }
    /**
     * Read only once, when the class loads and after the clamp above, so any later change to
     * calendar must also set month, as the two go methods do.
     */
    public static int month = calendar.get(Calendar.MONTH);
    public static String selectedDate;

    ScrollView scrollView;
    DateAdapter adapter;
    WebView webView;
    int dayIndex;
    String dateText;
    String currentKey;
    Uri shareUri;
    private String[] tithis;

    String[] monthNames = {"జనవరి", "ఫిబ్రవరి", "మార్చి", "ఏప్రిల్", "మే", "జూన్", "జూలై", "ఆగస్టు",
            "సెప్టెంబర్", "అక్టోబర్", "నవంబర్", "డిసెంబర్"};
    /** Name the day data: monthKeys[month] + "_" + year is a string resource of that month's tithis. */
    String[] monthKeys = {"jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec"};
    /** Name the festival strings: the host's MainActivity.monthNames, taken in onCreateView. */
    String[] festivalKeys;

    static Bitmap captureBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    void goToNextMonth() {
        // Calendar.add carries into the year and clamps the day: 31 December 2019 plus one month
        // is 31 January 2020, and 31 March plus one is 30 April.
        calendar.add(Calendar.MONTH, 1);
        month = calendar.get(Calendar.MONTH);
    }

    void goToPreviousMonth() {
        calendar.add(Calendar.MONTH, -1);
        month = calendar.get(Calendar.MONTH);
    }

    void updateCalendar() {
        DateAdapter.dates.clear();
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            // month is 0-based, hence the + 1; Locale.US keeps ASCII digits, giving e.g.
            // 2019-03-07, the form DateAdapter cuts the day number from.
            DateAdapter.dates.add(String.format(Locale.US, "%d-%02d-%02d", calendar.get(Calendar.YEAR), month + 1, day));
        }
        MainActivity.monthText.setText(monthNames[month] + " - " + calendar.get(Calendar.YEAR));
        adapter.notifyDataSetChanged();
    }

    void loadCalendar() {
        // getIdentifier gives 0 when no string resource has that name, and getString(0) then
        // throws, so currentKey must name a month that has data.
        int resId = getResources().getIdentifier(currentKey, "string", getActivity().getPackageName());
        tithis = getString(resId).split(",");
        // refreshCurrent indexes tithis with dayIndex, so the resource needs at least dayIndex + 1
        // comma-separated entries.
        refreshCurrent();
    }

    void refreshCurrent() {
        webView.loadDataWithBaseURL(null, "<h3>" + dateText + "</h3><h2>" + tithis[dayIndex] + "</h2>",
                "text/html", "UTF-8", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calendar_fragment, container, false);
        scrollView = view.findViewById(R.id.calendarScroll);
        webView = view.findViewById(R.id.dayView);
        GridView grid = view.findViewById(R.id.dateGrid);
        adapter = new DateAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new DateItemClickListener(this));
        festivalKeys = ((MainActivity) getActivity()).monthNames;
        view.findViewById(R.id.shareButton).setOnClickListener(new ShareClickListener(this));
        MainActivity.nextButton.setOnClickListener(new NextDayClickListener(this));
        MainActivity.prevButton.setOnClickListener(new PreviousDayClickListener(this));

        int year = calendar.get(Calendar.YEAR);
        // Zero-based, so the 7th gives 6, the same index into DateAdapter.dates and tithis.
        dayIndex = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        dateText = (dayIndex + 1) + " - " + monthNames[month] + " - " + year;
        currentKey = monthKeys[month] + "_" + year;
        updateCalendar();
        // Taken from the list so it has exactly the yyyy-MM-dd form DateAdapter compares cells
        // with; it must follow updateCalendar, which fills that list.
        selectedDate = DateAdapter.dates.get(dayIndex);
        adapter.setSelectedDate(selectedDate, getActivity());
        loadCalendar();
        return view;
    }
}
