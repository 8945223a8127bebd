// Not a Baidu SDK class: the shared part of the stand-ins for Baidu location, geocoder and place search.
// It reads the stub server's data file (/stub-data.json on the class path): its communities ("courts")
// and places ("places"), each with id, name, address, province, city, district, tag, latitude, longitude;
// a place's uid is "c" or "p" and its id.
// Without the file there are no places, and the device stands at a fixed default point.
package com.baidu.mapapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StandInPlaces {

    /** One place of the data file. */
    public static final class Place {
        public String uid;
        public String name;
        public String address;
        public String province;
        public String city;
        public String district;
        public String tag;
        public double latitude;
        public double longitude;
    }

    /** Where the device stands when the data file has no community. */
    static final Place DEFAULT_POINT = new Place();

    static {
        DEFAULT_POINT.name = "";
        DEFAULT_POINT.address = "";
        DEFAULT_POINT.province = "北京市";
        DEFAULT_POINT.city = "北京市";
        DEFAULT_POINT.district = "东城区";
        DEFAULT_POINT.latitude = 39.915;
        DEFAULT_POINT.longitude = 116.404;
    }

    private static List<Place> communities;
    private static List<Place> places;

    private StandInPlaces() {
    }

    private static synchronized void load() {
        if (places != null) {
            return;
        }
        communities = new ArrayList<>();
        places = new ArrayList<>();
        InputStream in = StandInPlaces.class.getResourceAsStream("/stub-data.json");
        if (in == null) {
            return;
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject root = new JsonParser().parse(reader).getAsJsonObject();
            read(root, "courts", "c", communities);
            read(root, "places", "p", places);
        } catch (Exception e) {
            throw new IllegalStateException("stub-data.json cannot be read", e);
        }
    }

    private static void read(JsonObject root, String key, String uidPrefix, List<Place> into) {
        if (!root.has(key) || !root.get(key).isJsonArray()) {
            return;
        }
        JsonArray array = root.getAsJsonArray(key);
        for (int i = 0; i < array.size(); i++) {
            JsonObject o = array.get(i).getAsJsonObject();
            Place p = new Place();
            String id = text(o, "id");
            p.uid = uidPrefix + (id != null ? id : String.valueOf(i));
            p.name = text(o, "name");
            p.address = text(o, "address");
            p.province = text(o, "province");
            p.city = text(o, "city");
            p.district = text(o, "district");
            p.tag = text(o, "tag");
            p.latitude = Double.parseDouble(text(o, "latitude"));
            p.longitude = Double.parseDouble(text(o, "longitude"));
            into.add(p);
        }
    }

    /** The member as text (numbers too), or null. */
    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The places that searches go through: the data file's places, then its communities. */
    public static List<Place> all() {
        load();
        List<Place> all = new ArrayList<>(places);
        all.addAll(communities);
        return Collections.unmodifiableList(all);
    }

    /** The first community of the data file, else the fixed default point. */
    public static Place firstCommunity() {
        load();
        return communities.isEmpty() ? DEFAULT_POINT : communities.get(0);
    }

    /** The known place nearest to the point (for the city and district of a position), else the default. */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : all()) {
            double d = distance(latitude, longitude, p.latitude, p.longitude);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best != null ? best : DEFAULT_POINT;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** The page of the list (page numbers from 0), or null when it holds nothing, as the SDK answers "not found". */
    public static <T> List<T> page(List<T> list, int pageNum, int pageSize) {
        int from = Math.max(0, pageNum) * pageSize;
        if (pageSize <= 0 || from >= list.size()) {
            return null;
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    /** Whether the text holds the keyword (an empty keyword matches all). */
    public static boolean matches(String text, String keyword) {
        return keyword == null || keyword.isEmpty() || (text != null && text.contains(keyword));
    }
}
