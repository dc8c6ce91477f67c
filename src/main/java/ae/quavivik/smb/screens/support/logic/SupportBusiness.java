/*
 * Does the data work for the support screen: checking a picked attachment, loading categories and
 * sending a ticket. validateAttaches reads the file's display name and size through the content
 * resolver and returns an AttachedFileData with format, size and validity flags.
 * submitSupportTicket fills a request from the base request model, the user profile and the linked
 * account, then sends it as a text part plus one multipart file part. Both methods build their
 * result synchronously when called and wrap it in an Observable.
 */
package ae.quavivik.smb.screens.support.logic;

import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.data.models.other.AttachedFileData;
import ae.quavivik.smb.data.models.remote.requests.SupportTicketRequestModel;
import ae.quavivik.smb.data.models.remote.responses.BaseResponse;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.data.models.remote.responses.Profile;
import ae.quavivik.smb.data.models.remote.responses.SupportSectionResponseModel;
import ae.quavivik.smb.utils.FileUtil;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import io.reactivex.Observable;

import java.io.File;
import java.net.URISyntaxException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SupportBusiness extends SMBBaseBusiness {

    /**
     * Upper limit for attachments in whole megabytes, compared against the truncated size in
     * validateAttaches.
     */
    private final int MAX_SIZE_MB = 3;

    public SupportBusiness(SMBRepository mSmbRepository) {

        this.mSmbRepository = mSmbRepository;
    }

    public Observable<AttachedFileData> validateAttaches(Uri mUri) {

        AttachedFileData data = new AttachedFileData();

        // The query runs on the calling thread as soon as this method is called. A null cursor or
        // an empty result leaves only the URI set on data.
        Cursor returnCursor = mSmbRepository.getContentResolver().query(mUri, null, null, null, null, null);
        try {

            data.setUri(mUri);

            if (returnCursor != null && returnCursor.moveToFirst()) {

                String displayName = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));

                data.setName(displayName);

                Log.i("Name", "Display Name: " + displayName);
                // The text after the last dot is taken as the extension, so "report.PDF" gives
                // "PDF", which passes once lower-cased. A name with no dot yields the whole name,
                // which fails the format check.
                final String[] split = displayName.split("\\.");
                final String extension = split[split.length - 1];

                if (extension.toLowerCase().equals("png") || extension.toLowerCase().equals("jpg") || extension.toLowerCase().equals("pdf") || extension.toLowerCase().equals("docx") || extension.toLowerCase().equals("doc"))
                    data.setValidFormat(true);
                else
                    data.setValidFormat(false);

                final int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                // A provider that reports no size gives null here, which counts as 0 and so passes
                // the size check.
                final long size = returnCursor.isNull(sizeIndex) ? 0 : returnCursor.getLong(sizeIndex);

                // Long division drops the remainder before rounding, so 4,000,000 bytes gives 3906
                // KB, then 3 MB, and passes the 3 MB limit.
                final long fileInMB = Math.round(size / 1024 / 1024);
                data.setSize(fileInMB);

                if (fileInMB <= MAX_SIZE_MB)
                    data.setValidSize(true);
                else
                    data.setValidSize(false);

                data.setValidFile(true);

                Log.i("Size", "Size: " + size);
            }

        } catch (Exception e) {
            // Any exception while reading the cursor, such as a missing column, marks the file
            // invalid. The finally block still closes the cursor.
            data.setValidFile(false);
            return Observable.just(data);
        } finally {

            if (returnCursor != null)
                returnCursor.close();
        }

        return Observable.just(data);
    }

    public Observable<SupportSectionResponseModel> getCategories() {

        return mSmbRepository.getSupportCategories(getBaseRequestModel());
    }

    public Observable<BaseResponse> submitSupportTicket(LinkedAccount linkedAccount, String category, String issueType, String message, Uri mUri) {

        final Profile profile = getUserProfile();

        final SupportTicketRequestModel requestModel = new SupportTicketRequestModel(getBaseRequestModel());

        requestModel.setCategory(category);
        requestModel.setSubCategory(issueType);
        requestModel.setComments(message);
        // Email and phone come from the stored profile. A null profile or contact would throw here
        // before anything is sent.
        requestModel.setUserEmail(profile.getUserProfiles().getContact().getEmail());
        requestModel.setUserPhone(profile.getUserProfiles().getContact().getNumber());
        requestModel.setAccountNumber(linkedAccount.getAccountNumber());
        requestModel.setPartyId(linkedAccount.getPartyId());

        MultipartBody.Part body;

        if (mUri != null) {

            try {

                // A resolved file system path is used when one is found; otherwise the URI's own
                // path is taken as the file location.
                final String filePath = FileUtil.getPath(mSmbRepository.getContext(), mUri);

                File file;

                if (filePath != null)
                    file = new File(filePath);
                else
                    file = new File(mUri.getPath());

                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);

            } catch (URISyntaxException e) {

                // When the path can't be resolved, an empty text part under the same name "files"
                // is sent instead, matching the no-attachment case below.
                body = MultipartBody.Part.createFormData("files", "", RequestBody.create(MediaType.parse("text/plain"), ""));
                e.printStackTrace();
            }

        } else
            body = MultipartBody.Part.createFormData("files", "", RequestBody.create(MediaType.parse("text/plain"), ""));


        // The request model's toString output becomes a plain-text part, sent together with the
        // file part.
        return mSmbRepository.submitSupportTicket(RequestBody.create(MediaType.parse("text/plain"), requestModel.toString()), body);
    }
}
