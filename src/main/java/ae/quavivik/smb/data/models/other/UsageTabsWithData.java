/*
 * Holds usage figures for calls, SMS and data as lists of StatModel, matching lists of
 * OutOfBundleStatModel, the tab types to show and a last-updated text, and carries them between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, because a Parcel stores no field names and is read back strictly in
 * sequence. The stat lists start empty and are replaced by setters or by unparceling. The
 * out-of-bundle lists have no setters, so callers fill them through the getters, which return the
 * live lists.
 */
package ae.quavivik.smb.data.models.other;

import ae.quavivik.smb.app.business.enumuration.UsageTypeEnum;
import ae.quavivik.smb.data.models.remote.responses.BaseResponse;
import ae.quavivik.smb.data.models.remote.responses.OutOfBundleStatModel;
import ae.quavivik.smb.data.models.remote.responses.StatModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UsageTabsWithData extends BaseResponse implements Parcelable {

    /**
     * Android uses CREATOR to rebuild single instances and arrays when unparceling; it only
     * forwards to the Parcel constructor.
     */
    public static final Creator<UsageTabsWithData> CREATOR = new Creator<UsageTabsWithData>() {
        @Override
        public UsageTabsWithData createFromParcel(Parcel source) {
            return new UsageTabsWithData(source);
        }

        @Override
        public UsageTabsWithData[] newArray(int size) {
            return new UsageTabsWithData[size];
        }
    };
    /**
     * Has no initializer, so unlike the stat lists below it stays null until setmTabsEnums is
     * called.
     */
    private ArrayList<UsageTypeEnum> mTabsEnums;
    private ArrayList<StatModel> mCallsStats = new ArrayList<>();
    private String mLastUpdatedDescription;
    private ArrayList<StatModel> mSmsStats = new ArrayList<>();
    private ArrayList<StatModel> mDataStats = new ArrayList<>();
    private ArrayList<OutOfBundleStatModel> outOfBundleStatModelsForData = new ArrayList<>();
    private ArrayList<OutOfBundleStatModel> outOfBundleStatModelsForCalls = new ArrayList<>();
    private ArrayList<OutOfBundleStatModel> outOfBundleStatModelsForMessages = new ArrayList<>();

    public UsageTabsWithData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: tabs, calls, description, SMS,
     * data, then out-of-bundle data, calls and messages. Swapping any two reads shifts every later
     * value.
     */
    protected UsageTabsWithData(Parcel in) {
        // readList fills an existing list, so one is created first; after unparceling this field
        // is therefore not null.
        this.mTabsEnums = new ArrayList<UsageTypeEnum>();
        in.readList(this.mTabsEnums, UsageTypeEnum.class.getClassLoader());
        this.mCallsStats = in.createTypedArrayList(StatModel.CREATOR);
        this.mLastUpdatedDescription = in.readString();
        this.mSmsStats = in.createTypedArrayList(StatModel.CREATOR);
        this.mDataStats = in.createTypedArrayList(StatModel.CREATOR);
        this.outOfBundleStatModelsForData = in.createTypedArrayList(OutOfBundleStatModel.CREATOR);
        this.outOfBundleStatModelsForCalls = in.createTypedArrayList(OutOfBundleStatModel.CREATOR);
        this.outOfBundleStatModelsForMessages = in.createTypedArrayList(OutOfBundleStatModel.CREATOR);
    }

    public ArrayList<UsageTypeEnum> getmTabsEnums() {
        return mTabsEnums;
    }

    public void setmTabsEnums(ArrayList<UsageTypeEnum> mTabsEnums) {
        this.mTabsEnums = mTabsEnums;
    }

    public ArrayList<StatModel> getmCallsStats() {
        return mCallsStats;
    }

    public void setmCallsStats(ArrayList<StatModel> mCallsStats) {
        this.mCallsStats = mCallsStats;
    }

    public String getmLastUpdatedDescription() {
        return mLastUpdatedDescription;
    }

    public void setmLastUpdatedDescription(String mLastUpdatedDescription) {
        this.mLastUpdatedDescription = mLastUpdatedDescription;
    }

    public ArrayList<StatModel> getmSmsStats() {
        return mSmsStats;
    }

    public void setmSmsStats(ArrayList<StatModel> mSmsStats) {
        this.mSmsStats = mSmsStats;
    }

    public ArrayList<StatModel> getmDataStats() {
        return mDataStats;
    }

    public void setmDataStats(ArrayList<StatModel> mDataStats) {
        this.mDataStats = mDataStats;
    }

    public ArrayList<OutOfBundleStatModel> getOutOfBundleStatModelsForData() {
        return outOfBundleStatModelsForData;
    }

    public ArrayList<OutOfBundleStatModel> getOutOfBundleStatModelsForCalls() {
        return outOfBundleStatModelsForCalls;
    }

    public ArrayList<OutOfBundleStatModel> getOutOfBundleStatModelsForMessages() {
        return outOfBundleStatModelsForMessages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout, so a new field needs a write appended here and a
        // read at the same position in the constructor.
        dest.writeList(this.mTabsEnums);
        dest.writeTypedList(this.mCallsStats);
        dest.writeString(this.mLastUpdatedDescription);
        dest.writeTypedList(this.mSmsStats);
        dest.writeTypedList(this.mDataStats);
        dest.writeTypedList(this.outOfBundleStatModelsForData);
        dest.writeTypedList(this.outOfBundleStatModelsForCalls);
        dest.writeTypedList(this.outOfBundleStatModelsForMessages);
    }
}
