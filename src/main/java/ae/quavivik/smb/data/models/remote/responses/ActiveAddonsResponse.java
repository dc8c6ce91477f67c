/*
 * Gson target for the active add-ons reply. It adds a list of add-on entries and one base plan
 * entry, both typed as AddonItem, to the code and message inherited from BaseResponse.
 */
package ae.quavivik.smb.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ActiveAddonsResponse extends BaseResponse {

    private ArrayList<AddonItem> addons;
    /**
     * Read from the JSON key basePackage, not basePlan.
     */
    @SerializedName("basePackage")
    private AddonItem basePlan;

    public ArrayList<AddonItem> getAddons() {
        return addons;
    }

    public AddonItem getBasePlan() {
        return basePlan;
    }

    @Override
    public String toString() {
        return
                "ActiveAddonsResponse{" +
                        "addons = '" + addons + '\'' +
                        ",basePlan = '" + basePlan + '\'' +
                        "}";
    }
}
