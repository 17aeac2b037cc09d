/*
 * Handles a tap on a date cell: stores it as the shared selection, derives the fragment's day
 * index and label, highlights it, and reloads the calendar only when its month changes.
 */
package com.brivitra.telugucalendarpanchangam;

import android.view.View;
import android.widget.AdapterView;

class DateItemClickListener implements AdapterView.OnItemClickListener {
    final CalendarFragment fragment;
    DateItemClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.scrollView.scrollTo(0, 0);
        CalendarFragment.selectedDate = DateAdapter.dates.get(position);
        // dates are stored as year-month-day
        String[] parts = DateAdapter.dates.get(position).split("-");
        // Leading zeros are stripped, so "2019-03-05" yields day "5", month "3" and year "2019".
        String day = parts[2].replaceFirst("^0*", "");
        String month = parts[1].replaceFirst("^0*", "");
        String year = parts[0].replaceFirst("^0*", "");
        // Zero-based, so day 5 gives index 4.
        fragment.dayIndex = Integer.parseInt(day) - 1;
        fragment.dateText = day + " - " + fragment.monthNames[Integer.parseInt(month) - 1] + " - " + year;
        ((DateAdapter) parent.getAdapter()).setSelectedDate(CalendarFragment.selectedDate, fragment.getActivity());
        fragment.adapter.notifyDataSetChanged();
        // Keys join a month key, "_" and the year; a match means that month is already loaded, so
        // only a refresh runs.
        if (fragment.currentKey.equals(fragment.monthKeys[Integer.parseInt(month) - 1] + "_" + Integer.parseInt(year))) {
            fragment.refreshCurrent();
        } else {
            fragment.currentKey = fragment.monthKeys[Integer.parseInt(month) - 1] + "_" + Integer.parseInt(year);
            fragment.loadCalendar();
        }
    }

}
