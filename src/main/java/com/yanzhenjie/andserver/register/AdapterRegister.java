/*
 * Keeps handler adapters keyed by app name and, when onRegister runs, adds each adapter listed
 * under that name to the given Register. The constructor fills the map once, with a single
 * PageControllerAdapter under "default".
 */
package com.yanzhenjie.andserver.register;

import android.content.Context;

import com.sylelio.doukou.service.PageControllerAdapter;
import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdapterRegister implements OnRegister {

    private Map<String, List<HandlerAdapter>> mMap;

    public AdapterRegister() {
        this.mMap = new HashMap<>();
        List<HandlerAdapter> adapterList = new ArrayList<>();
        adapterList.add(new PageControllerAdapter());
        mMap.put("default", adapterList);
    }

    @Override
    public void onRegister(Context context, String appName, Register register) {
        List<HandlerAdapter> adapterList = mMap.get(appName);
        // An app name with no entry, or with an empty list, adds nothing.
        if (adapterList != null && !adapterList.isEmpty())
            for (HandlerAdapter adapter : adapterList)
                register.addAdapter(adapter);
    }
}
