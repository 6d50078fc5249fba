/*
 * Holds the fields of a delink request as public strings, keyed for Gson by their @SerializedName
 * values, and turns the server's JSON reply into an MfsResponse. The constructor copies its
 * arguments into the fields. parseDelinkResponse reads a fixed envelope in which Data.Body holds
 * both a Response.Result section (TransactionHeader and TransactionBody) and a
 * Fault.Detail.ServiceFaultDetail section. Success or failure is decided only by whether
 * ServiceFaultDetail.ResponseCode is empty. Any JSON error while reading the envelope becomes a
 * generic failure response instead of being thrown.
 */
package app.mfs.request;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;
import com.beldevex.common.MfsResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class CardDelinkRequest {
    @SerializedName("token")
    @Since(1.0)
    public String token;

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

    @SerializedName("clientIp")
    @Since(1.0)
    public String clientIp;

    @SerializedName("msisdn")
    @Since(1.0)
    public String msisdn;

    @SerializedName("cvv")
    @Since(1.0)
    public String cvv;

    @SerializedName("actionType")
    @Since(1.0)
    public String actionType;

    @SerializedName("mobileAccountConfig")
    @Since(1.0)
    public String mobileAccountConfig;

    @SerializedName("identityVerificationFlag")
    @Since(1.0)
    public String identityVerificationFlag;

    @SerializedName("timeZone")
    @Since(1.0)
    public String timeZone;

    @SerializedName("uiChannelType")
    @Since(1.0)
    public String uiChannelType;

    @SerializedName("mmrpConfig")
    @Since(1.0)
    public String mmrpConfig;

    @SerializedName("eActionType")
    @Since(1.0)
    public String eActionType;

    @SerializedName("rtaPan")
    @Since(1.0)
    public String rtaPan;

    @SerializedName("cardTypeFlag")
    @Since(1.0)
    public String cardTypeFlag;

    @SerializedName("expiryDate")
    @Since(1.0)
    public String expiryDate;

    @SerializedName("accountAliasName")
    @Since(1.0)
    public String accountAliasName;

    @SerializedName("cpinFlag")
    @Since(1.0)
    public String cpinFlag;

    @SerializedName("defaultAccount")
    @Since(1.0)
    public String defaultAccount;

    @SerializedName("delinkReason")
    @Since(1.0)
    public String delinkReason;

    @SerializedName("cardHolderName")
    @Since(1.0)
    public String cardHolderName;


    /**
     * The argument order differs from the field order, so callers must match arguments by position
     * against this signature; uniqueRef is stored as referenceNo.
     */
    public CardDelinkRequest(String token, String clientId, String dateTime, String uniqueRef, String sendSms,
                             String sendSmsLanguage, String clientIp, String msisdn, String actionType,
                             String mobileAccountConfig, String identityVerificationFlag, String timeZone,
                             String eActionType, String rtaPan,
                             String expiryDate, String cvv, String accountAliasName, String delinkReason,
                             String cardTypeFlag, String defaultAccount, String uiChannelType,
                             String mmrpConfig, String cardHolderName, String cpinFlag) {
        this.token = token;
        this.clientId = clientId;
        this.sendSms = sendSms;
        this.dateTime = dateTime;
        this.referenceNo = uniqueRef;
        this.sendSmsLanguage = sendSmsLanguage;
        this.clientIp = clientIp;
        this.msisdn = msisdn;
        this.cvv = cvv;
        this.actionType = actionType;
        this.mobileAccountConfig = mobileAccountConfig;
        this.identityVerificationFlag = identityVerificationFlag;
        this.timeZone = timeZone;
        this.uiChannelType = uiChannelType;
        this.mmrpConfig = mmrpConfig;
        this.eActionType = eActionType;
        this.rtaPan = rtaPan;
        this.cardTypeFlag = cardTypeFlag;
        this.expiryDate = expiryDate;
        this.accountAliasName = accountAliasName;
        this.cpinFlag = "Y";
        this.defaultAccount = defaultAccount;
        this.delinkReason = delinkReason;
        this.cardHolderName = cardHolderName;
    }

    /**
     * Every getJSONObject and getString call below throws JSONException when its key is missing,
     * so a reply lacking any required node ends in the catch block with code 1000 and result
     * false.
     */
    public MfsResponse parseDelinkResponse(String responseString) {
        try {
            JSONObject jsonObject = new JSONObject(responseString);

            // Both the Response branch and the Fault branch must be present even on success,
            // because both are read before any check is made.
            JSONObject transactionheader = jsonObject.getJSONObject("Data")
                    .getJSONObject("Body").getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionHeader");

            JSONObject transactionBody = jsonObject.getJSONObject("Data")
                    .getJSONObject("Body").getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionBody");

            JSONObject serviceFaultDetail = jsonObject.getJSONObject("Data")
                    .getJSONObject("Body").getJSONObject("Fault").getJSONObject("Detail").getJSONObject("ServiceFaultDetail");

            String transReqDateTime = transactionheader.getString("RequestDateTime");
            String transRespDateTime = transactionheader.getString("ResponseDatetime");

            // TransactionBody must contain SmsNoti with a Value string, or parsing fails.
            JSONObject smsNotiTransactionBody = transactionBody.getJSONObject("SmsNoti");
            String smsNotiValue = smsNotiTransactionBody.getString("Value");

            String respCode = serviceFaultDetail.getString("ResponseCode");
            String respDesc = serviceFaultDetail.getString("ResponseDesc");

            // Token is optional here and defaults to an empty string. It is copied into the
            // response only on the failure path.
            String loopbackToken = "";
            if (serviceFaultDetail.has("Token")) {
                loopbackToken = serviceFaultDetail.getString("Token");
            }

            MfsResponse mfsResponse = new MfsResponse();

            // A fault RefNo is used only when it is non-empty. A body RefNo is applied afterwards
            // whenever the key exists, so it wins: fault A1 with body R9 gives R9, and fault A1
            // with an empty body value gives an empty id.
            if (serviceFaultDetail.has("RefNo") && !serviceFaultDetail.getString("RefNo").equals("")) {
                mfsResponse.setTransactionId(serviceFaultDetail.getString("RefNo"));
            }
            if (transactionBody.has("RefNo")) {
                mfsResponse.setTransactionId(transactionBody.getString("RefNo"));
            }

            // The Url3D values are copied only when their keys are present; otherwise the response
            // fields are left untouched.
            if (serviceFaultDetail.has("Url3D")) {
                mfsResponse.setUrl3d(serviceFaultDetail.getString("Url3D"));
            }
            if (serviceFaultDetail.has("Url3DError")) {
                mfsResponse.setUrl3dError(serviceFaultDetail.getString("Url3DError"));
            }
            if (serviceFaultDetail.has("Url3DSuccess")) {
                mfsResponse.setUrl3dSuccess(serviceFaultDetail.getString("Url3DSuccess"));
            }

            // A non-empty ResponseCode marks failure and is passed through as is. An empty one
            // means success and is reported as the code NONE with result true.
            if (respCode.length() > 0) {
                mfsResponse.setResponseCode(respCode);
                mfsResponse.setResult(false);
                mfsResponse.setToken(loopbackToken);
                mfsResponse.setResponseDescription(smsNotiValue);
            } else {

                mfsResponse.setResponseCode("NONE");
                mfsResponse.setResult(true);
            }
            // ResponseDesc is written after the branch, so it is the description the caller
            // receives in both cases.
            mfsResponse.setResponseDescription(respDesc);

            return mfsResponse;
        } catch (JSONException e) {
            MfsResponse mfsResponse = new MfsResponse();
            mfsResponse.setResult(false);
            mfsResponse.setResponseCode("1000");
            mfsResponse.setResponseDescription("Server error");

            return mfsResponse;
        }
    }
}
