package os.basic.tools.componentsext

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EditTextExtTest {

    private fun EditText.type(text: String) = text.forEach { append(it.toString()) }

    @Test
    fun numericInputRefusesValuesOverTheMaxAndAThirdDecimal() {
        val price = EditText(RuntimeEnvironment.getApplication()).setInputTypeNumeric(100.0)
        price.type("1005")
        assertEquals("100", price.text.toString())
        price.setText("")
        price.type("9.999")
        assertEquals("9.99", price.text.toString())
        price.setText("")
        price.type("05")
        assertEquals("0", price.text.toString())
    }

    @Test
    fun setNumericInputKeepsTwoDecimalsUnderTheMax() {
        val amount = EditText(RuntimeEnvironment.getApplication()).setNumericInput(50.0)
        amount.setText("60")
        assertEquals("", amount.text.toString())
        amount.setText("50") // the max itself is let in, shown with two decimals
        assertEquals("50.00", amount.text.toString())
    }
}
