/*
 * Shows MajorSubject entries in a RecyclerView, binding each row through ListItemMajorBinding
 * together with a click listener made for that item. Tapping a row first runs
 * masterCheckForBasicActions, and if that fails a toast shows its message. Otherwise a different
 * major is saved with updateUserJsonStringLocallyAndServerSide, the keyboard is hidden, the drawer
 * menu item is renamed and navigation moves up.
 */
package com.torvalio.torvalio.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.torvalio.torvalio.R
import com.torvalio.torvalio.data.dataclasses.MajorSubject
import com.torvalio.torvalio.databinding.ListItemMajorBinding
import com.torvalio.torvalio.utils.getValueFromUserJsonString
import com.torvalio.torvalio.utils.masterCheckForBasicActions
import com.torvalio.torvalio.utils.updateUserJsonStringLocallyAndServerSide
import com.google.android.material.navigation.NavigationView

class MajorSubjectAdapter(context: Context?) :
    RecyclerView.Adapter<MajorSubjectAdapter.MajorSubjectViewHolder>() {


    /**
     * Assigning a new list does not redraw the rows by itself, because nothing here notifies the
     * adapter. An empty list shows no rows.
     */
    var majorSubjects: List<MajorSubject> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            MajorSubjectViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val withDataBinding: ListItemMajorBinding = ListItemMajorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MajorSubjectViewHolder(withDataBinding)
    }

    override fun getItemCount(): Int {
        return majorSubjects.size
    }

    override fun onBindViewHolder(holder: MajorSubjectViewHolder, position: Int) {
        val majorSubject = majorSubjects[position]
        // A new listener is made on every bind and captures this position's item, so a recycled
        // holder always acts on the item it is showing now.
        holder.bind(createOnClickListener(majorSubject), majorSubject)
    }

    private fun createOnClickListener(selectedMajor: MajorSubject): View.OnClickListener {
        return View.OnClickListener {
            val checker = masterCheckForBasicActions()
            // Only an explicit false under "success" shows the toast. Any other value, or a
            // missing key, goes on to the update branch.
            if (checker["success"] == false) {
                Toast.makeText(it.context, checker["message"] as String, Toast.LENGTH_SHORT).show()
            } else {
                val majorValue = getValueFromUserJsonString("major")
                //only do anything if the select value != preexisting select value
                if (selectedMajor.subjectName != majorValue) {
                    updateUserJsonStringLocallyAndServerSide("major", selectedMajor.subjectName)
                    val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Uses the tapped view's window token to hide the soft keyboard, with flags 0.
                    imm.hideSoftInputFromWindow(it.windowToken, 0)

                    //update major reference
                    val activity: Activity = it.context as Activity
                    // The row's context must be the Activity that holds nvView, or these casts
                    // fail.
                    val mNavigationView = activity.findViewById(R.id.nvView) as NavigationView
                    val currentNavMenu = mNavigationView.menu
                    val chooseMajorBtn: MenuItem = currentNavMenu.findItem(R.id.choose_major_fragment)
                    // The drawer entry now shows the chosen name, for example "Biology" in place
                    // of the previous major.
                    chooseMajorBtn.title = selectedMajor.subjectName

                    Navigation.findNavController(it).navigateUp()
                }
            }
        }
    }

    class MajorSubjectViewHolder(private val binding: ListItemMajorBinding):
            RecyclerView.ViewHolder(binding.root){
        //allows to bind value from listener directly into the bind variables within the xml file
        fun bind (listener: View.OnClickListener, item: MajorSubject) {
            // These are the layout's binding variables. The row's click handling and its displayed
            // data come only from them.
            binding.clickListener = listener
            binding.majorSubject = item
            //execute binding to have all value binding  changes made with one line
            binding.executePendingBindings()
        }
    }
}
