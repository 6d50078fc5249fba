/*
 * Holds the fields of a code-verification request, serialized by Gson under the SerializedName
 * keys, and maps the service's JSON reply to an MfsResponse. Parsing requires both
 * Data.Body.Response.Result and Data.Body.Fault.Detail.ServiceFaultDetail. It merges the token and
 * reference number from those two branches, copies any 3-D URLs present, and reports failure
 * whenever ResponseCode is non-empty. Any JSON error becomes a fixed failure response rather than
 * an exception.
 */
package app.mfs.request;

import annotation.ApiVersion;
import com.google.gson.annotations.SerializedName;

import com.beldevex.common.MfsResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpVerifyRequest {


	@ApiVersion(value = 1)
	@SerializedName(value = "clientId")
	public String ClientID;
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
	@SerializedName(value = "sendSmsLanguage")
	public String SendSmsLanguage;
	@ApiVersion(value = 1)
	@SerializedName(value = "validationRefNo")
	public String ValidationRefNo;
	@ApiVersion(value = 1)
	@SerializedName(value = "validationCode")
	public String ValidationCode;
	
	
	/**
	 * ValidationCode comes before ValidationRefNo here, the reverse of the field order, so
	 * positional callers must follow this signature.
	 */
	public OtpVerifyRequest(String ClientID,String DateTime, String ReferenceNo,
							String SendSms,String SendSmsLanguage, String ValidationCode,
							String TokenValue,String ValidationRefNo ) {   
		
		this.ClientID = ClientID;
		this.SendSms = SendSms;
		this.DateTime = DateTime;
		this.ReferenceNo = ReferenceNo;
		this.SendSmsLanguage = SendSmsLanguage;
		this.ValidationRefNo = ValidationRefNo; 
		this.ValidationCode = ValidationCode;
		
	} 

	public MfsResponse parseResponse(String response) {   
			
			
			try {    
				JSONObject jsonObject = new JSONObject(response);
				JSONObject transactionHeader = jsonObject.getJSONObject("Data").getJSONObject("Body").getJSONObject("Response")
						.getJSONObject("Result").getJSONObject("TransactionHeader");
				JSONObject transactionBody = jsonObject.getJSONObject("Data").getJSONObject("Body").getJSONObject("Response")
						.getJSONObject("Result").getJSONObject("TransactionBody");
				JSONObject serviceFaultDetail = jsonObject.getJSONObject("Data").getJSONObject("Body").getJSONObject("Fault")
						.getJSONObject("Detail").getJSONObject("ServiceFaultDetail"); 
				
				// The token comes from TransactionBody only if non-empty, and a non-empty
				// ServiceFaultDetail token replaces it afterwards; body A with fault B yields B.
				String token = "";
				if (transactionBody.has("Token")) {
					if (!transactionBody.getString("Token").equals("")) {
						token = transactionBody.getString("Token");
	
					}
				}
				// required fields; throw if missing
				transactionHeader.getString("RequestDateTime"); 
				transactionHeader.getString("ResponseDatetime");
				if (serviceFaultDetail.has("Token")) {
					if (!serviceFaultDetail.getString("Token").equals("")) {
						token = serviceFaultDetail.getString("Token");
					}
				} 
				MfsResponse myResponse = new MfsResponse();
				
				// TransactionId takes a non-empty fault RefNo, then any RefNo key in
				// TransactionBody, even an empty one, replaces it.
				if (serviceFaultDetail.has("RefNo")) { 
					if (!serviceFaultDetail.getString("RefNo").equals("")) {
						myResponse.setTransactionId(serviceFaultDetail.getString("RefNo"));
					}
				}
				if (transactionBody.has("RefNo")) {
					myResponse.setTransactionId(transactionBody.getString("RefNo")); 
				}
				// Each of the three 3-D URLs is copied only when its key exists in
				// ServiceFaultDetail; an absent key leaves that MfsResponse field unset.
				if (serviceFaultDetail.has("Url3D")) {
					myResponse.setUrl3d(serviceFaultDetail.getString("Url3D")); 
				}
				if (serviceFaultDetail.has("Url3DError")) {
					myResponse.setUrl3dError(serviceFaultDetail.getString("Url3DError")); 
				}
				if (serviceFaultDetail.has("Url3DSuccess")) {
					myResponse.setUrl3dSuccess(serviceFaultDetail.getString("Url3DSuccess")); 
				}
				
				// These required reads come after the optional fields are copied. A reply without
				// ResponseCode or ResponseDesc therefore fails as a whole, because the catch block
				// builds a new response and the partly filled one is dropped.
				String ResponseCode = serviceFaultDetail.getString("ResponseCode");
				String ResponseDesc = serviceFaultDetail.getString("ResponseDesc");
				
				// Example: ResponseCode "E1" gives result false and code E1, while ResponseCode ""
				// gives result true and code NONE.
				if(ResponseCode.length()>0){
					myResponse.setResponseCode(ResponseCode);
					myResponse.setResult(false);
				}else{
					myResponse.setResponseCode("NONE");
					myResponse.setResult(true);
				}
				
				myResponse.setToken(token);
				myResponse.setResponseDescription(ResponseDesc);
				
				return myResponse;
	
			} catch (JSONException e) {
				// Any JSONException yields result false, code 1000 and a generic description,
				// without the token, transaction id or URLs.
				MfsResponse myResponse = new MfsResponse();
				myResponse.setResult(false);
				myResponse.setResponseCode("1000");
				myResponse.setResponseDescription("Server error");
				
				
				return myResponse;
			} 
		
			
			
	}
	
}
