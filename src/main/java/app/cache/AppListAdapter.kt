/*
 * Shows a list of AppInfo entries in a RecyclerView, one inflated row per entry with name, size
 * text and icon. The list passed in is kept by reference as items, so a caller that changes that
 * list and then notifies the adapter sees the change on the next bind. Each bind attaches a new
 * click handler to the delete icon, carrying the adapter, the row position and that entry.
 */
package app.cache

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.RemoveCallback
import com.app.removal.R
import app.model.AppInfo

class AppListAdapter(
    @JvmField var context: Context,
    list: List<AppInfo>,
    listener: RemoveCallback
) :
    RecyclerView.Adapter<AppListAdapter.AppViewHolder>() {

    private val cachedColors = SparseArray<String>()

    var items: List<AppInfo> = ArrayList()
    @JvmField var listener: RemoveCallback

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return AppViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_app, parent, false))
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val item = items[position]
        holder.appNameView.text = item.appName
        holder.sizeView.text = item.size
        holder.iconView.setImageDrawable(item.icon)
        // The position is captured at bind time and stays as it was until this row is bound again.
        holder.deleteView.setOnClickListener(UninstallClickListener(this, position, item))
    }
    open class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iconView: ImageView
        var appNameView: TextView
        var deleteView: ImageView
        var sizeView: TextView

        init {
            appNameView = view.findViewById(R.id.appsName)
            sizeView = view.findViewById(R.id.size)
            iconView = view.findViewById(R.id.img)
            deleteView = view.findViewById(R.id.delete)
        }
    }

    init {
        this.items = list
        this.listener = listener
    }
}
