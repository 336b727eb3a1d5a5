/*
 * Member injector for ReportIssueViewModel; injectMembers returns without touching the instance,
 * so member injection changes nothing on this view model.
 */
package com.ralletia.android.ledlight.ui.settings.report;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
// ReportIssueViewModel has no @Inject-annotated fields
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReportIssueViewModel_MembersInjector implements MembersInjector<ReportIssueViewModel> {
  @Override
  public void injectMembers(ReportIssueViewModel instance) {
  }
}
