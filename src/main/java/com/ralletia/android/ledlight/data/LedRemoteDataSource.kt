/*
 * Wraps the app's remote calls. Each method hands a request object, or a URL built from the
 * companion templates, to the injected Api and returns the parsed body. Every method except
 * getTuyaOEMDevice routes through makeApiCall, which returns the body of a successful response and
 * otherwise throws whatever toApiErrorOrUnknown builds from the response; getTuyaOEMDevice does
 * the same check by hand. Local-network methods fill a host into a template, cloud methods use
 * fixed addresses or request objects, and tokens are sent as Bearer or JSESSIONID strings. Apart
 * from the api reference no state is kept between calls, so nothing here enforces an order of
 * calls.
 */
package com.ralletia.android.ledlight.data

import com.ralletia.android.ledlight.arch.extensions.toApiErrorOrUnknown
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.Api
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
import java.util.Locale
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class LedRemoteDataSource @Inject constructor(private val api: Api) {

    suspend fun login(request: LoginRequest): AuthResponse =
        makeApiCall {
            api.login(request)
        }

    suspend fun loginCyncVersion1(request: CyncVersionRequest): CyncLoginResponse =
        makeApiCall {
            // Version 1 posts to baseUrlCync unchanged, while loginCyncVersion2 appends
            // /two_factor to the same base, so editing that constant moves both login paths.
            api.loginCync(baseUrlCync, request)
        }

    suspend fun loginCyncVersion2(request: CyncLoginV2Request): CyncLoginResponse =
        makeApiCall {
            api.loginCyncV2("$baseUrlCync/two_factor", request)
        }

    suspend fun loginTpLinkCloud(request: TpLinkCloudRequest): TpLinkLoginResponse =
        makeApiCall {
            api.loginTpLinkCloud(baseUrlTpLinkCloud, request)
        }

    suspend fun loginTuyaOEM(token: String): TuyaOEMTokenResponse =
        makeApiCall {
            api.getTuyaOemAccessToken(token)
        }

    suspend fun loginWyze(
        apiKey: String,
        id: String,
        request: WyzeLoginRequest
    ): WyzeLoginResponse =
        makeApiCall {
            // The login path is appended to baseUrlWyze; apiKey and id go to the api as separate
            // arguments, not inside the request object.
            api.loginWyze("$baseUrlWyze/api/user/login", apiKey, id, request)
        }

    suspend fun manageTuyaOEMAlarm(token: String): TuyaOEMTokenResponse =
        makeApiCall {
            api.getTuyaOemRefreshToken(token)
        }

    suspend fun refreshWyzeToken(request: WyzeRefreshTokenRequest): WyzeRefreshResponse =
        makeApiCall {
            // Refresh uses a literal full address instead of baseUrlWyze, so login and refresh
            // hosts are set in different places and editing one leaves the other unchanged.
            api.refreshWyzeToken("https://api.wyzecam.com/app/user/refresh_token", request)
        }

    suspend fun reportIssue(request: ReportIssueRequest): ReportIssueResponse =
        makeApiCall {
            api.reportIssue(request)
        }

    suspend fun requestTokenNanoleaf(
        ip: String
    ): NanoleafToken =
        makeApiCall {
            // The host is the only placeholder, so for ip h the request goes over plain http to h
            // at the template's fixed port and path /api/v1/new; ip must be a bare host with no
            // scheme or port, or the address comes out malformed.
            api.requestNanoleafToken(String.format("http://%s:16021/api/v1/new", ip))
        }

    suspend fun requestTokenPhilipsHue(
        ip: String,
        request: TokenRequestPhilipsHue
    ): ResponseBody =
        makeApiCall {
            // Unlike the other local-network calls this uses https on the bare ip, and it returns
            // the raw ResponseBody, leaving the caller to parse the token reply.
            api.requestHueToken(String.format("https://%s/api", ip), request)
        }

    suspend fun sengledLogin(request: SengledLoginRequest): SengledLoginResponse =
        makeApiCall {
            // baseUrlSengled has no trailing slash, so the string template supplies the separator
            // before AuthenCross.json.
            api.loginSengled("${baseUrlSengled}/AuthenCross.json", request)
        }

    suspend fun signup(request: SignUpRequest): AuthResponse =
        makeApiCall {
            api.signUp(request)
        }

    suspend fun surveys(request: SurveyRequest): ResponseBody =
        makeApiCall {
            api.submitSurvey(request)
        }

    suspend fun switchStateLifx(
        token: String,
        ip: String,
        state: String
    ): ResponseBody =
        makeApiCall {
            // The ip argument fills the single %s of state_lifx; the token is sent as "Bearer "
            // plus the token, so token t becomes Bearer t and must not already carry that prefix.
            api.setLightPower(
                String.format(state_lifx, ip),
                "Bearer $token",
                state
            )
        }

    suspend fun switchStateNanoleaf(
        ip: String,
        token: String,
        request: StateRequestNanoleaf
    ): ResponseBody =
        makeApiCall {
            // nanoleaf_state has two %s slots filled in order, host then token, so ip h and token
            // t give the path /api/v1/t/state on h; swapping the arguments builds a wrong address
            // without any error.
            api.setNanoleafState(String.format(nanoleaf_state, ip, token), request)
        }

    suspend fun switchStatePhilipsHue(
        ip: String,
        id: String,
        lightId: String,
        request: StateRequestPhilipsHue
    ): ResponseBody =
        makeApiCall {
            // philipsHueDetailURL is filled with ip then lightId; id is not part of the address
            // and is passed to the api as its own argument, the same split used by the other
            // single-light Hue methods.
            api.setHueState(String.format(philipsHueDetailURL, ip, lightId), id, request)
        }

    suspend fun switchStateTpLink(request: TpLinkStateRequest): ResponseBody =
        makeApiCall {
            // State changes share the single baseUrlTpLinkCloud address with loginTpLinkCloud and
            // getLightDetailTpLink, so only the request object distinguishes the operation.
            api.setTpLinkState(baseUrlTpLinkCloud, request)
        }

    suspend fun updateBrightnessLifx(
        token: String,
        ip: String,
        brightness: Float
    ): ResponseBody =
        makeApiCall {
            // Uses the same address and Bearer header as switchStateLifx; brightness is passed as
            // the raw Float, with no range check or scaling here.
            api.setLightBrightness(
                String.format(state_lifx, ip),
                "Bearer $token",
                brightness
            )
        }

    suspend fun updateBrightnessNanoleaf(
        ip: String,
        id: String,
        request: BrightnessRequestNanoleaf
    ): ResponseBody =
        makeApiCall {
            // Here the second slot of nanoleaf_state is filled from id, the position that
            // switchStateNanoleaf fills with its token.
            api.setNanoleafBrightness(String.format(nanoleaf_state, ip, id), request)
        }

    suspend fun updateBrightnessPhilipsHue(
        ip: String,
        id: String,
        lightId: String,
        request: BrightnessRequestPhilipsHue
    ): ResponseBody =
        makeApiCall {
            api.setHueBrightness(String.format(philipsHueDetailURL, ip, lightId), id, request)
        }

    suspend fun updateColorLifx(
        token: String,
        ip: String,
        color: String
    ): ResponseBody =
        makeApiCall {
            // The color string is passed through unchanged, so it must already be in whatever form
            // the api expects; nothing here validates it.
            api.setLightColor(
                String.format(state_lifx, ip),
                "Bearer $token",
                color
            )
        }

    suspend fun updateColorNanoleaf(
        ip: String,
        id: String,
        request: ColorRequestNanoleaf
    ): ResponseBody =
        makeApiCall {
            api.setNanoleafColor(String.format(nanoleaf_state, ip, id), request)
        }

    suspend fun updateColorPhilipsHue(
        ip: String,
        id: String,
        lightId: String,
        request: ColorRequestPhilipsHue
    ): ResponseBody =
        makeApiCall {
            api.setHueColor(String.format(philipsHueDetailURL, ip, lightId), id, request)
        }

    suspend fun verifyCodeCyncVersion2(request: CyncVerifyRequest): ResponseBody =
        makeApiCall {
            // Verification posts to a fixed full address on the same host as baseUrlCync but
            // outside its user_auth path, which is why it is not built from that constant.
            api.verifyCyncAccount("https://api.gelighting.com/v2/two_factor/email/verifycode", request)
        }

    suspend fun checkCyncVersion(request: CyncVersionRequest): CyncVersionResponse =
        makeApiCall {
            api.checkCyncVersion("https://api.gelighting.com/v2/user/version", request)
        }

    suspend fun controlTuyaOEMDevice(token: String): ResponseBody =
        makeApiCall {
            api.downloadUrl(token)
        }

    suspend fun controlWyzeLight(request: WyzeControlRequest): ResponseBody =
        makeApiCall {
            api.controlWyzeDevice("https://api.wyzecam.com/app/v2/auto/run_action_list", request)
        }

    suspend fun createTokenTuyaOEM(token: String): TuyaOEMTokenResponse =
        makeApiCall {
            api.getTuyaOemToken(token)
        }

    suspend fun discovery(lightType: Int?): List<Discovery> =
        makeApiCall {
            // The endpoint is chosen by comparing lightType with LightType ordinals, so the
            // mapping depends on the declaration order of LightType; reordering that enum silently
            // sends a type to the other discovery address. Any other value, null included, takes
            // the else branch.
            api.discoverLights(
                when (lightType) {
                    LightType.PHILIPS_HUE.ordinal -> discoveryURL
                    LightType.NANOLEAF.ordinal -> nanoleafDiscoveryURL
                    else -> ""
                }
            )
        }

    suspend fun getAudioAnalysis(
        audioId: String,
        token: String
    ): AudioResponse =
        makeApiCall {
            // audioAnalysisURL takes audioId in its only %s, and the token goes out in the same
            // Bearer form as the light calls.
            api.getAudio(String.format(audioAnalysisURL, audioId), "Bearer $token")
        }

    suspend fun getAudios(category: String?): MusicAudioResponse =
        makeApiCall {
            api.getAudioByCategory(category)
        }

    suspend fun getBrands(brand: String?): BrandResponse =
        makeApiCall {
            // A null brand is replaced before the call, so the api always receives a non-null
            // String, whereas getAudios passes its nullable category on unchanged.
            api.getBrands(brand ?: "")
        }

    suspend fun getCyncConnectedDeviceList(token: String, userId: Int): List<CyncDeviceResponse> =
        makeApiCall {
            // Locale.ROOT keeps %d in ASCII digits whatever the device locale, so userId 42 always
            // yields the path segment /user/42/subscribe/devices; a default locale could render
            // the digits in another script. The token is passed as is, with no Bearer prefix.
            api.getCyncDevices(String.format(Locale.ROOT, cyncDeviceURL, userId), token)
        }

    suspend fun getDeviceProperty(
        token: String,
        productId: String,
        deviceId: Int
    ): CyncDeviceProperty =
        makeApiCall {
            // Arguments fill the template in order, productId into %s and deviceId into %d;
            // deviceId is an Int, which is what %d accepts, and Locale.ROOT keeps its digits ASCII
            // as in getCyncConnectedDeviceList.
            api.getCyncDeviceProperty(String.format(Locale.ROOT, cyncDeviceDetailURL, productId, deviceId), token)
        }

    suspend fun getDevicesSengled(token: String): SengledDeviceResponse =
        makeApiCall {
            // The token is sent as a JSESSIONID=token pair, so token t becomes JSESSIONID=t;
            // getServerSengled builds the same form from its userId argument.
            api.fetchSengledDevices("https://life2.cloud.sengled.com/life2/device/list.json", "JSESSIONID=$token")
        }

    suspend fun getHueLightDetail(
        ip: String,
        id: String,
        lightId: String
    ): HueLightResponse =
        makeApiCall {
            api.getHueLight(String.format(philipsHueDetailURL, ip, lightId), id)
        }

    suspend fun getLightDetailTpLink(request: LightDetailRequestTpLink): ResponseBody =
        makeApiCall {
            // Posts the request to the same single cloud address used for login and state changes;
            // the reply comes back as a raw ResponseBody that the caller must parse.
            api.setTpLinkLightDetail(baseUrlTpLinkCloud, request)
        }

    suspend fun getLightsLifx(token: String): List<LightResponseLifx> =
        makeApiCall {
            api.getLifxLights(String.format(baseUrlLifx), "Bearer $token")
        }

    suspend fun getLightsNanoleaf(
        ip: String,
        id: String
    ): LightResponseNanoleaf =
        makeApiCall {
            // nanoleafDetailURL ends in a slash after the id rather than /state, so host h and id
            // k fetch the path /api/v1/k/ on h.
            api.getNanoleafLight(String.format(nanoleafDetailURL, ip, id))
        }

    suspend fun getLightsPhilipsHue(ip: String, id: String): HueLightResponse =
        makeApiCall {
            // philipsHueURL has only the host slot; id goes to the api separately, and the list
            // comes back in the same HueLightResponse type that getHueLightDetail returns.
            api.getHueLightList(String.format(philipsHueURL, ip), id)
        }

    suspend fun getLightsTpLink(token: String, request: LightsRequestTpLink): LightResponseTpLink =
        makeApiCall {
            // baseUrlTpLinkLight puts the token in the query string, so token t gives the cloud
            // address followed by ?token=t; the token is inserted as is, without URL encoding.
            api.getTpLinkLights(String.format(baseUrlTpLinkLight, token), request)
        }

    suspend fun getMusicCategories(): MusicCategoryResponse =
        makeApiCall {
            api.getMusicCategories()
        }

    suspend fun getQuestions(): QuestionResponse =
        makeApiCall {
            // The literal position is always the argument here; callers cannot choose another
            // value.
            api.getQuestions("position")
        }

    suspend fun getScenes(): SceneResponse =
        makeApiCall {
            api.getScenes()
        }

    suspend fun getServerSengled(userId: String): SengledServerResponse =
        makeApiCall {
            api.fetchSengledServer("https://life2.cloud.sengled.com/life2/server/getServerInfo.json", "JSESSIONID=$userId")
        }

    suspend fun getTutorial(featured: Boolean, locale: String): TutorialResponse =
        makeApiCall {
            api.getTutorials(featured, locale)
        }

    suspend fun getTutorialDetailByBrand(id: String): TutorialByBrandResponse =
        makeApiCall {
            api.getTutorialsByBrand(id)
        }

    suspend fun getTutorialDetailById(id: String): TutorialDetailResponse = makeApiCall {
        api.getTutorialDetail(id)
    }

    suspend fun getTuyaOEMDevice(url: String): List<TuyaOEMResult> {
        // Performs the same success and non-null body check as makeApiCall, written out directly;
        // url is used exactly as given, with no template.
        val response = api.getTuyaOemResults(url)

        if (response.isSuccessful && response.body() != null) {
            // body() is read a second time after the check; the !! restates the non-null condition
            // tested just above.
            return response.body()!!
        }

        // Reached for any unsuccessful status and for a success that has no body, matching
        // makeApiCall.
        throw response.toApiErrorOrUnknown()
    }

    suspend fun getTuyaOEMDeviceGroup(token: String): TuyaOEMGroupResponse =
        makeApiCall {
            api.getTuyaOemGroups(token)
        }

    suspend fun getWyzeDeviceList(request: WyzeListRequest): WyzeListResponse =
        makeApiCall {
            api.getWyzeDevices("https://api.wyzecam.com/app/v2/home_page/get_object_list", request)
        }

    // Returns the body of a successful response, otherwise throws the mapped API error
    private inline fun <T> makeApiCall(call: () -> Response<T>): T {
        // Because makeApiCall is inline, the lambda body is copied into each suspend caller, so it
        // may call suspend Api functions even though the parameter type is not suspend.
        val response = call()
        // Retrofit leaves body() null for unsuccessful responses and for 204 or 205 replies, so a
        // success with no content still throws below instead of returning null where a non-null T
        // is expected.
        val body = response.body()
        return if (response.isSuccessful && body != null) body else throw response.toApiErrorOrUnknown()
    }

    /**
     * Address templates for String.format. Each %s or %d is filled from method arguments in order,
     * so adding or reordering placeholders affects every caller of that template.
     */
    companion object {
        private const val baseUrlLifx = "https://api.lifx.com/v1/lights/all"
        private const val baseUrlCync = "https://api.gelighting.com/v2/user_auth"
        private const val baseUrlSengled = "https://ucenter.cloud.sengled.com/user/app/customer/v2"
        private const val baseUrlTpLinkCloud = "https://wap.tplinkcloud.com"
        private const val baseUrlTpLinkLight = "https://wap.tplinkcloud.com?token=%s"
        private const val baseUrlWyze = "https://auth-prod.api.wyze.com"
        private const val state_lifx = "https://api.lifx.com/v1/lights/%s/state"
        /**
         * Local-network templates use plain http with the host in the first slot; nanoleaf_state
         * and nanoleafDetailURL share their first two slots and differ only in the trailing path.
         */
        private const val nanoleaf_state = "http://%s:16021/api/v1/%s/state"
        private const val cyncDeviceURL = "https://api.gelighting.com/v2/user/%d/subscribe/devices"
        private const val cyncDeviceDetailURL =
            "https://api.gelighting.com/v2/product/%s/device/%d/property"
        private const val nanoleafDetailURL = "http://%s:16021/api/v1/%s/"
        /**
         * Both Hue templates use https on a bare host, and the detail form adds the light id as a
         * second slot.
         */
        private const val philipsHueURL = "https://%s/clip/v2/resource/light"
        private const val philipsHueDetailURL = "https://%s/clip/v2/resource/light/%s"
        private const val discoveryURL = "https://discovery.meethue.com/"
        private const val nanoleafDiscoveryURL = "https://my.nanoleaf.me/api/v1/devices/discover"
        private const val audioAnalysisURL = "https://api.spotify.com/v1/audio-analysis/%s"
    }
}
