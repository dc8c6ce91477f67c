/*
 * Describes a store category and its list of points of interest, decoded by Gson and passable as a
 * Parcelable. The parcel layout is id, name, map URL, details URL, the point list, then the list
 * URL. The Parcel constructor reads them back in that same order. isCategorySelected is not
 * written to the parcel, so a rebuilt copy has it false.
 */
package ae.quavivik.smb.data.models.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StoreCategoryModel implements Parcelable {
    @Expose
    @SerializedName("pointsOfInterests")
    private List<PointsOfInterestModel> pointsOfInterests = null;
    private Boolean isCategorySelected = false;
    /**
     * These setters let a category be built by hand rather than from JSON.
     */
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
    @Expose
    @SerializedName("categoryId")
    private Integer categoryId;
    @Expose
    @SerializedName("categoryName")
    private String categoryName;
    @Expose
    @SerializedName("categoryImageUrlMap")
    private String categoryImageUrlMap;
    @Expose
    @SerializedName("categoryImageUrlDetails")
    private String categoryImageUrlDetails;
    @Expose
    @SerializedName("categoryImageUrlList")
    private String categoryImageUrlList;

    protected StoreCategoryModel(Parcel in) {
        categoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        categoryName = (String) in.readValue(String.class.getClassLoader());
        categoryImageUrlMap = (String) in.readValue(String.class.getClassLoader());
        categoryImageUrlDetails = (String) in.readValue(String.class.getClassLoader());
        // readList fills an existing list, so it must not be null
        pointsOfInterests = new ArrayList<>();
        // The PointsOfInterestModel class loader lets each element, written by writeList as a
        // Parcelable, be rebuilt through that class's CREATOR.
        in.readList(pointsOfInterests, PointsOfInterestModel.class.getClassLoader());
        categoryImageUrlList = (String) in.readValue(String.class.getClassLoader());
    }


    /**
     * Leaves every field null except isCategorySelected, which is false.
     */
    public StoreCategoryModel() {

    }

    public static final Creator<StoreCategoryModel> CREATOR = new Creator<StoreCategoryModel>() {
        @Override
        public StoreCategoryModel createFromParcel(Parcel in) {
            return new StoreCategoryModel(in);
        }

        @Override
        public StoreCategoryModel[] newArray(int size) {
            return new StoreCategoryModel[size];
        }
    };

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImageUrlMap() {
        return categoryImageUrlMap;
    }

    public String getCategoryImageUrlDetails() {
        return categoryImageUrlDetails;
    }

    public List<PointsOfInterestModel> getPointsOfInterests() {
        return pointsOfInterests;
    }

    public String getCategoryImageUrlList() {
        return categoryImageUrlList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(categoryId);
        dest.writeValue(categoryName);
        dest.writeValue(categoryImageUrlMap);
        dest.writeValue(categoryImageUrlDetails);
        // writeList writes each element with writeValue, so every PointsOfInterestModel goes
        // through its own writeToParcel. The list sits between the details URL and the list URL,
        // and the constructor must read it at that same position.
        dest.writeList(pointsOfInterests);
        dest.writeValue(categoryImageUrlList);
    }
}
