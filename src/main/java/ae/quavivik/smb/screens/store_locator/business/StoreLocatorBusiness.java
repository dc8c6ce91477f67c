/*
 * Provides store data and a favorites list to StoreLocatorPresenter. getStores wraps the base
 * request into the repository's stores call. Favorites are kept under Constants.FAVORITE_KEY as
 * one string of store ids, each followed by a comma, for example "12,7,". Each favorites method
 * reads and parses that string again, and the add and remove methods write the whole list back.
 */
package ae.quavivik.smb.screens.store_locator.business;

import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.data.models.remote.requests.BaseRequestModel;
import ae.quavivik.smb.data.models.remote.responses.StoreCategoryResponseModel;
import ae.quavivik.smb.screens.store_locator.Constants;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class StoreLocatorBusiness extends SMBBaseBusiness {


    public StoreLocatorBusiness(SMBRepository repository) {
        mSmbRepository = repository;
    }

    public Observable<StoreCategoryResponseModel> getStores() {

        BaseRequestModel requestModel = getBaseRequestModel();

        return mSmbRepository.getStores(requestModel);
    }

    public ArrayList<Integer> getFavorites() {
        ArrayList<Integer> fav = new ArrayList<>();
        String store = mSmbRepository.getString(Constants.FAVORITE_KEY);
        if (store != null && !store.isEmpty()) {
            // StringTokenizer skips the trailing comma and empty tokens, so "12,7," yields 12 and
            // 7.
            StringTokenizer path = new StringTokenizer(store, ",");
            while (path.hasMoreElements()) {
                fav.add(Integer.parseInt(path.nextToken()));
            }
        }
        return fav;

    }

    public void addFavorites(int id) {

        ArrayList<Integer> fav = new ArrayList<>();
        String store = mSmbRepository.getString(Constants.FAVORITE_KEY);

        if (store != null && !store.isEmpty()) {
            StringTokenizer path = new StringTokenizer(store, ",");
            while (path.hasMoreElements()) {
                fav.add(Integer.parseInt(path.nextToken()));
            }
        }
        // Appends without checking for duplicates, so adding 7 twice stores "7,7,".
        fav.add(id);
        StringBuilder sb = new StringBuilder();
        for (Integer num : fav) {
            sb.append(num);
            sb.append(",");
        }

        mSmbRepository.saveKeyValue(Constants.FAVORITE_KEY, sb.toString());

    }

    public void removeFavorites(int tag) {
        String store = mSmbRepository.getString(Constants.FAVORITE_KEY);

        StringTokenizer path = new StringTokenizer(store, ",");
        ArrayList<Integer> fav = new ArrayList<>();
        while (path.hasMoreElements()) {
            fav.add(Integer.parseInt(path.nextToken()));
        }

        // Integer.valueOf selects remove(Object), which deletes the first matching id rather than
        // the element at index tag; removing 7 from "7,7," leaves "7,".
        fav.remove(Integer.valueOf(tag));

        StringBuilder sb = new StringBuilder();
        for (Integer num : fav) {
            sb.append(num);
            sb.append(",");
        }

        mSmbRepository.saveKeyValue(Constants.FAVORITE_KEY, sb.toString());

    }
}
