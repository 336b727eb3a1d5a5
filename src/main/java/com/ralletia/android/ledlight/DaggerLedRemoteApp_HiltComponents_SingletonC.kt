/*
 * Builds and hands out the app's shared objects through a tree of Hilt components. SingletonCImpl
 * owns the process-wide objects. ActivityRetainedCImpl, ActivityCImpl, FragmentCImpl and
 * ViewModelCImpl sit below it and reach those objects through the singletonCImpl reference each
 * one receives. SharedPreferences, the Room database, the OkHttp client, Json, Retrofit and the
 * Api are created lazily, each once, by SwitchingProvider objects wrapped in DoubleCheck, while
 * repositories, use cases and ViewModels are built anew on every request. ViewModels are found by
 * class name: ActivityCImpl publishes 40 names and ViewModelCImpl maps the same names to providers
 * whose numeric ids pick the constructor.
 */
package com.ralletia.android.ledlight

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room

import com.ralletia.android.ledlight.arch.modules.AuthInterceptor
import com.ralletia.android.ledlight.arch.modules.DatabaseModule
import com.ralletia.android.ledlight.arch.modules.RestModule
import com.ralletia.android.ledlight.arch.modules.RestModule_ProvideJsonParserFactory
import com.ralletia.android.ledlight.arch.modules.SharePreferencesModule
import com.ralletia.android.ledlight.data.LedRemoteDataSource
import com.ralletia.android.ledlight.data.database.AbsDao
import com.ralletia.android.ledlight.data.database.AppDatabase
import com.ralletia.android.ledlight.data.network.Api
import com.ralletia.android.ledlight.data.repositories.LedRepository
import com.ralletia.android.ledlight.data.repositories.LocalRepository
import com.ralletia.android.ledlight.data.repositories.usecase.BaseLightFactoryUseCase
import com.ralletia.android.ledlight.ui.auth.AuthActivity
import com.ralletia.android.ledlight.ui.auth.AuthViewModel
import com.ralletia.android.ledlight.ui.auth.CodeVerifyFragment
import com.ralletia.android.ledlight.ui.auth.ForgotFragment
import com.ralletia.android.ledlight.ui.auth.LoginFragment
import com.ralletia.android.ledlight.ui.auth.ResetPasswordFragment
import com.ralletia.android.ledlight.ui.auth.SelectTuyaTypeFragment
import com.ralletia.android.ledlight.ui.auth.SignUpFragment
import com.ralletia.android.ledlight.ui.automation.AutomationCreateDialogFragment
import com.ralletia.android.ledlight.ui.automation.AutomationFragment
import com.ralletia.android.ledlight.ui.automation.AutomationViewModel
import com.ralletia.android.ledlight.ui.automation.routine.RoutineViewModel
import com.ralletia.android.ledlight.ui.automation.routine.create.AdditionTimeFragment
import com.ralletia.android.ledlight.ui.automation.routine.create.RoutineCreateDialogFragment
import com.ralletia.android.ledlight.ui.automation.routine.create.RoutineCreateFragment
import com.ralletia.android.ledlight.ui.automation.routine.create.RoutinePreviewFragment
import com.ralletia.android.ledlight.ui.automation.routine.create.light.RoutineLightAddFragment
import com.ralletia.android.ledlight.ui.automation.routine.create.light.RoutineLightDetailFragment
import com.ralletia.android.ledlight.ui.automation.scenario.ScenarioViewModel
import com.ralletia.android.ledlight.ui.automation.scenario.create.ScenarioCreateDialogFragment
import com.ralletia.android.ledlight.ui.automation.scenario.create.ScenarioCreateFragment
import com.ralletia.android.ledlight.ui.automation.scenario.create.icon.ScenarioIconFragment
import com.ralletia.android.ledlight.ui.automation.scenario.create.light.ScenarioLightAddFragment
import com.ralletia.android.ledlight.ui.automation.scenario.create.light.ScenarioLightDetailFragment
import com.ralletia.android.ledlight.ui.automation.scenario.create.suggest.ScenarioSuggestFragment
import com.ralletia.android.ledlight.ui.base.BaseActivity
import com.ralletia.android.ledlight.ui.base.BaseBottomSheetDialogFragment
import com.ralletia.android.ledlight.ui.base.BaseBottomSheetFullScreenDialogFragment
import com.ralletia.android.ledlight.ui.base.BaseDialogFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.base.DeleteDialogFragment
import com.ralletia.android.ledlight.ui.billing.BillingActivity
import com.ralletia.android.ledlight.ui.billing.BillingFragment
import com.ralletia.android.ledlight.ui.billing.BillingViewModel
import com.ralletia.android.ledlight.ui.customize.CustomizeColorActivity
import com.ralletia.android.ledlight.ui.customize.CustomizeColorFragment
import com.ralletia.android.ledlight.ui.customize.CustomizePaletteFragment
import com.ralletia.android.ledlight.ui.customize.CustomizePaletteViewModel
import com.ralletia.android.ledlight.ui.customize.CustomizeSceneFragment
import com.ralletia.android.ledlight.ui.customize.CustomizeSceneViewModel
import com.ralletia.android.ledlight.ui.customize.SelectLightViewModel
import com.ralletia.android.ledlight.ui.device.ConnectionDialogFragment
import com.ralletia.android.ledlight.ui.device.ResetDeviceFragment
import com.ralletia.android.ledlight.ui.device.SearcherFragment
import com.ralletia.android.ledlight.ui.device.SearcherViewModel
import com.ralletia.android.ledlight.ui.device.WifiFragment
import com.ralletia.android.ledlight.ui.home.HomeFragment
import com.ralletia.android.ledlight.ui.home.HomeViewModel
import com.ralletia.android.ledlight.ui.home.OptionAddDialogFragment
import com.ralletia.android.ledlight.ui.home.add.AddLightsActivity
import com.ralletia.android.ledlight.ui.home.add.BaseConnectLightDialogFragment
import com.ralletia.android.ledlight.ui.home.add.HowToConnectDialogFragment
import com.ralletia.android.ledlight.ui.home.add.WifiGuildDialogFragment
import com.ralletia.android.ledlight.ui.home.add.connect.ConnectDeviceDialogFragment
import com.ralletia.android.ledlight.ui.home.add.connect.ConnectDeviceViewModel
import com.ralletia.android.ledlight.ui.home.add.find.FindDeviceFragment
import com.ralletia.android.ledlight.ui.home.add.find.FindDeviceViewModel
import com.ralletia.android.ledlight.ui.home.add.info.ShowInfoDialogFragment
import com.ralletia.android.ledlight.ui.home.add.login.LoginLightFragment
import com.ralletia.android.ledlight.ui.home.add.login.LoginLightViewModel
import com.ralletia.android.ledlight.ui.home.add.permission.PermissionFragment
import com.ralletia.android.ledlight.ui.home.add.scan.BrandViewModel
import com.ralletia.android.ledlight.ui.home.add.scan.ScanLightFragment
import com.ralletia.android.ledlight.ui.home.add.select.SelectBrandFragment
import com.ralletia.android.ledlight.ui.home.add.select.SelectBrandViewModel
import com.ralletia.android.ledlight.ui.home.add.token.EnterTokenCodeDialogFragment
import com.ralletia.android.ledlight.ui.home.add.token.EnterTokenCodeViewModel
import com.ralletia.android.ledlight.ui.home.add.tutorial.LightTutorialFragment
import com.ralletia.android.ledlight.ui.home.add.tutorial.LightTutorialViewModel
import com.ralletia.android.ledlight.ui.home.add.type.ChooseLightTypeFragment
import com.ralletia.android.ledlight.ui.home.add.type.ChooseLightTypeViewModel
import com.ralletia.android.ledlight.ui.home.add.verify.VerifyCodeFragment
import com.ralletia.android.ledlight.ui.home.add.verify.VerifyCodeViewModel
import com.ralletia.android.ledlight.ui.home.light.HomeLightFragment
import com.ralletia.android.ledlight.ui.home.light.HomeLightViewModel
import com.ralletia.android.ledlight.ui.home.light.detail.LightColorActivity
import com.ralletia.android.ledlight.ui.home.light.detail.LightColorFragment
import com.ralletia.android.ledlight.ui.home.light.detail.LightColorViewModel
import com.ralletia.android.ledlight.ui.home.light.detail.LightDetailDialogFragment
import com.ralletia.android.ledlight.ui.home.light.detail.LightDetailFragment
import com.ralletia.android.ledlight.ui.home.light.detail.LightSettingFragment
import com.ralletia.android.ledlight.ui.home.light.detail.RoomListFragment
import com.ralletia.android.ledlight.ui.home.room.HomeRoomFragment
import com.ralletia.android.ledlight.ui.home.room.HomeRoomViewModel
import com.ralletia.android.ledlight.ui.home.room.IconFragment
import com.ralletia.android.ledlight.ui.home.room.RoomActivity
import com.ralletia.android.ledlight.ui.home.room.create.AddLightFragment
import com.ralletia.android.ledlight.ui.home.room.create.AddRoomFragment
import com.ralletia.android.ledlight.ui.home.room.create.AddRoomViewModel
import com.ralletia.android.ledlight.ui.home.room.create.MoveLightDialogFragment
import com.ralletia.android.ledlight.ui.home.room.create.RoomDialogFragment
import com.ralletia.android.ledlight.ui.home.room.detail.RoomDetailFragment
import com.ralletia.android.ledlight.ui.home.room.detail.RoomDetailViewModel
import com.ralletia.android.ledlight.ui.main.MainActivity
import com.ralletia.android.ledlight.ui.main.MainViewModel
import com.ralletia.android.ledlight.ui.music.MusicFragment
import com.ralletia.android.ledlight.ui.music.MusicViewModel
import com.ralletia.android.ledlight.ui.music.PlayingDialogFragment
import com.ralletia.android.ledlight.ui.music.VideoPlayerViewModel
import com.ralletia.android.ledlight.ui.music.YouTubePlayerDialogFragment
import com.ralletia.android.ledlight.ui.music.YoutubeActivity
import com.ralletia.android.ledlight.ui.music.audio.AudioFragment
import com.ralletia.android.ledlight.ui.music.audio.AudioViewModel
import com.ralletia.android.ledlight.ui.music.control.MusicControlDialogFragment
import com.ralletia.android.ledlight.ui.music.library.MusicLibraryDialogFragment
import com.ralletia.android.ledlight.ui.music.library.category.MusicCategoryFragment
import com.ralletia.android.ledlight.ui.music.zone.ZoneCreateFragment
import com.ralletia.android.ledlight.ui.music.zone.ZoneDialogFragment
import com.ralletia.android.ledlight.ui.music.zone.ZoneLightAddFragment
import com.ralletia.android.ledlight.ui.music.zone.ZoneListFragment
import com.ralletia.android.ledlight.ui.music.zone.ZoneViewModel
import com.ralletia.android.ledlight.ui.receiver.DailyNotiReceiver
import com.ralletia.android.ledlight.ui.receiver.ReminderNotiReceiver
import com.ralletia.android.ledlight.ui.receiver.RoutineReceiver
import com.ralletia.android.ledlight.ui.receiver.ScheduleOnReceiver
import com.ralletia.android.ledlight.ui.sale.SaleDialogFragment
import com.ralletia.android.ledlight.ui.scene.SceneActivity
import com.ralletia.android.ledlight.ui.scene.SceneViewModel
import com.ralletia.android.ledlight.ui.scene.extract.ExtractSceneFragment
import com.ralletia.android.ledlight.ui.scene.extract.ExtractSceneViewModel
import com.ralletia.android.ledlight.ui.scene.library.LibraryFragment
import com.ralletia.android.ledlight.ui.scene.palette.BasePaletteDialogFragment
import com.ralletia.android.ledlight.ui.scene.palette.PaletteColorDialogFragment
import com.ralletia.android.ledlight.ui.scene.palette.PaletteNameDialogFragment
import com.ralletia.android.ledlight.ui.settings.SettingFragment
import com.ralletia.android.ledlight.ui.settings.compatible.CompatibleFragment
import com.ralletia.android.ledlight.ui.settings.faq.FAQFragment
import com.ralletia.android.ledlight.ui.settings.faq.FAQViewModel
import com.ralletia.android.ledlight.ui.settings.manage.ManageSubscriptionFragment
import com.ralletia.android.ledlight.ui.settings.manage.area.ManageAreaFragment
import com.ralletia.android.ledlight.ui.settings.manage.area.ManageAreaViewModel
import com.ralletia.android.ledlight.ui.settings.manage.light.ManageLightsFragment
import com.ralletia.android.ledlight.ui.settings.manage.light.ManageLightsViewModel
import com.ralletia.android.ledlight.ui.settings.manage.zone.ManageZoneFragment
import com.ralletia.android.ledlight.ui.settings.manage.zone.ManageZoneViewModel
import com.ralletia.android.ledlight.ui.settings.other.OtherFragment
import com.ralletia.android.ledlight.ui.settings.report.ReportIssueFragment
import com.ralletia.android.ledlight.ui.settings.report.ReportIssueViewModel
import com.ralletia.android.ledlight.ui.settings.tutorial.TutorialDialogFragment
import com.ralletia.android.ledlight.ui.settings.tutorial.TutorialFragment
import com.ralletia.android.ledlight.ui.settings.tutorial.TutorialViewModel
import com.ralletia.android.ledlight.ui.settings.tutorial.TutorialYtbDialogFragment
import com.ralletia.android.ledlight.ui.settings.tutorial.detail.TutorialDetailActivity
import com.ralletia.android.ledlight.ui.splash.SplashActivity
import com.ralletia.android.ledlight.ui.splash.SplashViewModel
import com.ralletia.android.ledlight.ui.tutorial.BrandInputDialogFragment
import com.ralletia.android.ledlight.ui.tutorial.TutorialActivity
import com.ralletia.android.ledlight.ui.tutorial.TutorialItemFragment
import com.ralletia.android.ledlight.ui.tutorial.TutorialItemViewModel
import com.ralletia.android.ledlight.ui.tutorial.VideoItemFragment
import com.ralletia.android.ledlight.ui.tutorial.survey.SurveyLabelFragment
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import android.app.Service
import android.view.View
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.LazyClassKeyMap

import java.util.Collections
import java.util.Objects

import javax.inject.Provider

import kotlinx.serialization.json.Json

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol

import retrofit2.Retrofit

/**
 * Serves only as a namespace. The outer class has no members of its own, and the nested classes
 * are not inner, so none of them holds a reference to an outer instance.
 */
@DaggerGenerated
class DaggerLedRemoteApp_HiltComponents_SingletonC {
  /**
   * Holds nullable slots for the four modules that SingletonCImpl's constructor requires. Each
   * slot starts as null.
   */
  class Builder {
    @JvmField
    var applicationContextModule: ApplicationContextModule? = null

    /**
     * DatabaseModule supplies the two migrations and the cached instance that
     * SingletonCImpl.SwitchingProvider case 1 reads and writes.
     */
    @JvmField
    var databaseModule: DatabaseModule? = null

    /**
     * SingletonCImpl.SwitchingProvider case 5 passes RestModule to the Json parser factory.
     */
    @JvmField
    var restModule: RestModule? = null

    @JvmField
    var sharePreferencesModule: SharePreferencesModule? = null
  }

  /**
   * Creates one ActivityRetainedCImpl per build() call, tied to the given singleton component. The
   * holder setter must be called before build().
   */
  class ActivityRetainedCBuilder(
    val singletonCImpl: SingletonCImpl
  ) : LedRemoteApp_HiltComponents.ActivityRetainedC.Builder {
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Stores the holder and returns the builder itself, so the setter and build() can be chained.
     */
    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
      this.savedStateHandleHolder = holder
      return this
    }

    override fun build(): ActivityRetainedComponent {
      // Throws if savedStateHandleHolder() was never called. The new component itself receives
      // only singletonCImpl.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
      return ActivityRetainedCImpl(singletonCImpl)
    }
  }

  /**
   * Carries the singleton and retained components so that the ActivityCImpl it builds can pass
   * them on to fragment and ViewModel builders.
   */
  class ActivityCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : LedRemoteApp_HiltComponents.ActivityC.Builder {
    var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder {
      this.activity = activity
      return this
    }

    override fun build(): ActivityComponent {
      // activity() must be called first, or the requirement check throws before any component is
      // created.
      Preconditions.checkBuilderRequirement(activity, Activity::class.java)
      return ActivityCImpl(singletonCImpl, activityRetainedCImpl)
    }
  }

  /**
   * Takes all three ancestor components so that a FragmentCImpl can reach singleton objects and
   * the hosting activity's ViewModel factory.
   */
  class FragmentCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl
  ) : LedRemoteApp_HiltComponents.FragmentC.Builder {
    var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
      this.fragment = fragment
      return this
    }

    override fun build(): FragmentComponent {
      // Fails when fragment() was skipped. Each successful build() returns a new FragmentCImpl.
      Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
      return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl)
    }
  }

  /**
   * Takes no parent component. The component it builds adds no members.
   */
  class ViewWithFragmentCBuilder : LedRemoteApp_HiltComponents.ViewWithFragmentC.Builder {
    var view: View? = null

    override fun view(view: View): ViewWithFragmentComponentBuilder {
      this.view = view
      return this
    }

    override fun build(): ViewWithFragmentComponent {
      // The view must be set before build(), or the check throws.
      Preconditions.checkBuilderRequirement(view, View::class.java)
      return ViewWithFragmentCImpl()
    }
  }

  /**
   * Builds the component for plain views. As with the fragment-hosted variant, no parent component
   * is passed in.
   */
  class ViewCBuilder : LedRemoteApp_HiltComponents.ViewC.Builder {
    var view: View? = null

    override fun view(view: View): ViewComponentBuilder {
      this.view = view
      return this
    }

    override fun build(): ViewComponent {
      Preconditions.checkBuilderRequirement(view, View::class.java)
      return ViewCImpl()
    }
  }

  /**
   * Each build() gives a new ViewModelCImpl with its own set of 40 providers. It is reached
   * through ActivityCImpl's factory methods.
   */
  class ViewModelCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : LedRemoteApp_HiltComponents.ViewModelC.Builder {
    var savedStateHandle: SavedStateHandle? = null

    var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
      this.savedStateHandle = handle
      return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
      this.viewModelLifecycle = viewModelLifecycle
      return this
    }

    override fun build(): ViewModelComponent {
      // Both setters must run before build(), in either order. Whichever of the two requirements
      // is missing, the matching check throws.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl)
    }
  }

  /**
   * Builds a ServiceCImpl once a Service has been supplied. The built component has no members.
   */
  class ServiceCBuilder : LedRemoteApp_HiltComponents.ServiceC.Builder {
    var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder {
      this.service = service
      return this
    }

    override fun build(): ServiceComponent {
      Preconditions.checkBuilderRequirement(service, Service::class.java)
      return ServiceCImpl()
    }
  }

  /**
   * Adds nothing to its base type, so views inside fragments receive no fields from it.
   */
  class ViewWithFragmentCImpl : LedRemoteApp_HiltComponents.ViewWithFragmentC()

  /**
   * Keeps activityCImpl so that fragments use the hosting activity's ViewModel factory.
   * activityRetainedCImpl is only a constructor parameter, not a property.
   */
  class FragmentCImpl(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl
  ) : LedRemoteApp_HiltComponents.FragmentC() {
    /**
     * Like every fragment inject method here except the BillingFragment one, the body is empty.
     * The call completes, but no field on the fragment is set.
     */
    override fun inject(codeVerifyFragment: CodeVerifyFragment) {}

    override fun inject(forgotFragment: ForgotFragment) {}

    override fun inject(loginFragment: LoginFragment) {}

    override fun inject(resetPasswordFragment: ResetPasswordFragment) {}

    override fun inject(selectTuyaTypeFragment: SelectTuyaTypeFragment) {}

    override fun inject(signUpFragment: SignUpFragment) {}

    override fun inject(automationCreateDialogFragment: AutomationCreateDialogFragment) {}

    override fun inject(automationFragment: AutomationFragment) {}

    override fun injectAdditionTimeFragment(additionTimeFragment: AdditionTimeFragment) {}

    override fun injectRoutineCreateDialogFragment(routineCreateDialogFragment: RoutineCreateDialogFragment) {}

    override fun injectRoutineCreateFragment(routineCreateFragment: RoutineCreateFragment) {}

    override fun injectRoutinePreviewFragment(routinePreviewFragment: RoutinePreviewFragment) {}

    override fun injectRoutineLightAddFragment(routineLightAddFragment: RoutineLightAddFragment) {}

    override fun injectRoutineLightDetailFragment(routineLightDetailFragment: RoutineLightDetailFragment) {}

    override fun injectScenarioCreateDialogFragment(scenarioCreateDialogFragment: ScenarioCreateDialogFragment) {}

    override fun injectScenarioCreateFragment(scenarioCreateFragment: ScenarioCreateFragment) {}

    override fun inject(scenarioIconFragment: ScenarioIconFragment) {}

    override fun inject(scenarioLightAddFragment: ScenarioLightAddFragment) {}

    override fun inject(scenarioLightDetailFragment: ScenarioLightDetailFragment) {}

    override fun inject(scenarioSuggestFragment: ScenarioSuggestFragment) {}

    /**
     * The base dialog and bottom sheet classes have their own inject methods, and each of them is
     * empty as well.
     */
    override fun injectBottomSheetDialog(baseBottomSheetDialogFragment: BaseBottomSheetDialogFragment) {}

    override fun injectFullScreenDialog(baseBottomSheetFullScreenDialogFragment: BaseBottomSheetFullScreenDialogFragment) {}

    override fun injectDialog(baseDialogFragment: BaseDialogFragment) {}

    override fun injectDeleteDialog(deleteDialogFragment: DeleteDialogFragment) {}

    override fun injectCustomizeColorFragment(customizeColorFragment: CustomizeColorFragment) {}

    override fun injectCustomizePaletteFragment(customizePaletteFragment: CustomizePaletteFragment) {}

    override fun injectCustomizeSceneFragment(customizeSceneFragment: CustomizeSceneFragment) {}

    override fun injectConnectionDialogFragment(connectionDialogFragment: ConnectionDialogFragment) {}

    override fun injectResetDeviceFragment(resetDeviceFragment: ResetDeviceFragment) {}

    override fun injectSearcherFragment(searcherFragment: SearcherFragment) {}

    override fun injectWifiFragment(wifiFragment: WifiFragment) {}

    override fun injectHomeFragment(homeFragment: HomeFragment) {}

    override fun injectOptionAddDialogFragment(optionAddDialogFragment: OptionAddDialogFragment) {}

    override fun injectBaseConnectLightDialogFragment(baseConnectLightDialogFragment: BaseConnectLightDialogFragment) {}

    override fun injectHowToConnectDialogFragment(howToConnectDialogFragment: HowToConnectDialogFragment) {}

    override fun injectWifiGuildDialogFragment(wifiGuildDialogFragment: WifiGuildDialogFragment) {}

    override fun inject(connectDeviceDialogFragment: ConnectDeviceDialogFragment) {}

    override fun inject(findDeviceFragment: FindDeviceFragment) {}

    override fun injectShowInfoDialog(showInfoDialogFragment: ShowInfoDialogFragment) {}

    override fun injectLoginLight(loginLightFragment: LoginLightFragment) {}

    override fun injectPermission(permissionFragment: PermissionFragment) {}

    override fun inject(scanLightFragment: ScanLightFragment) {}

    override fun inject(selectBrandFragment: SelectBrandFragment) {}

    override fun inject(enterTokenCodeDialogFragment: EnterTokenCodeDialogFragment) {}

    override fun injectLightTutorialFragment(lightTutorialFragment: LightTutorialFragment) {}

    override fun injectChooseLightTypeFragment(chooseLightTypeFragment: ChooseLightTypeFragment) {}

    override fun injectVerifyCodeFragment(verifyCodeFragment: VerifyCodeFragment) {}

    override fun injectHomeLightFragment(homeLightFragment: HomeLightFragment) {}

    override fun injectLightColorFragment(lightColorFragment: LightColorFragment) {}

    override fun injectLightDetailDialogFragment(lightDetailDialogFragment: LightDetailDialogFragment) {}

    override fun injectLightDetailFragment(lightDetailFragment: LightDetailFragment) {}

    override fun injectLightSettingFragment(lightSettingFragment: LightSettingFragment) {}

    override fun injectRoomListFragment(roomListFragment: RoomListFragment) {}

    override fun injectHomeRoomFragment(homeRoomFragment: HomeRoomFragment) {}

    override fun injectIconFragment(iconFragment: IconFragment) {}

    override fun injectAddLightFragment(addLightFragment: AddLightFragment) {}

    override fun injectAddRoomFragment(addRoomFragment: AddRoomFragment) {}

    override fun injectMoveLightDialogFragment(moveLightDialogFragment: MoveLightDialogFragment) {}

    override fun injectRoomDialogFragment(roomDialogFragment: RoomDialogFragment) {}

    override fun injectRoomDetailFragment(roomDetailFragment: RoomDetailFragment) {}

    override fun injectMusicFragment(musicFragment: MusicFragment) {}

    override fun injectPlayingDialogFragment(playingDialogFragment: PlayingDialogFragment) {}

    override fun injectYouTubePlayerDialogFragment(youTubePlayerDialogFragment: YouTubePlayerDialogFragment) {}

    override fun inject(audioFragment: AudioFragment) {}

    override fun inject(musicControlDialogFragment: MusicControlDialogFragment) {}

    override fun inject(musicLibraryDialogFragment: MusicLibraryDialogFragment) {}

    override fun inject(musicCategoryFragment: MusicCategoryFragment) {}

    override fun injectCreateFragment(zoneCreateFragment: ZoneCreateFragment) {}

    override fun injectDialogFragment(zoneDialogFragment: ZoneDialogFragment) {}

    override fun injectLightAddFragment(zoneLightAddFragment: ZoneLightAddFragment) {}

    override fun injectListFragment(zoneListFragment: ZoneListFragment) {}

    override fun injectSaleDialogFragment(saleDialogFragment: SaleDialogFragment) {}

    override fun inject(extractSceneFragment: ExtractSceneFragment) {}

    override fun inject(libraryFragment: LibraryFragment) {}

    override fun injectBasePaletteDialogFragment(basePaletteDialogFragment: BasePaletteDialogFragment) {}

    override fun injectPaletteColorDialogFragment(paletteColorDialogFragment: PaletteColorDialogFragment) {}

    override fun injectPaletteNameDialogFragment(paletteNameDialogFragment: PaletteNameDialogFragment) {}

    override fun injectSettingFragment(settingFragment: SettingFragment) {}

    override fun injectCompatibleFragment(compatibleFragment: CompatibleFragment) {}

    override fun injectFAQFragment(fAQFragment: FAQFragment) {}

    override fun injectManageSubscriptionFragment(manageSubscriptionFragment: ManageSubscriptionFragment) {}

    /**
     * Three overloads share the name injectFragment. Kotlin picks one by the parameter's static
     * type: ManageAreaFragment, ManageLightsFragment or ManageZoneFragment.
     */
    override fun injectFragment(manageAreaFragment: ManageAreaFragment) {}

    override fun injectFragment(manageLightsFragment: ManageLightsFragment) {}

    override fun injectFragment(manageZoneFragment: ManageZoneFragment) {}

    override fun injectOtherFragment(otherFragment: OtherFragment) {}

    override fun injectReportIssueFragment(reportIssueFragment: ReportIssueFragment) {}

    override fun injectTutorialDialogFragment(tutorialDialogFragment: TutorialDialogFragment) {}

    override fun injectTutorialFragment(tutorialFragment: TutorialFragment) {}

    override fun injectTutorialYtbDialogFragment(tutorialYtbDialogFragment: TutorialYtbDialogFragment) {}

    override fun inject(brandInputDialogFragment: BrandInputDialogFragment) {}

    override fun inject(tutorialItemFragment: TutorialItemFragment) {}

    override fun inject(videoItemFragment: VideoItemFragment) {}

    override fun inject(surveyLabelFragment: SurveyLabelFragment) {}

    /**
     * This is the only fragment inject that sets a field. Each call hands BillingFragment a new
     * LocalRepository object, backed by the singleton SharedPreferences and Room database.
     */
    override fun inject(fragment: BillingFragment) {
      fragment.localRepository = singletonCImpl.localRepository()
    }

    /**
     * Delegates to the hosting activity, so a fragment resolves ViewModels against the same 40
     * class names. A new factory object is still built on each call.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()

    /**
     * Returns a fresh builder on every call. It needs no parent component.
     */
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
        ViewWithFragmentCBuilder()

  }

  /**
   * Activity-level component. Its two constructor references are handed down unchanged to the
   * fragment and ViewModel builders it creates.
   */
  class ActivityCImpl(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : LedRemoteApp_HiltComponents.ActivityC() {
    /**
     * Self reference handed to FragmentCBuilder, so every FragmentCImpl made here points back to
     * this activity component.
     */
    val activityCImpl: ActivityCImpl = this

    /**
     * Builds a new InternalFactoryFactory on each call from a freshly computed key map and a new
     * ViewModelCBuilder. The keys tell Hilt which ViewModel classes it supplies, and the builder
     * later creates the ViewModelCImpl whose providers construct them.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
            ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))

    /**
     * Returns a new builder each time, bound to the same singleton and retained components.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
        ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)

    /**
     * Rebuilds the map on every call. Every value is true, so only the set of names matters.
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> {
      // The 34 names follow the same order as provider ids 6 to 39 in ViewModelCImpl. For example,
      // keys[0], ChooseLightTypeViewModel, is copied to elements[6], matching its
      // SwitchingProvider id 6, and keys[33], ZoneViewModel, lands in elements[39], matching id
      // 39.
      val keys = arrayOf(
          "com.ralletia.android.ledlight.ui.home.add.type.ChooseLightTypeViewModel",
          "com.ralletia.android.ledlight.ui.home.add.connect.ConnectDeviceViewModel",
          "com.ralletia.android.ledlight.ui.customize.CustomizePaletteViewModel",
          "com.ralletia.android.ledlight.ui.customize.CustomizeSceneViewModel",
          "com.ralletia.android.ledlight.ui.home.add.token.EnterTokenCodeViewModel",
          "com.ralletia.android.ledlight.ui.scene.extract.ExtractSceneViewModel",
          "com.ralletia.android.ledlight.ui.settings.faq.FAQViewModel",
          "com.ralletia.android.ledlight.ui.home.add.find.FindDeviceViewModel",
          "com.ralletia.android.ledlight.ui.home.light.HomeLightViewModel",
          "com.ralletia.android.ledlight.ui.home.room.HomeRoomViewModel",
          "com.ralletia.android.ledlight.ui.home.HomeViewModel",
          "com.ralletia.android.ledlight.ui.home.light.detail.LightColorViewModel",
          "com.ralletia.android.ledlight.ui.home.add.tutorial.LightTutorialViewModel",
          "com.ralletia.android.ledlight.ui.home.add.login.LoginLightViewModel",
          "com.ralletia.android.ledlight.ui.main.MainViewModel",
          "com.ralletia.android.ledlight.ui.settings.manage.area.ManageAreaViewModel",
          "com.ralletia.android.ledlight.ui.settings.manage.light.ManageLightsViewModel",
          "com.ralletia.android.ledlight.ui.settings.manage.zone.ManageZoneViewModel",
          "com.ralletia.android.ledlight.ui.music.MusicViewModel",
          "com.ralletia.android.ledlight.ui.settings.report.ReportIssueViewModel",
          "com.ralletia.android.ledlight.ui.home.room.detail.RoomDetailViewModel",
          "com.ralletia.android.ledlight.ui.automation.routine.RoutineViewModel",
          "com.ralletia.android.ledlight.ui.automation.scenario.ScenarioViewModel",
          "com.ralletia.android.ledlight.ui.scene.SceneViewModel",
          "com.ralletia.android.ledlight.ui.device.SearcherViewModel",
          "com.ralletia.android.ledlight.ui.home.add.select.SelectBrandViewModel",
          "com.ralletia.android.ledlight.ui.customize.SelectLightViewModel",
          "com.ralletia.android.ledlight.ui.splash.SplashViewModel",
          "com.ralletia.android.ledlight.ui.tutorial.TutorialItemViewModel",
          "com.ralletia.android.ledlight.ui.settings.tutorial.TutorialViewModel",
          "com.ralletia.android.ledlight.ui.tutorial.TutorialViewModel",
          "com.ralletia.android.ledlight.ui.home.add.verify.VerifyCodeViewModel",
          "com.ralletia.android.ledlight.ui.music.VideoPlayerViewModel",
          "com.ralletia.android.ledlight.ui.music.zone.ZoneViewModel")
      // The first six keys are set directly, the remaining 34 are copied in after them.
      val elements = arrayOfNulls<String>(40)
      // Slots 0 to 5 line up with provider ids 0 to 5: AddRoom, Audio, Auth, Automation, Billing
      // and Brand.
      elements[0] = "com.ralletia.android.ledlight.ui.home.room.create.AddRoomViewModel"
      elements[1] = "com.ralletia.android.ledlight.ui.music.audio.AudioViewModel"
      elements[2] = "com.ralletia.android.ledlight.ui.auth.AuthViewModel"
      elements[3] = "com.ralletia.android.ledlight.ui.automation.AutomationViewModel"
      elements[4] = "com.ralletia.android.ledlight.ui.billing.BillingViewModel"
      elements[5] = "com.ralletia.android.ledlight.ui.home.add.scan.BrandViewModel"
      // Copies exactly 34 entries, filling elements[6] through elements[39]. If keys held fewer
      // than 34 names, arraycopy would throw IndexOutOfBoundsException, and if it held more, the
      // extra names would not be copied. The array size, this count and the ViewModelCImpl map
      // must change together.
      System.arraycopy(keys, 0, elements, 6, 34)
      // Guava's ImmutableSet.copyOf throws NullPointerException on a null element, so all 40 slots
      // must be filled. A repeated name would be kept once, in first-seen order.
      val set = ImmutableSet.copyOf(elements)
      // Keyed by class name; LazyClassKeyMap looks a ViewModel class up by its name.
      return LazyClassKeyMap.of(set.associateWith { true })
    }

    /**
     * Empty, like every activity inject here except SplashActivity's. Only SplashActivity gets a
     * field set.
     */
    override fun inject(authActivity: AuthActivity) {}

    /**
     * Injector for the shared activity base class. It sets nothing.
     */
    override fun injectActivity(baseActivity: BaseActivity) {}

    override fun injectBillingActivity(billingActivity: BillingActivity) {}

    override fun injectCustomizeColorActivity(customizeColorActivity: CustomizeColorActivity) {}

    override fun injectAddLightsActivity(addLightsActivity: AddLightsActivity) {}

    override fun injectLightColorActivity(lightColorActivity: LightColorActivity) {}

    override fun injectRoomActivity(roomActivity: RoomActivity) {}

    override fun injectYoutubeActivity(youtubeActivity: YoutubeActivity) {}

    override fun inject(sceneActivity: SceneActivity) {}

    override fun inject(tutorialDetailActivity: TutorialDetailActivity) {}

    override fun inject(tutorialActivity: TutorialActivity) {}

    /**
     * Even without storing a result, localRepository() calls get() on the SharedPreferences and
     * database providers, so the first call creates both if they do not exist yet.
     */
    override fun inject(activity: MainActivity) {
      // The repository is created, but nothing is stored on the activity.
      singletonCImpl.localRepository()
    }

    override fun inject(activity: SplashActivity) {
      // Each call gives the activity its own LocalRepository object. The preferences and database
      // behind it are the shared singletons.
      activity.localRepository = singletonCImpl.localRepository()
    }

    /**
     * Passes this component as activityCImpl, so fragments created through the builder reach this
     * activity's ViewModel factory.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)

    /**
     * A new builder per call. Plain views get no parent component.
     */
    override fun viewComponentBuilder(): ViewComponentBuilder = ViewCBuilder()
  }

  /**
   * Adds nothing to its base type. No fields are injected into plain views.
   */
  class ViewCImpl : LedRemoteApp_HiltComponents.ViewC()

  /**
   * Each instance comes from one ViewModelCBuilder.build(). Its 40 provider fields are created in
   * the constructor, each a SwitchingProvider holding this component and an id that selects the
   * ViewModel in get().
   */
  class ViewModelCImpl(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl
  ) : LedRemoteApp_HiltComponents.ViewModelC() {
    /**
     * Provider ids must match the when branches in SwitchingProvider.get(): id 0 builds
     * AddRoomViewModel. These providers are not wrapped in DoubleCheck, so every get() makes a new
     * ViewModel.
     */
    var addRoomViewModelProvider: Provider<AddRoomViewModel> = SwitchingProvider(this, 0)

    var audioViewModelProvider: Provider<AudioViewModel> = SwitchingProvider(this, 1)

    var authViewModelProvider: Provider<AuthViewModel> = SwitchingProvider(this, 2)

    var automationViewModelProvider: Provider<AutomationViewModel> = SwitchingProvider(this, 3)

    var billingViewModelProvider: Provider<BillingViewModel> = SwitchingProvider(this, 4)

    var brandViewModelProvider: Provider<BrandViewModel> = SwitchingProvider(this, 5)

    var chooseLightTypeViewModelProvider: Provider<ChooseLightTypeViewModel> =
        SwitchingProvider(this, 6)

    var connectDeviceViewModelProvider: Provider<ConnectDeviceViewModel> =
        SwitchingProvider(this, 7)

    var customizePaletteViewModelProvider: Provider<CustomizePaletteViewModel> =
        SwitchingProvider(this, 8)

    var customizeSceneViewModelProvider: Provider<CustomizeSceneViewModel> =
        SwitchingProvider(this, 9)

    var enterTokenCodeViewModelProvider: Provider<EnterTokenCodeViewModel> =
        SwitchingProvider(this, 10)

    var extractSceneViewModelProvider: Provider<ExtractSceneViewModel> =
        SwitchingProvider(this, 11)

    var faqViewModelProvider: Provider<FAQViewModel> = SwitchingProvider(this, 12)

    var findDeviceViewModelProvider: Provider<FindDeviceViewModel> = SwitchingProvider(this, 13)

    var homeLightViewModelProvider: Provider<HomeLightViewModel> = SwitchingProvider(this, 14)

    var homeRoomViewModelProvider: Provider<HomeRoomViewModel> = SwitchingProvider(this, 15)

    var homeViewModelProvider: Provider<HomeViewModel> = SwitchingProvider(this, 16)

    var lightColorViewModelProvider: Provider<LightColorViewModel> = SwitchingProvider(this, 17)

    var lightTutorialViewModelProvider: Provider<LightTutorialViewModel> =
        SwitchingProvider(this, 18)

    var loginLightViewModelProvider: Provider<LoginLightViewModel> = SwitchingProvider(this, 19)

    var mainViewModelProvider: Provider<MainViewModel> = SwitchingProvider(this, 20)

    var manageAreaViewModelProvider: Provider<ManageAreaViewModel> = SwitchingProvider(this, 21)

    var manageLightsViewModelProvider: Provider<ManageLightsViewModel> =
        SwitchingProvider(this, 22)

    var manageZoneViewModelProvider: Provider<ManageZoneViewModel> = SwitchingProvider(this, 23)

    var musicViewModelProvider: Provider<MusicViewModel> = SwitchingProvider(this, 24)

    var reportIssueViewModelProvider: Provider<ReportIssueViewModel> = SwitchingProvider(this, 25)

    var roomDetailViewModelProvider: Provider<RoomDetailViewModel> = SwitchingProvider(this, 26)

    var routineViewModelProvider: Provider<RoutineViewModel> = SwitchingProvider(this, 27)

    var scenarioViewModelProvider: Provider<ScenarioViewModel> = SwitchingProvider(this, 28)

    var sceneViewModelProvider: Provider<SceneViewModel> = SwitchingProvider(this, 29)

    var searcherViewModelProvider: Provider<SearcherViewModel> = SwitchingProvider(this, 30)

    var selectBrandViewModelProvider: Provider<SelectBrandViewModel> = SwitchingProvider(this, 31)

    var selectLightViewModelProvider: Provider<SelectLightViewModel> = SwitchingProvider(this, 32)

    var splashViewModelProvider: Provider<SplashViewModel> = SwitchingProvider(this, 33)

    var tutorialItemViewModelProvider: Provider<TutorialItemViewModel> =
        SwitchingProvider(this, 34)

    var tutorialViewModelProvider: Provider<TutorialViewModel> = SwitchingProvider(this, 35)

    /**
     * The unqualified TutorialViewModel above is the imported ui.settings.tutorial class (id 35).
     * This field, typed by its full name, serves the ui.tutorial class of the same simple name (id
     * 36).
     */
    var tutorialViewModelProvider2: Provider<com.ralletia.android.ledlight.ui.tutorial.TutorialViewModel> =
        SwitchingProvider(this, 36)

    var verifyCodeViewModelProvider: Provider<VerifyCodeViewModel> = SwitchingProvider(this, 37)

    var videoPlayerViewModelProvider: Provider<VideoPlayerViewModel> = SwitchingProvider(this, 38)

    var zoneViewModelProvider: Provider<ZoneViewModel> = SwitchingProvider(this, 39)

    /**
     * Maps the same 40 class names as getViewModelKeys to their providers. The final cast is
     * unchecked, and the map's callers treat each provided object as a ViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
      val builder: ImmutableMap.Builder<String, Provider<*>> = ImmutableMap.builder()
      // The string keys are class names, matching how LazyClassKeyMap resolves a Class to its
      // entry.
      builder.put("com.ralletia.android.ledlight.ui.home.room.create.AddRoomViewModel", addRoomViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.music.audio.AudioViewModel", audioViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.auth.AuthViewModel", authViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.automation.AutomationViewModel", automationViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.billing.BillingViewModel", billingViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.home.add.scan.BrandViewModel", brandViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.home.add.type.ChooseLightTypeViewModel", chooseLightTypeViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.home.add.connect.ConnectDeviceViewModel", connectDeviceViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.customize.CustomizePaletteViewModel", customizePaletteViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.customize.CustomizeSceneViewModel", customizeSceneViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.home.add.token.EnterTokenCodeViewModel", enterTokenCodeViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.scene.extract.ExtractSceneViewModel", extractSceneViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.settings.faq.FAQViewModel", faqViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.home.add.find.FindDeviceViewModel", findDeviceViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.home.light.HomeLightViewModel", homeLightViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.home.room.HomeRoomViewModel", homeRoomViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.home.HomeViewModel", homeViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.home.light.detail.LightColorViewModel", lightColorViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.home.add.tutorial.LightTutorialViewModel", lightTutorialViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.home.add.login.LoginLightViewModel", loginLightViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.main.MainViewModel", mainViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.settings.manage.area.ManageAreaViewModel", manageAreaViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.settings.manage.light.ManageLightsViewModel", manageLightsViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.settings.manage.zone.ManageZoneViewModel", manageZoneViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.music.MusicViewModel", musicViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.settings.report.ReportIssueViewModel", reportIssueViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.home.room.detail.RoomDetailViewModel", roomDetailViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.automation.routine.RoutineViewModel", routineViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.automation.scenario.ScenarioViewModel", scenarioViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.scene.SceneViewModel", sceneViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.device.SearcherViewModel", searcherViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.home.add.select.SelectBrandViewModel", selectBrandViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.customize.SelectLightViewModel", selectLightViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.splash.SplashViewModel", splashViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.tutorial.TutorialItemViewModel", tutorialItemViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.settings.tutorial.TutorialViewModel", tutorialViewModelProvider)
      // The two TutorialViewModel keys differ only in package, so they are distinct keys.
      // buildOrThrow throws IllegalArgumentException only if the same name is put twice.
      builder.put("com.ralletia.android.ledlight.ui.tutorial.TutorialViewModel", tutorialViewModelProvider2)
      builder.put("com.ralletia.android.ledlight.ui.home.add.verify.VerifyCodeViewModel", verifyCodeViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.music.VideoPlayerViewModel", videoPlayerViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.music.zone.ZoneViewModel", zoneViewModelProvider)
      return LazyClassKeyMap.of(builder.buildOrThrow()) as Map<Class<*>, Provider<ViewModel>>
    }

    /**
     * An empty map: no ViewModel here is created through the assisted path, so every lookup goes
     * through getHiltViewModelMap.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()

    /**
     * One class serves all 40 ViewModels. The id fixed when the field was created picks the
     * constructor in get().
     */
    class SwitchingProvider<T>(
      val viewModelCImpl: ViewModelCImpl,
      val id: Int
    ) : Provider<T> {
      // An id outside 0 to 39 falls to the else branch and throws AssertionError carrying that id.
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        // The branch result is typed BaseViewModel, so the three field writes below apply to every
        // case. Every class listed here must therefore be a BaseViewModel subtype, or the when
        // expression does not compile.
        val model: BaseViewModel = when (id) {
          0 -> AddRoomViewModel()
          1 -> AudioViewModel()
          2 -> AuthViewModel()
          3 -> AutomationViewModel()
          4 -> BillingViewModel()
          5 -> BrandViewModel()
          6 -> ChooseLightTypeViewModel()
          7 -> ConnectDeviceViewModel()
          8 -> CustomizePaletteViewModel()
          9 -> CustomizeSceneViewModel()
          10 -> EnterTokenCodeViewModel()
          11 -> ExtractSceneViewModel()
          12 -> FAQViewModel()
          13 -> FindDeviceViewModel()
          14 -> HomeLightViewModel()
          15 -> HomeRoomViewModel()
          16 -> HomeViewModel()
          17 -> LightColorViewModel()
          18 -> LightTutorialViewModel()
          19 -> LoginLightViewModel()
          20 -> MainViewModel()
          21 -> ManageAreaViewModel()
          22 -> ManageLightsViewModel()
          23 -> ManageZoneViewModel()
          24 -> MusicViewModel()
          25 -> ReportIssueViewModel()
          26 -> RoomDetailViewModel()
          27 -> RoutineViewModel()
          28 -> ScenarioViewModel()
          29 -> SceneViewModel()
          30 -> SearcherViewModel()
          31 -> SelectBrandViewModel()
          32 -> SelectLightViewModel()
          33 -> SplashViewModel()
          34 -> TutorialItemViewModel()
          35 -> TutorialViewModel()
          36 -> com.ralletia.android.ledlight.ui.tutorial.TutorialViewModel()
          37 -> VerifyCodeViewModel()
          38 -> VideoPlayerViewModel()
          39 -> ZoneViewModel()
          else -> throw AssertionError(id)
        }
        // Each write calls a factory method, so one get() creates two LedRepository and two
        // LocalRepository objects. One of each goes on the model and another pair goes into the
        // new BaseLightFactoryUseCase, and all of them share the singleton Api, SharedPreferences
        // and database.
        model.ledRepository = viewModelCImpl.singletonCImpl.ledRepository()
        model.baseLightFactoryUseCase = viewModelCImpl.singletonCImpl.baseLightFactoryUseCase()
        model.localRepository = viewModelCImpl.singletonCImpl.localRepository()
        // The cast to T is unchecked because of erasure. A mismatch between the id and the
        // requested type would surface as a ClassCastException where the caller uses the result,
        // not here.
        return model as T
      }
    }
  }

  /**
   * One instance per ActivityRetainedCBuilder.build(). It supplies the retained lifecycle and
   * creates activity builders that share this component.
   */
  class ActivityRetainedCImpl(
    val singletonCImpl: SingletonCImpl
  ) : LedRemoteApp_HiltComponents.ActivityRetainedC() {
    /**
     * Self reference passed to each ActivityCBuilder, so all activity components built here share
     * this retained component.
     */
    val activityRetainedCImpl: ActivityRetainedCImpl = this

    /**
     * DoubleCheck caches the first RetainedLifecycleImpl, so every getActivityRetainedLifecycle()
     * call on this component returns the same object. A new ActivityRetainedCImpl starts with a
     * new one.
     */
    var activityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle> =
        DoubleCheck.provider(SwitchingProvider<ActivityRetainedLifecycle>())

    override fun activityComponentBuilder(): ActivityComponentBuilder =
        ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        activityRetainedLifecycleProvider.get()

    /**
     * id is fixed at 0, so the check in get() always passes. Each uncached get() returns a new
     * RetainedLifecycleImpl.
     */
    class SwitchingProvider<T> : Provider<T> {
      val id: Int = 0

      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        if (id != 0) {
          throw AssertionError(id)
        }
        return RetainedLifecycleImpl() as T
      }
    }
  }

  /**
   * Adds nothing to its base type. Services receive no fields from it.
   */
  class ServiceCImpl : LedRemoteApp_HiltComponents.ServiceC()

  /**
   * Holds the process-wide providers and the factory methods for repositories, use cases and the
   * receiver BaseViewModel. All four modules must be supplied, since none of the constructor
   * parameters is nullable.
   */
  class SingletonCImpl(
    val applicationContextModule: ApplicationContextModule,
    val databaseModule: DatabaseModule,
    val restModule: RestModule,
    val sharePreferencesModule: SharePreferencesModule
  ) : LedRemoteApp_HiltComponents.SingletonC() {
    /**
     * Self reference handed to each ActivityRetainedCBuilder.
     */
    val singletonCImpl: SingletonCImpl = this

    /**
     * SharedPreferences uses id 0. DoubleCheck.provider keeps the first result, so later get()
     * calls on this field return the same object.
     */
    var sharedPreferencesProvider: Provider<SharedPreferences> =
        DoubleCheck.provider(SwitchingProvider<SharedPreferences>(this, 0))

    var appDatabaseProvider: Provider<AppDatabase> =
        DoubleCheck.provider(SwitchingProvider<AppDatabase>(this, 1))

    /**
     * The ids here (4, 5, 3, 2) do not follow field order. Each id names a branch of
     * SwitchingProvider.get(), and because branches run lazily, the declaration order only needs
     * every field assigned before the first get().
     */
    var okHttpClientProvider: Provider<OkHttpClient> =
        DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 4))

    var jsonProvider: Provider<Json> = DoubleCheck.provider(SwitchingProvider<Json>(this, 5))

    var retrofitProvider: Provider<Retrofit> = DoubleCheck.provider(SwitchingProvider<Retrofit>(this, 3))

    /**
     * The first api.get() pulls in the whole network chain: Retrofit (3) needs OkHttpClient (4)
     * and Json (5), and OkHttpClient needs a LocalRepository, which opens SharedPreferences (0)
     * and the database (1).
     */
    var api: Provider<Api> = DoubleCheck.provider(SwitchingProvider<Api>(this, 2))

    override fun injectDailyNotiReceiver(receiver: DailyNotiReceiver) {
      // The dependencies are created, but nothing is stored on the receiver.
      localRepository()
      // baseViewModel() calls ledRepository(), which calls api.get(), so the first receiver call
      // can build Retrofit, OkHttp and the Api.
      baseViewModel()
    }

    override fun injectScheduleOnReceiver(receiver: ScheduleOnReceiver) {
      // Each receive gets its own LocalRepository and a BaseViewModel constructed directly rather
      // than through ViewModelCImpl, so the model is not held by any ViewModel lifecycle.
      receiver.localRepository = localRepository()
      receiver.viewModel = baseViewModel()
    }

    /**
     * Same wiring as ScheduleOnReceiver: a new LocalRepository and a directly built BaseViewModel
     * on every call.
     */
    override fun injectRoutineReceiver(receiver: RoutineReceiver) {
      receiver.localRepository = localRepository()
      receiver.viewModel = baseViewModel()
    }

    override fun injectReminderNotiReceiver(receiver: ReminderNotiReceiver) {
      // The dependencies are created, but nothing is stored on the receiver.
      localRepository()
      baseViewModel()
    }

    /**
     * An empty set means no module supplies a value for this Hilt flag, so Hilt keeps its default
     * Fragment context behaviour.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

    /**
     * The application object receives no fields.
     */
    override fun injectLedRemoteApp(ledRemoteApp: LedRemoteApp) {
    }

    /**
     * Each call returns a new builder, so each build() gives a separate ActivityRetainedCImpl with
     * its own retained lifecycle.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedCBuilder(singletonCImpl)

    /**
     * A new builder per call. Services get no parent component.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceCBuilder()

    /**
     * Nothing is cached: every call builds a new LedRepository and a new LocalRepository for the
     * use case.
     */
    fun baseLightFactoryUseCase(): BaseLightFactoryUseCase =
        BaseLightFactoryUseCase(ledRepository(), localRepository())

    /**
     * Uses the same three-field setup as ViewModelCImpl.SwitchingProvider.get(), but for a plain
     * BaseViewModel. Each field comes from a fresh factory call.
     */
    fun baseViewModel(): BaseViewModel {
      val model = BaseViewModel()
      model.ledRepository = ledRepository()
      model.baseLightFactoryUseCase = baseLightFactoryUseCase()
      model.localRepository = localRepository()
      return model
    }

    /**
     * Each call makes a new LedRepository and LedRemoteDataSource around the single cached Api.
     */
    fun ledRepository(): LedRepository = LedRepository(LedRemoteDataSource(api.get()))

    /**
     * Each call makes a new LocalRepository, while the SharedPreferences and the AppDatabase come
     * from their DoubleCheck providers and are shared.
     */
    fun localRepository(): LocalRepository {
      val preferences = sharedPreferencesProvider.get()
      val database = appDatabaseProvider.get()
      // absDao() runs on every call. The next check throws NullPointerException if the database
      // returns null.
      val dao: AbsDao = database.absDao()
      Preconditions.checkNotNullFromProvides(dao)
      return LocalRepository(preferences, dao)
    }

    /**
     * Each id builds one singleton. Callers reach these only through the DoubleCheck wrappers
     * above, so each branch normally runs once per SingletonCImpl.
     */
    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        when (id) {
          0 -> {
            // Reads the Context held by ApplicationContextModule. A null context stops here with
            // an exception.
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            // MODE_PRIVATE limits the file to this app. Within the process, any other code that
            // opens the same file name sees the same stored values.
            val sharedPreferences = context.getSharedPreferences(
                "com.ralletia.android.ledlight_preferences", Context.MODE_PRIVATE)
            Preconditions.checkNotNullFromProvides(sharedPreferences)
            return sharedPreferences as T
          }
          1 -> {
            val databaseModule = singletonCImpl.databaseModule
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            // Reads the module's stored database first, so a database already set on the module is
            // reused. When the field is null, a new database is built and written back to the
            // module.
            var database = databaseModule.instance
            if (database == null) {
              // Only the build and the write-back run while holding the module's monitor.
              synchronized(databaseModule) {
                val applicationContext = context.applicationContext
                // Room opens, or creates, a database file named database for AppDatabase, using
                // the application context.
                val builder = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "database")
                // Both migrations are registered. Room applies those needed to move from the
                // on-disk version to AppDatabase's version and fails on open if no chain of
                // migrations covers the gap.
                builder.addMigrations(databaseModule.firstMigration, databaseModule.secondMigration)
                database = builder.build()
                databaseModule.instance = database
              }
            }
            return database as T
          }
          2 -> {
            // Getting Retrofit (id 3) here also builds OkHttpClient and Json if they are not
            // cached yet.
            val retrofit = singletonCImpl.retrofitProvider.get()
            val api = retrofit.create(Api::class.java)
            // The Api is also written to the static RestModule.apiInstance, before the null check,
            // so code outside this component can reach the same instance.
            RestModule.apiInstance = api
            Preconditions.checkNotNullFromProvides(api)
            return api as T
          }
          3 -> {
            val client = singletonCImpl.okHttpClientProvider.get()
            val json = singletonCImpl.jsonProvider.get()
            val builder = Retrofit.Builder()
            // The client comes from its DoubleCheck provider, so every Retrofit use shares one
            // OkHttpClient.
            Objects.requireNonNull(client, "client == null")
            builder.client(client)
            // The ledlight.server setting points the app at a backend on this machine.
            val url = (RestModule.serverUrl() ?: "http://203.0.113.10/api/v1/").toHttpUrl()
            Objects.requireNonNull(url, "baseUrl == null")
            val segments = url.pathSegments
            // Retrofit needs a base URL ending in /. For a path /api/v1/ the segments are api, v1
            // and an empty string, so the check passes. For /api/v1 the last segment is v1, and
            // this throws IllegalArgumentException.
            if ("" != segments[segments.size - 1]) {
              throw IllegalArgumentException("baseUrl must end in /: $url")
            }
            builder.baseUrl(url)
            val type = "application/json".toMediaType()
            // Request and response bodies are converted with kotlinx.serialization using the
            // shared Json instance, labelled as application/json.
            builder.addConverterFactory(json.asConverterFactory(type))
            val retrofit = builder.build()
            return retrofit as T
          }
          4 -> {
            // A new LocalRepository is made for AuthInterceptor, so building the HTTP client also
            // opens SharedPreferences and the database.
            val repository = singletonCImpl.localRepository()
            val builder = OkHttpClient.Builder()
            // Application interceptors run in the order they are added, so AuthInterceptor handles
            // each request before ServerInterceptor.
            builder.interceptors().add(AuthInterceptor(repository))
            // ServerInterceptor is added only when serverUrl() returns non-null, and it receives
            // that same value.
            RestModule.serverUrl()?.let { builder.interceptors().add(RestModule.ServerInterceptor(it)) }
            // Only HTTP/1.1 is offered, so HTTP/2 is never negotiated. OkHttp accepts this list
            // because it contains HTTP_1_1.
            builder.protocols(Collections.singletonList(Protocol.HTTP_1_1))
            val client = builder.build()
            Preconditions.checkNotNullFromProvides(client)
            return client as T
          }
          // The Json configuration comes from RestModule. The result is cached by jsonProvider and
          // shared by the Retrofit converter.
          5 -> return RestModule_ProvideJsonParserFactory.provideJsonParser(singletonCImpl.restModule) as T
          else -> throw AssertionError(id)
        }
      }
    }
  }
}
