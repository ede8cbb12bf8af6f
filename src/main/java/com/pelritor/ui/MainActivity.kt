/*
 * Runs a screen that scans installed non-system apps, keeps those whose package name appears in
 * the apps table of the shared database, and lists them. Tapping either scan button starts
 * LoadAppsTask: onPreExecute shows progress, doInBackground builds the matches off the main
 * thread, and onPostExecute refills the list shared with the adapter and switches between the list
 * and the empty layout. A removal reported through onRemove makes the next onResume schedule a new
 * scan. onCreate also registers for in-app update state, and a restart snackbar appears once an
 * update has downloaded.
 */
package com.pelritor.ui

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.AppListAdapter
import app.callback.RemoveCallback
import app.update.AppNameComparator
import app.update.UpdateCheckListener
import com.app.removal.R
import com.pelritor.AppController
import app.model.AppInfo
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import java.io.File
import java.util.Collections

@Suppress("SENSELESS_COMPARISON", "DEPRECATION")
class MainActivity : AppCompatActivity(), RemoveCallback {
    /**
     * This same list object is handed to the adapter in onCreate, so it must be changed in place
     * and never reassigned, or the adapter keeps showing the old list.
     */
    var apps: MutableList<AppInfo> = ArrayList()
    /**
     * Set by onRemove and read once in onResume, where it is cleared.
     */
    var needsRescan = false

    lateinit var progressBar: ProgressBar
    lateinit var scanNowButton: AppCompatImageView
    lateinit var dragonIcon: ImageView
    lateinit var doneIcon: ImageView
    lateinit var scanUiLayout: RelativeLayout
    lateinit var listLayout: RelativeLayout
    lateinit var adapter: AppListAdapter
    lateinit var noAppsLayout: RelativeLayout
    lateinit var appFoundCountView: TextView
    lateinit var rescanButton: Button
    /**
     * Null until onCreate creates it, and still null if creation throws, which is why the listener
     * and the snackbar action check it before use.
     */
    @JvmField var appUpdateManager: AppUpdateManager? = null
    /**
     * Receives install-state changes from the update manager it is registered with in onCreate,
     * and unregisters itself once the state is INSTALLED; any exception inside is caught and
     * printed.
     */
    val installStateListener: InstallStateUpdatedListener = object : InstallStateUpdatedListener {
        override fun onStateUpdate(installState: InstallState) {
            try {
                // DOWNLOADED brings up the restart snackbar. Every state except INSTALLED is only
                // logged.
                if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                    showUpdateSnackbar()
                } else if (installState.installStatus() != InstallStatus.INSTALLED) {
                    Log.i(
                        "MainActivity",
                        "InstallStateUpdatedListener: state: " + installState.installStatus()
                    )
                } else {
                    appUpdateManager?.unregisterListener(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Codes 0 and 1, used for the two scan buttons in onCreate, both start a scan.
     */
    class ClickHandler(private val kind: Int, private val activity: MainActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            when (kind) {
                0 -> activity.startScan()

                1 -> activity.startScan()

                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * All lateinit views are assigned here; LoadAppsTask reads them, so no scan may start before
     * this has run.
     */
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_main)

        /* Initialize UI components */
        progressBar = findViewById<ProgressBar>(R.id.progressBar)
        dragonIcon = findViewById<ImageView>(R.id.dragonIcon)
        doneIcon = findViewById<ImageView>(R.id.doneIcon)
        scanNowButton = findViewById<AppCompatImageView>(R.id.scan_now)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        listLayout = findViewById<RelativeLayout>(R.id.listLayout)
        scanUiLayout = findViewById<RelativeLayout>(R.id.scan_ui)
        noAppsLayout = findViewById<RelativeLayout>(R.id.noappsfoundLayout)
        appFoundCountView = findViewById<TextView>(R.id.app_found_count)
        rescanButton = findViewById<Button>(R.id.rescan_now)
        adapter = AppListAdapter(this, apps, this)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        val clickScan = findViewById<TextView>(R.id.scan_now_txt)
        clickScan.text = Html.fromHtml(resources.getString(R.string.clickscantext))
        scanNowButton.setOnClickListener(ClickHandler(0, this))
        rescanButton.setOnClickListener(ClickHandler(1, this))


        /* Check for updates */
        try {
            // A failure while setting up the update manager only prints the exception, leaving the
            // screen working without update checks.
            val updateManager = AppUpdateManagerFactory.create(this)
            appUpdateManager = updateManager
            updateManager.registerListener(installStateListener)
            updateManager.appUpdateInfo.addOnSuccessListener(UpdateCheckListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows an indefinite snackbar on the scan UI whose RESTART action calls completeUpdate when
     * an update manager exists. The action label is recoloured by reaching into the snackbar's
     * first child, which is cast to SnackbarContentLayout; a missing color resource is caught and
     * printed.
     */
    fun showUpdateSnackbar() {
        try {
            val snackbar: Snackbar = Snackbar.make(
                findViewById(R.id.scan_ui),
                "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE
            )

            val onClicklisterner: View.OnClickListener = object : View.OnClickListener {
                override fun onClick(view: View) {
                    val manager = appUpdateManager
                    if (manager != null) {
                        // ask the update service to finish installing the downloaded update
                        manager.completeUpdate()
                    }
                }
            }
            val snackbarLayout = snackbar.view as ViewGroup
            val text: String = "RESTART"
            snackbar.setAction(text, onClicklisterner)
            val buttonTextColor: Int = resources.getColor(R.color.green)
            val snackbarTv = (snackbarLayout.getChildAt(0) as SnackbarContentLayout).actionView
            snackbarTv.setTextColor(buttonTextColor)
            snackbar.show()
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }


    }

    /**
     * The position is ignored; any removal only marks that a rescan is due on the next resume.
     */
    override fun onRemove(position: Int) {
        needsRescan = true
    }


    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 201 && resultCode != RESULT_OK) {
            Log.e("onActivityResult", "onActivityResult: app download failed")
        }
    }


    /**
     * The flag is cleared right after posting, so a second resume before the delay ends does not
     * queue another scan; the Handler uses the main thread's looper, and the scan starts 1.5
     * seconds later.
     */
    public override fun onResume() {
        super.onResume()
        if (needsRescan) {
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    startScan()
                }
            }, 1500)
        }
        needsRescan = false
    }

    fun startScan() {
        // A new task is created per call, since an AsyncTask instance can be executed only once.
        LoadAppsTask().execute()
    }

    inner class LoadAppsTask : AsyncTask<Void?, Void?, MutableList<AppInfo>>() {
        public override fun doInBackground(vararg params: Void?): MutableList<AppInfo> {
            // Throws if the shared database helper has not been set.
            val dbInstance = AppController.dbHelper!!
            val installedApps = ArrayList<AppInfo>()
            val installedPackages = packageManager.getInstalledPackages(0)
            for (index in 0 until installedPackages.size) {
                val info = installedPackages[index]
                // skip system apps
                if ((info.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
                    val appInfo = AppInfo()
                    appInfo.appName = info.applicationInfo.loadLabel(packageManager).toString()
                    appInfo.packageName = info.packageName
                    appInfo.versionName = info.versionName
                    appInfo.versionCode = info.versionCode
                    appInfo.icon = info.applicationInfo.loadIcon(packageManager)
                    // Size is the APK file length in whole megabytes by integer division, e.g.
                    // 5,500,000 bytes gives "5 MB" and anything under 1,048,576 bytes gives "0
                    // MB".
                    appInfo.size = (File(info.applicationInfo.publicSourceDir).length() / 1048576).toString() + " MB"
                    installedApps.add(appInfo)
                }
            }
            // Matches go into a new list; onPostExecute puts them into the list the adapter displays.
            val matches = ArrayList<AppInfo>()
            for (appInfo in installedApps) {
                val query =
                    "select * from  apps where p_name =?"
                // The package name is bound as a query argument rather than joined into the SQL
                // text.
                val cursor = dbInstance.database.rawQuery(query, arrayOf(appInfo.packageName.toString()))
                if (cursor != null &&
                    cursor.moveToFirst()
                ) {
                    // The app is added once per matching row, so a package stored in two rows
                    // appears twice in the result.
                    do {
                        matches.add(appInfo)
                    } while (cursor.moveToNext())
                }
                cursor?.close()
            }
            return matches
        }

        public override fun onPostExecute(list: MutableList<AppInfo>) {
            super.onPostExecute(list)
            // Runs on the main thread after doInBackground returns, so views can be changed here;
            // the progress bar and the scan start layout are hidden whatever the result.
            progressBar!!.setVisibility(ProgressBar.GONE)
            scanUiLayout!!.visibility = View.GONE
            if (!list.isEmpty()) {
                listLayout!!.visibility = View.VISIBLE
                noAppsLayout!!.visibility = View.GONE
                // The count is passed as a format argument to the string resource, and the result
                // is rendered as HTML.
                val appFoundNumberText: Int = list.size
                appFoundCountView!!.text =
                    Html.fromHtml(
                        resources.getString(
                            R.string.app_found_count,
                            appFoundNumberText
                        )
                    )
            } else {
                listLayout!!.visibility = View.GONE
                noAppsLayout!!.visibility = View.VISIBLE
            }
            dragonIcon!!.visibility = View.GONE
            doneIcon!!.visibility = View.VISIBLE
            // The adapter's list is refilled in place here on the main thread, so the adapter is
            // told to redraw everything.
            apps.clear()
            apps.addAll(list)
            adapter!!.notifyDataSetChanged()
            if (!list.isEmpty()) {
                Collections.sort(apps, AppNameComparator.INSTANCE)
            }
        }

        /**
         * Runs on the main thread before the background work, showing progress in place of the
         * scan start layout.
         */
        public override fun onPreExecute() {
            super.onPreExecute()
            progressBar!!.setVisibility(ProgressBar.VISIBLE)
            scanUiLayout!!.visibility = View.GONE
        }
    }


}
