package app.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseFragment

/** The pager adapter of the saved tabs (TabsFragment): one page per fragment added, in order. */
class TabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    val pages = mutableListOf<Fragment>()

    fun addAll(vararg fragments: BaseFragment<*>) {
        pages.addAll(fragments)
    }

    override fun getItemCount() = pages.size

    /**
     * Returns the fragment added at this position. An index past the list throws.
     */
    override fun createFragment(position: Int) = pages[position]
}
