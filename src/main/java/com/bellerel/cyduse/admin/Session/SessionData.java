package com.bellerel.cyduse.admin.Session;

import android.content.SharedPreferences;

import com.bellerel.cyduse.AppController;

/**
 * The last product filter, a JSON object string, kept in the "SessionData" preferences file.
 * "" when nothing is saved.
 */
public class SessionData {

    static SharedPreferences pref = AppController.getInstance().getSharedPreferences("SessionData", 0);

    public static void saveFilterParams(String params) {
        pref.edit().putString("filterParams", params).commit();
    }

    public static String getFilterParams() {
        return pref.getString("filterParams", "");
    }
}
