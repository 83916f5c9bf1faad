/*
 * Keeps the history as one Gson JSON array under the key "history". saveSearchHistory reads the
 * list through getSearchHistory, changes it, and writes the whole array back.
 */
package com.ixmenex.opal.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史，存于 SharedPreferences：最新的在前，不重复，最多 10 条
 */
public class HistorySearchUtil {
    private static final int MAX_SIZE = 10;

    public static List<String> getSearchHistory(Context context) {
        String json = context.getSharedPreferences("searchHistory", Context.MODE_PRIVATE)
                .getString("history", "");
        // With no saved value the string is "", and Gson returns null for empty input; the next
        // line turns that into an empty list.
        List<String> history = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return history != null ? history : new ArrayList<String>();
    }

    public static void saveSearchHistory(Context context, String value) {
        List<String> history = getSearchHistory(context);
        // Removing the first equal entry before inserting moves a repeated search to the front.
        // For example, [b, a] plus a gives [a, b].
        history.remove(value);
        history.add(0, value);
        // Drops the oldest entries from the end, so an 11th distinct search pushes out the last
        // one.
        while (history.size() > MAX_SIZE) {
            history.remove(history.size() - 1);
        }
        context.getSharedPreferences("searchHistory", Context.MODE_PRIVATE).edit()
                .putString("history", new Gson().toJson(history)).apply();
    }
}
