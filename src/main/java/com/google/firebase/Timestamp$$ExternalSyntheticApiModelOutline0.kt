/*
 * Static one-line helpers, each forwarding a single call to a platform View or resources API on a
 * Material component and returning its result. They keep no state and don't depend on each other,
 * so call order doesn't matter. Overloads named m and m$1 differ only by parameters.
 */
package com.google.firebase

import android.content.res.loader.ResourcesLoader
import android.view.ViewStructure
import android.view.WindowInsets
import android.view.autofill.AutofillId
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textfield.TextInputLayout

object `Timestamp$$ExternalSyntheticApiModelOutline0` {
    /**
     * Both argument-free methods have empty bodies, so calling them has no effect.
     */
    @JvmStatic
    fun m_2(): Unit {

    }

    @JvmStatic
    fun `m$1`(): Unit {

    }

    @JvmStatic
    fun m(baseTransientBottomBar: BaseTransientBottomBar.SnackbarBaseLayout): WindowInsets? {
        // Null when the platform reports no insets, such as before the layout is attached to a
        // window.
        return baseTransientBottomBar.getRootWindowInsets()
    }

    @JvmStatic
    fun m(textInputLayout: TextInputLayout): AutofillId? {
        return textInputLayout.getAutofillId()
    }

    /**
     * Each call builds a new, empty loader, so two calls give distinct instances.
     */
    @JvmStatic
    fun m(): ResourcesLoader {
        return ResourcesLoader()
    }

    @JvmStatic
    fun m(navigationBarItemView: NavigationBarItemView, z: Boolean) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(z)
    }

    @JvmStatic
    fun m(bottomAppBar: BottomAppBar, i: Int) {
        bottomAppBar.setOutlineAmbientShadowColor(i)
    }

    @JvmStatic
    fun `m$1`(bottomAppBar: BottomAppBar, i: Int) {
        // Sets the spot shadow color, where the overload above sets the ambient one; i is an ARGB
        // color int.
        bottomAppBar.setOutlineSpotShadowColor(i)
    }

    @JvmStatic
    fun m(searchBar: SearchBar, f: Float, f2: Float, f3: Float, f4: Float) {
        // The four floats pass through unchanged as left, top, right and bottom offsets.
        searchBar.setHandwritingBoundsOffsets(f, f2, f3, f4)
    }

    @JvmStatic
    fun m(searchBar: SearchBar, runnable: Runnable) {
        searchBar.setHandwritingDelegatorCallback(runnable)
    }

    @JvmStatic
    fun m(textInputLayout: TextInputLayout, viewStructure: ViewStructure, i: Int) {
        textInputLayout.onProvideAutofillStructure(viewStructure, i)
    }

    @JvmStatic
    fun `m$1`(textInputLayout: TextInputLayout, viewStructure: ViewStructure, i: Int) {
        // Fills the virtual-structure variant of the overload above, passing the flags i through
        // unchanged.
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, i)
    }
}
