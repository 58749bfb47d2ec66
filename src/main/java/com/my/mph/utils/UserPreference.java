package com.my.mph.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * The state and year picked on the Holidays screen, kept in the app's SharedPreferences.
 */
public class UserPreference {

    private static final String PREFERENCES = "user_preference";
    private static final String SELECTED_STATE = "selected_state";
    private static final String SELECTED_YEAR = "selected_year";

    /**
     * "All" until a state is saved.
     */
    public static String getUserSelectedState(Context context) {
        return getPreferences(context).getString(SELECTED_STATE, "All");
    }

    public static void setUserSelectedState(Context context, String state) {
        getPreferences(context).edit().putString(SELECTED_STATE, state).apply();
    }

    /**
     * The current year until a year is saved.
     */
    public static String getUserSelectedYear(Context context) {
        return getPreferences(context).getString(SELECTED_YEAR,
                String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
    }

    public static void setUserSelectedYear(Context context, String year) {
        getPreferences(context).edit().putString(SELECTED_YEAR, year).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
