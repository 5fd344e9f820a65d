/*
 * Pages one ChildFragment per MallListTypeEntity and titles each page with its name. Built
 * fragments are kept by position, so the host can query, refresh or filter them. Each fragment
 * reports back here: load state goes to listener, and a position change asks the next page to
 * reload if it is empty.
 */
package com.telvito.qyyz.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvito.qyyz.entity.response.MallListTypeEntity
import com.telvito.qyyz.ui.mall.ChildFragment

class MyPagerAdapter(
    fm: FragmentManager?,
    private var data: List<MallListTypeEntity>,
    var listener: (Boolean, Int) -> Unit
) :
    FragmentPagerAdapter(fm!!) {
    /**
     * Entries exist only for pages that getItem has built. Lookups for other positions find
     * nothing.
     */
    val fragments = HashMap<Int, ChildFragment>()

    fun isFragmentReady(index: Int): Boolean {
        // Returns false when no fragment is stored for index.
        return fragments[index]?.isHeaderVisible() ?: false
    }

    fun refreshFragment(index: Int) {
        fragments[index]?.markVisible()
    }

    fun updateFragments(index: Int,start: String,end:String) {
        for(position in fragments.keys){
            // Every stored fragment gets the same filter index and start and end values; iterating
            // the keys guarantees each lookup finds an entry.
            fragments[position]!!.applyFilter(start,end,index)
        }
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Fragment {
        // Each call builds a new fragment and replaces any earlier entry for that position.
        val fragment = ChildFragment.newInstance(data[position], position)
        fragments[position] = fragment
        fragment.setListener(object : ChildFragment.OnScrollListener {
            override fun onLoadState(isLoad: Boolean,index:Int) {
                // The load state is forwarded to the host first, before any reset for page 0.
                listener.invoke(isLoad,index)
                // When page 0 reports its load state, every created page is reset to filter index
                // 0 with empty start and end values.
                if(index==0){
                    updateFragments(0,"","")
                }
            }

            override fun onPositionChanged(index: Int) {
              // Looks at the page after the reported one; for example, index 2 checks page 3.
              // Nothing happens if that page was never built.
              val f=  fragments[index+1]
                if(f!=null){
                    f?.reloadIfEmpty()
                }
            }

        })
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return data[position].name
    }

}
