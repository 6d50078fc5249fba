/*
 * A Retrofit interface for the auth calls, returned as RxJava 2 Observables; all are POSTs except
 * the masterpass GET. Only login sends a Client header, and it wraps its body in a Response so the
 * caller can read the status and headers; the other calls yield only the body, mostly Unit.
 */
package api

import com.brinovan.multiplex.network.ApiService
import com.brinovan.multiplex.network.models.LoginResponse
import com.brinovan.multiplex.network.models.payment.MasterPassResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The auth service: login by phone and SMS code, and changes to the user's phone and e-mail. */
interface AuthApi {

    @POST("login")
    fun login(@Header("Client") client: String, @Body login: ApiService.Login): Observable<Response<LoginResponse>>

    @POST("logout")
    fun logout(): Observable<Unit>

    @POST("verify")
    fun verify(@Body verify: ApiService.Verify): Observable<Unit>

    @POST("change_email")
    fun changeEmail(@Body email: ApiService.ChangeEmailModel): Observable<Unit>

    @POST("change_phone")
    fun changePhoneNumber(@Body phone: ApiService.ChangePhoneNumberModel): Observable<Unit>

    @POST("confirm_phone")
    fun confirmPhoneChange(@Body confirm: ApiService.ChangePhoneConfirmModel): Observable<ApiService.ConfirmPhoneResponse>

    /**
     * The referral code goes in the query string as ref, not in the body.
     */
    @POST("referral")
    fun applyReferral(@Query("ref") ref: String): Observable<Unit>

    @GET("masterpass")
    fun getMasterPassInfo(): Observable<MasterPassResponse>
}
