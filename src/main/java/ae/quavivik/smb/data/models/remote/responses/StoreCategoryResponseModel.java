/*
 * Carries the store's category list from JSON and lets it travel between Android components as a
 * Parcelable. Only the categories list is put into the parcel.
 */
package ae.quavivik.smb.data.models.remote.responses;

import ae.quavivik.smb.data.models.other.StoreCategoryModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StoreCategoryResponseModel extends BaseResponse implements Parcelable {

    @Expose
    @SerializedName("categories")
    private List<StoreCategoryModel> categories = null;

    public StoreCategoryResponseModel() {
    }

    /**
     * Creates a fresh list before reading, so categories is non-null after unparcelling. It starts
     * null when the object is built through the no-arg constructor and the JSON lacks the key.
     */
    protected StoreCategoryResponseModel(Parcel in) {
        this.categories = new ArrayList<StoreCategoryModel>();
        in.readList(this.categories, StoreCategoryModel.class.getClassLoader());
    }

    public static final Creator<StoreCategoryResponseModel> CREATOR = new Creator<StoreCategoryResponseModel>() {
        @Override
        public StoreCategoryResponseModel createFromParcel(Parcel in) {
            return new StoreCategoryResponseModel(in);
        }

        @Override
        public StoreCategoryResponseModel[] newArray(int size) {
            return new StoreCategoryResponseModel[size];
        }
    };

    public List<StoreCategoryModel> getCategories() {
        return categories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only categories, so any other state this object holds, including anything from
        // BaseResponse, is absent from a rebuilt copy.
        dest.writeList(categories);
    }
}
