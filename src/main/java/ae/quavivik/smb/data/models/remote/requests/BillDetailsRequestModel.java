/*
 * Adds a billDate string, set through setDate and serialized under its field name "billDate".
 */
package ae.quavivik.smb.data.models.remote.requests;

public class BillDetailsRequestModel extends GeneralRequestModel {
    private String billDate;

    public BillDetailsRequestModel(BaseRequestModel baseRequestModel) {
        super(baseRequestModel);
    }

    public void setDate(String date) {
        this.billDate = date;
    }
}
