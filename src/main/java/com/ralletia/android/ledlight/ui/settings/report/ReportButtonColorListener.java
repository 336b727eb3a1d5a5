/*
 * Show listener that recolors the dialog's positive button with the blueGrayDark color resource,
 * passing no theme. It runs on show because before the dialog is created getButton has no button
 * to return.
 */
package com.ralletia.android.ledlight.ui.settings.report;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ralletia.android.ledlight.R;

public final class ReportButtonColorListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;

    public final ReportIssueFragment fragment;

    public ReportButtonColorListener(AlertDialog dialog, ReportIssueFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(fragment.getResources().getColor(R.color.blueGrayDark, null));
    }
}
