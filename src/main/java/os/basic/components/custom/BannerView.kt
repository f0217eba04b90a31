/*
 * A FrameLayout that inflates a layout holding a ViewPager2, feeds it string items through
 * BannerViewAdapter and moves forward one page every second while the view is attached to a
 * window. initBanner must be called to set the adapter before submitted data can appear.
 * submitData copies the data into a local list and hands it to the adapter's submitList. Attaching
 * to a window starts the scroll coroutine and detaching cancels it.
 */
package os.basic.components.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import os.basic.components.adapter.BannerViewAdapter
import os.basic.components.databinding.BannerViewLayoutBinding

class BannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {

    /**
     * Handle to the running scroll coroutine, kept so that stopAutoScroll can cancel it; it is
     * null while stopped.
     */
    private var looperJob: Job? = null
    private val bannerViewAdapter by lazy { BannerViewAdapter() }
    private val list = mutableListOf<String>()
    /**
     * The scope uses the IO dispatcher, but startAutoScroll launches on Main because the
     * ViewPager2 must be changed on the UI thread.
     */
    private val coroutineScope by lazy { CoroutineScope(Dispatchers.IO) }
    /**
     * Inflated and attached to this layout during construction, so the pager exists before
     * initBanner or onAttachedToWindow run.
     */
    private val viewBinding = BannerViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.stopAutoScroll()
    }

    fun initBanner() {
        viewBinding.viewPager2.apply {
            adapter = bannerViewAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                }
            })
        }
    }

    fun submitData(data: List<String>, callback: Runnable?=null) {
        this.list.clear()
        this.list.addAll(data)
        // The optional callback runs from the completion block passed to the adapter's submitList,
        // not right after this call.
        bannerViewAdapter.submitList(data) {
            if (callback != null) {
                callback.run()
            }
        }
    }

    /**
     * Starts auto-scroll
     */
    private fun startAutoScroll() {
        // After a first 1000 ms wait, each pass moves to the next page with a smooth scroll (page
        // 2 becomes 3) and then waits another 1000 ms. The loop ends only on cancellation, at the
        // next isActive check or delay.
        looperJob = coroutineScope.launch(Dispatchers.Main) {
            if (!this.isActive) return@launch
            delay(1000)
            while (true) {
                val nextPos = viewBinding.viewPager2.currentItem + 1
                viewBinding.viewPager2.setCurrentItem(nextPos, true)
                if (!this.isActive) break
                delay(1000)
            }
        }
    }

    /**
     * Stops auto-scroll
     */
    fun stopAutoScroll() {
        looperJob?.cancel()
        looperJob = null
        viewBinding.viewPager2.removeCallbacks(null)
    }
}
