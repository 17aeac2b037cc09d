/*
 * Plain holder for one event's title, date and details strings, plus one static list slot for
 * events.
 */
package com.brivitra.telugucalendarpanchangam;

import java.util.ArrayList;

class Event {

    public String title = "";
    public String date = "";
    public String details = "";
    public static ArrayList<Event> events;

    public Event(String title, String date, String description) {
        this.title = title;
        this.date = date;
        this.details = description;
    }
}
