/*
 * Adds the CustomizeSceneFragment injector entry point to FragmentComponent. The empty class only
 * carries the annotation that Hilt's aggregation reads.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.ralletia.android.ledlight.ui.customize.CustomizeSceneFragment_GeneratedInjector"
)
public class _com_ralletia_android_ledlight_ui_customize_CustomizeSceneFragment_GeneratedInjector {
}
