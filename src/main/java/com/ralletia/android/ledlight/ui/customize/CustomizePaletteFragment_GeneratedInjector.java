/*
 * Entry point installed in the fragment component; calling injectCustomizePaletteFragment on it
 * fills a CustomizePaletteFragment's injected members from that component.
 */
package com.ralletia.android.ledlight.ui.customize;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomizePaletteFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CustomizePaletteFragment_GeneratedInjector {
    void injectCustomizePaletteFragment(CustomizePaletteFragment customizePaletteFragment);
}
