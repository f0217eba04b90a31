/*
 * Base ViewModel that keeps a loaded flag and one saved RecyclerView state, which outlive the view
 * while the ViewModel lives.
 */
package os.basic.components.view

import android.os.Parcelable
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
    var isViewModelLoaded: Boolean = false
    private lateinit var state: Parcelable

    fun saveRecyclerViewState(parcelable: Parcelable) {
        state = parcelable
    }

    /**
     * Throws if nothing was saved yet, so check stateInitialized first.
     */
    fun restoreRecyclerViewState(): Parcelable {
        return state
    }

    fun stateInitialized(): Boolean {
        return ::state.isInitialized
    }

    override fun onCleared() {
        super.onCleared()
        isViewModelLoaded = false
    }
}
