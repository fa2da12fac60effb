package com.sylelio.doukou.andserver.processor.generator;

import android.content.Context;

import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

/**
 * Where AndServer 2.1's ComponentRegister looks (named by assets/com.sylelio.doukou.andserver):
 * hands on to the app's ConfigRegister.
 */
public final class ConfigRegister implements OnRegister {

    @Override
    public void onRegister(Context context, String appName, Register register) {
        new com.yanzhenjie.andserver.register.ConfigRegister().onRegister(context, appName, register);
    }
}
