/*
 * Installs SharePreferencesModule into SingletonComponent through Hilt's aggregated dependency
 * record, making the types it provides injectable application-wide.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.ralletia.android.ledlight.arch.modules.SharePreferencesModule"
)
public class _com_ralletia_android_ledlight_arch_modules_SharePreferencesModule {
}
