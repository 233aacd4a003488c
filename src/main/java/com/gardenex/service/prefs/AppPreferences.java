package com.gardenex.service.prefs;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.gardenex.model.data.settings.AppSettings;

/**
 * Класс настроек приложения
 */
public class AppPreferences extends ContextWrapper {

    /**
     * Writes use apply(), which updates the in-memory values at once and saves to disk in the
     * background.
     */
    private SharedPreferences pref;
    private Gson gson = new Gson();

    public AppPreferences(Context base) {
        super(base);
        // Values live in the "base_pref" file; renaming it or any key constant below drops values
        // saved under the old name.
        pref = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
    }

    /**
     * Сохранить в настройках сокращённый ID
     *
     * @param shortId ID
     */
    public void saveShortId(String shortId) {
        // A null shortId is stored as is; getShortId then returns null, the same as when nothing
        // was saved.
        pref.edit().putString(SHORT_ID_NAME, shortId).apply();
    }

    /**
     * Получить сохранённый в настройках сокращённый ID
     */
    public String getShortId() {
        return pref.getString(SHORT_ID_NAME, null);
    }

    /**
     * Сохранить признак первого запуска приложения
     *
     * @param isFirstTime признак
     */
    public void setFirstTimeLaunch(boolean isFirstTime) {
        pref.edit().putBoolean(IS_FIRST_TIME, isFirstTime).apply();
    }

    /**
     * Возвращает признак первого запуска приложения
     */
    public boolean isFirstTimeLaunch() {
        // Before the first call to setFirstTimeLaunch this reports true.
        boolean defValue = true;
        return pref.getBoolean(IS_FIRST_TIME, defValue);
    }

    /**
     * Сохранить в настройках номер телефона
     *
     * @param phoneNumber телефон
     */
    public void savePhoneNumber(String phoneNumber) {
        pref.edit().putString(PHONE_NUMBER, phoneNumber).apply();
    }

    public void saveSettings(AppSettings settings) {
        // Settings are kept as one string made by gson.a and parsed back in getSettings.
        String settingsJson = gson.toJson(settings);
        pref.edit().putString(SETTINGS, settingsJson).apply();
    }

    public AppSettings getSettings() {
        String settingsJson = pref.getString(SETTINGS, null);
        // Nothing saved yet gives null, so callers must handle a missing settings object.
        if (settingsJson == null)
            return null;

        return gson.fromJson(settingsJson, AppSettings.class);
    }

    /**
     * Возвращает номер телефона
     */
    public String getPhoneNumber() {
        return pref.getString(PHONE_NUMBER, null);
    }

    /**
     * Agreement can only be set; this class has no way to clear it.
     */
    public void setAgreeRules() {
        pref.edit().putBoolean(AGREE_RULES, true).apply();
    }

    public boolean isAgreeRules() {
        return pref.getBoolean(AGREE_RULES, false);
    }

    public void saveFullName(String fullName) {
        pref.edit().putString(FULL_NAME, fullName).apply();
    }

    public String getFullName() {
        return pref.getString(FULL_NAME, null);
    }

    private static final String PREF_NAME = "base_pref"; // имя настроек
    private static final String SHORT_ID_NAME = "shortId"; // сокращённый ID
    private static final String IS_FIRST_TIME = "IsFirstTimeLaunch"; // признак первого запуска приложения
    private static final String PHONE_NUMBER = "phoneNumber"; // номер телефона
    private static final String FULL_NAME = "full_name"; // ФИО
    private static final String AGREE_RULES = "agree_rules"; // согласие с правилами
    private static final String SETTINGS = "settings"; // настройки приложения
}
