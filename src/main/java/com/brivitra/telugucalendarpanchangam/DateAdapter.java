/*
 * Feeds the date grid from the static dates list that CalendarFragment.updateCalendar fills;
 * position, item and id are all the same index. Cells are recycled TextViews, so getView resets
 * the background and text colour on every call, not only for the selected cell.
 */
package com.brivitra.telugucalendarpanchangam;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One cell a date of the shown month, showing its day number; the selected date is drawn
 * highlighted.
 */
class DateAdapter extends BaseAdapter {

    /** The shown month's dates as yyyy-MM-dd. */
    static ArrayList<String> dates = new ArrayList<>();
    private String selectedDate;
    private Context context;

    void setSelectedDate(String date, Context context) {
        this.selectedDate = date;
        this.context = context;
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
        String date = dates.get(position);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 24, 0, 24);
        // Cuts off the yyyy-MM- prefix and drops the leading zero: 2019-03-07 shows 7.
        cell.setText(String.valueOf(Integer.parseInt(date.substring(8))));
        boolean selected = date.equals(selectedDate);
        // Needs setSelectedDate to have set context first; 0 makes the background transparent.
        cell.setBackgroundColor(selected ? context.getResources().getColor(R.color.colorBlack) : 0);
        cell.setTextColor(context.getResources().getColor(selected ? R.color.colorWhite : R.color.colorBlack));
        return cell;
    }
}
