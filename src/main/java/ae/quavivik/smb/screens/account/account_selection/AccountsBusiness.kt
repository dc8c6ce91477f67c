/*
 * Gathers every linked account of every linked party in the repository's stored user profile into
 * one array. The array is returned as a one-item Observable. The profile is read when
 * getLinkedAccount is called, not when it is subscribed to.
 */
package ae.quavivik.smb.screens.account.account_selection

import ae.quavivik.smb.data.SMBBaseBusiness
import ae.quavivik.smb.data.SMBRepository
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount
import ae.quavivik.smb.data.models.remote.responses.Profile
import io.reactivex.Observable

class AccountsBusiness(smbRepository: SMBRepository) : SMBBaseBusiness() {
    init {
        this.mSmbRepository = smbRepository
    }

    fun getLinkedAccount(): Observable<Array<LinkedAccount>> {
        return Observable.just(mSmbRepository.userProfile)
                .map<Array<LinkedAccount>> { profile: Profile ->
                    val list = ArrayList<LinkedAccount>()
                    // The order follows parties, then each party's accounts: parties holding [A,
                    // B] and [C] give [A, B, C], and duplicates are kept.
                    profile.linkedParties.map { party ->
                        party.linkedAccounts.map { account -> list.add(account) }
                    }
                    list.toTypedArray()
                }
    }
}
