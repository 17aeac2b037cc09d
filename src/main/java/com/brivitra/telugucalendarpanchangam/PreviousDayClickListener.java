/*
 * Handles a click that steps CalendarFragment's shared static month back by one, within the range
 * that has data. In normal mode it redraws the calendar. In festival mode it relabels the month
 * header and replaces the festival layout with a fresh FestivalFragment built for the new key.
 */
package com.brivitra.telugucalendarpanchangam;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

class PreviousDayClickListener implements View.OnClickListener {

    final CalendarFragment calendarFragment;

    PreviousDayClickListener(CalendarFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override
    public void onClick(View v) {
        // Years up to 2017 fall through with no action or message. In August 2018 a short toast is
        // shown instead of moving.
        if(CalendarFragment.calendar.get(Calendar.YEAR) > 2017){
            // no data is available beyond August 2018 in this direction
            if(CalendarFragment.month == Calendar.AUGUST && CalendarFragment.calendar.get(Calendar.YEAR) == 2018){
                Toast.makeText(this.calendarFragment.getActivity(), "ప్రదర్శించడానికి డేటా లేదు", Toast.LENGTH_SHORT).show();

            }else {
                if(!MainActivity.festivalMode){
                    this.calendarFragment.goToPreviousMonth();
                    this.calendarFragment.updateCalendar();
                }else{
                    this.calendarFragment.goToPreviousMonth();
                    // Month and year are read after goToPreviousMonth, so the label and key use
                    // the values it leaves in CalendarFragment's static fields.
                    MainActivity.monthText.setText(this.calendarFragment.monthNames[CalendarFragment.month] + " - " + CalendarFragment.calendar.get(Calendar.YEAR));
                    // The key has the form festivalKeys[month] + "_" + year. It is set before the
                    // new fragment is built, so the value is already in place when that fragment
                    // is committed.
                    FestivalFragment.festivalKey = this.calendarFragment.festivalKeys[CalendarFragment.month]+"_"+CalendarFragment.calendar.get(Calendar.YEAR);
                    FestivalFragment.festivalText.setText(null);
                    FestivalFragment festivalFragment = new FestivalFragment();
                    FragmentTransaction fragmentTransaction = this.calendarFragment.getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.festival_layout, festivalFragment);
                    fragmentTransaction.commit();
                }
            }
        }
    }
}
