/*
 * Reads stations from the SQLite `stations` table through `DBHelper` and turns each row into a
 * `Q8Station`. It can return every row, the rows inside a map box, the single nearest row, or rows
 * ranked by nearness to a point. Ranking happens inside SQLite with `distanceSql`, which needs
 * five bound values: the point's latitude twice, its longitude twice, then cos²(latitude). The two
 * wrapper-returning methods also compute true metres with `Location.distanceTo` and sort the
 * result in Java. In the list methods, an exception stops the row loop, the cursor is closed in
 * `finally`, and whatever was built so far is returned.
 */
package com.lorberex.q8;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.lorberex.q8.model.Q8Station;
import com.lorberex.q8.model.Q8StationDistanceWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StationRepository {

    // this is not the real distance in km: squared lat/lng difference, with the longitude part
    // scaled by the last parameter (cos(lat)^2), only usable for ordering
    private static String distanceSql = "((( lat - ? ) * ( lat - ? )) + (( lng - ? ) * ( lng - ? )) * ? )";

    /**
     * Returns every station whose latitude and longitude both fall inside `bound`, edges included
     * because BETWEEN is inclusive. No ORDER BY is given, so the rows arrive in whatever order
     * SQLite yields.
     */
    public static List<Q8Station> getControlesForBound(Context context, LatLngBounds bound, LatLng location) {
        DBHelper instance = DBHelper.getInstance(context);
        SQLiteDatabase db = instance.getWritableDatabase();

        List<Q8Station> stations = new ArrayList<Q8Station>();

        String sql = "SELECT * FROM stations WHERE (lat between ? AND ?) AND (lng between ? AND ?)";

        // execute query
        String[] conditions = {String.valueOf(bound.southwest.latitude), String.valueOf(bound.northeast.latitude),
                String.valueOf(bound.southwest.longitude), String.valueOf(bound.northeast.longitude)};
        // The four values fill the placeholders in order: south latitude, north latitude, west
        // longitude, east longitude.
        Cursor cursor = db.rawQuery(sql, conditions);
        Log.d("stations","getting from db: " + cursor.getCount());
        try {
            // moveToFirst() returns false if the cursor has 0 rows.
            if (cursor.moveToFirst()){
                // The loop ends only through `moveToNext` at its bottom, so that call must remain
                // the last step of each pass.
                while(!cursor.isAfterLast()) {
                    // The `services` column stores one index per character, so "035" becomes [0,
                    // 3, 5]. A character that is not a digit makes `parseInt` throw, which ends
                    // the whole loop through the catch below.
                    char[] c_array = cursor.getString(cursor.getColumnIndex("services")).toCharArray();
                    List<Integer> serv_array = new ArrayList<Integer>();
                    for (int i=0; i<c_array.length; i++) {
                        serv_array.add(Integer.parseInt(String.valueOf(c_array[i])));

                    }
                    // The `hours` column holds one entry per "£"-separated segment. Java's split
                    // drops trailing empty segments, so "a£b£" gives two entries.
                    String[] hours = cursor.getString(cursor.getColumnIndex("hours")).split("£");
                    // The constructor takes url before name, and then lat, lng, services, hours
                    // and type last; keep this positional order when changing columns.
                    Q8Station s = new Q8Station(
                            cursor.getString(cursor.getColumnIndex("url")),
                            cursor.getString(cursor.getColumnIndex("name")),
                            cursor.getString(cursor.getColumnIndex("street")),
                            cursor.getString(cursor.getColumnIndex("number")),
                            cursor.getString(cursor.getColumnIndex("zip")),
                            cursor.getString(cursor.getColumnIndex("city")),
                            cursor.getString(cursor.getColumnIndex("country")),
                            cursor.getString(cursor.getColumnIndex("phone")),
                            cursor.getString(cursor.getColumnIndex("fax")),
                            cursor.getDouble(cursor.getColumnIndex("lat")),
                            cursor.getDouble(cursor.getColumnIndex("lng")),
                            serv_array,
                            Arrays.asList(hours),
                            cursor.getString(cursor.getColumnIndex("type")));
                    stations.add(s);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // Falls through to the return, so the caller gets the stations read before the failure
            // instead of an exception.
            e.printStackTrace();
        } finally {
            // Closing in `finally` releases the cursor even when a row fails to parse.
            cursor.close();
        }
        Log.d("stations","got " + stations.size());
        return stations;
    }

    /**
     * Uses the same box filter, but ranks the rows nearest-first to `location` by the
     * `distanceSql` score and keeps at most 200 of them (offset 0, count 200).
     */
    public static List<Q8Station> getControlesForBoundLimited(Context context, LatLngBounds bound, LatLng location) {
        DBHelper instance = DBHelper.getInstance(context);
        SQLiteDatabase db = instance.getWritableDatabase();

        List<Q8Station> stations = new ArrayList<Q8Station>();

        String sql = "SELECT lat, lng, name, street, number, zip, city, country, phone, fax, url, services, hours, type, "
                + distanceSql +
                " AS distance FROM stations WHERE (lat between ? AND ?) AND (lng between ? AND ?) ORDER BY distance ASC LIMIT 0,200";
        // execute query
        double latcos = Math.cos(Math.toRadians(location.latitude));
        // The first five values belong to `distanceSql` because its placeholders appear in the
        // SELECT list, before the WHERE placeholders. Example: at latitude 51.2, cos ≈ 0.627, so
        // the weight bound here is about 0.393.
        String[] conditions = {String.valueOf(location.latitude), String.valueOf(location.latitude),
                String.valueOf(location.longitude), String.valueOf(location.longitude),
                String.valueOf(Math.pow(latcos,2)), String.valueOf(bound.southwest.latitude),
                String.valueOf(bound.northeast.latitude), String.valueOf(bound.southwest.longitude),
                String.valueOf(bound.northeast.longitude)};

        Cursor cursor = db.rawQuery(sql, conditions);
        Log.d("stations","getting from db: " + cursor.getCount());
        try {
            // moveToFirst() returns false if the cursor has 0 rows.
            if (cursor.moveToFirst()){
                while(!cursor.isAfterLast()) {
                    // Decodes services and hours the same way as `getControlesForBound`.
                    char[] c_array = cursor.getString(cursor.getColumnIndex("services")).toCharArray();
                    List<Integer> serv_array = new ArrayList<Integer>();
                    for (int i=0; i<c_array.length; i++) {
                        serv_array.add(Integer.parseInt(String.valueOf(c_array[i])));

                    }
                    String[] hours = cursor.getString(cursor.getColumnIndex("hours")).split("£");
                    Q8Station s = new Q8Station(
                            cursor.getString(cursor.getColumnIndex("url")),
                            cursor.getString(cursor.getColumnIndex("name")),
                            cursor.getString(cursor.getColumnIndex("street")),
                            cursor.getString(cursor.getColumnIndex("number")),
                            cursor.getString(cursor.getColumnIndex("zip")),
                            cursor.getString(cursor.getColumnIndex("city")),
                            cursor.getString(cursor.getColumnIndex("country")),
                            cursor.getString(cursor.getColumnIndex("phone")),
                            cursor.getString(cursor.getColumnIndex("fax")),
                            cursor.getDouble(cursor.getColumnIndex("lat")),
                            cursor.getDouble(cursor.getColumnIndex("lng")),
                            serv_array,
                            Arrays.asList(hours),
                            cursor.getString(cursor.getColumnIndex("type")));
                    stations.add(s);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        Log.d("stations","got " + stations.size());
        return stations;
    }


    /**
     * Loads the whole table with no filter and no ordering. Unlike the box queries, it does not
     * log row counts.
     */
    public static List<Q8Station> getAllControles(Context context) {
        DBHelper instance = DBHelper.getInstance(context);
        SQLiteDatabase db = instance.getWritableDatabase();

        List<Q8Station> stations = new ArrayList<Q8Station>();

        // With only the table name given and every other argument null, this is a plain select of
        // all columns and all rows.
        Cursor cursor = db.query("stations", null, null, null, null, null, null, null);
        try {
            // moveToFirst() returns false if the cursor has 0 rows.
            if (cursor.moveToFirst()){

                while(!cursor.isAfterLast()) {
                    char[] c_array = cursor.getString(cursor.getColumnIndex("services")).toCharArray();
                    List<Integer> serv_array = new ArrayList<Integer>();
                    for (int i=0; i<c_array.length; i++) {
                        serv_array.add(Integer.parseInt(String.valueOf(c_array[i])));

                    }
                    String[] hours = cursor.getString(cursor.getColumnIndex("hours")).split("£");
                    Q8Station s = new Q8Station(
                            cursor.getString(cursor.getColumnIndex("url")),
                            cursor.getString(cursor.getColumnIndex("name")),
                            cursor.getString(cursor.getColumnIndex("street")),
                            cursor.getString(cursor.getColumnIndex("number")),
                            cursor.getString(cursor.getColumnIndex("zip")),
                            cursor.getString(cursor.getColumnIndex("city")),
                            cursor.getString(cursor.getColumnIndex("country")),
                            cursor.getString(cursor.getColumnIndex("phone")),
                            cursor.getString(cursor.getColumnIndex("fax")),
                            cursor.getDouble(cursor.getColumnIndex("lat")),
                            cursor.getDouble(cursor.getColumnIndex("lng")),
                            serv_array,
                            Arrays.asList(hours),
                            cursor.getString(cursor.getColumnIndex("type")));
                    stations.add(s);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return stations;

    }

    /**
     * COUNT(*) always returns exactly one row, so `moveToFirst` and reading column 0 need no
     * emptiness check. An empty table yields 0.
     */
    public static int getCount(Context context) {
        DBHelper instance = DBHelper.getInstance(context);
        SQLiteDatabase db = instance.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM stations", null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Returns the station with the smallest `distanceSql` score, or null when the table is empty
     * or the first row fails to decode.
     */
    public static Q8Station getClosest(Context context, LatLng location) {
        DBHelper instance = DBHelper.getInstance(context);
        SQLiteDatabase db = instance.getWritableDatabase();

        // LIMIT 0,1 leaves at most one row, so the loop below runs at most once.
        String sql = "SELECT lat, lng, name, street, number, zip, city, country, phone, fax, url, services, hours, type, "
                + distanceSql +
                " AS distance FROM stations ORDER BY distance ASC LIMIT 0,1";

        double latcos = Math.cos(Math.toRadians(location.latitude));
        // Only the five `distanceSql` values are bound because this query has no WHERE clause.
        String[] conditions = {String.valueOf(location.latitude), String.valueOf(location.latitude),
                String.valueOf(location.longitude), String.valueOf(location.longitude),
                String.valueOf(Math.pow(latcos,2))};



        Cursor cursor = db.rawQuery(sql, conditions);

        // Stays null unless a row is fully decoded, which is how callers can tell there is no
        // result.
        Q8Station s = null;
        try {
            // moveToFirst() returns false if the cursor has 0 rows.
            if (cursor.moveToFirst()){

                while(!cursor.isAfterLast()) {
                    char[] c_array = cursor.getString(cursor.getColumnIndex("services")).toCharArray();
                    List<Integer> serv_array = new ArrayList<Integer>();
                    for (int i=0; i<c_array.length; i++) {
                        serv_array.add(Integer.parseInt(String.valueOf(c_array[i])));

                    }
                    String[] hours = cursor.getString(cursor.getColumnIndex("hours")).split("£");
                    s = new Q8Station(
                            cursor.getString(cursor.getColumnIndex("url")),
                            cursor.getString(cursor.getColumnIndex("name")),
                            cursor.getString(cursor.getColumnIndex("street")),
                            cursor.getString(cursor.getColumnIndex("number")),
                            cursor.getString(cursor.getColumnIndex("zip")),
                            cursor.getString(cursor.getColumnIndex("city")),
                            cursor.getString(cursor.getColumnIndex("country")),
                            cursor.getString(cursor.getColumnIndex("phone")),
                            cursor.getString(cursor.getColumnIndex("fax")),
                            cursor.getDouble(cursor.getColumnIndex("lat")),
                            cursor.getDouble(cursor.getColumnIndex("lng")),
                            serv_array,
                            Arrays.asList(hours),
                            cursor.getString(cursor.getColumnIndex("type")));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // return whatever was read so far
        } finally {
            cursor.close();
        }
        return s;
    }

    /**
     * Returns every station wrapped with its true distance in metres from `currentLatLng`. SQLite
     * first orders the rows by the approximate score, and the list is then re-sorted in Java.
     */
    public static List<Q8StationDistanceWrapper> getAllStationsSortedByDistance(Context context, LatLng currentLatLng) {
        DBHelper instance = DBHelper.getInstance(context);
        SQLiteDatabase db = instance.getWritableDatabase();

        List<Q8StationDistanceWrapper> stations = new ArrayList<Q8StationDistanceWrapper>();

        // Built once as the fixed origin and reused for every row's `distanceTo` call.
        Location loc1 = new Location("");
        loc1.setLatitude(currentLatLng.latitude);
        loc1.setLongitude(currentLatLng.longitude);

        String sql = "SELECT lat, lng, name, street, number, zip, city, country, phone, fax, url, services, hours, type, "
                + distanceSql +
                " AS distance FROM stations ORDER BY distance ASC";

        double latcos = Math.cos(Math.toRadians(currentLatLng.latitude));
        String[] conditions = {String.valueOf(currentLatLng.latitude), String.valueOf(currentLatLng.latitude),
                String.valueOf(currentLatLng.longitude), String.valueOf(currentLatLng.longitude),
                String.valueOf(Math.pow(latcos,2))};

        Cursor cursor = db.rawQuery(sql, conditions);

        try {
            // moveToFirst() returns false if the cursor has 0 rows.
            if (cursor.moveToFirst()){

                while(!cursor.isAfterLast()) {
                    char[] c_array = cursor.getString(cursor.getColumnIndex("services")).toCharArray();
                    List<Integer> serv_array = new ArrayList<Integer>();
                    for (int i=0; i<c_array.length; i++) {
                        serv_array.add(Integer.parseInt(String.valueOf(c_array[i])));

                    }
                    String[] hours = cursor.getString(cursor.getColumnIndex("hours")).split("£");
                    // Latitude and longitude are read once and reused, both for the distance and
                    // for the station itself.
                    double lat = cursor.getDouble(cursor.getColumnIndex("lat"));
                    double lng = cursor.getDouble(cursor.getColumnIndex("lng"));
                    Location loc2 = new Location("");
                    loc2.setLatitude(lat);
                    loc2.setLongitude(lng);
                    // `distanceTo` returns a float in metres, which is widened to double here.
                    double distanceInMeters = loc1.distanceTo(loc2);
                    Q8StationDistanceWrapper s = new Q8StationDistanceWrapper(new Q8Station(
                            cursor.getString(cursor.getColumnIndex("url")),
                            cursor.getString(cursor.getColumnIndex("name")),
                            cursor.getString(cursor.getColumnIndex("street")),
                            cursor.getString(cursor.getColumnIndex("number")),
                            cursor.getString(cursor.getColumnIndex("zip")),
                            cursor.getString(cursor.getColumnIndex("city")),
                            cursor.getString(cursor.getColumnIndex("country")),
                            cursor.getString(cursor.getColumnIndex("phone")),
                            cursor.getString(cursor.getColumnIndex("fax")),
                            lat,
                            lng,
                            serv_array,
                            Arrays.asList(hours),
                            cursor.getString(cursor.getColumnIndex("type"))), distanceInMeters);
                    stations.add(s);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // return whatever was read so far
        } finally {
            cursor.close();
        }
        // This uses `Q8StationDistanceWrapper`'s natural ordering. Collections.sort is stable, so
        // entries that compare equal keep the SQL score order.
        Collections.sort(stations);
        return stations;
    }

    /**
     * Same as `getAllStationsSortedByDistance`, but limited to one slice of the score-ordered
     * rows.
     */
    public static List<Q8StationDistanceWrapper> getStationsSortedByDistancePaged(Context context, LatLng currentLatLng, int currentPageIndex, int pageSize) {
        DBHelper instance = DBHelper.getInstance(context);
        SQLiteDatabase db = instance.getWritableDatabase();

        List<Q8StationDistanceWrapper> stations = new ArrayList<Q8StationDistanceWrapper>();

        Location loc1 = new Location("");
        loc1.setLatitude(currentLatLng.latitude);
        loc1.setLongitude(currentLatLng.longitude);

        // `currentPageIndex` goes straight into LIMIT as the row offset and is not multiplied by
        // `pageSize`. For example, 40 and 20 return the 41st to 60th rows. In SQLite a negative
        // `pageSize` means no upper limit.
        String sql = "SELECT lat, lng, name, street, number, zip, city, country, phone, fax, url, services, hours, type, "
                + distanceSql +
                " AS distance FROM stations ORDER BY distance ASC LIMIT " +
                currentPageIndex + "," + pageSize;

        double latcos = Math.cos(Math.toRadians(currentLatLng.latitude));
        String[] conditions = {String.valueOf(currentLatLng.latitude), String.valueOf(currentLatLng.latitude),
                String.valueOf(currentLatLng.longitude), String.valueOf(currentLatLng.longitude),
                String.valueOf(Math.pow(latcos,2))};

        Cursor cursor = db.rawQuery(sql, conditions);

        try {
            // moveToFirst() returns false if the cursor has 0 rows.
            if (cursor.moveToFirst()){

                while(!cursor.isAfterLast()) {
                    char[] c_array = cursor.getString(cursor.getColumnIndex("services")).toCharArray();
                    List<Integer> serv_array = new ArrayList<Integer>();
                    for (int i=0; i<c_array.length; i++) {
                        serv_array.add(Integer.parseInt(String.valueOf(c_array[i])));

                    }
                    String[] hours = cursor.getString(cursor.getColumnIndex("hours")).split("£");
                    double lat = cursor.getDouble(cursor.getColumnIndex("lat"));
                    double lng = cursor.getDouble(cursor.getColumnIndex("lng"));
                    Location loc2 = new Location("");
                    loc2.setLatitude(lat);
                    loc2.setLongitude(lng);
                    double distanceInMeters = loc1.distanceTo(loc2);
                    Q8StationDistanceWrapper s = new Q8StationDistanceWrapper(new Q8Station(
                            cursor.getString(cursor.getColumnIndex("url")),
                            cursor.getString(cursor.getColumnIndex("name")),
                            cursor.getString(cursor.getColumnIndex("street")),
                            cursor.getString(cursor.getColumnIndex("number")),
                            cursor.getString(cursor.getColumnIndex("zip")),
                            cursor.getString(cursor.getColumnIndex("city")),
                            cursor.getString(cursor.getColumnIndex("country")),
                            cursor.getString(cursor.getColumnIndex("phone")),
                            cursor.getString(cursor.getColumnIndex("fax")),
                            lat,
                            lng,
                            serv_array,
                            Arrays.asList(hours),
                            cursor.getString(cursor.getColumnIndex("type"))), distanceInMeters);
                    stations.add(s);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // return whatever was read so far
        } finally {
            cursor.close();
        }
        // Sorts only the rows of this slice, so entries are never re-ordered across slice
        // boundaries.
        Collections.sort(stations);
        return stations;
    }
}
