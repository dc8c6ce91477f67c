/*
 * Business class that asks the repository for the terms-and-conditions URL, sending the shared
 * base request fields with the key "term_conditions_url".
 */
package ae.quavivik.smb.data;

import ae.quavivik.smb.data.models.remote.requests.GeneralTermRequestModel;
import ae.quavivik.smb.data.models.remote.responses.GeneralTermsResponse;

import io.reactivex.Observable;

public class GeneralBusiness extends SMBBaseBusiness {
    /**
     * The repository must be set here because every inherited method reads mSmbRepository.
     */
    public GeneralBusiness(SMBRepository mSmbRepository) {
        this.mSmbRepository = mSmbRepository;
    }

    public Observable<GeneralTermsResponse> getGeneralTermsURL() {
        GeneralTermRequestModel req = new GeneralTermRequestModel(getBaseRequestModel());
        req.setKey("term_conditions_url");
        return mSmbRepository.getTermsURL(req);
    }


}
