/*
 * Installs CustomizePaletteViewModel's BindsModule into ViewModelComponent, which adds the view
 * model to the keyed map Hilt's factory builds view models from.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.ralletia.android.ledlight.ui.customize.CustomizePaletteViewModel_HiltModules.BindsModule"
)
public class _com_ralletia_android_ledlight_ui_customize_CustomizePaletteViewModel_HiltModules_BindsModule {
}
