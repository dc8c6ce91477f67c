/*
 * Computes the great-circle distance in kilometres between two latitude/longitude points given in
 * degrees, using the haversine formula.
 */
package ae.quavivik.smb.utils;

public class LocationUtil {

    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {

        double R = 6371; // Radius of the earth in km
        // This is half the angular difference in radians; e.g. (0,0) to (0,1) gives dLon
        // 0.0087265, a about 7.6e-5, and a distance of about 111.2 km.
        double dLat = (lat1 - lat2) * Math.PI / 180.0 / 2;
        double dLon = (lon1 - lon2) * Math.PI / 180.0 / 2;
        double a =
                Math.sin(dLat) * Math.sin(dLat) +
                        Math.cos(lat1 * Math.PI / 180.0) * Math.cos(lat2 * Math.PI / 180.0) *
                                Math.sin(dLon) * Math.sin(dLon)
                ;
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double d = R * c; // Distance in km
        return d;

    }
}
