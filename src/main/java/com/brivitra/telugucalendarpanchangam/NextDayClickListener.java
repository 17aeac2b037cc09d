/*
 * Handles a click that steps CalendarFragment's shared static month forward by one, within the
 * range that has data. In normal mode it just redraws the calendar. In festival mode it relabels
 * the month header and swaps in a new FestivalFragment keyed by month and year.
 */
package com.brivitra.telugucalendarpanchangam;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

class NextDayClickListener implements View.OnClickListener {

    final CalendarFragment calendarFragment;

    NextDayClickListener(CalendarFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override
    public void onClick(View v) {
        // Years from 2021 on fall through with no action or message. In December 2020 a short
        // toast is shown instead of moving.
        if(CalendarFragment.calendar.get(Calendar.YEAR) < 2021){
            // no data is available beyond December 2020 in this direction
            if(CalendarFragment.month == Calendar.DECEMBER && CalendarFragment.calendar.get(Calendar.YEAR) == 2020){
                Toast.makeText(this.calendarFragment.getActivity(), "ప్రదర్శించడానికి డేటా లేదు", Toast.LENGTH_SHORT).show();

            }else {
                if(!MainActivity.festivalMode){
                    this.calendarFragment.goToNextMonth();
                    this.calendarFragment.updateCalendar();
                }else{
                    this.calendarFragment.goToNextMonth();
                    // Month and year are read after goToNextMonth, so the label and key use the
                    // values it leaves in CalendarFragment's static fields.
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
