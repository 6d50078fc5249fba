package com.brinovan.multiplex.network

import extensions.toBooleanOrNull
import com.google.gson.JsonObject
import com.brinovan.multiplex.network.models.LoginResponse
import com.brinovan.multiplex.network.models.info.Discount
import com.brinovan.multiplex.network.models.info.named.City
import com.brinovan.multiplex.network.models.levels.Level
import com.brinovan.multiplex.network.models.levels.LevelsResponse
import com.brinovan.multiplex.network.models.schema.SchemaPopupResponse
import rx.Observable
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class ApiService {

    class SslHelper {

        internal class TrustAllManager : X509TrustManager {

            // Certificate checks are delegated to the platform's default trust store
            private val defaultManager: X509TrustManager = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    .apply { init(null as KeyStore?) }
                    .trustManagers
                    .filterIsInstance<X509TrustManager>()
                    .first()

            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
                defaultManager.checkClientTrusted(chain, authType)
            }

            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                defaultManager.checkServerTrusted(chain, authType)
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return defaultManager.acceptedIssuers
            }
        }
    }

    companion object ResponseMapper {

        internal object LoginMessageExtractor : (LoginResponse) -> String {
            override fun invoke(p1: LoginResponse): String {
                return p1.message?: ""
            }
        }


        internal class DiscountFinder(private val id: String)
            : (List<Discount>) -> Observable<out Discount?> {

            override fun invoke(discounts: List<Discount>): Observable<out Discount?> {
                return Observable.just(discounts.firstOrNull { it.id == id })
            }
        }

        internal class LevelFinder(private val id: Int)
            : (LevelsResponse) -> Observable<out Level?> {

            override fun invoke(levelsResponse: LevelsResponse): Observable<out Level?> {
                return Observable.just(levelsResponse.levels.def.firstOrNull{ it.id == id})
            }
        }

        internal object ChristmasLightsParser
            : (JsonObject?) -> Boolean {

            override fun invoke(p1: JsonObject?): Boolean {
                val v = p1?.get("christmas_lights")
                return v?.toBooleanOrNull() ?: false
            }
        }


        internal object SchemaPopupParser : (JsonObject?) -> SchemaPopupResponse {

            override fun invoke(p1: JsonObject?): SchemaPopupResponse {

                val enable = p1?.get("car_enable")?.toBooleanOrNull() ?: false
                val message = p1?.get("car_message")?.asString

                return SchemaPopupResponse(enable, message)
            }
        }

        internal object SortedCitiesMapper : (List<City>) -> List<City> {

            override fun invoke(incomeCities: List<City>): List<City> {
                return incomeCities.sortedBy { it.rank }.toList()
            }
        }
    }


}
