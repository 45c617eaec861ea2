/*
 * Lists the recent search terms kept in torvalioPrefs.recentSearches as a JSON string array, which
 * Gson parses into recentSearchList; when parsing yields null, the list starts empty. Each row is
 * a ListItemRecentSearchBinding given its term and a click listener built for that term.
 */
package com.torvalio.torvalio.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torvalio.torvalio.R
import com.torvalio.torvalio.databinding.ListItemRecentSearchBinding
import com.torvalio.torvalio.torvalioPrefs
import com.google.gson.Gson

class RecentSearchesAdapter(context: Context?) :
    RecyclerView.Adapter<RecentSearchesAdapter.RecentSearchViewHolder>() {

    /**
     * The stored recent searches, oldest first. Assigning a new list redraws nothing until the
     * adapter is notified.
     */
    var recentSearchList: List<String> = Gson().fromJson(torvalioPrefs.recentSearches, Array<String>::class.java)?.toList() ?: listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder {
        val binding = ListItemRecentSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentSearchViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return recentSearchList.size
    }

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {
        val search = recentSearchList[position]
        holder.bind(createOnClickListener(search), search)
    }

    /**
     * The listener looks up class_search_et from the clicked view's root; if that view has no such
     * field, the click does nothing.
     */
    private fun createOnClickListener(search: String): View.OnClickListener {
        return View.OnClickListener {
            // The class search field on the same screen takes the term, which searches for it and
            // hides this list.
            it.rootView.findViewById<EditText>(R.id.class_search_et)?.apply {
                setText(search)
                // The cursor goes to the end of the term, for example index 4 for "math".
                setSelection(search.length)
            }
        }
    }

    class RecentSearchViewHolder(private val binding: ListItemRecentSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: View.OnClickListener, item: String) {
            binding.apply {
                clickListener = listener
                search = item
                // Applies the new values at once instead of on the next frame, so a recycled row
                // does not briefly show its previous term.
                executePendingBindings()
            }
        }
    }
}
