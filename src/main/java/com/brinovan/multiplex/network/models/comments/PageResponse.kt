/*
 * Holds the pages returned for a page request, each with a title.
 */
package com.brinovan.multiplex.network.models.comments

class PageResponse {
    var data = arrayListOf<Page>()

    class Page {
        var title = ""
    }

}
