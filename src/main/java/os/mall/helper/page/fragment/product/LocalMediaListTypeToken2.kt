/*
 * Holds the List<LocalMediaData> generic type at runtime for Gson deserialization.
 */
package os.mall.helper.page.fragment.product

import com.google.gson.reflect.TypeToken

import os.basic.tools.bean.LocalMediaData

private class LocalMediaListTypeToken2 : TypeToken<List<LocalMediaData>>()
