/*
 * Factory whose get returns the fully qualified class name of ReportIssueViewModel, the same
 * constant string on every call, with no view model created.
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
public final class ReportIssueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.ralletia.android.ledlight.ui.settings.report.ReportIssueViewModel";
  }

  // Holds one shared factory; the JVM builds INSTANCE only when it is first read, and class
  // initialization rules keep that thread-safe without explicit locks.
  public static final class InstanceHolder {
    static final ReportIssueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportIssueViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
