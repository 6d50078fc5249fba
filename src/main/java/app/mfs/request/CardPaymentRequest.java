/*
 * Holds the fields of a card payment request for Gson serialization and converts the server's JSON
 * reply into an MfsResponse. Most fields come straight from constructor arguments. The installment
 * count and the reward name and value are read from static Utils getters at construction time, so
 * Utils must already hold the intended values when the object is built. parsePaymentResponse
 * requires a top-level Result flag plus the Data.Body envelope with both Response.Result and
 * Fault.Detail.ServiceFaultDetail. It decides success only from whether ResponseCode is empty, and
 * JSON errors become a code 1000 failure instead of being thrown.
 */
package app.mfs.request;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;
import com.beldevex.common.MfsResponse;
import com.beldevex.mastercard.db.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CardPaymentRequest {
    @SerializedName("token")
    @Since(1.0)
    public String token;

    @SerializedName("clientId")
    @Since(1.0)
    public String clientId;

    @SerializedName("userId")
    @Since(1.0)
    public String userId;

    @SerializedName("password")
    @Since(1.0)
    public String password;

    @SerializedName("encPassword")
    @Since(1.0)
    public String encPassword;

    @SerializedName("sendSms")
    @Since(1.0)
    public String sendSms;

    @SerializedName("dateTime")
    @Since(1.0)
    public String dateTime;

    @SerializedName("referenceNo")
    @Since(1.0)
    public String referenceNo;

    @SerializedName("sendSmsMerchant")
    @Since(1.0)
    public String sendSmsMerchant;

    @SerializedName("clientIp")
    @Since(1.0)
    public String clientIp;

    @SerializedName("encCPin")
    @Since(1.0)
    public String encCPin;

    @SerializedName("aav")
    @Since(1.0)
    public String aav;

    @SerializedName("amount")
    @Since(1.0)
    public String amount;

    @SerializedName("macroMerchantId")
    @Since(1.0)
    public String macroMerchantId;

    @SerializedName("orderNo")
    @Since(1.0)
    public String orderNo;

    @SerializedName("sendSmsLanguage")
    @Since(1.0)
    public String sendSmsLanguage;

    @SerializedName("msisdn")
    @Since(1.0)
    public String msisdn;

    @SerializedName("rtaPan")
    @Since(1.0)
    public String rtaPan;

    @SerializedName("expiryDate")
    @Since(1.0)
    public String expiryDate;

    @SerializedName("cardHolderName")
    @Since(1.0)
    public String cardHolderName;

    @SerializedName("actionType")
    @Since(1.0)
    public String actionType;

    @SerializedName("cvc")
    @Since(1.0)
    public String cvc;

    @SerializedName("accountAliasName")
    @Since(1.0)
    public String accountAliasName;

    @SerializedName("additionalParams")
    @Since(37.0)
    public HashMap<String, Object> additionalParams;

    @SerializedName("installmentCount")
    @Since(37.0)
    public int installmentCount;

    @SerializedName("rewardName")
    @Since(37.0)
    public String rewardName;

    @SerializedName("rewardValue")
    @Since(37.0)
    public String rewardValue;

    /**
     * Argument order differs from field order, and some names change: enc_cpin becomes encCPin,
     * accountAlias becomes accountAliasName, and uniqueRef becomes referenceNo.
     */
    public CardPaymentRequest(String token, String clientId, String dateTime, String uniqueRef,
                              String sendSms, String sendSmsLanguage, String clientIp,
                              String amount, String macroMerchantId, String orderNo, String sendSmsMerchant,
                              String userId, String password, String encPassword, String enc_cpin,
                              String aav, String msisdn, String cvc, String rtaPan, String expiryDate,
                              String accountAlias, String cardHolderName, String actionType,
                              HashMap<String, Object> additionalParams) {
        this.token = token;
        this.clientId = clientId;
        this.userId = userId;
        this.password = password;
        this.encPassword = encPassword;
        this.sendSms = sendSms;
        this.dateTime = dateTime;
        this.referenceNo = uniqueRef;
        this.sendSmsMerchant = sendSmsMerchant;
        this.clientIp = clientIp;
        this.encCPin = enc_cpin;
        this.aav = aav;
        this.amount = amount;
        this.macroMerchantId = macroMerchantId;
        this.orderNo = orderNo;
        this.sendSmsLanguage = sendSmsLanguage;
        this.msisdn = msisdn;
        this.rtaPan = rtaPan;
        this.expiryDate = expiryDate;
        this.cardHolderName = cardHolderName;
        this.actionType = actionType;
        this.cvc = cvc;
        this.accountAliasName = accountAlias;
        this.additionalParams = additionalParams;

        // These three values come from Utils rather than from arguments, so they reflect whatever
        // Utils returns at the moment of construction.
        this.installmentCount = Utils.getLastPurchaseInstallmentCount();
        this.rewardName = Utils.getLastPurchaseRewardName();
        this.rewardValue = Utils.getLastPurchaseRewardValue();
    }

    /**
     * Each getJSONObject, getString and getBoolean call on a required key throws JSONException
     * when the key is absent, which sends the whole reply to the catch block.
     */
    public MfsResponse parsePaymentResponse(String responseString) {
        try {
            JSONObject jsonObject = new JSONObject(responseString);

            // The top-level Result must be present and readable as a boolean; otherwise parsing
            // fails with code 1000.
            Boolean result = jsonObject.getBoolean("Result");

            JSONObject transactionheader = jsonObject.getJSONObject("Data")
                    .getJSONObject("Body").getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionHeader");

            JSONObject transactionBody = jsonObject.getJSONObject("Data")
                    .getJSONObject("Body").getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionBody");

            JSONObject serviceFaultDetail = jsonObject.getJSONObject("Data")
                    .getJSONObject("Body").getJSONObject("Fault").getJSONObject("Detail").getJSONObject("ServiceFaultDetail");

            String transReqDateTime = transactionheader.getString("RequestDateTime");
            String transRespDateTime = transactionheader.getString("ResponseDatetime");

            String respCode = serviceFaultDetail.getString("ResponseCode");
            String respDesc = serviceFaultDetail.getString("ResponseDesc");

            // Unlike in the delink parser, Token in ServiceFaultDetail is required here. A
            // non-empty Token in TransactionBody replaces it: fault T1 with body T2 gives T2,
            // while fault T1 with an empty body value keeps T1.
            String loopbackToken = serviceFaultDetail.getString("Token");

            if (transactionBody.has("Token") && !transactionBody.getString("Token").equals("")) {
                loopbackToken = transactionBody.getString("Token");
            }

            // TransactionBody must contain SmsNoti with a Value string, or parsing fails.
            JSONObject smsNotiTransactionBody = transactionBody.getJSONObject("SmsNoti");
            String smsNotiValue = smsNotiTransactionBody.getString("Value");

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

            // The token is set before the branch so that both success and failure responses carry
            // it.
            mfsResponse.setToken(loopbackToken);
            // An empty ResponseCode is the only success signal, and it is reported as NONE with
            // result true.
            if (respCode.length() > 0) {
                mfsResponse.setResponseCode(respCode);
                mfsResponse.setResult(false);
                mfsResponse.setToken(loopbackToken);
                mfsResponse.setResponseDescription(smsNotiValue);

            } else {

                mfsResponse.setResponseCode("NONE");

                mfsResponse.setResult(true);
            }
            // ResponseDesc is written after the branch, so it is the description left on the
            // response in both cases.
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
