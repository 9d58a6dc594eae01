// Stands in for the native bridge of Pangle's security SDK (not served): meta(303, …) gives the
// device token, here a random id made once and kept in the app's preferences.
package com.pgl.ssdk.ces;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class a {
    public static Object meta(int code, Context context, Object extra) {
        SharedPreferences prefs = context.getSharedPreferences("ssdk", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
