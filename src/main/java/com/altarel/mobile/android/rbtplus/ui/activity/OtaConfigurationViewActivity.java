/*
 * Shows every entry of AppConfig.getConfigMap() as a two-line row, key above value, in the map's
 * iteration order, by turning each entry into a small map that a SimpleAdapter binds to the
 * platform's simple_list_item_2 layout.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.SimpleAdapter;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtaConfigurationViewActivity extends ListActivity {

    @Override
    public final void onCreate(
        Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        final Map<String, String> configMap = AppConfig.getConfigMap();

        // keys[i] names the row-map field shown in viewIds[i], so "key" lands in text1 and "value"
        // in text2; both arrays must keep the same length and order for the adapter to pair them.
        final String[] keys = {"key", "value"};
        final int[] viewIds = {android.R.id.text1, android.R.id.text2};
        final List<Map<String, String>> data = new ArrayList<>(configMap.size());

        for (Map.Entry<String, String> entry : configMap.entrySet()) {
            final Map<String, String> row = new HashMap<>();
            row.put(keys[0], entry.getKey());
            row.put(keys[1], entry.getValue());

            data.add(Collections.<String, String>unmodifiableMap(row));
        }

        final List<Map<String, String>> unmodifiableData = Collections.unmodifiableList(data);

        final SimpleAdapter adapter =
            new SimpleAdapter(this, unmodifiableData, android.R.layout.simple_list_item_2, keys,
                              viewIds);

        setListAdapter(adapter);
    }

}
