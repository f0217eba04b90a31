/*
 * Binds the home page header row from a UserInfoDetail. Taps on the avatar, logout, scan and
 * message entries go to the HomePageEventListener.
 */
package os.basic.components.adapter.viewholder

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.adapter.HomePageEventListener
import os.basic.components.databinding.HomePageHeaderBinding
import os.basic.model.resp.UserInfoDetail
import os.basic.tools.componentsext.inflate

/**
 *头部用户信息
 */
class HeaderInfoVh(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.home_page_header)) {
    val binding: HomePageHeaderBinding by viewBinding()
    fun bind(data: UserInfoDetail, homePageEventListener: HomePageEventListener) {
        binding.apply {
            userMobile.isVisible = data.userNickName.isNotBlank()
            userMobile.text = data.userMobile
            userName.text = data.userNickName
            // This later assignment decides userMobile's visibility, so it shows only when the
            // mobile string is not blank, whatever the nickname.
            userMobile.isVisible = data.userMobile.isNotBlank()
            userAvatar.setOnClickListener {
                homePageEventListener.onUserAvatarClick()
            }
            loginExit.setOnClickListener {
                homePageEventListener.onLogout()
            }
            scanBtn.setOnClickListener {
                homePageEventListener.onOpenScan()
            }
            // Scan and message entries are only shown against dev/test API hosts
            val isDev = "https://api.shop.example".contains("dev") || "https://api.shop.example".contains("test")
            // isVisible set to false makes a view GONE, so when isDev is false both entries take
            // no space in the header.
            scanBtn.isVisible = isDev
            messageIcon.isVisible = isDev
            // The listener is attached even when the icon is hidden, but a GONE view gets no taps.
            messageIcon.setOnClickListener {
                homePageEventListener.onOpenFinClip()
            }
        }
    }
}
