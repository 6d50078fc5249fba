/*
 * Drives card registration, payment, PIN entry, forgotten-password and phone-number-change flows
 * for a host FragmentActivity. Each public entry point either calls MfsService directly and routes
 * the answer by its response code, or places one of the nested fragments into the container whose
 * id name comes from Utils.getFragmentContainerLayoutName(). In most flows, codes 5001, 5002,
 * 5007, 5008 and 5015 open PinFragmentRegister with a page type, 5010 opens PinFragment3D, and any
 * other code goes to IMfsAction.onCompleted, so one flow can pass through several PIN pages before
 * it finishes. The nested fragments check their own inputs, report problems as MfsResponse objects
 * with E_ codes, and make their service call on a new thread. Static fields hold the latest
 * fragment of each kind and the card-scan callback; every MfsRunner instance shares them until
 * destroy() clears them.
 */
package com.beldevex.mastercard.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.beldevex.common.MfsResponse;
import com.beldevex.mastercard.db.Utils;
import com.beldevex.mfs.IMfsAction;
import com.beldevex.mfs.IMfsGetCardsResponse;
import mfs.api.MfsService;

import java.nio.charset.Charset;

public class MfsRunner {

    /**
     * Each static fragment field keeps the fragment most recently built for its screen and is
     * overwritten by the next one. Being static, these fields are shared by all MfsRunner
     * instances and keep their fragments, and the activities those fragments hold, until destroy()
     * sets them to null.
     */
    static Fragment fragmentCompleteRegistration;
    /**
     * Typed as RegisterFragment rather than Fragment so that setToken can call setToken2 on the
     * registration screen currently held here.
     */
    static RegisterFragment fragmentRegister;
    static Fragment fragmentSelectCard;
    static Fragment fragmentPinEnter;
    static Fragment fragmentPinEnter3D;
    static Fragment fragmentPurchaseAndRegister;
    static Fragment fragmentDirectPurchase;
    static Fragment fragmentChangeMsisdn;
    static Fragment forgotPasswordFragment;
    /**
     * Holds only the thread started by the latest call that passed fireNewThread or async as true;
     * each such call overwrites it, and nothing in this class joins or interrupts it.
     */
    Thread newThread;
    /**
     * The single MfsService that every instance method talks to; fragments built here get it
     * passed in and keep their own reference, so replacing this field later does not change
     * fragments that already exist.
     */
    public MfsService mfsManager;


    public MfsRunner(Context context) {
        // Default base address for the service; setUrl can replace it after construction without
        // building a new MfsService.
        String qa = "https://www.masterpassturkiye.com:8084/v2";

        // The Context is wrapped in a ContextProvider before it reaches the service, and the third
        // argument is passed through exactly as written.
        mfsManager = new MfsService(qa, new ContextProvider(context), "+01");
    }

    /**
     * Shared dispatcher for a caller that already holds a response: it maps the code to a PIN page
     * type and passes on the response token, which the PIN page later sends back to
     * validateTransaction together with the entered PIN. Example: a response with code 5007 and
     * token T opens the type 4 page, and pressing its submit button sends T with the PIN.
     */
    public static void askPinAccordingToCode(MfsResponse response, FragmentActivity activity, IMfsAction action, MfsService mfsManager) {
        if (response.getResponseCode().equals("5001")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 1);
        } else if (response.getResponseCode().equals("5002")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 2);
        } else if (response.getResponseCode().equals("5007")) {
            // 5007 and 5008 lead to the same page type 4, so both show the pin_enter_sms_mpass
            // layout.
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 4);
        } else if (response.getResponseCode().equals("5008")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 4);
        } else if (response.getResponseCode().equals("5015")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 3);
        } else if (response.getResponseCode().equals("5010")) {
            // 5010 is the only code that skips PinFragmentRegister; the 3D page receives the whole
            // response rather than just its token.
            showPinDialog3D(activity, mfsManager, response, action);
        } else {
            // Any code not listed above, whether the result is a success or a failure, ends the
            // flow and goes straight back to the caller.
            action.onCompleted(response);
        }
    }

    /**
     * Set by scanCard and cleared by the callback itself after one result or one cancel, and by
     * destroy(). Only one scan can be pending at a time, because a second scanCard call overwrites
     * the callback of the first.
     */
    public static ICardIOCallback callback = null;

    // Luhn checksum over the card digits.
    private static boolean validateCardNo(String cardNo) {

        // Works right to left: every second digit, starting with the one before the last, is
        // doubled and reduced by 9 when it exceeds 9; then all digits are summed and the number
        // passes when the sum is a multiple of 10.
        String digits = cardNo;
        char[] chars = digits.toCharArray();
        int[] ints = new int[chars.length];
        for (int i = 0; i < chars.length; i++) {
            ints[i] = Character.getNumericValue(chars[i]);
        }
        // Starting at length - 2 keeps the check digit itself undoubled. Example for
        // 4111111111111111: the eight doubled positions give 8 + 7 × 2 = 22, the eight untouched
        // ones give 8, the total is 30, so the number passes.
        for (int i = ints.length - 2; i > -1; i = i - 2) {
            ints[i] = ints[i] * 2;
            // Subtracting 9 gives the same result as adding the two digits of the doubled value;
            // for example 7 doubled is 14 and becomes 5.
            if (ints[i] > 9) {
                ints[i] = ints[i] - 9;
            }
        }
        int sum = 0;
        for (int i = 0; i < ints.length; i++) {
            sum = sum + ints[i];
        }
        // An empty string sums to 0 and passes here, which is why each form tests for an empty
        // card number before calling this check.
        return ((sum % 10) == 0);
    }

    /**
     * The public methods with a fireNewThread flag share one shape: true runs the inner method on
     * a new thread and returns at once, false runs it on the calling thread, which then waits
     * until the MfsService call returns.
     */
    public void AddCardToMasterPass(final FragmentActivity activity, final String msisdn, final String expiry, final String cardNo, final IMfsAction action, final boolean fireNewThread) {
        if (fireNewThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The public method takes expiry before cardNo, while the inner method takes
                    // the card number first; addCardToMasterPass then receives cardNo, msisdn and
                    // expiry in that order.
                    addCardToMasterPassInner(activity, msisdn, cardNo, expiry, action);
                }
            });
            newThread.start();
        } else {
            addCardToMasterPassInner(activity, msisdn, cardNo, expiry, action);
        }
    }

    /**
     * Calls the service once and routes the answer. This chain has no 5015 branch, so a response
     * with that code goes to onCompleted unchanged instead of opening the type 3 page.
     */
    private void addCardToMasterPassInner(FragmentActivity activity, String msisdn, String cardNo, String expiry, IMfsAction action) {
        MfsResponse response = this.mfsManager.addCardToMasterPass(cardNo, msisdn, expiry);

        if (response.getResponseCode().equals("5001")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 1);
        } else if (response.getResponseCode().equals("5002")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 2);
        } else if (response.getResponseCode().equals("5007")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 4);
        } else if (response.getResponseCode().equals("5008")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 4);
        } else if (response.getResponseCode().equals("5010")) {
            showPinDialog3D(activity, mfsManager, response, action);
        } else {
            action.onCompleted(response);
        }
    }

    /**
     * Only shows ChangeMsisdnFragment; the number change itself is sent when the user submits that
     * screen, so fireNewThread decides just which thread builds and commits the fragment.
     */
    public void ChangeMsisdn(final FragmentActivity activity, final String token, final IMfsAction action, final boolean fireNewThread) {

        if (fireNewThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    changeMsisdnInner(activity, token, action);
                }
            });
            newThread.start();
        } else {
            changeMsisdnInner(activity, token, action);
        }

    }

    private void changeMsisdnInner(FragmentActivity activity, String token, IMfsAction action) {
        // The container id is looked up by name at run time, so the host layout must define an id
        // with the name that Utils.getFragmentContainerLayoutName() returns; getIdentifier yields
        // 0 when no such id exists.
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        fragmentChangeMsisdn = ChangeMsisdnFragment.newInstance(activity, this.mfsManager, action, token);

        // Putting the screen on the back stack lets back navigation return to the previous screen
        // and lets the popBackStack calls elsewhere in this class remove it again.
        ft.replace(activity.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", activity.getPackageName()), fragmentChangeMsisdn).addToBackStack("changeMsisdn");
        ft.commit();

        // A locally built success response tells the host that screen 7 is now on display; no
        // server answer is involved.
        MfsResponse response = new MfsResponse();
        response.setResult(true);
        response.setLastScreen(7);

        // commit only schedules the transaction, so the host may hear about screen 7 before the
        // fragment's view has been created.
        action.onFragmentShown(response);
    }

    /**
     * Sends the card token and the phone number to checkMasterPassEndUser and routes the answer
     * the same way as addCardToMasterPassInner, again without a 5015 branch.
     */
    public void CheckMasterPassEndUser(final FragmentActivity activity, final String msisdn, final String cardToken, final IMfsAction action, final boolean fireNewThread) {
        if (fireNewThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    checkMasterPassEndUserInner(activity, msisdn, cardToken, action);
                }
            });
            newThread.start();
        } else {
            checkMasterPassEndUserInner(activity, msisdn, cardToken, action);
        }
    }

    private void checkMasterPassEndUserInner(FragmentActivity activity, String msisdn, String cardToken, IMfsAction action) {
        // Arguments go in the order cardToken, msisdn, the reverse of this method's own parameter
        // order.
        MfsResponse response = this.mfsManager.checkMasterPassEndUser(cardToken, msisdn);

        if (response.getResponseCode().equals("5001")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 1);
        } else if (response.getResponseCode().equals("5002")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 2);
        } else if (response.getResponseCode().equals("5007")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 4);
        } else if (response.getResponseCode().equals("5008")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 4);
        } else if (response.getResponseCode().equals("5010")) {
            showPinDialog3D(activity, mfsManager, response, action);
        } else {
            action.onCompleted(response);
        }
    }

    /**
     * Only shows the complete-registration screen on the calling thread. The lastStep value 0
     * matches none of the branches in showCompleteRegistration, so the shown-screen response
     * carries no screen number.
     */
    public void CompleteRegistration(FragmentActivity activity, String msisdn, String cardNo, String expiry, IMfsAction action) {
        showCompleteRegistration(activity, mfsManager, action, msisdn, cardNo, expiry, 0);
    }

    /**
     * Variant without a form: the card name comes in as an argument instead of from
     * CompleteRegistrationFragment. onShowProgress is signalled on the caller's thread and the
     * rest always runs on a new thread.
     */
    public void CompleteRegistration(final FragmentActivity activity, final String msisdn, final String cardNo, final String expiry, final String cardName, final IMfsAction action) {
        action.onShowProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Names shorter than 2 chars fail locally with E_CARD_NAME_EMPTY and no service
                // call; for example "A" fails while "AB" is sent on.
                if (cardName.length() < 2) {
                    MfsResponse response = new MfsResponse();
                    response.setResponseCode("E_CARD_NAME_EMPTY");
                    response.setResponseDescription("Card name should be at least 2 chars length");
                    response.setResult(false);
                    response.setMsisdn(msisdn);
                    action.onCompleted(response);
                    return;
                }
                MfsResponse response = mfsManager.completeRegistration(msisdn, cardNo, expiry, cardName);

                // The msisdn is copied onto the response so that the host sees which number the
                // result belongs to, on the local failure path above as well as on this service
                // path.
                response.setMsisdn(msisdn);
                if (response.getResponseCode().equals("5001")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 1);
                } else if (response.getResponseCode().equals("5002")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 2);
                } else if (response.getResponseCode().equals("5007")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 4);
                } else if (response.getResponseCode().equals("5008")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 4);
                } else if (response.getResponseCode().equals("5015")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 3);
                } else if (response.getResponseCode().equals("5010")) {
                    showPinDialog3D(activity, mfsManager, response, action);
                } else {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    fm.beginTransaction();
                    // On a successful result, and when the host has not disabled clearing through
                    // Utils.getDisableFragmentClear(), every back stack entry is popped so none of
                    // this class's screens remains; a failed result leaves the screens where they
                    // are.
                    if (response.getResult() && !Utils.getDisableFragmentClear()) {
                        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                    action.onCompleted(response);
                }
            }
        }).start();
    }

    public void DeleteCard(final FragmentActivity activity, final String msisdn, final String cardToken, final String cardNo, final IMfsAction action, final boolean fireNewThread) {
        if (fireNewThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    deleteInner(activity, msisdn, cardToken, cardNo, action);
                }
            });
            newThread.start();
        } else {
            deleteInner(activity, msisdn, cardToken, cardNo, action);
        }
    }

    private void deleteInner(FragmentActivity activity, String msisdn, String cardToken, String cardNo, IMfsAction action) {
        // deleteCard receives msisdn, cardNo, two empty strings, cardToken and the fixed reason
        // text, in that order. The routing after it matches addCardToMasterPassInner, again with
        // no 5015 branch.
        MfsResponse response = this.mfsManager.deleteCard(msisdn, cardNo, "", "", cardToken, "manually deleted");
        if (response.getResponseCode().equals("5001")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 1);
        } else if (response.getResponseCode().equals("5002")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 2);
        } else if (response.getResponseCode().equals("5007")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 4);
        } else if (response.getResponseCode().equals("5008")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 4);
        } else if (response.getResponseCode().equals("5010")) {
            showPinDialog3D(activity, mfsManager, response, action);
        } else {
            action.onCompleted(response);
        }
    }

    /**
     * Drops the static fragment references and the scan callback, so the fragments and the
     * activities they hold are no longer reachable from here. The MfsService and the last thread
     * are left alone, and later calls simply build new fragments.
     */
    public void destroy() {
        fragmentCompleteRegistration = null;
        fragmentRegister = null;
        fragmentSelectCard = null;
        fragmentPinEnter = null;
        fragmentPinEnter3D = null;
        fragmentDirectPurchase = null;
        fragmentChangeMsisdn = null;
        fragmentPurchaseAndRegister = null;
        forgotPasswordFragment = null;
        callback = null;
    }

    /**
     * Shows DirectPurchaseFragment; the payment request is sent only when the user submits that
     * screen. No shown-screen event is sent from this method, because the fragment reports screen
     * 8 itself from onViewCreated.
     */
    public void directPurchase(final FragmentActivity activity, final String merchantRef, final String amount, final String orderNo, final IMfsAction action, final boolean fireNewThread) {

        if (fireNewThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    directPurchaseInner(activity, merchantRef, action, orderNo, amount);
                }
            });
            newThread.start();
        } else {
            directPurchaseInner(activity, merchantRef, action, orderNo, amount);
        }
    }

    private void directPurchaseInner(FragmentActivity activity, String merchantRef, IMfsAction action, String orderNo, String amount) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();

        // newInstance takes amount, orderNo and merchantRef in that order, while this method
        // receives merchantRef first; the private constructor reorders them once more.
        fragmentDirectPurchase = DirectPurchaseFragment.newInstance(activity, this.mfsManager, action, amount, orderNo, merchantRef);

        ft.replace(activity.getResources()
                .getIdentifier(Utils.getFragmentContainerLayoutName(), "id", activity.getPackageName()), fragmentDirectPurchase).addToBackStack("directPurchase");
        ft.commit();
    }

    /**
     * Same shape as directPurchase, but an extra value is carried through to the service and the
     * shown-screen event with screen 9 is sent from here instead of from the fragment.
     */
    public void purchaseAndRegister(final FragmentActivity activity, final String merchantRef, final String extra, final String amount, final String orderNo, final IMfsAction action, final boolean async) {
        if (async) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    purchaseAndRegisterInner(activity, merchantRef, action, orderNo, amount, extra);
                }
            });
            newThread.start();
        } else {
            purchaseAndRegisterInner(activity, merchantRef, action, orderNo, amount, extra);
        }
    }

    /**
     * The fragment is committed before the shown-screen event fires, so the host learns of screen
     * 9 as soon as the transaction is scheduled.
     */
    private void purchaseAndRegisterInner(FragmentActivity activity, String merchantRef, IMfsAction action, String orderNo, String amount, String extra) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();

        fragmentPurchaseAndRegister = PurchaseAndRegisterFragment.newInstance(activity, this.mfsManager, action, amount, orderNo, merchantRef, extra);

        ft.replace(activity.getResources()
                .getIdentifier(Utils.getFragmentContainerLayoutName(), "id", activity.getPackageName()), fragmentPurchaseAndRegister).addToBackStack("purchaseAndRegister");
        ft.commit();

        MfsResponse response = new MfsResponse();
        response.setResult(true);
        response.setLastScreen(9);
        action.onFragmentShown(response);
    }

    /**
     * Shows ForgotPasswordFragment with the order number already read by ForgotPassword and
     * reports screen 5 straight away.
     */
    private void forgotPasswordInner(FragmentActivity activity, IMfsAction action, String cardType, String msisdn, String orderNo) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        forgotPasswordFragment = ForgotPasswordFragment.newInstance(activity, this.mfsManager, msisdn, orderNo, cardType, action);

        ft.replace(activity.getResources()
                .getIdentifier(Utils.getFragmentContainerLayoutName(), "id", activity.getPackageName()), forgotPasswordFragment).addToBackStack("forgotPassword");
        ft.commit();

        MfsResponse response = new MfsResponse();
        response.setResult(true);
        response.setLastScreen(5);
        action.onFragmentShown(response);
    }

    /**
     * The order number text is read here, before any thread starts; a null input gives a null
     * order number that is passed on unchanged to the fragment and later to forgotPassword.
     */
    public void ForgotPassword(final FragmentActivity activity, final String cardType, final String msisdn, final MfsEditText orderNoInput, final IMfsAction action, final boolean fireNewThread) {
        final String orderNo = getEditTextValue(orderNoInput);
        if (fireNewThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    forgotPasswordInner(activity, action, cardType, msisdn, orderNo);
                }
            });
            newThread.start();
        } else {
            forgotPasswordInner(activity, action, cardType, msisdn, orderNo);
        }
    }

    /**
     * No screen is involved: the listManagement result goes straight to cardsListener, on a new
     * thread or on the caller's thread depending on fireNewThread. This method does not touch the
     * newThread field.
     */
    public void GetCards(final String session, final String language, final IMfsGetCardsResponse cardsListener, boolean fireNewThread) {
        if (fireNewThread) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    cardsListener.onCardsFetched(this, mfsManager.listManagement(session, language));
                }
            }).start();
        } else {
            cardsListener.onCardsFetched(this, mfsManager.listManagement(session, language));
        }
    }

    /**
     * Sends the card token and the phone number to linkCardToClient and routes the answer like the
     * other card methods.
     */
    public void LinkCardToMasterPass(final FragmentActivity activity, final String msisdn, final String cardToken, final IMfsAction action, final boolean fireNewThread) {

        if (fireNewThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    linkCardToMasterPassInner(activity, msisdn, cardToken, action);
                }
            });
            newThread.start();
        } else {
            linkCardToMasterPassInner(activity, msisdn, cardToken, action);
        }
    }

    /**
     * The third argument is never read; this overload behaves exactly like the one without it.
     */
    @Deprecated
    public void LinkCardToMasterPass(final FragmentActivity activity, final String msisdn, final String unused, final String cardToken, final IMfsAction action, final boolean fireNewThread) {

        if (fireNewThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    linkCardToMasterPassInner(activity, msisdn, cardToken, action);
                }
            });
            newThread.start();
        } else {
            linkCardToMasterPassInner(activity, msisdn, cardToken, action);
        }
    }

    private void linkCardToMasterPassInner(FragmentActivity activity, String msisdn, String cardToken, IMfsAction action) {
        // linkCardToClient takes the card token first. As in the other inner methods without a
        // 5015 branch, that code goes to onCompleted.
        MfsResponse response = this.mfsManager.linkCardToClient(cardToken, msisdn);

        if (response.getResponseCode().equals("5001")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 1);
        } else if (response.getResponseCode().equals("5002")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 2);
        } else if (response.getResponseCode().equals("5007")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 4);
        } else if (response.getResponseCode().equals("5008")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 4);
        } else if (response.getResponseCode().equals("5010")) {
            showPinDialog3D(activity, mfsManager, response, action);
        } else {
            action.onCompleted(response);
        }
    }

    /**
     * Full-string match against the platform's Patterns.PHONE expression. The forms pass the raw
     * typed text, without the country code they add afterwards.
     */
    public static final boolean isValidPhoneNumber(CharSequence target) {
        return Patterns.PHONE.matcher(target).matches();
    }

    /**
     * Convenience overload that sends an empty extra value to remotePurchaseOther.
     */
    public void Purchase(final FragmentActivity activity, final String notifyMsisdn, final IMfsAction purchaseAction, final String orderNo, final String amount, final String merchantRef, final MfsEditText cvcInput) {
        Purchase(activity, notifyMsisdn, purchaseAction, orderNo, amount, merchantRef, "", cvcInput);
    }

    public void Purchase(final FragmentActivity activity, final String notifyMsisdn, final IMfsAction purchaseAction, final String orderNo, final String amount, final String merchantRef, final String extra, final MfsEditText cvcInput) {
        // Everything, including onShowProgress and reading the CVC text, runs on the new thread,
        // so every IMfsAction callback from this method arrives off the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                purchaseAction.onShowProgress();
                String cvc = null;

                // A null cvcInput leaves cvc null, which is passed to the service as it is. A
                // non-null input must be exactly MfsEditText: a subclass has a different class
                // name and throws on the background thread before any request is made.
                if (cvcInput != null) {
                    String type = cvcInput.getClass().getName();

                    if (type.equals(MfsEditText.class.getName())) {
                        cvc = cvcInput.getText().toString();
                    } else {
                        throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
                    }
                }

                String txnAmount = amount;

                // An empty amount means the amount configured in Utils is used instead; a null
                // amount is passed through unchanged because "".equals(null) is false.
                if ("".equals(amount)) {
                    txnAmount = Utils.getAmount();
                }

                // remotePurchaseOther receives notifyMsisdn, merchantRef, amount, orderNo, extra
                // and cvc, in that order, and its answer is routed like askPinAccordingToCode
                // including the 5015 branch.
                final MfsResponse response1 = MfsRunner.this.mfsManager.remotePurchaseOther(notifyMsisdn, merchantRef, txnAmount, orderNo, extra, cvc);

                if (response1.getResponseCode().equals("5001")) {
                    showPinDialog(activity, mfsManager, "", "", purchaseAction, "", response1.getToken(), 1);
                } else if (response1.getResponseCode().equals("5002")) {
                    showPinDialog(activity, mfsManager, "", "", purchaseAction, "", response1.getToken(), 2);
                } else if (response1.getResponseCode().equals("5007")) {
                    showPinDialog(activity, mfsManager, "", "", purchaseAction, "", response1.getToken(), 4);
                } else if (response1.getResponseCode().equals("5008")) {
                    showPinDialog(activity, mfsManager, "", "", purchaseAction, "", response1.getToken(), 4);
                } else if (response1.getResponseCode().equals("5015")) {
                    showPinDialog(activity, mfsManager, "", "", purchaseAction, "", response1.getToken(), 3);
                } else if (response1.getResponseCode().equals("5010")) {
                    showPinDialog3D(activity, mfsManager, response1, purchaseAction);
                } else {
                    purchaseAction.onCompleted(response1);
                }

            }
        }).start();
    }

    /**
     * Shows RegisterFragment. The value received here as sessionId lands in registerInner's msisdn
     * parameter and becomes the fragment's msisdn, while the card token, empty in this overload,
     * becomes the fragment's sessionId.
     */
    public void Register(final FragmentActivity activity, final String token, final String sessionId, final IMfsAction registerAction, final boolean fireNewThread) {

        if (fireNewThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    registerInner(activity, token, registerAction, sessionId, "", "");
                }
            });
            newThread.start();
        } else {
            registerInner(activity, token, registerAction, sessionId, "", "");
        }
    }

    /**
     * Builds and commits the registration screen, then reports screen 1. The fragment is kept in
     * fragmentRegister so that a token set later through setToken still reaches it.
     */
    private void registerInner(FragmentActivity activity, String token, IMfsAction registerAction, String msisdn, String cardToken, String cardPin) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();

        fragmentRegister = RegisterFragment.newInstance(activity, this.mfsManager, msisdn, cardToken, cardPin, registerAction, token);

        ft.replace(activity.getResources()
                .getIdentifier(Utils.getFragmentContainerLayoutName(), "id", activity.getPackageName()), fragmentRegister).addToBackStack("register");
        ft.commit();

        MfsResponse response = new MfsResponse();
        response.setResult(true);
        response.setLastScreen(1);

        registerAction.onFragmentShown(response);
    }

    /**
     * Same as the other Register overload, except that cardTokenId is carried through and ends up
     * as the fragment's sessionId, which registerCard then receives as its third argument.
     */
    public void Register(final FragmentActivity activity, final String token, final String sessionId, final String cardTokenId, final IMfsAction registerAction, final boolean fireNewThread) {
        if (fireNewThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    registerInner(activity, token, registerAction, sessionId, cardTokenId, "");
                }
            });
            newThread.start();
        } else {
            registerInner(activity, token, registerAction, sessionId, cardTokenId, "");
        }
    }

    /**
     * Verifies a PIN without showing a screen first; doVerifyPin signals progress, calls verifyPin
     * and routes the answer. This method does not store its thread in newThread.
     */
    public void VerifyPin(final FragmentActivity activity, final String pin, final IMfsAction action, final String sessionId, final boolean fireNewThread) {
        if (fireNewThread) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    doVerifyPin(action, pin, sessionId, activity);
                }
            }).start();

        } else {
            doVerifyPin(action, pin, sessionId, activity);
        }

    }

    /**
     * The private updateUser overload always starts its own thread, so with fireNewThread true the
     * work passes through two threads; either way this call returns before the service answers.
     */
    public void updateUser(final FragmentActivity activity, final String sessionId, final String msisdn, final String pin, final String personalDescription, final String email, final IMfsAction action, final boolean fireNewThread) {

        if (fireNewThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    updateUser(activity, sessionId, msisdn, pin, personalDescription, email, action);
                }
            });
            newThread.start();
        } else {
            updateUser(activity, sessionId, msisdn, pin, personalDescription, email, action);
        }
    }

    /**
     * Has an effect only while a registration fragment is held. The register click reads the token
     * field when its request thread runs, so a token set before the user presses register is the
     * one that is sent.
     */
    public void setToken(String token) {
        if (fragmentRegister != null) {
            fragmentRegister.setToken2(token);
        }
    }

    public void setUrl(String url) {
        // Removes a single trailing slash before handing the address to the service. Example:
        // "api/v2/" becomes "api/v2", while "api/v2//" keeps one of its two slashes.
        String baseUrl = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        mfsManager.setUrl(baseUrl);
    }

    /**
     * Runs on whatever thread calls it, which VerifyPin decides. Progress is signalled before the
     * request starts, and the request order for verifyPin is pin, then sessionId.
     */
    private void doVerifyPin(IMfsAction action, String pin, String sessionId, FragmentActivity activity) {
        action.onShowProgress();
        MfsResponse response1 = mfsManager.verifyPin(pin, sessionId);
        // The routing here matches askPinAccordingToCode, including the 5015 branch that opens the
        // type 3 page.
        if (response1.getResponseCode().equals("5001")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response1.getToken(), 1);
        } else if (response1.getResponseCode().equals("5002")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response1.getToken(), 2);
        } else if (response1.getResponseCode().equals("5007")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response1.getToken(), 4);
        } else if (response1.getResponseCode().equals("5008")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response1.getToken(), 4);
        } else if (response1.getResponseCode().equals("5015")) {
            showPinDialog(activity, mfsManager, "", "", action, "", response1.getToken(), 3);
        } else if (response1.getResponseCode().equals("5010")) {
            showPinDialog3D(activity, mfsManager, response1, action);
        } else {
            action.onCompleted(response1);
        }
    }

    /**
     * Returns null for a missing input and otherwise the current text as a plain string.
     */
    private String getEditTextValue(MfsEditText editText) {
        if (editText == null) {
            return null;
        }
        if (!MfsEditText.class.getName().equals(MfsEditText.class.getName())) {
            throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
        }
        return editText.getText().toString();
    }

    /**
     * Commits CompleteRegistrationFragment and reports which screen is up. lastStep maps to the
     * screen number as 1 to 2, 2 to 3, 3 to 4 and 4 to 6, the same mapping PinFragmentRegister
     * uses for its page types; any other value, such as the 0 passed by CompleteRegistration,
     * leaves the screen number unset.
     */
    public static void showCompleteRegistration(FragmentActivity activity, MfsService mfsManager, IMfsAction action, String msisdn, String cardNo, String expiry, int lastStep) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        fragmentCompleteRegistration = CompleteRegistrationFragment.newInstance(activity, mfsManager, action, msisdn, cardNo, expiry);

        ft.replace(activity.getResources()
                .getIdentifier(Utils.getFragmentContainerLayoutName(), "id", activity.getPackageName()), fragmentCompleteRegistration).addToBackStack("completeRegistration");
        ft.commit();

        MfsResponse response = new MfsResponse();
        response.setResult(true);
        if (lastStep == 1) {
            response.setLastScreen(2);
        } else if (lastStep == 2) {
            response.setLastScreen(3);
        } else if (lastStep == 3) {
            response.setLastScreen(4);
        } else if (lastStep == 4) {
            response.setLastScreen(6);
        }

        action.onFragmentShown(response);
    }

    /**
     * Only token and type reach the PIN page: notifyMsisdn, amount and merchantRef are not used,
     * and the page receives an empty msisdn and an empty tag. Callers that pass a card number and
     * an expiry in those slots therefore do not hand them to the page.
     */
    public static void showPinDialog(FragmentActivity activity, MfsService mfsManager, String notifyMsisdn, String amount, IMfsAction action, String merchantRef, String token, int type) {
        showPinPage("", activity, mfsManager, action, token, type, "");
    }

    public static void showPinDialog3D(final FragmentActivity activity, final MfsService mfsManager, final MfsResponse response, final IMfsAction action) {
        // Unlike showPinPage, this posts its transaction to the UI thread, so it can be called
        // from the background threads that receive service answers.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                fragmentPinEnter3D = PinFragment3D.newInstance(activity, mfsManager, response, action);
                ft.replace(activity.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", activity.getPackageName()), fragmentPinEnter3D).addToBackStack("pin3d");
                ft.commit();
            }
        });
    }

    // Replaces the container content with the PIN entry screen for the given type.
    private static void showPinPage(String notifyMsisdn, FragmentActivity activity, MfsService mfsManager, IMfsAction action, String token, int type, String amount) {

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // The token taken from the service response becomes the page's cardToken, which the page
        // sends back to validateTransaction together with the entered PIN.
        fragmentPinEnter = PinFragmentRegister.newInstance(notifyMsisdn, activity, mfsManager, action, token, type, amount);

        // Every PIN page goes on the back stack under the same name "showpin", so several PIN
        // pages can pile up when one PIN submission is answered with another PIN code.
        ft.replace(activity.getResources()
                .getIdentifier(Utils.getFragmentContainerLayoutName(), "id", activity.getPackageName()), fragmentPinEnter).addToBackStack("showpin");
        ft.commit();
    }

    /**
     * Disables the button, then counts down 180000 ms in 1000 ms ticks, writing the whole seconds
     * left into timerSeconds; at the end the text becomes "0", the button is enabled again and
     * onTimerFinish is called. Example: a tick with 95400 ms left shows "95". Each call starts a
     * separate timer, and a timer already running is not stopped.
     */
    public static void startTimer(final TextView timerSeconds, final Button button, final IMfsAction action) {
        button.setClickable(false);
        button.setEnabled(false);

        new CountDownTimer(180000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                timerSeconds.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                timerSeconds.setText("0");
                button.setClickable(true);
                button.setEnabled(true);
                action.onTimerFinish();
            }
        }.start();
    }

    /**
     * Starts MfsCardIOActivity and only then stores a new callback in the static field. The
     * callback writes the scanned number into input, reports a card type code from its first char,
     * and selects the expiry month and year when those strings are non-empty and the matching
     * spinner exists.
     */
    public static void scanCard(FragmentActivity activity, MaskedMfsEditText input, MfsSpinner expMonth, MfsSpinner expYear, IMfsAction action) {
        Intent intent = new Intent(activity, MfsCardIOActivity.class);
        activity.startActivity(intent);
        final MaskedMfsEditText cardNumberInput = input;
        final MfsSpinner expMonthSpinner = expMonth;
        final MfsSpinner expYearSpinner = expYear;

        final IMfsAction finalAction = action;
        callback = new ICardIOCallback() {
            @Override
            public void onCardScanned(String number, String month, String year) {
                cardNumberInput.setText(number);
                // First-char mapping: '4' gives 1, '5' gives 2, '3' gives 3, '6' gives 4 and
                // anything else 5; the typing callbacks in the fragments use the same codes, plus
                // 0 for a blank.
                if (number.substring(0, 1).equalsIgnoreCase("4")) {
                    finalAction.onGetCardType(1);
                } else if (number.substring(0, 1).equalsIgnoreCase("5")) {
                    finalAction.onGetCardType(2);
                } else if (number.substring(0, 1).equalsIgnoreCase("3")) {
                    finalAction.onGetCardType(3);
                } else if (number.substring(0, 1).equalsIgnoreCase("6")) {
                    finalAction.onGetCardType(4);
                } else {
                    finalAction.onGetCardType(5);
                }
                if (!month.isEmpty() && expMonthSpinner != null) {
                    // getPosition looks the scanned string up among the adapter's items, so it has
                    // to equal one of them exactly; for example "07" does not find an item written
                    // as "7".
                    expMonthSpinner.setSelection(((ArrayAdapter) expMonthSpinner.getAdapter()).getPosition(month));
                }
                if (!year.isEmpty() && expYearSpinner != null) {
                    expYearSpinner.setSelection(((ArrayAdapter) expYearSpinner.getAdapter()).getPosition(year));
                }
                // Clearing the static field makes each callback serve a single scan.
                callback = null;
            }

            @Override
            public void onScanCanceled() {
                callback = null;
            }
        };
    }

    /**
     * Same behaviour as the other scanCard overload, for the card number field variant that
     * carries a clickable icon.
     */
    public static void scanCard(FragmentActivity activity, MaskedMfsIconEditText input, MfsSpinner expMonth, MfsSpinner expYear, IMfsAction action) {
        Intent intent = new Intent(activity, MfsCardIOActivity.class);
        activity.startActivity(intent);
        final MaskedMfsIconEditText cardNumberInput = input;
        final MfsSpinner expMonthSpinner = expMonth;
        final MfsSpinner expYearSpinner = expYear;

        final IMfsAction finalAction = action;
        callback = new ICardIOCallback() {
            @Override
            public void onCardScanned(String number, String month, String year) {
                cardNumberInput.setText(number);
                if (number.substring(0, 1).equalsIgnoreCase("4")) {
                    finalAction.onGetCardType(1);
                } else if (number.substring(0, 1).equalsIgnoreCase("5")) {
                    finalAction.onGetCardType(2);
                } else if (number.substring(0, 1).equalsIgnoreCase("3")) {
                    finalAction.onGetCardType(3);
                } else if (number.substring(0, 1).equalsIgnoreCase("6")) {
                    finalAction.onGetCardType(4);
                } else {
                    finalAction.onGetCardType(5);
                }
                if (!month.isEmpty() && expMonthSpinner != null) {
                    expMonthSpinner.setSelection(((ArrayAdapter) expMonthSpinner.getAdapter()).getPosition(month));
                }
                if (!year.isEmpty() && expYearSpinner != null) {
                    expYearSpinner.setSelection(((ArrayAdapter) expYearSpinner.getAdapter()).getPosition(year));
                }
                callback = null;
            }

            @Override
            public void onScanCanceled() {
                callback = null;
            }
        };
    }

    /**
     * Registration form: reads the card number, card name, expiry spinners, an optional CVC and an
     * optional mobile number, checks them in a fixed order, and then calls registerCard on a new
     * thread. All views are found by resource name in the register_dialog layout of the host
     * package.
     */
    public static class RegisterFragment extends Fragment {

        /**
         * Static, so it is shared by every RegisterFragment; newInstance sets it to true and
         * nothing in this class sets it back.
         */
        static boolean created;
        IMfsAction action;
        Button registerButton;
        Button cancelButton;
        MfsService manager;
        MaskedMfsEditText cardNumberInput;
        EditText cardNameInput;
        MaskedMfsEditText cvcInput;
        MfsSpinner expMonthSpinner;
        MfsSpinner expYearSpinner;
        TextView amountView;
        FragmentActivity activity;
        String token;
        String sessionId;
        String cardPin;
        CheckBox termsCheckBox;
        TextView termsLinkView;
        MaskedMfsEditText mobileNoInput;
        Button scanButton;
        /**
         * Starts as the value passed in and is replaced by the country code plus the typed mobile
         * number when the form is submitted with a mobile field present.
         */
        public String msisdn;

        /**
         * Sets no fields; onCreateView returns no view when no newInstance call has set the static
         * flag in this process.
         */
        public RegisterFragment() {

        }

        static RegisterFragment newInstance(FragmentActivity activity, MfsService manager, String msisdn, String sessionId, String cardPin, IMfsAction action, String token) {
            created = true;
            return new RegisterFragment(activity, manager, msisdn, sessionId, cardPin, action, token);
        }

        private RegisterFragment(FragmentActivity activity, MfsService manager, String msisdn, String sessionId, String cardPin, IMfsAction action, String token) {
            this.manager = manager;
            this.msisdn = msisdn;
            this.action = action;
            this.activity = activity;
            this.token = token;
            this.sessionId = sessionId;
            this.cardPin = cardPin;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // No view is produced before any newInstance call has set the static flag.
            if (!created) {
                return null;
            }
            // Layout and ids are resolved by name in the host package, so the host app has to
            // supply a register_dialog layout with ids such as btnRegister, checkTerms,
            // checkTermsLink, expMonth, expYear, number, cardName and cvc.
            int layoutId = activity.getResources().getIdentifier("register_dialog", "layout", activity.getPackageName());
            View view = inflater.inflate(layoutId, container, false);

            registerButton = (Button) view.findViewById(activity.getResources().getIdentifier("btnRegister", "id", activity.getPackageName()));
            // The register button starts disabled and is set again below from the checkbox state.
            registerButton.setEnabled(false);
            registerButton.setClickable(false);

            termsCheckBox = (CheckBox) view.findViewById(activity.getResources().getIdentifier("checkTerms", "id", activity.getPackageName()));
            int cancelButtonId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());

            // The cancel button is optional: a missing id (0) or a missing view simply leaves
            // cancel unwired, and the user then has no cancel action on this screen.
            if (cancelButtonId != 0) {
                cancelButton = (Button) view.findViewById(cancelButtonId);
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            action.onCanceled();
                        }
                    });
                }
            }

            termsLinkView = (TextView) view.findViewById(activity.getResources().getIdentifier("checkTermsLink", "id", activity.getPackageName()));
            termsLinkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    action.onShowTermsAndConditions();
                }
            });
            int expMonthId = activity.getResources().getIdentifier("expMonth", "id", activity.getPackageName());
            int expYearId = activity.getResources().getIdentifier("expYear", "id", activity.getPackageName());

            String expMonthClassName = view.findViewById(expMonthId).getClass().getName();
            String expYearClassName = view.findViewById(expYearId).getClass().getName();

            // Both expiry views must be exactly MfsSpinner; any other class, a subclass included,
            // throws a RuntimeException while the view is being built.
            if (!expMonthClassName.equals(MfsSpinner.class.getName()) ||
                    !expYearClassName.equals(MfsSpinner.class.getName())
            ) {
                throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
            }

            int numberId = activity.getResources().getIdentifier("number", "id", activity.getPackageName());

            // cardName and mobileNo are looked up inside try blocks, leaving 0 when a lookup
            // fails.
            int cardNameId = 0;
            try {
                cardNameId = activity.getResources().getIdentifier("cardName", "id", activity.getPackageName());
            } catch (Exception ex) {

            }
            int mobileId = 0;
            try {
                mobileId = activity.getResources().getIdentifier("mobileNo", "id", activity.getPackageName());
            } catch (Exception ex) {

            }

            String numberClassName = view.findViewById(numberId).getClass().getName();
            String cardNameClassName = view.findViewById(cardNameId).getClass().getName();
            // The number view must be exactly MaskedMfsEditText and the card name view exactly
            // MfsEditText, otherwise building the view throws.
            if (!numberClassName.equals(MaskedMfsEditText.class.getName()) ||
                    !cardNameClassName.equals(MfsEditText.class.getName())
            ) {
                throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
            }

            expMonthSpinner = (MfsSpinner) view.findViewById(expMonthId);
            expYearSpinner = (MfsSpinner) view.findViewById(expYearId);
            cardNameInput = (EditText) view.findViewById(cardNameId);
            mobileNoInput = null;

            // The mobile field is optional; without it the msisdn passed in at creation is used as
            // it is.
            if (mobileId != 0) {
                mobileNoInput = (MaskedMfsEditText) view.findViewById(mobileId);
                if (mobileNoInput != null) {
                    mobileNoInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            // On losing focus, a number that matches the phone pattern is reported
                            // with the country code prefixed, so raw text R is reported as
                            // Utils.getCountryCode() + R; a non-matching number is not reported.
                            if (!hasFocus) {
                                boolean isValid = MfsRunner.isValidPhoneNumber(mobileNoInput.getRawText());
                                if (isValid) {
                                    action.onMobileNoEntered(Utils.getCountryCode() + mobileNoInput.getRawText());
                                }
                            }
                        }
                    });
                }
            }

            final MfsResponse response = new MfsResponse();

            cardNumberInput = (MaskedMfsEditText) view.findViewById(numberId);
            // The typing callback turns the first char into a card type code (blank 0, '4' 1, '5'
            // 2, '3' 3, '6' 4, other 5) and forwards the first six chars and installment
            // cancellation to the action.
            cardNumberInput.setCardTypeCallback(new ICardTypeCallback() {
                @Override
                public void getFirstChar(char c) {
                    if (c == ' ') {
                        action.onGetCardType(0);
                    } else if (c == '4') {
                        action.onGetCardType(1);
                    } else if (c == '5') {
                        action.onGetCardType(2);
                    } else if (c == '3') {
                        action.onGetCardType(3);
                    } else if (c == '6') {
                        action.onGetCardType(4);
                    } else {
                        action.onGetCardType(5);
                    }
                }

                @Override
                public void getFirst6Chars(String s) {
                    action.onGetFirst6Digits(s);
                }

                @Override
                public void cancelInstallment() {
                    action.onCancelInstallment();
                }
            });
            amountView = (EditText) view.findViewById(activity.getResources().getIdentifier("amount", "id", activity.getPackageName()));

            // The initial state mirrors the checkbox, and the listener keeps enabled and clickable
            // in step with it from then on.
            registerButton.setEnabled(termsCheckBox.isChecked());
            registerButton.setClickable(termsCheckBox.isChecked());
            termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    registerButton.setEnabled(isChecked);
                    registerButton.setClickable(isChecked);
                }
            });

            cvcInput = (MaskedMfsEditText) view.findViewById(activity.getResources().getIdentifier("cvc", "id", activity.getPackageName()));

            // Scanning is offered only when the layout has a btnScanCard view; the scan writes
            // into the same number field and spinners used below.
            int scanButtonId = activity.getResources().getIdentifier("btnScanCard", "id", activity.getPackageName());
            if (scanButtonId != 0) {
                scanButton = (Button) view.findViewById(scanButtonId);
                if (scanButton != null) {
                    scanButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MfsRunner.scanCard(activity, cardNumberInput, expMonthSpinner, expYearSpinner, action);
                        }
                    });
                }
            }

            registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MfsResponse response = new MfsResponse();

                    // Validation order: terms, mobile number empty, mobile number pattern, card
                    // name, card number empty, card number checksum, month, year. The first
                    // failure sends one E_ response to onCompleted and stops the click.
                    if (!(termsCheckBox.isChecked())) {
                        response.setResponseCode("E_CHECK_TERMS_REQUIRED");
                        response.setResponseDescription("Please check Terms&Conditions");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }

                    // From here on every failure reaches onCompleted after onShowProgress has
                    // already fired.
                    action.onShowProgress();

                    if (mobileNoInput != null) {
                        // The typed number is prefixed with the country code and replaces msisdn
                        // for this submit and any later one.
                        String msisdn2 = Utils.getCountryCode() + mobileNoInput.getRawText();

                        if (!msisdn2.equals("")) {
                            msisdn = msisdn2;
                        }
                    }

                    // An msisdn equal to the bare country code means the mobile field was left
                    // empty.
                    if (msisdn.equals(Utils.getCountryCode())) {
                        response.setResponseCode("E_MOBILE_NO_EMPTY");
                        response.setResponseDescription("Mobile no is empty");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }

                    if (mobileNoInput != null) {
                        boolean isValid = MfsRunner.isValidPhoneNumber(mobileNoInput.getRawText());

                        if (!isValid) {
                            response.setResponseCode("E_MOBILE_NO_INVALID");
                            response.setResponseDescription("Mobile no is invalid");
                            response.setResult(false);
                            action.onCompleted(response);
                            return;
                        }

                    }
                    final String cardName = cardNameInput.getText().toString();
                    final String cardNumber = cardNumberInput.getRawText();

                    if (cardName.equals("")) {
                        response.setResponseCode("E_CARD_NAME_EMPTY");
                        response.setResponseDescription("Card name is empty");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }

                    if (cardNumber.equals("")) {
                        response.setResponseCode("E_CARD_NUMBER_EMPTY");
                        response.setResponseDescription("Card number is empty");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }

                    // Uses the checksum above; for example 4111111111111111 passes, while
                    // 4111111111111112 does not, because its sum becomes 31.
                    if (!validateCardNo(cardNumber)) {
                        response.setResponseCode("E_CARD_NUMBER_INVALID");
                        response.setResponseDescription("Card number is invalid");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }

                    Charset ascii = Charset.forName("US-ASCII");

                    // Spinner selections are read as strings; an item id of 0 counts as no choice,
                    // just as an empty string does.
                    String expYear = expYearSpinner.getSelectedItem().toString();
                    String expMonth = expMonthSpinner.getSelectedItem().toString();
                    if (expMonth.equals("") || expMonthSpinner.getSelectedItemId() == 0) {
                        response.setResponseCode("E_MONTH_EMPTY");
                        response.setResponseDescription("Expire month is empty");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }
                    if (expYear.equals("") || expYearSpinner.getSelectedItemId() == 0) {
                        response.setResponseCode("E_YEAR_EMPTY");
                        response.setResponseDescription("Expire year is empty");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }

                    // Expiry is built as YYMM from chars 2 and 3 of the year string and the month
                    // padded to two digits. Example: year "2027" and month "3" give "27" + "03" =
                    // "2703". The month must parse as an integer and the year must have at least
                    // four chars, otherwise this line throws.
                    final String expiry = expYear.substring(2, 4) + String.format("%02d",
                            Integer.parseInt(expMonth));

                    String cvcValue = "";

                    // The CVC is optional: without a cvc view an empty string is sent.
                    if (cvcInput != null) {
                        cvcValue = cvcInput.getRawText();
                    }

                    final String cvc = cvcValue;

                    new Thread(new Runnable() {
                        public void run() {

                            // registerCard takes token, msisdn, sessionId, cardPin, card number,
                            // expiry, CVC and card name, in that order; the token field is read at
                            // this point, so a value set through setToken before the thread runs
                            // is the one used.
                            MfsResponse response1 = manager.registerCard(token, msisdn, sessionId, cardPin, cardNumber, expiry, cvc,
                                    cardName);
                            // The msisdn used for the request, possibly the typed one, is put on
                            // the response before routing so the host sees it on the final result.
                            response1.setMsisdn(msisdn);
                            if (response1.getResponseCode().equals("5001")) {
                                showPinDialog(activity, manager, "", cardNumber, action, expiry, response1.getToken(), 1);
                            } else if (response1.getResponseCode().equals("5002")) {
                                showPinDialog(activity, manager, "", cardNumber, action, expiry, response1.getToken(), 2);
                            } else if (response1.getResponseCode().equals("5015")) {
                                showPinDialog(activity, manager, "", cardNumber, action, expiry, response1.getToken(), 3);
                            } else if (response1.getResponseCode().equals("5010")) {
                                showPinDialog3D(activity, manager, response1, action);
                            } else if (response1.getResponseCode().equals("5007")) {
                                MfsRunner.showPinDialog(activity, manager, "", cardNumber, action, expiry, response1.getToken(), 4);
                            } else if (response1.getResponseCode().equals("5008")) {
                                MfsRunner.showPinDialog(activity, manager, "", "", action, "", response1.getToken(), 4);
                            } else {
                                action.onCompleted(response1);
                            }
                        }
                    }).start();
                }
            });
            return view;
        }

        /**
         * Updates the token that the next register click sends.
         */
        public void setToken2(String token) {
            this.token = token;
        }
    }

    /**
     * Always runs on its own thread, so the public overload's fireNewThread choice only decides
     * where this thread is started from.
     */
    private void updateUser(final FragmentActivity activity, final String sessionId, final String msisdn, final String pin, final String personalDescription, final String email, final IMfsAction action) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // updateUser takes pin, description, email, msisdn and sessionId in that order;
                // the answer is routed like askPinAccordingToCode.
                MfsResponse response = mfsManager.updateUser(pin, personalDescription, email, msisdn, sessionId);
                if (response.getResponseCode().equals("5001")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 1);
                } else if (response.getResponseCode().equals("5002")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 2);
                } else if (response.getResponseCode().equals("5007")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 4);
                } else if (response.getResponseCode().equals("5015")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 3);
                } else if (response.getResponseCode().equals("5008")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", response.getToken(), 4);
                } else if (response.getResponseCode().equals("5010")) {
                    showPinDialog3D(activity, mfsManager, response, action);
                } else {
                    action.onCompleted(response);
                }
            }
        }).start();
    }

    /**
     * Form for the forgotten-password flow: it collects a mobile number and 4 or 6 card digits,
     * then sends them, with the order number and card type given at creation, to forgotPassword on
     * a new thread.
     */
    public static class ForgotPasswordFragment extends Fragment {

        static boolean created;
        IMfsAction action;
        Button submitButton;
        Button cancelButton;
        MfsService manager;
        MaskedMfsEditText cardNumberInput;
        MaskedMfsEditText mobileNoInput;
        FragmentActivity activity;
        String orderNo;
        String cardType;
        public String msisdn;

        public ForgotPasswordFragment() {

        }

        static ForgotPasswordFragment newInstance(FragmentActivity activity, MfsService manager, String msisdn, String orderNo, String cardType, IMfsAction action) {
            created = true;
            return new ForgotPasswordFragment(activity, manager, msisdn, orderNo, cardType, action);
        }

        private ForgotPasswordFragment(FragmentActivity activity, MfsService manager, String msisdn, String orderNo, String cardType, IMfsAction action) {
            this.manager = manager;
            this.msisdn = msisdn;
            this.action = action;
            this.activity = activity;
            this.cardType = cardType;
            this.orderNo = orderNo;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            if (!created) {
                return null;
            }
            // Uses the forgot_password layout; btnSubmit and number must exist, while mobileNo and
            // btnCancel are optional.
            int layoutId = activity.getResources().getIdentifier("forgot_password", "layout", activity.getPackageName());
            View view = inflater.inflate(layoutId, container, false);

            submitButton = (Button) view.findViewById(activity.getResources().getIdentifier("btnSubmit", "id", activity.getPackageName()));

            int cardNumberId = activity.getResources().getIdentifier("number", "id", activity.getPackageName());
            int mobileId = 0;
            try {
                mobileId = activity.getResources().getIdentifier("mobileNo", "id", activity.getPackageName());
            } catch (Exception ex) {

            }
            // The number view must be exactly MaskedMfsEditText, otherwise building the view
            // throws.
            String numberClassName = view.findViewById(cardNumberId).getClass().getName();
            if (!numberClassName.equals(MaskedMfsEditText.class.getName())
            ) {
                throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
            }

            mobileNoInput = null;
            if (mobileId != 0) {
                mobileNoInput = (MaskedMfsEditText) view.findViewById(mobileId);
            }

            int cancelButtonId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());
            if (cancelButtonId != 0) {
                cancelButton = (Button) view.findViewById(cancelButtonId);
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            action.onCanceled();
                        }
                    });
                }
            }
            final MfsResponse response = new MfsResponse();

            cardNumberInput = (MaskedMfsEditText) view.findViewById(cardNumberId);
            // Validation order on submit: mobile number pattern when a mobile field exists, empty
            // number, then the card digit count; the first failure reports one E_ response and
            // stops.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MfsResponse response = new MfsResponse();

                    action.onShowProgress();

                    // When the mobile field exists, its prefixed value replaces msisdn and its raw
                    // text must match the phone pattern.
                    if (mobileNoInput != null) {
                        String msisdn2 = Utils.getCountryCode() + mobileNoInput.getRawText();
                        if (!msisdn2.equals("")) {
                            msisdn = msisdn2;
                        }
                        boolean isValid = MfsRunner.isValidPhoneNumber(mobileNoInput.getRawText());

                        if (!isValid) {
                            response.setResponseCode("E_MOBILE_NO_INVALID");
                            response.setResponseDescription("Mobile no is invalid");
                            response.setResult(false);
                            action.onCompleted(response);
                            return;
                        }
                    }

                    // An msisdn equal to the bare country code means no digits were given for the
                    // number.
                    if (msisdn.equals(Utils.getCountryCode())) {
                        response.setResponseCode("E_MOBILE_NO_EMPTY");
                        response.setResponseDescription("Mobile no is empty");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }

                    final String cardNumber = cardNumberInput.getRawText();

                    if (cardNumber.equals("")) {
                        response.setResponseCode("E_CARD_NUMBER_EMPTY");
                        response.setResponseDescription("Card number is empty");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }
                    // Only 4 or 6 chars pass; for example "1234" and "123456" are accepted while
                    // "12345" is rejected with E_CARD_NUMBER_INVALID.
                    if (cardNumber.length() != 4 && cardNumber.length() != 6) {
                        response.setResponseCode("E_CARD_NUMBER_INVALID");
                        response.setResponseDescription("Enter last 4 or 6 digits of card number");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }

                    new Thread(new Runnable() {
                        public void run() {

                            // forgotPassword takes msisdn, the card digits, orderNo and cardType
                            // in that order, and its answer is routed like askPinAccordingToCode.
                            MfsResponse response = manager.forgotPassword(msisdn, cardNumber, orderNo, cardType);
                            if (response.getResponseCode().equals("5001")) {
                                showPinDialog(activity, manager, "", "", action, "", response.getToken(), 1);
                            } else if (response.getResponseCode().equals("5002")) {
                                showPinDialog(activity, manager, "", "", action, "", response.getToken(), 2);
                            } else if (response.getResponseCode().equals("5007")) {
                                showPinDialog(activity, manager, "", "", action, "", response.getToken(), 4);
                            } else if (response.getResponseCode().equals("5008")) {
                                showPinDialog(activity, manager, "", "", action, "", response.getToken(), 4);
                            } else if (response.getResponseCode().equals("5015")) {
                                showPinDialog(activity, manager, "", "", action, "", response.getToken(), 3);
                            } else if (response.getResponseCode().equals("5010")) {
                                showPinDialog3D(activity, manager, response, action);
                            } else {
                                action.onCompleted(response);
                            }
                        }
                    }).start();
                }
            });
            return view;
        }

    }

    /**
     * Form with an old and a new mobile number: both are prefixed with the country code and
     * checked, then sent through updateUser together with the token given at creation.
     */
    public static class ChangeMsisdnFragment extends Fragment {

        static boolean created;
        IMfsAction action;
        Button submitButton;
        Button cancelButton;
        MfsService manager;
        MaskedMfsEditText oldMobileNoInput;
        MaskedMfsEditText newMobileNoInput;
        FragmentActivity activity;
        String token;
        public String currentMsisdn;
        public String msisdn;
        public String newMsisdn;

        static ChangeMsisdnFragment newInstance(FragmentActivity activity, MfsService manager, IMfsAction action, String token) {
            created = true;
            return new ChangeMsisdnFragment(activity, manager, token, action);
        }

        private ChangeMsisdnFragment(FragmentActivity activity, MfsService manager, String token, IMfsAction action) {
            this.manager = manager;
            this.action = action;
            this.activity = activity;
            this.token = token;
            this.currentMsisdn = currentMsisdn;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            if (!created) {
                return null;
            }
            int layoutId = activity.getResources().getIdentifier("change_msisdn", "layout", activity.getPackageName());
            View view = inflater.inflate(layoutId, container, false);

            submitButton = (Button) view.findViewById(activity.getResources().getIdentifier("btnSubmit", "id", activity.getPackageName()));

            // mobileNoOld and mobileNoNew are looked up inside try blocks, and each view must be
            // exactly MaskedMfsEditText or building the view throws.
            int oldmobileId = 0;
            try {
                oldmobileId = activity.getResources().getIdentifier("mobileNoOld", "id", activity.getPackageName());
            } catch (Exception e) {

            }
            String numberClassName = view.findViewById(oldmobileId).getClass().getName();
            if (!numberClassName.equals(MaskedMfsEditText.class.getName())
            ) {
                throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
            }

            oldMobileNoInput = null;
            if (oldmobileId != 0) {
                oldMobileNoInput = (MaskedMfsEditText) view.findViewById(oldmobileId);
            }
            int newmobileId = 0;
            try {
                newmobileId = activity.getResources().getIdentifier("mobileNoNew", "id", activity.getPackageName());
            } catch (Exception e) {

            }
            numberClassName = view.findViewById(newmobileId).getClass().getName();
            if (!numberClassName.equals(MaskedMfsEditText.class.getName())
            ) {
                throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
            }
            newMobileNoInput = null;
            if (newmobileId != 0) {
                newMobileNoInput = (MaskedMfsEditText) view.findViewById(newmobileId);
            }

            int cancelButtonId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());
            if (cancelButtonId != 0) {
                cancelButton = (Button) view.findViewById(cancelButtonId);
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            action.onCanceled();
                        }
                    });
                }
            }
            final MfsResponse response = new MfsResponse();

            // Validation order on submit: old number pattern, old number empty, new number
            // pattern, new number empty; the first failure reports one E_ response and stops.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MfsResponse response = new MfsResponse();

                    action.onShowProgress();
                    // The old number replaces msisdn and must match the phone pattern; the new
                    // number is handled the same way into newMsisdn below.
                    if (oldMobileNoInput != null) {
                        String msisdn2 = Utils.getCountryCode() + oldMobileNoInput.getRawText();
                        if (!msisdn2.equals("")) {
                            msisdn = msisdn2;
                        }
                        boolean isValid = MfsRunner.isValidPhoneNumber(oldMobileNoInput.getRawText());

                        if (!isValid) {
                            response.setResponseCode("E_MOBILE_NO_INVALID");
                            response.setResponseDescription("Mobile no is invalid");
                            response.setResult(false);
                            action.onCompleted(response);
                            return;
                        }
                    }

                    if (msisdn.equals(Utils.getCountryCode())) {
                        response.setResponseCode("E_MOBILE_NO_EMPTY");
                        response.setResponseDescription("Mobile no is empty");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }

                    if (newMobileNoInput != null) {
                        String newmsisdn2 = Utils.getCountryCode() + newMobileNoInput.getRawText();
                        if (!newmsisdn2.equals("")) {
                            newMsisdn = newmsisdn2;
                        }
                        boolean isValid2 = MfsRunner.isValidPhoneNumber(newMobileNoInput.getRawText());

                        if (!isValid2) {
                            response.setResponseCode("E_MOBILE_NO_INVALID");
                            response.setResponseDescription("Mobile no is invalid");
                            response.setResult(false);
                            action.onCompleted(response);
                            return;
                        }

                    }
                    // Equal to the bare country code means the new number had no digits.
                    if (newMsisdn.equals(Utils.getCountryCode())) {
                        response.setResponseCode("E_MOBILE_NO_EMPTY");
                        response.setResponseDescription("Mobile no is empty");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }

                    new Thread(new Runnable() {
                        public void run() {

                            MfsService tt = manager;
                            // updateUser receives, in order, the old number, the new number, the
                            // literal "MSISDN", the old number again and the token.
                            MfsResponse response = tt.updateUser(msisdn, newMsisdn, "MSISDN", msisdn, token);
                            if (response.getResponseCode().equals("5001")) {
                                showPinDialog(activity, manager, "", "", action, "", response.getToken(), 1);
                            } else if (response.getResponseCode().equals("5002")) {
                                showPinDialog(activity, manager, "", "", action, "", response.getToken(), 2);
                            } else if (response.getResponseCode().equals("5007")) {
                                showPinDialog(activity, manager, "", "", action, "", response.getToken(), 4);
                            } else if (response.getResponseCode().equals("5015")) {
                                showPinDialog(activity, manager, "", "", action, "", response.getToken(), 3);
                            } else if (response.getResponseCode().equals("5008")) {
                                showPinDialog(activity, manager, "", "", action, "", response.getToken(), 4);
                            } else if (response.getResponseCode().equals("5010")) {
                                showPinDialog3D(activity, manager, response, action);
                            } else {
                                action.onCompleted(response);
                            }

                        }
                    }).start();

                }
            });
            return view;
        }

    }

    /**
     * Asks only for a card name; the card number, expiry and msisdn come from creation and are
     * sent with that name to completeRegistration.
     */
    public static class CompleteRegistrationFragment extends Fragment {

        static boolean created;
        IMfsAction action;
        Button submitButton;
        Button cancelButton;
        MfsService manager;
        String cardNo;
        TextView cardNameInput;
        FragmentActivity activity;
        String expiry;
        public String msisdn;

        static CompleteRegistrationFragment newInstance(FragmentActivity activity, MfsService manager, IMfsAction action, String msisdn, String cardNo, String expiry) {
            created = true;
            return new CompleteRegistrationFragment(activity, manager, action, msisdn, cardNo, expiry);
        }

        private CompleteRegistrationFragment(FragmentActivity activity, MfsService manager, IMfsAction action, String msisdn, String cardNo, String expiry) {
            this.manager = manager;
            this.msisdn = msisdn;
            this.action = action;
            this.activity = activity;
            this.cardNo = cardNo;
            this.expiry = expiry;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            if (!created) {
                return null;
            }
            int layoutId = activity.getResources().getIdentifier("complete_registration", "layout", activity.getPackageName());
            View view = inflater.inflate(layoutId, container, false);

            // The cardName view is cast to MfsEditText, so a view of any other class fails here
            // with a ClassCastException.
            cardNameInput = (MfsEditText) view.findViewById(activity.getResources().getIdentifier("cardName", "id", activity.getPackageName()));
            submitButton = (Button) view.findViewById(activity.getResources().getIdentifier("btnComplete", "id", activity.getPackageName()));


            int cancelButtonId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());
            if (cancelButtonId != 0) {
                cancelButton = (Button) view.findViewById(cancelButtonId);
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            action.onCanceled();
                        }
                    });
                }
            }

            // The click signals progress at once and then does everything else, including reading
            // the name, on a new thread.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onShowProgress();

                    new Thread(new Runnable() {
                        public void run() {
                            // Same local check as the CompleteRegistration method: for example "A"
                            // fails with E_CARD_NAME_EMPTY, while "AB" is sent.
                            final String cardName = cardNameInput.getText().toString();
                            if (cardName.length() < 2) {
                                MfsResponse response = new MfsResponse();
                                response.setResponseCode("E_CARD_NAME_EMPTY");
                                response.setResponseDescription("Card name should be at least 2 chars length");
                                response.setResult(false);
                                response.setMsisdn(msisdn);
                                action.onCompleted(response);
                                return;
                            }
                            MfsResponse response = manager.completeRegistration(msisdn, cardNo, expiry, cardName);

                            response.setMsisdn(msisdn);
                            if (response.getResponseCode().equals("5001")) {
                                showPinDialog(activity, manager, "", "", action, "", response.getToken(), 1);
                            } else if (response.getResponseCode().equals("5002")) {
                                showPinDialog(activity, manager, "", "", action, "", response.getToken(), 2);
                            } else if (response.getResponseCode().equals("5007")) {
                                showPinDialog(activity, manager, "", "", action, "", response.getToken(), 4);
                            } else if (response.getResponseCode().equals("5008")) {
                                showPinDialog(activity, manager, "", "", action, "", response.getToken(), 4);
                            } else if (response.getResponseCode().equals("5015")) {
                                showPinDialog(activity, manager, "", "", action, "", response.getToken(), 3);
                            } else if (response.getResponseCode().equals("5010")) {
                                showPinDialog3D(activity, manager, response, action);
                            } else {
                                FragmentManager fm = activity.getSupportFragmentManager();
                                fm.beginTransaction();
                                // Success clears the whole back stack unless clearing is disabled;
                                // failures leave the form in place.
                                if (response.getResult() && !Utils.getDisableFragmentClear()) {
                                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                }
                                action.onCompleted(response);
                            }
                        }
                    }).start();
                }
            });
            return view;
        }
    }

    /**
     * Card payment form that does not register the card: it checks the number, expiry and the
     * optional CVC and holder name, then calls directPurchase on a new thread. The host can supply
     * its own submit button, terms checkbox and terms link through Utils, which then take the
     * place of the layout's views.
     */
    public static class DirectPurchaseFragment extends Fragment {

        static boolean created;
        IMfsAction action;
        Button submitButton;
        Button scanButton;
        Button cancelButton;
        MfsService manager;
        MaskedMfsEditText cardNumberInput;
        MaskedMfsIconEditText cardNumberIconInput;
        EditText cardHolderInput;
        EditText cvcInput;
        MfsSpinner expMonthSpinner;
        MfsSpinner expYearSpinner;
        FragmentActivity activity;
        String amount;
        String orderNo;
        String merchantRef;
        String extra;
        CheckBox termsCheckBox;
        TextView termsLinkView;

        public DirectPurchaseFragment() {

        }

        static DirectPurchaseFragment newInstance(FragmentActivity activity, MfsService manager, IMfsAction action, String amount, String orderNo, String merchantRef) {
            created = true;
            return new DirectPurchaseFragment(activity, manager, amount, action, orderNo, merchantRef);
        }

        private DirectPurchaseFragment(FragmentActivity activity, MfsService manager, String amount, IMfsAction action, String orderNo, String merchantRef) {
            this.manager = manager;
            this.action = action;
            this.activity = activity;
            this.merchantRef = merchantRef;
            this.extra = extra;
            this.amount = amount;
            this.orderNo = orderNo;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Clears the pop flag each time the view is built; onDetach reads it to tell a pop
            // apart from any other detach.
            Utils.setIsFragmentPop(false);
            if (!created) {
                return null;
            }
            int layoutId = activity.getResources().getIdentifier("direct_purchase", "layout", activity.getPackageName());
            View view = inflater.inflate(layoutId, container, false);

            int submitButtonId = activity.getResources().getIdentifier("btnPurchase", "id", activity.getPackageName());
            // A host-supplied submit button takes precedence over the layout's btnPurchase; either
            // way it starts disabled.
            if (Utils.getSubmitButton() == null) {
                submitButton = (Button) view.findViewById(submitButtonId);
            } else {
                submitButton = Utils.getSubmitButton();
            }

            submitButton.setEnabled(false);
            submitButton.setClickable(false);
            int checkId = activity.getResources().getIdentifier("checkTerms", "id", activity.getPackageName());
            if (Utils.getAcceptTermsCheckBox() == null) {
                termsCheckBox = (CheckBox) view.findViewById(checkId);
            } else {
                termsCheckBox = Utils.getAcceptTermsCheckBox();
            }

            // The null check allows a layout without checkTerms here, but later lines call
            // termsCheckBox without a check, so one must exist by the time they run.
            if (termsCheckBox != null) {
                termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        action.onCheckTermsChanged(isChecked);
                    }
                });
            }
            int cancelButtonId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());

            if (cancelButtonId != 0) {
                cancelButton = (Button) view.findViewById(cancelButtonId);
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            action.onCanceled();
                        }
                    });
                }
            }
            int linkId = activity.getResources().getIdentifier("checkTermsLink", "id", activity.getPackageName());

            if (Utils.getAcceptTermsLink() == null) {
                termsLinkView = (TextView) view.findViewById(linkId);
            } else {
                termsLinkView = Utils.getAcceptTermsLink();
            }

            termsLinkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    action.onShowTermsAndConditions();
                }
            });

            int expMonthId = activity.getResources().getIdentifier("expMonth", "id", activity.getPackageName());
            int expYearId = activity.getResources().getIdentifier("expYear", "id", activity.getPackageName());

            int numberId = activity.getResources().getIdentifier("number", "id", activity.getPackageName());

            // The holder name and CVC views are optional; their lookups sit in try blocks, and a
            // missing view leaves the field null.
            try {
                cardHolderInput = (EditText) view.findViewById(activity.getResources().getIdentifier("cardHolderName", "id", activity.getPackageName()));
            } catch (Exception ex) {

            }

            try {
                cvcInput = (EditText) view.findViewById(activity.getResources().getIdentifier("cvc", "id", activity.getPackageName()));
            } catch (Exception ex) {

            }

            // The number view may be either MaskedMfsEditText or MaskedMfsIconEditText; anything
            // else throws.
            String numberClassName = view.findViewById(numberId).getClass().getName();
            if (!numberClassName.equals(MaskedMfsEditText.class.getName()) &&
                    !numberClassName.equals(MaskedMfsIconEditText.class.getName())
            ) {
                throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
            }

            try {
                expMonthSpinner = (MfsSpinner) view.findViewById(expMonthId);
                expYearSpinner = (MfsSpinner) view.findViewById(expYearId);
            } catch (Exception ex) {

            }
            numberClassName = view.findViewById(numberId).getClass().getName();
            if (numberClassName.equals(MaskedMfsEditText.class.getName())) {
                cardNumberInput = (MaskedMfsEditText) view.findViewById(numberId);
            }

            // Exactly one of cardNumberInput and cardNumberIconInput ends up set, and the rest of
            // the class tests which one is non-null.
            if (cardNumberInput == null) {
                this.cardNumberIconInput = (MaskedMfsIconEditText) view.findViewById(numberId);
            }

            if (cardNumberInput != null) {
                cardNumberInput.setCardTypeCallback(new ICardTypeCallback() {
                    @Override
                    public void getFirstChar(char c) {
                        if (c == ' ') {
                            action.onGetCardType(0);
                        } else if (c == '4') {
                            action.onGetCardType(1);
                        } else if (c == '5') {
                            action.onGetCardType(2);
                        } else if (c == '3') {
                            action.onGetCardType(3);
                        } else if (c == '6') {
                            action.onGetCardType(4);
                        } else {
                            action.onGetCardType(5);
                        }
                    }

                    @Override
                    public void getFirst6Chars(String s) {
                        action.onGetFirst6Digits(s);
                    }

                    @Override
                    public void cancelInstallment() {
                        action.onCancelInstallment();
                    }
                });
            } else if (cardNumberIconInput != null) {
                cardNumberIconInput.setCardTypeCallback(new ICardTypeCallback() {
                    @Override
                    public void getFirstChar(char c) {
                        if (c == ' ') {
                            action.onGetCardType(0);
                        } else if (c == '4') {
                            action.onGetCardType(1);
                        } else if (c == '5') {
                            action.onGetCardType(2);
                        } else if (c == '3') {
                            action.onGetCardType(3);
                        } else if (c == '6') {
                            action.onGetCardType(4);
                        } else {
                            action.onGetCardType(5);
                        }
                    }

                    @Override
                    public void getFirst6Chars(String s) {
                        action.onGetFirst6Digits(s);
                    }

                    @Override
                    public void cancelInstallment() {
                        action.onCancelInstallment();
                    }
                });
            }

            // The submit button state follows the checkbox from the start and on every change
            // afterwards.
            submitButton.setEnabled(termsCheckBox.isChecked());
            submitButton.setClickable(termsCheckBox.isChecked());
            termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    submitButton.setEnabled(isChecked);
                    submitButton.setClickable(isChecked);
                }
            });

            TextView cvcInput = (TextView) view.findViewById(activity.getResources().getIdentifier("cvc", "id", activity.getPackageName()));

            int scanButtonId = activity.getResources().getIdentifier("btnScanCard", "id", activity.getPackageName());
            if (scanButtonId != 0) {
                scanButton = (Button) view.findViewById(scanButtonId);
                if (scanButton != null) {
                    scanButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MfsRunner.scanCard(activity, cardNumberInput, expMonthSpinner, expYearSpinner, action);
                        }
                    });
                }
            }

            // The icon on the number field starts a scan only when Utils provides a camera icon
            // and the icon variant of the field is in use.
            if (Utils.getCameraIcon() != null && cardNumberIconInput != null) {
                cardNumberIconInput.setIconListener(new MaskedMfsIconEditText.IconClickListener() {
                    @Override
                    public void onIconClick() {
                        MfsRunner.scanCard(activity, cardNumberIconInput, expMonthSpinner, expYearSpinner, action);
                    }
                });
            }

            // Validation order on submit: terms, empty card number, card number checksum, month,
            // year, then the CVC and holder checks; the first failure reports one E_ or CVV_
            // response and stops.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MfsResponse response = new MfsResponse();

                    if (!(termsCheckBox.isChecked())) {
                        response.setResponseCode("E_CHECK_TERMS_REQUIRED");
                        response.setResponseDescription("Please check Terms&Conditions");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }

                    action.onShowProgress();

                    // The raw text comes from whichever number field variant exists; with neither,
                    // it stays empty and fails the next check.
                    String rawTxt = "";
                    if (cardNumberInput != null) {
                        rawTxt = cardNumberInput.getRawText();
                    } else if (cardNumberIconInput != null) {
                        rawTxt = cardNumberIconInput.getRawText();
                    }

                    final String cardNumber = rawTxt;

                    if (cardNumber.equals("")) {
                        response.setResponseCode("E_CARD_NUMBER_EMPTY");
                        response.setResponseDescription("Card number is empty");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }
                    if (!validateCardNo(cardNumber)) {
                        response.setResponseCode("E_CARD_NUMBER_INVALID");
                        response.setResponseDescription("Card number is invalid");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }
                    // Expiry defaults to Utils.getExpiryMonth() and Utils.getExpiryYear(), and
                    // spinner selections, where spinners exist, override them; a layout without
                    // spinners therefore relies on the Utils values.
                    String expMonth = "";
                    if (Utils.getExpiryMonth() != "") {
                        expMonth = Utils.getExpiryMonth();
                    }
                    String expYear = "";
                    if (Utils.getExpiryYear() != "") {
                        expYear = Utils.getExpiryYear();
                    }

                    if (expYearSpinner != null) {
                        expYear = expYearSpinner.getSelectedItem().toString();
                    }
                    if (expMonthSpinner != null) {
                        expMonth = expMonthSpinner.getSelectedItem().toString();
                    }

                    // The item-id test applies only when a spinner exists, so values taken from
                    // Utils are checked for emptiness alone.
                    if (expMonth.equals("") || (expMonthSpinner != null && expMonthSpinner.getSelectedItemId() == 0)) {
                        response.setResponseCode("E_MONTH_EMPTY");
                        response.setResponseDescription("Expire month is empty");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }
                    if (expYear.equals("") || (expYearSpinner != null && expYearSpinner.getSelectedItemId() == 0)) {
                        response.setResponseCode("E_YEAR_EMPTY");
                        response.setResponseDescription("Expire year is empty");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }
                    // Same YYMM build as the registration form; for example "2030" and "11" give
                    // "3011".
                    final String expiry = expYear.substring(2, 4) + String.format("%02d",
                            Integer.parseInt(expMonth));

                    // The CVC is sent as typed, or as an empty string when there is no cvc view.
                    String cvcValue = "";
                    if (cvcInput != null) {
                        cvcValue = cvcInput.getText().toString();
                        if (!(termsCheckBox.isChecked()) && (
                                cvcValue.length() < 3 || cvcValue.length() > 4)) {
                            response.setResponseCode("CVV_IS_EMPTY");
                            response.setResponseDescription("CVV/CVC2 is empty");
                            response.setResult(false);
                            action.onCompleted(response);
                            return;
                        }
                    }

                    String cardHolderValue = "";

                    if (cardHolderInput != null) {
                        cardHolderValue = cardHolderInput.getText().toString();
                    }
                    final String cvc = cvcValue;
                    final String cardHolder = cardHolderValue;

                    if (cardHolderInput != null && cardHolder.equals("") && !termsCheckBox.isChecked()) {
                        response.setResponseCode("E_CARD_HOLDER_NAME_EMPTY");
                        response.setResponseDescription("Cardholder name is empty");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }

                    // An empty amount falls back to Utils.getAmount(); an empty or null order
                    // number falls back to Utils.getOrderNo() and is stored in the field, so later
                    // submits reuse it.
                    final String amount2 = "".equals(amount) ? Utils.getAmount() : amount;
                    if (orderNo == null || orderNo.isEmpty()) {
                        orderNo = Utils.getOrderNo();
                    }
                    new Thread(new Runnable() {
                        public void run() {
                            // directPurchase takes amount, expiry, card number, holder name, CVC,
                            // orderNo and merchantRef, in that order.
                            final MfsResponse response = manager.directPurchase(amount2, expiry, cardNumber, cardHolder, cvc, orderNo, merchantRef);

                            if (response.getResponseCode().equals("5001")) {
                                showPinDialog(activity, manager, "", cardNumber, action, expiry, response.getToken(), 1);
                            } else if (response.getResponseCode().equals("5002")) {
                                showPinDialog(activity, manager, "", cardNumber, action, expiry, response.getToken(), 2);
                            } else if (response.getResponseCode().equals("5015")) {
                                showPinDialog(activity, manager, "", cardNumber, action, expiry, response.getToken(), 3);
                            } else if (response.getResponseCode().equals("5010")) {
                                showPinDialog3D(activity, manager, response, action);
                            } else if (response.getResponseCode().equals("5007")) {
                                MfsRunner.showPinDialog(activity, manager, "", cardNumber, action, expiry, response.getToken(), 4);
                            } else if (response.getResponseCode().equals("5008")) {
                                MfsRunner.showPinDialog(activity, manager, "", "", action, "", response.getToken(), 4);
                            } else {
                                action.onCompleted(response);
                            }
                        }
                    }).start();
                }
            });
            return view;
        }

        /**
         * Reports screen 8 once the view exists, since directPurchase sends no shown-screen event
         * of its own.
         */
        @Override
        public void onViewCreated(View view,
                                  Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            final MfsResponse response = new MfsResponse();
            response.setResult(true);
            response.setLastScreen(8);

            action.onFragmentShown(response);
        }

        /**
         * When the host has disabled back stack clearing, a detach that is not flagged as a pop is
         * reported as a cancel.
         */
        @Override
        public void onDetach() {
            super.onDetach();
            if (Utils.getDisableFragmentClear()) {
                if (!Utils.getIsFragmentPop()) {
                    action.onCanceled();
                }
            }
        }
    }

    /**
     * Form that pays and stores the card in one request: it checks the number, card name, expiry
     * and the optional CVC and holder name, then calls purchaseAndRegister on a new thread with
     * the macro merchant id from Utils.
     */
    public static class PurchaseAndRegisterFragment extends Fragment {

        static boolean created;
        IMfsAction action;
        Button submitButton;
        Button scanButton;
        Button cancelButton;
        MfsService manager;
        MaskedMfsEditText mobileNoInput;
        MaskedMfsEditText cardNumberInput;
        EditText cardNameInput;
        EditText cardHolderInput;
        EditText cvcInput;
        MfsSpinner expMonthSpinner;
        MfsSpinner expYearSpinner;
        FragmentActivity activity;
        String amount;
        String orderNo;
        String merchantRef;
        String extra;
        CheckBox termsCheckBox;
        TextView termsLinkView;


        public PurchaseAndRegisterFragment() {

        }

        static PurchaseAndRegisterFragment newInstance(FragmentActivity activity, MfsService manager, IMfsAction action, String amount, String orderNo, String merchantRef, String extra) {
            created = true;
            return new PurchaseAndRegisterFragment(activity, manager, amount, action, orderNo, merchantRef, extra);
        }

        private PurchaseAndRegisterFragment(FragmentActivity activity, MfsService manager, String amount, IMfsAction action, String orderNo, String merchantRef, String extra) {
            this.manager = manager;
            this.action = action;
            this.activity = activity;
            this.merchantRef = merchantRef;
            this.amount = amount;
            this.orderNo = orderNo;
            this.extra = extra;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            if (!created) {
                return null;
            }
            int layoutId = activity.getResources().getIdentifier("purchase_and_register", "layout", activity.getPackageName());
            View view = inflater.inflate(layoutId, container, false);

            submitButton = (Button) view.findViewById(activity.getResources().getIdentifier("btnPurchase", "id", activity.getPackageName()));
            // A non-empty button title from Utils replaces the layout's text.
            if (Utils.getSubmitButtonName() != null && !Utils.getSubmitButtonName().equalsIgnoreCase("")) {
                submitButton.setText(Utils.getSubmitButtonName());
            }
            submitButton.setClickable(false);
            int checkId = activity.getResources().getIdentifier("checkTerms", "id", activity.getPackageName());

            termsCheckBox = (CheckBox) view.findViewById(checkId);

            int cancelButtonId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());
            if (cancelButtonId != 0) {
                cancelButton = (Button) view.findViewById(cancelButtonId);
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            action.onCanceled();
                        }
                    });
                }
            }
            int linkId = activity.getResources().getIdentifier("checkTermsLink", "id", activity.getPackageName());

            termsLinkView = (TextView) view.findViewById(linkId);


            termsLinkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    action.onShowTermsAndConditions();
                }
            });

            int expMonthId = activity.getResources().getIdentifier("expMonth", "id", activity.getPackageName());
            int expYearId = activity.getResources().getIdentifier("expYear", "id", activity.getPackageName());

            // Both expiry views must be exactly MfsSpinner, as in RegisterFragment.
            String expMonthClassName = view.findViewById(expMonthId).getClass().getName();
            String expYearClassName = view.findViewById(expYearId).getClass().getName();

            if (!expMonthClassName.equals(MfsSpinner.class.getName()) ||
                    !expYearClassName.equals(MfsSpinner.class.getName())
            ) {
                throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
            }

            int numberId = activity.getResources().getIdentifier("number", "id", activity.getPackageName());
            int mobileId = 0;
            try {
                mobileId = activity.getResources().getIdentifier("mobileNo", "id", activity.getPackageName());
            } catch (Exception ex) {

            }
            // The mobile field is optional; when present, losing focus with a number that matches
            // the phone pattern reports the country code plus the raw text to onMobileNoEntered.
            mobileNoInput = null;
            if (mobileId != 0) {
                mobileNoInput = (MaskedMfsEditText) view.findViewById(mobileId);
                if (mobileNoInput != null) {
                    mobileNoInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            if (!hasFocus) {
                                boolean isValid = MfsRunner.isValidPhoneNumber(mobileNoInput.getRawText());
                                if (isValid) {
                                    action.onMobileNoEntered(Utils.getCountryCode() + mobileNoInput.getRawText());
                                }
                            }
                        }
                    });
                }
            }

            try {
                cardHolderInput = (EditText) view.findViewById(activity.getResources().getIdentifier("cardHolderName", "id", activity.getPackageName()));
            } catch (Exception ex) {

            }

            try {
                cardNameInput = (EditText) view.findViewById(activity.getResources().getIdentifier("cardName", "id", activity.getPackageName()));
            } catch (Exception ex) {

            }
            try {
                cvcInput = (EditText) view.findViewById(activity.getResources().getIdentifier("cvc", "id", activity.getPackageName()));
            } catch (Exception e) {

            }

            // Only MaskedMfsEditText is accepted for the number field here; the icon variant used
            // by the direct purchase form is not.
            String numberClassName = view.findViewById(numberId).getClass().getName();
            if (!numberClassName.equals(MaskedMfsEditText.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
            }

            expMonthSpinner = (MfsSpinner) view.findViewById(expMonthId);
            expYearSpinner = (MfsSpinner) view.findViewById(expYearId);


            final MfsResponse response = new MfsResponse();

            cardNumberInput = (MaskedMfsEditText) view.findViewById(numberId);
            cardNumberInput.setCardTypeCallback(new ICardTypeCallback() {
                @Override
                public void getFirstChar(char c) {
                    if (c == ' ') {
                        action.onGetCardType(0);
                    } else if (c == '4') {
                        action.onGetCardType(1);
                    } else if (c == '5') {
                        action.onGetCardType(2);
                    } else if (c == '3') {
                        action.onGetCardType(3);
                    } else if (c == '6') {
                        action.onGetCardType(4);
                    } else {
                        action.onGetCardType(5);
                    }
                }

                @Override
                public void getFirst6Chars(String s) {
                    action.onGetFirst6Digits(s);
                }

                @Override
                public void cancelInstallment() {
                    action.onCancelInstallment();
                }
            });
            submitButton.setEnabled(termsCheckBox.isChecked());
            submitButton.setClickable(termsCheckBox.isChecked());
            termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    submitButton.setEnabled(isChecked);
                    submitButton.setClickable(isChecked);
                }
            });

            TextView cvcInput = (TextView) view.findViewById(activity.getResources().getIdentifier("cvc", "id", activity.getPackageName()));

            int scanButtonId = activity.getResources().getIdentifier("btnScanCard", "id", activity.getPackageName());
            if (scanButtonId != 0) {
                scanButton = (Button) view.findViewById(scanButtonId);
                if (scanButton != null) {
                    scanButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MfsRunner.scanCard(activity, cardNumberInput, expMonthSpinner, expYearSpinner, action);
                        }
                    });
                }
            }
            // Validation order on submit: terms, empty card number, checksum, holder name, card
            // name, month, year, then CVC; the first failure reports one response and stops.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MfsResponse response = new MfsResponse();

                    if (!(termsCheckBox.isChecked())) {
                        response.setResponseCode("E_CHECK_TERMS_REQUIRED");
                        response.setResponseDescription("Please check Terms&Conditions");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }

                    action.onShowProgress();
                    final String cardNumber = cardNumberInput.getRawText();

                    if (cardNumber.equals("")) {
                        response.setResponseCode("E_CARD_NUMBER_EMPTY");
                        response.setResponseDescription("Card number is empty");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }
                    if (!validateCardNo(cardNumber)) {
                        response.setResponseCode("E_CARD_NUMBER_INVALID");
                        response.setResponseDescription("Card number is invalid");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }

                    String cardHolderValue = "";

                    if (cardHolderInput != null) {
                        cardHolderValue = cardHolderInput.getText().toString();
                    }

                    String cardNameValue = "";

                    if (cardNameInput != null) {
                        cardNameValue = cardNameInput.getText().toString();
                    }
                    final String cardHolder = cardHolderValue;
                    final String cardName = cardNameValue;

                    if (cardHolderInput != null && cardHolder.equals("") && !termsCheckBox.isChecked()) {
                        response.setResponseCode("E_CARD_HOLDER_NAME_EMPTY");
                        response.setResponseDescription("Cardholder name is empty");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }

                    // The terms are already known to be checked at this point, so an empty card
                    // name always stops here with E_CARD_NAME_EMPTY.
                    if (cardName.equals("") && termsCheckBox.isChecked()) {
                        response.setResponseCode("E_CARD_NAME_EMPTY");
                        response.setResponseDescription("Card name is empty");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }

                    String expYear = expYearSpinner.getSelectedItem().toString();
                    String expMonth = expMonthSpinner.getSelectedItem().toString();
                    if (expMonth.equals("") || expMonthSpinner.getSelectedItemId() == 0) {
                        response.setResponseCode("E_MONTH_EMPTY");
                        response.setResponseDescription("Expire month is empty");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }
                    if (expYear.equals("") || expYearSpinner.getSelectedItemId() == 0) {
                        response.setResponseCode("E_YEAR_EMPTY");
                        response.setResponseDescription("Expire year is empty");
                        response.setResult(false);
                        action.onCompleted(response);
                        return;
                    }
                    // YYMM expiry; for example "2028" and "12" give "2812".
                    final String expiry = expYear.substring(2, 4) + String.format("%02d",
                            Integer.parseInt(expMonth));

                    String cvcValue = "";
                    if (cvcInput != null) {
                        cvcValue = cvcInput.getText().toString();
                        if (!(termsCheckBox.isChecked()) && (
                                cvcValue.length() < 3 || cvcValue.length() > 4)) {
                            response.setResponseCode("CVV_IS_EMPTY");
                            response.setResponseDescription("CVV/CVC2 is empty");
                            response.setResult(false);
                            action.onCompleted(response);
                            return;
                        }
                    }
                    final String cvc = cvcValue;

                    // An empty amount falls back to Utils.getAmount(); unlike the direct purchase
                    // form, the order number is passed on as given.
                    final String amount2 = "".equals(amount) ? Utils.getAmount() : amount;

                    new Thread(new Runnable() {
                        public void run() {
                            // purchaseAndRegister takes merchantRef, amount, macro merchant id,
                            // orderNo, extra, CVC, card number, expiry, card name and holder name,
                            // in that order.
                            final MfsResponse response = manager.purchaseAndRegister(merchantRef, amount2, Utils.getMacroMerchantId(), orderNo, extra, cvc,
                                    cardNumber, expiry, cardName, cardHolder);

                            if (response.getResponseCode().equals("5001")) {
                                showPinDialog(activity, manager, "", cardNumber, action, expiry, response.getToken(), 1);
                            } else if (response.getResponseCode().equals("5002")) {
                                showPinDialog(activity, manager, "", cardNumber, action, expiry, response.getToken(), 2);
                            } else if (response.getResponseCode().equals("5015")) {
                                showPinDialog(activity, manager, "", cardNumber, action, expiry, response.getToken(), 3);
                            } else if (response.getResponseCode().equals("5010")) {
                                showPinDialog3D(activity, manager, response, action);
                            } else if (response.getResponseCode().equals("5007")) {
                                MfsRunner.showPinDialog(activity, manager, "", cardNumber, action, expiry, response.getToken(), 4);
                            } else if (response.getResponseCode().equals("5008")) {
                                MfsRunner.showPinDialog(activity, manager, "", "", action, "", response.getToken(), 4);
                            } else {
                                action.onCompleted(response);
                            }
                        }
                    }).start();
                }
            });
            return view;
        }
    }

    /**
     * PIN page used for every code except 5010: pinType picks the layout, the entered PIN goes
     * with the token held in cardToken to validateTransaction, and the answer may open another PIN
     * page, open the 3D page, trim the back stack or finish the flow.
     */
    public static class PinFragmentRegister extends Fragment {

        static boolean created;
        IMfsAction action;
        Button submitButton;
        Button cancelButton;
        MfsService manager;
        MfsEditText pinInput;
        MfsEditText confirmPinInput;
        FragmentActivity activity;
        /**
         * Receives the last argument of newInstance; showPinPage passes an empty string every
         * time.
         */
        String tag;
        String cardToken;
        TextView titleView;
        TextView resendTimerView;
        int pinType;
        /**
         * Set by the cancel button so that onDetach does not report a second cancel.
         */
        boolean cancelled = false;

        static PinFragmentRegister newInstance(String notifyMsisdn, FragmentActivity activity, MfsService manager, IMfsAction action, String cardToken, int pinType, String tag) {
            created = true;
            return new PinFragmentRegister(notifyMsisdn, activity, manager, action, cardToken, pinType, tag);
        }

        public String msisdn;

        /**
         * The first argument becomes msisdn; calls through showPinDialog pass an empty string,
         * while a PIN page that opens the next one passes its own msisdn along.
         */
        private PinFragmentRegister(String msisdn, FragmentActivity activity, MfsService manager, IMfsAction action, String cardToken, int pinType, String tag) {
            this.manager = manager;
            this.msisdn = msisdn;
            this.action = action;
            this.activity = activity;
            this.cardToken = cardToken;
            this.pinType = pinType;
            this.tag = tag;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            Utils.setIsFragmentPop(false);
            if (!created) {
                return null;
            }

            // Layout by type: 1 pin_enter_sms, 2 pin_enter, 3 pin_set, 4 pin_enter_sms_mpass; any
            // other type falls back to pin_enter.
            String layoutName = "pin_enter";
            if (pinType == 1) {
                layoutName = "pin_enter_sms";
            } else if (pinType == 2) {
                layoutName = "pin_enter";
            } else if (pinType == 3) {
                layoutName = "pin_set";
            } else if (pinType == 4) {
                layoutName = "pin_enter_sms_mpass";
            }

            int layoutId = activity.getResources().getIdentifier(layoutName, "layout", activity.getPackageName());
            View view = inflater.inflate(layoutId, container, false);

            int pinId = activity.getResources().getIdentifier("pin", "id", activity.getPackageName());
            int confirmPinId = activity.getResources().getIdentifier("confirmPin", "id", activity.getPackageName());

            String numberClassName = view.findViewById(pinId).getClass().getName();
            if (!numberClassName.equals(MfsEditText.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
            }

            // Only type 3 has a confirmation field, which must also be exactly MfsEditText.
            if (pinType == 3) {
                numberClassName = view.findViewById(confirmPinId).getClass().getName();
                if (!numberClassName.equals(MfsEditText.class.getName())) {
                    throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
                }
                confirmPinInput = (MfsEditText) view.findViewById(confirmPinId);
            }

            pinInput = (MfsEditText) view.findViewById(pinId);

            submitButton = (Button) view.findViewById(activity.getResources().getIdentifier("btnPurchase", "id", activity.getPackageName()));

            titleView = (TextView) view.findViewById(activity.getResources().getIdentifier("title", "id", activity.getPackageName()));

            int cancelButtonId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());

            if (cancelButtonId != 0) {
                cancelButton = (Button) view.findViewById(cancelButtonId);

                if (cancelButton != null) {
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelled = true;
                            action.onCanceled();
                        }
                    });
                }
            }

            int btnResendId = activity.getResources().getIdentifier("btnResend", "id", activity.getPackageName());
            resendTimerView = (TextView) view.findViewById(activity.getResources().getIdentifier("resendTimer", "id", activity.getPackageName()));

            Button btnResend;

            // With a resend button present, the countdown starts as soon as the view is built, but
            // only if the layout also has a resendTimer view.
            if (btnResendId != 0) {
                btnResend = (Button) view.findViewById(btnResendId);
                if (btnResend != null) {
                    if (resendTimerView != null) {
                        MfsRunner.startTimer(resendTimerView, btnResend, action);
                    }
                    btnResend.setOnClickListener(new ResendClickListener(btnResend));
                }
            }

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onShowProgress();

                    // For type 3 the two entries must match before anything is sent; a mismatch
                    // reports E_PINS_DONT_MATCH with the page's msisdn.
                    if (pinType == 3) {
                        if (!pinInput.getText().toString().equals(confirmPinInput.getText().toString())) {
                            MfsResponse response = new MfsResponse();
                            response.setResponseCode("E_PINS_DONT_MATCH");
                            response.setResponseDescription("Pins don't match");
                            response.setResult(false);
                            response.setMsisdn(msisdn);
                            action.onCompleted(response);
                            return;
                        }
                    }

                    new Thread(new Runnable() {
                        public void run() {
                            final String pin = pinInput.getText().toString();

                            // Only PINs of exactly 4 or 6 chars are sent; for example "1234" goes
                            // out, while "12345" is rejected locally with E_PINS_LENGTH.
                            if (!pin.equals("") && (pin.length() == 4 || pin.length() == 6)) {
                                // validateTransaction takes msisdn, the token from the previous
                                // response and the PIN.
                                MfsResponse response = manager.validateTransaction(msisdn, cardToken, pin);
                                response.setMsisdn(msisdn);
                                if (response.getResponseCode().equals("5001")) {
                                    // Further PIN codes open the next PIN page through showPinPage
                                    // directly, carrying this page's msisdn, so it keeps reaching
                                    // later pages and their responses.
                                    showPinPage(msisdn, activity, manager, action, response.getToken(), 1, "");
                                } else if (response.getResponseCode().equals("5002")) {
                                    showPinPage(msisdn, activity, manager, action, response.getToken(), 2, "");
                                } else if (response.getResponseCode().equals("5015")) {
                                    showPinPage(msisdn, activity, manager, action, response.getToken(), 3, "");
                                } else if (response.getResponseCode().equals("5007")) {
                                    MfsRunner.showPinPage(msisdn, activity, manager, action, response.getToken(), 4, "");
                                } else if (response.getResponseCode().equals("5008")) {
                                    MfsRunner.showPinPage(msisdn, activity, manager, action, response.getToken(), 4, "");
                                } else if (response.getResponseCode().equals("5010")) {
                                    showPinDialog3D(activity, manager, response, action);
                                } else {
                                    // For codes 1422, 1402 and 1403 the back stack is trimmed and
                                    // the response is flagged with setPinTryCountExceeded before
                                    // it goes to the host.
                                    if (response.getResponseCode().equals("1422") ||
                                            response.getResponseCode().equals("1402") ||
                                            response.getResponseCode().equals("1403")
                                    ) {
                                        FragmentManager fm = activity.getSupportFragmentManager();
                                        fm.beginTransaction();

                                        // Pops from the top down to index 1, each pop inclusive,
                                        // leaving the bottom entry; with 3 entries, indices 2 and
                                        // 1 are popped and index 0 stays. When clearing is
                                        // disabled the loop still runs but pops nothing.
                                        int count = fm.getBackStackEntryCount();
                                        for (int i = count - 1; i > 0; i--) {
                                            FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);

                                            int id = entry.getId();
                                            if (!Utils.getDisableFragmentClear()) {
                                                fm.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                            }
                                        }

                                        response.setPinTryCountExceeded(true);
                                        action.onCompleted(response);
                                        return;
                                    }
                                    FragmentManager fm = activity.getSupportFragmentManager();
                                    fm.beginTransaction();
                                    // Other final codes clear the whole stack on success, unless
                                    // clearing is disabled, and pass the response on.
                                    if (response.getResult() && !Utils.getDisableFragmentClear()) {
                                        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    }
                                    action.onCompleted(response);
                                }
                            } else {
                                MfsResponse response = new MfsResponse();
                                response.setResponseCode("E_PINS_LENGTH");
                                response.setResponseDescription("Pin length should be 6");
                                response.setResult(false);
                                response.setMsisdn(msisdn);
                                action.onCompleted(response);
                                return;

                            }
                        }
                    }).start();
                }
            });
            return view;
        }

        @Override
        public void onViewCreated(View view,
                                  Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Reports which PIN screen is shown with the same type-to-screen mapping as
            // showCompleteRegistration: 1 to 2, 2 to 3, 3 to 4, 4 to 6.
            final MfsResponse response = new MfsResponse();
            response.setResult(true);
            if (pinType == 1) {
                response.setLastScreen(2);
            } else if (pinType == 2) {
                response.setLastScreen(3);
            } else if (pinType == 3) {
                response.setLastScreen(4);
            } else if (pinType == 4) {
                response.setLastScreen(6);
            }

            action.onFragmentShown(response);
        }

        /**
         * Resend only restarts the countdown, which disables the button again; the listener itself
         * makes no service call.
         */
        class ResendClickListener implements View.OnClickListener {
            Button btnResend;

            ResendClickListener(Button btnResend) {
                this.btnResend = btnResend;
            }

            @Override
            public void onClick(View v) {
                if (resendTimerView != null) {
                    MfsRunner.startTimer(resendTimerView, btnResend, action);
                }
            }
        }

        /**
         * Counts as a cancel only when the host disabled stack clearing, the cancel button was not
         * used, and the detach is not flagged as a pop.
         */
        @Override
        public void onDetach() {
            super.onDetach();
            if (Utils.getDisableFragmentClear()) {
                if (!cancelled) {
                    if (!Utils.getIsFragmentPop()) {
                        action.onCanceled();
                    }
                }
            }
        }
    }

    /**
     * Hosts the MfsWebView for the 5010 step: the whole response, together with the action, the
     * service and the activity, is handed to its loadUrl.
     */
    public static class PinFragment3D extends Fragment {

        private static boolean created;
        private MfsWebView webView;
        private FragmentActivity activity;
        private MfsService manager;
        private final IMfsAction action;
        private final MfsResponse response;

        static PinFragment3D newInstance(FragmentActivity activity, MfsService mfsManager, MfsResponse response, IMfsAction action2) {
            created = true;
            return new PinFragment3D(activity, mfsManager, response, action2);
        }

        public PinFragment3D(FragmentActivity activity, MfsService manager, MfsResponse response2, IMfsAction action2) {
            this.activity = activity;
            this.manager = manager;
            this.response = response2;
            this.action = action2;
        }

        @Override
        public View onCreateView(LayoutInflater inflater,
                                 ViewGroup container, Bundle savedInstanceState) {
            // Resets the pop flag that onDetach checks.
            Utils.setIsFragmentPop(false);
            int layoutId = activity.getResources().getIdentifier("pin_enter_3d", "layout", activity.getPackageName());

            View view = inflater.inflate(layoutId, container, false);

            webView = (MfsWebView) view.findViewById(activity.getResources().getIdentifier("webView", "id", activity.getPackageName()));
            this.webView.loadUrl(this.response, this.action, this.manager, this.activity);

            return view;
        }

        @Override
        public void onViewCreated(View view,
                                  Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The shown-screen event here carries a true result and no screen number.
            MfsResponse response = new MfsResponse();
            response.setResult(true);

            this.action.onFragmentShown(response);
        }

        @Override
        public void onDetach() {
            super.onDetach();
            // Same cancel rule as the other pages; there is no cancelled flag to check because no
            // cancel button is wired on this page.
            if (Utils.getDisableFragmentClear() && !Utils.getIsFragmentPop()) {
                action.onCanceled();
            }
        }
    }
}
