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
import com.ralletia.android.ledlight.ui.auth.AuthViewModel
import com.ralletia.android.ledlight.ui.automation.AutomationViewModel
import com.ralletia.android.ledlight.ui.automation.routine.RoutineViewModel
import com.ralletia.android.ledlight.ui.automation.scenario.ScenarioViewModel
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.billing.BillingFragment
import com.ralletia.android.ledlight.ui.billing.BillingViewModel
import com.ralletia.android.ledlight.ui.customize.CustomizePaletteViewModel
import com.ralletia.android.ledlight.ui.customize.CustomizeSceneViewModel
import com.ralletia.android.ledlight.ui.customize.SelectLightViewModel
import com.ralletia.android.ledlight.ui.device.SearcherViewModel
import com.ralletia.android.ledlight.ui.home.HomeViewModel
import com.ralletia.android.ledlight.ui.home.add.connect.ConnectDeviceViewModel
import com.ralletia.android.ledlight.ui.home.add.find.FindDeviceViewModel
import com.ralletia.android.ledlight.ui.home.add.login.LoginLightViewModel
import com.ralletia.android.ledlight.ui.home.add.scan.BrandViewModel
import com.ralletia.android.ledlight.ui.home.add.select.SelectBrandViewModel
import com.ralletia.android.ledlight.ui.home.add.token.EnterTokenCodeViewModel
import com.ralletia.android.ledlight.ui.home.add.tutorial.LightTutorialViewModel
import com.ralletia.android.ledlight.ui.home.add.type.ChooseLightTypeViewModel
import com.ralletia.android.ledlight.ui.home.add.verify.VerifyCodeViewModel
import com.ralletia.android.ledlight.ui.home.light.HomeLightViewModel
import com.ralletia.android.ledlight.ui.home.light.detail.LightColorViewModel
import com.ralletia.android.ledlight.ui.home.room.HomeRoomViewModel
import com.ralletia.android.ledlight.ui.home.room.create.AddRoomViewModel
import com.ralletia.android.ledlight.ui.home.room.detail.RoomDetailViewModel
import com.ralletia.android.ledlight.ui.main.MainActivity
import com.ralletia.android.ledlight.ui.main.MainViewModel
import com.ralletia.android.ledlight.ui.music.MusicViewModel
import com.ralletia.android.ledlight.ui.music.VideoPlayerViewModel
import com.ralletia.android.ledlight.ui.music.audio.AudioViewModel
import com.ralletia.android.ledlight.ui.music.zone.ZoneViewModel
import com.ralletia.android.ledlight.ui.receiver.DailyNotiReceiver
import com.ralletia.android.ledlight.ui.receiver.ReminderNotiReceiver
import com.ralletia.android.ledlight.ui.receiver.RoutineReceiver
import com.ralletia.android.ledlight.ui.receiver.ScheduleOnReceiver
import com.ralletia.android.ledlight.ui.scene.SceneViewModel
import com.ralletia.android.ledlight.ui.scene.extract.ExtractSceneViewModel
import com.ralletia.android.ledlight.ui.settings.faq.FAQViewModel
import com.ralletia.android.ledlight.ui.settings.manage.area.ManageAreaViewModel
import com.ralletia.android.ledlight.ui.settings.manage.light.ManageLightsViewModel
import com.ralletia.android.ledlight.ui.settings.manage.zone.ManageZoneViewModel
import com.ralletia.android.ledlight.ui.settings.report.ReportIssueViewModel
import com.ralletia.android.ledlight.ui.settings.tutorial.TutorialViewModel
import com.ralletia.android.ledlight.ui.splash.SplashActivity
import com.ralletia.android.ledlight.ui.splash.SplashViewModel
import com.ralletia.android.ledlight.ui.tutorial.TutorialItemViewModel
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

import java.util.Collections
import java.util.Objects

import javax.inject.Provider

import kotlinx.serialization.json.Json

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol

import retrofit2.Retrofit

@DaggerGenerated
class DaggerLedRemoteApp_HiltComponents_SingletonC {
  class Builder {
    var applicationContextModule: ApplicationContextModule? = null

    var databaseModule: DatabaseModule? = null

    var restModule: RestModule? = null

    var sharePreferencesModule: SharePreferencesModule? = null
  }

  class ActivityRetainedCBuilder(
    val singletonCImpl: SingletonCImpl
  ) : LedRemoteApp_HiltComponents.ActivityRetainedC.Builder {
    override fun build(): ActivityRetainedComponent {
      return ActivityRetainedCImpl(singletonCImpl)
    }
  }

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
      Preconditions.a(Activity::class.java, activity)
      return ActivityCImpl(singletonCImpl, activityRetainedCImpl)
    }
  }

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
      Preconditions.a(Fragment::class.java, fragment)
      return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl)
    }
  }

  class ViewWithFragmentCBuilder : LedRemoteApp_HiltComponents.ViewWithFragmentC.Builder

  class ViewCBuilder : LedRemoteApp_HiltComponents.ViewC.Builder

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
      Preconditions.a(SavedStateHandle::class.java, savedStateHandle)
      Preconditions.a(ViewModelLifecycle::class.java, viewModelLifecycle)
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl)
    }
  }

  class ServiceCBuilder : LedRemoteApp_HiltComponents.ServiceC.Builder

  class ViewWithFragmentCImpl : LedRemoteApp_HiltComponents.ViewWithFragmentC()

  class FragmentCImpl(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl
  ) : LedRemoteApp_HiltComponents.FragmentC() {
    override fun injectFragment01() {}

    override fun injectFragment02() {}

    override fun injectFragment03() {}

    override fun injectFragment04() {}

    override fun injectFragment05() {}

    override fun injectFragment06() {}

    override fun injectFragment07() {}

    override fun injectFragment08() {}

    override fun injectFragment09() {}

    override fun injectFragment10() {}

    override fun injectFragment11() {}

    override fun injectFragment12() {}

    override fun injectFragment13() {}

    override fun injectFragment14() {}

    override fun injectFragment15() {}

    override fun injectFragment16() {}

    override fun injectFragment17() {}

    override fun injectFragment18() {}

    override fun injectFragment19() {}

    override fun injectFragment20() {}

    override fun injectFragment21() {}

    override fun injectFragment22() {}

    override fun injectFragment23() {}

    override fun injectFragment24() {}

    override fun injectFragment25() {}

    override fun injectFragment26() {}

    override fun injectFragment27() {}

    override fun injectFragment28() {}

    override fun injectFragment29() {}

    override fun injectFragment30() {}

    override fun injectFragment31() {}

    override fun injectFragment32() {}

    override fun injectFragment33() {}

    override fun injectFragment34() {}

    override fun injectFragment35() {}

    override fun injectFragment36() {}

    override fun injectFragment37() {}

    override fun injectFragment38() {}

    override fun injectFragment39() {}

    override fun injectFragment40() {}

    override fun injectFragment41() {}

    override fun injectFragment42() {}

    override fun inject(fragment: BillingFragment) {
      fragment.localRepository = singletonCImpl.localRepository()
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()

    override fun injectFragment43() {}

    override fun injectFragment44() {}

    override fun injectFragment45() {}

    override fun injectFragment46() {}

    override fun injectFragment47() {}

    override fun injectFragment48() {}

    override fun injectFragment49() {}

    override fun injectFragment50() {}

    override fun injectFragment51() {}

    override fun injectFragment52() {}

    override fun injectFragment53() {}

    override fun injectFragment54() {}

    override fun injectFragment55() {}

    override fun injectFragment56() {}

    override fun injectFragment57() {}

    override fun injectFragment58() {}

    override fun injectFragment59() {}

    override fun injectFragment60() {}

    override fun injectFragment61() {}

    override fun injectFragment62() {}

    override fun injectFragment63() {}

    override fun injectFragment64() {}

    override fun injectFragment65() {}

    override fun injectFragment66() {}

    override fun injectFragment67() {}

    override fun injectFragment68() {}

    override fun injectFragment69() {}

    override fun injectFragment70() {}

    override fun injectFragment71() {}

    override fun injectFragment72() {}

    override fun injectFragment73() {}

    override fun injectFragment74() {}

    override fun injectFragment75() {}

    override fun injectFragment76() {}

    override fun injectFragment77() {}

    override fun injectFragment78() {}

    override fun injectFragment79() {}

    override fun injectFragment80() {}

    override fun injectFragment81() {}

    override fun injectFragment82() {}

    override fun injectFragment83() {}

    override fun injectFragment84() {}

    override fun injectFragment85() {}

    override fun injectFragment86() {}

    override fun injectFragment87() {}

    override fun injectFragment88() {}

    override fun injectFragment89() {}

    override fun injectFragment90() {}

    override fun injectFragment91() {}

    override fun injectFragment92() {}

    override fun injectFragment93() {}
  }

  class ActivityCImpl(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : LedRemoteApp_HiltComponents.ActivityC() {
    val activityCImpl: ActivityCImpl = this

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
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
      val elements = arrayOfNulls<Any>(40)
      elements[0] = "com.ralletia.android.ledlight.ui.home.room.create.AddRoomViewModel"
      elements[1] = "com.ralletia.android.ledlight.ui.music.audio.AudioViewModel"
      elements[2] = "com.ralletia.android.ledlight.ui.auth.AuthViewModel"
      elements[3] = "com.ralletia.android.ledlight.ui.automation.AutomationViewModel"
      elements[4] = "com.ralletia.android.ledlight.ui.billing.BillingViewModel"
      elements[5] = "com.ralletia.android.ledlight.ui.home.add.scan.BrandViewModel"
      System.arraycopy(keys, 0, elements, 6, 34)
      val set = ImmutableSet.w<String>(40, *elements)
      val builder = ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
      return DefaultViewModelFactories.InternalFactoryFactory(set, builder)
    }

    override fun injectActivity01() {}

    override fun inject(activity: MainActivity) {
      // The repository is created, but nothing is stored on the activity.
      singletonCImpl.localRepository()
    }

    override fun injectActivity02() {}

    override fun injectActivity03() {}

    override fun injectActivity04() {}

    override fun injectActivity05() {}

    override fun injectActivity06() {}

    override fun injectActivity07() {}

    override fun injectActivity08() {}

    override fun injectActivity09() {}

    override fun injectActivity10() {}

    override fun inject(activity: SplashActivity) {
      activity.localRepository = singletonCImpl.localRepository()
    }

    override fun injectActivity11() {}

    override fun getFragmentComponentBuilder(): FragmentComponentBuilder =
        FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
  }

  class ViewCImpl : LedRemoteApp_HiltComponents.ViewC()

  class ViewModelCImpl(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl
  ) : LedRemoteApp_HiltComponents.ViewModelC() {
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

    var tutorialViewModelProvider2: Provider<com.ralletia.android.ledlight.ui.tutorial.TutorialViewModel> =
        SwitchingProvider(this, 36)

    var verifyCodeViewModelProvider: Provider<VerifyCodeViewModel> = SwitchingProvider(this, 37)

    var videoPlayerViewModelProvider: Provider<VideoPlayerViewModel> = SwitchingProvider(this, 38)

    var zoneViewModelProvider: Provider<ZoneViewModel> = SwitchingProvider(this, 39)

    override fun getHiltViewModelMap(): ImmutableMap<String, Provider<*>> {
      val builder: ImmutableMap.Builder<String, Provider<*>> = ImmutableMap.a()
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
      builder.put("com.ralletia.android.ledlight.ui.tutorial.TutorialViewModel", tutorialViewModelProvider2)
      builder.put("com.ralletia.android.ledlight.ui.home.add.verify.VerifyCodeViewModel", verifyCodeViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.music.VideoPlayerViewModel", videoPlayerViewModelProvider)
      builder.put("com.ralletia.android.ledlight.ui.music.zone.ZoneViewModel", zoneViewModelProvider)
      return builder.a(true)
    }

    class SwitchingProvider<T>(
      val viewModelCImpl: ViewModelCImpl,
      val id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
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
        model.ledRepository = viewModelCImpl.singletonCImpl.ledRepository()
        model.baseLightFactoryUseCase = viewModelCImpl.singletonCImpl.baseLightFactoryUseCase()
        model.localRepository = viewModelCImpl.singletonCImpl.localRepository()
        return model as T
      }
    }
  }

  class ActivityRetainedCImpl(
    val singletonCImpl: SingletonCImpl
  ) : LedRemoteApp_HiltComponents.ActivityRetainedC() {
    val activityRetainedCImpl: ActivityRetainedCImpl = this

    var activityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle> =
        DoubleCheck.a(SwitchingProvider<ActivityRetainedLifecycle>())

    override fun getActivityComponentBuilder(): ActivityComponentBuilder =
        ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        activityRetainedLifecycleProvider.get()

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

  class ServiceCImpl : LedRemoteApp_HiltComponents.ServiceC()

  class SingletonCImpl(
    val applicationContextModule: ApplicationContextModule,
    val databaseModule: DatabaseModule,
    val restModule: RestModule,
    val sharePreferencesModule: SharePreferencesModule
  ) : LedRemoteApp_HiltComponents.SingletonC() {
    val singletonCImpl: SingletonCImpl = this

    var sharedPreferencesProvider: Provider<SharedPreferences> =
        DoubleCheck.a(SwitchingProvider<SharedPreferences>(this, 0))

    var appDatabaseProvider: Provider<AppDatabase> =
        DoubleCheck.a(SwitchingProvider<AppDatabase>(this, 1))

    var okHttpClientProvider: Provider<OkHttpClient> =
        DoubleCheck.a(SwitchingProvider<OkHttpClient>(this, 4))

    var jsonProvider: Provider<Json> = DoubleCheck.a(SwitchingProvider<Json>(this, 5))

    var retrofitProvider: Provider<Retrofit> = DoubleCheck.a(SwitchingProvider<Retrofit>(this, 3))

    var api: Provider<Api> = DoubleCheck.a(SwitchingProvider<Api>(this, 2))

    override fun inject(receiver: DailyNotiReceiver) {
      // The dependencies are created, but nothing is stored on the receiver.
      localRepository()
      baseViewModel()
    }

    override fun inject(receiver: ScheduleOnReceiver) {
      receiver.localRepository = localRepository()
      receiver.viewModel = baseViewModel()
    }

    override fun inject(receiver: RoutineReceiver) {
      receiver.localRepository = localRepository()
      receiver.viewModel = baseViewModel()
    }

    override fun inject(receiver: ReminderNotiReceiver) {
      // The dependencies are created, but nothing is stored on the receiver.
      localRepository()
      baseViewModel()
    }

    override fun disabledFlags(): Set<Boolean> = ImmutableSet.D()

    override fun inject() {
    }

    override fun activityRetainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedCBuilder(singletonCImpl)

    fun baseLightFactoryUseCase(): BaseLightFactoryUseCase =
        BaseLightFactoryUseCase(ledRepository(), localRepository())

    fun baseViewModel(): BaseViewModel {
      val model = BaseViewModel()
      model.ledRepository = ledRepository()
      model.baseLightFactoryUseCase = baseLightFactoryUseCase()
      model.localRepository = localRepository()
      return model
    }

    fun ledRepository(): LedRepository = LedRepository(LedRemoteDataSource(api.get()))

    fun localRepository(): LocalRepository {
      val preferences = sharedPreferencesProvider.get()
      val database = appDatabaseProvider.get()
      val dao: AbsDao = database.absDao()
      Preconditions.b(dao)
      return LocalRepository(preferences, dao)
    }

    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        when (id) {
          0 -> {
            val context = singletonCImpl.applicationContextModule.a
            Preconditions.b(context)
            val sharedPreferences = context.getSharedPreferences(
                "com.ralletia.android.ledlight_preferences", Context.MODE_PRIVATE)
            Preconditions.b(sharedPreferences)
            return sharedPreferences as T
          }
          1 -> {
            val databaseModule = singletonCImpl.databaseModule
            val context = singletonCImpl.applicationContextModule.a
            Preconditions.b(context)
            var database = databaseModule.instance
            if (database == null) {
              synchronized(databaseModule) {
                val applicationContext = context.applicationContext
                val builder = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "database")
                builder.a(databaseModule.firstMigration, databaseModule.secondMigration)
                database = builder.b() as AppDatabase
                databaseModule.instance = database
              }
            }
            return database as T
          }
          2 -> {
            val retrofit = singletonCImpl.retrofitProvider.get()
            val api = retrofit.b() as Api
            RestModule.apiInstance = api
            Preconditions.b(api)
            return api as T
          }
          3 -> {
            val client = singletonCImpl.okHttpClientProvider.get()
            val json = singletonCImpl.jsonProvider.get()
            val builder = Retrofit.Builder()
            Objects.requireNonNull(client, "client == null")
            builder.b = client
            val url = "http://203.0.113.10/api/v1/".toHttpUrl()
            Objects.requireNonNull(url, "baseUrl == null")
            val segments = url.pathSegments
            if ("" != segments[segments.size - 1]) {
              throw IllegalArgumentException("baseUrl must end in /: $url")
            }
            builder.c = url
            val type = "application/json".toMediaType()
            builder.d.add(json.asConverterFactory(type))
            val retrofit = builder.a()
            return retrofit as T
          }
          4 -> {
            val repository = singletonCImpl.localRepository()
            val builder = OkHttpClient.Builder()
            builder.interceptors().add(AuthInterceptor(repository))
            builder.protocols(Collections.singletonList(Protocol.HTTP_1_1))
            val client = builder.build()
            Preconditions.b(client)
            return client as T
          }
          5 -> return RestModule_ProvideJsonParserFactory.provideJsonParser(singletonCImpl.restModule) as T
          else -> throw AssertionError(id)
        }
      }
    }
  }
}
