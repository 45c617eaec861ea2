/*
 * Shows the list of schools; tapping one runs the basic-action check and, if it passes, saves the
 * school and refreshes school-dependent data only when the subdomain changed. The keyboard is then
 * hidden and the screen pops back, whether or not the school changed.
 */
package com.torvalio.torvalio.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.torvalio.torvalio.torvalioPrefs
import com.torvalio.torvalio.data.dataclasses.School
import com.torvalio.torvalio.databinding.ListItemSchoolBinding
import com.torvalio.torvalio.utils.masterCheckForBasicActions
import com.torvalio.torvalio.utils.refreshSchoolDependentData

class SchoolAdapter(context: Context?): RecyclerView.Adapter<SchoolAdapter.ViewHolder>() {
    var schoolList: List<School> = ArrayList()

    override fun getItemCount(): Int {
        return schoolList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = schoolList[position]
        // Each bind builds a new listener that captures the item directly instead of reading the
        // tag.
        holder.bind(createOnClickListener(item), item)
        holder.itemView.tag = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val withDataBinding = ListItemSchoolBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(withDataBinding)
    }

    private fun createOnClickListener(selectedSchool: School): View.OnClickListener {
        return View.OnClickListener { v: View ->
            val masterCheckResults = masterCheckForBasicActions(true, true)
            // On a failed check the message is toasted and the user stays on this screen.
            if (masterCheckResults["success"] == false) {
                Toast.makeText(v.context, masterCheckResults["message"] as String, Toast.LENGTH_SHORT)
                    .show()
            } else {
                // A null saved subdomain becomes "", so a first selection always counts as a
                // change.
                val previousSchoolSubdomain = torvalioPrefs.schoolSubdomain ?: ""
                if (selectedSchool.subdomain != previousSchoolSubdomain) {
                    // The preference is written before the refresh, and the old subdomain is
                    // passed to it explicitly.
                    torvalioPrefs.schoolSubdomain = selectedSchool.subdomain
                    refreshSchoolDependentData(
                        originalSchoolSubdomain = previousSchoolSubdomain,
                        newSchool = selectedSchool)
                }
                // Hide the keyboard before returning to the previous screen
                val inputMethodManager = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                // Returns to the previous screen even when the same school was picked again.
                v.findNavController().navigateUp()
            }
        }
    }

    class ViewHolder(private val binding: ListItemSchoolBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: View.OnClickListener, item: School) {
            with(binding) {
                clickListener = listener
                school = item
                executePendingBindings()
            }
        }
    }
}
