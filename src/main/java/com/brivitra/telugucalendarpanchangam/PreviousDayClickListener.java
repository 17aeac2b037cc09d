package com.brivitra.telugucalendarpanchangam;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

/**
 * Backward navigation for CalendarFragment. It works on the same static calendar, month and
 * festival state as NextDayClickListener.
 */
class PreviousDayClickListener implements View.OnClickListener {

    final CalendarFragment calendarFragment;

    PreviousDayClickListener(CalendarFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override
    public void onClick(View v) {
        // In years 2021 and later a click does nothing, with no toast.
        if(CalendarFragment.calendar.get(Calendar.YEAR) < 2021){
            // no data is available beyond December 2020 in this direction
            if(CalendarFragment.month == Calendar.DECEMBER && CalendarFragment.calendar.get(Calendar.YEAR) == 2020){
                Toast.makeText(this.calendarFragment.h(), "ప్రదర్శించడానికి డేటా లేదు", Toast.LENGTH_SHORT).show();

            }else {
                // Normal mode redraws the calendar grid, while festival mode rebuilds the festival
                // view for the new month.
                if(!MainActivity.festivalMode){
                    this.calendarFragment.goToPreviousDay();
                    this.calendarFragment.updateCalendar();
                }else{
                    this.calendarFragment.goToPreviousDay();
                    // Uses the same festivalKeys[month] + "_" + year format as the forward
                    // handler. The month must be a valid index into festivalKeys.
                    FestivalFragment.festivalKey = this.calendarFragment.festivalKeys[CalendarFragment.month]+"_"+CalendarFragment.calendar.get(Calendar.YEAR);
                    FestivalFragment.festivalText.setText(null);
                    FestivalFragment festivalFragment = new FestivalFragment();
                    FragmentTransaction fragmentTransaction = this.calendarFragment.m().a();
                    fragmentTransaction.a(R.id.festival_layout, festivalFragment);
                    fragmentTransaction.a();
                }
            }
        }
    }
}
