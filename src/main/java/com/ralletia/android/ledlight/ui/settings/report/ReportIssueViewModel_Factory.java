/*
 * Factory for ReportIssueViewModel: with no dependencies to supply, get returns a brand-new
 * instance on each call and caches nothing.
 */
package com.ralletia.android.ledlight.ui.settings.report;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReportIssueViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new ReportIssueViewModel();
  }
}
