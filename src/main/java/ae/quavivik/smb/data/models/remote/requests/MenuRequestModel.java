/*
 * Adds the int flag isIndivisual, which starts at 0 and serializes under that name until
 * setIsIndivisual changes it.
 */
package ae.quavivik.smb.data.models.remote.requests;

import com.google.gson.annotations.Expose;

public class MenuRequestModel extends BaseRequestModel {

    @Expose
    private int isIndivisual = 0;

    public MenuRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setIsIndivisual(int isIndivisual) {
        this.isIndivisual = isIndivisual;
    }
}
