/*
 * Wraps a suspend function that fetches one page by number as a Paging source whose keys are page
 * numbers starting at 1. An empty page ends paging, and any exception becomes an error result.
 */
package os.basic.components.pagingfactory

import androidx.paging.PagingSource
import androidx.paging.PagingState

class BasePagingFactory<T : Any>(
    private val networkRequest: suspend (Int) -> List<T>
) : PagingSource<Int, T>() {

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {

        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // If the anchor sits on page 3 with prevKey 2, this gives 3; the first page has no
            // prevKey, so its nextKey minus one is used instead.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            val nextPageNumber = params.key ?: 1
            val response = networkRequest(nextPageNumber)
            val prevKey = if (nextPageNumber > 1) nextPageNumber - 1 else null
            val nextKey = if (response.isNotEmpty()) nextPageNumber + 1 else null
            LoadResult.Page(response, prevKey, nextKey)
        } catch (e: Exception) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }
}
