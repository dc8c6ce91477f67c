/*
 * Models one profile menu entry parsed from JSON by Gson, where each entry can hold children of
 * the same type under subMenu, forming a tree. writeToParcel and the Parcel constructor handle the
 * four fields in the same order, and CREATOR rebuilds nested children through writeList and
 * readList.
 */
package ae.quavivik.smb.data.models.remote.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProfileMenu implements Parcelable {

    @SerializedName("id")
    private int mId;
    @SerializedName("menuName")
    private String mMenuName;
    @SerializedName("showMenu")
    private Boolean mShowMenu;
    @SerializedName("subMenu")
    private List<ProfileMenu> mSubMenu;

    public int getId() {
        return mId;
    }

    public String getMenuName() {
        return mMenuName;
    }

    /**
     * Returns the boxed flag, which is null when the JSON had no showMenu key, so unboxing it into
     * a boolean would throw.
     */
    public Boolean isShowMenu() {
        return mShowMenu;
    }

    public List<ProfileMenu> getmSubMenu() {
        return mSubMenu;
    }

    public void setmSubMenu(List<ProfileMenu> mSubMenu) {
        this.mSubMenu = mSubMenu;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mMenuName);
        dest.writeValue(mShowMenu);
        dest.writeList(mSubMenu);
    }

    public ProfileMenu() {
    }

    /**
     * Reads in write order. The fresh ArrayList makes mSubMenu non-null after unparcelling, and
     * ProfileMenu's class loader lets readList rebuild each child through CREATOR.
     */
    protected ProfileMenu(Parcel in) {
        mId = in.readInt();
        mMenuName = in.readString();
        mShowMenu = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mSubMenu= new ArrayList<ProfileMenu>();
        in.readList(mSubMenu, ProfileMenu.class.getClassLoader());
    }

    public static final Creator<ProfileMenu> CREATOR = new Creator<ProfileMenu>() {
        @Override
        public ProfileMenu createFromParcel(Parcel source) {
            return new ProfileMenu(source);
        }

        @Override
        public ProfileMenu[] newArray(int size) {
            return new ProfileMenu[size];
        }
    };

}
