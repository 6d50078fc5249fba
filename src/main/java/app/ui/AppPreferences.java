/*
 * Keeps the app's settings and session state in its default SharedPreferences under fixed string
 * keys, behind typed getters and setters. Composite objects are stored as Gson JSON strings. The
 * user info and the check-box and seat-popup data come back as a fresh default object when nothing
 * is stored. The chosen cinema and city are split across several keys by saveCinema and saveCity
 * and rebuilt field by field by getCinema and getCity, so each pair must keep using the same keys.
 * Cookies are kept as a string set, and getToken reads the session token out of them. Every write
 * goes through apply, so later reads in this process see it at once while the disk write runs in
 * the background.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.brinovan.multiplex.network.models.UserInfo;
import com.brinovan.multiplex.network.models.info.Location;
import com.brinovan.multiplex.network.models.info.named.CheckBoxData;
import com.brinovan.multiplex.network.models.info.named.Cinema;
import com.brinovan.multiplex.network.models.info.named.City;
import com.brinovan.multiplex.network.models.info.named.SchemaPopupData;
import com.brinovan.multiplex.network.models.info.named.SocialDistance;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import com.google.gson.reflect.TypeToken;

public class AppPreferences {

    /**
     * The app-wide default preferences for the given context; any other code that calls
     * getDefaultSharedPreferences for it reads and writes the same keys.
     */
    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Each put helper opens its own editor and applies it, so several calls in a row land as
     * separate writes rather than as one batch.
     */
    private void putBooleanPref(String name, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(name, value);
        editor.apply();
    }

    private void putFloatPref(String name, float value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(name, value);
        editor.apply();
    }

    private void putIntPref(String name, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(name, value);
        editor.apply();
    }

    private void putStringPref(String name, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(name, value);
        editor.apply();
    }

    /**
     * A missing key reads as false.
     */
    private Boolean getBooleanPref(String name) {
        return preferences.getBoolean(name, false);
    }

    /**
     * Reads the JSON that saveCinema wrote. When the key is missing the stored text is the empty
     * string, which Gson parses to null, so a new CheckBoxData is returned instead.
     */
    private CheckBoxData getCheckBoxData() {
        CheckBoxData checkBoxData = new Gson().fromJson(getStringPref("remote_checkbox_data"), CheckBoxData.class);
        return checkBoxData != null ? checkBoxData : new CheckBoxData();
    }

    private Float getFloatPref(String key) {
        return preferences.getFloat(key, 0.0f);
    }

    /**
     * Same fallback as getCheckBoxData, for the seat-popup data that saveCinema writes.
     */
    private SchemaPopupData getSeatPopupData() {
        SchemaPopupData seatPopupData = new Gson().fromJson(getStringPref("remote_schema_popup_data"), SchemaPopupData.class);
        return seatPopupData != null ? seatPopupData : new SchemaPopupData();
    }

    /**
     * A missing key reads as the empty string, not null; getDeviceId relies on this to detect a
     * first run.
     */
    private String getStringPref(String key) {
        return preferences.getString(key, "");
    }

    public void setChristmasLightsNeeded(boolean needed) {
        preferences.edit().putBoolean("IS_NEED_SHOW_CHRISTMAS_LIGHTS", needed).apply();
    }

    public void dismissSomethingNewPrompt() {
        preferences.edit().putBoolean("IS_NEED_SHOW_SOMETHING_NEW_1", false).apply();
    }

    /**
     * Pairs with isBarDeliveryPromoNeeded, which defaults to true, so the promo counts as needed
     * until this writes false.
     */
    public void dismissBarDeliveryPromo() {
        preferences.edit().putBoolean("IS_NEED_SHOW_BAR_DELIVERY_PROMO", false).apply();
    }

    public void saveAgeConfirmed() {
        preferences.edit().putBoolean("IS_AGE_CONFIRMED", true).apply();
    }

    // An id of this installation, made on first use.
    public String getDeviceId() {
        String deviceId = getStringPref("device_id");
        // The new UUID is applied before it is returned, so the next call finds it in memory even
        // before the disk write has finished.
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            putStringPref("device_id", deviceId);
        }
        return deviceId;
    }

    public boolean isAgeConfirmed() {
        return preferences.getBoolean("IS_AGE_CONFIRMED", false);
    }

    public String getCarPopupText() {
        return preferences.getString("CAR_POPUP_TEXT", "");
    }

    /**
     * Rebuilds the cinema from the keys saveCinema writes. With nothing saved, the strings come
     * back empty and both coordinates come back as 0.0.
     */
    public Cinema getCinema() {
        Gson gson = new Gson();
        Cinema cinema = new Cinema();
        cinema.setId(getStringPref("cinema_id"));
        cinema.setName(getStringPref("cinema_name"));
        cinema.setAltName(getStringPref("cinema_alt_name"));
        cinema.setPhone(getStringPref("cinema_phone"));
        Location location = new Location();
        location.setLat(getFloatPref("location_latitude"));
        location.setLng(getFloatPref("location_longitude"));
        location.setAddress(getStringPref("location_address"));
        cinema.setLocation(location);
        // The TypeToken gives Gson the element type, so the JSON array is parsed into
        // SocialDistance objects rather than generic maps.
        cinema.setSocial_distance((List<SocialDistance>) gson.fromJson(getStringPref("social_distance"), new TypeToken<List<SocialDistance>>() {}.getType()));
        cinema.setCheckBoxData(getCheckBoxData());
        cinema.setSeatPopupData(getSeatPopupData());
        return cinema;
    }

    /**
     * The set comes from the store itself, and Android's rule is that callers must not modify it;
     * to change the stored set, pass a new set to setCinemas.
     */
    public Set<String> getCinemas() {
        return preferences.getStringSet("cinemas", new HashSet<>());
    }

    /**
     * Rebuilds the city from the three keys saveCity writes; social_distance_required reads as
     * false when missing.
     */
    public City getCity() {
        City city = new City();
        city.setId(getStringPref("city_id"));
        city.setName(getStringPref("city_name"));
        city.setSocialDistanceRequired(getBooleanPref("social_distance_required"));
        return city;
    }

    public boolean isCarPopupEnabled() {
        return preferences.getBoolean("IS_CAR_POPUP_ENABLED", false);
    }

    public Set<String> getTicketIds() {
        return preferences.getStringSet("tickets_id_set", new HashSet<>());
    }

    // A film's subscription: its id while subscribed, empty otherwise.
    public String getSubscriptionRecord(String filmId) {
        // For film id "42" the key is "subscription_42", and saveSubscriptionRecord stores "42"
        // under it, so a non-empty result means subscribed.
        return getStringPref("subscription_" + filmId);
    }

    public void saveSubscriptionRecord(String filmId) {
        putStringPref("subscription_" + filmId, filmId);
    }

    public void removeSubscriptionRecord(String filmId) {
        // Removing the key makes getSubscriptionRecord return the empty string again.
        preferences.edit().remove("subscription_" + filmId).apply();
    }

    /**
     * Same rule as getCinemas: don't modify the returned set; write a new one through setCookies.
     */
    public Set<String> getCookies() {
        return preferences.getStringSet("cookies", new HashSet<>());
    }

    public void setCookies(Set<String> cookies) {
        // Replaces the whole stored set; getToken and clearSession work on what is saved here.
        preferences.edit().putStringSet("cookies", cookies).apply();
    }

    /** The value of the "token" cookie that the sign-in set, or "" before it. */
    public String getToken() {
        for (String cookie : getCookies()) {
            // Each cookie is cut at the first ';' to drop its attributes, then at the first '='
            // into name and value; "token=abc; Path=/" gives name "token" and value "abc". If
            // several cookies are named token, the first one met in the set's iteration order
            // wins.
            String[] pair = cookie.split(";", 2)[0].split("=", 2);
            // A cookie with no '=' splits into one element and is skipped.
            if (pair.length == 2 && pair[0].trim().equals("token")) {
                return pair[1].trim();
            }
        }
        return "";
    }

    public Set<String> getCompletedChallenges() {
        return preferences.getStringSet("completed_challenges", new HashSet<>());
    }

    public void setCompletedChallenges(Set<String> titles) {
        // Replaces the whole stored set of completed challenge titles.
        preferences.edit().putStringSet("completed_challenges", titles).apply();
    }

    public String getGamePlayerName() {
        return getStringPref("game_player_name");
    }

    public void saveGamePlayerName(String name) {
        putStringPref("game_player_name", name);
    }

    public boolean isAuthorized() {
        return preferences.getBoolean("authorized", false);
    }

    public String getSavedToken() {
        // Null default, unlike getStringPref, so null means no push token has been saved yet.
        return preferences.getString("push_token", null);
    }

    public void saveToken(String token) {
        putStringPref("push_token", token);
    }

    /** The language the user chose in the settings: "ua", "ru" or "en"; null before the first choice. */
    public String getLanguage() {
        return preferences.getString("language", null);
    }

    public void saveLanguage(String language) {
        putStringPref("language", language);
    }

    public void setAuthorized(boolean authorized) {
        putBooleanPref("authorized", authorized);
    }

    /** Forgets the signed-in user: the session's token cookies and the user's data. */
    public void clearSession() {
        // Both removals go through one editor, so they apply together. The authorized flag, push
        // token, name, email and phone keys are left as they are.
        preferences.edit().remove("cookies").remove("user_info").apply();
    }

    public UserInfo getUserInfo() {
        // Parses the JSON saveUserInfo wrote. With nothing stored, Gson yields null and a fresh
        // UserInfo is returned.
        UserInfo userInfo = new Gson().fromJson(getStringPref("user_info"), UserInfo.class);
        return userInfo != null ? userInfo : new UserInfo();
    }

    public void saveUserInfo(UserInfo userInfo) {
        putStringPref("user_info", new Gson().toJson(userInfo));
    }

    public String getName() {
        // Null when never set, as with getEmail and getPhone, rather than the empty string that
        // getStringPref gives.
        return preferences.getString("name", null);
    }

    public void setName(String name) {
        putStringPref("name", name);
    }

    public void setSurname(String surname) {
        putStringPref("surname", surname);
    }

    public String getEmail() {
        return preferences.getString("email", null);
    }

    public void setEmail(String email) {
        putStringPref("email", email);
    }

    public boolean isFlagSet() {
        return getBooleanPref("flag");
    }

    public String getPhone() {
        return preferences.getString("phone", null);
    }

    public void savePhone(String phone) {
        putStringPref("phone", phone);
    }

    public boolean isCompatibilityShown() {
        return getBooleanPref("compatibility_shown");
    }

    public void setCompatibilityShown(boolean shown) {
        putBooleanPref("compatibility_shown", shown);
    }

    public boolean isBarDeliveryPromoNeeded() {
        // Default true: the promo counts as needed until dismissBarDeliveryPromo writes false.
        return preferences.getBoolean("IS_NEED_SHOW_BAR_DELIVERY_PROMO", true);
    }

    // Due when never shown or last shown at least 150 days ago.
    public boolean isRatingDialogDue() {
        String date = preferences.getString("RATING_DIALOG_SHOWED_DATE", "");
        // The stored text is the UTC timestamp saveRatingDialogDate wrote. An unparseable value
        // makes parseUtcDate return now, so the difference is 0 days and the dialog is not due.
        // diffTime truncates: 150 days and 1 hour gives 150, which is due, while 149 days and 23
        // hours gives 149, which is not.
        return date == null || date.isEmpty() || DateUtil.diffTime(new Date(), DateUtil.parseUtcDate(date, Locale.getDefault()), TimeUnit.DAYS) >= 150;
    }

    public void saveRatingDialogDate() {
        // Uses the same UTC pattern that parseUtcDate reads in isRatingDialogDue.
        preferences.edit().putString("RATING_DIALOG_SHOWED_DATE", DateUtil.currentUtcTimestamp()).apply();
    }

    public void setCarPopupText(String text) {
        preferences.edit().putString("CAR_POPUP_TEXT", text).apply();
    }

    /**
     * The cinema's location must not be null, since its fields are read directly.
     */
    public void saveCinema(Cinema cinema) {
        Gson gson = new Gson();
        putStringPref("cinema_id", cinema.getId());
        putStringPref("cinema_name", cinema.getName());
        putStringPref("cinema_alt_name", cinema.getAltName());
        putStringPref("cinema_phone", cinema.getPhone());
        putStringPref("location_address", cinema.getLocation().getAddress());
        // Latitude and longitude are narrowed to float because the store keeps them with putFloat
        // and getCinema reads them back with getFloat.
        putFloatPref("location_latitude", (float) cinema.getLocation().getLat());
        putFloatPref("location_longitude", (float) cinema.getLocation().getLng());
        // The three nested values are stored as JSON strings and parsed back by getCinema,
        // getCheckBoxData and getSeatPopupData.
        putStringPref("social_distance", gson.toJson(cinema.getSocial_distance()));
        putStringPref("remote_checkbox_data", gson.toJson(cinema.getCheckBoxData()));
        putStringPref("remote_schema_popup_data", gson.toJson(cinema.getSeatPopupData()));
    }

    /**
     * Replaces the whole stored set of cinemas.
     */
    public void setCinemas(Set<String> cinemas) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet("cinemas", cinemas);
        editor.apply();
    }

    public void setCount(int count) {
        putIntPref("count", count);
    }

    // The chosen cinema is the not-connected one (its id 0000000006)
    public void setSpecialCinema(boolean special) {
        putBooleanPref("special_cinema", special);
    }

    /**
     * Writes the three keys that getCity reads back.
     */
    public void saveCity(City city) {
        putStringPref("city_id", city.getId());
        putStringPref("city_name", city.getName());
        putBooleanPref("social_distance_required", city.getSocialDistanceRequired());
    }

    public void setCarPopupEnabled(boolean enabled) {
        preferences.edit().putBoolean("IS_CAR_POPUP_ENABLED", enabled).apply();
    }
}
