/*
 * Carries one point of interest, decoded by Gson from the JSON keys named in SerializedName, and
 * can be passed between Android components as a Parcelable. writeToParcel writes all twelve fields
 * in a fixed order, and the Parcel constructor reads them back in that same order. CREATOR is how
 * the platform reaches that constructor. The class has only getters, so its values come either
 * from Gson or from a parcel.
 */
package ae.quavivik.smb.data.models.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointsOfInterestModel implements Parcelable {
    /**
     * Expose matters only when Gson is built with excludeFieldsWithoutExposeAnnotation. In that
     * case only fields annotated like this one are read or written.
     */
    @Expose
    @SerializedName("pointsOfInterestsId")
    private Integer pointsOfInterestsId;
    @Expose
    @SerializedName("categoryId")
    private Integer categoryId;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("workingHours")
    private String workingHours;
    @Expose
    @SerializedName("contactNo")
    private String contactNo;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("emailAddress")
    private String emailAddress;
    @Expose
    @SerializedName("fax")
    private String fax;

    /**
     * Reads must follow the order of writeToParcel exactly. Swapping two reads of the same type
     * would silently swap their values, for example longitude and latitude. Swapping reads of
     * different types would throw ClassCastException. readValue relies on the type tag that
     * writeValue stores, so a field that was null comes back as null.
     */
    protected PointsOfInterestModel(Parcel in) {
        pointsOfInterestsId = (Integer) in.readValue(Integer.class.getClassLoader());
        categoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        city = (String) in.readValue(String.class.getClassLoader());
        workingHours = (String) in.readValue(String.class.getClassLoader());
        contactNo = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        emailAddress = (String) in.readValue(String.class.getClassLoader());
        fax = (String) in.readValue(String.class.getClassLoader());
    }
    /**
     * Leaves every field null, which suits Gson filling the fields after construction.
     */
    public PointsOfInterestModel()
    {

    }

    /**
     * Parcel looks up a public static final field named CREATOR when it rebuilds this object, so
     * the name and modifiers must stay as they are.
     */
    public static final Creator<PointsOfInterestModel> CREATOR = new Creator<PointsOfInterestModel>() {
        @Override
        public PointsOfInterestModel createFromParcel(Parcel in) {
            return new PointsOfInterestModel(in);
        }

        @Override
        public PointsOfInterestModel[] newArray(int size) {
            return new PointsOfInterestModel[size];
        }
    };

    public Integer getPointsOfInterestsId() {
        return pointsOfInterestsId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getDescription() {
        return description;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFax() {
        return fax;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout. Any field added or moved must be matched at
        // the same position in the Parcel constructor.
        dest.writeValue(pointsOfInterestsId);
        dest.writeValue(categoryId);
        dest.writeValue(longitude);
        dest.writeValue(latitude);
        dest.writeValue(name);
        dest.writeValue(address);
        dest.writeValue(city);
        dest.writeValue(workingHours);
        dest.writeValue(contactNo);
        dest.writeValue(description);
        dest.writeValue(emailAddress);
        dest.writeValue(fax);
    }
}
