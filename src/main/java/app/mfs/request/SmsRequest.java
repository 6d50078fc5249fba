/*
 * Holds the fields of an SMS request for Gson serialization and converts the server's JSON reply
 * into an MfsResponse. parseSmsResponse reads the Data.Body envelope, which must contain both
 * Response.Result and Fault.Detail.ServiceFaultDetail. It picks a token from either section and
 * sets success only when ResponseCode is empty. Any JSON error becomes a code 1000 failure.
 */
package app.mfs.request;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;
import com.beldevex.common.MfsResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsRequest {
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

    @SerializedName("msisdn")
    @Since(1.0)
    public String msisdn;

    /**
     * uniqueRef is stored as referenceNo. The other arguments map to fields of the same name,
     * though in a different order from their declaration.
     */
    public SmsRequest(String clientId, String dateTime, String uniqueRef, String sendSms,
                      String sendSmsLanguage, String token, String msisdn) {
        this.clientId = clientId;
        this.sendSms = sendSms;
        this.dateTime = dateTime;
        this.referenceNo = uniqueRef;
        this.sendSmsLanguage = sendSmsLanguage;
        this.token = token;
        this.msisdn = msisdn;
    }

    /**
     * Missing required keys make the org.json getters throw JSONException, and the catch turns
     * that into a Server error response.
     */
    public MfsResponse parseSmsResponse(String responseString) {
        try {
            JSONObject jsonObject = new JSONObject(responseString);

            JSONObject transactionheader = jsonObject.getJSONObject("Data")
                    .getJSONObject("Body").getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionHeader");

            JSONObject transactionBody = jsonObject.getJSONObject("Data")
                    .getJSONObject("Body").getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionBody");

            JSONObject serviceFaultDetail = jsonObject.getJSONObject("Data")
                    .getJSONObject("Body").getJSONObject("Fault").getJSONObject("Detail").getJSONObject("ServiceFaultDetail");

            // Token is optional in both sections. The body value is taken first, and a non-empty
            // fault value checked afterwards replaces it: body B with fault F gives F, an empty
            // fault value keeps B, and neither gives an empty string.
            String loopbackToken = "";
            if (transactionBody.has("Token") && !transactionBody.getString("Token").equals("")) {
                loopbackToken = transactionBody.getString("Token");
            }
            String transReqDateTime = transactionheader.getString("RequestDateTime");
            String transRespDateTime = transactionheader.getString("ResponseDatetime");

            if (serviceFaultDetail.has("Token") && !serviceFaultDetail.getString("Token").equals("")) {
                loopbackToken = serviceFaultDetail.getString("Token");
            }
            String respCode = serviceFaultDetail.getString("ResponseCode");
            String respDesc = serviceFaultDetail.getString("ResponseDesc");

            MfsResponse mfsResponse = new MfsResponse();
            // A body RefNo is applied second, so it overrides a non-empty fault RefNo whenever the
            // key exists.
            if (serviceFaultDetail.has("RefNo") && !serviceFaultDetail.getString("RefNo").equals("")) {
                mfsResponse.setTransactionId(serviceFaultDetail.getString("RefNo"));
            }
            if (transactionBody.has("RefNo")) {
                mfsResponse.setTransactionId(transactionBody.getString("RefNo"));
            }

            if (serviceFaultDetail.has("Url3D")) {
                mfsResponse.setUrl3d(serviceFaultDetail.getString("Url3D"));
            }
            if (serviceFaultDetail.has("Url3DError")) {
                mfsResponse.setUrl3dError(serviceFaultDetail.getString("Url3DError"));
            }
            if (serviceFaultDetail.has("Url3DSuccess")) {
                mfsResponse.setUrl3dSuccess(serviceFaultDetail.getString("Url3DSuccess"));
            }

            // An empty ResponseCode means success and is reported as NONE with result true; any
            // other code is passed through with result false.
            if (respCode.length() > 0) {
                mfsResponse.setResponseCode(respCode);
                mfsResponse.setResult(false);
            } else {
                mfsResponse.setResponseCode("NONE");
                mfsResponse.setResult(true);
            }
            // Token and description are set after the branch, so both outcomes carry them.
            mfsResponse.setToken(loopbackToken);
            mfsResponse.setResponseDescription(respDesc);

            return mfsResponse;
        } catch (JSONException e) {
            // Falls back to code 1000, description Server error and result false, with no token or
            // transaction id.
            MfsResponse mfsResponse = new MfsResponse();
            mfsResponse.setResult(false);
            mfsResponse.setResponseCode("1000");
            mfsResponse.setResponseDescription("Server error");

            return mfsResponse;
        }
    }
}
