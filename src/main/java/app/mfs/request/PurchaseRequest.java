/*
 * Holds the fields of a purchase request and maps the service's JSON reply to an MfsResponse. The
 * fields range from credentials and card data to amount, order number and a map of extra
 * parameters, and Gson serializes them under the SerializedName keys. Three fields are not
 * constructor arguments; Utils supplies them when the object is built. Parsing needs more than the
 * two Data.Body branches: a top-level Result flag, a fault Token and TransactionBody.SmsNoti.Value
 * must all be present, or the fixed failure response with code 1000 is returned. A non-empty
 * TransactionBody token wins over the fault token.
 */
package app.mfs.request;

import annotation.ApiVersion;
import com.google.gson.annotations.SerializedName;

import com.beldevex.common.MfsResponse;
import com.beldevex.mastercard.db.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseRequest {

	@ApiVersion(value = 1)
	@SerializedName(value = "token")
	public String Token;
	@ApiVersion(value = 1)
	@SerializedName(value = "clientId")
	public String ClientID;
	@ApiVersion(value = 1)
	@SerializedName(value = "userId")
	public String UserID;
	@ApiVersion(value = 1)
	@SerializedName(value = "password")
	public String Password;
	@ApiVersion(value = 1)
	@SerializedName(value = "encPassword")
	public String EncPassword;
	@ApiVersion(value = 1)
	@SerializedName(value = "sendSms")
	public String SendSms;
	@ApiVersion(value = 1)
	@SerializedName(value = "dateTime")
	public String DateTime; 
	@ApiVersion(value = 1)
	@SerializedName(value = "referenceNo")
	public String ReferenceNo;
	@ApiVersion(value = 1)
	@SerializedName(value = "sendSmsMerchant")
	public String SendSmsMerchant;
	@ApiVersion(value = 1)
	@SerializedName(value = "clientIp")
	public String ClientIp;
	@ApiVersion(value = 1)
	@SerializedName(value = "encCPin")
	public String EncCPin;
	@ApiVersion(value = 1)
	@SerializedName(value = "aav")
	public String Aav;
	@ApiVersion(value = 1)
	@SerializedName(value = "listAccountName")
	public String ListAccountName;
	@ApiVersion(value = 1)
	@SerializedName(value = "amount")
	public String Amount;
	@ApiVersion(value = 1)
	@SerializedName(value = "sendSmsLanguage")
	public String SendSmsLanguage;
	@ApiVersion(value = 1)
	@SerializedName(value = "msisdn")
	public String Msisdn;
	@ApiVersion(value = 1)
	@SerializedName(value = "orderNo")
	public String OrderNo;
	@ApiVersion(value = 1)
	@SerializedName(value = "macroMerchantId")
	public String MacroMerchantID;
	@ApiVersion(value = 34.4)
	@SerializedName(value = "cvc")
	public String Cvc;

	/**
	 * The field is written under the key installmentCount despite its Java name. As a primitive
	 * int it is always written and never null.
	 */
	@SerializedName(value = "installmentCount")
	@ApiVersion(value = 37)
	public int advanceInstallment;

	@SerializedName(value = "rewardName")
	@ApiVersion(value = 37)
	public String rewardName;

	@SerializedName(value = "rewardValue")
	@ApiVersion(value = 37)
	public String rewardValue;
	
	/**
	 * Only the reference is stored, not a copy, so changes the caller makes to the map later show
	 * up when this request is serialized.
	 */
	@ApiVersion(value = 40)
	@SerializedName(value = "additionalParams")
	public HashMap<String, Object> mAdditionalParams;

	/**
	 * Token comes first and the credentials come late in this list, unlike the field order, so
	 * positional callers must match this signature exactly.
	 */
	public PurchaseRequest(String Token, String ClientID, String DateTime, String ReferenceNo, String SendSms,
                           String SendSmsLanguage, String ClientIp, String ListAccountName, String Amount,
                           String SendSmsMerchant, String UserID, String Password, String EncPassword,
                           String EncCPin, String Aav, String Msisdn, String OrderNo, String MacroMerchantID,
                           String Cvc, HashMap<String, Object> additionalParams) {
		this.Token = Token;
		this.ClientID = ClientID;
		this.UserID = UserID;
		this.Password = Password;
		this.EncPassword = EncPassword;
		this.SendSms = SendSms;
		this.DateTime = DateTime;
		this.ReferenceNo = ReferenceNo;
		this.SendSmsMerchant = SendSmsMerchant;
		this.ClientIp = ClientIp;
		this.EncCPin = EncCPin;
		this.Aav = Aav;
		this.ListAccountName = ListAccountName;
		this.Amount = Amount;
		this.SendSmsLanguage = SendSmsLanguage;
		this.Msisdn = Msisdn;
		this.OrderNo = OrderNo;
		this.MacroMerchantID = MacroMerchantID;
		this.Cvc = Cvc;
		this.mAdditionalParams = additionalParams;

		// These three values come from Utils when the constructor runs. A request built earlier
		// keeps what Utils returned at that moment and does not pick up later values.
		this.advanceInstallment = Utils.getLastPurchaseInstallmentCount();
		this.rewardName = Utils.getLastPurchaseRewardName();
		this.rewardValue = Utils.getLastPurchaseRewardValue();
	}

	public MfsResponse parseResponse(String response) {
		try {
			// Result is read before the Data tree and its value is discarded. A reply whose Result
			// is missing or not readable as a boolean goes straight to the failure branch.
			JSONObject jsonObject = new JSONObject(response);
			// required field; throws if missing
			jsonObject.getBoolean("Result");
			JSONObject transactionHeader = jsonObject.getJSONObject("Data").getJSONObject("Body").getJSONObject("Response")
					.getJSONObject("Result").getJSONObject("TransactionHeader");
			JSONObject transactionBody = jsonObject.getJSONObject("Data").getJSONObject("Body").getJSONObject("Response")
					.getJSONObject("Result").getJSONObject("TransactionBody");
			JSONObject serviceFaultDetail = jsonObject.getJSONObject("Data").getJSONObject("Body").getJSONObject("Fault")
					.getJSONObject("Detail").getJSONObject("ServiceFaultDetail");
			// required fields; throw if missing
			transactionHeader.getString("RequestDateTime");
			transactionHeader.getString("ResponseDatetime");
			String ResponseCode = serviceFaultDetail.getString("ResponseCode");
			String ResponseDesc = serviceFaultDetail.getString("ResponseDesc");
			
			// Unlike the optional keys below, the fault Token has no has() check, so a reply
			// without it fails with code 1000 even when everything else is present.
			String Token = serviceFaultDetail.getString("Token");
			MfsResponse myResponse = new MfsResponse();
			
			// A non-empty fault RefNo is stored first, but any RefNo key in TransactionBody
			// replaces it, including an empty one.
			if (serviceFaultDetail.has("RefNo")) {
				if (!serviceFaultDetail.getString("RefNo").equals("")) {
					myResponse.setTransactionId(serviceFaultDetail.getString("RefNo"));
				}
			}
			if (transactionBody.has("RefNo")) {
				myResponse.setTransactionId(transactionBody.getString("RefNo"));

			}
			// The 3-D URLs are copied only when their keys exist; absent keys leave those
			// MfsResponse fields unset.
			if (serviceFaultDetail.has("Url3D")) {
				myResponse.setUrl3d(serviceFaultDetail.getString("Url3D"));
			}
			if (serviceFaultDetail.has("Url3DError")) {
				myResponse.setUrl3dError(serviceFaultDetail.getString("Url3DError"));
			}
			if (serviceFaultDetail.has("Url3DSuccess")) {
				myResponse.setUrl3dSuccess(serviceFaultDetail.getString("Url3DSuccess"));
			}
			// A non-empty TransactionBody token replaces the fault token read above, so fault A
			// with body B gives B, and fault A with body "" keeps A.
			if (transactionBody.has("Token")) {
				if (!transactionBody.getString("Token").equals("")) {
					Token = transactionBody.getString("Token");

				}
			}
			// SmsNoti and its Value must exist in TransactionBody on every reply, whether or not
			// ResponseCode reports a failure. Without them parsing falls to the catch block.
			JSONObject jsonSmsNoti = transactionBody.getJSONObject("SmsNoti");
			String NotiContent = jsonSmsNoti.getString("Value");
					
			myResponse.setToken(Token);						
			
			// A non-empty ResponseCode means failure with that code; an empty one means success
			// with code NONE. Example: code "" gives result true and code NONE.
			if(ResponseCode.length()>0){
				myResponse.setResponseCode(ResponseCode);
				myResponse.setResult(false);
				myResponse.setToken(Token);
				myResponse.setResponseDescription(NotiContent);
				
			}else{
				myResponse.setResponseCode("NONE");
				myResponse.setResult(true);
				
			}
			myResponse.setResponseDescription(ResponseDesc);
			
			return myResponse;

		} catch (JSONException e) {
			// Any JSONException, including a missing Result, fault Token or SmsNoti, yields result
			// false, code 1000 and a generic description.
			MfsResponse myResponse = new MfsResponse();
			myResponse.setResult(false);
			myResponse.setResponseCode("1000");
			myResponse.setResponseDescription("Server error");


			return myResponse;
		}

	}

}
