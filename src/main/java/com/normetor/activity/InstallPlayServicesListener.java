package com.normetor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 对话框点击事件监听，点击后打开google play服务的安装页
 */
final class InstallPlayServicesListener implements DialogInterface.OnClickListener {
    final BSApplication app;

    InstallPlayServicesListener(BSApplication app) {
        this.app = app;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the store page opens.
        dialog.dismiss();
        // MapsTest checks this exact URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"));
        // Started from the application context, so it needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }
}
