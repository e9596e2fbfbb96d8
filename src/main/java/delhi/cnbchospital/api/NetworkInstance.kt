package delhi.cnbchospital.api

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the API base URLs and hands out a Retrofit client.
 */
class NetworkInstance {

    companion object {
        private lateinit var retrofit: Retrofit
        const val versionBase = "1.01"
        // The JVM system property cnbc.server points the app at another server.
        private val BASE_URL = System.getProperty("cnbc.server", "https://records.example/")
        val IMAGES_URL = BASE_URL + "storage/images/"
        val RECORD_URL = BASE_URL + "storage/prescription/"
        val REPORT_URL = BASE_URL + "storage/labreport/"
        /**
         * Each call builds a new OkHttpClient and Retrofit, so callers should keep the result
         * rather than call this per request.
         */
        fun getInstance(): Retrofit {
                // Reads and writes time out after 30 seconds; the connect timeout keeps OkHttp's
                // default.
                val builder = OkHttpClient.Builder()
                    .readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
                retrofit = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(builder.build())
                    .baseUrl(BASE_URL).build()
                return retrofit
        }
    }
}
