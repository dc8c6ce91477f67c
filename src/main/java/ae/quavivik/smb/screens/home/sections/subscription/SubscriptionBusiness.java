/*
 * Builds the active-subscriptions request for the selected linked account and returns the
 * repository's Observable. Without a usable selected account, it returns an Observable of an empty
 * response instead of failing.
 */
package ae.quavivik.smb.screens.home.sections.subscription;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.data.models.remote.requests.SubscriptionRequestModel;
import ae.quavivik.smb.data.models.remote.responses.ActiveAddonsResponse;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;

import io.reactivex.Observable;

/**
 * Loads the active subscriptions of the selected account.
 */
public class SubscriptionBusiness extends SMBBaseBusiness {

    public SubscriptionBusiness(SMBRepository mSmbRepository) {
        this.mSmbRepository = mSmbRepository;
    }

    public Observable<ActiveAddonsResponse> getSubscription() {
        LinkedAccount acc = getSelectedAccount();
        // A null account or a null account number skips the network call, and the Observable emits
        // one default-constructed ActiveAddonsResponse.
        if (acc != null && acc.getAccountNumber() != null) {
            SubscriptionRequestModel subscriptionRequestModel = new SubscriptionRequestModel(getBaseRequestModel());
            // The number and type are read from the logged user model's selected account, not from
            // acc.
            subscriptionRequestModel.setmAccountNumber(SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountNumber());
            subscriptionRequestModel.setAccountType(SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountType());
            // The identity map passes each response through unchanged.
            return mSmbRepository.getSubscriptions(subscriptionRequestModel).map(gsonResponse -> gsonResponse);
        }
        return Observable.just(new ActiveAddonsResponse());
    }
}
