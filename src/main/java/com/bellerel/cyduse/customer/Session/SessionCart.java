/*
 * Keeps the shopping cart as a JSON array of Cart entries in private SharedPreferences under the
 * key "cart", so it outlives any one screen. Each public method reads the whole list with getCart,
 * changes it in memory and writes it back with saveList, so every call sees the last committed
 * state. Entries are matched by product id, and only the first match is touched.
 */
package com.bellerel.cyduse.customer.Session;

import android.content.Context;
import android.content.SharedPreferences;

import com.bellerel.cyduse.AppController;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.customer.Models.Cart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SessionCart {

    /**
     * Opened when the class loads, so AppController's instance must already exist before any
     * method here is first used.
     */
    static SharedPreferences pref = AppController.getInstance().getSharedPreferences("SessionCart", Context.MODE_PRIVATE);

    /**
     * Always returns true; an entry already held for the same product is not merged, so two calls
     * give two entries of quantity 1.
     */
    public static boolean saveCart(Product product) {
        saveList(addNewProductInCart(product));
        return true;
    }

    private static void saveList(ArrayList<Cart> objs) {
        Type listType = new TypeToken<List<Cart>>() {
        }.getType();
        String json = new Gson().toJson(objs, listType);
        // commit writes synchronously on the calling thread, and its boolean result is not
        // checked.
        pref.edit().putString("cart", json).commit();
    }

     private static ArrayList<Cart> addNewProductInCart(Product product) {
        ArrayList<Cart> cEventsList = getCart();
        Cart obj = getCartObj(product);
        cEventsList.add(obj);
        return cEventsList;
    }

    public static boolean minusQty(Cart objcart) {
        ArrayList<Cart> cEventsList = getCart();
        for (int i = 0; i < cEventsList.size(); i++) {
            Cart obj = cEventsList.get(i);
            if (obj.getProductId().equals(objcart.getProductId())) {
                // Example: quantity 3 becomes 2 and is stored; quantity 1 gives 0, so the entry is
                // removed rather than kept at zero.
                int t = obj.getQty() - 1;
                if (t > 0) {
                    obj.setQty(t);
                    cEventsList.set(i, obj);
                }else{
                    cEventsList.remove(i);
                }
                // Saving and returning inside the loop means removing at index i never shifts an
                // element the loop still has to visit.
                saveList(cEventsList);
                return true;
            }
        }
        return false;
    }


    public static boolean addQty(Cart objcart) {
        ArrayList<Cart> cEventsList = getCart();
        for (int i = 0; i < cEventsList.size(); i++) {
            Cart obj = cEventsList.get(i);
            if (obj.getProductId().equals(objcart.getProductId())) {
                obj.setQty(obj.getQty() + 1);
                cEventsList.set(i, obj);
                saveList(cEventsList);
                return true;
            }
        }
        return false;
    }

    private static Cart getCartObj(Product product) {
        Cart obj = new Cart();
        obj.setProductId(product.getId());
        // The product's quantity arrives as a string; a non-numeric value makes parseInt throw
        // NumberFormatException and nothing is added.
        obj.setAvaiQty(Integer.parseInt(product.getQuantity()));
        obj.setQty(1);
        obj.setProduct_images(product.getProduct_images());
        obj.setSellingPrice(product.getSale_price());
        obj.setName(product.getName());
        return obj;
    }

    public static boolean isCartContains(Product obj) {
        ArrayList<Cart> cartList = getCart();
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).getProductId().equals(obj.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts entries, not units: entries with quantities 3 and 1 give 2.
     */
    public static int getCartQty() {
        ArrayList<Cart> cartList = getCart();
        return cartList.size();
    }

    public static ArrayList<Cart> getCart() {
        ArrayList<Cart> attractionlist;
        Type listType = new TypeToken<List<Cart>>() {
        }.getType();
        Gson gson = new Gson();
        String json = pref.getString("cart", "");
        // An empty string is both the default for a missing key and what clearCart stores, so both
        // read back as an empty cart.
        if (json.equals("")) {
            attractionlist = new ArrayList<>();
        } else {
            attractionlist = gson.fromJson(json, listType);
        }
        return attractionlist;
    }

    public static boolean removeFromCart(Cart obj) {
        ArrayList<Cart> cEventsList = getCart();
        for (int i = 0; i < cEventsList.size(); i++) {
            Cart attObj = cEventsList.get(i);
            if (attObj.getProductId().equals(obj.getProductId())) {
                cEventsList.remove(i);
                saveList(cEventsList);
                return true;
            }
        }
        return false;
    }

    public static boolean removeFromCart(Product obj) {
        ArrayList<Cart> cEventsList = getCart();
        for (int i = 0; i < cEventsList.size(); i++) {
            Cart attObj = cEventsList.get(i);
            if (attObj.getProductId().equals(obj.getId())) {
                cEventsList.remove(i);
                saveList(cEventsList);
                return true;
            }
        }
        return false;
    }

    public static void clearCart() {
        pref.edit().putString("cart", "").commit();
    }
}
