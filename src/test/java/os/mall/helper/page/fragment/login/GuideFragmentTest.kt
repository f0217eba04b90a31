/*
 * Walks the two guide steps with a stored login, against the backend. Step one checks the names
 * and a delivery type before moving to GuideWithMapFragment. Step two grants location, simulates a
 * GPS fix and picks a region through AddressSelectSheet. It then submits and checks that
 * MainActivity starts and that the backend's tenant and store records were written. current
 * returns the first child fragment of the guide's container, and sheetItem finds an address-sheet
 * row by its exact text, or null until that row exists, so the tests can poll it.
 */
package os.mall.helper.page.fragment.login

import os.mall.helper.testing.AppTesting.lastToast
import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import android.widget.Toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import os.basic.components.databinding.CommonTxtSingleSelectItemBinding
import os.basic.components.databinding.DeliveryTypeSupportItemBinding
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.datastore.DataStoreKeys
import os.mall.helper.MainActivity
import os.mall.helper.R
import os.mall.helper.databinding.AddressSelectSheetBinding
import os.mall.helper.databinding.FragmentGuideBinding
import os.mall.helper.databinding.FragmentGuideWithMapBinding
import os.mall.helper.page.dialog.sheet.AddressSelectSheet
import os.mall.helper.page.activity.GuideActivity
import os.mall.helper.testing.AppTesting
import standin.backend.BackendStandIn

/** Long enough for a loaded machine; a wait ends as soon as its condition holds. */
private const val WAIT = 30_000L

@RunWith(RobolectricTestRunner::class)
class GuideFragmentTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = AppTesting.backend()
        AppTesting.storeLogin(backend, "13900000001")
    }

    /**
     * fragments[0] is the step on screen; this throws if the container is missing or has no child
     * yet.
     */
    private fun GuideActivity.current() =
        supportFragmentManager.findFragmentById(R.id.fragmentContainerView2)!!.childFragmentManager.fragments[0]

    private fun GuideActivity.sheetItem(name: String): View? {
        // Null when no AddressSelectSheet is attached or its view is not made yet.
        val sheet = current().childFragmentManager.fragments.filterIsInstance<AddressSelectSheet>().firstOrNull()?.view ?: return null
        // Compares each row's text with name exactly and returns the first match, or null.
        return AddressSelectSheetBinding.bind(sheet).addressNameRv.children
            .firstOrNull { CommonTxtSingleSelectItemBinding.bind(it).itemTxt.text.toString() == name }
    }

    @Test
    fun stepOneChecksNamesAndDeliveryTypes() {
        val activity = AppTesting.start(Robolectric.buildActivity(GuideActivity::class.java))
        val step = FragmentGuideBinding.bind(activity.current().requireView())
        // Waits for the delivery types to load, so the submits below test the form checks and not
        // an empty list.
        AppTesting.idleUntil(WAIT) { (step.deliveryTypeRv.adapter?.itemCount ?: 0) > 0 }
        // Both names empty: the name tip comes first.
        step.submitBtn.performClick()
        assertEquals(activity.getString(R.string.input_company_name_or_merchant_name_tip), lastToast())
        step.companyNameEt.setText("示例公司")
        step.merchantNameEt.setText("示例店")
        // Names filled but no delivery type chosen: the delivery tip.
        step.submitBtn.performClick()
        assertEquals(activity.getString(R.string.select_delivery_tip), lastToast())
        AppTesting.idleUntil(WAIT) { step.deliveryTypeRv.findViewHolderForAdapterPosition(0) != null }
        // Selects the first type, after which the third submit passes the checks and moves to step
        // two.
        DeliveryTypeSupportItemBinding.bind(step.deliveryTypeRv.findViewHolderForAdapterPosition(0)!!.itemView).deliverySelect.performClick()
        step.submitBtn.performClick()
        AppTesting.idleUntil(WAIT) { activity.current() is GuideWithMapFragment }
    }

    @Test
    fun stepTwoPlacesTheStoreAndSetsUpTheTenant() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Reset so step two treats the location request as its first and shows the explanation
        // dialog.
        DataStoreInstance.saveSyncBooleanData(DataStoreKeys.IS_OPERATE_LOCATION_PERMISSION, false)
        val activity = AppTesting.start(Robolectric.buildActivity(GuideActivity::class.java))
        val one = FragmentGuideBinding.bind(activity.current().requireView())
        one.companyNameEt.setText("示例公司")
        one.merchantNameEt.setText("示例店")
        AppTesting.idleUntil(WAIT) { one.deliveryTypeRv.findViewHolderForAdapterPosition(1) != null }
        // Position 1, which the assertions at the end expect to be stored as the type "region".
        DeliveryTypeSupportItemBinding.bind(one.deliveryTypeRv.findViewHolderForAdapterPosition(1)!!.itemView).deliverySelect.performClick()
        one.submitBtn.performClick()
        AppTesting.idleUntil(WAIT) { activity.current() is GuideWithMapFragment && activity.current().view != null }
        val two = FragmentGuideWithMapBinding.bind(activity.current().requireView())
        // the first time, the app explains why it asks for the location; confirming asks and starts the fixes
        ShadowDialog.getLatestDialog().findViewById<View>(os.basic.components.R.id.submit_btn)!!.performClick()
        // Confirming the dialog records that the permission was asked.
        assertTrue(DataStoreInstance.readBooleanData(DataStoreKeys.IS_OPERATE_LOCATION_PERMISSION))
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.2785; longitude = 120.1415 }
        // The location manager shadow passes this fix to registered listeners as the GPS provider
        // would.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        // the map centres on the fix and the detail field takes its address
        AppTesting.idleUntil(WAIT) { two.addressInfoEt.text.toString() == "浙江省杭州市西湖区西溪街道" }
        two.submitBtn.performClick()
        // Submitting with only the detail from the fix, before a region is picked from the sheet,
        // shows the search-address tip.
        assertEquals(activity.getString(R.string.search_address_tip), lastToast())

        two.addressSelectLayout.performClick()
        // Province, city, district, then town; each level's row is waited for because it appears
        // only once the previous pick has loaded it.
        for (name in listOf("浙江省", "杭州市", "西湖区", "北山街道")) {
            AppTesting.idleUntil(WAIT) { activity.sheetItem(name) != null }
            activity.sheetItem(name)!!.performClick()
        }
        AppTesting.idleUntil(WAIT) { two.addressInfoTxt.text.isNotEmpty() }
        assertEquals("浙江省/杭州市/西湖区/北山街道", two.addressInfoTxt.text.toString())
        // the map moves to the region picked, and the detail field follows it
        AppTesting.idleUntil(WAIT) { two.addressInfoEt.text.toString() == "浙江省杭州市西湖区北山街道" }
        // The detail is typed over by hand, and the store must keep this text and not the one the
        // map filled in.
        two.addressInfoEt.setText("北山街道 88 号")
        two.submitBtn.performClick()
        var started: android.content.Intent? = null
        // nextStartedActivity takes the intent off Robolectric's queue on each read, so the loop
        // keeps the first non-null one.
        AppTesting.idleUntil(WAIT) { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        val tenant = backend.state.tenants.first { it.id == "T1002" }
        // last() is the store this submit added.
        val store = backend.state.stores.last()
        assertTrue(tenant.setupDone)
        assertEquals(listOf("region"), tenant.deliveryTypes)
        assertEquals(listOf("T1002", "示例店", "330106001", "北山街道 88 号"), listOf(store.tenantId, store.name, store.town, store.detail))
        // 30.262 differs from the simulated fix at 30.2785, so the stored latitude is the one the
        // map moved to for the picked region.
        assertEquals(30.262, store.lat, 1e-6)
    }
}
