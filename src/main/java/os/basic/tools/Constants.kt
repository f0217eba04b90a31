/*
 * Shared constants grouped into nested objects: page tags for screens, a network timeout, storage
 * names, and NumberEnum with string literals for numbers, units, currency, number formats, locale
 * tags and punctuation. All are compile-time consts, so callers inline the values.
 */
package os.basic.tools

object Constants {

    //页面Tag
    object PageTag {

        /**
         * Each page tag's value equals its constant's name.
         */
        const val MAIN_ACTIVITY: String = "MAIN_ACTIVITY"

        const val HOME_FRAGMENT: String = "HOME_FRAGMENT"

        const val PRODUCT_FRAGMENT: String = "PRODUCT_FRAGMENT"

        const val ORDER_FRAGMENT: String = "ORDER_FRAGMENT"

    }

    ///网络配置常量
    object NetWorkNumberEnum {

        ///超时时长
        const val TIME_OUT: Long = 10

    }

    ///组件名称常量
    object ComponentsName {

        //数据库
        const val DATA_BASE_NAME: String = "MAIL_DATABASE"

        /**数据库开关名称**/
        const val DATA_STORE_NAME: String = "DATA_STORE"

    }

    /**
     * Numbers here are strings, not Int, so they join text without conversion; parse them with
     * toInt() before any arithmetic.
     */
    object NumberEnum {

        //园区id
        const val COMPANY_ID: String = "135"

        const val ANDROID: String = "android"

        const val ONE_HUNDRED : String = "100"

        const val ONE : String = "1"

        const val TWO : String = "2"

        const val THREE : String = "3"

        const val FOUR : String = "4"

        const val FIVE : String = "5"

        const val SIX : String = "6"

        const val SEVEN : String = "7"

        const val EIGHT : String = "8"

        const val NINE : String = "9"

        const val TEN : String = "10"

        const val ELEVEN : String = "11"

        const val TWELVE : String = "12"

        const val THIRTEEN : String = "13"

        const val FOURTEEN : String = "14"

        const val FIFTEEN : String = "15"

        const val TWENTY : String = "20"

        const val TWENTY_FIVE : String = "25"

        const val EMPTY_STR: String = ""

        const val KG = "kg"

        /**
         * Ends with a space, so "¥ " + "12.50" gives "¥ 12.50" with a gap after the sign.
         */
        const val RMB_SYMBOL: String = "¥ "

        const val YUAN: String = "元"

        const val ZERO_TWO: String = "0.00"

        const val ZERO_TWO_TIME: String = "00:"

        const val ZERO_TWO_NO_POINT: String = "00"

        const val ZERO_ONE: String = "01"

        const val ZERO_THREE: String = "0.000"

        /**
         * Locale tags here use the underscore form (zh_CN, en_US), not the hyphenated form.
         */
        const val LOCAL_ZH_CN: String = "zh_CN"

        const val ZERO: String = "0"

        const val NO_RANK: String = "No."

        const val POINT: String = "."

        const val SPACE_ONE: String = " "

        const val ENGLISH: String = "en_US"

        /**
         * Scheme and colon only, without the two slashes.
         */
        const val HTTPS_SLASH: String = "https:"

        const val PARENTHESES_LEFT = "("

        const val PARENTHESES_RIGHT = ")"

        const val HORIZONTAL_LINE = "-"

        const val HORIZONTAL_LINE_SPACE = " - "

        const val TWO_HORIZONTAL_LINE = "--"

        const val UNDERLINE = "_"

        /**
         * COLON and SEMICOLON are full-width characters, not ASCII ':' and ';'.
         */
        const val COLON = "："

        const val SEMICOLON = "；"

        const val FORWARD_SLASH = "/"

        const val ELLIPSIS = "…"

        const val MP4 = "mp4"

        /**
         * Three ASCII dots, unlike the single-character ELLIPSIS above.
         */
        const val SHOPPING_CART_MES = "..."

        const val EQUAL_SYMBOL = "="

        const val ADD_SYMBOL = "+"

        const val SINGLE_SHARP = "#"

        const val BRACKETS_LEFT = "["

        const val BRACKETS_RIGHT = "]"

        const val EIGHTY_TWO = "82"

        const val COMMA = ","
        /**
         * Char twin of COMMA for APIs that take a Char, such as split(',').
         */
        const val COMMA_CHAR = ','
    }
}
