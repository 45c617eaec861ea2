/*
 * Lists a fixed set of academic-year labels and lets the user pick one. Each row is bound with its
 * label and a click listener that captures that label. On a tap, masterCheckForBasicActions gates
 * the change: a failure shows its message as a toast, while a success compares the label with the
 * stored "year" value. Only a different year is saved locally and on the server, after which the
 * keyboard is hidden, the drawer item is retitled and the screen navigates up.
 */
package com.torvalio.torvalio.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.torvalio.torvalio.R
import com.torvalio.torvalio.databinding.ListItemYearBinding
import com.torvalio.torvalio.utils.getValueFromUserJsonString
import com.torvalio.torvalio.utils.masterCheckForBasicActions
import com.torvalio.torvalio.utils.updateUserJsonStringLocallyAndServerSide
import com.google.android.material.navigation.NavigationView

class YearAdapter(context: Context?) : RecyclerView.Adapter<YearAdapter.YearViewHolder>() {
    /**
     * There are seven labels, and their order here is the order the rows appear in, since position
     * indexes straight into this list.
     */
    var years: List<String> = arrayListOf("First-year", "Sophomore", "Junior", "Senior", "Graduate", "Professor", "Advisor")

    class YearViewHolder(private val binding: ListItemYearBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
                listener: View.OnClickListener,
                year: String
        ) {
            binding.apply {
                clickListener = listener
                yearToDisplay = year
                executePendingBindings()
            }
        }
    }

    private fun createOnClickListener(selectedYear: String): View.OnClickListener
    {
        return View.OnClickListener{
            val result = masterCheckForBasicActions()

            // Only an explicit false counts as failure, so a map with no "success" key (null)
            // falls through to the else branch.
            if (result["success"] == false)
            {
                // The failure map must carry a String under "message", otherwise this cast throws.
                val errorMessage = result["message"] as String
                Toast.makeText(it.context, errorMessage, Toast.LENGTH_SHORT).show()
            }
            else
            {
                val currentYear = getValueFromUserJsonString("year")

                // Tapping the year that is already stored does nothing at all, with no save and no
                // navigation.
                if (selectedYear != currentYear)
                {
                    updateUserJsonStringLocallyAndServerSide("year", selectedYear)

                    //Hide keyboard
                    val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)

                    //Set title of nav drawer menu item
                    val navigationView = (it.context as Activity).findViewById<NavigationView>(R.id.nvView)
                    navigationView.menu.findItem(R.id.choose_year_fragment).title = selectedYear

                    //Navigate back up the nav stack in the setting fragment
                    Navigation.findNavController(it).navigateUp()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return years.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearAdapter.YearViewHolder {
        val binding = ListItemYearBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return YearViewHolder(binding)
    }

    override fun onBindViewHolder(holder: YearAdapter.YearViewHolder, position: Int) {
        val year = years[position]
        holder.bind(createOnClickListener(year), year)
    }
}
