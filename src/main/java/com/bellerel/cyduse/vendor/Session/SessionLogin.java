/*
 * Keeps the vendor app's login state and cached data in three SharedPreferences files: one for
 * login data, one for the welcome flag and one for a token. Objects such as User, Vendor and
 * Customer are stored as Gson JSON strings and parsed back on read. The stored master string is a
 * JSON object from which getVehicle_makers, getCategory and getChildMaster pull sorted NameId
 * lists, falling back to an empty list when parsing fails. Every method is static and, apart from
 * saveCustomer, writes with commit.
 */
package com.bellerel.cyduse.vendor.Session;

import android.content.SharedPreferences;

import com.bellerel.cyduse.AppController;
import com.bellerel.cyduse.admin.Models.Customer;
import com.bellerel.cyduse.vendor.Models.NameId;
import com.bellerel.cyduse.vendor.Models.User;
import com.bellerel.cyduse.vendor.Models.Vendor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SessionLogin {

    /**
     * Mode 0 is private mode. The three files are opened once, from the application instance, when
     * the class is first loaded.
     */
    static SharedPreferences pref = AppController.getInstance().getSharedPreferences("SessionLogin", 0);
    static SharedPreferences pref2 = AppController.getInstance().getSharedPreferences("WelcomeSessionLogin", 0);
    static SharedPreferences pref4 = AppController.getInstance().getSharedPreferences("FCMTOKEN", 0);


    public static void saveLoginSession() {
        // commit writes synchronously, so the flag is already on disk when this returns.
        pref.edit().putBoolean("isValid", true).commit();
    }

    public static void clearLoginSession() {
        pref.edit().putBoolean("isValid", false).commit();
    }

    public static boolean getLoginSession() {
        // Reads false until saveLoginSession has run at least once.
        return pref.getBoolean("isValid", false);
    }

    public static void saveUser(User user) {
        String json = new Gson().toJson(user);
        pref.edit().putString("user", json).commit();
    }

    public static User getUser() {
        String json = pref.getString("user", "");
        return new Gson().fromJson(json, User.class);
    }


    public static void saveMaster(String master) {
        pref.edit().putString("master", master).commit();
    }
    public static String getMaster() {
        return pref.getString("master", "");
    }


    public static void saveCredentials(User user) {
        String json = new Gson().toJson(user);
        // Credentials share pref with the user but sit under their own key, so clearCredentials
        // leaves the saved user intact.
        pref.edit().putString("credentials", json).commit();
    }
    public static User getCredentials() {
        String json = pref.getString("credentials", "");
        return new Gson().fromJson(json, User.class);
    }
    public static void clearCredentials() {
        pref.edit().remove("credentials").commit();
    }



    /**
     * Logout only removes the credentials and resets isValid; the user, vendor, customer, master
     * and tour entries stay in pref.
     */
    public static void logout() {
        clearCredentials();
        clearLoginSession();
    }


    public static void saveFirstTime() {
        pref2.edit().putBoolean("isFirstTime", false).commit();
    }
    public static boolean getisFirstTime() {
        // Defaults to true, so it reads true until saveFirstTime stores false.
        return pref2.getBoolean("isFirstTime", true);
    }


    public static void saveToken(String token) {
        pref4.edit().putString("token", token).commit();
    }
    public static String getToken() { return pref4.getString("token", ""); }


    public static void saveTokenStatus(boolean tokenStatus) {
        pref4.edit().putBoolean("tokenStatus", tokenStatus).commit();
    }
    public static boolean getTokenStatus() {
        return pref4.getBoolean("tokenStatus", false);
    }


    public static ArrayList<NameId> getVehicle_makers() {
        String master = SessionLogin.getMaster();

        ArrayList<NameId> arrayList = null;
        try {
            // An empty master makes the JSONObject constructor throw before the length check is
            // reached, so the catch leaves arrayList null and an empty list comes back. A master
            // without a vehicle_makers array ends the same way.
            JSONObject jsonObject = new JSONObject(master);
            String json = jsonObject.getJSONArray("vehicle_makers").toString();
            if (master.length() == 0)
                return new ArrayList<>();
            else
                arrayList = new Gson().fromJson(json, new TypeToken<ArrayList<NameId>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (arrayList == null) {
            arrayList = new ArrayList<>();

        }
        // Makers are ordered by name with String.compareTo, which is case-sensitive: "Z" sorts
        // before "a".
        Collections.sort(arrayList, new Comparator<NameId>() {
            @Override
            public int compare(NameId year1, NameId year2) {
                return year1.getName().compareTo(year2.getName());
            }
        });
        return arrayList;
    }

    /**
     * Uses the same parsing, empty-list fallback and name ordering as getVehicle_makers, reading
     * the category array instead.
     */
    public static ArrayList<NameId> getCategory() {
        String master = SessionLogin.getMaster();

        ArrayList<NameId> arrayList = null;
        try {
            JSONObject jsonObject = new JSONObject(master);
            String json = jsonObject.getJSONArray("category").toString();
            if (master.length() == 0)
                return new ArrayList<>();
            else
                arrayList = new Gson().fromJson(json, new TypeToken<ArrayList<NameId>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (arrayList == null) {
            arrayList = new ArrayList<>();

        }
        Collections.sort(arrayList, new Comparator<NameId>() {
            @Override
            public int compare(NameId year1, NameId year2) {
                return year1.getName().compareTo(year2.getName());
            }
        });
        return arrayList;
    }

    public static ArrayList<NameId> getChildMaster(String vehicle_maker, String maker_model) {

        ArrayList<NameId> arrayList = null;
        try {
            String master = SessionLogin.getMaster();
            JSONObject jsonObject = new JSONObject(master);
            // The master must nest a JSONObject under the maker key that holds a JSONArray under
            // the model key; any other shape leaves the list empty. For example,
            // {"m1":{"x":[...]}} with ("m1","x") returns that array.
            if (jsonObject.has(vehicle_maker) && jsonObject.get(vehicle_maker) instanceof JSONObject) {

                JSONObject jsonObject2 = jsonObject.getJSONObject(vehicle_maker);
                if (jsonObject2.has(maker_model) && jsonObject2.get(maker_model) instanceof JSONArray) {
                    String json = jsonObject2.getJSONArray(maker_model).toString();
                    arrayList = new Gson().fromJson(json, new TypeToken<ArrayList<NameId>>(){}.getType());

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (arrayList == null) {
            arrayList = new ArrayList<>();

        }
        Collections.sort(arrayList, new Comparator<NameId>() {
            @Override
            public int compare(NameId year1, NameId year2) {
                // Items with a year come first and compare by year; items without one follow
                // and compare by name.
                if(year1.getYear() != null && year2.getYear() != null)
                    return year1.getYear().compareTo(year2.getYear());
                else if(year1.getYear() != null)
                    return -1;
                else if(year2.getYear() != null)
                    return 1;
                else
                    return year1.getName().compareTo(year2.getName());
            }
        });

        return arrayList;
    }


    public static void saveVendor(Vendor vendor) {
        String json = new Gson().toJson(vendor);
        pref.edit().putString("vendor", json).commit();
    }
    public static Vendor getVendor() {
        String json = pref.getString("vendor", "");
        return new Gson().fromJson(json, Vendor.class);
    }

    public static void saveCustomer(Customer customer) {
        String json = new Gson().toJson(customer);
        // apply writes to disk in the background, unlike the commit calls used elsewhere. A read
        // right after this still sees the new value, because it is already in memory.
        pref.edit().putString("customer", json).apply();
    }
    public static Customer getCustomer() {
        String json = pref.getString("customer", "");
        return new Gson().fromJson(json, Customer.class);
    }

    public static void saveTour(String key) {
        // This is a read-modify-write: the key is appended only if it is absent, so saveTour adds
        // no duplicates and keeps the keys in insertion order.
        ArrayList<String> arrayList = SessionLogin.getTour();
        if(!arrayList.contains(key))
            arrayList.add(key);

        Type type = new TypeToken<List<String>>(){}.getType();
        String json = new Gson().toJson(arrayList, type);
        pref.edit().putString("tour", json).commit();
    }
    public static ArrayList<String> getTour() {
        Type type = new TypeToken<List<String>>(){}.getType();
        Gson gson = new Gson();
        String json = pref.getString("tour", "");
        // When nothing is stored yet, a new empty list is returned instead of parsing.
        if(json.equals(""))
            return new ArrayList<String>();
        else
            return gson.fromJson(json, type);
    }
}
