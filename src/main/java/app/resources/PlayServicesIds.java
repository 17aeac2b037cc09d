/*
 * Holds one integer resource id as a compile-time constant.
 */
package app.resources;

public final class PlayServicesIds {

    public static final int common_google_play_services_unknown_issue = 2131623999;
}
