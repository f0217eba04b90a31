/*
 * Names three login modes, SMS, PWD and REGISTER, as enum constants.
 */
package os.mall.helper.page.dialog

enum class LoginType {

    SMS,

    PWD,

    REGISTER


}
