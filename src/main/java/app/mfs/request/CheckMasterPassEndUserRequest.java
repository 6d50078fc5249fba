/*
 * Carries the fields of an end-user check request for Gson, and converts the adapter's JSON reply
 * into an MfsResponse. The reply must contain both Data.Body.Response.Result and
 * Data.Body.Fault.Detail.ServiceFaultDetail. Any absent object or required string sends control to
 * the catch block and its fixed code 1000 failure. Token and transaction id are merged from both
 * branches, and on success the body's AccountStatus becomes the card status.
 */
package app.mfs.request;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;
import com.beldevex.common.MfsResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckMasterPassEndUserRequest {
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
    @SerializedName("userId")
    @Since(1.0)
    public String userId;
    @SerializedName("token")
    @Since(1.0)
    public String token;

    /**
     * Arguments come in a different order from the fields: token precedes userId, so the last two
     * positions are easy to swap.
     */
    public CheckMasterPassEndUserRequest(String clientId, String dateTime, String referenceNo, String sendSms, String sendSmsLanguage, String token, String userId) {
        this.clientId = clientId;
        this.sendSms = sendSms;
        this.dateTime = dateTime;
        this.referenceNo = referenceNo;
        this.sendSmsLanguage = sendSmsLanguage;
        this.userId = userId;
        this.token = token;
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

            // The fault Token overrides the body Token only when it is nonempty; with both absent
            // or empty the token is "".
            rsToken = (requestBodyReader.has("Token") && (!requestBodyReader.getString("Token").equals(""))) ? requestBodyReader.getString("Token") : "";
            if (responseReader.has("Token") && (!responseReader.getString("Token").equals(""))) {
                rsToken = responseReader.getString("Token");
            }

            rsErrCode = responseReader.getString("ResponseCode");
            rsErrMsg = responseReader.getString("ResponseDesc");

            MfsResponse mfsResponse = new MfsResponse();

            if (responseReader.has("RefNo") && (!responseReader.getString("RefNo").equals(""))) {
                mfsResponse.setTransactionId(responseReader.getString("RefNo"));
            }

            // Placed after the fault check, so any body RefNo key overrides, empty or not.
            if (requestBodyReader.has("RefNo")) {
                mfsResponse.setTransactionId(requestBodyReader.getString("RefNo"));
            }

            if (rsErrCode.length() > 0) {
                mfsResponse.setResponseCode(rsErrCode);
                mfsResponse.setResult(false);
            } else {
                // Card status is set only on success, and an absent AccountStatus gives "". A
                // failed reply never sets it here.
                mfsResponse.setCardStatus(requestBodyReader.has("AccountStatus") ? requestBodyReader.getString("AccountStatus") : "");
                mfsResponse.setResult(true);
                mfsResponse.setResponseCode("NONE");
            }

            mfsResponse.setToken(rsToken);
            mfsResponse.setResponseDescription(rsErrMsg);

            return mfsResponse;

        } catch (JSONException e) {
            // Also reached when adapterResponse is not valid JSON, because the JSONObject
            // constructor throws JSONException.
            MfsResponse mfsResponse = new MfsResponse();
            mfsResponse.setResult(false);
            mfsResponse.setResponseCode("1000");
            mfsResponse.setResponseDescription("Server error");
            return mfsResponse;
        }
    }
}
