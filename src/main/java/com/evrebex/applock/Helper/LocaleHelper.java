package com.evrebex.applock.Helper;

import android.content.Context;
import android.content.res.Configuration;

import io.paperdb.Paper;

import java.util.Locale;

/**
 * Applies the language chosen in SettingActivity (Paper key "language") to a context; the given
 * default is used only while no language is stored.
 */
public class LocaleHelper {

    public static Context onAttach(Context context, String defaultLanguage) {
        Paper.init(context);
        String language = Paper.book().read("language");
        Locale locale = new Locale(language != null ? language : defaultLanguage);
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
