/*
 * Keeps one shared OrderStorage whose order lists are stored as JSON array strings in the
 * "pay_orders" preferences file, each entry an object with "orders" and "value" fields. getList
 * parses a key's array, saveList rewrites the whole array, and save reads, appends to and writes
 * back the "orders" list.
 */
package app.pay;

import android.content.Context;
import android.content.SharedPreferences;

import com.tordevik.oldcamera.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders bought on this device and not yet seen paid, kept in preferences under a key
 * ("orders") for OrderPayChecker's re-check.
 */
public class OrderStorage {
    public static OrderStorage instance;

    /**
     * Created on the first call; synchronized so that concurrent first calls still share one
     * instance.
     */
    public static synchronized OrderStorage getInstance() {
        if (instance == null) {
            instance = new OrderStorage();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return MyApplication.getAppContext().getSharedPreferences("pay_orders", Context.MODE_PRIVATE);
    }

    public List<OrderInfo> getList(String key) {
        List<OrderInfo> list = new ArrayList<>();
        try {
            // A missing key reads as "[]", which gives an empty list; if parsing fails partway,
            // the entries read before the failure are returned.
            JSONArray array = new JSONArray(prefs().getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                list.add(new OrderInfo(o.getString("orders"), o.getString("value")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public void saveList(String key, List<OrderInfo> list) {
        JSONArray array = new JSONArray();
        for (OrderInfo order : list) {
            JSONObject o = new JSONObject();
            try {
                o.put("orders", order.getOrders());
                o.put("value", order.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(o);
        }
        // commit writes synchronously and replaces the stored array with exactly this list.
        prefs().edit().putString(key, array.toString()).commit();
    }

    /**
     * Adds an order to those the re-check asks about.
     */
    public void save(OrderInfo order) {
        // There is no check for an order already saved, so saving the same order twice keeps two
        // entries.
        List<OrderInfo> list = getList("orders");
        list.add(order);
        saveList("orders", list);
    }
}
