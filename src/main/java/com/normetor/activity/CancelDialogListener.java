/*
 * Dialog click listener that cancels the dialog on any button, whichever one was pressed.
 */
package com.normetor.activity;

import android.content.DialogInterface;

/**
 * 对话框点击事件监听，点击后取消对话框
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {
    final BSApplication app;

    CancelDialogListener(BSApplication app) {
        this.app = app;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
