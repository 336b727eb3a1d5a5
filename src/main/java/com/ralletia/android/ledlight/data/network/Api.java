package com.ralletia.android.ledlight.data.network;

import com.ralletia.android.ledlight.data.network.request.BrightnessRequestNanoleaf;
import com.ralletia.android.ledlight.data.network.request.BrightnessRequestPhilipsHue;
import com.ralletia.android.ledlight.data.network.request.ColorRequestNanoleaf;
import com.ralletia.android.ledlight.data.network.request.ColorRequestPhilipsHue;
import com.ralletia.android.ledlight.data.network.request.CyncLoginV2Request;
import com.ralletia.android.ledlight.data.network.request.CyncVerifyRequest;
import com.ralletia.android.ledlight.data.network.request.CyncVersionRequest;
import com.ralletia.android.ledlight.data.network.request.LightDetailRequestTpLink;
import com.ralletia.android.ledlight.data.network.request.LightsRequestTpLink;
import com.ralletia.android.ledlight.data.network.request.LoginRequest;
import com.ralletia.android.ledlight.data.network.request.ReportIssueRequest;
import com.ralletia.android.ledlight.data.network.request.SengledLoginRequest;
import com.ralletia.android.ledlight.data.network.request.SignUpRequest;
import com.ralletia.android.ledlight.data.network.request.StateRequestNanoleaf;
import com.ralletia.android.ledlight.data.network.request.StateRequestPhilipsHue;
import com.ralletia.android.ledlight.data.network.request.SurveyRequest;
import com.ralletia.android.ledlight.data.network.request.TokenRequestPhilipsHue;
import com.ralletia.android.ledlight.data.network.request.TpLinkCloudRequest;
import com.ralletia.android.ledlight.data.network.request.TpLinkStateRequest;
import com.ralletia.android.ledlight.data.network.request.WyzeControlRequest;
import com.ralletia.android.ledlight.data.network.request.WyzeListRequest;
import com.ralletia.android.ledlight.data.network.request.WyzeLoginRequest;
import com.ralletia.android.ledlight.data.network.request.WyzeRefreshTokenRequest;
import com.ralletia.android.ledlight.data.network.response.AudioResponse;
import com.ralletia.android.ledlight.data.network.response.AuthResponse;
import com.ralletia.android.ledlight.data.network.response.BrandResponse;
import com.ralletia.android.ledlight.data.network.response.CyncDeviceProperty;
import com.ralletia.android.ledlight.data.network.response.CyncDeviceResponse;
import com.ralletia.android.ledlight.data.network.response.CyncLoginResponse;
import com.ralletia.android.ledlight.data.network.response.CyncVersionResponse;
import com.ralletia.android.ledlight.data.network.response.Discovery;
import com.ralletia.android.ledlight.data.network.response.HueLightResponse;
import com.ralletia.android.ledlight.data.network.response.LightResponseLifx;
import com.ralletia.android.ledlight.data.network.response.LightResponseNanoleaf;
import com.ralletia.android.ledlight.data.network.response.LightResponseTpLink;
import com.ralletia.android.ledlight.data.network.response.MusicAudioResponse;
import com.ralletia.android.ledlight.data.network.response.MusicCategoryResponse;
import com.ralletia.android.ledlight.data.network.response.NanoleafToken;
import com.ralletia.android.ledlight.data.network.response.QuestionResponse;
import com.ralletia.android.ledlight.data.network.response.ReportIssueResponse;
import com.ralletia.android.ledlight.data.network.response.SceneResponse;
import com.ralletia.android.ledlight.data.network.response.SengledDeviceResponse;
import com.ralletia.android.ledlight.data.network.response.SengledLoginResponse;
import com.ralletia.android.ledlight.data.network.response.SengledServerResponse;
import com.ralletia.android.ledlight.data.network.response.TpLinkLoginResponse;
import com.ralletia.android.ledlight.data.network.response.TutorialByBrandResponse;
import com.ralletia.android.ledlight.data.network.response.TutorialDetailResponse;
import com.ralletia.android.ledlight.data.network.response.TutorialResponse;
import com.ralletia.android.ledlight.data.network.response.TuyaOEMGroupResponse;
import com.ralletia.android.ledlight.data.network.response.TuyaOEMResult;
import com.ralletia.android.ledlight.data.network.response.TuyaOEMTokenResponse;
import com.ralletia.android.ledlight.data.network.response.WyzeListResponse;
import com.ralletia.android.ledlight.data.network.response.WyzeLoginResponse;
import com.ralletia.android.ledlight.data.network.response.WyzeRefreshResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service API endpoints for the backend and the supported light vendors.
 */
public interface Api {

    final class Companion {
        static {
            new Companion();
        }
    }

    /**
     * Each method takes a Kotlin Continuation as its last parameter, which makes it a suspend
     * function to Retrofit. That parameter must stay last. Non-2xx replies do not throw, so
     * callers check Response.isSuccessful(); body() is null in that case.
     */
    @POST("auth/login")
    @Nullable
    Object login(@Body @NotNull LoginRequest  request, @NotNull Continuation<? super Response<AuthResponse>> continuation);

    @POST("auth/signup")
    @Nullable
    Object signUp(@Body @NotNull SignUpRequest request, @NotNull Continuation<? super Response<AuthResponse>> continuation);

    @POST("reportIssues")
    @Nullable
    Object reportIssue(@Body @NotNull ReportIssueRequest reportIssueRequest, @NotNull Continuation<? super Response<ReportIssueResponse>> continuation);



    /**
     * Relative paths resolve against the Retrofit base URL, which must end in '/'. The fixed sort
     * query is kept and brandType is appended, e.g. brands?sort=position&brandType=x.
     */
    @GET("brands?sort=position")
    @Nullable
    Object getBrands(@Query("brandType") @NotNull String type, @NotNull Continuation<? super Response<BrandResponse>> continuation);

    @GET("tutorials")
    @Nullable
    Object getTutorialsByBrand(@Query("brands") @NotNull String brandId, @NotNull Continuation<? super Response<TutorialByBrandResponse>> continuation);

    /**
     * The id is URL-encoded as a single path segment.
     */
    @GET("tutorials/{id}")
    @Nullable
    Object getTutorialDetail(@Path("id") @NotNull String brandId, @NotNull Continuation<? super Response<TutorialDetailResponse>> continuation);

    /**
     * The trailing slash is part of the resolved path, so "tutorials/" and "tutorials" are
     * different requests. The boolean is sent as "true" or "false".
     */
    @GET("tutorials/")
    @Nullable
    Object getTutorials(@Query("showOnSetting") boolean showOnSetting, @Query("fields") @NotNull String fields, @NotNull Continuation<? super Response<TutorialResponse>> continuation);

    @GET("questions")
    @Nullable
    Object getQuestions(@Query("sort") @NotNull String sort, @NotNull Continuation<? super Response<QuestionResponse>> continuation);

    @GET("scenes/")
    @Nullable
    Object getScenes(@NotNull Continuation<? super Response<SceneResponse>> continuation);

    /**
     * The reply is returned as a raw ResponseBody and is not converted to a model.
     */
    @POST("surveys")
    @Nullable
    Object submitSurvey(@Body @NotNull SurveyRequest surveyreport, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @GET
    @Nullable
    Object getAudio(@Url @NotNull String url, @Header("Authorization") @NotNull String token, @NotNull Continuation<? super Response<AudioResponse>> continuation);

    @GET("categories")
    @Nullable
    Object getMusicCategories(@NotNull Continuation<? super Response<MusicCategoryResponse>> continuation);

    /**
     * A null category leaves the category parameter out of the URL.
     */
    @GET("audio")
    @Nullable
    Object getAudioByCategory(@Query("category") @Nullable String brandId, @NotNull Continuation<? super Response<MusicAudioResponse>> continuation);

    @GET
    @Nullable
    Object discoverLights(@Url @NotNull String url, @NotNull Continuation<? super Response<List<Discovery>>> continuation);
    /**
     * This PUT has only query parameters, so Retrofit sends an empty request body.
     */
    @PUT
    @Nullable
    Object setLightColor(@Url @NotNull String url, @Header("Authorization") @NotNull String token, @Query("color") @NotNull String color, @NotNull Continuation<? super Response<ResponseBody>> continuation);
    @PUT
    @Nullable
    Object setLightPower(@Url @NotNull String url, @Header("Authorization") @NotNull String token, @Query("power") @NotNull String power, @NotNull Continuation<? super Response<ResponseBody>> continuation);
    /**
     * The float is sent as the brightness query in its string form, e.g. 0.5f becomes
     * brightness=0.5.
     */
    @PUT
    @Nullable
    Object setLightBrightness(@Url @NotNull String url, @Header("Authorization") @NotNull String token, @Query("brightness") float power, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @GET
    @Nullable
    Object downloadUrl(@Url @NotNull String url, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    //Cync
    @POST
    @Nullable
    Object checkCyncVersion(@Url @NotNull String url, @Body @NotNull CyncVersionRequest request, @NotNull Continuation<? super Response<CyncVersionResponse>> continuation);
    /**
     * This call takes the same request type as checkCyncVersion but converts the reply to
     * CyncLoginResponse.
     */
    @POST
    @Nullable
    Object loginCync(@Url @NotNull String url, @Body @NotNull CyncVersionRequest request, @NotNull Continuation<? super Response<CyncLoginResponse>> continuation);
    @POST
    @Nullable
    Object verifyCyncAccount(@Url @NotNull String url, @Body @NotNull CyncVerifyRequest request, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST
    @Nullable
    Object loginCyncV2(@Url @NotNull String url, @Body @NotNull CyncLoginV2Request request, @NotNull Continuation<? super Response<CyncLoginResponse>> continuation);
    /**
     * The token goes in the Access-Token header, not in Authorization.
     */
    @GET
    @Nullable
    Object getCyncDevices(@Url @NotNull String url,@Header("Access-Token") @NotNull String accessToken, @NotNull Continuation<? super Response<List<CyncDeviceResponse>>> continuation);

    /**
     * This call uses the same Access-Token header as getCyncDevices.
     */
    @GET
    @Nullable
    Object getCyncDeviceProperty(@Url @NotNull String url,@Header("Access-Token") @NotNull String accessToken, @NotNull Continuation<? super Response<CyncDeviceProperty>> continuation);

    //WYZE
    @POST
    @Nullable
    Object loginWyze(@Url @NotNull String url, @Header("KeyId") @NotNull String keyId, @Header("Apikey") @NotNull String apikey, @Body @NotNull WyzeLoginRequest request, @NotNull Continuation<? super Response<WyzeLoginResponse>> continuation);
    /**
     * No KeyId or Apikey headers are sent here; only the URL and body identify the call.
     */
    @POST
    @Nullable
    Object refreshWyzeToken(@Url @NotNull String url, @Body @NotNull WyzeRefreshTokenRequest request, @NotNull Continuation<? super Response<WyzeRefreshResponse>> continuation);


    @POST
    @Nullable
    Object getWyzeDevices(@Url @NotNull String url, @Body @NotNull WyzeListRequest request, @NotNull Continuation<? super Response<WyzeListResponse>> continuation);
    /**
     * The reply is returned as a raw ResponseBody.
     */
    @POST
    @Nullable
    Object controlWyzeDevice(@Url @NotNull String url, @Body @NotNull WyzeControlRequest request, @NotNull Continuation<? super Response<ResponseBody>> continuation);


    //TP-LINK
    @POST
    @Nullable
    Object loginTpLinkCloud(@Url @NotNull String url, @Body @NotNull TpLinkCloudRequest request, @NotNull Continuation<? super Response<TpLinkLoginResponse>> continuation);
    /**
     * The URL and body alone carry the request; this interface adds no auth header.
     */
    @POST
    @Nullable
    Object getTpLinkLights(@Url @NotNull String url, @Body @NotNull LightsRequestTpLink request, @NotNull Continuation<? super Response<LightResponseTpLink>> continuation);
    /**
     * The outcome is read from the raw ResponseBody only.
     */
    @POST
    @Nullable
    Object setTpLinkState(@Url @NotNull String url, @Body @NotNull TpLinkStateRequest request, @NotNull Continuation<? super Response<ResponseBody>> continuation);
    @POST
    @Nullable
    Object setTpLinkLightDetail(@Url @NotNull String url, @Body @NotNull LightDetailRequestTpLink request, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    //TUYA OEM
    @GET
    @Nullable
    Object getTuyaOemToken(@Url @NotNull String url, @NotNull Continuation<? super Response<TuyaOEMTokenResponse>> continuation);
    /**
     * The reply converts into a list, so the body must hold a collection at its top level.
     */
    @GET
    @Nullable
    Object getTuyaOemResults(@Url @NotNull String url, @NotNull Continuation<? super Response<List<TuyaOEMResult>>> continuation);
    /**
     * The full URL is supplied by the caller. No headers or body are added.
     */
    @GET
    @Nullable
    Object getTuyaOemGroups(@Url @NotNull String url, @NotNull Continuation<? super Response<TuyaOEMGroupResponse>> continuation);



    //Philips Hue
    @GET
    @Nullable
    Object getHueLightList(@Url @NotNull String url,@Header("hue-application-key") @NotNull String token, @NotNull Continuation<? super Response<HueLightResponse>> continuation);
    /**
     * This call converts to the same HueLightResponse as getHueLightList; only the URL differs.
     */
    @GET
    @Nullable
    Object getHueLight(@Url @NotNull String url,@Header("hue-application-key") @NotNull String token, @NotNull Continuation<? super Response<HueLightResponse>> continuation);
    /**
     * Hue calls authenticate with the hue-application-key header rather than Authorization.
     */
    @PUT
    @Nullable
    Object setHueBrightness(@Url @NotNull String url,
                            @Header("hue-application-key") @NotNull String token,
                            @Body @NotNull BrightnessRequestPhilipsHue request, @NotNull Continuation<? super Response<ResponseBody>> continuation);


    /**
     * This call uses the same header and URL pattern as setHueBrightness, with a color body.
     */
    @PUT
    @Nullable
    Object setHueColor(@Url @NotNull String url,
                       @Header("hue-application-key") @NotNull String token,
                       @Body @NotNull ColorRequestPhilipsHue request, @NotNull Continuation<? super Response<ResponseBody>> continuation);


    /**
     * This call uses the same header and URL pattern as setHueBrightness, with a state body.
     */
    @PUT
    @Nullable
    Object setHueState(@Url @NotNull String url,
                       @Header("hue-application-key") @NotNull String token,
                       @Body @NotNull StateRequestPhilipsHue request, @NotNull Continuation<? super Response<ResponseBody>> continuation);


    /**
     * No key header is sent, and the reply stays a raw ResponseBody for the caller to read.
     */
    @POST
    @Nullable
    Object requestHueToken(@Url @NotNull String url,
                           @Body @NotNull TokenRequestPhilipsHue request, @NotNull Continuation<? super Response<ResponseBody>> continuation);



    //LIFX
    @GET
    @Nullable
    Object getLifxLights(@Url @NotNull String url, @Header("Authorization") @NotNull String token, @NotNull Continuation<? super Response<List<LightResponseLifx>>> continuation);


    //Nanoleaf
    @GET
    @Nullable
    Object getNanoleafLight(@Url @NotNull String url, @NotNull Continuation<? super Response<LightResponseNanoleaf>> continuation);

    @POST
    @Nullable
    Object requestNanoleafToken(@Url @NotNull String url, @NotNull Continuation<? super Response<NanoleafToken>> continuation);

    /**
     * No auth header is added, so any credential has to be part of the URL.
     */
    @PUT
    @Nullable
    Object setNanoleafBrightness(@Url @NotNull String url, @Body @NotNull BrightnessRequestNanoleaf request, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * No auth header is added, so any credential has to be part of the URL.
     */
    @PUT
    @Nullable
    Object setNanoleafState(@Url @NotNull String url, @Body @NotNull StateRequestNanoleaf request, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * No auth header is added, so any credential has to be part of the URL.
     */
    @PUT
    @Nullable
    Object setNanoleafColor(@Url @NotNull String url, @Body @NotNull ColorRequestNanoleaf request, @NotNull Continuation<? super Response<ResponseBody>> continuation);



    //Sengled
    @POST
    @Nullable
    Object loginSengled(@Url @NotNull String url, @Body @NotNull SengledLoginRequest request, @NotNull Continuation<? super Response<SengledLoginResponse>> continuation);
    @POST
    @Nullable
    Object fetchSengledServer(@Url @NotNull String url, @Header("Cookie") @NotNull String token,  @NotNull Continuation<? super Response<SengledServerResponse>> continuation);

    /**
     * The Cookie header and empty body are handled as in fetchSengledServer.
     */
    @POST
    @Nullable
    Object fetchSengledDevices(@Url @NotNull String url, @Header("Cookie") @NotNull String token,  @NotNull Continuation<? super Response<SengledDeviceResponse>> continuation);


    /**
     * This returns the same TuyaOEMTokenResponse type as getTuyaOemToken; only the URL tells the
     * calls apart.
     */
    @GET
    @Nullable
    Object getTuyaOemRefreshToken(@Url @NotNull String url,  @NotNull Continuation<? super Response<TuyaOEMTokenResponse>> continuation);

    /**
     * This returns the same TuyaOEMTokenResponse type as getTuyaOemToken; only the URL tells the
     * calls apart.
     */
    @GET
    @Nullable
    Object getTuyaOemAccessToken(@Url @NotNull String url,  @NotNull Continuation<? super Response<TuyaOEMTokenResponse>> continuation);

}
