package com.ralletia.android.ledlight.ui.customize;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no injected members for CustomizePaletteViewModel; the body is empty.
 */
@QualifierMetadata
@DaggerGenerated
public final class CustomizePaletteViewModel_MembersInjector implements MembersInjector<CustomizePaletteViewModel> {
}
