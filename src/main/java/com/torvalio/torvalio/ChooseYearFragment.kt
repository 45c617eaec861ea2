/*
 * Shows the list of years through a YearAdapter on a RecyclerView, with no view model or
 * observers. In onCreate it calls hideMenuItems and, only when TorvalioApplication.debugMode is
 * true, consumeOldPurchases.
 */
package com.torvalio.torvalio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torvalio.torvalio.adapters.YearAdapter
import com.torvalio.torvalio.databinding.FragmentChooseYearBinding
import com.torvalio.torvalio.utils.consumeOldPurchases
import com.torvalio.torvalio.utils.hideMenuItems

class ChooseYearFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val binding = FragmentChooseYearBinding.inflate(inflater, container, false)

        // The adapter gets the application context, which is null when the fragment has no
        // activity.
        val adapter = YearAdapter(activity?.applicationContext)
        binding.yearsRv.adapter = adapter

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideMenuItems(activity)

        // Checked once per fragment creation, so consumeOldPurchases runs each time this screen is
        // created in debug mode.
        if (TorvalioApplication.debugMode) {
            consumeOldPurchases()
        }
    }
}
