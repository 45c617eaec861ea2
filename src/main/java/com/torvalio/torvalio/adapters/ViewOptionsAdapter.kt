/*
 * Shows a list of view-option strings in a RecyclerView, filling each row through data binding
 * with its name, a colour key and a click listener. The colour key is chosen when the row is
 * bound, by comparing the row's option with torvalioPrefs.currentViewOption, so a row only shows a
 * new selection once it is rebound. A click writes the tapped text back to that preference,
 * navigates and clears TorvalioApplication.calendarViewState.
 */
package com.torvalio.torvalio.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.torvalio.torvalio.TorvalioApplication
import com.torvalio.torvalio.torvalioPrefs
import com.torvalio.torvalio.R
import com.torvalio.torvalio.databinding.ListItemClassViewOptionBinding

class ViewOptionsAdapter(
        val activity: Activity?,
        var viewOptions: List<String>
) : RecyclerView.Adapter<ViewOptionsAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ListItemClassViewOptionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
                option: String,
                clickListenerToSelectViewOption: View.OnClickListener
        ) {
            binding.apply {
                // Exact, case-sensitive string equality against the stored option picks the
                // "currentViewOption" key, and every other row gets "nonSelectedViewOption".
                colorForText = if (torvalioPrefs.currentViewOption == option) {
                    "currentViewOption"
                } else {
                    "nonSelectedViewOption"
                }

                viewOptionNameForBinding = option
                selectViewOption = clickListenerToSelectViewOption
                executePendingBindings()
            }
        }
    }

    override fun getItemCount(): Int {
        return viewOptions.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewOption = viewOptions[position]
        // A new listener is built on every bind, and it does not capture the option or position,
        // because it reads the option from the clicked view's text instead.
        holder.bind(
                viewOption,
                createOnClickListenerForViewOption()
        )
        val view = holder.itemView
        view.tag = viewOption
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemClassViewOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return ViewHolder(binding)
    }

    // Stores the tapped view option, returns to the saved classes screen and resets the calendar state
    private fun createOnClickListenerForViewOption(): View.OnClickListener {
        return View.OnClickListener { view ->
            (view as TextView).also {
                torvalioPrefs.currentViewOption = it.text.toString().trim()
            }
            // When activity is null, navigation is skipped, but the preference was already written
            // and the calendar state below is still cleared.
            activity?.findNavController(R.id.multiple_schedules_recycler_view)?.navigate(R.id.return_to_saved_classes_from_schedules)
            TorvalioApplication.calendarViewState = null
        }
    }
}
