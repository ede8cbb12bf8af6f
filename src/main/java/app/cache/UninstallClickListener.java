/*
 * Handles a tap on an app's uninstall control. It first tells the adapter's listener to drop the
 * row at the stored position, then asks the system to uninstall that app's package.
 */
package app.cache;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.AppInfo;

public final class UninstallClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;

    public final int position;

    public final AppInfo appInfo;

    @Override
    public final void onClick(View view) {
        // The row removal is reported before the uninstall is attempted, and it is reported even
        // when no activity can take the request.
        adapter.listener.onRemove(position);
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
        intent.setData(Uri.fromParts("package", appInfo.packageName, null));
        // resolveActivity returns null when nothing handles the intent, so skipping startActivity
        // avoids an ActivityNotFoundException.
        if (intent.resolveActivity(adapter.context.getPackageManager()) != null) {
            adapter.context.startActivity(intent);
        }
    }

    public UninstallClickListener(AppListAdapter adapter, int position, AppInfo appInfo) {
        this.adapter = adapter;
        this.position = position;
        this.appInfo = appInfo;
    }
}
