/*
 * Declares the dependency-injection graph for the LED remote app as a tree of Dagger components.
 * SingletonC is the only root @Component, and every other nested abstract class is a @Subcomponent
 * for one Android lifetime. Each carries a scope annotation, so a scoped binding gets one instance
 * per instance of that component. Each empty builder module is listed on the component one level
 * up, and each component implements Hilt builder entry points that return the builder of the level
 * below, in the order application, retained activity and service, activity and view model,
 * fragment and view, then view-with-fragment. Each *_GeneratedInjector interface a component
 * implements adds an inject method for one Android class, which fixes the level whose bindings
 * fill that class's fields. View models are wired in two halves that must stay in step: KeyModule
 * classes on ActivityRetainedC and the matching BindsModule classes on ViewModelC.
 */
package com.ralletia.android.ledlight;

import com.ralletia.android.ledlight.ui.auth.AuthActivity_GeneratedInjector;
import com.ralletia.android.ledlight.ui.auth.CodeVerifyFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.auth.ForgotFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.auth.LoginFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.auth.ResetPasswordFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.auth.SelectTuyaTypeFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.auth.SignUpFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.automation.AutomationCreateDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.automation.AutomationFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.automation.routine.create.AdditionTimeFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.automation.routine.create.RoutineCreateDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.automation.routine.create.RoutineCreateFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.automation.routine.create.RoutinePreviewFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.automation.routine.create.light.RoutineLightAddFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.automation.routine.create.light.RoutineLightDetailFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.automation.scenario.create.ScenarioCreateDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.automation.scenario.create.ScenarioCreateFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.automation.scenario.create.icon.ScenarioIconFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.automation.scenario.create.light.ScenarioLightAddFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.automation.scenario.create.light.ScenarioLightDetailFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.automation.scenario.create.suggest.ScenarioSuggestFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.base.BaseActivity_GeneratedInjector;
import com.ralletia.android.ledlight.ui.base.BaseBottomSheetDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.base.BaseBottomSheetFullScreenDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.base.BaseDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.base.DeleteDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.billing.BillingActivity_GeneratedInjector;
import com.ralletia.android.ledlight.ui.billing.BillingFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.customize.CustomizeColorActivity_GeneratedInjector;
import com.ralletia.android.ledlight.ui.customize.CustomizeColorFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.customize.CustomizePaletteFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.customize.CustomizeSceneFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.device.ConnectionDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.device.ResetDeviceFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.device.SearcherFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.device.WifiFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.HomeFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.OptionAddDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.add.AddLightsActivity_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.add.BaseConnectLightDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.add.HowToConnectDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.add.WifiGuildDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.add.connect.ConnectDeviceDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.add.find.FindDeviceFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.add.info.ShowInfoDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.add.login.LoginLightFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.add.permission.PermissionFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.add.scan.ScanLightFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.add.select.SelectBrandFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.add.token.EnterTokenCodeDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.add.tutorial.LightTutorialFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.add.type.ChooseLightTypeFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.add.verify.VerifyCodeFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.light.HomeLightFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.light.detail.LightColorActivity_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.light.detail.LightColorFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.light.detail.LightDetailDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.light.detail.LightDetailFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.light.detail.LightSettingFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.light.detail.RoomListFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.room.HomeRoomFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.room.IconFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.room.RoomActivity_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.room.create.AddLightFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.room.create.AddRoomFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.room.create.MoveLightDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.room.create.RoomDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.home.room.detail.RoomDetailFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.main.MainActivity_GeneratedInjector;
import com.ralletia.android.ledlight.ui.music.MusicFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.music.PlayingDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.music.YouTubePlayerDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.music.YoutubeActivity_GeneratedInjector;
import com.ralletia.android.ledlight.ui.music.audio.AudioFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.music.control.MusicControlDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.music.library.MusicLibraryDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.music.library.category.MusicCategoryFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.music.zone.ZoneCreateFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.music.zone.ZoneDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.music.zone.ZoneLightAddFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.music.zone.ZoneListFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.receiver.DailyNotiReceiver_GeneratedInjector;
import com.ralletia.android.ledlight.ui.receiver.ReminderNotiReceiver_GeneratedInjector;
import com.ralletia.android.ledlight.ui.receiver.RoutineReceiver_GeneratedInjector;
import com.ralletia.android.ledlight.ui.receiver.ScheduleOnReceiver_GeneratedInjector;
import com.ralletia.android.ledlight.ui.sale.SaleDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.scene.SceneActivity_GeneratedInjector;
import com.ralletia.android.ledlight.ui.scene.extract.ExtractSceneFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.scene.library.LibraryFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.scene.palette.BasePaletteDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.scene.palette.PaletteColorDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.scene.palette.PaletteNameDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.settings.SettingFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.settings.compatible.CompatibleFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.settings.faq.FAQFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.settings.manage.ManageSubscriptionFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.settings.manage.area.ManageAreaFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.settings.manage.light.ManageLightsFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.settings.manage.zone.ManageZoneFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.settings.other.OtherFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.settings.report.ReportIssueFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.settings.tutorial.TutorialDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.settings.tutorial.TutorialFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.settings.tutorial.TutorialYtbDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.settings.tutorial.detail.TutorialDetailActivity_GeneratedInjector;
import com.ralletia.android.ledlight.ui.splash.SplashActivity_GeneratedInjector;
import com.ralletia.android.ledlight.ui.tutorial.BrandInputDialogFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.tutorial.TutorialActivity_GeneratedInjector;
import com.ralletia.android.ledlight.ui.tutorial.TutorialItemFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.tutorial.VideoItemFragment_GeneratedInjector;
import com.ralletia.android.ledlight.ui.tutorial.survey.SurveyLabelFragment_GeneratedInjector;

import com.ralletia.android.ledlight.arch.modules.DatabaseModule;
import com.ralletia.android.ledlight.arch.modules.RestModule;
import com.ralletia.android.ledlight.arch.modules.SharePreferencesModule;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Holder class with no state or methods of its own. Nesting all components and builder modules
 * here lets the module lists and annotations name one another by short names such as SingletonC or
 * ActivityC.
 */
public final class LedRemoteApp_HiltComponents {
  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
  }

  /**
   * Listed in ActivityRetainedC's modules, one level above ActivityC. ActivityRetainedC also
   * implements ActivityComponentManager.ActivityComponentBuilderEntryPoint, the Hilt interface
   * that returns the builder ActivityC is made from.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  /**
   * Listed in ActivityC's modules, which places the fragment level under the activity level.
   * ActivityC also implements FragmentComponentManager.FragmentComponentBuilderEntryPoint, through
   * which Hilt's fragment manager obtains FragmentC's builder.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
  }

  /**
   * Also listed on ActivityC, next to the fragment builder module. It matches ActivityC's
   * ViewComponentManager.ViewComponentBuilderEntryPoint, so views attached straight to an activity
   * are grouped under the activity level, apart from views hosted inside a fragment.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  /**
   * The only module FragmentC lists. Together with the ViewWithFragmentComponentBuilderEntryPoint
   * that FragmentC implements, it puts views inside fragments under the fragment level rather than
   * the activity level.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }

  /**
   * Listed on ActivityRetainedC, not ActivityC. View-model components therefore hang off the level
   * that outlives a single activity instance, the same level that holds the view-model key set.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
  }

  /**
   * Listed on SingletonC, matching the ServiceComponentManager.ServiceComponentBuilderEntryPoint
   * it implements. A service has no activity, so its component is placed directly under the
   * application level.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Builder that ServiceComponentManager obtains from SingletonC. Hilt's ServiceComponentBuilder
     * takes the Service instance before build, so each running service gets its own ServiceC.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
        ActivityCBuilderModule.class,
        ViewModelCBuilderModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        HiltWrapper_SavedStateHandleModule.class,
        com.ralletia.android.ledlight.ui.auth.AuthViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.automation.AutomationViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.automation.routine.RoutineViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.automation.scenario.ScenarioViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.billing.BillingViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.customize.CustomizePaletteViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.customize.CustomizeSceneViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.customize.SelectLightViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.device.SearcherViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.home.HomeViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.home.add.connect.ConnectDeviceViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.home.add.find.FindDeviceViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.home.add.login.LoginLightViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.home.add.scan.BrandViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.home.add.select.SelectBrandViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.home.add.token.EnterTokenCodeViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.home.add.tutorial.LightTutorialViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.home.add.type.ChooseLightTypeViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.home.add.verify.VerifyCodeViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.home.light.HomeLightViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.home.light.detail.LightColorViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.home.room.HomeRoomViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.home.room.create.AddRoomViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.home.room.detail.RoomDetailViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.main.MainViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.music.MusicViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.music.VideoPlayerViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.music.audio.AudioViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.music.zone.ZoneViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.scene.SceneViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.scene.extract.ExtractSceneViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.settings.faq.FAQViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.settings.manage.area.ManageAreaViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.settings.manage.light.ManageLightsViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.settings.manage.zone.ManageZoneViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.settings.report.ReportIssueViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.settings.tutorial.TutorialViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.splash.SplashViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.tutorial.TutorialItemViewModel_HiltModules.KeyModule.class,
        com.ralletia.android.ledlight.ui.tutorial.TutorialViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Builder that ActivityRetainedComponentManager gets from SingletonC through
    // ActivityRetainedComponentBuilderEntryPoint. It is used when an activity first needs its
    // retained component, not again on rotation.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for one activity instance; a recreated activity gets a new one.
   * HiltWrapper_ActivityModule exposes the activity itself as a binding, and
   * HiltWrapper_DefaultViewModelFactories_ActivityModule backs the default view-model factory. The
   * injector list decides which activities have fields filled from this level, including the
   * shared BaseActivity. DefaultViewModelFactories.ActivityEntryPoint and
   * HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint let an activity's view-model
   * factory reach the view-model key set and the view-model builder.
   */
  @Subcomponent(
      modules = {
        FragmentCBuilderModule.class,
        ViewCBuilderModule.class,
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AuthActivity_GeneratedInjector, BaseActivity_GeneratedInjector, BillingActivity_GeneratedInjector, CustomizeColorActivity_GeneratedInjector, AddLightsActivity_GeneratedInjector, LightColorActivity_GeneratedInjector, RoomActivity_GeneratedInjector, MainActivity_GeneratedInjector, YoutubeActivity_GeneratedInjector, SceneActivity_GeneratedInjector, TutorialDetailActivity_GeneratedInjector, SplashActivity_GeneratedInjector, TutorialActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Builder that ActivityComponentManager obtains through ActivityRetainedC's entry point.
    // Hilt's ActivityComponentBuilder takes the Activity instance before build, and that instance
    // is what HiltWrapper_ActivityModule turns into a binding.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment component. Its injector list covers plain fragments, dialog fragments and the
   * base classes BaseDialogFragment, BaseBottomSheetDialogFragment,
   * BaseBottomSheetFullScreenDialogFragment, BaseConnectLightDialogFragment and
   * BasePaletteDialogFragment. Any fragment class whose fields Hilt should fill must appear in
   * this list. DefaultViewModelFactories.FragmentEntryPoint gives fragments the same view-model
   * factory wiring that activities get from ActivityC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements CodeVerifyFragment_GeneratedInjector, ForgotFragment_GeneratedInjector, LoginFragment_GeneratedInjector, ResetPasswordFragment_GeneratedInjector, SelectTuyaTypeFragment_GeneratedInjector, SignUpFragment_GeneratedInjector, AutomationCreateDialogFragment_GeneratedInjector, AutomationFragment_GeneratedInjector, AdditionTimeFragment_GeneratedInjector, RoutineCreateDialogFragment_GeneratedInjector, RoutineCreateFragment_GeneratedInjector, RoutinePreviewFragment_GeneratedInjector, RoutineLightAddFragment_GeneratedInjector, RoutineLightDetailFragment_GeneratedInjector, ScenarioCreateDialogFragment_GeneratedInjector, ScenarioCreateFragment_GeneratedInjector, ScenarioIconFragment_GeneratedInjector, ScenarioLightAddFragment_GeneratedInjector, ScenarioLightDetailFragment_GeneratedInjector, ScenarioSuggestFragment_GeneratedInjector, BaseBottomSheetDialogFragment_GeneratedInjector, BaseBottomSheetFullScreenDialogFragment_GeneratedInjector, BaseDialogFragment_GeneratedInjector, DeleteDialogFragment_GeneratedInjector, BillingFragment_GeneratedInjector, CustomizeColorFragment_GeneratedInjector, CustomizePaletteFragment_GeneratedInjector, CustomizeSceneFragment_GeneratedInjector, ConnectionDialogFragment_GeneratedInjector, ResetDeviceFragment_GeneratedInjector, SearcherFragment_GeneratedInjector, WifiFragment_GeneratedInjector, HomeFragment_GeneratedInjector, OptionAddDialogFragment_GeneratedInjector, BaseConnectLightDialogFragment_GeneratedInjector, HowToConnectDialogFragment_GeneratedInjector, WifiGuildDialogFragment_GeneratedInjector, ConnectDeviceDialogFragment_GeneratedInjector, FindDeviceFragment_GeneratedInjector, ShowInfoDialogFragment_GeneratedInjector, LoginLightFragment_GeneratedInjector, PermissionFragment_GeneratedInjector, ScanLightFragment_GeneratedInjector, SelectBrandFragment_GeneratedInjector, EnterTokenCodeDialogFragment_GeneratedInjector, LightTutorialFragment_GeneratedInjector, ChooseLightTypeFragment_GeneratedInjector, VerifyCodeFragment_GeneratedInjector, HomeLightFragment_GeneratedInjector, LightColorFragment_GeneratedInjector, LightDetailDialogFragment_GeneratedInjector, LightDetailFragment_GeneratedInjector, LightSettingFragment_GeneratedInjector, RoomListFragment_GeneratedInjector, HomeRoomFragment_GeneratedInjector, IconFragment_GeneratedInjector, AddLightFragment_GeneratedInjector, AddRoomFragment_GeneratedInjector, MoveLightDialogFragment_GeneratedInjector, RoomDialogFragment_GeneratedInjector, RoomDetailFragment_GeneratedInjector, MusicFragment_GeneratedInjector, PlayingDialogFragment_GeneratedInjector, YouTubePlayerDialogFragment_GeneratedInjector, AudioFragment_GeneratedInjector, MusicControlDialogFragment_GeneratedInjector, MusicLibraryDialogFragment_GeneratedInjector, MusicCategoryFragment_GeneratedInjector, ZoneCreateFragment_GeneratedInjector, ZoneDialogFragment_GeneratedInjector, ZoneLightAddFragment_GeneratedInjector, ZoneListFragment_GeneratedInjector, SaleDialogFragment_GeneratedInjector, ExtractSceneFragment_GeneratedInjector, LibraryFragment_GeneratedInjector, BasePaletteDialogFragment_GeneratedInjector, PaletteColorDialogFragment_GeneratedInjector, PaletteNameDialogFragment_GeneratedInjector, SettingFragment_GeneratedInjector, CompatibleFragment_GeneratedInjector, FAQFragment_GeneratedInjector, ManageSubscriptionFragment_GeneratedInjector, ManageAreaFragment_GeneratedInjector, ManageLightsFragment_GeneratedInjector, ManageZoneFragment_GeneratedInjector, OtherFragment_GeneratedInjector, ReportIssueFragment_GeneratedInjector, TutorialDialogFragment_GeneratedInjector, TutorialFragment_GeneratedInjector, TutorialYtbDialogFragment_GeneratedInjector, BrandInputDialogFragment_GeneratedInjector, TutorialItemFragment_GeneratedInjector, VideoItemFragment_GeneratedInjector, SurveyLabelFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Builder reached through ActivityC's FragmentComponentBuilderEntryPoint. Hilt's
    // FragmentComponentBuilder takes the Fragment instance, so each fragment gets its own
    // FragmentC and @FragmentScoped bindings are held per fragment.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity. It lists no modules and implements no
   * injector interfaces, only the ViewComponent contract, so no view class in this graph has an
   * inject method here.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder that ViewComponentManager obtains through ActivityC's
     * ViewComponentBuilderEntryPoint. Hilt's ViewComponentBuilder takes the View instance, giving
     * one component per view.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        com.ralletia.android.ledlight.ui.auth.AuthViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.automation.AutomationViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.automation.routine.RoutineViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.automation.scenario.ScenarioViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.billing.BillingViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.customize.CustomizePaletteViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.customize.CustomizeSceneViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.customize.SelectLightViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.device.SearcherViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.home.HomeViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.home.add.connect.ConnectDeviceViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.home.add.find.FindDeviceViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.home.add.login.LoginLightViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.home.add.scan.BrandViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.home.add.select.SelectBrandViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.home.add.token.EnterTokenCodeViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.home.add.tutorial.LightTutorialViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.home.add.type.ChooseLightTypeViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.home.add.verify.VerifyCodeViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.home.light.HomeLightViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.home.light.detail.LightColorViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.home.room.HomeRoomViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.home.room.create.AddRoomViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.home.room.detail.RoomDetailViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.main.MainViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.music.MusicViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.music.VideoPlayerViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.music.audio.AudioViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.music.zone.ZoneViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.scene.SceneViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.scene.extract.ExtractSceneViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.settings.faq.FAQViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.settings.manage.area.ManageAreaViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.settings.manage.light.ManageLightsViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.settings.manage.zone.ManageZoneViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.settings.report.ReportIssueViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.settings.tutorial.TutorialViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.splash.SplashViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.tutorial.TutorialItemViewModel_HiltModules.BindsModule.class,
        com.ralletia.android.ledlight.ui.tutorial.TutorialViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Builder that HiltViewModelFactory uses each time it creates a Hilt view model. Hilt's
    // ViewModelComponentBuilder takes the SavedStateHandle before build, which is how a view-model
    // constructor can receive its own SavedStateHandle.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Builder reached through FragmentC's ViewWithFragmentComponentBuilderEntryPoint. Hilt's
     * ViewWithFragmentComponentBuilder takes the View instance, one component per such view.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
        ApplicationContextModule.class,
        ActivityRetainedCBuilderModule.class,
        ServiceCBuilderModule.class,
        DatabaseModule.class,
        RestModule.class,
        SharePreferencesModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements LedRemoteApp_GeneratedInjector, DailyNotiReceiver_GeneratedInjector, ReminderNotiReceiver_GeneratedInjector, RoutineReceiver_GeneratedInjector, ScheduleOnReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
