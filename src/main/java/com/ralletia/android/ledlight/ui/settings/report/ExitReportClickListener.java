package com.ralletia.android.ledlight.ui.settings.report;

import android.app.Activity;
import android.content.DialogInterface;

public final class ExitReportClickListener implements DialogInterface.OnClickListener {

    public final ReportIssueFragment fragment;
    
    public ExitReportClickListener(ReportIssueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // getActivity() is null once the fragment is detached, so a late click does nothing
        // instead of throwing.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
