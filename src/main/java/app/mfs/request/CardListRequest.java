/*
 * Holds the fields of a card list request for Gson serialization and converts the server's JSON
 * reply into an MfsResponse holding a list of Card objects. parseCardListResponse first reads the
 * Data.Body envelope, which must contain both Response.Result and Fault.Detail.ServiceFaultDetail,
 * and it stops with a failure if ResponseCode is non-empty. Otherwise it walks
 * TransactionBody.ListItems.ListItem and collects each attribute into its own parallel list. It
 * stores those lists in a CardColumns and then rebuilds one Card per index. An empty or unreadable
 * list yields the code E_NO_CARD_FOUND, and a malformed envelope yields code 1000.
 */
package app.mfs.request;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;
import com.beldevex.common.Card;
import com.beldevex.common.MfsResponse;

import java.util.ArrayList;

import app.mfs.model.CardColumns;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardListRequest {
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

    @SerializedName("listType")
    @Since(1.0)
    public String listType;

    /**
     * uniqueRef is stored under referenceNo; every other argument maps to the field of the same
     * name.
     */
    public CardListRequest(String token, String clientId, String dateTime, String uniqueRef,
                           String sendSms, String sendSmsLanguage, String clientIp,
                           String msisdn, String listType) {
        this.token = token;
        this.clientId = clientId;
        this.sendSms = sendSms;
        this.dateTime = dateTime;
        this.referenceNo = uniqueRef;
        this.sendSmsLanguage = sendSmsLanguage;
        this.clientIp = clientIp;
        this.msisdn = msisdn;
        this.listType = listType;
    }

    /**
     * Each getJSONObject or getString call on the envelope throws JSONException when its key is
     * absent, and the outer catch turns that into a code 1000 failure.
     */
    public MfsResponse parseCardListResponse(String responseString) {
        try {
            JSONObject jsonObject = new JSONObject(responseString);

            JSONObject transactionheader = jsonObject.getJSONObject("Data")
                    .getJSONObject("Body").getJSONObject("Response")
                    .getJSONObject("Result").getJSONObject("TransactionHeader"
            );

            JSONObject transactionBody = jsonObject.getJSONObject("Data")
                    .getJSONObject("Body").getJSONObject("Response")
                    .getJSONObject("Result").getJSONObject("TransactionBody");

            // The Fault branch is read even when the call succeeds, so a reply without it is
            // treated as a server error.
            JSONObject serviceFaultDetail = jsonObject.getJSONObject("Data")
                    .getJSONObject("Body").getJSONObject("Fault")
                    .getJSONObject("Detail").getJSONObject("ServiceFaultDetail");

            String transReqDateTime = transactionheader.getString("RequestDateTime");
            String transRespDateTime = transactionheader.getString("ResponseDatetime");

            String respCode = serviceFaultDetail.getString("ResponseCode");
            String respDesc = serviceFaultDetail.getString("ResponseDesc");

            CardColumns cardColumns = new CardColumns();

            MfsResponse mfsResponse = new MfsResponse();

            // A body RefNo is applied second, so it overrides a non-empty fault RefNo even when
            // the body value is an empty string.
            if (serviceFaultDetail.has("RefNo") && !serviceFaultDetail.getString("RefNo").equals("")) {
                mfsResponse.setTransactionId(serviceFaultDetail.getString("RefNo"));
            }
            if (transactionBody.has("RefNo")) {
                mfsResponse.setTransactionId(transactionBody.getString("RefNo"));
            }

            // A non-empty ResponseCode returns at once with the server's code and description, so
            // no cards are read.
            if (respCode.length() > 0) {
                mfsResponse.setResponseCode(respCode);
                mfsResponse.setResponseDescription(respDesc);
                mfsResponse.setResult(false);
                return mfsResponse;

            } else {
                // These lists are filled in step, one entry per ListItem, so index i in every list
                // describes the same card.
                ArrayList<String> alias = new ArrayList<>();
                ArrayList<String> accountNumber = new ArrayList<>();
                ArrayList<String> cpinFlag = new ArrayList<>();
                ArrayList<String> defaultAccount = new ArrayList<>();
                ArrayList<String> masterPassFlag = new ArrayList<>();
                ArrayList<String> cardStatus = new ArrayList<>();
                ArrayList<String> bankIca = new ArrayList<>();
                ArrayList<String> productName = new ArrayList<>();
                ArrayList<String> loyaltyCode = new ArrayList<>();
                ArrayList<String> uniqueId = new ArrayList<>();
                ArrayList<String> eftCode = new ArrayList<>();


                // This inner try catches every Exception, not just JSONException. A missing
                // ListItems or ListItem, a non-array value, or an item without Name or Value1 all
                // end as E_NO_CARD_FOUND. Values gathered from earlier items are dropped, because
                // the method returns before the lists are stored.
                try {
                    JSONObject listItems = transactionBody.getJSONObject("ListItems");
                    JSONArray listItem = listItems.getJSONArray("ListItem");


                    for (int i = 0; i < listItem.length(); i++) {
                        JSONObject item = listItem.getJSONObject(i);

                        // Name and Value1 are required for every item. The remaining attributes
                        // default to an empty string when their key is missing, which keeps all
                        // lists the same length.
                        String getName = item.getString("Name");
                        String getCpinFlag = "";
                        String getValue1 = item.getString("Value1");
                        String getValue2 = "";
                        String getMasterPassFlag = "";
                        String getCardStatus = "";
                        String getBankIca = "";
                        String getLoyaltyCode = "";
                        String getProductName = "";
                        String getUniqueId = "";
                        String getEftCode = "";

                        if (item.has("PromptCpin")) {
                            getCpinFlag = item.getString("PromptCpin");
                        }
                        if (item.has("Value2")) {
                            getValue2 = item.getString("Value2");
                        }

                        if (item.has("IsMasterPassMember")) {
                            getMasterPassFlag = item.getString("IsMasterPassMember");
                        }
                        if (item.has("CardStatus")) {
                            getCardStatus = item.getString("CardStatus");
                        }
                        if (item.has("BankIca")) {
                            getBankIca = item.getString("BankIca");
                        }
                        if (item.has("LoyaltyCode")) {
                            getLoyaltyCode = item.getString("LoyaltyCode");
                        }
                        if (item.has("ProductName")) {
                            getProductName = item.getString("ProductName");
                        }
                        if (item.has("UniqueId")) {
                            getUniqueId = item.getString("UniqueId");
                        }
                        if (item.has("EftCode")) {
                            getEftCode = item.getString("EftCode");
                        }

                        // Every list gets exactly one add per item, defaults included, which lets
                        // the loop below read the same index from each list.
                        masterPassFlag.add(getMasterPassFlag);
                        alias.add(getName);
                        accountNumber.add(getValue1);
                        cpinFlag.add(getCpinFlag);
                        defaultAccount.add(getValue2);
                        cardStatus.add(getCardStatus);
                        productName.add(getProductName);
                        loyaltyCode.add(getLoyaltyCode);
                        bankIca.add(getBankIca);
                        uniqueId.add(getUniqueId);
                        eftCode.add(getEftCode);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    mfsResponse.setResponseCode("E_NO_CARD_FOUND");
                    mfsResponse.setResult(false);
                    return mfsResponse;
                }

                // The lists are handed to CardColumns here and read back through its getters in
                // the loop below.
                cardColumns.setNames(alias);
                cardColumns.setAccountNumbers(accountNumber);
                cardColumns.setDefaultAccounts(defaultAccount);
                cardColumns.setMasterPassFlags(masterPassFlag);
                cardColumns.setCardStatuses(cardStatus);
                cardColumns.setBankIcas(bankIca);
                cardColumns.setLoyaltyCodes(loyaltyCode);
                cardColumns.setProductNames(productName);
                cardColumns.setUniqueIds(uniqueId);
                cardColumns.setEftCodes(eftCode);
                cardColumns.setCpinFlags(cpinFlag);

                if (respCode.length() > 0) {
                    mfsResponse.setResponseCode(respCode);
                    mfsResponse.setResponseDescription(respDesc);
                    mfsResponse.setResult(false);
                    mfsResponse.setToken(token);
                } else {
                    // Builds one Card per collected item, passing nine of the collected values
                    // from the same index. The arguments are positional, so their order must match
                    // the Card constructor.
                    ArrayList<Card> cards = new ArrayList<>();

                    for (int i = 0; i < cardColumns.getNames().size(); i++) {
                        Card card = new Card(
                                cardColumns.getNames().get(i),
                                cardColumns.getAccountNumbers().get(i),
                                cardColumns.getDefaultAccounts().get(i),
                                cardColumns.getCpinFlags().get(i),
                                cardColumns.getMasterPassFlags().get(i),
                                cardColumns.getBankIcas().get(i),
                                cardColumns.getCardStatuses().get(i),
                                cardColumns.getProductNames().get(i),
                                cardColumns.getLoyaltyCodes().get(i)
                        );
                        cards.add(card);
                    }

                    mfsResponse.setCards(cards);
                    // The code is cleared to an empty string first and replaced below only when no
                    // card was found.
                    mfsResponse.setResponseCode("");

                    // A well-formed ListItem array with zero entries reaches this point and is
                    // reported as E_NO_CARD_FOUND with result false. This is the same code used
                    // when the list cannot be parsed.
                    if (cards.size() == 0) {
                        mfsResponse.setResponseCode("E_NO_CARD_FOUND");
                        mfsResponse.setResult(false);
                    } else {
                        mfsResponse.setResult(true);
                    }
                }

                return mfsResponse;
            }
        } catch (JSONException e) {
            MfsResponse mfsResponse = new MfsResponse();
            mfsResponse.setResult(false);
            mfsResponse.setResponseCode("1000");
            mfsResponse.setResponseDescription("Server error");
            return mfsResponse;
        }
    }
}
