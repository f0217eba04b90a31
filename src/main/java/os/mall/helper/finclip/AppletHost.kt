package os.mall.helper.finclip

import kotlinx.coroutines.flow.MutableSharedFlow

/** Ids of the orders that an applet asks the app to open; MainActivity opens each one's detail. */
val requestOrderInfoFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
