/*
 * Collects the purchase fields Gson serializes: card data, amount, order number, additional
 * parameters and values pulled from Utils at construction. It also converts the adapter's JSON
 * reply into an MfsResponse. Parsing requires both the Response.Result and
 * Fault.Detail.ServiceFaultDetail branches under Data.Body; any absent object or required string
 * ends in a failure with code 1000 and description "Server error". Token and UniqueId are each
 * taken from the body and replaced by a nonempty fault value. The transaction id comes from RefNo,
 * and Url3D links are copied when present.
 */
package app.mfs.request;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;
import com.beldevex.common.MfsResponse;
import com.beldevex.mastercard.db.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DirectPurchaseRequest {
    @SerializedName("clientId")
    @Since(1.0)
    public String clientId;
    @SerializedName("sendSms")
    @Since(1.0)
    public String sendSms;
    @SerializedName("dateTime")
    @Since(1.0)
    public String dateTime;
    @SerializedName("referenceNo")
    @Since(1.0)
    public String referenceNo;
    @SerializedName("sendSmsLanguage")
    @Since(1.0)
    public String sendSmsLanguage;
    @SerializedName("amount")
    @Since(1.0)
    public String amount;
    @SerializedName("expiryDate")
    @Since(1.0)
    public String expiryDate;
    @SerializedName("rtaPan")
    @Since(1.0)
    public String rtaPan;
    @SerializedName("cardHolderName")
    @Since(1.0)
    public String cardHolderName;
    @SerializedName("cvc")
    @Since(1.0)
    public String cvc;
    @SerializedName("token")
    @Since(1.0)
    public String token;
    @SerializedName("orderNo")
    @Since(1.0)
    public String orderNo;
    @SerializedName("additionalParams")
    @Since(37.0)
    public HashMap<String, Object> additionalParams;
    /**
     * This is a primitive int, so Gson writes it as a number and never drops it as null.
     */
    @SerializedName("installmentCount")
    @Since(37.0)
    public int installmentCount;
    @SerializedName("rewardName")
    @Since(37.0)
    public String rewardName;
    @SerializedName("rewardValue")
    @Since(37.0)
    public String rewardValue;
    @SerializedName("macroMerchantId")
    @Since(38.0)
    public String macroMerchantId;

    // firstToken is accepted but not stored; the token field takes the later argument.
    public DirectPurchaseRequest(String clientId, String dateTime, String referenceNo, String sendSms,
                                 String sendSmsLanguage, String firstToken, String amount, String expiryDate,
                                 String rtaPan, String cardHolderName, String cvc, String orderNo, String token, String macroMerchantId, HashMap<String, Object> additionalParams) {

        // Most fields copy their arguments, and the constructor does no validation, so null
        // arguments pass straight into the serialized request.
        this.clientId = clientId;
        this.sendSms = sendSms;
        this.dateTime = dateTime;
        this.referenceNo = referenceNo;
        this.sendSmsLanguage = sendSmsLanguage;
        this.amount = amount;
        this.expiryDate = expiryDate;
        this.rtaPan = rtaPan;
        this.cardHolderName = cardHolderName;
        this.cvc = cvc;
        this.orderNo = orderNo;
        this.token = token;
        this.additionalParams = additionalParams;
        // These three values are read from Utils when the object is built, not passed in. The
        // request carries whatever Utils returns at that moment, and changing those values after
        // construction does not affect this object.
        this.installmentCount = Utils.getLastPurchaseInstallmentCount();
        this.rewardName = Utils.getLastPurchaseRewardName();
        this.rewardValue = Utils.getLastPurchaseRewardValue();
        this.macroMerchantId = macroMerchantId;
    }

    public MfsResponse parseResponse(String adapterResponse) {
        String rsToken = "", rsErrMsg = "", rsErrCode = "";
        try {
            JSONObject reader = new JSONObject(adapterResponse);
            JSONObject requestHeaderReader = reader.getJSONObject("Data").getJSONObject("Body").getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionHeader");
            JSONObject requestBodyReader = reader.getJSONObject("Data").getJSONObject("Body").getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionBody");
            JSONObject responseReader = reader.getJSONObject("Data").getJSONObject("Body").getJSONObject("Fault").getJSONObject("Detail").getJSONObject("ServiceFaultDetail");
            // Both timestamps must be present; a missing one ends in the error response.
            requestHeaderReader.getString("RequestDateTime");
            requestHeaderReader.getString("ResponseDatetime");

            rsToken = (requestBodyReader.has("Token") && (!requestBodyReader.getString("Token").equals(""))) ? requestBodyReader.getString("Token") : "";
            // UniqueId follows the same precedence as the token: a nonempty body UniqueId,
            // replaced below by a nonempty fault UniqueId. For example, body "U1" with fault ""
            // keeps "U1".
            String rsUniqueId = (requestBodyReader.has("UniqueId") && (!requestBodyReader.getString("UniqueId").equals(""))) ? requestBodyReader.getString("UniqueId") : "";

            if (responseReader.has("Token") && (!responseReader.getString("Token").equals(""))) {
                rsToken = responseReader.getString("Token");
            }

            if (responseReader.has("UniqueId") && (!responseReader.getString("UniqueId").equals(""))) {
                rsUniqueId = responseReader.getString("UniqueId");
            }

            rsErrCode = responseReader.getString("ResponseCode");
            rsErrMsg = responseReader.getString("ResponseDesc");

            MfsResponse mfsResponse = new MfsResponse();

            if (responseReader.has("RefNo") && (!responseReader.getString("RefNo").equals(""))) {
                mfsResponse.setTransactionId(responseReader.getString("RefNo"));
            }

            // Any body RefNo key overrides the fault RefNo, including an empty one.
            if (requestBodyReader.has("RefNo")) {
                mfsResponse.setTransactionId(requestBodyReader.getString("RefNo"));
            }

            // This is set on every successful parse, even to "" when neither branch has a nonempty
            // UniqueId.
            mfsResponse.setLastCardUniqueId(rsUniqueId);

            if (responseReader.has("Url3D")) {
                mfsResponse.setUrl3d(responseReader.getString("Url3D"));
            }

            if (responseReader.has("Url3DError")) {
                mfsResponse.setUrl3dError(responseReader.getString("Url3DError"));
            }

            if (responseReader.has("Url3DSuccess")) {
                mfsResponse.setUrl3dSuccess(responseReader.getString("Url3DSuccess"));
            }

            // Code "51" in the fault detail gives result false with code "51"; an empty code gives
            // true with "NONE".
            if (rsErrCode.length() > 0) {
                mfsResponse.setResponseCode(rsErrCode);
                mfsResponse.setResult(false);
            } else {
                mfsResponse.setResponseCode("NONE");
                mfsResponse.setResult(true);
            }

            mfsResponse.setToken(rsToken);
            mfsResponse.setResponseDescription(rsErrMsg);

            return mfsResponse;

        } catch (JSONException e) {
            // Also covers input that is not JSON at all, which the JSONObject constructor rejects.
            MfsResponse mfsResponse = new MfsResponse();
            mfsResponse.setResult(false);
            mfsResponse.setResponseCode("1000");
            mfsResponse.setResponseDescription("Server error");
            return mfsResponse;
        }

    }
}
