/*
 * Appends items by submitting currentList plus the new items; the callback runs once the list is
 * committed.
 */
package os.basic.tools.componentsext

import androidx.recyclerview.widget.ListAdapter

/**
 * 追加列表
 */
fun <T> ListAdapter<T, *>.addList(list: List<T>, commitCallback: () -> Unit = {}) {
    val currentList = currentList
    val newList = currentList + list
    submitList(newList) {
        commitCallback()
    }
}
