/*
 * Entry point through which the fragment component injects SelectTuyaTypeFragment; the component
 * implements inject, which sets the fragment's injected members when called.
 */
package com.ralletia.android.ledlight.ui.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SelectTuyaTypeFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SelectTuyaTypeFragment_GeneratedInjector {

    void inject(SelectTuyaTypeFragment selectTuyaTypeFragment);

}
