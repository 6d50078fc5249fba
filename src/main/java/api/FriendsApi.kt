package api

import com.brinovan.multiplex.network.ApiService
import com.brinovan.multiplex.network.models.UserInfo
import com.brinovan.multiplex.network.models.levels.LevelsResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** The loyalty service: the user's data and the loyalty levels (the paths FriendsApiClient and ReferenceDataClient use). */
@JvmSuppressWildcards
interface FriendsApi {

    @POST("getuserdata")
    fun getUserInfo(@Body details: ApiService.DetailsInfo): Observable<UserInfo>

    @POST("setuserdata")
    fun updateUserInfo(@Body userInfo: HashMap<String, Any>): Observable<Unit>

    @POST("getdict")
    fun getLevels(@Body dictionary: ApiService.LoyaltyInfo): Observable<LevelsResponse>
}
