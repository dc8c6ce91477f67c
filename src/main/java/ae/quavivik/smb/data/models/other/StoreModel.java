/*
 * Holds one store for display: the point-of-interest fields plus a category name and image URLs, a
 * distance and a favorite flag, all of them settable. It is Parcelable, with writeToParcel and the
 * Parcel constructor sharing one order of eighteen values. It is Comparable by distance, so
 * sorting a list of stores puts them in ascending distance.
 */
package ae.quavivik.smb.data.models.other;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreModel implements Parcelable, Comparable{

    private Integer pointsOfInterestsId;
    private Integer categoryId;
    private Double longitude;
    private Double latitude;
    /**
     * Defaults to 2000.0 until setDistance is called, so stores without a set distance sort after
     * any store whose distance is below 2000.0.
     */
    private Double distance = 2000.0;
    private String name;
    private String categoryName;
    private String address;
    private String city;
    private String workingHours;
    private String contactNo;
    private String description;
    /**
     * Defaults to false. It is the last value in the parcel layout.
     */
    private Boolean isFavorite = false;
    private String emailAddress;
    private String fax;

    private String categoryImageUrlMap;
    private String categoryImageUrlDetails;
    private String categoryImageUrlList;

    /**
     * Reads follow writeToParcel one for one. distance is the fifth value and isFavorite the last,
     * and moving either here without moving it there would mix up the fields. Each Double or
     * Boolean is read back boxed, so a null that was written stays null.
     */
    protected StoreModel(Parcel in) {
        pointsOfInterestsId = (Integer) in.readValue(Integer.class.getClassLoader());
        categoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        distance = (Double) in.readValue(Double.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        categoryName = (String) in.readValue(String.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        city = (String) in.readValue(String.class.getClassLoader());
        workingHours = (String) in.readValue(String.class.getClassLoader());
        contactNo = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        emailAddress = (String) in.readValue(String.class.getClassLoader());
        fax = (String) in.readValue(String.class.getClassLoader());
        categoryImageUrlMap = (String) in.readValue(String.class.getClassLoader());
        categoryImageUrlDetails = (String) in.readValue(String.class.getClassLoader());
        categoryImageUrlList = (String) in.readValue(String.class.getClassLoader());
        // Can be null after a round trip if setFavorite(null) was called before writing, even
        // though the field defaults to false.
        isFavorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<StoreModel> CREATOR = new Creator<StoreModel>() {
        @Override
        public StoreModel createFromParcel(Parcel in) {
            return new StoreModel(in);
        }

        @Override
        public StoreModel[] newArray(int size) {
            return new StoreModel[size];
        }
    };


    /**
     * Leaves distance at 2000.0 and isFavorite at false, and every other field null.
     */
    public StoreModel() {
        // empty constructor
    }

    public Integer getPointsOfInterestsId() {
        return pointsOfInterestsId;
    }

    public void setPointsOfInterestsId(Integer pointsOfInterestsId) {
        this.pointsOfInterestsId = pointsOfInterestsId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getName() {
        return name;
    }


    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }

    public void setCategoryImageUrlMap(String categoryImageUrlMap) {
        this.categoryImageUrlMap = categoryImageUrlMap;
    }

    public void setCategoryImageUrlDetails(String categoryImageUrlDetails) {
        this.categoryImageUrlDetails = categoryImageUrlDetails;
    }

    public String getCategoryImageUrlList() {
        return categoryImageUrlList;
    }

    public void setCategoryImageUrlList(String categoryImageUrlList) {
        this.categoryImageUrlList = categoryImageUrlList;
    }

    /**
     * compareTo reads this getter on the other store, so the value here decides where that store
     * falls in a sort.
     */
    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the parcel order that the Parcel constructor mirrors. A field added here must be
     * read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pointsOfInterestsId);
        dest.writeValue(categoryId);
        dest.writeValue(longitude);
        dest.writeValue(latitude);
        dest.writeValue(distance);
        dest.writeValue(name);
        dest.writeValue(categoryName);
        dest.writeValue(address);
        dest.writeValue(city);
        dest.writeValue(workingHours);
        dest.writeValue(contactNo);
        dest.writeValue(description);
        dest.writeValue(emailAddress);
        dest.writeValue(fax);
        dest.writeValue(categoryImageUrlMap);
        dest.writeValue(categoryImageUrlDetails);
        dest.writeValue(categoryImageUrlList);
        dest.writeValue(isFavorite);
    }

    /**
     * Uses the raw Comparable type, so the argument arrives as Object and is cast to StoreModel.
     * Any other type throws ClassCastException. Both distances are unboxed, so a null distance on
     * either side throws NullPointerException.
     */
    @Override
    public int compareTo(Object o) {
        // Compares 150.0 with 300.0 to give -1, and 300.0 with 150.0 to give 1. When neither test
        // holds, Double.compare decides: it gives 0 for equal values and ranks NaN above every
        // number, so a store with a NaN distance sorts last.
        if (this.distance < ((StoreModel) o).getDistance())
            return -1;
        else if (this.distance > ((StoreModel) o).getDistance())
            return 1;
        else return Double.compare(distance,((StoreModel) o).getDistance());

    }
}
