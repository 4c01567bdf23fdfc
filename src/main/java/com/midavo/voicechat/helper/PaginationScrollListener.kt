package com.midavo.voicechat.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls loadMoreItems when the list is scrolled to its last items, unless a page is loading or
 * the last page is shown. The screens answer those two questions in either of two forms, as
 * functions (isLastPage()) or as properties (isLastPage): a screen overrides one form and the
 * function form, when given, wins. The function form returns Boolean? here so that the two have
 * different JVM signatures (an override may still return Boolean).
 */
abstract class PaginationScrollListener(private val layoutManager: RecyclerView.LayoutManager?) :
    RecyclerView.OnScrollListener() {

    open fun isLastPage(): Boolean? = null
    open fun isLoading(): Boolean? = null
    open val isLastPage: Boolean get() = false
    open val isLoading: Boolean get() = false

    abstract fun loadMoreItems()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if ((isLoading() ?: isLoading) || (isLastPage() ?: isLastPage)) return
        val manager = layoutManager as? LinearLayoutManager ?: return
        val firstVisible = manager.findFirstVisibleItemPosition()
        if (firstVisible >= 0 && manager.childCount + firstVisible >= manager.itemCount) loadMoreItems()
    }
}
