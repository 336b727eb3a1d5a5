package com.ralletia.android.ledlight.ui.billing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Empty body: this class declares no injection methods of its own.
 */
@QualifierMetadata
@DaggerGenerated
public final class BillingFragment_MembersInjector implements MembersInjector<BillingFragment> {
}
