/*
 * Drives BasePagingFactory.load with a lambda that records each page asked for and returns one
 * item for pages below 3. A keyless refresh must load page 1 with next key 2. An append at page 3
 * returns an empty list, which must give prev key 2 and no next key, ending the paging.
 */
package os.basic.components.pagingfactory

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class BasePagingFactoryTest {

    @Test
    fun pagesCountFromOneAndAnEmptyPageEnds() = runBlocking {
        val asked = mutableListOf<Int>()
        val source = BasePagingFactory { page -> asked += page; if (page < 3) listOf("p$page") else emptyList() }

        val first = source.load(LoadParams.Refresh(null, 20, false)) as LoadResult.Page
        assertEquals(listOf("p1"), first.data)
        assertEquals(null to 2, first.prevKey to first.nextKey)
        val last = source.load(LoadParams.Append(3, 20, false)) as LoadResult.Page
        assertEquals(2 to null, last.prevKey to last.nextKey)
        assertEquals(listOf(1, 3), asked)
    }
}
