/*
 * Tells Hilt's aggregation to install the LedRemoteApp injector entry point in SingletonComponent.
 * The empty class only carries the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.ralletia.android.ledlight.LedRemoteApp_GeneratedInjector"
)
public class _com_ralletia_android_ledlight_LedRemoteApp_GeneratedInjector {
}
