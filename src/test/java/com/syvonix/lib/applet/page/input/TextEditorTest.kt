/*
 * Tests the native text inputs a page places over its web view. The helper asks the manager for an
 * input, idles the main looper so the insert finishes, then reports a keyboard height as the
 * height provider would. Each test reads the events the page received from the evaluated bridge
 * strings. The cases cover showing and typing, a height change, leaving the input, and value
 * updates coming from the page.
 */
package com.syvonix.lib.applet.page.input

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextEditorTest {
    private lateinit var page: PageCore
    private lateinit var editors: TextEditorHost

    @Before
    fun openAPage() {
        val intent = Intent().putExtra(FinAppHomeActivity.EXTRA_APP_ID, "app1")
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java, intent).setup().get()
        page = PageCore(activity, AppConfig("app1"))
        activity.findViewById<ViewGroup>(R.id.root).addView(page)
        editors = page.textEditorManager
    }

    /**
     * Returns the JSON argument of the last subscribeHandler call for event, or null if the page
     * never got that event.
     */
    private fun sent(event: String): JSONObject? {
        val prefix = "javascript:PageJSBridge.subscribeHandler('$event',"
        return page.pageWebView.evaluated.lastOrNull { it.startsWith(prefix) }?.let { JSONObject(it.removePrefix(prefix).removeSuffix(")")) }
    }

    /** An input the page asks for, focused, with the soft keyboard up. */
    private fun inputWithKeyboard(): TextEditorEditText {
        // The second argument is the callback id answered on insert; the first test finds it
        // answered with only the inputId.
        val input = editors.createInputEditor("""{"inputId":7,"style":{"width":200,"height":40,"top":100}}""", "onInsert")!!
        // Idling lets the insert finish, so the input is attached and focused before the keyboard
        // height arrives.
        shadowOf(Looper.getMainLooper()).idle()
        // The first test reads this 600 back from custom_event_onKeyboardShow.
        page.keyboardHeightProvider.onKeyboardHeightChanged(600)
        return input
    }

    @Test
    fun nativeInputShowsOverThePageAndReportsTypedText() {
        val input = inputWithKeyboard()

        assertSame(editors.getInputsLayout(), input.parent)
        assertTrue(input.hasFocus())
        assertEquals(View.VISIBLE, editors.getInputsLayout().visibility)
        assertTrue(page.pageWebView.evaluated.contains("javascript:PageJSBridge.invokeCallbackHandler('onInsert',{\"inputId\":7})"))
        assertEquals(600, sent("custom_event_onKeyboardShow")!!.getInt("height"))

        // Appending acts as typing; each change is sent as setKeyboardValue together with the
        // input's id.
        input.append("hi")

        val value = sent("custom_event_setKeyboardValue")!!
        assertEquals(7L, value.getLong("inputId"))
        assertEquals("hi", value.getString("value"))
    }

    @Test
    fun aNewKeyboardHeightIsReportedToThePage() {
        inputWithKeyboard()

        // With the keyboard already up, a new height goes out as a separate height-change event.
        page.keyboardHeightProvider.onKeyboardHeightChanged(650)

        assertEquals(650, sent("custom_event_onkeyboardheightchange")!!.getInt("height"))
    }

    @Test
    fun leavingTheInputCompletesItAndLaterTextIsNotReported() {
        val input = inputWithKeyboard()
        input.append("hi")

        // Losing focus completes the input: the page gets the final value and the inputs layout
        // goes GONE.
        input.clearFocus()

        val complete = sent("custom_event_onKeyboardComplete")!!
        assertEquals("hi", complete.getString("value"))
        assertEquals(View.GONE, editors.getInputsLayout().visibility)
        // Text added after completion is not reported, so the last value sent stays "hi".
        input.append("!")
        assertEquals("hi", sent("custom_event_setKeyboardValue")!!.getString("value"))
    }

    @Test
    fun pageUpdatesReachOnlyTheirInputAndAreNotEchoedBack() {
        val input = inputWithKeyboard()

        // An update for id 8 leaves input 7 empty.
        editors.updateInput("""{"inputId":8,"value":"other"}""", null)
        assertEquals("", input.text.toString())

        editors.updateInput("""{"inputId":7,"value":"set by page"}""", null)
        assertEquals("set by page", input.text.toString())
        // A value set by the page is not sent back; null means no setKeyboardValue was evaluated
        // in this test at all.
        assertNull(sent("custom_event_setKeyboardValue"))
    }
}
