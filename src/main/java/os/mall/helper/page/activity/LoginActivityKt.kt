/*
 * Declares the login-success string key, exposed to Java through LoginActivityKt.
 */
@file:JvmName("LoginActivityKt")

package os.mall.helper.page.activity

const val LOGIN_SUCCESS = "LOGIN_SUCCESS"
