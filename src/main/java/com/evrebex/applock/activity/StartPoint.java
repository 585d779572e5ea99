/*
 * Starts background work when the process starts. On API 26 and up it enqueues MyJobIntentService
 * with an empty intent. Below that it creates a ForegroundToastService and calls start. The base
 * context is routed through LocaleHelper with "en".
 */
package com.evrebex.applock.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.evrebex.applock.Helper.LocaleHelper;
import com.evrebex.applock.Service.ForegroundToastService;
import com.evrebex.applock.Service.MyJobIntentService;

public class StartPoint extends Application {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate() {
        super.onCreate();
         if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            MyJobIntentService.enqueueWork(this, new Intent());
        }
        else{
            ForegroundToastService service = new ForegroundToastService();
            // Start
            service.start(this);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base, "en"));
    }


}
