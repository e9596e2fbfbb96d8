/*
 * Declares the Retrofit endpoints that the app calls on its server, each returning a Call that the
 * caller must execute or enqueue. Form-encoded POSTs send a caller-built field map, and GETs put
 * ids in path segments and paging or filters in query parameters. Patient-side calls identify the
 * device with an "API-TOKEN" header, while the calls under api/doctor send an "Authorization"
 * header instead. Every method asks for JSON, and the replies are parsed into models such as
 * DeviceModel, BookModel, ReportModel and PatientData by the converter on the Retrofit instance.
 */
package delhi.cnbchospital.api

import delhi.cnbchospital.db.BookingModel
import delhi.cnbchospital.db.PatientModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiInterface {


    /**
     * The map's keys and values are sent as form fields exactly as given, so the caller decides
     * the field names.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/otp")
    fun addUser(@FieldMap params: Map<String, String>): Call<DeviceModel>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/verify")
    fun verifyUser(@FieldMap params: Map<String, String>): Call<DeviceModel>

    /* User Details Update Entry */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/update")
    fun updateDate(@FieldMap params: Map<String, String>): Call<DeviceModel>


    /**
     * Same form-field pattern as addUser, but posted to api/hardware.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/hardware")
    fun addDevice(@FieldMap params: Map<String, String>): Call<DeviceModel>

    /**
     * The id is sent as a query string, for example deviceCheck("42") requests api/device?id=42.
     */
    @GET("api/device")
    @Headers("Accept: application/json")
    fun deviceCheck(@Query("id") id: String): Call<DeviceModel>

    /**
     * Unlike the form calls, the PatientModel is serialized by the converter into a JSON request
     * body.
     */
    @Headers("Accept: application/json")
    @POST("api/appointment")
    fun addAppointment(
        @Body model: PatientModel,
        @Header("API-TOKEN") serialNumber: String
    ): Call<DeviceModel>

    /**
     * Needs no token, and the reply's "doctors" array fills BookModel.department.
     */
    @GET("api/clinic")
    @Headers("Accept: application/json")
    fun doctors(): Call<BookModel>

    @GET("api/bookings")
    @Headers("Accept: application/json")
    fun getBookings(
        @Header("API-TOKEN") serialNumber: String
    ): Call<List<BookingModel>>

    @GET("api/states")
    @Headers("Accept: application/json")
    fun getStates(
    ): Call<List<StateModel>>

    /**
     * Retrofit URL-encodes the id before placing it in the path segment.
     */
    @GET("api/district/{id}")
    @Headers("Accept: application/json")
    fun getDistricts(
        @Path("id") id: String
    ): Call<List<StateModel>>

    /**
     * This overload has only the token parameter, so it is picked apart from the doctor version of
     * getPrescriptions, which takes three arguments.
     */
    @GET("api/prescription")
    @Headers("Accept: application/json")
    fun getPrescriptions(
        @Header("API-TOKEN") serialNumber: String
    ): Call<ArrayList<ReportModel>>

    @GET("api/reports")
    @Headers("Accept: application/json")
    fun getReports(
        @Header("API-TOKEN") serialNumber: String
    ): Call<ArrayList<ReportModel>>

    @Multipart
    @POST("api/prescription")
    @Headers("Accept: application/json")
    fun uploadPrescription(
        @Header("API-TOKEN") serialNumber: String,
        @Part file: MultipartBody.Part?,
        @Part("type") type: RequestBody?
    ): Call<DeviceModel>

    /**
     * Both the booking id and the revisit value become path segments, for example api/cancel/7/1.
     */
    @GET("api/cancel/{id}/{revisit}")
    @Headers("Accept: application/json")
    fun cancelBooking(
        @Header("API-TOKEN") serialNumber: String,
        @Path("id") id: String,
        @Path("revisit") revisit: String
    ): Call<DeviceModel>

    @Headers("Accept: application/json")
    @GET("api/patient/{id}")
    fun patients(
        @Header("API-TOKEN") serialNumber: String,
        @Path("id") id: String
    ): Call<ArrayList<PatientModel>>


    /* Doctor Login & Validation */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/doctor/auth")
    fun validateLogin(@FieldMap params: Map<String, String>): Call<DeviceModel>

    /* Doctor Password Reset */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/doctor/reset")
    fun updatePassword(
        @Header("Authorization") access_token: String,
        @FieldMap params: Map<String, String>
    ): Call<DeviceModel>

    /**
     * The page number is passed as a string and sent as a query parameter.
     */
    @GET("api/doctor/search")
    @Headers("Accept: application/json")
    fun getSearch(
        @Header("Authorization") access_token: String,
        @Query("name") name: String,
        @Query("page") page: String
    ): Call<PatientData>

    @GET("api/doctor/patients")
    @Headers("Accept: application/json")
    fun getPatients(
        @Header("Authorization") access_token: String,
        @Query("page") page: String,
        @Query("filter") filter: String
    ): Call<PatientData>

    @GET("api/doctor/reports/{id}")
    @Headers("Accept: application/json")
    fun getLabReports(
        @Header("Authorization") access_token: String,
        @Path("id") id: String?,
        @Query("page") page: String
    ): Call<DetailsData>

    @GET("api/doctor/prescription/{id}")
    @Headers("Accept: application/json")
    fun getPrescriptions(
        @Header("Authorization") access_token: String,
        @Path("id") id: String?,
        @Query("page") page: String
    ): Call<DetailsData>

    /**
     * Uses the same DetailsData reply type and paging pattern as getLabReports, but requests
     * api/doctor/history.
     */
    @GET("api/doctor/history/{id}")
    @Headers("Accept: application/json")
    fun getVisits(
        @Header("Authorization") access_token: String,
        @Path("id") id: String?,
        @Query("page") page: String
    ): Call<DetailsData>
}
