/*
 * Installs AuthViewModel's KeyModule in ActivityRetainedComponent. It contributes the key Hilt
 * checks to know that AuthViewModel can be created by injection.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.ralletia.android.ledlight.ui.auth.AuthViewModel_HiltModules.KeyModule"
)
public class _com_ralletia_android_ledlight_ui_auth_AuthViewModel_HiltModules_KeyModule {
}
