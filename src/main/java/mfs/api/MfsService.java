/*
 * Wraps each remote card, payment and user operation in a method that builds a request object,
 * serializes it to JSON with Gson, posts it through the injected HttpTransport to baseUrl plus "/"
 * plus an endpoint name, and passes the response text to that request object's own parse method.
 * Shared header values come from Utils each time a request is built: client ID, UTC time,
 * reference number, notification flag and language. Before a field goes into a request it may be
 * encrypted with CryptoUtil under one fixed public key and Base64-encoded, or it may be
 * URL-encoded. Inside each try-wrapped method, failures become an MfsResponse with result false
 * and an error code rather than an exception. deleteCard and registerCard both go through
 * registerOrDeleteCard, which chooses the endpoint from its description argument.
 */
package mfs.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.beldevex.common.MfsResponse;
import com.beldevex.mastercard.db.Utils;

import network.HttpTransport;

import crypto.Base64Encoder;
import crypto.CryptoUtil;

import app.mfs.request.AddCardToMasterPassRequest;
import app.mfs.request.CardDelinkRequest;
import app.mfs.request.CardListRequest;
import app.mfs.request.CardPaymentRequest;
import app.mfs.request.ChangeValueRequest;
import app.mfs.request.CheckMasterPassEndUserRequest;
import app.mfs.request.CompleteRegistrationRequest;
import app.mfs.request.DirectPurchaseRequest;
import app.mfs.request.ForgotPasswordRequest;
import app.mfs.request.OtpVerifyRequest;
import app.mfs.request.PurchaseRequest;
import app.mfs.request.SmsRequest;
import app.mfs.request.SmsValidationRequest;
import app.mfs.request.TokenSmsRequest;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;

import org.apache.http.client.HttpResponseException;

public class MfsService {

    /**
     * Sends every request. Its String result is handed straight to the matching request object's
     * parse method. The HttpResponseException and IOException subtypes it throws are what the
     * catch blocks classify.
     */
    HttpTransport transport;
    /**
     * Read on every call when the endpoint URL is built, so a change made through setBaseUrl
     * affects all later requests. A trailing slash here would give a double slash before the
     * endpoint name.
     */
    String baseUrl;
    /**
     * Computed once in the constructor. Only registerOrDeleteCard places it in a request.
     */
    String encodedKey;
    /**
     * One Gson instance with default settings is reused for every request. With these defaults,
     * null fields are left out of the JSON.
     */
    Gson gson;





    /**
     * Instantiate API class
     * @param baseUrl endpoint names are appended after a `/`
     * @param transport
     * @param key sent URL-encoded with card registration requests
     */
    public MfsService(String baseUrl, HttpTransport transport, String key) {

        this.transport = transport;
        this.baseUrl = baseUrl;
        gson = new GsonBuilder().create();
        // The one-argument URLEncoder.encode uses the platform default charset, so non-ASCII key
        // characters may encode differently across platforms. A null key throws
        // NullPointerException here, in the constructor.
        encodedKey = URLEncoder.encode(key);
}

    /**
     * Registers a card, or deletes it when description is "D"
     */

    private MfsResponse registerOrDeleteCard(String initiator, String msisdn,String macroMerchant,String language
    ,String referenceNum,String description,String transactionAmount,String veroRefNum,String vero2RefNum,
    String mDirSrvVer, String mDirFrameVer){

        try {
            // Only mDirSrvVer is URL-encoded with UTF-8; mDirFrameVer is sent as given. A null
            // mDirSrvVer throws NullPointerException here, which the last catch reports as
            // E_INTERNAL_ERROR.
            mDirSrvVer = URLEncoder.encode(mDirSrvVer,"utf-8");
            // Encoding with US-ASCII turns any non-ASCII character into '?' before encryption, so
            // such input cannot be recovered exactly on the other side.
            Charset asciiCharset = Charset.forName("US-ASCII");
            // Only a non-null, non-empty value is encrypted and replaced by the Base64 text of the
            // ciphertext. Null or "" goes into the request unchanged.
            if (vero2RefNum != null && !vero2RefNum.equalsIgnoreCase(""))
                vero2RefNum = Base64Encoder.encode(CryptoUtil.encrypt(
                        vero2RefNum.getBytes(asciiCharset), CryptoUtil.getPublicKey(
                                "9hnFOje6sFnFg9qaxOKSD/ydV+AIhegveghj3qxDzgY3TkWhQX2skHxsrArx3fHXFSGS/teh2SVcl7wn5CDgdCuV7TxTximV9Cy27tt7H73T5PSkqpNWUNqB52PKcHRpADL2pq9ygCzFA5TCr6XJRQqZDm+WmjhXHIvJ44ESXSvuw0ivkZ1zdP8Q3D4LQ2dWbOkprW6jI6R1pnfrQcILQtROguilPdUjNNknOU/K3wk=",
                                "Aw==")));


            // Arguments are positional. The header values come from Utils, the literals ("MWA",
            // "Y", "05", "6", "110010" and the others) are the same on every call, and encodedKey
            // from the constructor is added here. Any change to CardDelinkRequest's constructor
            // needs every slot checked against this call.
            CardDelinkRequest requestCard = new CardDelinkRequest( initiator , Utils.getClientID(), Utils.getCurrentDateTimeAsUtc(), Utils.getReferenceNo(),
                    Utils.getSMSNotificationFlag(), Utils.getLanguage(), "", msisdn, referenceNum, "MWA",  "Y", encodedKey, description, transactionAmount, veroRefNum, vero2RefNum, mDirSrvVer, mDirFrameVer,"05",
                    "Y","6","110010",macroMerchant, language);

                // The comparison is case-sensitive. For example, description "D" posts to baseUrl
                // + "/deleteCard", while "A", "d" or any other value posts to "/register". A null
                // description throws NullPointerException and ends as E_INTERNAL_ERROR.
                String requestName = description.equals("D") ? "deleteCard" : "register";
            String response = transport.send(baseUrl+"/"+requestName, gson.toJson(requestCard));
            // Both endpoints are parsed with parseDelinkResponse, so the register and delete
            // replies are expected to share one shape.
            return requestCard.parseDelinkResponse(response);

        } catch (HttpResponseException e) {
            // HttpResponseException is a subclass of IOException, so this catch must stay ahead of
            // the IOException catch. Otherwise the compiler rejects it as unreachable.
            MfsResponse res = new MfsResponse();
            res.setResponseDescription("Connection error");
            res.setResult(false);
            // For example, 404 gives E_HTTP_CLIENT_ERRORS and 503 gives E_HTTP_SERVER_ERRORS. Any
            // status outside 400–599, such as 302, leaves the response code unset while the result
            // is still false.
            if(e.getStatusCode()>=400 && e.getStatusCode()<500) {
                res.setResponseCode("E_HTTP_CLIENT_ERRORS");
            }else if(e.getStatusCode()>=500 && e.getStatusCode()<600) {
                res.setResponseCode("E_HTTP_SERVER_ERRORS");
            }

            return res;
        } catch (InterruptedIOException e) {
            // InterruptedIOException is the parent of SocketTimeoutException, so read and connect
            // timeouts land here. It must come before the broader IOException catch.
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_CONNECTION_TIMEOUT");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        }catch (IOException e) {
            // Any other I/O failure ends here, such as an unresolved host or a refused connection.
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNET_CONNECTION");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        } catch (Exception e){
            // This catches everything else, including NullPointerException from null arguments and
            // failures inside CryptoUtil. The stack trace goes to standard error, and the caller
            // sees E_INTERNAL_ERROR with the description "Error" instead of "Connection error".
            e.printStackTrace();
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNAL_ERROR");
            res.setResponseDescription("Error");
            res.setResult(false);
            return res;
        }
    }


    /**
     * Get list of accounts
     * @param referenceNo
     * @param macroMerchant
     * @return
     */
    public MfsResponse listManagement( String referenceNo,String macroMerchant){
        try {

            // macroMerchant fills the first slot and the list type is fixed to "ACCOUNT". Unlike
            // most methods, the reply is read with parseCardListResponse.
            CardListRequest cardListRequest=new CardListRequest( macroMerchant ,Utils.getClientID(), Utils.getCurrentDateTimeAsUtc(), Utils.getReferenceNo(),
                    Utils.getSMSNotificationFlag(), Utils.getLanguage(), "", referenceNo, "ACCOUNT");
                String response = transport.send(baseUrl+"/listManagement", gson.toJson(cardListRequest));
                return(cardListRequest.parseCardListResponse(response));

        } catch (HttpResponseException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseDescription("Connection error");
            res.setResult(false);
            // This follows the same status-range mapping as registerOrDeleteCard: statuses outside
            // 400–599 leave the code unset.
            if(e.getStatusCode()>=400 && e.getStatusCode()<500) {
                res.setResponseCode("E_HTTP_CLIENT_ERRORS");
            }else if(e.getStatusCode()>=500 && e.getStatusCode()<600) {
                res.setResponseCode("E_HTTP_SERVER_ERRORS");
            }

            return res;
        } catch (InterruptedIOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_CONNECTION_TIMEOUT");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        }catch (IOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNET_CONNECTION");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        } catch (Exception e){
            e.printStackTrace();
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNAL_ERROR");
            res.setResponseDescription("Error");
            res.setResult(false);
            return res;
        }
    }

    /**
     * Validate transaction
     * @param sendNotification
     * @param token
     * @param otp sent encrypted
     * @return
     */
    public MfsResponse validateTransaction(String sendNotification,String token, String otp){

        try {
            // The OTP is encrypted with no empty check, so "" is encrypted too. A null otp throws
            // NullPointerException and is reported as E_INTERNAL_ERROR.
            otp = Base64Encoder.encode(CryptoUtil.encrypt(
                    otp.getBytes(Charset.forName("US-ASCII")), CryptoUtil.getPublicKey(
                            "9hnFOje6sFnFg9qaxOKSD/ydV+AIhegveghj3qxDzgY3TkWhQX2skHxsrArx3fHXFSGS/teh2SVcl7wn5CDgdCuV7TxTximV9Cy27tt7H73T5PSkqpNWUNqB52PKcHRpADL2pq9ygCzFA5TCr6XJRQqZDm+WmjhXHIvJ44ESXSvuw0ivkZ1zdP8Q3D4LQ2dWbOkprW6jI6R1pnfrQcILQtROguilPdUjNNknOU/K3wk=",
                            "Aw==")));

            // The encrypted otp comes before sendNotification and token in the constructor, which
            // is not the order of this method's parameters.
            OtpVerifyRequest unauthenticatedRequest=new OtpVerifyRequest(Utils.getClientID(), Utils.getCurrentDateTimeAsUtc(), Utils.getReferenceNo(),
                    Utils.getSMSNotificationFlag(), Utils.getLanguage(),otp,sendNotification,token);

                String response = transport.send(baseUrl+"/validateTransaction", gson.toJson(unauthenticatedRequest));
            return(unauthenticatedRequest.parseResponse(response));

        } catch (HttpResponseException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseDescription("Connection error");
            res.setResult(false);
            // A rejected OTP that the server reports with a 4xx status shows up as
            // E_HTTP_CLIENT_ERRORS, not as a parsed server message.
            if(e.getStatusCode()>=400 && e.getStatusCode()<500) {
                res.setResponseCode("E_HTTP_CLIENT_ERRORS");
            }else if(e.getStatusCode()>=500 && e.getStatusCode()<600) {
                res.setResponseCode("E_HTTP_SERVER_ERRORS");
            }

            return res;
        } catch (InterruptedIOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_CONNECTION_TIMEOUT");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        }catch (IOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNET_CONNECTION");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        } catch (Exception e){
            e.printStackTrace();
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNAL_ERROR");
            res.setResponseDescription("Error");
            res.setResult(false);
            return res;
        }
    }

    /**
     * Forgot password
     * @param referenceNum
     * @param macroMerchant
     * @param veroRefNum sent encrypted when not empty
     * @param vero2RefNum
     * @return apiResult
     */
    public MfsResponse forgotPassword(String referenceNum, String macroMerchant, String veroRefNum ,String vero2RefNum) {
        try {

            Charset asciiCharset = Charset.forName("US-ASCII");
            // Only veroRefNum is encrypted here, and only when it is non-null and non-empty.
            // vero2RefNum is passed through as given.
            if (veroRefNum != null && !veroRefNum.equalsIgnoreCase(""))
                veroRefNum = Base64Encoder.encode(CryptoUtil.encrypt(
                        veroRefNum.getBytes(asciiCharset), CryptoUtil.getPublicKey(
                                "9hnFOje6sFnFg9qaxOKSD/ydV+AIhegveghj3qxDzgY3TkWhQX2skHxsrArx3fHXFSGS/teh2SVcl7wn5CDgdCuV7TxTximV9Cy27tt7H73T5PSkqpNWUNqB52PKcHRpADL2pq9ygCzFA5TCr6XJRQqZDm+WmjhXHIvJ44ESXSvuw0ivkZ1zdP8Q3D4LQ2dWbOkprW6jI6R1pnfrQcILQtROguilPdUjNNknOU/K3wk=",
                                "Aw==")));

            // referenceNum and macroMerchant follow the five Utils header values. The possibly
            // encrypted veroRefNum and the raw vero2RefNum come last.
            ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest(Utils.getClientID(), Utils.getCurrentDateTimeAsUtc(), Utils.getReferenceNo(),
                    Utils.getSMSNotificationFlag(), Utils.getLanguage(),referenceNum , macroMerchant, veroRefNum,vero2RefNum);
                String response = transport.send(baseUrl+"/forgotPassword", gson.toJson(forgotPasswordRequest));
                return forgotPasswordRequest.parseResponse(response);

        } catch (HttpResponseException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseDescription("Connection error");
            res.setResult(false);
            if(e.getStatusCode()>=400 && e.getStatusCode()<500) {
                res.setResponseCode("E_HTTP_CLIENT_ERRORS");
            }else if(e.getStatusCode()>=500 && e.getStatusCode()<600) {
                res.setResponseCode("E_HTTP_SERVER_ERRORS");
            }

            return res;
        } catch (InterruptedIOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_CONNECTION_TIMEOUT");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        }catch (IOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNET_CONNECTION");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        } catch (Exception e){
            e.printStackTrace();
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNAL_ERROR");
            res.setResponseDescription("Error");
            res.setResult(false);
            return res;
        }
    }

    /**
     * Update user
     * @param content
     * @param theNewValue
     * @param sendNotification
     * @param valueType
     * @param reference
     * @return
     */
    public MfsResponse updateUser(String content,String theNewValue,String sendNotification,String valueType,String reference){
        try {

            // The constructor order differs from this method's parameters: reference comes before
            // valueType, and sendNotification goes last. Callers must keep the method's own order.
            ChangeValueRequest changeValueRequest =new ChangeValueRequest(Utils.getClientID(),Utils.getCurrentDateTimeAsUtc(),Utils.getReferenceNo(),Utils.getSMSNotificationFlag(),Utils.getLanguage(),
                    content,theNewValue,reference,valueType,sendNotification);
                String  response = transport.send(baseUrl+"/updateUser", gson.toJson(changeValueRequest));
                return changeValueRequest.parseResponse(response);

        } catch (HttpResponseException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseDescription("Connection error");
            res.setResult(false);
            if(e.getStatusCode()>=400 && e.getStatusCode()<500) {
                res.setResponseCode("E_HTTP_CLIENT_ERRORS");
            }else if(e.getStatusCode()>=500 && e.getStatusCode()<600) {
                res.setResponseCode("E_HTTP_SERVER_ERRORS");
            }

            return res;
        } catch (InterruptedIOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_CONNECTION_TIMEOUT");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        }catch (IOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNET_CONNECTION");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        } catch (Exception e){
            e.printStackTrace();
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNAL_ERROR");
            res.setResponseDescription("Error");
            res.setResult(false);
            return res;
        }
    }

    public MfsResponse deleteCard(String description,String referenceNum,String macroMerchant,String language,String veroRefNum,String vero2RefNum){
        // Arguments map by position onto registerOrDeleteCard. description becomes initiator,
        // referenceNum becomes msisdn, "E" becomes referenceNum and "D" becomes description, so
        // the request goes to "/deleteCard". The three "" fill transactionAmount, veroRefNum and
        // vero2RefNum, so nothing is encrypted. This method's veroRefNum and vero2RefNum fill
        // mDirSrvVer and mDirFrameVer, and mDirSrvVer is then URL-encoded; a null veroRefNum there
        // ends as E_INTERNAL_ERROR.
        return registerOrDeleteCard( description , referenceNum, macroMerchant, language, "E",  "D", "", "", "", veroRefNum, vero2RefNum);
    }

    /**
     * Direct purchase
     * @param language sent encrypted
     * @param vero2RefNum sent encrypted when not empty
     * @return
     */
    public MfsResponse directPurchase(String referenceNum, String macroMerchant, String language , String veroRefNum,String vero2RefNum,String message,String appId) {
        try {
            Charset asciiCharset = Charset.forName("US-ASCII");

            // language is encrypted with no empty check, unlike vero2RefNum below. A null language
            // ends as E_INTERNAL_ERROR.
            language = Base64Encoder.encode(CryptoUtil.encrypt(
                    language.getBytes(asciiCharset), CryptoUtil.getPublicKey(
                            "9hnFOje6sFnFg9qaxOKSD/ydV+AIhegveghj3qxDzgY3TkWhQX2skHxsrArx3fHXFSGS/teh2SVcl7wn5CDgdCuV7TxTximV9Cy27tt7H73T5PSkqpNWUNqB52PKcHRpADL2pq9ygCzFA5TCr6XJRQqZDm+WmjhXHIvJ44ESXSvuw0ivkZ1zdP8Q3D4LQ2dWbOkprW6jI6R1pnfrQcILQtROguilPdUjNNknOU/K3wk=",
                            "Aw==")));

            if (vero2RefNum != null && !vero2RefNum.equalsIgnoreCase(""))
                vero2RefNum = Base64Encoder.encode(CryptoUtil.encrypt(
                        vero2RefNum.getBytes(asciiCharset), CryptoUtil.getPublicKey(
                                "9hnFOje6sFnFg9qaxOKSD/ydV+AIhegveghj3qxDzgY3TkWhQX2skHxsrArx3fHXFSGS/teh2SVcl7wn5CDgdCuV7TxTximV9Cy27tt7H73T5PSkqpNWUNqB52PKcHRpADL2pq9ygCzFA5TCr6XJRQqZDm+WmjhXHIvJ44ESXSvuw0ivkZ1zdP8Q3D4LQ2dWbOkprW6jI6R1pnfrQcILQtROguilPdUjNNknOU/K3wk=",
                                "Aw==")));

            // This map from Utils is added to the request. Gson writes a HashMap as a nested JSON
            // object, and its values are serialized by their runtime types.
            HashMap<String, Object> appIdData = Utils.getAdditionalParameters();
            // The notification flag is fixed to "N" rather than read from
            // Utils.getSMSNotificationFlag(). The macro merchant ID from Utils is sent next to the
            // macroMerchant argument.
            DirectPurchaseRequest directPurchaseRequest = new DirectPurchaseRequest(Utils.getClientID(), Utils.getCurrentDateTimeAsUtc(), Utils.getReferenceNo(),
                    "N",Utils.getLanguage(),"", referenceNum, macroMerchant, language, veroRefNum,vero2RefNum , message, appId , Utils.getMacroMerchantId(),appIdData);
                String response = transport.send(baseUrl+"/directPurchase", gson.toJson(directPurchaseRequest));
                return directPurchaseRequest.parseResponse(response);

        } catch (HttpResponseException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseDescription("Connection error");
            res.setResult(false);
            if(e.getStatusCode()>=400 && e.getStatusCode()<500) {
                res.setResponseCode("E_HTTP_CLIENT_ERRORS");
            }else if(e.getStatusCode()>=500 && e.getStatusCode()<600) {
                res.setResponseCode("E_HTTP_SERVER_ERRORS");
            }

            return res;
        } catch (InterruptedIOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_CONNECTION_TIMEOUT");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        }catch (IOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNET_CONNECTION");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        } catch (Exception e){
            e.printStackTrace();
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNAL_ERROR");
            res.setResponseDescription("Error");
            res.setResult(false);
            return res;
        }
    }

    /**
     * Register card
     * @param vero2RefNum sent encrypted
     */
    public MfsResponse registerCard(String referenceNum,String macroMerchant,String language,String veroRefNum,
                                    String vero2RefNum,String message,String appId,String providerId){
        // This call sits outside any try, so an exception from encrypting vero2RefNum, including
        // NullPointerException for a null value, reaches the caller instead of becoming an
        // MfsResponse. Arguments map by position: referenceNum becomes initiator, macroMerchant
        // becomes msisdn, language becomes macroMerchant, veroRefNum becomes language, and the two
        // "A" become referenceNum and description, which selects "/register". The encrypted
        // vero2RefNum becomes transactionAmount, message becomes veroRefNum, and appId becomes
        // vero2RefNum and is encrypted there when non-empty. providerId becomes mDirSrvVer and is
        // URL-encoded.
        return registerOrDeleteCard( referenceNum , macroMerchant,  language , veroRefNum,"A", "A" ,
                Base64Encoder.encode(CryptoUtil.encrypt(
                        vero2RefNum.getBytes(Charset.forName("US-ASCII")), CryptoUtil.getPublicKey(
                                "9hnFOje6sFnFg9qaxOKSD/ydV+AIhegveghj3qxDzgY3TkWhQX2skHxsrArx3fHXFSGS/teh2SVcl7wn5CDgdCuV7TxTximV9Cy27tt7H73T5PSkqpNWUNqB52PKcHRpADL2pq9ygCzFA5TCr6XJRQqZDm+WmjhXHIvJ44ESXSvuw0ivkZ1zdP8Q3D4LQ2dWbOkprW6jI6R1pnfrQcILQtROguilPdUjNNknOU/K3wk=",
                                "Aw=="))), message, appId, providerId, "");
    }

    /**
     * card payment
     * @param vero2VndRef sent encrypted when not empty
     * @param appId sent encrypted
     * @param message sent URL-encoded
     */
    public MfsResponse purchaseAndRegister(String referenceNum,String macroMerchant,String veroRefNum,String veroServiceRef,
                                           String vero2RefNum,String vero2VndRef,String appId,String providerId,String message,String vendormodId){
        try {
            // These extra parameters are fetched before any encoding, so an exception from Utils
            // here also ends in the catch blocks below.
            HashMap<String, Object> appIdData = Utils.getAdditionalParameters();
            Charset asciiCharset = Charset.forName("US-ASCII");

            // appId is encrypted with no empty check. A null appId throws NullPointerException and
            // is reported as E_INTERNAL_ERROR before message is touched.
            appId = Base64Encoder.encode(CryptoUtil.encrypt(
                    appId.getBytes(asciiCharset), CryptoUtil.getPublicKey(
                            "9hnFOje6sFnFg9qaxOKSD/ydV+AIhegveghj3qxDzgY3TkWhQX2skHxsrArx3fHXFSGS/teh2SVcl7wn5CDgdCuV7TxTximV9Cy27tt7H73T5PSkqpNWUNqB52PKcHRpADL2pq9ygCzFA5TCr6XJRQqZDm+WmjhXHIvJ44ESXSvuw0ivkZ1zdP8Q3D4LQ2dWbOkprW6jI6R1pnfrQcILQtROguilPdUjNNknOU/K3wk=",
                            "Aw==")));

            // message is URL-encoded as UTF-8 and then JSON-escaped by Gson. For example, "a b&c"
            // is sent as "a+b%26c".
            message = URLEncoder.encode(message, "utf-8");


            // Only vero2VndRef is conditionally encrypted here. vero2RefNum goes into the request
            // as given.
            if (vero2VndRef != null && !vero2VndRef.equalsIgnoreCase(""))
                vero2VndRef = Base64Encoder.encode(CryptoUtil.encrypt(
                        vero2VndRef.getBytes(asciiCharset), CryptoUtil.getPublicKey(
                                "9hnFOje6sFnFg9qaxOKSD/ydV+AIhegveghj3qxDzgY3TkWhQX2skHxsrArx3fHXFSGS/teh2SVcl7wn5CDgdCuV7TxTximV9Cy27tt7H73T5PSkqpNWUNqB52PKcHRpADL2pq9ygCzFA5TCr6XJRQqZDm+WmjhXHIvJ44ESXSvuw0ivkZ1zdP8Q3D4LQ2dWbOkprW6jI6R1pnfrQcILQtROguilPdUjNNknOU/K3wk=",
                                "Aw==")));



            // Utils.getClientID() fills two slots, the notification flag is fixed to "N", and "Y",
            // "11", "aav" and "A" are literals. The reply is read with parsePaymentResponse,
            // unlike the other purchase calls.
            CardPaymentRequest cardPaymentRequest=new CardPaymentRequest(referenceNum, Utils.getClientID(), Utils.getCurrentDateTimeAsUtc(), Utils.getReferenceNo(),
                    "N",Utils.getLanguage(),"", macroMerchant, veroRefNum, veroServiceRef,"Y", Utils.getClientID(),"", "", "11","aav", vero2RefNum, vero2VndRef, appId, providerId, message, vendormodId,"A", appIdData);
                 String response = transport.send(baseUrl+"/purchaseAndRegister", gson.toJson(cardPaymentRequest));
                return cardPaymentRequest.parsePaymentResponse(response);

        } catch (HttpResponseException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseDescription("Connection error");
            res.setResult(false);
            if(e.getStatusCode()>=400 && e.getStatusCode()<500) {
                res.setResponseCode("E_HTTP_CLIENT_ERRORS");
            }else if(e.getStatusCode()>=500 && e.getStatusCode()<600) {
                res.setResponseCode("E_HTTP_SERVER_ERRORS");
            }

            return res;
        } catch (InterruptedIOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_CONNECTION_TIMEOUT");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        }catch (IOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNET_CONNECTION");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        } catch (Exception e){
            e.printStackTrace();
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNAL_ERROR");
            res.setResponseDescription("Error");
            res.setResult(false);
            return res;
        }
    }

    /**
     * Changes the baseUrl of the Api
     * @param url
     */
    public void setBaseUrl(String url) {
        // No check is made. A null url makes later requests target "null/<endpoint>", because
        // string concatenation turns null into "null".
        baseUrl = url;
    }

    /**
     * Resend OTP
     * @param msisdn
     * @param sendNotification
     */
    public  MfsResponse resendOtp(String msisdn,String sendNotification){
        try {
            // sendNotification comes before msisdn in the request, the reverse of this method's
            // parameter order.
            SmsValidationRequest smsRequest =new SmsValidationRequest(Utils.getClientID(), Utils.getCurrentDateTimeAsUtc(), Utils.getReferenceNo(),
                    Utils.getSMSNotificationFlag(), Utils.getLanguage(),sendNotification,msisdn);
                // The endpoint is "/resendOtp". The request carries only the headers, the flag and
                // msisdn; no OTP value is sent.
                String response = transport.send(baseUrl+"/resendOtp", gson.toJson(smsRequest));
            return smsRequest.parseResponse(response);

        } catch (HttpResponseException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseDescription("Connection error");
            res.setResult(false);
            if(e.getStatusCode()>=400 && e.getStatusCode()<500) {
                res.setResponseCode("E_HTTP_CLIENT_ERRORS");
            }else if(e.getStatusCode()>=500 && e.getStatusCode()<600) {
                res.setResponseCode("E_HTTP_SERVER_ERRORS");
            }

            return res;
        } catch (InterruptedIOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_CONNECTION_TIMEOUT");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        }catch (IOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNET_CONNECTION");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        } catch (Exception e){
            e.printStackTrace();
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNAL_ERROR");
            res.setResponseDescription("Error");
            res.setResult(false);
            return res;
        }
    }

    /**
     * Add card to MasterPass
     * @param referenceNum
     * @param macroMerchant
     * @param vero2RefNum sent URL-encoded
     */
    public MfsResponse addCardToMasterPass(String referenceNum,String macroMerchant,String vero2RefNum){
        try {

            // Encoding is applied before the value goes into JSON. For example, "a+b/c" becomes
            // "a%2Bb%2Fc". A null value ends as E_INTERNAL_ERROR.
            vero2RefNum = URLEncoder.encode(vero2RefNum, "utf-8");
            // macroMerchant comes before referenceNum in this constructor, the reverse of this
            // method's parameters.
            AddCardToMasterPassRequest addCardToMasterPassRequest=new AddCardToMasterPassRequest(Utils.getClientID(), Utils.getCurrentDateTimeAsUtc(), Utils.getReferenceNo(),
                    Utils.getSMSNotificationFlag(), Utils.getLanguage(),macroMerchant, referenceNum, vero2RefNum);
                String response = transport.send(baseUrl+"/addCardToMasterPass", gson.toJson(addCardToMasterPassRequest));
                return addCardToMasterPassRequest.parseResponse(response);

        } catch (HttpResponseException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseDescription("Connection error");
            res.setResult(false);
            if(e.getStatusCode()>=400 && e.getStatusCode()<500) {
                res.setResponseCode("E_HTTP_CLIENT_ERRORS");
            }else if(e.getStatusCode()>=500 && e.getStatusCode()<600) {
                res.setResponseCode("E_HTTP_SERVER_ERRORS");
            }

            return res;
        } catch (InterruptedIOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_CONNECTION_TIMEOUT");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        }catch (IOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNET_CONNECTION");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        } catch (Exception e){
            e.printStackTrace();
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNAL_ERROR");
            res.setResponseDescription("Error");
            res.setResult(false);
            return res;
        }
    }

    /**
     * Complete registration
     * @param referenceNum
     * @param macroMerchant
     * @param message
     * @param vero2RefNum sent URL-encoded
     */

    public MfsResponse completeRegistration(String referenceNum,String macroMerchant,String message,
                                             String vero2RefNum){
        try {

            // This is the same UTF-8 URL-encoding as in addCardToMasterPass, so the server is
            // expected to decode it. A null value ends as E_INTERNAL_ERROR.
            vero2RefNum = URLEncoder.encode(vero2RefNum, "utf-8");
            // The constructor order is macroMerchant, message, referenceNum, then the encoded
            // vero2RefNum; message is not encoded.
            CompleteRegistrationRequest completeRegistrationRequest=new CompleteRegistrationRequest(Utils.getClientID(), Utils.getCurrentDateTimeAsUtc(), Utils.getReferenceNo(),
                    Utils.getSMSNotificationFlag(), Utils.getLanguage(),macroMerchant, message,referenceNum, vero2RefNum);
                String response = transport.send(baseUrl+"/completeRegistration", gson.toJson(completeRegistrationRequest));
                return completeRegistrationRequest.parseResponse(response);

        } catch (HttpResponseException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseDescription("Connection error");
            res.setResult(false);
            if(e.getStatusCode()>=400 && e.getStatusCode()<500) {
                res.setResponseCode("E_HTTP_CLIENT_ERRORS");
            }else if(e.getStatusCode()>=500 && e.getStatusCode()<600) {
                res.setResponseCode("E_HTTP_SERVER_ERRORS");
            }

            return res;
        } catch (InterruptedIOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_CONNECTION_TIMEOUT");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        }catch (IOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNET_CONNECTION");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        } catch (Exception e){
            e.printStackTrace();
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNAL_ERROR");
            res.setResponseDescription("Error");
            res.setResult(false);
            return res;
        }
    }

    /**
     * Remote Purchase Other
     * @param veroRefNum sent URL-encoded
     * @param vero2RefNum sent encrypted when not empty
     */
    public MfsResponse remotePurchaseOther(String referenceNum,String veroRefNum,String macroMerchant,
                                            String message,String appId,String vero2RefNum){
        try {
            // veroRefNum is URL-encoded before anything else. A null value throws
            // NullPointerException and is reported as E_INTERNAL_ERROR before the extra parameters
            // are read.
            veroRefNum = URLEncoder.encode(veroRefNum, "utf-8");
            HashMap<String, Object> requestAdditionals = Utils.getAdditionalParameters();

            Charset asciiCharset = Charset.forName("US-ASCII");

            // Only a non-null, non-empty vero2RefNum is encrypted. appId is sent as given, unlike
            // in purchaseAndRegister.
            if (vero2RefNum != null && !vero2RefNum.equalsIgnoreCase(""))
                vero2RefNum = Base64Encoder.encode(CryptoUtil.encrypt(
                        vero2RefNum.getBytes(asciiCharset), CryptoUtil.getPublicKey(
                                "9hnFOje6sFnFg9qaxOKSD/ydV+AIhegveghj3qxDzgY3TkWhQX2skHxsrArx3fHXFSGS/teh2SVcl7wn5CDgdCuV7TxTximV9Cy27tt7H73T5PSkqpNWUNqB52PKcHRpADL2pq9ygCzFA5TCr6XJRQqZDm+WmjhXHIvJ44ESXSvuw0ivkZ1zdP8Q3D4LQ2dWbOkprW6jI6R1pnfrQcILQtROguilPdUjNNknOU/K3wk=",
                                "Aw==")));


            // This uses the same fixed literals as purchaseAndRegister ("N", "Y", "11", "aav"),
            // with the client ID twice. It also adds the macro merchant ID from Utils and the
            // extra-parameters map.
            PurchaseRequest purchaseRequest=new PurchaseRequest(referenceNum, Utils.getClientID(), Utils.getCurrentDateTimeAsUtc(), Utils.getReferenceNo(),
                    "N",Utils.getLanguage(),"", veroRefNum, macroMerchant,"Y", Utils.getClientID(),"", "", "11","aav", message, appId, Utils.getMacroMerchantId(),vero2RefNum,requestAdditionals);

                String response = transport.send(baseUrl+"/remotePurchaseOther", gson.toJson(purchaseRequest));
                return purchaseRequest.parseResponse(response);

        } catch (HttpResponseException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseDescription("Connection error");
            res.setResult(false);
            if(e.getStatusCode()>=400 && e.getStatusCode()<500) {
                res.setResponseCode("E_HTTP_CLIENT_ERRORS");
            }else if(e.getStatusCode()>=500 && e.getStatusCode()<600) {
                res.setResponseCode("E_HTTP_SERVER_ERRORS");
            }

            return res;
        } catch (InterruptedIOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_CONNECTION_TIMEOUT");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        }catch (IOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNET_CONNECTION");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        } catch (Exception e){
            e.printStackTrace();
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNAL_ERROR");
            res.setResponseDescription("Error");
            res.setResult(false);
            return res;
        }
    }

    /**
     * Link card to client
     * @param referenceNum
     * @param macroMerchant
     */
    public MfsResponse linkCardToClient(String referenceNum,String macroMerchant){
        try {

            // An SmsRequest built from macroMerchant and referenceNum is posted to
            // "/linkCardToClient". Its reply is read with parseSmsResponse rather than
            // parseResponse.
            SmsRequest smsRequest=new SmsRequest(Utils.getClientID(), Utils.getCurrentDateTimeAsUtc(), Utils.getReferenceNo(), Utils.getSMSNotificationFlag(), Utils.getLanguage(),macroMerchant, referenceNum);
                String response = transport.send(baseUrl+"/linkCardToClient", gson.toJson(smsRequest));
                return smsRequest.parseSmsResponse(response);

        } catch (HttpResponseException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseDescription("Connection error");
            res.setResult(false);
            if(e.getStatusCode()>=400 && e.getStatusCode()<500) {
                // A 4xx status returns E_HTTP_CLIENT_ERRORS without any link result from the
                // server.
                res.setResponseCode("E_HTTP_CLIENT_ERRORS");
            }else if(e.getStatusCode()>=500 && e.getStatusCode()<600) {
                res.setResponseCode("E_HTTP_SERVER_ERRORS");
            }

            return res;
        } catch (InterruptedIOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_CONNECTION_TIMEOUT");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        }catch (IOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNET_CONNECTION");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        } catch (Exception e){
            e.printStackTrace();
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNAL_ERROR");
            res.setResponseDescription("Error");
            res.setResult(false);
            return res;
        }
    }

    /**
     * Check whether the user is a MasterPass end user
     * @param referenceNum
     * @param macroMerchant
     */
    public MfsResponse checkMasterPassEndUser(String referenceNum,String macroMerchant){
        try {
            // Neither argument is encoded or encrypted. macroMerchant comes before referenceNum in
            // the request.
            CheckMasterPassEndUserRequest checkMasterPassEndUserRequest=new CheckMasterPassEndUserRequest(Utils.getClientID(), Utils.getCurrentDateTimeAsUtc(), Utils.getReferenceNo(),
                    Utils.getSMSNotificationFlag(), Utils.getLanguage(),macroMerchant, referenceNum);
                // A failed or timed-out call returns result false, so false alone does not mean
                // the user is not a MasterPass end user. The response code must be checked.
                String response = transport.send(baseUrl+"/checkMasterPassEndUser", gson.toJson(checkMasterPassEndUserRequest));
                return checkMasterPassEndUserRequest.parseResponse(response);

        } catch (HttpResponseException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseDescription("Connection error");
            res.setResult(false);
            if(e.getStatusCode()>=400 && e.getStatusCode()<500) {
                res.setResponseCode("E_HTTP_CLIENT_ERRORS");
            }else if(e.getStatusCode()>=500 && e.getStatusCode()<600) {
                res.setResponseCode("E_HTTP_SERVER_ERRORS");
            }

            return res;
        } catch (InterruptedIOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_CONNECTION_TIMEOUT");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        }catch (IOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNET_CONNECTION");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        } catch (Exception e){
            e.printStackTrace();
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNAL_ERROR");
            res.setResponseDescription("Error");
            res.setResult(false);
            return res;
        }
    }

    /**
     * Verify PIN
     * @param referenceNum
     * @param macroMerchant
     */
    public MfsResponse verifyPin(String referenceNum,String macroMerchant){
        try {
            // Neither argument is encoded or encrypted. Unlike checkMasterPassEndUser,
            // referenceNum comes before macroMerchant in this constructor.
            TokenSmsRequest tokenSmsRequest=new TokenSmsRequest(Utils.getClientID(), Utils.getCurrentDateTimeAsUtc(), Utils.getReferenceNo(),
                    Utils.getSMSNotificationFlag(), Utils.getLanguage(),referenceNum,macroMerchant);
                // No PIN value is included in the request built above; only the reference and
                // merchant identify the call.
                String response = transport.send(baseUrl+"/verifyPin", gson.toJson(tokenSmsRequest));
                return tokenSmsRequest.parseResponse(response);

        } catch (HttpResponseException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseDescription("Connection error");
            res.setResult(false);
            if(e.getStatusCode()>=400 && e.getStatusCode()<500) {
                res.setResponseCode("E_HTTP_CLIENT_ERRORS");
            }else if(e.getStatusCode()>=500 && e.getStatusCode()<600) {
                res.setResponseCode("E_HTTP_SERVER_ERRORS");
            }

            return res;
        } catch (InterruptedIOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_CONNECTION_TIMEOUT");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        }catch (IOException e) {
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNET_CONNECTION");
            res.setResponseDescription("Connection error");
            res.setResult(false);
            return res;
        } catch (Exception e){
            // This is the same catch-all as in the other methods: the stack trace is printed and
            // the caller receives E_INTERNAL_ERROR with the description "Error".
            e.printStackTrace();
            MfsResponse res = new MfsResponse();
            res.setResponseCode("E_INTERNAL_ERROR");
            res.setResponseDescription("Error");
            res.setResult(false);
            return res;
        }
    }


}
