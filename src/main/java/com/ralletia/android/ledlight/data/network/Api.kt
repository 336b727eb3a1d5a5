/*
 * Declares the Retrofit endpoints the data layer calls, both for the app's own backend and for
 * each light vendor's cloud or local device API. Most backend calls use paths relative to the
 * Retrofit base URL. Every vendor call takes a full @Url, so one interface can reach hosts and
 * device addresses chosen at run time. Credentials travel in per-call headers (Authorization,
 * Access-Token, hue-application-key, Cookie, KeyId, Apikey) or inside request bodies, so the
 * interface keeps no state between calls. Calls returning Response<ResponseBody> hand back the raw
 * body without conversion, while the rest are converted into typed response classes.
 */
package com.ralletia.android.ledlight.data.network

import com.ralletia.android.ledlight.data.network.request.BrightnessRequestNanoleaf
import com.ralletia.android.ledlight.data.network.request.BrightnessRequestPhilipsHue
import com.ralletia.android.ledlight.data.network.request.ColorRequestNanoleaf
import com.ralletia.android.ledlight.data.network.request.ColorRequestPhilipsHue
import com.ralletia.android.ledlight.data.network.request.CyncLoginV2Request
import com.ralletia.android.ledlight.data.network.request.CyncVerifyRequest
import com.ralletia.android.ledlight.data.network.request.CyncVersionRequest
import com.ralletia.android.ledlight.data.network.request.LightDetailRequestTpLink
import com.ralletia.android.ledlight.data.network.request.LightsRequestTpLink
import com.ralletia.android.ledlight.data.network.request.LoginRequest
import com.ralletia.android.ledlight.data.network.request.ReportIssueRequest
import com.ralletia.android.ledlight.data.network.request.SengledLoginRequest
import com.ralletia.android.ledlight.data.network.request.SignUpRequest
import com.ralletia.android.ledlight.data.network.request.StateRequestNanoleaf
import com.ralletia.android.ledlight.data.network.request.StateRequestPhilipsHue
import com.ralletia.android.ledlight.data.network.request.SurveyRequest
import com.ralletia.android.ledlight.data.network.request.TokenRequestPhilipsHue
import com.ralletia.android.ledlight.data.network.request.TpLinkCloudRequest
import com.ralletia.android.ledlight.data.network.request.TpLinkStateRequest
import com.ralletia.android.ledlight.data.network.request.WyzeControlRequest
import com.ralletia.android.ledlight.data.network.request.WyzeListRequest
import com.ralletia.android.ledlight.data.network.request.WyzeLoginRequest
import com.ralletia.android.ledlight.data.network.request.WyzeRefreshTokenRequest
import com.ralletia.android.ledlight.data.network.response.AudioResponse
import com.ralletia.android.ledlight.data.network.response.AuthResponse
import com.ralletia.android.ledlight.data.network.response.BrandResponse
import com.ralletia.android.ledlight.data.network.response.CyncDeviceProperty
import com.ralletia.android.ledlight.data.network.response.CyncDeviceResponse
import com.ralletia.android.ledlight.data.network.response.CyncLoginResponse
import com.ralletia.android.ledlight.data.network.response.CyncVersionResponse
import com.ralletia.android.ledlight.data.network.response.Discovery
import com.ralletia.android.ledlight.data.network.response.HueLightResponse
import com.ralletia.android.ledlight.data.network.response.LightResponseLifx
import com.ralletia.android.ledlight.data.network.response.LightResponseNanoleaf
import com.ralletia.android.ledlight.data.network.response.LightResponseTpLink
import com.ralletia.android.ledlight.data.network.response.MusicAudioResponse
import com.ralletia.android.ledlight.data.network.response.MusicCategoryResponse
import com.ralletia.android.ledlight.data.network.response.NanoleafToken
import com.ralletia.android.ledlight.data.network.response.QuestionResponse
import com.ralletia.android.ledlight.data.network.response.ReportIssueResponse
import com.ralletia.android.ledlight.data.network.response.SceneResponse
import com.ralletia.android.ledlight.data.network.response.SengledDeviceResponse
import com.ralletia.android.ledlight.data.network.response.SengledLoginResponse
import com.ralletia.android.ledlight.data.network.response.SengledServerResponse
import com.ralletia.android.ledlight.data.network.response.TpLinkLoginResponse
import com.ralletia.android.ledlight.data.network.response.TutorialByBrandResponse
import com.ralletia.android.ledlight.data.network.response.TutorialDetailResponse
import com.ralletia.android.ledlight.data.network.response.TutorialResponse
import com.ralletia.android.ledlight.data.network.response.TuyaOEMGroupResponse
import com.ralletia.android.ledlight.data.network.response.TuyaOEMResult
import com.ralletia.android.ledlight.data.network.response.TuyaOEMTokenResponse
import com.ralletia.android.ledlight.data.network.response.WyzeListResponse
import com.ralletia.android.ledlight.data.network.response.WyzeLoginResponse
import com.ralletia.android.ledlight.data.network.response.WyzeRefreshResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit service API endpoints for the backend and the supported light vendors.
 */
interface Api {

    /**
     * Has no members, but as a companion it still gives the type Api.Companion a name that
     * extension functions can use as a receiver.
     */
    companion object {}

    /**
     * Each method is a suspend function to Retrofit. Non-2xx replies do not throw, so
     * callers check Response.isSuccessful(); body() is null in that case.
     */
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<AuthResponse>

    /**
     * Like login, this path is resolved against the base URL, which Retrofit requires to end in a
     * slash.
     */
    @POST("auth/signup")
    suspend fun signUp(@Body request: SignUpRequest): Response<AuthResponse>

    @POST("reportIssues")
    suspend fun reportIssue(@Body reportIssueRequest: ReportIssueRequest): Response<ReportIssueResponse>



    @GET("brands?sort=position")
    suspend fun getBrands(@Query("brandType") type: String): Response<BrandResponse>

    /**
     * The parameter named brandId becomes the brands query value, so getTutorialsByBrand("42")
     * requests tutorials?brands=42.
     */
    @GET("tutorials")
    suspend fun getTutorialsByBrand(@Query("brands") brandId: String): Response<TutorialByBrandResponse>

    @GET("tutorials/{id}")
    suspend fun getTutorialDetail(@Path("id") brandId: String): Response<TutorialDetailResponse>

    /**
     * The trailing slash is kept, so getTutorials(true, "title") requests
     * tutorials/?showOnSetting=true&fields=title, a different path from getTutorialsByBrand.
     */
    @GET("tutorials/")
    suspend fun getTutorials(@Query("showOnSetting") showOnSetting: Boolean, @Query("fields") fields: String): Response<TutorialResponse>

    /**
     * sort is passed through unchanged as a query value, so the caller chooses the ordering
     * string.
     */
    @GET("questions")
    suspend fun getQuestions(@Query("sort") sort: String): Response<QuestionResponse>

    @GET("scenes/")
    suspend fun getScenes(): Response<SceneResponse>

    @POST("surveys")
    suspend fun submitSurvey(@Body surveyreport: SurveyRequest): Response<ResponseBody>

    /**
     * The full url replaces the base URL, and the Authorization value is sent verbatim, so any
     * scheme prefix must already be in token.
     */
    @GET
    suspend fun getAudio(@Url url: String, @Header("Authorization") token: String): Response<AudioResponse>

    @GET("categories")
    suspend fun getMusicCategories(): Response<MusicCategoryResponse>

    @GET("audio")
    suspend fun getAudioByCategory(@Query("category") brandId: String?): Response<MusicAudioResponse>

    /**
     * url is the complete discovery address, and the reply body is converted into a list of
     * Discovery rather than a wrapper object.
     */
    @GET
    suspend fun discoverLights(@Url url: String): Response<List<Discovery>>
    /**
     * The color and power calls are PUTs with no body, and their single setting travels as a query
     * parameter on the given url.
     */
    @PUT
    suspend fun setLightColor(@Url url: String, @Header("Authorization") token: String, @Query("color") color: String): Response<ResponseBody>
    @PUT
    suspend fun setLightPower(@Url url: String, @Header("Authorization") token: String, @Query("power") power: String): Response<ResponseBody>
    /**
     * The Float is written using its toString form, so 0.5f is sent as brightness=0.5 and 1f as
     * brightness=1.0.
     */
    @PUT
    suspend fun setLightBrightness(@Url url: String, @Header("Authorization") token: String, @Query("brightness") power: Float): Response<ResponseBody>

    @GET
    suspend fun downloadUrl(@Url url: String): Response<ResponseBody>

    //Cync
    @POST
    suspend fun checkCyncVersion(@Url url: String, @Body request: CyncVersionRequest): Response<CyncVersionResponse>
    /**
     * This login posts the same CyncVersionRequest type as checkCyncVersion, and only the url and
     * the reply type differ.
     */
    @POST
    suspend fun loginCync(@Url url: String, @Body request: CyncVersionRequest): Response<CyncLoginResponse>
    @POST
    suspend fun verifyCyncAccount(@Url url: String, @Body request: CyncVerifyRequest): Response<ResponseBody>

    @POST
    suspend fun loginCyncV2(@Url url: String, @Body request: CyncLoginV2Request): Response<CyncLoginResponse>
    /**
     * Cync uses an Access-Token header instead of Authorization, and the token is sent exactly as
     * given.
     */
    @GET
    suspend fun getCyncDevices(@Url url: String, @Header("Access-Token") accessToken: String): Response<List<CyncDeviceResponse>>

    @GET
    suspend fun getCyncDeviceProperty(@Url url: String, @Header("Access-Token") accessToken: String): Response<CyncDeviceProperty>

    //WYZE
    @POST
    suspend fun loginWyze(@Url url: String, @Header("KeyId") keyId: String, @Header("Apikey") apikey: String, @Body request: WyzeLoginRequest): Response<WyzeLoginResponse>
    /**
     * The refresh call carries no headers, so everything it needs is in the body, unlike
     * loginWyze, which also sends KeyId and Apikey.
     */
    @POST
    suspend fun refreshWyzeToken(@Url url: String, @Body request: WyzeRefreshTokenRequest): Response<WyzeRefreshResponse>


    @POST
    suspend fun getWyzeDevices(@Url url: String, @Body request: WyzeListRequest): Response<WyzeListResponse>
    /**
     * The control reply stays raw, so any success flag inside the body has to be parsed by the
     * caller.
     */
    @POST
    suspend fun controlWyzeDevice(@Url url: String, @Body request: WyzeControlRequest): Response<ResponseBody>


    //TP-LINK
    @POST
    suspend fun loginTpLinkCloud(@Url url: String, @Body request: TpLinkCloudRequest): Response<TpLinkLoginResponse>
    /**
     * Each of the four TP-Link calls is a POST to a caller-supplied url, and they differ only in
     * the body type they send.
     */
    @POST
    suspend fun getTpLinkLights(@Url url: String, @Body request: LightsRequestTpLink): Response<LightResponseTpLink>
    @POST
    suspend fun setTpLinkState(@Url url: String, @Body request: TpLinkStateRequest): Response<ResponseBody>
    @POST
    suspend fun setTpLinkLightDetail(@Url url: String, @Body request: LightDetailRequestTpLink): Response<ResponseBody>

    //TUYA OEM
    @GET
    suspend fun getTuyaOemToken(@Url url: String): Response<TuyaOEMTokenResponse>
    /**
     * This is the only Tuya call whose reply is a bare JSON array mapped to a list.
     */
    @GET
    suspend fun getTuyaOemResults(@Url url: String): Response<List<TuyaOEMResult>>
    @GET
    suspend fun getTuyaOemGroups(@Url url: String): Response<TuyaOEMGroupResponse>



    //Philips Hue
    @GET
    suspend fun getHueLightList(@Url url: String, @Header("hue-application-key") token: String): Response<HueLightResponse>
    /**
     * This returns the same HueLightResponse type as getHueLightList, and only the url differs
     * between the two.
     */
    @GET
    suspend fun getHueLight(@Url url: String, @Header("hue-application-key") token: String): Response<HueLightResponse>
    @PUT
    suspend fun setHueBrightness(@Url url: String, @Header("hue-application-key") token: String, @Body request: BrightnessRequestPhilipsHue): Response<ResponseBody>


    /**
     * Like the other Hue setters, this PUT needs the hue-application-key header, and the body type
     * picks which attribute changes.
     */
    @PUT
    suspend fun setHueColor(@Url url: String, @Header("hue-application-key") token: String, @Body request: ColorRequestPhilipsHue): Response<ResponseBody>


    @PUT
    suspend fun setHueState(@Url url: String, @Header("hue-application-key") token: String, @Body request: StateRequestPhilipsHue): Response<ResponseBody>


    /**
     * This call sends no hue-application-key header, and the raw ResponseBody is returned
     * unparsed, so the caller must read the issued key itself.
     */
    @POST
    suspend fun requestHueToken(@Url url: String, @Body request: TokenRequestPhilipsHue): Response<ResponseBody>



    //LIFX
    @GET
    suspend fun getLifxLights(@Url url: String, @Header("Authorization") token: String): Response<List<LightResponseLifx>>


    //Nanoleaf
    @GET
    suspend fun getNanoleafLight(@Url url: String): Response<LightResponseNanoleaf>

    @POST
    suspend fun requestNanoleafToken(@Url url: String): Response<NanoleafToken>

    /**
     * No Nanoleaf call sends an auth header, so any token must already be part of the url.
     */
    @PUT
    suspend fun setNanoleafBrightness(@Url url: String, @Body request: BrightnessRequestNanoleaf): Response<ResponseBody>

    @PUT
    suspend fun setNanoleafState(@Url url: String, @Body request: StateRequestNanoleaf): Response<ResponseBody>

    @PUT
    suspend fun setNanoleafColor(@Url url: String, @Body request: ColorRequestNanoleaf): Response<ResponseBody>



    //Sengled
    @POST
    suspend fun loginSengled(@Url url: String, @Body request: SengledLoginRequest): Response<SengledLoginResponse>
    @POST
    suspend fun fetchSengledServer(@Url url: String, @Header("Cookie") token: String): Response<SengledServerResponse>

    @POST
    suspend fun fetchSengledDevices(@Url url: String, @Header("Cookie") token: String): Response<SengledDeviceResponse>


    /**
     * Like getTuyaOemToken, this takes only a url, so every parameter must already be encoded into
     * it, and it returns the same TuyaOEMTokenResponse.
     */
    @GET
    suspend fun getTuyaOemRefreshToken(@Url url: String): Response<TuyaOEMTokenResponse>

    @GET
    suspend fun getTuyaOemAccessToken(@Url url: String): Response<TuyaOEMTokenResponse>

}
