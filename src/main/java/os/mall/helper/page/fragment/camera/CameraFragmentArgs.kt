/*
 * Holds the single required Boolean argument isRecord and converts it to and from a Bundle or
 * SavedStateHandle under the key isRecord. Both factory functions throw IllegalArgumentException
 * when the key is absent, and the SavedStateHandle path also throws when the stored value is null.
 * CameraFragment reads it through navArgs to decide whether long press records video.
 */
package os.mall.helper.page.fragment.camera

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CameraFragmentArgs(
  val isRecord: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isRecord", this.isRecord)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isRecord", this.isRecord)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CameraFragmentArgs {
      bundle.classLoader = CameraFragmentArgs::class.java.classLoader
      val isRecordValue: Boolean
      // getBoolean returns false for a missing key, so presence is checked first to tell an absent
      // argument from false.
      if (bundle.containsKey("isRecord")) {
        isRecordValue = bundle.getBoolean("isRecord")
      } else {
        throw IllegalArgumentException("Required argument \"isRecord\" is missing and does not have an android:defaultValue")
      }
      return CameraFragmentArgs(isRecordValue)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CameraFragmentArgs {
      // Nullable because the handle's typed get can yield null; a present key holding null is
      // rejected below.
      val isRecordValue: Boolean?
      if (savedStateHandle.contains("isRecord")) {
        isRecordValue = savedStateHandle["isRecord"]
        if (isRecordValue == null) {
          throw IllegalArgumentException("Argument \"isRecord\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isRecord\" is missing and does not have an android:defaultValue")
      }
      return CameraFragmentArgs(isRecordValue)
    }
  }
}
