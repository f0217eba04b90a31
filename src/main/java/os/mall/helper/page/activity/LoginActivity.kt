/*
 * Hosts the login screen on the activity_login layout. It binds that view and creates LoginVm in
 * initView.
 */
package os.mall.helper.page.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.view.BaseActivity
import os.mall.helper.R
import os.mall.helper.databinding.ActivityLoginBinding

class LoginActivity : BaseActivity(R.layout.activity_login) {
    override val binding: ActivityLoginBinding by viewBinding(CreateMethod.BIND)
    private lateinit var viewModel: LoginVm
    override fun initView(savedInstanceState: Bundle?) {
        // LoginVm is scoped to this activity and is kept across configuration changes.
        viewModel = ViewModelProvider(this).get(LoginVm::class.java)
    }


}
