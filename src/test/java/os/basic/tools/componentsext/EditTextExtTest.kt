package os.basic.tools.componentsext

import android.widget.EditText
import java.util.Locale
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

    /** The filter checks the text an edit would leave, wherever the edit lands: not the old text with the input appended. */
    @Test
    fun numericInputChecksTheTextAnEditInsideTheFieldLeaves() {
        val price = EditText(RuntimeEnvironment.getApplication()).setInputTypeNumeric(10.0)
        price.type("1.5")
        price.text.insert(0, "3") // 31.5 is over the max
        assertEquals("1.5", price.text.toString())
        price.text.replace(0, 3, "5") // typing over the whole price
        assertEquals("5", price.text.toString())
    }

    @Test
    fun setNumericInputKeepsTwoDecimalsUnderTheMax() {
        val amount = EditText(RuntimeEnvironment.getApplication()).setNumericInput(50.0)
        amount.setText("60")
        assertEquals("", amount.text.toString())
        amount.setText("50") // the max itself is let in
        assertEquals("50", amount.text.toString())
        amount.setText("")
        amount.type("12.5") // typed as typed, digit by digit
        assertEquals("12.5", amount.text.toString())
        amount.type("67") // a third decimal is rounded away
        assertEquals("12.57", amount.text.toString())
    }

    @Test
    fun setNumericInputKeepsItsDotInALocaleWithADecimalComma() {
        val default = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            val amount = EditText(RuntimeEnvironment.getApplication()).setNumericInput(50.0)
            amount.setText("5.125")
            assertEquals("5.13", amount.text.toString())
        } finally {
            Locale.setDefault(default)
        }
    }
}
