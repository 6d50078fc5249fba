/*
 * Holds the fields of an add-card request for Gson to serialize, and turns the adapter's JSON
 * reply into an MfsResponse. parseResponse reads two fixed paths under Data.Body: Response.Result
 * (header and body) and Fault.Detail.ServiceFaultDetail. Both paths must exist, so a missing
 * object or required string throws JSONException and yields the fixed failure with code 1000.
 * Values present in both branches are merged by a fixed precedence, and an empty ResponseCode
 * marks success.
 */
package app.mfs.request;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;
import com.beldevex.common.MfsResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCardToMasterPassRequest {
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
    @SerializedName("token")
    @Since(1.0)
    public String token;
    @Since(1.0)
    @SerializedName("msisdn")
    public String msisdn;
    @SerializedName("cardAliasName")
    @Since(1.0)
    public String cardAliasName;


    /**
     * Argument order differs from field order: sendSms comes fourth, after referenceNo, so callers
     * must pass values in the order the signature lists them.
     */
    public AddCardToMasterPassRequest(String clientId, String dateTime, String referenceNo, String sendSms, String sendSmsLanguage, String token, String msisdn, String cardAliasName) {
        this.clientId = clientId;
        this.sendSms = sendSms;
        this.dateTime = dateTime;
        this.referenceNo = referenceNo;
        this.sendSmsLanguage = sendSmsLanguage;
        this.token = token;
        this.msisdn = msisdn;
        this.cardAliasName = cardAliasName;
    }

    public MfsResponse parseResponse(String response) {
        String rsToken = "", rsErrMsg = "", rsErrCode = "";
        try {
            JSONObject reader = new JSONObject(response);
            JSONObject requestHeaderReader = reader.getJSONObject("Data").getJSONObject("Body").getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionHeader");
            JSONObject requestBodyReader = reader.getJSONObject("Data").getJSONObject("Body").getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionBody");
            // The fault detail is required in every reply, including successful ones, because its
            // ResponseCode decides the result.
            JSONObject responseReader = reader.getJSONObject("Data").getJSONObject("Body").getJSONObject("Fault").getJSONObject("Detail").getJSONObject("ServiceFaultDetail");
            // Both timestamps must be present; a missing one ends in the error response.
            requestHeaderReader.getString("RequestDateTime");
            requestHeaderReader.getString("ResponseDatetime");

            // A nonempty body Token is taken first, then a nonempty fault Token replaces it. For
            // example, body "A" with fault "B" gives "B", and fault "" keeps "A".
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

            // This runs after the fault RefNo check, so a body RefNo wins whenever the key exists,
            // even when its value is empty and erases a fault RefNo.
            if (requestBodyReader.has("RefNo")) {
                mfsResponse.setTransactionId(requestBodyReader.getString("RefNo"));
            }

            // ResponseCode "05" gives result false with code "05"; "" gives result true with code
            // "NONE".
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
        } catch (JSONException ex) {
            // Malformed JSON also lands here, since the JSONObject constructor throws the same
            // exception.
            MfsResponse mfsResponse = new MfsResponse();
            mfsResponse.setResult(false);
            mfsResponse.setResponseCode("1000");
            mfsResponse.setResponseDescription("Server error");
            return mfsResponse;
        }
    }
}
