package com.ralletia.android.ledlight.ui.billing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no injected members for BillingViewModel; the body is empty.
 */
@QualifierMetadata
@DaggerGenerated
public final class BillingViewModel_MembersInjector implements MembersInjector<BillingViewModel> {
}
