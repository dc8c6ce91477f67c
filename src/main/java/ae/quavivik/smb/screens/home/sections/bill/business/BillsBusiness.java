/*
 * Builds bill requests for the currently selected linked account, sends them through the inherited
 * mSmbRepository, and reshapes each reply inside an Observable map. getBill sorts the bill
 * history. getBillDetails reconciles the itemised usage with a balance supplied by the caller.
 * downloadBillPDF writes the response body to disk and also tries to read that body as JSON. Each
 * call reads the selected account from SMBApplication at the moment it is made, so changing the
 * selection affects only later calls.
 */
package ae.quavivik.smb.screens.home.sections.bill.business;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.app.business.enumuration.AccountStatusType;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.data.models.remote.requests.AllUsageRequestModel;
import ae.quavivik.smb.data.models.remote.requests.BillDetailsRequestModel;
import ae.quavivik.smb.data.models.remote.responses.BillDetailsResponseModel;
import ae.quavivik.smb.data.models.remote.responses.BillResponseModel;
import ae.quavivik.smb.data.models.remote.responses.BillSubUsage;
import ae.quavivik.smb.data.models.remote.responses.BillUsage;
import ae.quavivik.smb.data.models.remote.responses.DownloadPDFResponse;
import ae.quavivik.smb.utils.DateUtils;

import android.net.Uri;

import com.google.gson.Gson;

import io.reactivex.Observable;

import okhttp3.ResponseBody;
import okio.BufferedSource;

import java.util.ArrayList;
import java.util.Collections;

public class BillsBusiness extends SMBBaseBusiness {

    /**
     * Both titles are matched with equals, so the match is exact and case-sensitive. USAGE_EXTRAS
     * picks the usage group that absorbs any surplus balance, and SUB_USAGE_OTHERS picks the line
     * inside that group.
     */
    private final String USAGE_EXTRAS = "Extras";
    private final String SUB_USAGE_OTHERS = "Others";

    /**
     * Stores the repository in the field inherited from SMBBaseBusiness; every method here sends
     * its request through it.
     */
    public BillsBusiness(SMBRepository mSmbRepository) {
        this.mSmbRepository = mSmbRepository;
    }

    /**
     * The request carries the base request fields plus the selected account's number and type.
     */
    public Observable<BillResponseModel> getBill() {
        AllUsageRequestModel billRequestModel = new AllUsageRequestModel(getBaseRequestModel());
        billRequestModel.setmAccountNumber(SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountNumber());
        billRequestModel.setmAccountType(SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountType());
        return mSmbRepository.bills(billRequestModel).map(billResponseModel -> {
            // Only the first linked account's history is sorted.
            if (billResponseModel.getPostPaidAccounts() != null
                    && billResponseModel.getPostPaidAccounts().getLinkedAccounts() != null) {
                // The comparator swaps its arguments, so larger getStatDate values come first; for
                // example, 300, 100, 200 sort to 300, 200, 100.
                Collections.sort(billResponseModel.getPostPaidAccounts().getLinkedAccounts().get(0).getBillHistory(), (t1, t2) -> {
                    long date1 = DateUtils.getInstance().getStatDate(t2.getDate());
                    long date2 = DateUtils.getInstance().getStatDate(t1.getDate());
                    return date1 < date2 ? -1 : date1 == date2 ? 0 : 1;
                });
            } else if (SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountStatusCode().equals(AccountStatusType.TERMINATED.getValue())) {
                billResponseModel.setResponseMsg(mSmbRepository.getStringResource(2131755074));
            }
            return billResponseModel;
        });
    }

    /**
     * The returned total and usage lines are adjusted so that a known balanceAmount is not left
     * unexplained by the itemised usage.
     */
    public Observable<BillDetailsResponseModel> getBillDetails(String date, double balanceAmount) {
        BillDetailsRequestModel requestModel =new BillDetailsRequestModel(getBaseRequestModel());
        requestModel.setmAccountNumber(SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountNumber());
        requestModel.setDate(date);
        return mSmbRepository.billDetails(requestModel).map(billDetailsResponseModel -> {
           if (billDetailsResponseModel.getUsage() != null) {

               BillUsage extraBillUsage = null;
               BillSubUsage extraBillSubUsage = null;

               boolean foundExtraBillUsage = false;
               boolean foundOthersBillSubUsage = false;

               double billUsageTotal = 0;

               // Each usage's total becomes the sum of its sub-usage amounts, and billUsageTotal
               // sums every sub-usage. If several usages are titled Extras, the last one wins.
               for (BillUsage billUsage : billDetailsResponseModel.getUsage()) {
                   if (billUsage.getTitle().equals(USAGE_EXTRAS)) {
                       extraBillUsage = billUsage;
                       foundExtraBillUsage = true;
                   }
                   double total = 0;
                   for (BillSubUsage billSubUsage : billUsage.getSubUsages()) {
                       // Others is searched for only among the sub-usages of the Extras usage.
                       if (billUsage == extraBillUsage) {
                           if (billSubUsage.getTitle().equals(SUB_USAGE_OTHERS)) {
                               foundOthersBillSubUsage = true;
                               extraBillSubUsage = billSubUsage;
                           }
                       }
                       total += billSubUsage.getAmount();
                       billUsageTotal += billSubUsage.getAmount();
                   }
                   billUsage.setTotal(total);
               }

               // The comparison uses whole-number rounding. A balance of 105.6 against usage of
               // 100.2 gives 106 > 100, so the 5.4 gap is added below. A balance of 100.4 against
               // 100.2 gives 100, not greater than 100, so the total stays 100.2, as it does
               // whenever the balance is lower.
               if (Math.round(balanceAmount) > Math.round(billUsageTotal)) {

                   // An existing Others line and its Extras parent both grow by the gap.
                   if (foundOthersBillSubUsage) {
                       extraBillSubUsage.setAmount(extraBillSubUsage.getAmount() + balanceAmount - billUsageTotal);
                       extraBillUsage.setTotal(extraBillUsage.getTotal() + balanceAmount - billUsageTotal);
                   } else {
                       // Otherwise a new line holds the gap. It is appended to the Extras usage
                       // when one was found, and that usage's list is created if it is null.
                       extraBillSubUsage = new BillSubUsage();
                       extraBillSubUsage.setUnit(getStringResource(2131755089));
                       extraBillSubUsage.setAmount(balanceAmount - billUsageTotal);
                       extraBillSubUsage.setTitle(getStringResource(2131755427));
                       if (foundExtraBillUsage) {
                           extraBillUsage.setTotal(extraBillUsage.getTotal() + balanceAmount - billUsageTotal);
                           if (extraBillUsage.getSubUsages() != null) {
                               extraBillUsage.getSubUsages().add(extraBillSubUsage);
                           } else {
                               ArrayList<BillSubUsage> billSubUsageList = new ArrayList<>();
                               billSubUsageList.add(extraBillSubUsage);
                               extraBillUsage.setSubUsages(billSubUsageList);
                           }
                       }
                   }
                   // Adding and then subtracting billUsageTotal leaves the total at balanceAmount,
                   // up to floating-point rounding.
                   billDetailsResponseModel.setTotal(balanceAmount + billUsageTotal - billUsageTotal);

               } else {
                   billDetailsResponseModel.setTotal(billUsageTotal);
               }
           } else {
               // When there is no usage data, one usage coloured #FFCC01 with a single sub-usage
               // carries the whole balanceAmount, so the breakdown still adds up to the total.
               ArrayList<BillUsage> billUsageArrayList = new ArrayList<>();
               BillUsage billUsage = new BillUsage();
               billUsage.setTitle(getStringResource(2131755307));
               billUsage.setmColor("#FFCC01");
               billUsage.setTotal(balanceAmount);
               ArrayList<BillSubUsage> billSubUsageArrayList = new ArrayList<>();
               BillSubUsage billSubUsage = new BillSubUsage();
               billSubUsage.setUnit(getStringResource(2131755089));
               billSubUsage.setAmount(balanceAmount);
               billSubUsage.setTitle(getStringResource(2131755427));
               billSubUsageArrayList.add(billSubUsage);
               billUsage.setSubUsages(billSubUsageArrayList);
               billUsageArrayList.add(billUsage);
               billDetailsResponseModel.setUsage(billUsageArrayList);
               billDetailsResponseModel.setTotal(balanceAmount);
           }
            return billDetailsResponseModel;
        });
    }

    /**
     * Requests the bill file for the selected account and date.
     */
    public Observable<DownloadPDFResponse> downloadBillPDF(String date) {
        BillDetailsRequestModel model = new BillDetailsRequestModel(getBaseRequestModel());
        model.setmAccountNumber(SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountNumber());
        model.setDate(date);
        return mSmbRepository.downloadBillPDF(model).map(responseBody -> {
            // The whole body is buffered first, so the same bytes are written to disk and read as JSON.
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE bytes pulls the whole remaining body into the source's
            // buffer. Cloning that buffer reads a UTF-8 copy without consuming it, so the source
            // wrapped for writeResponseBodyToDisk still holds every byte.
            source.request(Long.MAX_VALUE);
            String body = source.buffer().clone().readUtf8();
            Uri path = mSmbRepository.writeResponseBodyToDisk(ResponseBody.create(responseBody.contentType(), responseBody.contentLength(), source));
            DownloadPDFResponse downloadPDFResponse;
            // A body that Gson parses is returned as its DownloadPDFResponse. If Gson throws, for
            // example when the body is not JSON, the fallback gets code "0000000" and the Uri of
            // the file just written. Only this fallback carries that Uri.
            try {
                Gson gson = new Gson();
                downloadPDFResponse = gson.fromJson(body, DownloadPDFResponse.class);
            } catch (Exception ex) {
                downloadPDFResponse = new DownloadPDFResponse();
                downloadPDFResponse.setResponseCode("0000000");
                downloadPDFResponse.setPath(path);
            }
            return downloadPDFResponse;
        });
    }
}
